/*
 * Shows a progress dialog with the R.string.carregando message that back or an outside touch can't
 * dismiss, so whoever shows it must dismiss it.
 */
package br.com.lannevio.androidlib.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import br.com.lannevio.funcesp.R;

public class DialogCarregando extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.carregando));
        return dialog;
    }
}
