/*
 * Checks connectivity for screens that need the network. isOnline reads the active network from
 * the system ConnectivityManager, and no active network counts as offline. isOnlineWithPopup
 * reuses that check and, when offline, shows an alert before returning false.
 */
package br.com.lannevio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.lannevio.androidlib.widget.AlertDialogFragment;
import br.com.lannevio.funcesp.R;

public class FragmentExtended extends Fragment {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isOnlineWithPopup(Context context, FragmentManager fragmentManager) {
        if (isOnline(context)) {
            return true;
        }
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(R.string.informacao, R.string.sem_conexao);
        // commitAllowingStateLoss still adds the alert after the host has saved its state, where
        // commit would throw.
        fragmentManager.beginTransaction().add(alertDialogFragment, "AlertDialogFragment").commitAllowingStateLoss();
        return false;
    }
}
