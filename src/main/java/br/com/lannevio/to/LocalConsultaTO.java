/*
 * Immutable pair of an id and a description, parcelled as an int followed by a string; toString
 * returns the description alone, so adapters that render items by toString show only that text.
 */
package br.com.lannevio.to;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalConsultaTO implements Parcelable {
    private final int id;
    private final String descricao;

    public LocalConsultaTO(int id, String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    /**
     * Must read in the order writeToParcel writes, int id first and then the description.
     */
    protected LocalConsultaTO(Parcel in) {
        id = in.readInt();
        descricao = in.readString();
    }

    public static final Creator<LocalConsultaTO> CREATOR = new Creator<LocalConsultaTO>() {
        @Override
        public LocalConsultaTO createFromParcel(Parcel in) {
            return new LocalConsultaTO(in);
        }

        @Override
        public LocalConsultaTO[] newArray(int size) {
            return new LocalConsultaTO[size];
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
