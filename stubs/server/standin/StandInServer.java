/*
 * The backend stand-in: one small server on 127.0.0.1 (port 443 with TLS, port 80 for plain http) that serves
 * the endpoints the app calls, keeps its data in memory and computes every answer from what it was sent and holds.
 * The test JVM maps the app's host names to 127.0.0.1 (-Djdk.net.hosts.file) and trusts this server's certificate
 * (-Djavax.net.ssl.trustStore); the build makes both. Each area's endpoints live in their own class, registered below.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String host;
        final Pattern path;
        final Handler handler;

        Route(String method, String host, Pattern path, Handler handler) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.handler = handler;
        }
    }

    private static StandInServer instance;

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<Object> endpoints = new ArrayList<>();
    /** Every request received, "METHOD host/path?query", for tests that check what the app sent. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private HttpsServer https;
    private HttpServer http;

    /** Starts the server once per JVM and returns it with its data cleared. */
    public static synchronized StandInServer start() throws Exception {
        if (instance == null) {
            instance = new StandInServer();
            instance.open();
        }
        instance.reset();
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.https.stop(0);
            instance.http.stop(0);
            instance = null;
        }
    }

    /** Clears the data of every area and the request log. */
    public synchronized void reset() {
        routes.clear();
        endpoints.clear();
        log.clear();
        // one line an area
        endpoints.add(new ShareWebEndpoints(this));
        endpoints.add(new StartEndpoints(this));
        endpoints.add(new FeedbackPushEndpoints(this));
        endpoints.add(new FrogEndpoints(this));
        endpoints.add(new CommunityEndpoints(this));
        endpoints.add(new PoetryEndpoints(this));
    }

    /** The registered endpoints object of that class, for areas that read each other's data. */
    @SuppressWarnings("unchecked")
    public <T> T endpoints(Class<T> type) {
        for (Object e : endpoints) {
            if (type.isInstance(e)) {
                return (T) e;
            }
        }
        return null;
    }

    /** host: a host name, or null for any; path: a regex over the path, whose groups reach the handler. */
    public void route(String method, String host, String path, Handler handler) {
        routes.add(new Route(method, host, Pattern.compile(path), handler));
    }

    private void open() throws Exception {
        char[] password = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.jks"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        for (HttpServer server : new HttpServer[] {https, http}) {
            server.createContext("/", this::dispatch);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
        }
    }

    private void dispatch(HttpExchange exchange) {
        Response response;
        try {
            Request request = new Request(exchange);
            log.add(request.method + " " + request.host + request.path
                    + (request.rawQuery == null ? "" : "?" + request.rawQuery));
            response = Response.status(404);
            for (Route route : routes) {
                Matcher m = route.path.matcher(request.path);
                if (route.method.equals(request.method) && (route.host == null || route.host.equals(request.host))
                        && m.matches()) {
                    request.groups = m;
                    response = route.handler.handle(request);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.status(500);
        }
        try {
            exchange.getResponseHeaders().putAll(response.headers);
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }
}
