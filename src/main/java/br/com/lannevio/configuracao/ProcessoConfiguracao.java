/*
 * Shares one Jackson ObjectMapper through the static field mapper.
 */
package br.com.lannevio.configuracao;

import com.fasterxml.jackson.databind.ObjectMapper;

public class ProcessoConfiguracao {
    public static ObjectMapper mapper = new ObjectMapper();
}
