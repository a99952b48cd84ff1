package br.com.lannevio.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the operator's login web service: an HTTP server on 127.0.0.1 at the port of the
 * given base URL. verificarDados finds the beneficiary in stubs/beneficiarios.csv
 * (documento;nascimento;e-mails) and answers its e-mails and a fresh token; recuperarSenha checks
 * the token and the e-mails. Anything else gets a critique.
 */
public class ServicoLoginStub {
    private final Map<String, List<String>> emailsPorToken = new ConcurrentHashMap<>();

    public static HttpServer iniciar(String urlBase) throws IOException {
        URL url = new URL(urlBase);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), new ServicoLoginStub()::atender);
        server.start();
        return server;
    }

    private void atender(HttpExchange troca) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String par : new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] chaveValor = par.split("=", 2);
            form.put(URLDecoder.decode(chaveValor[0], "UTF-8"), URLDecoder.decode(chaveValor[1], "UTF-8"));
        }
        boolean verificar = troca.getRequestURI().getPath().endsWith("verificarDados");
        byte[] corpo = new ObjectMapper().writeValueAsBytes(verificar ? verificarDados(form) : recuperarSenha(form));
        troca.sendResponseHeaders(200, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    private Map<String, Object> verificarDados(Map<String, String> form) throws IOException {
        for (String linha : Files.readAllLines(Paths.get("stubs/beneficiarios.csv"))) {
            String[] campos = linha.split(";");
            if (campos[0].equals(form.get("documento")) && campos[1].equals(form.get("nascimento"))) {
                String token = UUID.randomUUID().toString();
                List<String> emails = Arrays.asList(campos[2].split(","));
                emailsPorToken.put(token, emails);
                Object[] lista = emails.stream().map(email -> Map.of("email", email)).toArray();
                return resposta(Map.of("emails", lista, "token", token), null);
            }
        }
        return resposta(null, "Beneficiário não encontrado com os dados informados.");
    }

    private Map<String, Object> recuperarSenha(Map<String, String> form) {
        List<String> emails = emailsPorToken.get(form.get("token_recuperar_senha"));
        if (emails == null) {
            return resposta(null, "Token de recuperação inválido.");
        }
        if (!emails.containsAll(Arrays.asList(form.get("email").split(";")))) {
            return resposta(null, "E-mail não pertence ao beneficiário.");
        }
        return resposta(Map.of("emailBeneficiario", form.get("email")), null);
    }

    private static Map<String, Object> resposta(Object dado, String critica) {
        return Map.of("status", critica == null, "data", dado == null ? List.of() : List.of(dado),
            "criticaList", critica == null ? List.of() : List.of(Map.of("mensagem", critica)));
    }
}
