/*
 * Reads the AlertaTO list from the arguments and joins each getMensagem result into one message
 * under the informacao title, with an OK button that only dismisses.
 */
package br.com.lannevio.consulta;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import br.com.lannevio.funcesp.R;
import br.com.lannevio.to.AlertaTO;

import java.util.List;

/**
 * Shows the server's critiques, handed in argument "criticaTOList", one a line.
 */
public class CriticaFrag extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<AlertaTO> criticas = (List<AlertaTO>) getArguments().getSerializable("criticaTOList");
        StringBuilder mensagem = new StringBuilder();
        for (AlertaTO critica : criticas) {
            // A newline goes only between entries, so critiques "A" and "B" give "A\nB"; an empty
            // list gives an empty message.
            if (mensagem.length() > 0) {
                mensagem.append('\n');
            }
            mensagem.append(critica.getMensagem());
        }
        return new AlertDialog.Builder(getActivity())
            .setTitle(R.string.informacao)
            .setMessage(mensagem)
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }
}
