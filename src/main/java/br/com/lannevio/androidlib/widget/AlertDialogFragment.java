/*
 * Keeps the title, subtitle and message in the fragment's arguments and builds the dialog from
 * them in onCreateDialog. The resource-id overload reuses the string overload with nulls and then
 * adds the ids under "idTitulo" and "idMensagem", which onCreateDialog prefers over the string
 * keys. The positive listener is set separately and handed to the OK button.
 */
package br.com.lannevio.androidlib.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Alert with an OK button; a subtitle, when given, stands above the message.
 */
public class AlertDialogFragment extends DialogFragment {
    private DialogInterface.OnClickListener onClickPositiveListener;

    public static AlertDialogFragment newInstance(int titulo, int mensagem) {
        // getArguments is non-null here because the string overload sets a bundle on every
        // fragment it makes.
        AlertDialogFragment fragment = newInstance(null, null, null);
        fragment.getArguments().putInt("idTitulo", titulo);
        fragment.getArguments().putInt("idMensagem", mensagem);
        return fragment;
    }

    public static AlertDialogFragment newInstance(String titulo, String subtitulo, String mensagem) {
        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putString("subtitulo", subtitulo);
        args.putString("mensagem", mensagem);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickPositiveListener(DialogInterface.OnClickListener onClickPositiveListener) {
        this.onClickPositiveListener = onClickPositiveListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String titulo = args.containsKey("idTitulo") ? getString(args.getInt("idTitulo")) : args.getString("titulo");
        String mensagem = args.containsKey("idMensagem") ? getString(args.getInt("idMensagem")) : args.getString("mensagem");
        // Example: subtitle "A" and message "B" give the message "A", a blank line, then "B".
        if (args.getString("subtitulo") != null) {
            mensagem = args.getString("subtitulo") + "\n\n" + mensagem;
        }
        // With a null listener the OK button only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
            .setTitle(titulo)
            .setMessage(mensagem)
            .setPositiveButton(android.R.string.ok, onClickPositiveListener)
            .create();
    }
}
