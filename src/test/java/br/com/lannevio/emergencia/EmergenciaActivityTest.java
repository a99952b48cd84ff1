/*
 * Walks the emergency screen through its call flow in one test. It checks the texts taken from
 * resources and the permission request on the first tap. A denial gives a toast and no call, a
 * grant starts an ACTION_CALL intent, and a second tap then calls directly. Up navigation finishes
 * the screen.
 */
package br.com.lannevio.emergencia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.bradebex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmergenciaActivityTest {

    @Test
    public void mostraONumeroPedeAPermissaoELiga() {
        EmergenciaActivity activity = Robolectric.buildActivity(EmergenciaActivity.class).setup().get();
        ShadowActivity tela = shadowOf(activity);
        assertEquals("Emergência", activity.getSupportActionBar().getTitle());
        assertEquals("Central de atendimento 24 horas", ((TextView) activity.findViewById(R.id.textview_subtitulo)).getText().toString());
        assertEquals("08007701010", ((TextView) activity.findViewById(R.id.telefone)).getText().toString());

        // Registers an activity for the call intent so that the intent resolves; Robolectric never
        // launches it.
        ResolveInfo discador = new ResolveInfo();
        discador.activityInfo = new ActivityInfo();
        discador.activityInfo.packageName = "discador";
        discador.activityInfo.name = "discador.Discar";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
            new Intent(Intent.ACTION_CALL, Uri.parse("tel:08007701010")), discador);

        activity.findViewById(R.id.botao_ligar).performClick();
        assertEquals(EmergenciaActivity.REQUEST_PHONE, tela.getLastRequestedPermission().requestCode);
        String[] permissoes = {Manifest.permission.CALL_PHONE};
        assertArrayEquals(permissoes, tela.getLastRequestedPermission().requestedPermissions);
        // Clears earlier starts so the later null check sees only what the denied result caused.
        tela.clearNextStartedActivities();

        // The permission result is delivered by hand, because Robolectric doesn't answer the
        // request itself.
        activity.onRequestPermissionsResult(EmergenciaActivity.REQUEST_PHONE, permissoes, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permissão negada para fazer ligações.", ShadowToast.getTextOfLatestToast());
        assertNull(tela.getNextStartedActivity());

        // Grants the permission to the app as well as reporting it granted in the result array.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(EmergenciaActivity.REQUEST_PHONE, permissoes, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent ligacao = tela.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, ligacao.getAction());
        assertEquals("tel:08007701010", ligacao.getDataString());

        // With the permission held, a second tap starts the call without asking again.
        activity.findViewById(R.id.botao_ligar).performClick();
        assertEquals(Intent.ACTION_CALL, tela.getNextStartedActivity().getAction());

        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
