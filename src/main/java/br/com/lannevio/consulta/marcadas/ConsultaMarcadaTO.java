/*
 * Holds one scheduled appointment: patient, provider, specialty, procedure, health program, date,
 * time, status, and the place's address and phone. Jackson fills it from JSON whose upper-case
 * keys are mapped by @JsonProperty. It is Parcelable so it can travel between Android components.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, and that
 * order differs from the declaration order.
 */
package br.com.lannevio.consulta.marcadas;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.lannevio.util.DateDeserializer;
import br.com.lannevio.util.extension.ParcelExtensionKt;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

/**
 * ignoreUnknown lets extra keys in the response pass without a deserialization error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultaMarcadaTO implements Parcelable{
	/**
	 * Key string kept with the type; nothing in this class reads it.
	 */
	public static String PARAM = "ConsultaMarcadaTOParam";
	private Integer id;

	@JsonProperty(value="PAC_NOME")
	private String nmPaciente;

	@JsonProperty(value="PAC_MATR")
	private String nrMatricula;

	@JsonProperty(value="PRE_NOME")
	private String nmPrestador;

	@JsonProperty(value="PRE_FONE")
	private String nrTelefonePrestador;

	@JsonProperty(value="AGE_ID")
	private String idAgendamento;

	@JsonProperty(value="ESP_DESC")
	private String dsEspecialidade;

	@JsonProperty(value="PROC_ID")
	private String idProcedimento;

	@JsonProperty(value="PROC_DESC")
	private String dsProcedimento;

	@JsonProperty(value="PRO_SAU_DESC")
	private String dsProgramaSaude;

	/**
	 * AGE_DT is turned into a Date by the project's DateDeserializer rather than Jackson's default
	 * date handling. The time of day arrives separately as the string AGE_HR.
	 */
	@JsonProperty(value="AGE_DT")
	@JsonDeserialize(using = DateDeserializer.class)
	private Date dtConsulta;

	@JsonProperty(value="BAI")
	private String nmBairroLocal;

	@JsonProperty(value="CID")
	private String nmCidadeLocal;

	@JsonProperty(value="DES")
	private String nmLocal;

	@JsonProperty(value="END")
	private String dsEnderecoLocal;

	@JsonProperty(value="EST")
	private String nmEstadoLocal;

	@JsonProperty(value="NUM")
	private String numeroLocal;

	@JsonProperty(value="COM")
	private String complementoLocal;

	@JsonProperty(value="TEL")
	private String telefoneLocal;

	@JsonProperty(value="CEP")
	private String cepLocal;

	/**
	 * The time is kept as the raw string from the response and is never parsed or combined with
	 * dtConsulta here.
	 */
	@JsonProperty(value="AGE_HR")
	private String hrConsulta;

	@JsonProperty(value="AGE_ST")
	private String stConsulta;



	/**
	 * No-argument constructor that Jackson uses to create the instance before setting fields.
	 */
	public ConsultaMarcadaTO(){

	}


	protected ConsultaMarcadaTO(Parcel in) {
		// A 0 byte means id was null, and any other byte means an int follows. Example: id 7 is
		// written as byte 1 then int 7, and is read back as 7.
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readInt();
		}
		// Strings follow in writeToParcel's order, starting with idAgendamento, with hrConsulta
		// and stConsulta right after dsEspecialidade. Reordering one side without the other shifts
		// every later value into the wrong field.
		idAgendamento = in.readString();
		nmPaciente = in.readString();
		nrMatricula = in.readString();
		nmPrestador = in.readString();
		nrTelefonePrestador = in.readString();
		dsEspecialidade = in.readString();
		hrConsulta = in.readString();
		stConsulta = in.readString();
		idProcedimento = in.readString();
		dsProcedimento = in.readString();
		dsProgramaSaude = in.readString();
		nmBairroLocal = in.readString();
		nmCidadeLocal = in.readString();
		nmLocal = in.readString();
		dsEnderecoLocal = in.readString();
		nmEstadoLocal = in.readString();
		numeroLocal = in.readString();
		complementoLocal = in.readString();
		telefoneLocal = in.readString();
		cepLocal = in.readString();
		// The date comes last and is read by the project's Parcel extension, which pairs with
		// writeDate.
		dtConsulta = ParcelExtensionKt.readDate(in);
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
	 * newArray only allocates an empty typed array.
	 */
	public static final Creator<ConsultaMarcadaTO> CREATOR = new Creator<ConsultaMarcadaTO>() {
		@Override
		public ConsultaMarcadaTO createFromParcel(Parcel in) {
			return new ConsultaMarcadaTO(in);
		}

		@Override
		public ConsultaMarcadaTO[] newArray(int size) {
			return new ConsultaMarcadaTO[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the presence byte that the Parcel constructor checks before reading id.
		if (id == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(id);
		}
		dest.writeString(idAgendamento);
		dest.writeString(nmPaciente);
		dest.writeString(nrMatricula);
		dest.writeString(nmPrestador);
		dest.writeString(nrTelefonePrestador);
		dest.writeString(dsEspecialidade);
		dest.writeString(hrConsulta);
		dest.writeString(stConsulta);
		dest.writeString(idProcedimento);
		dest.writeString(dsProcedimento);
		dest.writeString(dsProgramaSaude);
		dest.writeString(nmBairroLocal);
		dest.writeString(nmCidadeLocal);
		dest.writeString(nmLocal);
		dest.writeString(dsEnderecoLocal);
		dest.writeString(nmEstadoLocal);
		dest.writeString(numeroLocal);
		dest.writeString(complementoLocal);
		dest.writeString(telefoneLocal);
		dest.writeString(cepLocal);
		// Must stay the last item written, matching readDate as the last item read.
		ParcelExtensionKt.writeDate(dest, dtConsulta);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getNmPaciente() {
		return nmPaciente;
	}

	public void setNmPaciente(String nmPaciente) {
		this.nmPaciente = nmPaciente;
	}

	public String getNmPrestador() {
		return nmPrestador;
	}

	public void setNmPrestador(String nmPrestador) {
		this.nmPrestador = nmPrestador;
	}

	public String getDsEspecialidade() {
		return dsEspecialidade;
	}

	public void setDsEspecialidade(String dsEspecialidade) {
		this.dsEspecialidade = dsEspecialidade;
	}

	public String getHrConsulta() {
		return hrConsulta;
	}

	public void setHrConsulta(String hrConsulta) {
		this.hrConsulta = hrConsulta;
	}

	public String getIdAgendamento() {
		return idAgendamento;
	}

	public void setIdAgendamento(String idAgendamento) {
		this.idAgendamento = idAgendamento;
	}

	public String getNrMatricula() {
		return nrMatricula;
	}

	public void setNrMatricula(String nrMatricula) {
		this.nrMatricula = nrMatricula;
	}

	public String getNrTelefonePrestador() {
		return nrTelefonePrestador;
	}

	public void setNrTelefonePrestador(String nrTelefonePrestador) {
		this.nrTelefonePrestador = nrTelefonePrestador;
	}

	public String getIdProcedimento() {
		return idProcedimento;
	}

	public void setIdProcedimento(String idProcedimento) {
		this.idProcedimento = idProcedimento;
	}

	public String getDsProcedimento() {
		return dsProcedimento;
	}

	public void setDsProcedimento(String dsProcedimento) {
		this.dsProcedimento = dsProcedimento;
	}

	public String getDsProgramaSaude() {
		return dsProgramaSaude;
	}

	public void setDsProgramaSaude(String dsProgramaSaude) {
		this.dsProgramaSaude = dsProgramaSaude;
	}

	public String getNmBairroLocal() {
		return nmBairroLocal;
	}

	public void setNmBairroLocal(String nmBairroLocal) {
		this.nmBairroLocal = nmBairroLocal;
	}

	public String getNmCidadeLocal() {
		return nmCidadeLocal;
	}

	public void setNmCidadeLocal(String nmCidadeLocal) {
		this.nmCidadeLocal = nmCidadeLocal;
	}

	public String getNmLocal() {
		return nmLocal;
	}

	public void setNmLocal(String nmLocal) {
		this.nmLocal = nmLocal;
	}

	public String getDsEnderecoLocal() {
		return dsEnderecoLocal;
	}

	public void setDsEnderecoLocal(String dsEnderecoLocal) {
		this.dsEnderecoLocal = dsEnderecoLocal;
	}

	public String getNmEstadoLocal() {
		return nmEstadoLocal;
	}

	public void setNmEstadoLocal(String nmEstadoLocal) {
		this.nmEstadoLocal = nmEstadoLocal;
	}

	/**
	 * Returns the stored Date object itself, so changing it changes this instance too.
	 */
	public Date getDtConsulta() {
		return dtConsulta;
	}

	public void setDtConsulta(Date dtConsulta) {
		this.dtConsulta = dtConsulta;
	}

	public String getNumeroLocal() {
		return numeroLocal;
	}

	public void setNumeroLocal(String numeroLocal) {
		this.numeroLocal = numeroLocal;
	}

	public String getComplementoLocal() {
		return complementoLocal;
	}

	public void setComplementoLocal(String complementoLocal) {
		this.complementoLocal = complementoLocal;
	}

	public String getTelefoneLocal() {
		return telefoneLocal;
	}

	public void setTelefoneLocal(String telefoneLocal) {
		this.telefoneLocal = telefoneLocal;
	}

	public String getCepLocal() {
		return cepLocal;
	}

	public void setCepLocal(String cepLocal) {
		this.cepLocal = cepLocal;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The status is the raw AGE_ST string, and this class puts no limit on its values.
	 */
	public String getStConsulta() {
		return stConsulta;
	}

	public void setStConsulta(String stConsulta) {
		this.stConsulta = stConsulta;
	}
}
