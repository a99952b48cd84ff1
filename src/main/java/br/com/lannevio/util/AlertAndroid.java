/*
 * Shows an information dialog with a single OK button that only dismisses it; the int overload
 * resolves a string resource and then calls the String overload.
 */
package br.com.lannevio.util;

import android.app.AlertDialog;
import android.content.Context;

import br.com.lannevio.funcesp.R;

public class AlertAndroid {

    public static void showConfirmDialogPadrao(Context context, int mensagem) {
        showConfirmDialogPadrao(context, context.getString(mensagem));
    }

    public static void showConfirmDialogPadrao(Context context, String mensagem) {
        new AlertDialog.Builder(context)
            .setTitle(R.string.informacao)
            .setMessage(mensagem)
            .setPositiveButton(android.R.string.ok, null)
            .show();
    }
}
