/*
 * Reads family-group members from grupo_familia. findLogado builds the logged-in member with its
 * values parsed from JSON by the shared ProcessoConfiguracao mapper. findAll builds every member
 * with null values and skips the JSON.
 */
package br.com.lannevio.persistencia.dao;

import android.content.Context;
import android.database.Cursor;

import br.com.lannevio.configuracao.ProcessoConfiguracao;
import br.com.lannevio.persistencia.BancoDados;
import br.com.lannevio.to.GrupoFamiliaTO;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GrupoFamiliaDAO {
    private final BancoDados bancoDados;

    public GrupoFamiliaDAO(Context context) {
        bancoDados = new BancoDados(context);
    }

    /**
     * The logged-in member with its values, read from the JSON of column "valores", or null when
     * no member is logged in.
     */
    public GrupoFamiliaTO findLogado() throws IOException {
        try (Cursor cursor = bancoDados.getReadableDatabase().rawQuery(
            "SELECT nome, matricula, valores FROM grupo_familia WHERE logado = 1", null)) {
            // Only the first row with logado = 1 is used; if there is no such row, the result is
            // null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The anonymous TypeReference keeps the generic type, so Jackson builds a HashMap of
            // strings. Malformed JSON in valores makes readValue throw an IOException, which
            // reaches the caller after the cursor is closed.
            HashMap<String, String> valores = ProcessoConfiguracao.mapper.readValue(cursor.getString(2),
                new TypeReference<HashMap<String, String>>() {
                });
            return new GrupoFamiliaTO(cursor.getString(0), cursor.getString(1), valores);
        }
    }

    /**
     * Every member, without its values.
     */
    public List<GrupoFamiliaTO> findAll() {
        List<GrupoFamiliaTO> membros = new ArrayList<GrupoFamiliaTO>();
        try (Cursor cursor = bancoDados.getReadableDatabase().rawQuery("SELECT nome, matricula FROM grupo_familia", null)) {
            while (cursor.moveToNext()) {
                membros.add(new GrupoFamiliaTO(cursor.getString(0), cursor.getString(1), null));
            }
        }
        return membros;
    }
}
