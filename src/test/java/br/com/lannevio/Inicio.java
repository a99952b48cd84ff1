/*
 * Finds the launcher activity through the package manager instead of naming a class, so it follows
 * whatever the manifest declares. Robolectric builds the screen through its full lifecycle, and
 * the view tree is then walked depth-first from the decor view.
 */
package br.com.lannevio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (mvn -B -q test -Dtest=Inicio): launches the manifest's
 * launcher activity and prints the texts that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

    @Test
    public void iniciar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent lancador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails with ClassNotFoundException or ClassCastException when the launcher component
        // isn't a loadable Activity.
        Class<? extends Activity> tela = Class.forName(lancador.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(tela, lancador).setup().get();
        System.out.println(tela.getSimpleName());
        imprimir(activity.getWindow().getDecorView());
    }

    private static void imprimir(View view) {
        // Buttons and edit fields are TextView subclasses, so their texts print too; any other
        // leaf view prints nothing.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
