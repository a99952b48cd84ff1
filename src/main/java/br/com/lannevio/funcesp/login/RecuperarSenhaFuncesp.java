/*
 * Runs the first step of password recovery: the user enters a masked document number and a birth
 * date, which are checked against the login service before the e-mail selection screen opens. The
 * submit button is enabled only while both fields are non-blank; a click validates the date,
 * checks connectivity and starts a Processo task, cancelling any earlier one. Processo posts the
 * fields to the verificarDados endpoint and then shows a failure alert, shows the server's
 * critique list, or starts RecuperarSenhaFuncespActivity with the first returned record. The click
 * handler must set dtNascimento before the task starts, since the task reads it.
 */
package br.com.lannevio.funcesp.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.FragmentExtended;
import br.com.lannevio.androidlib.FieldHelper;
import br.com.lannevio.androidlib.widget.AlertDialogFragment;
import br.com.lannevio.androidlib.widget.DialogCarregando;
import br.com.lannevio.configuracao.ProcessoConfiguracao;
import br.com.lannevio.consulta.CriticaFrag;
import br.com.lannevio.funcesp.R;
import br.com.lannevio.login.recuperarsenha.RecuperaSenhaOperadora;
import br.com.lannevio.to.AlertaTO;
import br.com.lannevio.util.AlertAndroid;
import br.com.lannevio.util.AsynctaskHelper;
import br.com.lannevio.util.CustomizacaoCliente;
import br.com.lannevio.util.LogHelper;
import br.com.lannevio.util.Mask;
import br.com.lannevio.util.RequestHelper;
import br.com.lannevio.util.RetornoListaComCriticaGenericWS;
import br.com.tcsistemas.common.date.DataHelper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not a Fragment itself: the host calls onCreate to build the view and onDestroy to stop the task,
 * and the activity passed in supplies the fragment manager for every dialog.
 */
public class RecuperarSenhaFuncesp implements RecuperaSenhaOperadora {
    private static final String TAG = "RecuperarSenha";
    private final ActivityExtended activity;
    private final String idOperadora;
    private Button button;
    private EditText primeiroCampo;
    private EditText editTextData;
    /**
     * Set by the click handler just before the task starts and read in doInBackground to build the
     * nascimento field.
     */
    private Date dtNascimento;
    /**
     * At most one task is kept; a new click cancels the previous one before replacing it.
     */
    private Processo processo;
    private final CustomizacaoCliente customizacaoCliente;

    public RecuperarSenhaFuncesp(ActivityExtended activity, String idOperadora, CustomizacaoCliente customizacaoCliente) {
        this.activity = activity;
        this.idOperadora = idOperadora;
        this.customizacaoCliente = customizacaoCliente;
    }

