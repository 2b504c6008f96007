/*
 * Sends one JSON POST per call over HttpURLConnection and returns the whole reply body as text. A
 * system property can redirect the call to another server. Nothing is retried or cached, and each
 * call opens its own connection and disconnects it in finally.
 */
package com.cyvatix.mergeSdk.merge.utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

    /**
     * When set (e.g. http://127.0.0.1:8080), this system property takes the place of each URL's
     * scheme and host; the path stays.
     */
    public static final String SERVER_PROPERTY = "mergeSdk.server";

    /**
     * Posts the body text as UTF-8 JSON with its sign in the "sign" header and returns the reply.
     * A network failure or an HTTP error status throws.
     */
    public static String post(String url, JSONObject params, String sign) throws IOException {
        // Read on every call, so setting or clearing the property takes effect for the next post;
        // the tests set it to reach their local server.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            url = server + URI.create(url).getRawPath();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("sign", sign);
            try (OutputStream out = connection.getOutputStream()) {
                // Writing the body and closing the stream before asking for the input stream is
                // what sends the request.
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException for status 400 and above, so error bodies are
            // never returned.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                in.transferTo(reply);
                // Decodes the whole reply as UTF-8, whatever charset the server declares.
                return reply.toString(StandardCharsets.UTF_8);
            }
        } finally {
            // Runs after the return value has been built, and also when any step above throws.
            connection.disconnect();
        }
    }
}
