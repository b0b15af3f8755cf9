// Stands in for the riddles web API (riddles/php_web_services_new/api.php) that the app posts to:
// a small HTTPS server on this machine answering from the data file riddles.json beside it, with the
// key pair that the build makes in target/stand-in-tls.p12 (the tests' trust store too).
package quotesapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class QuotesApiServer {
    public static final String PATH = "/riddles/php_web_services_new/api.php";
    public static final String DATA = "stubs/quotesapi/riddles.json";
    static final String TLS_KEY = "target/stand-in-tls.p12";
    static final String SIGN_KEY = "YOUR_API_SIGN_KEY";

    private final HttpsServer server;
    private final JsonObject data;

    public QuotesApiServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static QuotesApiServer start() throws IOException {
        return new QuotesApiServer(443, DATA);
    }

    private static SSLContext tls() throws IOException {
        char[] password = "stand-in".toCharArray();
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(TLS_KEY))) {
                store.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new QuotesApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 443, args.length > 1 ? args[1] : DATA);
        System.out.println("Riddles API stand-in on port " + (args.length > 0 ? args[0] : "443") + ", path " + PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String field = formField(body, exchange.getRequestHeaders().getFirst("Content-Type"), "data");
            JsonObject request = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(field), StandardCharsets.UTF_8)).getAsJsonObject();
            answer = answer(request);
        } catch (RuntimeException e) {
            answer = error("Bad request");
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String formField(String body, String contentType, String name) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                return part.substring(split + 4).replaceFirst("\r\n$", "");
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    private String answer(JsonObject request) {
        if (!md5(SIGN_KEY + text(request, "salt")).equals(text(request, "sign"))) {
            return error("Invalid sign");
        }
        JsonArray result = new JsonArray();
        switch (text(request, "method_name")) {
            case "get_app_details":
                result.add(data.getAsJsonObject("app"));
                break;
            case "get_cat_list":
                result = data.getAsJsonArray("categories");
                break;
            case "get_latest":
                result = riddles(r -> true);
                List<JsonElement> latest = result.asList();
                latest.sort((a, b) -> Integer.parseInt(text(b, "id")) - Integer.parseInt(text(a, "id")));
                break;
            case "get_quotes_by_cat":
                result = riddles(r -> text(r, "cat_id").equals(text(request, "cat_id")));
                break;
            case "get_quotes_by_author":
                result = riddles(r -> text(r, "aid").equals(text(request, "author_id")));
                break;
            case "get_quotes_search":
                String query = text(request, "search_text").toLowerCase(Locale.ROOT);
                result = riddles(r -> text(r, "quote").toLowerCase(Locale.ROOT).contains(query));
                break;
            default:
                return error("Unknown method");
        }
        JsonObject answer = new JsonObject();
        answer.add("QUOTES_RPO_APP", result);
        return answer.toString();
    }

    private JsonArray riddles(Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("riddles")) {
            JsonObject riddle = element.getAsJsonObject();
            if (filter.test(riddle)) {
                JsonObject row = riddle.deepCopy();
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    if (text(category, "cat_id").equals(text(riddle, "cat_id"))) {
                        row.add("category_name", category.getAsJsonObject().get("category_name"));
                    }
                }
                result.add(row);
            }
        }
        return result;
    }

    private static String text(JsonElement object, String name) {
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("success", "0");
        error.addProperty("msg", message);
        JsonArray array = new JsonArray();
        array.add(error);
        return array.toString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
