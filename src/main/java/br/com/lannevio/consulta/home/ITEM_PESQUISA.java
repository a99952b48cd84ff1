package br.com.lannevio.consulta.home;

/**
 * Items of the consultation search; each ordinal is the request code of the item's picker.
 */
public enum ITEM_PESQUISA {
    PACIENTE, ESPECIALIDADE, LOCAL_OBRIGATORIO, LOCAL
}
