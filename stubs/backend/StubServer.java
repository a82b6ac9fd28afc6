// Stand-in for the catalogue's backend: a small HTTP server on 127.0.0.1 that answers the app's
// requests from catalogue.txt beside this file. Lists answer {"count": total, "pages":
// ceil(total / count), "posts": [this page]}; given two keys (encode), movie, show and category
// answers are encoded as the app decodes them. Of a repeated query key the last value wins.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
    /** Item fields, in the order of catalogue.txt. */
    static final int ID = 0, TYPE = 1, QUALITY = 2, CATEGORIES = 3, TITLE = 4;

    private final HttpServer server;
    private final List<String[]> items = new ArrayList<>();
    private final Map<String, List<String>> favorites = new HashMap<>();
    private String firstKey;
    private String secondKey;

    /** Starts the server on the port; 0 picks a free one. */
    public StubServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/backend/catalogue.txt"))) {
            String[] fields = line.split("\\|", -1);
            if (line.startsWith("#")) {
                continue;
            } else if (fields[0].equals("user")) {
                favorites.put(fields[1], fields[2].isEmpty() ? new ArrayList<>() : Arrays.asList(fields[2].split(",")));
            } else {
                items.add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * From now on list answers are encoded with firstKey, then that with secondKey: the app
     * decodes with secondKey (its key_7/key_8), then with firstKey (its key_5/key_6).
     */
    public void encode(String firstKey, String secondKey) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    /** AES/ECB/PKCS5Padding with the key's UTF-8 bytes, as Base64. */
    public static String encrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String body;
        int status = 200;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/movies.php":
                    body = encoded(list(select(TYPE, "movie"), query.get("count"), query.get("page")));
                    break;
                case "/tvshows.php":
                    body = encoded(list(select(TYPE, "tv"), query.get("count"), query.get("page")));
                    break;
                case "/category.php":
                    body = encoded(list(select(CATEGORIES, query.get("id")), query.get("count"), query.get("page")));
                    break;
                case "/favorites.php":
                    body = list(favoritesOf(query.get("user")), query.get("limit"), query.get("page"));
                    break;
                case "/detail.php":
                    body = detail(query.get("id"));
                    break;
                case "/ip2long.php":
                    long number = 0;
                    for (byte part : exchange.getRemoteAddress().getAddress().getAddress()) {
                        number = number * 256 + (part & 0xff);
                    }
                    body = String.valueOf(number);
                    break;
                default:
                    status = 404;
                    body = "not found";
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Items whose field holds the value (categories are a comma list). */
    private List<String[]> select(int field, String value) {
        List<String[]> found = new ArrayList<>();
        for (String[] item : items) {
            if (Arrays.asList(item[field].split(",")).contains(value)) {
                found.add(item);
            }
        }
        return found;
    }

    private List<String[]> favoritesOf(String user) {
        List<String[]> found = new ArrayList<>();
        for (String id : favorites.getOrDefault(user, new ArrayList<>())) {
            found.addAll(select(ID, id));
        }
        return found;
    }

    private String list(List<String[]> found, String count, String page) throws JSONException {
        int size = count == null || count.isEmpty() ? 12 : Integer.parseInt(count);
        int number = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        JSONArray posts = new JSONArray();
        for (int i = (number - 1) * size; i >= 0 && i < Math.min(found.size(), number * size); i++) {
            posts.put(post(found.get(i)));
        }
        return new JSONObject().put("count", found.size()).put("pages", (found.size() + size - 1) / size)
                .put("posts", posts).toString();
    }

    private String detail(String id) throws JSONException {
        JSONArray posts = new JSONArray();
        for (String[] item : select(ID, id)) {
            String link = "http://127.0.0.1:" + port() + "/embed.php?id=" + item[ID] + "&sub=en";
            posts.put(post(item).put("links", "[" + link.replace("/", "\\/") + "]"));
        }
        return new JSONObject().put("count", posts.length()).put("pages", 1).put("posts", posts).toString();
    }

    private JSONObject post(String[] item) throws JSONException {
        String art = "http://127.0.0.1:" + port() + "/art/" + item[ID];
        return new JSONObject().put("postid", item[ID]).put("title", item[TITLE]).put("type", item[TYPE])
                .put("banner", art + "-banner.png").put("poster", art + ".png").put("quality", item[QUALITY]);
    }

    private String encoded(String json) {
        return firstKey == null ? json : encrypt(secondKey, encrypt(firstKey, json));
    }
}
