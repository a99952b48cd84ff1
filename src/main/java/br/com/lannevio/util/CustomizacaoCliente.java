/*
 * Each getter resolves one string resource through the held context, so changing a value means
 * editing resources, not this class; only the feature title looks up its resource by name at run
 * time.
 */
package br.com.lannevio.util;

import android.content.Context;

import br.com.lannevio.common.FuncionalidadeTP;
import br.com.lannevio.funcesp.R;

import java.util.Locale;

/**
 * The client's customisation, read from its string resources.
 */
public class CustomizacaoCliente {
    private final Context context;

    public CustomizacaoCliente(Context context) {
        this.context = context;
    }

    public String getTituloLembrarSenha() {
        return context.getString(R.string.titulo_lembrar_senha);
    }

    public String getUrlBaseLogin() {
        return context.getString(R.string.url_base_login);
    }

    public String getHintLogin() {
        return context.getString(R.string.hint_login);
    }

    /**
     * The title is the string "funcionalidade_" followed by the feature's name in lower case.
     */
    public String getTituloFuncionalidade(FuncionalidadeTP funcionalidade) {
        String nome = "funcionalidade_" + funcionalidade.name().toLowerCase(Locale.ROOT);
        // getIdentifier returns 0 when no string has that name, and getString(0) then throws
        // Resources.NotFoundException, so every FuncionalidadeTP constant needs a matching
        // funcionalidade_ string.
        return context.getString(context.getResources().getIdentifier(nome, "string", context.getPackageName()));
    }

    public String getTxSubtituloEmergencia() {
        return context.getString(R.string.tx_subtitulo_emergencia);
    }

    public String getTxNumeroEmergencia() {
        return context.getString(R.string.tx_numero_emergencia);
    }

    public String getIdOperadora() {
        return context.getString(R.string.id_operadora);
    }
}
