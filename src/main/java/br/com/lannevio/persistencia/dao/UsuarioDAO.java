/*
 * Reads the user from the usuario table through its own BancoDados.
 */
package br.com.lannevio.persistencia.dao;

import android.content.Context;
import android.database.Cursor;

import br.com.lannevio.persistencia.BancoDados;
import br.com.lannevio.to.UsuarioTO;

public class UsuarioDAO {
    private final BancoDados bancoDados;

    public UsuarioDAO(Context context) {
        bancoDados = new BancoDados(context);
    }

    /**
     * The stored user, or null when there is none.
     */
    public UsuarioTO findUsuario() {
        try (Cursor cursor = bancoDados.getReadableDatabase().rawQuery("SELECT nome, plano FROM usuario", null)) {
            // Only the first row counts and an empty table gives null; the cursor is closed after
            // the return value is built.
            return cursor.moveToFirst() ? new UsuarioTO(cursor.getString(0), cursor.getString(1)) : null;
        }
    }
}
