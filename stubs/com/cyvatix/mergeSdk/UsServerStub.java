package com.cyvatix.mergeSdk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A plain stand-in for the SDK's own sign-in, billing and report server, which can't be had here.
 * It runs on 127.0.0.1, checks each request's sign with the app key, keeps accounts, tokens and
 * orders in memory and answers from the request. Every order stays unpaid.
 */
public class UsServerStub {

    private final String appKey;
    private final HttpServer server;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> extensions = new HashMap<>();
    private int userCount;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Integer> orderPayStates = new HashMap<>();
    public volatile String lastPath;
    public volatile JSONObject lastBody;

    public UsServerStub(String appKey) throws IOException {
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** What HttpUtils' server property is set to. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject reply;
        try {
            lastPath = path;
            lastBody = new JSONObject(body);
            reply = md5(path + body + appKey).equals(exchange.getRequestHeaders().getFirst("sign"))
                    ? answer(path.split("/")[0], lastBody)
                    : failure("sign mismatch");
        } catch (JSONException | NoSuchAlgorithmException e) {
            reply = new JSONObject();
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String endpoint, JSONObject body) throws JSONException {
        switch (endpoint) {
            case "usinit":
                return success(new JSONObject().put("udid", body.getString("udid")).put("sdkChannelID", body.getString("sdkChannelID")));
            case "ussignin":
                return signIn(users, body.getString("user"), body.getString("pwd"));
            case "uslogin":
                return signIn(extensions, body.getString("extension"), null);
            case "usrole":
                return tokens.contains(body.optString("token"))
                        ? success(new JSONObject().put("userID", body.optString("userID")).put("roleID", body.optString("roleID")))
                        : failure("token invalid");
            case "usorder":
            case "uspay":
                if (!tokens.contains(body.optString("token"))) {
                    return failure("token invalid");
                }
                String orderID = "order" + (orderPayStates.size() + 1);
                orderPayStates.put(orderID, 0);
                return success(new JSONObject().put("orderID", orderID));
            case "uscheckpay":
                Integer payState = orderPayStates.get(body.getString("orderID"));
                return payState == null
                        ? failure("order not found")
                        : success(new JSONObject().put("orderID", body.getString("orderID")).put("payState", payState));
            case "client":
                return success(new JSONObject().put("eventId", body.getString("eventId")));
            default:
                return failure("unknown path");
        }
    }

    // An unknown name is registered; a known one must give its password (login passes none).
    private JSONObject signIn(Map<String, JSONObject> accounts, String name, String pwd) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject account = accounts.get(name);
        int isReg = 0;
        if (account == null) {
            account = new JSONObject().put("userID", String.valueOf(++userCount)).put("regTime", now);
            if (pwd != null) {
                account.put("pwd", pwd);
            }
            accounts.put(name, account);
            isReg = 1;
        } else if (pwd != null && !pwd.equals(account.getString("pwd"))) {
            return failure("wrong password");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return success(new JSONObject().put("userID", account.getString("userID")).put("username", name)
                .put("token", token).put("loginTime", now).put("regTime", account.getLong("regTime")).put("isReg", isReg));
    }

    private static JSONObject success(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 1).put("data", data);
    }

    private static JSONObject failure(String msg) throws JSONException {
        return new JSONObject().put("code", 0).put("msg", msg);
    }

    private static String md5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
