/*
 * Serves files over HTTP from a loopback-only socket. start opens the socket and runs an accept
 * loop on a cached thread pool. Each accepted connection is handled on another pool thread: it
 * reads the request line, skips the headers, and answers 405, 404 or 200. The request path is
 * looked up under each added root directory in the order they were added, and the first regular
 * file found wins. Every response closes the connection. stop closes the socket, which ends the
 * accept loop, and interrupts the pool.
 */
package com.jalvazo.start.localhttp;

import com.thinkdit.lib.util.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本机（127.0.0.1）上的静态文件 HTTP 服务：只响应 GET/HEAD，从已加入的根目录中依次查找请求的文件。
 * 用来给 WebView 里的 H5 游戏提供已下载解压的资源。
 */
public class AndroidWebServer {
    private static final String TAG = "AndroidWebServer";

    private final int mPort;
    /**
     * Searched in the order added. Roots are read by handler threads while requests are served.
     */
    private final List<File> mRootDirs = new ArrayList<>();
    private ServerSocket mServerSocket;
    private ExecutorService mExecutor;

    public AndroidWebServer(int port) {
        mPort = port;
    }

    public void addRootDir(File dir) {
        mRootDirs.add(dir);
    }

    public void start() throws IOException {
        // The backlog is 50 pending connections, and the socket is bound only to loopback, so only
        // this device can connect.
        mServerSocket = new ServerSocket(mPort, 50, InetAddress.getByName("127.0.0.1"));
        mExecutor = Executors.newCachedThreadPool();
        final ServerSocket serverSocket = mServerSocket;
        mExecutor.execute(() -> {
            // Once stop closes the socket, accept throws and isClosed ends the loop.
            while (!serverSocket.isClosed()) {
                try {
                    final Socket socket = serverSocket.accept();
                    mExecutor.execute(() -> handle(socket));
                } catch (IOException e) {
                    // 关闭时 accept 抛出
                }
            }
        });
    }

    public void stop() {
        try {
            if (mServerSocket != null) {
                mServerSocket.close();
            }
        } catch (IOException e) {
            L.e(TAG, e);
        }
        if (mExecutor != null) {
            // Interrupts handlers still running. A later start makes a new pool.
            mExecutor.shutdownNow();
        }
        mServerSocket = null;
    }

    /**
     * False before start and after stop, because stop clears the field.
     */
    public boolean wasStarted() {
        return mServerSocket != null && !mServerSocket.isClosed();
    }

    private void handle(Socket socket) {
        // Try-with-resources closes the connection after each response, which matches the
        // Connection: close header.
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            String line;
            // Reads up to the blank line that ends the headers. Header values are not used.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // 跳过请求头
            }
            OutputStream out = s.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            // A missing or malformed request line, or any method other than GET or HEAD, gets 405.
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                writeHeader(out, "405 Method Not Allowed", "text/plain", 0);
                return;
            }
            File file = findFile(parts[1]);
            if (file == null) {
                writeHeader(out, "404 Not Found", "text/plain", 0);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            // HEAD gets the same headers and Content-Length as GET but no body. Unknown extensions
            // are sent as application/octet-stream.
            writeHeader(out, "200 OK", type == null ? "application/octet-stream" : type, file.length());
            if ("GET".equals(parts[0])) {
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            L.e(TAG, e);
        }
    }

    /**
     * Drops the query string, URL-decodes the path (a '+' becomes a space), and maps a path ending
     * in '/' to its index.html. Example: "/game/a%20b.png?v=1" looks for "game/a b.png" under each
     * root.
     */
    private File findFile(String uri) throws IOException {
        String path = uri;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        path = URLDecoder.decode(path, "UTF-8");
        if (path.endsWith("/")) {
            path += "index.html";
        }
        for (File root : mRootDirs) {
            File file = new File(root, path);
            // 不允许访问根目录之外的文件
            if (file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator) && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static void writeHeader(OutputStream out, String status, String contentType, long length) throws IOException {
        String header = "HTTP/1.1 " + status + "\r\nContent-Type: " + contentType + "\r\nContent-Length: " + length
                + "\r\nAccess-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n";
        out.write(header.getBytes(StandardCharsets.US_ASCII));
    }
}
