package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Alibaba OSS bucket that the app's uploads go to. The served OSS client puts an
 * object at endpoint/key for an endpoint host of its own (a custom domain: HOST, which the
 * machine's network hands to this server, see routeHostHere), and the app loads it back from the
 * same address: PUT stores an object under its path, GET serves it, DELETE removes it. Objects
 * live in memory.
 */
class ObjectStore implements HttpHandler {

    static final String BUCKET = "oss";
    /** The bucket's domain; .invalid is never resolved, so only routeHostHere leads anywhere with it. */
    static final String HOST = "oss.standin.invalid";

    /** The endpoint the app's OSS client is handed. */
    static String endpoint() {
        return "http://" + HOST;
    }

    /**
     * Routes the bucket's domain to this server, as a phone's network would reach the bucket:
     * through the JVM's proxy selector, for that host only.
     */
    static void routeHostHere(StandInServer server) {
        ProxySelector direct = ProxySelector.getDefault();
        Proxy here = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return HOST.equals(uri.getHost()) ? Collections.singletonList(here)
                        : direct != null ? direct.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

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
