/*
 * Tests that the screen reads one key from the logged member's stored values and opens that
 * address in a Custom Tab, and that it finishes itself either way. Each test inserts one logged
 * member with the given valores text, then builds the activity, which acts during setup.
 */
package br.com.lannevio.funcesp.funcionalidadeespecifica;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import br.com.lannevio.funcesp.R;
import br.com.lannevio.persistencia.BancoDados;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReembolsoFuncespTest {

    private static ReembolsoFuncespActivity abrir(String valores) {
        new BancoDados(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
            "INSERT INTO grupo_familia (nome, matricula, valores, logado) VALUES (?, ?, ?, 1)",
            new Object[] {"Maria Silva", "001", valores});
        return Robolectric.buildActivity(ReembolsoFuncespActivity.class).setup().get();
    }

    @Test
    public void abreOEnderecoDoMembroNumaAbaEFecha() {
        // The address comes from the CARTAO_CONTATO5 entry of the JSON object stored in valores.
        ReembolsoFuncespActivity activity = abrir("{\"CARTAO_CONTATO5\":\"https://reembolso.exemplo.com.br/pedido\"}");
        Intent aba = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aba.getAction());
        assertEquals("https://reembolso.exemplo.com.br/pedido", aba.getDataString());
        // The tab's toolbar takes the action bar colour resource; 0 is only the fallback used when
        // the extra is missing.
        assertEquals(ContextCompat.getColor(activity, R.color.action_bar_background_color),
            aba.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void valoresQueNaoSaoJsonAvisamEFecham() {
        // Text that isn't JSON must not crash: nothing starts, a toast explains and the screen
        // closes.
        ReembolsoFuncespActivity activity = abrir("CARTAO_CONTATO5=https://reembolso.exemplo.com.br/");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Não foi possível abrir a funcionalidade. Tente novamente mais tarde.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
