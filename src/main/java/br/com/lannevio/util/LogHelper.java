/*
 * Thin wrappers over Android Log; String.valueOf logs a null message as the text "null".
 */
package br.com.lannevio.util;

import android.util.Log;

public class LogHelper {

    public static void log(Throwable throwable) {
        Log.e("LogHelper", String.valueOf(throwable.getMessage()), throwable);
    }

    public static void log(String tag, String mensagem) {
        Log.d(tag, String.valueOf(mensagem));
    }
}
