/*
 * Immutable family-group member, holding a name, a matricula and a map of extra string values, and
 * parcelable for passing between screens; getValue looks up one of those extra values by key, and
 * toString shows the name.
 */
package br.com.lannevio.to;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class GrupoFamiliaTO implements Parcelable {
    private final String nome;
    private final String matricula;
    private final Map<String, String> valores;

    public GrupoFamiliaTO(String nome, String matricula, Map<String, String> valores) {
        this.nome = nome;
        this.matricula = matricula;
        this.valores = valores;
    }

    protected GrupoFamiliaTO(Parcel in) {
        nome = in.readString();
        matricula = in.readString();
        // readHashMap always gives back a HashMap, whatever map type was written, and the reads
        // must keep writeToParcel's order: name, matricula, then the map.
        valores = in.readHashMap(String.class.getClassLoader());
    }

    public static final Creator<GrupoFamiliaTO> CREATOR = new Creator<GrupoFamiliaTO>() {
        @Override
        public GrupoFamiliaTO createFromParcel(Parcel in) {
            return new GrupoFamiliaTO(in);
        }

        @Override
        public GrupoFamiliaTO[] newArray(int size) {
            return new GrupoFamiliaTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nome);
        dest.writeString(matricula);
        dest.writeMap(valores);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Map.get returns null for a key that isn't present.
     */
    public String getValue(String chave) {
        return valores.get(chave);
    }

    @Override
    public String toString() {
        return nome;
    }
}
