import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the servers the app talks to, serving one folder on this machine:
 * java stubs/StubServer.java FOLDER PORT
 * - the video site's share pages: for /NAME with NAME.mp4 in the folder, a page whose script holds
 *   a sharePhoto with absolute URLs of NAME.mp4 and NAME.jpg on this server; for any other name, a
 *   page with no sharePhoto;
 * - the folder's files themselves (/NAME.mp4, /NAME.jpg, ...);
 * - the ad-config API: POST api.php with the form field "package" answers the folder's
 *   PACKAGE.json, or 404 when there is none.
 */
public class StubServer {
    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args[0]);
        int port = Integer.parseInt(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
            Path file = folder.resolve(name);
            byte[] body;
            if (name.equals("api.php") && exchange.getRequestMethod().equals("POST")) {
                String packageName = "";
                for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    if (field.startsWith("package=")) {
                        packageName = URLDecoder.decode(field.substring(8), StandardCharsets.UTF_8);
                    }
                }
                file = folder.resolve(packageName + ".json");
                if (!packageName.matches("[\\w.]+") || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                body = Files.readAllBytes(file);
            } else if (!name.isEmpty() && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + name;
                String state = Files.isRegularFile(folder.resolve(name + ".mp4"))
                        ? "{\"sharePhoto\":{\"mp4Url\":\"" + url + ".mp4\",\"cover\":\"" + url + ".jpg\"}}"
                        : "{}";
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                body = ("<html><body><script>window.__INITIAL_STATE__ = " + state
                        + "; window.pageData={}</script></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Serving " + folder.toAbsolutePath() + " on http://localhost:" + port + "/");
    }
}
