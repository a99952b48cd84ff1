/*
 * Shows three filter rows, patient, local and specialty. Each row has a label and the chosen
 * value, or the selecione string while nothing is chosen. Row data comes from parallel arrays
 * indexed by position. getView reads the current filtroTO on every call, so the rows show a
 * replaced or changed filter only once they are redrawn.
 */
package br.com.lannevio.consulta.home.vale;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.lannevio.consulta.PesquisaConsultaFiltroTO;
import br.com.lannevio.consulta.especialidade.EspecialidadeConsultaActivity;
import br.com.lannevio.consulta.home.ITEM_PESQUISA;
import br.com.lannevio.consulta.local.LocalConsultaActivity;
import br.com.lannevio.consulta.paciente.PacienteActivity;
import br.com.lannevio.funcesp.R;

/**
 * Rows of the consultation filter. A click opens the row's picker, whose result comes back to the
 * fragment under the item's ordinal.
 */
public class PesquisaConsultaValeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * ITENS, ROTULOS and TELAS must stay aligned, and so must the value array in getView: position
     * 1 is the local row in all four. Their order differs from the enum's, whose order fixes only
     * the request codes.
     */
    private static final ITEM_PESQUISA[] ITENS = {ITEM_PESQUISA.PACIENTE, ITEM_PESQUISA.LOCAL_OBRIGATORIO, ITEM_PESQUISA.ESPECIALIDADE};
    private static final int[] ROTULOS = {R.string.paciente, R.string.local, R.string.especialidade};
    private static final Class<?>[] TELAS = {PacienteActivity.class, LocalConsultaActivity.class, EspecialidadeConsultaActivity.class};
    private final Fragment fragment;
    /**
     * Starts empty, so every row first shows the placeholder.
     */
    private PesquisaConsultaFiltroTO filtroTO = new PesquisaConsultaFiltroTO();

    public PesquisaConsultaValeAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public PesquisaConsultaFiltroTO getFiltroTO() {
        return filtroTO;
    }

    public void setFiltroTO(PesquisaConsultaFiltroTO filtroTO) {
        this.filtroTO = filtroTO;
    }

    @Override
    public int getCount() {
        return ITENS.length;
    }

    @Override
    public ITEM_PESQUISA getItem(int position) {
        return ITENS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        Object[] valores = {filtroTO.getPacienteTO(), filtroTO.getLocalConsultaTO(), filtroTO.getEspecialidadeConsultaTO()};
        ((TextView) view.findViewById(android.R.id.text1)).setText(ROTULOS[position]);
        TextView valor = view.findViewById(android.R.id.text2);
        if (valores[position] == null) {
            valor.setText(R.string.selecione);
        } else {
            valor.setText(valores[position].toString());
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), TELAS[position]);
        // The request code is the item's ordinal, not the row. The local row at position 1 opens
        // LocalConsultaActivity with code 2, and the specialty row at position 2 uses code 1.
        // Starting through the fragment delivers the result to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, ITENS[position].ordinal());
    }
}
