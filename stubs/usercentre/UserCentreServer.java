/*
 * Stand-in for the SDK's user-centre server (the LT user centre's blockchain
 * wallet-binding API), which is not served: a small in-memory HTTP server on loopback.
 */
package usercentre;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Wallet-binding API: POST /blockChain/query.do and POST /blockChain/bind.do.
 * Bindings are kept per (issandbox, sessionId), with the reverse wallet → session map.
 */
public class UserCentreServer {

    private static final String QUERY_PATH = "/blockChain/query.do";
    private static final String BIND_PATH = "/blockChain/bind.do";

    /** One session's wallet binding. */
    private static class Binding {
        String walletAddress;
        String openId;
        String accessToken;
        String tokenType;
        long expiresAt;
    }

    /** A request that cannot be served; becomes a status "0" reply. */
    private static class RequestError extends Exception {
        private static final long serialVersionUID = 1L;
        final String errorCode;

        RequestError(String errorCode, String errorDesc) {
            super(errorDesc);
            this.errorCode = errorCode;
        }
    }

    private final HttpServer server;
    private final long tokenSeconds;
    private final Map<String, Binding> bindings = new HashMap<>();
    private final Map<String, String> walletSessions = new HashMap<>();

    private UserCentreServer(HttpServer server, long tokenSeconds) {
        this.server = server;
        this.tokenSeconds = tokenSeconds;
    }

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public static UserCentreServer start(int port, long tokenSeconds) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final UserCentreServer uc = new UserCentreServer(http, tokenSeconds);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                uc.serve(exchange);
            }
        });
        http.start();
        return uc;
    }

    /** The port actually bound. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops serving. */
    public void stop() {
        server.stop(0);
    }

    /** Runs the server: args[0] port (default 18080), args[1] token lifetime in seconds (default 7200). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        long tokenSeconds = args.length > 1 ? Long.parseLong(args[1]) : 7200;
        UserCentreServer uc = start(port, tokenSeconds);
        System.out.println("user centre on http://127.0.0.1:" + uc.port());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean known = QUERY_PATH.equals(path) || BIND_PATH.equals(path);
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod()) || !known) {
                send(exchange, 404, "not found");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject reply;
            try {
                reply = handle(path, body);
            } catch (RequestError e) {
                reply = reply("0", e.errorCode, e.getMessage(), new JSONObject());
            }
            send(exchange, 200, reply.toString());
        } catch (JSONException e) {
            send(exchange, 500, "internal error: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private synchronized JSONObject handle(String path, String body) throws RequestError, JSONException {
        JSONObject request;
        try {
            request = new JSONObject(body);
        } catch (JSONException e) {
            throw new RequestError("1020001", "request body is not a JSON object");
        }
        String sessionId = request.optString("sessionId", "");
        if (sessionId.isEmpty()) {
            throw new RequestError("1020001", "missing sessionId");
        }
        JSONObject sdkParams = request.optJSONObject("sdkParams");
        if (sdkParams == null) {
            sdkParams = new JSONObject();
        }
        String sandbox = sdkParams.optString("issandbox", "0");
        if (QUERY_PATH.equals(path)) {
            return query(sandbox, sessionId);
        }
        return bind(sandbox, sessionId, sdkParams.optString("code", ""));
    }

    private JSONObject query(String sandbox, String sessionId) throws JSONException {
        Binding b = bindings.get(key(sandbox, sessionId));
        boolean bound = b != null;
        JSONObject sdkReturn = new JSONObject();
        sdkReturn.put("openId", bound ? b.openId : "");
        sdkReturn.put("accessToken", bound ? b.accessToken : "");
        sdkReturn.put("tokenType", bound ? b.tokenType : "");
        sdkReturn.put("thirdBind", false);
        sdkReturn.put("walletAddress", bound ? b.walletAddress : "");
        JSONObject data = new JSONObject();
        data.put("expire", bound && System.currentTimeMillis() >= b.expiresAt);
        data.put("blockChainBind", bound);
        data.put("sdkReturn", sdkReturn);
        return reply("1", "0", "ok", data);
    }

    private JSONObject bind(String sandbox, String sessionId, String code) throws RequestError, JSONException {
        if (code.isEmpty()) {
            throw new RequestError("1020002", "missing auth code");
        }
        String walletAddress = code;
        String sessionKey = key(sandbox, sessionId);
        String walletKey = key(sandbox, walletAddress);
        Binding b = bindings.get(sessionKey);
        if (b != null && !b.walletAddress.equals(walletAddress)) {
            throw new RequestError("1020081", "user already bound to another wallet");
        }
        String owner = walletSessions.get(walletKey);
        if (owner != null && !owner.equals(sessionId)) {
            throw new RequestError("1020082", "wallet already bound to another user");
        }
        if (b == null) {
            b = new Binding();
            b.walletAddress = walletAddress;
            b.openId = "gs_" + sha256Hex(walletAddress).substring(0, 16);
            bindings.put(sessionKey, b);
            walletSessions.put(walletKey, sessionId);
        }
        b.accessToken = UUID.randomUUID().toString();
        b.tokenType = "Bearer";
        b.expiresAt = System.currentTimeMillis() + tokenSeconds * 1000;
        JSONObject sdkReturn = new JSONObject();
        sdkReturn.put("openId", b.openId);
        sdkReturn.put("accessToken", b.accessToken);
        sdkReturn.put("tokenType", b.tokenType);
        sdkReturn.put("walletAddress", b.walletAddress);
        JSONObject data = new JSONObject();
        data.put("sdkReturn", sdkReturn);
        return reply("1", "0", "ok", data);
    }

    private static JSONObject reply(String status, String errorCode, String errorDesc, JSONObject data)
            throws JSONException {
        JSONObject reply = new JSONObject();
        reply.put("status", status);
        reply.put("errorCode", errorCode);
        reply.put("errorDesc", errorDesc);
        reply.put("data", data);
        return reply;
    }

    private static String key(String sandbox, String id) {
        return sandbox + "\n" + id;
    }

    private static String sha256Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte d : digest) {
                hex.append(String.format("%02x", d & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String type = code == 200 ? "application/json" : "text/plain";
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
