/*
 * Lists every specialty stored in the local database, each row showing the TO's toString. A tap
 * returns the chosen TO to the caller and closes the screen, while leaving with back gives the
 * caller RESULT_CANCELED and no extra.
 */
package br.com.lannevio.consulta.especialidade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.persistencia.dao.EspecialidadeConsultaDAO;
import br.com.lannevio.to.EspecialidadeConsultaTO;

import java.util.List;

/**
 * Picks a consultation specialty, returned under "EspecialidadeConsultaTO".
 */
public class EspecialidadeConsultaActivity extends ActivityExtended {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read once at creation. The adapter and the click handler share it, so a
        // row's position indexes the same TO in both.
        final List<EspecialidadeConsultaTO> lista = new EspecialidadeConsultaDAO(this).findAll();
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<EspecialidadeConsultaTO>(this, android.R.layout.simple_list_item_1, lista));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("EspecialidadeConsultaTO", lista.get(position)));
                finish();
            }
        });
        setContentView(listView);
    }
}
