/*
 * Reads every row of local_consulta into LocalConsultaTO objects, id then descricao, in whatever
 * order SQLite returns them. An empty table gives an empty list, and try-with-resources closes the
 * cursor.
 */
package br.com.lannevio.persistencia.dao;

import android.content.Context;
import android.database.Cursor;

import br.com.lannevio.persistencia.BancoDados;
import br.com.lannevio.to.LocalConsultaTO;

import java.util.ArrayList;
import java.util.List;

public class LocalConsultaDAO {
    private final BancoDados bancoDados;

    public LocalConsultaDAO(Context context) {
        bancoDados = new BancoDados(context);
    }

    public List<LocalConsultaTO> findAll() {
        List<LocalConsultaTO> lista = new ArrayList<LocalConsultaTO>();
        try (Cursor cursor = bancoDados.getReadableDatabase().rawQuery("SELECT id, descricao FROM local_consulta", null)) {
            while (cursor.moveToNext()) {
                lista.add(new LocalConsultaTO(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return lista;
    }
}
