/*
 * Hosts a ReembolsoFuncesp fragment under a toolbar titled with the
 * titulo_default_func_especifica_1 string, added only on a fresh start.
 */
package br.com.lannevio.funcesp.funcionalidadeespecifica;

import androidx.fragment.app.Fragment;

import br.com.lannevio.ContainerFragActivity;
import br.com.lannevio.funcesp.R;

public class ReembolsoFuncespActivity extends ContainerFragActivity {

    @Override
    public String getActivityTitle() {
        return getString(R.string.titulo_default_func_especifica_1);
    }

    @Override
    public Fragment getFragment() {
        return new ReembolsoFuncesp();
    }
}
