/*
 * Reads every row of especialidade_consulta into EspecialidadeConsultaTO objects, id then
 * descricao, in the order SQLite returns them, since the query has no ORDER BY. An empty table
 * gives an empty list, and try-with-resources closes the cursor on every exit.
 */
package br.com.lannevio.persistencia.dao;

import android.content.Context;
import android.database.Cursor;

import br.com.lannevio.persistencia.BancoDados;
import br.com.lannevio.to.EspecialidadeConsultaTO;

import java.util.ArrayList;
import java.util.List;

public class EspecialidadeConsultaDAO {
    private final BancoDados bancoDados;

    public EspecialidadeConsultaDAO(Context context) {
        bancoDados = new BancoDados(context);
    }

    public List<EspecialidadeConsultaTO> findAll() {
        List<EspecialidadeConsultaTO> lista = new ArrayList<EspecialidadeConsultaTO>();
        try (Cursor cursor = bancoDados.getReadableDatabase().rawQuery("SELECT id, descricao FROM especialidade_consulta", null)) {
            while (cursor.moveToNext()) {
                lista.add(new EspecialidadeConsultaTO(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return lista;
    }
}
