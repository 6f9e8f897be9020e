// Stand-in for the app's own server (it can't be had): a small HTTP server on 127.0.0.1 that
// serves every endpoint of dao.ApiService as JSON {code, msg, data} (answers in ServerState) and
// the update file under download/. Start it with main() or start(port) (0 = a free port), then
// point the app at baseUrl() through the system property api.base.url (dao.ApiConfig).
package cn.weldato.invoiceexperts.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StubServer {
    public static final String DEFAULT_DATA = "stubs/cn/weldato/invoiceexperts/stubserver/seed.json";

    private final HttpServer http;
    private final ServerState state;
    private final Gson gson = new Gson();

    private StubServer(int port, File data) throws IOException {
        try (Reader in = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            state = new ServerState(in);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the port (0 = a free one) with the seed file named by -Dstubserver.data or DEFAULT_DATA. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File(System.getProperty("stubserver.data", DEFAULT_DATA)));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The SMS code last sent to the phone while it is still valid, else null. */
    public String smsCode(String phone) {
        return state.smsCode(phone);
    }

    /** Changes a field of the update the server offers (version_code, file_text, ...). */
    public void setUpdate(String key, String value) {
        state.setUpdate(key, value);
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("download/")) {
                byte[] file = state.download(path.substring("download/".length()));
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            JsonObject req;
            try {
                JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            } catch (JsonSyntaxException e) {
                reply(exchange, new ServerState.Reply(ServerState.BAD_REQUEST, "请求格式错误", null));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            ServerState.Reply reply = state.handle(path, req, host == null ? baseUrl() : "http://" + host + "/");
            if (reply == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                reply(exchange, reply);
            }
        } finally {
            exchange.close();
        }
    }

    private void reply(HttpExchange exchange, ServerState.Reply reply) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", reply.code);
        out.addProperty("msg", reply.msg);
        if (reply.data != null) out.add("data", gson.toJsonTree(reply.data));
        send(exchange, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Arguments: [port] [seed file]; port also from -Dstubserver.port, default 8080. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8080"));
        if (args.length > 1) System.setProperty("stubserver.data", args[1]);
        StubServer server = start(port);
        System.out.println("[stub-server] listening on " + server.baseUrl() + " (app: -Dapi.base.url=" + server.baseUrl() + ")");
    }
}
