/*
 * Lists the family-group members from GrupoFamiliaDAO.findAll, so the picked TO carries no values.
 * What a tap does depends on the paramNextScreen extra of this screen's own intent.
 */
package br.com.lannevio.consulta.paciente;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.persistencia.dao.GrupoFamiliaDAO;
import br.com.lannevio.to.GrupoFamiliaTO;

import java.util.List;

/**
 * Picks a member of the family group. The member is returned under "GrupoFamiliaTOParam", or,
 * when extra "paramNextScreen" names a screen, handed to that screen under the same key.
 */
public class PacienteActivity extends ActivityExtended {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<GrupoFamiliaTO> pacientes = new GrupoFamiliaDAO(this).findAll();
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<GrupoFamiliaTO>(this, android.R.layout.simple_list_item_1, pacientes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent().putExtra("GrupoFamiliaTOParam", pacientes.get(position));
                // With a next screen, the same intent is retargeted and started with the member in
                // it, and this picker stays open beneath it. Without one, the intent becomes the
                // result and the picker finishes. paramNextScreen must hold a Class, as the cast
                // expects.
                Class<?> proximaTela = (Class<?>) getIntent().getSerializableExtra("paramNextScreen");
                if (proximaTela != null) {
                    startActivity(intent.setClass(PacienteActivity.this, proximaTela));
                } else {
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        setContentView(listView);
    }
}
