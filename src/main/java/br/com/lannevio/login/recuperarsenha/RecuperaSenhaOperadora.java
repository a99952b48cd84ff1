package br.com.lannevio.login.recuperarsenha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An operator's password-recovery screen, built and released by the fragment that hosts it.
 */
public interface RecuperaSenhaOperadora {

    View onCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroy();
}
