/*
 * Generic Jackson-bound service answer holding a status flag, a data list of type T and a
 * criticaList of type C; unknown JSON fields are ignored, and a list missing from the JSON stays
 * null.
 */
package br.com.lannevio.util;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RetornoListaComCriticaGenericWS<T, C> {
    private boolean status;
    private List<T> data;
    private List<C> criticaList;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public List<C> getCriticaList() {
        return criticaList;
    }

    public void setCriticaList(List<C> criticaList) {
        this.criticaList = criticaList;
    }
}
