package br.com.tcsistemas.common.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the outside date library, which no registry serves: strict dd/MM/yyyy parsing and
 * formatting in the patterns of FormatoData.
 */
public class DataHelper {

    public enum FormatoData {
        YYYYtcMMtcDD("yyyy-MM-dd");

        private final String padrao;

        FormatoData(String padrao) {
            this.padrao = padrao;
        }
    }

    /**
     * Throws ParseException for a text that is not a real dd/MM/yyyy date, such as 31/02/1980.
     */
    public static Date parse(String data) throws ParseException {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        formato.setLenient(false);
        return formato.parse(data);
    }

    public static String format(Date data, FormatoData formatoData) {
        return new SimpleDateFormat(formatoData.padrao, Locale.US).format(data);
    }
}
