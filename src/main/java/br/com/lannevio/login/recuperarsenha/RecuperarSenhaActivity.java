/*
 * Hosts the password recovery under a title from CustomizacaoCliente. Frag builds a
 * RecuperarSenhaFuncesp from the getIdOperadora value and the customization, takes its view from
 * that object's onCreate, and forwards its own onDestroy to it.
 */
package br.com.lannevio.login.recuperarsenha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.ContainerFragActivity;
import br.com.lannevio.FragmentExtended;
import br.com.lannevio.funcesp.login.RecuperarSenhaFuncesp;
import br.com.lannevio.util.CustomizacaoCliente;

public class RecuperarSenhaActivity extends ContainerFragActivity {

    @Override
    public String getActivityTitle() {
        return new CustomizacaoCliente(this).getTituloLembrarSenha();
    }

    @Override
    public Fragment getFragment() {
        return new Frag();
    }

    public static class Frag extends FragmentExtended {
        private RecuperaSenhaOperadora recuperaSenhaOperadora;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            CustomizacaoCliente customizacao = new CustomizacaoCliente(getContext());
            // A new RecuperarSenhaFuncesp is made each time the view is created. The cast holds
            // while Frag is hosted by RecuperarSenhaActivity, which is an ActivityExtended through
            // ContainerFragActivity.
            recuperaSenhaOperadora = new RecuperarSenhaFuncesp((ActivityExtended) getActivity(), customizacao.getIdOperadora(), customizacao);
            return recuperaSenhaOperadora.onCreate(inflater, container, savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            recuperaSenhaOperadora.onDestroy();
        }
    }
}
