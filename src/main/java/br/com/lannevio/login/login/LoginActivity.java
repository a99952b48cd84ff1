/*
 * Fills the screen with one button labelled with the lembrar_senha string. Tapping it starts
 * RecuperarSenhaActivity without expecting a result, so this screen stays below it on the back
 * stack.
 */
package br.com.lannevio.login.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.funcesp.R;
import br.com.lannevio.login.recuperarsenha.RecuperarSenhaActivity;

/**
 * The app's start. Signing in belongs to the larger program; here it offers the password
 * recovery.
 */
public class LoginActivity extends ActivityExtended {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.lembrar_senha);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginActivity.this is needed because a plain this would be the click listener.
                startActivity(new Intent(LoginActivity.this, RecuperarSenhaActivity.class));
            }
        });
        setContentView(button);
    }
}
