/*
 * Robolectric tests of the consultation filter screen. Each test seeds the app database with one
 * user, two family members, two places and two specialities, then builds ConsultaValeActivity. The
 * tests drive its three-row filter list through the picker screens it starts. Helpers open each
 * started intent as a real activity, tap an item and hand the picker's result back, so the
 * request-and-result round trip is covered as well as the screen's own state.
 */
package br.com.lannevio.consulta.home.vale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import br.com.lannevio.consulta.marcadas.MarcadasActivity;
import br.com.lannevio.consulta.prestador.PrestadorConsultaActivity;
import br.com.lannevio.funcesp.R;
import br.com.lannevio.persistencia.BancoDados;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsultaValeFragTest {
    /**
     * Row positions in the filter list: patient, place and speciality.
     */
    private static final int PACIENTE = 0, LOCAL = 1, ESPECIALIDADE = 2;
    private ActivityController<ConsultaValeActivity> controller;

    @Before
    public void abrir() {
        SQLiteDatabase db = new BancoDados(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("INSERT INTO usuario (nome, plano) VALUES (?, ?)", new Object[] {"Maria Silva", "Plano Essencial"});
        String membro = "INSERT INTO grupo_familia (nome, matricula, valores, logado) VALUES (?, ?, '{}', ?)";
        // The logado value of 1 marks the first member as the logged one; the second member gets
        // 0.
        db.execSQL(membro, new Object[] {"Maria Silva", "001", 1});
        db.execSQL(membro, new Object[] {"João Silva", "002", 0});
        // Table names are built as the kind followed by _consulta, so these rows fill
        // local_consulta and especialidade_consulta.
        for (Object[] linha : new Object[][] {{"local", 1, "Centro"}, {"local", 2, "Zona Sul"},
            {"especialidade", 1, "Cardiologia"}, {"especialidade", 2, "Dermatologia"}}) {
            db.execSQL("INSERT INTO " + linha[0] + "_consulta (id, descricao) VALUES (?, ?)", new Object[] {linha[1], linha[2]});
        }
        // setup runs the lifecycle up to resume, so the screen has already read the seeded rows
        // when a test starts.
        controller = Robolectric.buildActivity(ConsultaValeActivity.class).setup();
    }

    /** Opens the started screen as the device would and returns it. */
    private static Activity abrirTela(Intent intent) throws Exception {
        Class<? extends Activity> tela = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    /** Taps the row, picks the item at the position in its picker and hands the result back. */
    private void escolher(int linha, int posicao) throws Exception {
        ListView filtro = controller.get().findViewById(android.R.id.list);
        // The click only starts the picker; this screen changes only once receiveResult delivers
        // the choice.
        filtro.performItemClick(null, linha, linha);
        Intent pedido = shadowOf(controller.get()).getNextStartedActivity();
        Activity picker = abrirTela(pedido);
        ((ListView) shadowOf(picker).getContentView()).performItemClick(null, posicao, posicao);
        // Hands the picker's own result code and data to the filter screen, as if the picker had
        // finished.
        shadowOf(controller.get()).receiveResult(pedido, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private String valor(int linha) {
        ListView filtro = controller.get().findViewById(android.R.id.list);
        // Builds the row view from the adapter and reads its second text, which shows the chosen
        // value or the placeholder.
        return ((TextView) filtro.getAdapter().getView(linha, null, filtro).findViewById(android.R.id.text2)).getText().toString();
    }

    private Intent pesquisar() {
        controller.get().findViewById(R.id.button).performClick();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void filtroCompletoAbreOsPrestadores() throws Exception {
        assertEquals("Maria Silva", ((TextView) controller.get().findViewById(R.id.textview_nome)).getText().toString());
        assertEquals("Plano Essencial", ((TextView) controller.get().findViewById(R.id.textview_plano)).getText().toString());
        assertEquals(3, ((ListView) controller.get().findViewById(android.R.id.list)).getAdapter().getCount());

        // Picks the second member, the first place and the second speciality, so the prestador
        // screen should show exactly those three.
        escolher(PACIENTE, 1);
        escolher(LOCAL, 0);
        escolher(ESPECIALIDADE, 1);
        assertEquals("João Silva", valor(PACIENTE));

        Activity prestadores = abrirTela(pesquisar());
        assertEquals(PrestadorConsultaActivity.class, prestadores.getClass());
        // The opened screen's content is one TextView listing the three choices, separated by
        // newlines.
        assertEquals("João Silva\nCentro\nDermatologia", ((TextView) shadowOf(prestadores).getContentView()).getText().toString());
    }

    @Test
    public void localLimpaAEspecialidadeFiltroSobreviveARecriacaoEIncompletoAvisa() throws Exception {
        escolher(PACIENTE, 1);
        escolher(ESPECIALIDADE, 0);
        assertEquals("Cardiologia", valor(ESPECIALIDADE));
        // Choosing another place resets the speciality to the placeholder, so a speciality picked
        // for the old place doesn't carry over.
        escolher(LOCAL, 1);
        assertEquals("Selecione", valor(ESPECIALIDADE));

        // recreate destroys and rebuilds the activity, and the chosen patient and place must
        // survive the rebuild.
        controller.recreate();
        assertEquals("João Silva", valor(PACIENTE));
        assertEquals("Zona Sul", valor(LOCAL));

        // With no speciality chosen, the search starts nothing and an alert asks for all three
        // fields.
        assertNull(pesquisar());
        assertEquals("Informe o paciente, o local e a especialidade.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void consultasAgendadasEscolhemOPacienteEAbremAsMarcadas() throws Exception {
        controller.get().findViewById(R.id.layout_agendados).performClick();
        Activity pacientes = abrirTela(shadowOf(controller.get()).getNextStartedActivity());
        ((ListView) shadowOf(pacientes).getContentView()).performItemClick(null, 0, 0);

        // Choosing the first member opens MarcadasActivity, which shows that member's name.
        Activity marcadas = abrirTela(shadowOf(pacientes).getNextStartedActivity());
        assertEquals(MarcadasActivity.class, marcadas.getClass());
        assertEquals("Maria Silva", ((TextView) shadowOf(marcadas).getContentView()).getText().toString());
    }
}
