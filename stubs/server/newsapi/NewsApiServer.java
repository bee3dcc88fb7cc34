// Stand-in for the site's news API (the real server can't be had here): serves one data file, and the
// article pictures in the img folder beside it, on 127.0.0.1.
package newsapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class NewsApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject data;
    private final File images;
    private final String baseUrl;

    private NewsApiServer(HttpServer server, JsonObject data, File images) {
        this.server = server;
        this.data = data;
        this.images = images;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static NewsApiServer start(File dataFile) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        NewsApiServer api = new NewsApiServer(http, data, new File(dataFile.getAbsoluteFile().getParentFile(), "img"));
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    public String baseUrl() { return baseUrl; }

    public String baseUrlApi() { return baseUrl + "api"; }

    public void stop() { server.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean get = "GET".equals(ex.getRequestMethod());
            byte[] body;
            String type;
            if (get && path.startsWith("/img/")) {
                File image = new File(images, path.substring("/img/".length()));
                body = images.equals(image.getParentFile()) && image.isFile() ? Files.readAllBytes(image.toPath()) : null;
                type = "image/png";
            } else {
                JsonElement answer = get ? route(path, ex.getRequestURI().getRawQuery()) : null;
                body = answer == null ? null : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String path, String query) {
        if ("/api".equals(path) && query == null) return feed(homeEntities());
        if ("/api/configApp.json".equals(path) && query == null) {
            JsonObject config = data.getAsJsonObject("config");
            JsonObject out = new JsonObject();
            out.add("android_app_version", config.get("android_app_version"));
            out.addProperty("android_required", config.get("android_required").getAsInt());
            return out;
        }
        if (!"/api/".equals(path) || query == null) return null;
        String catId = param(query, "catId");
        String postId = param(query, "postId");
        if (postId != null) {
            for (JsonElement c : categories()) {
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("articles")) {
                    if (postId.equals(a.getAsJsonObject().get("id").getAsString())) {
                        JsonArray one = new JsonArray();
                        one.add(article(a.getAsJsonObject(), c.getAsJsonObject()));
                        return feed(one);
                    }
                }
            }
            return feed(new JsonArray());
        }
        if (catId == null) return null;
        JsonArray entities = new JsonArray();
        for (JsonElement c : categories()) {
            if (catId.equals(c.getAsJsonObject().get("id").getAsString())) addArticles(entities, c.getAsJsonObject());
        }
        return feed(entities);
    }

    private JsonArray homeEntities() {
        JsonArray entities = new JsonArray();
        boolean first = true;
        for (JsonElement c : categories()) {
            JsonObject cat = c.getAsJsonObject();
            JsonObject entity = new JsonObject();
            entity.addProperty("type", "category");
            entity.addProperty("id", cat.get("id").getAsNumber());
            entity.add("name", cat.get("name"));
            entities.add(entity);
            addArticles(entities, cat);
            if (first) {
                JsonObject banner = new JsonObject();
                banner.addProperty("type", "banner");
                banner.addProperty("id", "b1");
                banner.addProperty("name", "1");
                entities.add(banner);
                first = false;
            }
        }
        return entities;
    }

    private void addArticles(JsonArray entities, JsonObject cat) {
        for (JsonElement a : cat.getAsJsonArray("articles")) entities.add(article(a.getAsJsonObject(), cat));
    }

    private JsonObject article(JsonObject a, JsonObject cat) {
        String id = a.get("id").getAsString();
        String image = a.has("image") ? a.get("image").getAsString() : "";
        JsonObject out = new JsonObject();
        out.addProperty("type", "article");
        out.addProperty("id", id);
        if (a.has("title")) out.add("title", a.get("title"));
        out.add("text", a.get("text"));
        out.add("date", a.get("date"));
        out.addProperty("image", image.isEmpty() ? "" : baseUrl + "img/" + image);
        out.addProperty("isMain", a.has("isMain") && a.get("isMain").getAsBoolean());
        out.addProperty("isVideo", a.has("isVideo") && a.get("isVideo").getAsBoolean());
        out.addProperty("link", baseUrl + "?p=" + id);
        out.add("name", cat.get("name"));
        return out;
    }

    private JsonArray categories() { return data.getAsJsonArray("categories"); }

    private static JsonObject feed(JsonArray entities) {
        JsonObject out = new JsonObject();
        out.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        out.add("entities", entities);
        return out;
    }

    private static String param(String rawQuery, String name) {
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) return URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }
}
