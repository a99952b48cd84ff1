package br.com.lannevio.funcesp.funcionalidadeespecifica;

import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import br.com.lannevio.FragmentExtended;
import br.com.lannevio.androidlib.ChromeClientHelper;
import br.com.lannevio.funcesp.R;
import br.com.lannevio.persistencia.dao.GrupoFamiliaDAO;
import br.com.lannevio.util.AnalyticsHelper;
import br.com.lannevio.util.LogHelper;

import java.io.IOException;

/**
 * Frag que abre a funcionalidade no browser.
 */

public class ReembolsoFuncesp extends FragmentExtended {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(getContext());
        analyticsHelper.trackScreen(R.string.titulo_default_func_especifica_1);

        try {
            GrupoFamiliaDAO grupoFamiliaDAO = new GrupoFamiliaDAO(getContext());
            // The URL to open is read from the logged-in family-group record under
            // "CARTAO_CONTATO5".
            String url = grupoFamiliaDAO.findLogado().getValue("CARTAO_CONTATO5");
            ChromeClientHelper chromeClientHelper = new ChromeClientHelper(getActivity());
            chromeClientHelper
                .withUrl(url);

            LogHelper.log("Extra 1", url);

            chromeClientHelper.withColor(ContextCompat.getColor(getActivity(), R.color.action_bar_background_color));
            chromeClientHelper.open();
            // The host activity finishes as soon as the custom tab is launched. If the DAO throws
            // IOException, nothing opens: the user is told and the activity finishes too.
            getActivity().finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.falha_abrir_funcionalidade, Toast.LENGTH_LONG).show();
            getActivity().finish();
        }
    }
}
