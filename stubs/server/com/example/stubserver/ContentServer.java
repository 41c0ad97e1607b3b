// Stand-in for the app's content, picture and analytics back ends, because those servers cannot be
// had here. Clients reach it as an HTTP proxy (http.proxyHost/http.proxyPort), so it routes by the
// request's host and path. Answers are computed from the JSON files in stubs/data, read at start;
// pictures are the PNG files in stubs/data/images.
package com.example.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * From a test: {@code server = new ContentServer().start(); server.installAsProxy();} ... {@code server.events()}
 * ... {@code server.stop();} (stop also clears the proxy properties it set).
 * Alone: {@code java com.example.stubserver.ContentServer 8080 [dataDir]}.
 */
public final class ContentServer {

    private static final List<String> LANGUAGES = Arrays.asList("en", "fr", "es");
    private static final Pattern STATIC = Pattern.compile("/data/([^/]+)/([^/]+\\.json)");
    private static final Pattern POPULAR = Pattern.compile("/popular/([^/]+)/(populartexts/intention"
            + "|popularimages/intention|matchingtexts/image|matchingimages/prototypeids)/(.+)");
    private static final Pattern CORE = Pattern.compile("/([^/]+)/(intentions|experiment/current|recipienttypes"
            + "|quiz/intentions|quiz/intention/([^/]+)/texts|intention/([^/]+)/texts|text/prototypes/([^/]+)/realizations)");

    private final File dataDir;
    private final Map<String, JsonObject> data = new HashMap<>();
    private final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private volatile String[] refused = new String[0];
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService executor;

    /** Data from the system property stubserver.data, else stubs/data under the working directory. */
    public ContentServer() {
        this(new File(System.getProperty("stubserver.data", "stubs/data")));
    }

    public ContentServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 and a free port. */
    public ContentServer start() throws IOException {
        return start(0);
    }

