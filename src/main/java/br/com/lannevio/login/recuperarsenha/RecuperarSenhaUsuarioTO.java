/*
 * Jackson maps JSON onto the emailBeneficiario field; with ignoreUnknown, other JSON properties
 * are skipped instead of failing the read.
 */
package br.com.lannevio.login.recuperarsenha;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecuperarSenhaUsuarioTO {
    private String emailBeneficiario;

    public String getEmailBeneficiario() {
        return emailBeneficiario;
    }

    public void setEmailBeneficiario(String emailBeneficiario) {
        this.emailBeneficiario = emailBeneficiario;
    }
}
