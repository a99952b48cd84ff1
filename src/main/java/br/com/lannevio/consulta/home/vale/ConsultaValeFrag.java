/*
 * Shows the appointment search screen: a header with the stored user's name and plan, a list whose
 * adapter holds the search filter, a search button and a link to scheduled appointments. The
 * adapter's filter is the shared state. Result callbacks fill in its patient, specialty and
 * location, the search button reads it, and saved instance state carries it across recreation.
 */
package br.com.lannevio.consulta.home.vale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import br.com.lannevio.androidlib.AndroidUtils;
import br.com.lannevio.consulta.PesquisaConsultaFiltroTO;
import br.com.lannevio.consulta.home.ITEM_PESQUISA;
import br.com.lannevio.consulta.marcadas.MarcadasActivity;
import br.com.lannevio.consulta.paciente.PacienteActivity;
import br.com.lannevio.consulta.prestador.PrestadorConsultaActivity;
import br.com.lannevio.persistencia.dao.UsuarioDAO;
import br.com.lannevio.to.EspecialidadeConsultaTO;
import br.com.lannevio.to.GrupoFamiliaTO;
import br.com.lannevio.to.LocalConsultaTO;
import br.com.lannevio.to.UsuarioTO;
import br.com.lannevio.util.AlertAndroid;
import br.com.lannevio.util.AnalyticsHelper;

import com.androidquery.AQuery;
import com.bradebex.mobile.R;

public class ConsultaValeFrag extends Fragment{
	private View viewPrincipal;
	private ListView listview;
	private PesquisaConsultaValeAdapter pesquisaConsultaAdapter;
	private static final String PARAM_FILTRO = "paramFiltro";
	private AnalyticsHelper analyticsHelper;
	public ConsultaValeFrag() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		analyticsHelper = new AnalyticsHelper(getActivity());
		analyticsHelper.trackScreen(R.string.marcar_consulta);
		viewPrincipal = inflater.inflate(R.layout.ly_filtro_consulta, null);

		//Preenche o cabeçalho do plano
		listview = viewPrincipal.findViewById(android.R.id.list);
		AQuery aqPrincipal = new AQuery(viewPrincipal);
		UsuarioDAO usuarioDAO = new UsuarioDAO(getActivity());
		// findUsuario's result is used without a null check, so a stored user must exist before
		// this screen opens.
		UsuarioTO usuario = usuarioDAO.findUsuario();
		aqPrincipal.id(R.id.textview_nome).text(usuario.getNome());
		aqPrincipal.id(R.id.textview_plano).text(usuario.getPlano());

		pesquisaConsultaAdapter = new PesquisaConsultaValeAdapter(this);
		// Restores the filter written by onSaveInstanceState, so choices survive recreation such
		// as rotation. On a fresh start the adapter keeps whatever filter it creates itself.
		if(savedInstanceState!=null && savedInstanceState.containsKey(PARAM_FILTRO)){
			PesquisaConsultaFiltroTO filtroRestaurado = savedInstanceState.getParcelable(PARAM_FILTRO);
			pesquisaConsultaAdapter.setFiltroTO(filtroRestaurado);
		}
		listview.setAdapter(pesquisaConsultaAdapter);
		listview.setOnItemClickListener(pesquisaConsultaAdapter);
		// Runs after the adapter is set, since the height is computed from the adapter's rows.
		AndroidUtils.setListViewHeightBasedOnChildren(listview);

		// Pesquisar prestador
		aqPrincipal.id(R.id.button).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PesquisaConsultaFiltroTO filtro = pesquisaConsultaAdapter.getFiltroTO();
				// All three choices are required. If any is missing, a dialog is shown instead of
				// opening the provider search.
				if(filtro.getPacienteTO()==null || filtro.getEspecialidadeConsultaTO()==null || filtro.getLocalConsultaTO()==null){
					AlertAndroid.showConfirmDialogPadrao(getActivity(), R.string.informe_paciente_local_especialidade);
				}else{
					Intent intentPrestador = new Intent(getActivity(), PrestadorConsultaActivity.class);
					// The whole filter object travels as a Parcelable extra under the key
					// filtroPesquisaConsultaTO.
					intentPrestador.putExtra("filtroPesquisaConsultaTO", filtro);
					startActivity(intentPrestador);
				}
			}
		});

		// Menu: Consultas agendadas
		aqPrincipal.id(R.id.layout_agendados).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent myIntent = new Intent(getActivity(), PacienteActivity.class);
				// The extra value under paramNextScreen is the MarcadasActivity class object
				// itself, not an instance.
				myIntent.putExtra("paramNextScreen", MarcadasActivity.class);
				startActivity(myIntent);
			}
		});

		return viewPrincipal;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled pick leaves the filter as it was.
		if(resultCode==Activity.RESULT_OK){
			// requestCode is taken as an ordinal of ITEM_PESQUISA. A code of 0 selects its first
			// constant, and a code outside 0 to values().length-1 throws
			// ArrayIndexOutOfBoundsException.
			ITEM_PESQUISA itemPesquisa = ITEM_PESQUISA.values()[requestCode];
			PesquisaConsultaFiltroTO filtro = pesquisaConsultaAdapter.getFiltroTO();
			switch (itemPesquisa) {
				case PACIENTE:
					// Each case stores the picked object into the same filter instance and calls
					// notifyDataSetChanged, so the list rows redraw with the new choice.
					GrupoFamiliaTO paciente = data.getParcelableExtra("GrupoFamiliaTOParam");
					filtro.setPacienteTO(paciente);
					pesquisaConsultaAdapter.notifyDataSetChanged();
					break;
				case ESPECIALIDADE:
					EspecialidadeConsultaTO especialidade = data.getParcelableExtra("EspecialidadeConsultaTO");
					filtro.setEspecialidadeConsultaTO(especialidade);
					pesquisaConsultaAdapter.notifyDataSetChanged();
					break;
				case LOCAL_OBRIGATORIO:
				case LOCAL:
					LocalConsultaTO local = data.getParcelableExtra("LocalConsultaTO");
					filtro.setLocalConsultaTO(local);
					// Changing location clears the specialty. After a new location is picked, the
					// search button refuses until a specialty is picked again.
					filtro.setEspecialidadeConsultaTO(null);
					pesquisaConsultaAdapter.notifyDataSetChanged();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Guards against a null adapter or filter, for example when state is saved before
		// onCreateView has run.
		if(pesquisaConsultaAdapter!=null && pesquisaConsultaAdapter.getFiltroTO()!=null)
			outState.putParcelable(PARAM_FILTRO, pesquisaConsultaAdapter.getFiltroTO());
	}
}
