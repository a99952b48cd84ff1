/*
 * Hosts ConsultaValeFrag under a toolbar titled with the marcar_consulta string; the container
 * adds the fragment only on a fresh start.
 */
package br.com.lannevio.consulta.home.vale;

import androidx.fragment.app.Fragment;

import br.com.lannevio.ContainerFragActivity;
import br.com.lannevio.funcesp.R;

public class ConsultaValeActivity extends ContainerFragActivity {

    @Override
    public String getActivityTitle() {
        return getString(R.string.marcar_consulta);
    }

    @Override
    public Fragment getFragment() {
        return new ConsultaValeFrag();
    }
}
