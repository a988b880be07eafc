/* Part of the stand-ins for the PATS client and its gateway, which can't be had here: the HTTP form
   posts that the client stand-ins send and the gateway stand-in (no.uio.ifi.pats.gateway.Gateway) answers. */
package no.uio.ifi.pats.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public final class PatsHttp {

    private PatsHttp() {
    }

    /** Encodes name, value, name, value, ... as one line of form fields. */
    public static String form(String... namesAndValues) {
        StringJoiner form = new StringJoiner("&");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(URLEncoder.encode(namesAndValues[i], StandardCharsets.UTF_8) + "="
                    + URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
        }
        return form.toString();
    }

    /** Decodes one line of form fields. */
    public static Map<String, String> fields(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String field : form.split("&")) {
            String[] nameAndValue = field.split("=", 2);
            if (nameAndValue.length == 2) {
                fields.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Posts the fields to url and returns the answer; throws when it can't be had or isn't 200 OK. */
    public static String post(String url, String... namesAndValues) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form(namesAndValues).getBytes(StandardCharsets.UTF_8));
        }
        boolean ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
            String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!ok) {
                throw new IOException(url + " refused: " + connection.getResponseCode() + " " + answer);
            }
            return answer;
        }
    }
}
