/*
 * Sends a form-encoded HTTP POST and reads the whole answer as UTF-8 text, blocking the calling
 * thread until it is done; the constructor keeps nothing from its context.
 */
package br.com.lannevio.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class RequestHelper {

    public RequestHelper(Context context) {
    }

    /**
     * Posts the parameters form-encoded and returns the answer's body; an answer other than
     * 200 throws IOException.
     */
    public String post(String tag, String url, Map<String, String> parametros) throws IOException {
        StringBuilder corpo = new StringBuilder();
        // Joins entries as key=value pairs separated by '&', with each side URL-encoded and in the
        // map's iteration order; a=1 and b="x y" give a=1&b=x+y.
        for (Map.Entry<String, String> parametro : parametros.entrySet()) {
            if (corpo.length() > 0) {
                corpo.append('&');
            }
            corpo.append(URLEncoder.encode(parametro.getKey(), "UTF-8")).append('=')
                .append(URLEncoder.encode(parametro.getValue(), "UTF-8"));
        }
        LogHelper.log(tag, "POST " + url);
        HttpURLConnection conexao = (HttpURLConnection) new URL(url).openConnection();
        try {
            conexao.setRequestMethod("POST");
            conexao.setDoOutput(true);
            conexao.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the output stream finishes the request body before the response code is
            // read.
            try (OutputStream saida = conexao.getOutputStream()) {
                saida.write(corpo.toString().getBytes("UTF-8"));
            }
            if (conexao.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + ": HTTP " + conexao.getResponseCode());
            }
            ByteArrayOutputStream resposta = new ByteArrayOutputStream();
            try (InputStream entrada = conexao.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies the body in 4 KB chunks until read returns -1 at the end of the stream.
                for (int lidos; (lidos = entrada.read(buffer)) != -1; ) {
                    resposta.write(buffer, 0, lidos);
                }
            }
            return resposta.toString("UTF-8");
        } finally {
            conexao.disconnect();
        }
    }
}
