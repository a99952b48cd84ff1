/*
 * Helpers for form fields: a typing mask, a blank check and an alpha setter. insertMask attaches a
 * watcher that rebuilds the whole text from the field's unmasked characters on every change.
 */
package br.com.lannevio.androidlib;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import br.com.lannevio.util.Mask;

public class FieldHelper {

    /**
     * Formats the field as the user types: each '#' of the mask takes the next digit, and any
     * other character of the mask is inserted before the digit that follows it.
     */
    public static void insertMask(final String mask, final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            // Set while the watcher rewrites the text, because s.replace fires afterTextChanged
            // again and would otherwise recurse.
            private boolean atualizando;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (atualizando) {
                    return;
                }
                String digitos = Mask.unmask(s.toString());
                StringBuilder texto = new StringBuilder();
                int i = 0;
                // Example with mask "##/##": unmasked "123" gives "12/3", while "12" gives just
                // "12", since the loop stops at the '/' once the digits run out; digits beyond the
                // mask's last '#' are dropped.
                for (char c : mask.toCharArray()) {
                    if (i == digitos.length()) {
                        break;
                    }
                    texto.append(c == '#' ? digitos.charAt(i++) : c);
                }
                if (!texto.toString().equals(s.toString())) {
                    atualizando = true;
                    s.replace(0, s.length(), texto);
                    atualizando = false;
                }
            }
        });
    }

    /**
     * Whitespace alone counts as blank.
     */
    public static boolean isBlank(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
