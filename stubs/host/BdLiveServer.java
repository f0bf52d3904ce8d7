/* Stand-in for the BD-Live server (not the vendor's code): serves the files of a folder over HTTP, also as the HTTP proxy
   the player is pointed at (-Dhttp.proxyHost/-Dhttp.proxyPort), so http://bdlive.vendor.example/<path> answers with
   <folder>/<path>, or 404 where there is no such file.
   Usage: host.BdLiveServer port folder */
package host;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class BdLiveServer {
    private BdLiveServer() {
    }

    /** Serves the folder on the port (0: any free port; see getAddress().getPort()) until stop(0). */
    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, exchange.getRequestURI().getPath());
                boolean found = file.isFile();
                System.out.println("BD-Live server: " + exchange.getRequestURI() + (found ? "" : " 404"));
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.sendResponseHeaders(found ? 200 : 404, body.length > 0 ? body.length : -1);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
