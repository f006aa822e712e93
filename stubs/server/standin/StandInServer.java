/*
 * Stand-in for the outside servers: the speed-test list, download and upload servers, and the
 * realtime database's REST reads, all on one local HTTP server. JDK only.
 * Run: java stubs/server/standin/StandInServer.java [port] [dataDir]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private static final Pattern RANDOM = Pattern.compile("/speedtest/random(\\d+)x(\\d+)\\.jpg");
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final File dataDir;

    private StandInServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, dataDir);
        System.out.println("StandInServer on http://localhost:" + port + "/ serving " + dataDir);
    }

    public static StandInServer start(int port, File dataDir) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer standIn = new StandInServer(http, dataDir);
            http.createContext("/", standIn::handle);
            http.setExecutor(standIn.pool);
            http.start();
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher random = RANDOM.matcher(path);
        byte[] body;
        if (path.equals("/speedtest/upload.php")) {
            long size = 0;
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    size += n;
                }
            }
            body = ("size=" + size).getBytes(StandardCharsets.UTF_8);
        } else if (random.matches()) {
            // The body is width times height random bytes, not a JPEG image as a real speed-test
            // server sends.
            body = new byte[Integer.parseInt(random.group(1)) * Integer.parseInt(random.group(2))];
            new Random().nextBytes(body);
        } else if (path.equals("/speedtest-config.php") || path.equals("/speedtest-servers-static.php")) {
            body = Files.readAllBytes(new File(dataDir, path.substring(1)).toPath());
        } else if (path.endsWith(".json")) {
            File file = new File(dataDir, path.substring(1));
            body = file.isFile() ? Files.readAllBytes(file.toPath()) : "null".getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
