/*
 * Stand-in for the app's web service, which can't be had here. It serves, on localhost, what
 * MainActivity asks of it: app/get/ registers a device, banner/track/ counts a banner click,
 * cat/items/ lists a category's items, and img/ serves the images, all from items.txt beside it.
 *
 * Start: java stubs/service/ServiceStub.java [port] [data folder]   (defaults: 8089, stubs/service)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceStub {

    private static final List<Map<String, Object>> items = new ArrayList<>();
    private static final Map<String, Integer> devices = new HashMap<>();
    private static String banner;
    private static int bannerClicks;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/service");
        String images = "http://localhost:" + port + "/img/";
        for (String line : Files.readAllLines(dir.resolve("items.txt"))) {
            String[] f = line.split(" ", 6);
            if (f[0].equals("banner")) {
                banner = "{\"image\":" + quote(images + f[1]) + ",\"url\":" + quote(f[2]) + "}";
            } else if (f[0].equals("item")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Integer.valueOf(f[1]));
                item.put("cat_id", Integer.valueOf(f[2]));
                item.put("title", f[5]);
                item.put("image", images + f[4]);
                item.put("order", Integer.valueOf(f[3]));
                items.add(item);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/app/get/", ex -> answer(ex, register(query(ex))));
        server.createContext("/banner/track/", ex -> {
            bannerClicks++;
            System.out.println("banner clicks: " + bannerClicks);
            answer(ex, register(query(ex)));
        });
        server.createContext("/cat/items/", ex -> answer(ex, catItems(query(ex))));
        server.createContext("/img/", ex -> {
            Path file = dir.resolve("img").resolve(Path.of(ex.getRequestURI().getPath()).getFileName());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            send(ex, body.length > 0 ? 200 : 404, "image/png", body);
        });
        server.start();
        System.out.println("service stand-in on http://localhost:" + port + "/ with " + items.size() + " items");
    }

    private static synchronized String register(Map<String, String> q) {
        String device = q.get("device_id") + "|" + q.get("udid");
        Integer id = devices.get(device);
        if (id == null) {
            id = devices.size() + 1;
            devices.put(device, id);
        }
        return "{\"response\":\"success\",\"device_reg_id\":" + id + ",\"data\":{\"total_items\":\"" + items.size() + "\""
                + (banner == null ? "" : ",\"banner\":" + banner) + "}}";
    }

    @SuppressWarnings("unchecked")
    private static String catItems(Map<String, String> q) {
        int cat = Integer.parseInt(q.get("cat_id"));
        String order = q.getOrDefault("order", "order");
        Comparator<Map<String, Object>> by = Comparator.comparing(item -> (Comparable) item.get(order));
        if ("DESC".equalsIgnoreCase(q.get("sort"))) {
            by = by.reversed();
        }
        StringBuilder data = new StringBuilder();
        items.stream().filter(item -> item.get("cat_id").equals(cat)).sorted(by).forEach(item -> {
            data.append(data.length() == 0 ? "" : ",").append('{');
            item.forEach((k, v) -> data.append(quote(k)).append(':').append(v instanceof String ? quote((String) v) : v).append(','));
            data.setCharAt(data.length() - 1, '}');
        });
        return data.length() == 0 ? error("No items in category " + cat) : "{\"response\":\"success\",\"data\":[" + data + "]}";
    }

    private static void answer(HttpExchange ex, String json) throws IOException {
        if (ex.getRequestHeaders().getFirst("api_email") == null || ex.getRequestHeaders().getFirst("api_password") == null) {
            json = error("Missing api_email or api_password");
        }
        System.out.println(ex.getRequestURI() + " -> " + json);
        send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private static String error(String message) {
        return "{\"response\":\"error\",\"message\":" + quote(message) + "}";
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
