package br.com.lannevio.consulta.marcadas;

import android.os.Bundle;
import android.widget.TextView;

import br.com.lannevio.ActivityExtended;

/**
 * Scheduled consultations of the larger program; here it shows the patient it was handed.
 */
public class MarcadasActivity extends ActivityExtended {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(String.valueOf(getIntent().getParcelableExtra("GrupoFamiliaTOParam")));
        setContentView(textView);
    }
}
