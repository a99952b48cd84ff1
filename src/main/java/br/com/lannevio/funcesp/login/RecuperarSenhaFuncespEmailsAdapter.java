/*
 * Backs a list of e-mails to pick from. Each row is a CheckBox showing the address and its marked
 * state, and toggling it writes straight into that Email object. The caller reads the picks back
 * from getLista, which is the same list it passed in.
 */
package br.com.lannevio.funcesp.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

/**
 * One check box a row; ticking it marks the e-mail.
 */
public class RecuperarSenhaFuncespEmailsAdapter extends BaseAdapter {
    private final Context context;
    private final List<RecuperarSenhaFuncesp.Email> lista;

    public RecuperarSenhaFuncespEmailsAdapter(Context context, List<RecuperarSenhaFuncesp.Email> lista) {
        this.context = context;
        this.lista = lista;
    }

    public List<RecuperarSenhaFuncesp.Email> getLista() {
        return lista;
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public RecuperarSenhaFuncesp.Email getItem(int position) {
        return lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RecuperarSenhaFuncesp.Email email = getItem(position);
        // The cast holds because every row this adapter returns is a CheckBox.
        CheckBox checkBox = convertView != null ? (CheckBox) convertView : new CheckBox(context);
        // The listener of a reused row is removed first, so that setChecked marks no other e-mail.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(email.getEmail());
        checkBox.setChecked(email.isMarcado());
        // The new listener captures this position's Email, so a recycled box updates the item it
        // now shows.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                email.setMarcado(isChecked);
            }
        });
        return checkBox;
    }
}
