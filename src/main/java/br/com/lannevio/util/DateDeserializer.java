/*
 * Jackson deserializer that turns JSON text into a Date at midnight in the device's default time
 * zone; a parse error becomes a Jackson parse error that keeps the text it failed on.
 */
package br.com.lannevio.util;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a "yyyy-MM-dd" date; a blank text gives null.
 */
public class DateDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String texto = parser.getText();
        // Text made only of whitespace counts as blank too, so " " gives null.
        if (texto.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(texto);
        } catch (ParseException e) {
            throw new JsonParseException(parser, "Data inválida: " + texto, e);
        }
    }
}
