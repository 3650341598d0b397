// Stand-in for the update API at api.spigotmc.org: on 127.0.0.1:443 it answers
// /legacy/update.php?resource=ID with the version it was started with.
package stub;

import java.net.InetSocketAddress;

import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class UpdateApi {
    /** Serves with the JVM's javax.net.ssl.keyStore, stubs/keystore.jks. */
    public static HttpsServer start(String resource, String version) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/legacy/update.php", x -> {
            byte[] body = version.getBytes();
            if (("resource=" + resource).equals(x.getRequestURI().getQuery())) {
                x.sendResponseHeaders(200, body.length);
                x.getResponseBody().write(body);
            } else {
                x.sendResponseHeaders(404, -1);
            }
            x.close();
        });
        server.start();
        return server;
    }

    /** Arguments: the resource id and the version to publish for it. */
    public static void main(String[] args) throws Exception {
        start(args[0], args[1]);
    }
}