    public ContentServer start(int port) throws IOException {
        for (String name : new String[] {"intentions", "texts", "recipients", "experiment", "quiz", "popularimages", "pictures", "static"}) {
            try (Reader in = new InputStreamReader(new FileInputStream(new File(dataDir, name + ".json")), StandardCharsets.UTF_8)) {
                data.put(name, new JsonParser().parse(in).getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "content-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Points the JVM's plain-http proxy (http.proxyHost/http.proxyPort) at this server. */
    public void installAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** Analytics events in arrival order: the query parameters of a GET, or the keys of each batch element. */
    public List<Map<String, String>> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Every request seen, as "METHOD http://host/path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Requests whose "METHOD url" contains one of these parts are answered 503, as a failing server would; none clears it. */
    public void refuse(String... urlParts) {
        refused = urlParts.clone();
    }

    public static void main(String[] args) throws IOException {
        ContentServer contentServer = args.length > 1 ? new ContentServer(new File(args[1])) : new ContentServer();
        contentServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ContentServer proxy listening on 127.0.0.1:" + contentServer.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = uri.getPath();
            String get = exchange.getRequestMethod().equals("GET") ? path : null;
            String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
            String request = exchange.getRequestMethod() + " http://" + host + uri.getRawPath() + (query.isEmpty() ? "" : "?" + query);
            requests.add(request);
            for (String part : refused) {
                if (request.contains(part)) {
                    send(exchange, 503, "text/plain", "Unavailable".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (host.equals("cdn.example") || host.equals("images.example")) {
                File file = new File(new File(dataDir, "images"), path.substring(1));
                if (get != null && !path.contains("..") && file.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                    return;
                }
            } else if (host.equals("analytics.example") && "/userevent".equals(get)) {
                Map<String, String> event = new LinkedHashMap<>();
                for (String pair : query.isEmpty() ? new String[0] : query.split("&")) {
                    String[] parts = pair.split("=", 2);
                    event.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length < 2 ? "" : URLDecoder.decode(parts[1], "UTF-8"));
                }
                events.add(event);
                sendJson(exchange, new JsonObject());
                return;
            } else if (host.equals("analytics.example") && path.equals("/userevent/batch") && get == null) {
                JsonElement batch = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                JsonArray elements = batch.isJsonArray() ? batch.getAsJsonArray() : new JsonArray();
                if (batch.isJsonObject()) {
                    elements.add(batch);
                }
                for (JsonElement element : elements) {
                    Map<String, String> event = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                        JsonElement value = entry.getValue();
                        if (!value.isJsonNull()) {
                            event.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                        }
                    }
                    events.add(event);
                }
                sendJson(exchange, new JsonObject());
                return;
            } else if (get != null) {
                JsonElement answer = answer(host, path, language(exchange.getRequestHeaders().getFirst("Accept-Language")));
                if (answer != null) {
                    sendJson(exchange, answer);
                    return;
                }
            }
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer to a content GET, or null for 404. */
    private JsonElement answer(String host, String path, String lang) {
        Matcher m;
        String pictures = "/container/files/";
        if (host.equals("static-apis.example") && (m = STATIC.matcher(path)).matches()) {
            return serves("static", m.group(1)) ? data.get("static").get(m.group(2)) : null;
        } else if (host.equals("static.quotes.example") && path.startsWith(pictures + "default/")) {
            return data.get("pictures").getAsJsonObject("Default").get(path.substring((pictures + "default/").length()));
        } else if (host.equals("static.quotes.example") && path.startsWith(pictures + "path/")) {
            return data.get("pictures").getAsJsonObject("Paths").get(path.substring((pictures + "path/").length()));
        } else if (!host.equals("api.quotes.example")) {
            return null;
        } else if ((m = POPULAR.matcher(path)).matches()) {
            return serves("popularimages", m.group(1)) ? popular(m.group(2), m.group(3), lang) : null;
        } else if (!(m = CORE.matcher(path)).matches()) {
            return null;
        }
        String area = m.group(1);
        String what = m.group(2);
        if (what.equals("intentions") || what.equals("recipienttypes")) {
            String file = what.equals("intentions") ? "intentions" : "recipients";
            return serves(file, area) ? copies(where(file, null, null), lang) : null;
        } else if (what.equals("experiment/current")) {
            if (!serves("experiment", area)) {
                return null;
            }
            JsonArray variations = data.get("experiment").getAsJsonArray("Variations");
            JsonObject experiment = new JsonObject();
            experiment.add("ExperimentId", data.get("experiment").get("ExperimentId"));
            experiment.add("VariationId", variations.get(random.nextInt(variations.size())));
            experiment.addProperty("Area", area);
            return experiment;
        } else if (what.startsWith("quiz/")) {
            if (!serves("quiz", area)) {
                return null;
            }
            JsonObject questions = data.get("quiz").getAsJsonObject("Questions");
            JsonArray result = new JsonArray();
            if (what.equals("quiz/intentions")) {
                for (JsonObject intention : where("intentions", null, null)) {
                    if (questions.has(string(intention, "IntentionId"))) {
                        result.add(copy(intention, lang));
                    }
                }
            } else if (questions.has(m.group(3))) {
                for (JsonElement question : questions.getAsJsonArray(m.group(3))) {
                    for (JsonObject text : where("texts", "TextId", string(question, "TextId"))) {
                        JsonObject content = new JsonObject();
                        content.add("Text", copy(text, lang, "IntentionId"));
                        content.getAsJsonObject("Text").add("ImageUrl", question.getAsJsonObject().get("ImageUrl"));
                        content.add("ImageUrl", new JsonObject());
                        content.getAsJsonObject("ImageUrl").add("Url", question.getAsJsonObject().get("ImageUrl"));
                        result.add(content);
                    }
                }
            }
            return result;
        } else if (!serves("texts", area)) {
            return null;
        } else if (what.startsWith("intention/")) {
            return copies(where("texts", "IntentionId", m.group(4)), lang, "IntentionId");
        }
        List<JsonObject> texts = new ArrayList<>();
        for (String prototypeId : m.group(5).split(",")) {
            texts.addAll(where("texts", "PrototypeId", prototypeId.trim()));
        }
        return copies(texts, lang, "IntentionId");
    }

    /** Popular and matching lists: one group [{"IntentionId":..,"Texts"|"Images":[..]}] ranked by counts, or []. */
    private JsonArray popular(String kind, String key, String lang) {
        String intentionId = key;
        List<JsonObject> texts = new ArrayList<>();
        List<JsonObject> images = new ArrayList<>();
        if (kind.startsWith("populartexts")) {
            texts = where("texts", "IntentionId", key);
        } else if (kind.startsWith("popularimages")) {
            images = where("popularimages", "IntentionId", key);
        } else if (kind.startsWith("matchingtexts")) {
            String name = key.substring(key.lastIndexOf('/') + 1);
            for (JsonObject image : where("popularimages", null, null)) {
                if (string(image, "ImageLink").endsWith("/" + (name.endsWith(".png") ? name : name + ".png"))) {
                    intentionId = string(image, "IntentionId");
                    for (String prototypeId : string(image, "PrototypeIds").split(",")) {
                        texts.addAll(where("texts", "PrototypeId", prototypeId));
                    }
                }
            }
        } else {
            List<String> wanted = Arrays.asList(key.split(","));
            for (JsonObject image : where("popularimages", null, null)) {
                if (!Collections.disjoint(wanted, Arrays.asList(string(image, "PrototypeIds").split(",")))) {
                    images.add(image);
                }
            }
            List<JsonObject> prototypeTexts = where("texts", "PrototypeId", wanted.get(0));
            intentionId = prototypeTexts.isEmpty() ? null : string(prototypeTexts.get(0), "IntentionId");
        }
        JsonArray result = new JsonArray();
        if (!texts.isEmpty() || !images.isEmpty()) {
            JsonObject group = new JsonObject();
            group.addProperty("IntentionId", intentionId);
            if (kind.contains("texts")) {
                sortByCounts(texts, "NbSharesForIntention", "NbDisplaysForIntention");
                group.add("Texts", copies(texts, lang, "IntentionId"));
            } else {
                sortByCounts(images, "NbShares", "NbDisplays");
                group.add("Images", copies(images, lang, "IntentionId", "PrototypeIds"));
            }
            result.add(group);
        }
        return result;
    }

    /** Whether a data file's "Areas" list holds the area (any case). */
    private boolean serves(String file, String area) {
        for (JsonElement served : data.get(file).getAsJsonArray("Areas")) {
            if (served.getAsString().equalsIgnoreCase(area)) {
                return true;
            }
        }
        return false;
    }

    /** The records of a data file's list (the first list besides "Areas") whose key equals value; all if key is null. */
    private List<JsonObject> where(String file, String key, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (Map.Entry<String, JsonElement> list : data.get(file).entrySet()) {
            if (!list.getKey().equals("Areas") && list.getValue().isJsonArray()) {
                for (JsonElement record : list.getValue().getAsJsonArray()) {
                    if (key == null || value.equals(string(record, key))) {
                        result.add(record.getAsJsonObject());
                    }
                }
                break;
            }
        }
        return result;
    }

    private static void sortByCounts(List<JsonObject> records, String first, String second) {
        records.sort(Comparator.comparingInt((JsonObject r) -> r.get(first).getAsInt())
                .thenComparingInt(r -> r.get(second).getAsInt()).reversed());
    }

    private static String string(JsonElement record, String key) {
        JsonElement value = record.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray copies(List<JsonObject> records, String lang, String... dropped) {
        JsonArray result = new JsonArray();
        for (JsonObject record : records) {
            result.add(copy(record, lang, dropped));
        }
        return result;
    }

    /** A copy without the dropped keys, in which every {"en":..,"fr":..,"es":..} becomes the string for lang (else en). */
    private static JsonObject copy(JsonObject record, String lang, String... dropped) {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : record.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject() && value.getAsJsonObject().has("en")) {
                value = value.getAsJsonObject().has(lang) ? value.getAsJsonObject().get(lang) : value.getAsJsonObject().get("en");
            }
            if (!Arrays.asList(dropped).contains(entry.getKey())) {
                result.add(entry.getKey(), value);
            }
        }
        return result;
    }

    /** "fr-FR" and the like give "fr"; a missing or unknown language gives "en". */
    private static String language(String acceptLanguage) {
        String lang = acceptLanguage == null || acceptLanguage.trim().length() < 2 ? "" : acceptLanguage.trim().substring(0, 2).toLowerCase();
        return LANGUAGES.contains(lang) ? lang : "en";
    }

    /** Texts and labels depend on Accept-Language, so caches (the app's OkHttp cache) must key on it too. */
    private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        exchange.getResponseHeaders().set("Vary", "Accept-Language");
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
