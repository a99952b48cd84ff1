/*
 * Lists every consultation local in the local database by each TO's toString. A tap puts the
 * chosen TO in the result and finishes, while back returns RESULT_CANCELED with no extra.
 */
package br.com.lannevio.consulta.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.persistencia.dao.LocalConsultaDAO;
import br.com.lannevio.to.LocalConsultaTO;

import java.util.List;

/**
 * Picks a consultation local, returned under "LocalConsultaTO".
 */
public class LocalConsultaActivity extends ActivityExtended {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and the click handler share this one list, read at creation, so a tapped
        // position maps straight to its TO; an empty table gives an empty screen.
        final List<LocalConsultaTO> lista = new LocalConsultaDAO(this).findAll();
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<LocalConsultaTO>(this, android.R.layout.simple_list_item_1, lista));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("LocalConsultaTO", lista.get(position)));
                finish();
            }
        });
        setContentView(listView);
    }
}
