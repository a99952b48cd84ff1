/*
 * Robolectric tests of the two-step password reminder, run against a local HTTP stub that starts
 * at the app's login base address before each test and stops after it. Step 1 takes a CPF and a
 * date in RecuperarSenhaActivity. When the service knows them, it starts
 * RecuperarSenhaFuncespActivity with the member's emails and a token, and the emails checked there
 * receive the instructions. Requests run off the main thread behind a loading dialog, so each send
 * idles the main looper until that dialog is gone before the test checks the latest alert.
 */
package br.com.lannevio.funcesp.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import br.com.lannevio.funcesp.R;
import br.com.lannevio.login.login.LoginActivity;
import br.com.lannevio.login.recuperarsenha.RecuperarSenhaActivity;
import br.com.lannevio.stubs.ServicoLoginStub;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecuperarSenhaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer servico;

    @Before
    public void iniciarServico() throws Exception {
        // The stub listens at the same base address the screens read from resources.
        servico = ServicoLoginStub.iniciar(context.getString(R.string.url_base_login));
    }

    @After
    public void pararServico() {
        servico.stop(0);
    }

    /**
     * A null intent opens step 1 on its own; setText passes through the field masks as typing
     * would.
     */
    private static RecuperarSenhaActivity preencher(Intent intent, String cpf, String data) {
        RecuperarSenhaActivity activity = Robolectric.buildActivity(RecuperarSenhaActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_cpf)).setText(cpf);
        ((EditText) activity.findViewById(R.id.edittext_data)).setText(data);
        return activity;
    }

    /** Sends and runs the main looper until the request of the screen is answered. */
    private static void enviar(FragmentActivity activity) throws InterruptedException {
        activity.findViewById(R.id.button).performClick();
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds in all. The request finishes
        // on another thread, so the looper must keep idling to run its completion. If the dialog
        // never goes away, the loop returns without failing, and the next assertion reports the
        // problem.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.getSupportFragmentManager().findFragmentByTag("DialogCarregando") == null) {
                return;
            }
            Thread.sleep(10);
        }
    }

    private static String mensagem() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Step 1 from LoginActivity with data that the service knows: the intent that opens step 2. */
    private static Intent passo1() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's content view is the reminder button itself.
        Button lembrarSenha = (Button) shadowOf(login).getContentView();
        assertEquals("Lembrar senha", lembrarSenha.getText().toString());
        lembrarSenha.performClick();
        RecuperarSenhaActivity activity = preencher(shadowOf(login).getNextStartedActivity(), "12345678909", "17051980");
        assertEquals("Lembrar senha", activity.getSupportActionBar().getTitle());
        enviar(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecuperarSenhaFuncespActivity passo2(Intent intent, boolean... marcados) {
        RecuperarSenhaFuncespActivity activity = Robolectric.buildActivity(RecuperarSenhaFuncespActivity.class, intent).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        // Row i is tapped only when marcados[i] is true, so passing no flags leaves every email
        // unchecked.
        for (int i = 0; i < marcados.length; i++) {
            if (marcados[i]) {
                listView.getChildAt(i).performClick();
            }
        }
        return activity;
    }

    @Test
    public void dadosConhecidosAbremOPasso2ComOsEmails() throws Exception {
        Intent intent = passo1();
        assertEquals(RecuperarSenhaFuncespActivity.class.getName(), intent.getComponent().getClassName());
        RecuperarSenhaFuncesp.VerificarDadosFuncesp dados =
            (RecuperarSenhaFuncesp.VerificarDadosFuncesp) intent.getSerializableExtra(RecuperarSenhaFuncespActivity.PARAM);
        // The emails keep the service's order, and the token that step 2's request needs must be
        // present.
        assertEquals("maria@exemplo.com.br", dados.getEmails().get(0).getEmail());
        assertEquals("maria.silva@trabalho.com.br", dados.getEmails().get(1).getEmail());
        assertNotNull(dados.getToken());
    }

    @Test
    public void formularioMascaraValidaEPedeConexao() throws Exception {
        RecuperarSenhaActivity activity = preencher(null, "", "");
        Button button = activity.findViewById(R.id.button);
        assertFalse(button.isEnabled());
        // The send button stays disabled at 0.4 alpha until both fields are complete.
        assertEquals(0.4F, button.getAlpha(), 0);

        EditText cpf = activity.findViewById(R.id.edittext_cpf);
        cpf.setText("12345678909");
        // Eleven digits take the CPF mask; eight digits take the day/month/year mask.
        assertEquals("123.456.789-09", cpf.getText().toString());
        assertFalse(button.isEnabled());
        EditText data = activity.findViewById(R.id.edittext_data);
        // The mask accepts a day that doesn't exist, so it is the validation on send that rejects
        // it, and the same happens next to a date in a far future year.
        data.setText("31021980");
        assertEquals("31/02/1980", data.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(1F, button.getAlpha(), 0);

        enviar(activity);
        assertEquals("Data inválida.", mensagem());
        data.setText("01012999");
        enviar(activity);
        assertEquals("Data inválida.", mensagem());

        // Without an active network the send stops before any request is made.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        data.setText("17051980");
        enviar(activity);
        assertEquals("Sem conexão com a internet. Verifique sua conexão e tente novamente.", mensagem());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dadosDesconhecidosMostramACriticaEServicoForaAFalha() throws Exception {
        RecuperarSenhaActivity activity = preencher(null, "98765432100", "17051980");
        enviar(activity);
        assertEquals("Beneficiário não encontrado com os dados informados.", mensagem());

        // With the stub stopped the connection fails, and the screen shows the generic server
        // failure.
        servico.stop(0);
        enviar(activity);
        assertEquals("Falha ao acessar o servidor. Tente novamente mais tarde.", mensagem());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void conexaoPerdidaAntesDoEnvioMostraAFalha() throws Exception {
        Intent intent = passo1();
        ConnectivityManager conexao = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo rede = conexao.getActiveNetworkInfo();
        // Drops the network just as the background task starts, after the screen's own connection
        // check has passed, so only the request itself finds the network missing.
        ShadowPausedAsyncTask.overrideExecutor(tarefa -> {
            shadowOf(conexao).setActiveNetworkInfo(null);
            tarefa.run();
        });
        // Checks the same loss on step 1 and on step 2 with one email checked; the network is
        // restored before each send.
        for (FragmentActivity tela : new FragmentActivity[] {preencher(null, "12345678909", "17051980"), passo2(intent, true)}) {
            shadowOf(conexao).setActiveNetworkInfo(rede);
            enviar(tela);
            assertEquals("Falha ao acessar o servidor. Tente novamente mais tarde.", mensagem());
            assertNull(shadowOf(tela).getNextStartedActivity());
        }
    }

    @Test
    public void emailsMarcadosRecebemASenhaEOkFecha() throws Exception {
        RecuperarSenhaFuncespActivity activity = passo2(passo1(), true, true);
        enviar(activity);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mensagem enviada", shadowOf(dialog).getTitle().toString());
        // The checked emails are listed joined by a semicolon.
        assertEquals("Enviamos as instruções para recuperar a senha para maria@exemplo.com.br;maria.silva@trabalho.com.br.", mensagem());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the click before checking that the screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nenhumMarcadoTokenInvalidoECancelar() throws Exception {
        RecuperarSenhaFuncespActivity activity = passo2(passo1());
        enviar(activity);
        assertEquals("Selecione pelo menos um e-mail para envio dos dados.", mensagem());

        // A hand-built step 2 intent carries a token that the stub rejects.
        Intent intent = new Intent().putExtra(RecuperarSenhaFuncespActivity.PARAM, new RecuperarSenhaFuncesp.VerificarDadosFuncesp(
            Arrays.asList(new RecuperarSenhaFuncesp.Email("maria@exemplo.com.br")), "token-vencido"));
        activity = passo2(intent, true);
        enviar(activity);
        assertEquals("Token de recuperação inválido.", mensagem());

        // Cancel opens the login screen and closes step 2.
        activity.findViewById(R.id.button_cancelar).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
