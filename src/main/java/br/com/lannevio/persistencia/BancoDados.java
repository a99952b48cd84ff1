/*
 * Opens the app's SQLite file funcesp.db at version 1. When SQLiteOpenHelper creates the file, it
 * runs every statement in TABELAS to make the four tables. Each DAO builds its own helper over
 * this file, and edits to TABELAS reach only a newly created database.
 */
package br.com.lannevio.persistencia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BancoDados extends SQLiteOpenHelper {
    private static final String[] TABELAS = {
        "CREATE TABLE usuario (nome TEXT, plano TEXT)",
        "CREATE TABLE grupo_familia (nome TEXT, matricula TEXT, valores TEXT, logado INTEGER)",
        "CREATE TABLE local_consulta (id INTEGER, descricao TEXT)",
        "CREATE TABLE especialidade_consulta (id INTEGER, descricao TEXT)"
    };

    public BancoDados(Context context) {
        super(context, "funcesp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String tabela : TABELAS) {
            db.execSQL(tabela);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
