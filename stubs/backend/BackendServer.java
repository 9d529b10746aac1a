// Stand-in for the app's backend server (https://backend.example/, the endpoints of app.network.ApiService), which
// can't be had here: a small HTTP server on 127.0.0.1 answering the four form POSTs from the data files in
// stubs/backend/data (system property backend.data overrides the directory) and writing recovery mails, one JSON
// line each, to an outbox file (system property backend.outbox, default backend-outbox.txt in java.io.tmpdir).
// Start: java backend.BackendServer [port] (default 8080); point the app at it with -Dbackend.url=<printed URL>.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    // status of an answer whose data changed since the update number the app sent, and of one that did not
    static final int STATUS_UPDATED = 101;
    static final int STATUS_UNCHANGED = 102;

    /**
     * The JDK HTTP server this wrapper owns; stop() shuts it down at once.
     */
    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Binds to loopback only. With port 0 the OS picks a free port, which getBaseUrl then reads
     * back from the bound address. Every path goes to the single FormHandler.
     */
    public static BackendServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new FormHandler());
        server.start();
        return new BackendServer(server);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // A non-numeric first argument throws NumberFormatException before anything is bound.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port).getBaseUrl());
    }

    /**
     * Reads the whole body as a form whatever the HTTP method, then dispatches on the exact path;
     * the query string is not part of getPath and is ignored. Any other path gets a 404.
     */
    static class FormHandler implements HttpHandler {

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/VelneRa/draw_list.php")) {
                send(exchange, 200, "application/json", drawList(form));
            } else if (path.equals("/VelneRa/result_of_a_series.php")) {
                send(exchange, 200, "application/json", results(form));
            } else if (path.equals("/VelneRa/questions.php")) {
                send(exchange, 200, "application/json", questions(form));
            } else if (path.equals("/Email/sent_velnera_by_ssl.php")) {
                sendMail(exchange, form);
            } else {
                send(exchange, 404, "text/plain", "not found: " + path);
            }
        }
    }

    /**
     * The draw list and question version are sent in full whatever the status. Example: draws.json
     * has update_no 7; the app sends "7" and gets 102, while "6" or no update_no gets 101.
     */
    static String drawList(Map<String, String> form) throws IOException {
        JsonObject data = readData("draws.json");
        int updateNo = data.get("update_no").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", statusFor(form, updateNo));
        answer.addProperty("update_no", updateNo);
        answer.addProperty("question_version", data.get("question_version").getAsInt());
        answer.add("draw_list", data.get("draw_list"));
        return answer.toString();
    }

    /**
     * A draw number that is not a key in results.json gives an empty results array. Each prize is
     * copied before the id and draw_no are added. Example: draw "12", third prize (i = 2) gets id
     * 12*100+2+1 = 1203.
     */
    static String results(Map<String, String> form) throws IOException {
        JsonObject data = readData("results.json");
        String drawNo = form.get("draw_no");
        JsonArray results = new JsonArray();
        if (data.has(drawNo)) {
            JsonArray prizes = data.getAsJsonArray(drawNo);
            for (int i = 0; i < prizes.size(); i++) {
                JsonObject prize = prizes.get(i).getAsJsonObject().deepCopy();
                // ids are the database keys of the app's prize table, so they are unique over all draws
                prize.addProperty("id", Integer.parseInt(drawNo) * 100 + i + 1);
                prize.addProperty("draw_no", Integer.parseInt(drawNo));
                results.add(prize);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer.toString();
    }

    /**
     * Uses the same status rule as drawList, but against the update_no of questions.json.
     */
    static String questions(Map<String, String> form) throws IOException {
        JsonObject data = readData("questions.json");
        int updateNo = data.get("update_no").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", statusFor(form, updateNo));
        answer.addProperty("update_no", updateNo);
        answer.add("questions", data.get("questions"));
        return answer.toString();
    }

    /**
     * Both fields must be present and non-empty, otherwise it answers 400 and writes nothing. The
     * outbox is opened in append mode on each call, so each mail adds one line holding every form
     * field, not just these two.
     */
    static void sendMail(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (isEmpty(form.get("email_to")) || isEmpty(form.get("recovery_key"))) {
            send(exchange, 400, "text/plain", "error: email_to and recovery_key are required");
            return;
        }
        File outbox = new File(System.getProperty("backend.outbox",
                new File(System.getProperty("java.io.tmpdir"), "backend-outbox.txt").getPath()));
        Writer writer = new OutputStreamWriter(new FileOutputStream(outbox, true), StandardCharsets.UTF_8);
        writer.write(new Gson().toJson(form) + "\n");
        writer.close();
        send(exchange, 200, "text/plain", "success_avery: recovery key sent to " + form.get("email_to"));
    }

    /**
     * Compares strings, so "07" against 7 counts as updated, and so does a missing update_no.
     */
    static int statusFor(Map<String, String> form, int updateNo) {
        return String.valueOf(updateNo).equals(form.get("update_no")) ? STATUS_UNCHANGED : STATUS_UPDATED;
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The file is read again on every request, so edits to the data take effect without a restart.
     * The default folder is relative to the working directory.
     */
    static JsonObject readData(String name) throws IOException {
        File file = new File(System.getProperty("backend.data", "stubs/backend/data"), name);
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /**
     * Reads to end of stream and decodes the bytes as UTF-8 text.
     */
    static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Pairs without '=' or with an empty name are dropped, a repeated name keeps its last value,
     * and decoding turns '+' into a space. Example: "a=1&b=&=x&c" gives {a=1, b=}, and an empty
     * body gives an empty map.
     */
    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /**
     * The length header is the UTF-8 byte count, not the character count. Closing the body stream
     * completes the exchange.
     */
    static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
