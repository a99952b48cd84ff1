/*
 * Shows the filter from extra "filtroPesquisaConsultaTO" as three lines, patient, local, then
 * specialty, each by toString. The extra must be present, and a field that is missing prints as
 * "null".
 */
package br.com.lannevio.consulta.prestador;

import android.os.Bundle;
import android.widget.TextView;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.consulta.PesquisaConsultaFiltroTO;

/**
 * Provider search of the larger program; here it shows the filter it was handed.
 */
public class PrestadorConsultaActivity extends ActivityExtended {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PesquisaConsultaFiltroTO filtro = getIntent().getParcelableExtra("filtroPesquisaConsultaTO");
        TextView textView = new TextView(this);
        textView.setText(filtro.getPacienteTO() + "\n" + filtro.getLocalConsultaTO() + "\n" + filtro.getEspecialidadeConsultaTO());
        setContentView(textView);
    }
}