    @Override
    public View onCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.ly_recuperar_senha_fiat, null);

        button = rootview.findViewById(R.id.button);
        primeiroCampo = rootview.findViewById(R.id.edittext_cpf);

        editTextData = rootview.findViewById(R.id.edittext_data);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButton();
            }
        };

        primeiroCampo.addTextChangedListener(textWatcher);
        editTextData.addTextChangedListener(textWatcher);

        // The document mask groups eleven digit slots as 3.3.3-2 and the date mask groups eight as
        // 2/2/4.
        FieldHelper.insertMask("###.###.###-##", primeiroCampo);
        FieldHelper.insertMask("##/##/####", editTextData);

        TextInputLayout textInputLayoutCpf = rootview.findViewById(R.id.textinputlayout_cpf);
        textInputLayoutCpf.setHint(customizacaoCliente.getHintLogin());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (FieldHelper.isBlank(primeiroCampo) || (FieldHelper.isBlank(editTextData))) {
                    AlertAndroid.showConfirmDialogPadrao(activity, R.string.preencha_todos_os_campos);
                    return;
                }

                try {
                    // Any exception from parsing, not one specific type, is reported as an invalid
                    // date.
                    dtNascimento = DataHelper.parse(editTextData.getText().toString());
                } catch (Exception e) {
                    AlertAndroid.showConfirmDialogPadrao(activity, R.string.data_invalida);
                    return;
                }

                // A date later than the current instant is rejected, so a future birth date never
                // reaches the server.
                if (dtNascimento.after(new Date())) {
                    AlertAndroid.showConfirmDialogPadrao(activity, R.string.data_invalida);
                    return;
                }

                if (!FragmentExtended.isOnlineWithPopup(activity, activity.getSupportFragmentManager())) {
                    return;
                }

                // Cancelling the old task keeps its result from being acted on; a cancelled
                // AsyncTask runs onCancelled instead of onPostExecute.
                if (processo != null) {
                    processo.cancel(true);
                }
                processo = new Processo();
                AsynctaskHelper.executeAsyncTask(processo);
            }
        });
        updateButton();
        return rootview;
    }

    /**
     * Enabled only when both fields are non-blank; a disabled button is drawn at 40% opacity. It
     * is applied once after building the view because the watcher fires only on later edits.
     */
    private void updateButton() {
        boolean enabled = !FieldHelper.isBlank(primeiroCampo)
            && !FieldHelper.isBlank(editTextData);

        button.setEnabled(enabled);
        float alpha = enabled ? 1.0F : 0.4F;
        FieldHelper.setAlpha(button, alpha);
    }

    /**
     * Called by the host; cancelling keeps a late result from showing dialogs or starting the next
     * screen after teardown.
     */
    @Override
    public void onDestroy() {
        if (processo != null) {
            processo.cancel(true);
        }
    }

    /**
     * Payload of a successful verificarDados reply: the e-mails the user may choose from and the
     * token the second step sends back as token_recuperar_senha. Unknown JSON fields are skipped,
     * and it is Serializable so it can travel as an Intent extra.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VerificarDadosFuncesp implements Serializable {
        private List<Email> emails;
        private String token;

        public VerificarDadosFuncesp() {

        }

        public VerificarDadosFuncesp(List<Email> emails, String token) {
            this.emails = emails;
            this.token = token;
        }

        public List<Email> getEmails() {
            return emails;
        }

        public void setEmail(List<Email> emails) {
            this.emails = emails;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * One selectable e-mail; marcado starts false and is read by existeEmailAssinalado on the next
     * screen to decide which addresses are sent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Email implements Serializable {
        private String email;
        private boolean marcado;

        public Email() {

        }

        public Email(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean isMarcado() {
            return marcado;
        }

        public void setMarcado(boolean marcado) {
            this.marcado = marcado;
        }
    }

    /**
     * Background request for the first step; onPreExecute and onPostExecute run on the UI thread,
     * doInBackground off it.
     */
    class Processo extends
        AsyncTask<Void, String, Boolean> {
        private String documento;
        /**
         * Filled only when doInBackground returns true, so onPostExecute reads it after the status
         * check.
         */
        protected RetornoListaComCriticaGenericWS<VerificarDadosFuncesp, AlertaTO> parsed;

        @Override
        protected void onPreExecute() {
            // Shown under the tag DialogCarregando, the same tag onPostExecute looks up to remove
            // it.
            DialogCarregando dialogCarregando = new DialogCarregando();
            dialogCarregando.show(activity.getSupportFragmentManager(), "DialogCarregando");
            // The field text is captured here on the UI thread so the background thread never
            // touches the view.
            documento = primeiroCampo.getText().toString();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Connectivity is checked again since it may have changed after the click; false
                // leads to the generic server-failure alert.
                if (!FragmentExtended.isOnline(activity)) {
                    return false;
                }

                // An unknown host returns false without logging; any other exception, including a
                // JSON parse error, is logged by the outer catch before returning false.
                try {
                    ObjectMapper mapper = ProcessoConfiguracao.mapper;

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("id_operadora", idOperadora);
                    // The same unmasked input is sent under both matricula and documento.
                    map.put("matricula", Mask.unmask(documento));
                    map.put("documento", Mask.unmask(documento));
                    // The birth date is sent in DataHelper's year-month-day format, not as typed.
                    map.put("nascimento", DataHelper.format(dtNascimento, DataHelper.FormatoData.YYYYtcMMtcDD));

                    // envia o token de registro do dispositivo, se houver
                    RequestHelper requestHelper = new RequestHelper(activity);
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    // The device registration id is optional: when the preference is absent the
                    // token key is left out of the request.
                    String registrationId = sharedPreferences.getString("pref_reg_id", null);
                    if (registrationId != null) {
                        map.put("token", registrationId);
                    }
                    // The endpoint name is appended directly to the configured login base URL,
                    // with no separator added.
                    String url = customizacaoCliente.getUrlBaseLogin() + "verificarDados";

                    String json = requestHelper.post(TAG, url, map);
                    parsed = mapper.readValue(json, new TypeReference<RetornoListaComCriticaGenericWS<VerificarDadosFuncesp, AlertaTO>>() {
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
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Removal uses commitAllowingStateLoss so it does not throw if the activity has
            // already saved its state.
            Fragment dialog = fragmentManager.findFragmentByTag("DialogCarregando");
            if (dialog != null) {
                fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss();
            }

            if (!status) {
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(R.string.informacao, R.string.falha_acesso_servidor);
                fragmentManager.beginTransaction().add(alertDialogFragment, "AlertDialogFragment").commitAllowingStateLoss();
                return;
            }

            // The request worked but the server refused the data: its critique list is copied into
            // an ArrayList so the bundle gets a serializable list for CriticaFrag.
            if (!parsed.getStatus()) {
                CriticaFrag dialogFragment = new CriticaFrag();
                Bundle args = new Bundle();
                args.putSerializable("criticaTOList", new ArrayList(parsed.getCriticaList()));
                dialogFragment.setArguments(args);
                fragmentManager.beginTransaction().add(dialogFragment, null).commitAllowingStateLoss();
                return;
            }

            // sucesso, vai pra tela de opcoes de envio
            Intent intent = new Intent(activity.getApplicationContext(), RecuperarSenhaFuncespActivity.class);
            // Only the first data element is forwarded, under the key the next activity reads;
            // this branch needs the data list to hold at least one element.
            intent.putExtra(RecuperarSenhaFuncespActivity.PARAM, parsed.getData().get(0));
            activity.startActivity(intent);
        }
    }
}
