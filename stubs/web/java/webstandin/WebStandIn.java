// Stand-in for the app's three web hosts (promo-server.example, imagehost.example, www.promo-host.example),
// which can't be reached here: a local HTTP server that the JVM's HTTP proxy setting points at.
// It answers GET <host>/<path> with the file stubs/web/data/<host>/<path>; a query string is appended
// to the file name as "_<query>" with characters other than [A-Za-z0-9._-] made '_'
// (CategoryJson.php?adz -> CategoryJson.php_adz). Content type: .png -> image/png, else JSON.
package webstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WebStandIn {
    private static int port;

    public static synchronized int start() {
        if (port != 0) {
            return port;
        }
        final File root = dataFolder();
        final HttpServer[] server = new HttpServer[1];
        final IOException[] failure = new IOException[1];
        // The server's dispatcher thread takes the daemon state of the thread that starts it.
        Thread starter = new Thread(new Runnable() {
            public void run() {
                try {
                    server[0] = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                    server[0].createContext("/", new HttpHandler() {
                        public void handle(HttpExchange exchange) throws IOException {
                            serve(root, exchange);
                        }
                    });
                    server[0].setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, "WebStandIn");
                            t.setDaemon(true);
                            return t;
                        }
                    }));
                    server[0].start();
                } catch (IOException e) {
                    failure[0] = e;
                }
            }
        }, "WebStandIn-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (server[0] == null || failure[0] != null) {
            throw new IllegalStateException("web stand-in did not start", failure[0]);
        }
        port = server[0].getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    private static File dataFolder() {
        // Maven runs tests with the project root as the working directory.
        String prop = System.getProperty("webstandin.data");
        return new File(prop != null ? prop : "stubs/web/data").getAbsoluteFile();
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String name = uri.getPath();
        String query = uri.getRawQuery();
        if (query != null && query.length() > 0) {
            name = name + "_" + query.replaceAll("[^A-Za-z0-9._-]", "_");
        }
        File file = new File(new File(root, host), name);
        byte[] body;
        int status = 200;
        if (host.length() == 0 || name.contains("..") || !file.isFile()) {
            status = 404;
            body = ("not found: " + host + name).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        } else {
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type",
                    name.endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
