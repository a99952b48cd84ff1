/*
 * Checks that ConsultaMarcadaTO reads the server's upper-case JSON keys through the app's shared
 * static mapper, and that it survives a Parcel round trip field by field. The Parcel check
 * compares the JSON written from the original with the JSON from the copy, so a field written or
 * read out of order shows up as a difference.
 */
package br.com.lannevio.consulta.marcadas;

import static org.junit.Assert.*;

import android.os.Parcel;

import br.com.lannevio.configuracao.ProcessoConfiguracao;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class ConsultaMarcadaTOTest {
    private final ObjectMapper mapper = ProcessoConfiguracao.mapper;

    @Test
    public void leOJsonDoServidor() throws Exception {
        // CAMPO_NOVO matches no property and must be ignored rather than failing the read.
        ConsultaMarcadaTO consulta = mapper.readValue("{\"PAC_NOME\":\"Maria Silva\",\"PRE_NOME\":\"Dr. José\","
            + "\"ESP_DESC\":\"Cardiologia\",\"AGE_DT\":\"2026-12-21\",\"AGE_HR\":\"14:30\",\"CAMPO_NOVO\":1}", ConsultaMarcadaTO.class);
        assertEquals("Maria Silva", consulta.getNmPaciente());
        assertEquals("Dr. José", consulta.getNmPrestador());
        assertEquals("Cardiologia", consulta.getDsEspecialidade());
        assertEquals("14:30", consulta.getHrConsulta());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-21"), consulta.getDtConsulta());

        // A date made only of whitespace gives null instead of a parse error.
        assertNull(mapper.readValue("{\"AGE_DT\":\" \"}", ConsultaMarcadaTO.class).getDtConsulta());
    }

    @Test
    public void atravessaUmParcel() throws Exception {
        String[] campos = {"PAC_NOME", "PAC_MATR", "PRE_NOME", "PRE_FONE", "AGE_ID", "ESP_DESC", "PROC_ID", "PROC_DESC",
            "PRO_SAU_DESC", "BAI", "CID", "DES", "END", "EST", "NUM", "COM", "TEL", "CEP", "AGE_HR", "AGE_ST"};
        StringBuilder json = new StringBuilder("{\"AGE_DT\":\"2026-12-21\"");
        for (String campo : campos) {
            // Each field gets a value that names its own key, so two swapped fields can't compare
            // equal.
            json.append(",\"").append(campo).append("\":\"valor de ").append(campo).append('"');
        }
        ConsultaMarcadaTO consulta = mapper.readValue(json.append('}').toString(), ConsultaMarcadaTO.class);
        // The id isn't in the JSON, so it is set here to prove it crosses the Parcel.
        consulta.setId(42);

        ConsultaMarcadaTO copia = copiar(consulta);
        assertEquals(Integer.valueOf(42), copia.getId());
        assertEquals(consulta.getDtConsulta(), copia.getDtConsulta());
        assertEquals(mapper.writeValueAsString(consulta), mapper.writeValueAsString(copia));

        // An empty object checks that a null id and a null date are read back as null.
        ConsultaMarcadaTO vazia = copiar(new ConsultaMarcadaTO());
        assertNull(vazia.getId());
        assertNull(vazia.getDtConsulta());
    }

    private static ConsultaMarcadaTO copiar(ConsultaMarcadaTO consulta) {
        Parcel parcel = Parcel.obtain();
        consulta.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, and reading starts from the current position, so
        // the parcel is rewound first.
        parcel.setDataPosition(0);
        ConsultaMarcadaTO copia = ConsultaMarcadaTO.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copia;
    }
}
