/*
 * Stand-in for the app's own servers (the *.example hosts in the code): one local HTTPS server on
 * 127.0.0.1:443. The run maps those hosts to this machine with -Djdk.net.hosts.file=stubs/hosts and
 * trusts the certificate that start() makes with the JDK's keytool. Each endpoint set (an XxxRoutes
 * class) registers the endpoints the app calls with route(); the handlers work over the small data
 * set in stubs/data.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubServer {
    /** One request as the handlers see it. */
    public static final class Request {
        public final String method, host, path, body;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;

        Request(String method, String host, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
            this.method = method; this.host = host; this.path = path; this.query = query; this.headers = headers; this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }
    }

    /** What a handler answers. */
    public static final class Response {
        public final int status; public final String contentType; public final byte[] body;

        public Response(int status, String contentType, byte[] body) { this.status = status; this.contentType = contentType; this.body = body; }

        public static Response json(int status, String json) { return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)); }
        public static Response json(String json) { return json(200, json); }
        public static Response notFound() { return json(404, "{\"error\":\"not found\"}"); }
    }

    public interface Handler { Response handle(Request request) throws Exception; }

    private static final class Route {
        final String host, prefix; final Handler handler;
        Route(String host, String prefix, Handler handler) { this.host = host; this.prefix = prefix; this.handler = handler; }
    }

    private static final List<Route> ROUTES = new CopyOnWriteArrayList<>();
    private static final List<String> CALLS = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    private StubServer() {}

    /** Registers a handler for the requests to host whose path starts with pathPrefix (longest prefix wins). */
    public static void route(String host, String pathPrefix, Handler handler) {
        ROUTES.add(new Route(host, pathPrefix, handler));
    }

    /** "METHOD host/path?query" of each request served so far, oldest first. */
    public static List<String> calls() { return new ArrayList<>(CALLS); }

    /** Reads a file of stubs/data as text. */
    public static String data(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get(root(), "stubs/data", name)), StandardCharsets.UTF_8);
    }

    private static java.nio.channels.FileLock portLock;

    /** Starts the server once per JVM and makes this JVM trust its certificate. */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        File dir = new File(root(), "target/stubs");
        dir.mkdirs();
        File ks = new File(dir, "stub-server.p12");
        char[] pass = "stubpass".toCharArray();
        // Made again when stubs/hosts has changed since, so that it names every host.
        if (ks.lastModified() < new File(root(), "stubs/hosts").lastModified()) {
            ks.delete();
            StringBuilder san = new StringBuilder("SAN=dns:localhost");
            for (String line : Files.readAllLines(Paths.get(root(), "stubs/hosts"))) {
                String[] p = line.trim().split("\\s+");
                if (p.length > 1 && !p[0].startsWith("#")) san.append(",dns:").append(p[1]);
            }
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stub server", "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", ks.getPath(), "-storepass", "stubpass", "-keypass", "stubpass").inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { store.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Clients that build their own TLS setup read the trust store from these properties.
        System.setProperty("javax.net.ssl.trustStore", ks.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext.setDefault(ctx);
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        // Test runs of several checkouts on one machine take turns on the port: the lock lasts until this JVM exits.
        portLock = java.nio.channels.FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "stub-server.lock"),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock();
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stubs.port", 443)), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ctx));
        s.createContext("/", StubServer::serve);
        Routes.registerAll();
        s.start();
        server = s;
    }

    private static void serve(HttpExchange ex) throws java.io.IOException {
        Response r;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            CALLS.add(ex.getRequestMethod() + " " + host + path + (rawQuery == null ? "" : "?" + rawQuery));
            Map<String, String> query = new LinkedHashMap<>();
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // A gzip-encoded body (as Firebase's installations client sends it) is read unpacked.
            ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding")) ? new java.util.zip.GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()).transferTo(body);
            Request req = new Request(ex.getRequestMethod(), host, URLDecoder.decode(path, "UTF-8"), query, ex.getRequestHeaders(), body.toString("UTF-8"));
            Route best = null;
            for (Route route : ROUTES)
                if (route.host.equals(host) && req.path.startsWith(route.prefix) && (best == null || route.prefix.length() > best.prefix.length())) best = route;
            r = best == null ? Response.notFound() : best.handler.handle(req);
        } catch (Exception e) {
            r = Response.json(500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) ex.getResponseBody().write(r.body);
        ex.close();
    }

    private static String root() {
        return System.getProperty("project.root", System.getProperty("user.dir"));
    }
}
