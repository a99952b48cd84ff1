/*
 * Carries the patient, specialty and local chosen for a consultation search between screens as a
 * Parcelable. Any of the three may be null, and writeParcelable and readParcelable carry the null
 * through.
 */
package br.com.lannevio.consulta;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.lannevio.to.EspecialidadeConsultaTO;
import br.com.lannevio.to.GrupoFamiliaTO;
import br.com.lannevio.to.LocalConsultaTO;

public class PesquisaConsultaFiltroTO implements Parcelable {
    private GrupoFamiliaTO pacienteTO;
    private EspecialidadeConsultaTO especialidadeConsultaTO;
    private LocalConsultaTO localConsultaTO;

    public PesquisaConsultaFiltroTO() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: patient, specialty, then local.
     * Changing one order without the other mixes up the values. Each class loader lets the parcel
     * rebuild that TO type.
     */
    protected PesquisaConsultaFiltroTO(Parcel in) {
        pacienteTO = in.readParcelable(GrupoFamiliaTO.class.getClassLoader());
        especialidadeConsultaTO = in.readParcelable(EspecialidadeConsultaTO.class.getClassLoader());
        localConsultaTO = in.readParcelable(LocalConsultaTO.class.getClassLoader());
    }

    /**
     * Parcel uses this CREATOR to rebuild instances, for example in a getParcelableExtra call.
     */
    public static final Creator<PesquisaConsultaFiltroTO> CREATOR = new Creator<PesquisaConsultaFiltroTO>() {
        @Override
        public PesquisaConsultaFiltroTO createFromParcel(Parcel in) {
            return new PesquisaConsultaFiltroTO(in);
        }

        @Override
        public PesquisaConsultaFiltroTO[] newArray(int size) {
            return new PesquisaConsultaFiltroTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pacienteTO, flags);
        dest.writeParcelable(especialidadeConsultaTO, flags);
        dest.writeParcelable(localConsultaTO, flags);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no special contents to report.
        return 0;
    }

    public GrupoFamiliaTO getPacienteTO() {
        return pacienteTO;
    }

    public void setPacienteTO(GrupoFamiliaTO pacienteTO) {
        this.pacienteTO = pacienteTO;
    }

    public EspecialidadeConsultaTO getEspecialidadeConsultaTO() {
        return especialidadeConsultaTO;
    }

    public void setEspecialidadeConsultaTO(EspecialidadeConsultaTO especialidadeConsultaTO) {
        this.especialidadeConsultaTO = especialidadeConsultaTO;
    }

    public LocalConsultaTO getLocalConsultaTO() {
        return localConsultaTO;
    }

    public void setLocalConsultaTO(LocalConsultaTO localConsultaTO) {
        this.localConsultaTO = localConsultaTO;
    }
}
