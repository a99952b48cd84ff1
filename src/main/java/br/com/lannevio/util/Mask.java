package br.com.lannevio.util;

public class Mask {

    /**
     * Keeps only the digits of a masked text: "123.456.789-09" gives "12345678909".
     */
    public static String unmask(String texto) {
        return texto.replaceAll("[^0-9]", "");
    }
}
