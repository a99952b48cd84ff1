/*
 * Immutable pair holding a user's name and plan text, exposed through plain getters.
 */
package br.com.lannevio.to;

public class UsuarioTO {
    private final String nome;
    private final String plano;

    public UsuarioTO(String nome, String plano) {
        this.nome = nome;
        this.plano = plano;
    }

    public String getNome() {
        return nome;
    }

    public String getPlano() {
        return plano;
    }
}
