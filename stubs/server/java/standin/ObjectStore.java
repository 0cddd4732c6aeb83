package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Alibaba OSS bucket that the app's uploads go to (the served OSS client talks to
 * it path-style, as it does for an IP endpoint): PUT stores an object under its path, GET serves it
 * back, DELETE removes it. Objects live in memory.
 */
class ObjectStore implements HttpHandler {

    static final String BUCKET = "oss";

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        switch (exchange.getRequestMethod()) {
            case "PUT":
                objects.put(key, body);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                types.put(key, type == null ? "application/octet-stream" : type);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                send(exchange, 200, new byte[0]);
                break;
            case "DELETE":
                objects.remove(key);
                types.remove(key);
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                break;
            default:
                byte[] object = objects.get(key);
                if (object == null) {
                    send(exchange, 404, ("<Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>").getBytes());
                } else {
                    exchange.getResponseHeaders().set("Content-Type", types.get(key));
                    send(exchange, 200, object);
                }
        }
    }

    boolean has(String key) {
        return objects.containsKey(key);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
