/*
 * Shows an emergency contact screen whose title, subtitle and phone number come from
 * CustomizacaoCliente, and places a direct call to that number from the call button. The number is
 * read once in onCreate into telefone, which both the button listener and the permission callback
 * use. With CALL_PHONE already granted the call starts at once; otherwise the permission is
 * requested under REQUEST_PHONE and the call starts from onRequestPermissionsResult after the user
 * grants it. Up navigation finishes the activity.
 */
package br.com.lannevio.emergencia;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.common.FuncionalidadeTP;
import br.com.lannevio.util.CustomizacaoCliente;

import com.bradebex.mobile.R;

/**
 * Activity de emergência.
 */
public class EmergenciaActivity extends ActivityExtended {

    /**
     * Request code that ties the CALL_PHONE request made in the click listener to its result
     * callback.
     */
    public static final int REQUEST_PHONE = 100;

    private String telefone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergencia);

        Toolbar toolbar = findViewById(br.com.lannevio.funcesp.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final CustomizacaoCliente customizacaoCliente = new CustomizacaoCliente(this);

        getSupportActionBar().setTitle(customizacaoCliente.getTituloFuncionalidade(FuncionalidadeTP.EMERGENCIA));

        ((TextView) findViewById(R.id.textview_subtitulo)).setText(customizacaoCliente.getTxSubtituloEmergencia());

        // Kept in a field so the permission callback, which runs later, dials the same number.
        telefone = customizacaoCliente.getTxNumeroEmergencia();

        ((TextView) findViewById(R.id.telefone)).setText(telefone);

        findViewById(R.id.botao_ligar).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(ContextCompat.checkSelfPermission(EmergenciaActivity.this,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    abrirDiscadorNumero(telefone);
                } else {
                    ActivityCompat.requestPermissions(EmergenciaActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE);
                }
            }
        });

    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every other outcome, including a different request code or an empty grant array from an
        // interrupted permission dialog, ends in the denial toast.
        if (requestCode == REQUEST_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            abrirDiscadorNumero(telefone);
        } else {
            Toast.makeText(this, R.string.permissao_negada, Toast.LENGTH_SHORT).show();
        }
    }

    private void abrirDiscadorNumero(String telefone) {
        // ACTION_CALL places the call without a dialer confirmation, which is why CALL_PHONE is
        // checked first; if no activity resolves the intent, nothing happens and the user gets no
        // feedback.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + telefone));
        if (callIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(callIntent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
