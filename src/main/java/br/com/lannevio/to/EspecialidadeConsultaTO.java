/*
 * Immutable pair of an id and a description that Android components can pass to each other as a
 * Parcelable; toString returns only the description, so list adapters that render items by
 * toString show just that text.
 */
package br.com.lannevio.to;

import android.os.Parcel;
import android.os.Parcelable;

public class EspecialidadeConsultaTO implements Parcelable {
    private final int id;
    private final String descricao;

    public EspecialidadeConsultaTO(int id, String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    /**
     * Reads in the same order writeToParcel writes, int id first and then the string; changing one
     * order without the other scrambles the values.
     */
    protected EspecialidadeConsultaTO(Parcel in) {
        id = in.readInt();
        descricao = in.readString();
    }

    public static final Creator<EspecialidadeConsultaTO> CREATOR = new Creator<EspecialidadeConsultaTO>() {
        @Override
        public EspecialidadeConsultaTO createFromParcel(Parcel in) {
            return new EspecialidadeConsultaTO(in);
        }

        @Override
        public EspecialidadeConsultaTO[] newArray(int size) {
            return new EspecialidadeConsultaTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(descricao);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
