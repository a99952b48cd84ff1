/*
 * Runs the second step of password recovery: the user picks which of the e-mails returned by the
 * first step should receive the recovery data, and the choice is posted to the recuperarSenha
 * endpoint. The activity hands its Intent extras to Frag, which reads the VerificarDadosFuncesp
 * stored under PARAM and lists its e-mails through RecuperarSenhaFuncespEmailsAdapter. The send
 * button collects the ticked addresses, checks connectivity and starts a Processo task, cancelling
 * any earlier one; on success the task shows a confirmation dialog that finishes the activity. The
 * cancel button returns to LoginActivity.
 */
package br.com.lannevio.funcesp.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.lannevio.ContainerFragActivity;
import br.com.lannevio.FragmentExtended;
import br.com.lannevio.androidlib.widget.AlertDialogFragment;
import br.com.lannevio.androidlib.widget.DialogCarregando;
import br.com.lannevio.configuracao.ProcessoConfiguracao;
import br.com.lannevio.consulta.CriticaFrag;
import br.com.lannevio.funcesp.R;
import br.com.lannevio.login.login.LoginActivity;
import br.com.lannevio.login.recuperarsenha.RecuperaSenhaOperadora;
import br.com.lannevio.login.recuperarsenha.RecuperarSenhaUsuarioTO;
import br.com.lannevio.to.AlertaTO;
import br.com.lannevio.util.AlertAndroid;
import br.com.lannevio.util.CustomizacaoCliente;
import br.com.lannevio.util.LogHelper;
import br.com.lannevio.util.RequestHelper;
import br.com.lannevio.util.RetornoListaComCriticaGenericWS;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecuperarSenhaFuncespActivity extends ContainerFragActivity {

    /**
     * Extra key under which the first step stores VerificarDadosFuncesp; Frag reads it back from
     * its arguments.
     */
    public static final String PARAM = "RecuperarSenhaFuncespActivity";

    private CustomizacaoCliente customizacaoCliente;

    /**
     * Creates the CustomizacaoCliente when the container asks for the title, and returns its
     * password-reminder title.
     */
    @Override
    public String getActivityTitle() {
        customizacaoCliente = new CustomizacaoCliente(this);
        return customizacaoCliente.getTituloLembrarSenha();
    }

    @Override
    public Fragment getFragment() {
        Frag frag = new Frag();
        // The whole Intent extras bundle becomes the fragment's arguments, which is how the PARAM
        // value reaches Frag.
        frag.setArguments(getIntent().getExtras());
        return frag;
    }

    public static class Frag extends FragmentExtended implements RecuperaSenhaOperadora {
        private static final String TAG = "RecuperarSenha";
        private CustomizacaoCliente customizacaoCliente;
        private Button button_cancelar;
        private RecuperarSenhaFuncesp.VerificarDadosFuncesp verificarDadosFuncesp;
        private Button button;
        private Processo processo;
        private ListView listView;
        private RecuperarSenhaFuncespEmailsAdapter adapter;
        /**
         * Rebuilt by existeEmailAssinalado on each send click and read by Processo.onPreExecute;
         * holds the plain address strings of the ticked entries.
         */
        private List<String> emailsParaEnvioSenha = new ArrayList<String>();

        /**
         * Delegates to the RecuperaSenhaOperadora onCreate overload, which builds the actual view.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return onCreate(inflater, container, savedInstanceState);
        }

        @Override
        public View onCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            customizacaoCliente = new CustomizacaoCliente(getContext());
            // Precondition: the activity was started with a VerificarDadosFuncesp under PARAM,
            // since its e-mails are read right below to fill the list.
            verificarDadosFuncesp = (RecuperarSenhaFuncesp.VerificarDadosFuncesp) getArguments().getSerializable(PARAM);
            View rootview = inflater.inflate(R.layout.ly_recuperar_senha_funcesp, null);

            button = rootview.findViewById(R.id.button);
            button_cancelar = rootview.findViewById(R.id.button_cancelar);
            listView = rootview.findViewById(R.id.listView);

            adapter = new RecuperarSenhaFuncespEmailsAdapter(getContext(), verificarDadosFuncesp.getEmails());
            listView.setAdapter(adapter);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!existeEmailAssinalado()) {
                        AlertAndroid.showConfirmDialogPadrao(getContext(), "Selecione pelo menos um e-mail para envio dos dados.");
                        return;
                    }

                    // The cast holds only while the fragment is hosted by
                    // RecuperarSenhaFuncespActivity; the task relies on the same cast to reach the
                    // fragment manager.
                    if (!isOnlineWithPopup(getContext(), ((RecuperarSenhaFuncespActivity) getContext()).getSupportFragmentManager())) {
                        return;
                    }

                    if (processo != null) {
                        processo.cancel(true);
                    }
                    processo = new Processo();
                    // Runs on the shared thread pool instead of the default serial executor, so it
                    // is not queued behind other AsyncTasks.
                    processo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });

            button_cancelar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel leaves the flow entirely: it opens the login screen and finishes this
                    // activity.
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            return rootview;
        }

        /**
         * Returns whether any entry is ticked and, as a side effect, refills emailsParaEnvioSenha
         * with the ticked addresses in list order. With three entries where the first and third
         * are ticked, the list ends with those two addresses and the result is true; with none
         * ticked it stays empty and the click handler shows a prompt instead.
         */
        private boolean existeEmailAssinalado() {
            boolean resultado = false;
            // Cleared first so repeated clicks do not keep addresses from an earlier selection.
            emailsParaEnvioSenha.clear();
            List<RecuperarSenhaFuncesp.Email> lista = adapter.getLista();
            for (int i = 0; i < lista.size(); i++) {
                RecuperarSenhaFuncesp.Email email = adapter.getItem(i);
                if (email.isMarcado()) {
                    emailsParaEnvioSenha.add(email.getEmail());
                }
            }

            if (emailsParaEnvioSenha.size() > 0) {
                resultado = true;
            }

            return resultado;
        }

        @Override
        public void onDestroy() {
            // Cancelling keeps onPostExecute from touching the fragment manager or showing dialogs
            // after the fragment is gone.
            super.onDestroy();
            if (processo != null) {
                processo.cancel(true);
            }
        }

        class Processo extends
                AsyncTask<Void, String, Boolean> {
            /**
             * Set only when doInBackground returns true; onPostExecute reads it after checking
             * status.
             */
            protected RetornoListaComCriticaGenericWS<RecuperarSenhaUsuarioTO, AlertaTO> parsed;
            private String email;

            @Override
            protected void onPreExecute() {
                DialogCarregando dialogCarregando = new DialogCarregando();
                dialogCarregando.show(((RecuperarSenhaFuncespActivity) getContext()).getSupportFragmentManager(), "DialogCarregando");
                // Ticked addresses are joined with semicolons into one field, so two entries A and
                // B are sent as A;B.
                email = TextUtils.join(";", emailsParaEnvioSenha);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // Connectivity is rechecked in the background; false gives the generic
                    // server-failure alert.
                    if (!isOnline(getContext())) {
                        return false;
                    }

                    // An unknown host returns false silently; other exceptions, including JSON
                    // parse errors, are logged by the outer catch first.
                    try {
                        ObjectMapper mapper = ProcessoConfiguracao.mapper;

                        Map<String, String> map = new HashMap<String, String>();
                        map.put("email", email);
                        // The token returned by verificarDados in the first step is sent back
                        // unchanged.
                        map.put("token_recuperar_senha", verificarDadosFuncesp.getToken());

                        // envia o token de registro do dispositivo, se houver
                        RequestHelper requestHelper = new RequestHelper(getContext());
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                        // Optional device registration id; the token key is omitted when the
                        // preference is absent.
                        String registrationId = sharedPreferences.getString("pref_reg_id", null);
                        if (registrationId != null) {
                            map.put("token", registrationId);
                        }
                        // Appended directly to the login base URL, with no separator added.
                        String url = customizacaoCliente.getUrlBaseLogin() + "recuperarSenha";

                        String json = requestHelper.post(TAG, url, map);
                        parsed = mapper.readValue(json, new TypeReference<RetornoListaComCriticaGenericWS<RecuperarSenhaUsuarioTO, AlertaTO>>() {
                        });
                    } catch (UnknownHostException e) {
                        return false;
                    }
                } catch (Exception e) {
                    LogHelper.log(e);
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean status) {
                if (isCancelled()) {
                    return;
                }
                // The loading dialog is found by the tag used in onPreExecute and removed with
                // commitAllowingStateLoss so a saved state does not cause an exception.
                FragmentManager fragmentManager = ((RecuperarSenhaFuncespActivity) getContext()).getSupportFragmentManager();
                Fragment dialog = fragmentManager.findFragmentByTag("DialogCarregando");
                if (dialog != null) {
                    fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss();
                }

                if (!status) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(R.string.informacao, R.string.falha_acesso_servidor);
                    fragmentManager.beginTransaction().add(alertDialogFragment, "AlertDialogFragment").commitAllowingStateLoss();
                    return;
                }

                // The server refused the request: its critique list is copied into a serializable
                // ArrayList for CriticaFrag.
                if (!parsed.getStatus()) {
                    CriticaFrag dialogFragment = new CriticaFrag();
                    Bundle args = new Bundle();
                    args.putSerializable("criticaTOList", new ArrayList(parsed.getCriticaList()));
                    dialogFragment.setArguments(args);
                    fragmentManager.beginTransaction().add(dialogFragment, null).commitAllowingStateLoss();
                    return;
                }

                // sucesso, dar o retorno final para o usuário
                RecuperarSenhaUsuarioTO recuperarSenhaUsuarioTO = parsed.getData().get(0);

                // The confirmation text fills the string resource with the beneficiary e-mail
                // reported by the server in the first data element.
                final String mensagem = getContext().getString(R.string.mensagem_enviada_instrucoes, recuperarSenhaUsuarioTO.getEmailBeneficiario());
                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(getContext().getString(R.string.mensagem_enviada),
                        null, mensagem);
                // The activity finishes only when the user confirms the dialog and stays open
                // until then.
                dialogFragment.setOnClickPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((RecuperarSenhaFuncespActivity) getContext()).finish();
                    }
                });
                fragmentManager.beginTransaction().add(dialogFragment, "AlertDialogFragment").commitAllowingStateLoss();
            }
        }
    }
}
