// Stand-in for the app's REST backend, which cannot be reached here: a small in-memory HTTP server
// that answers the app's endpoints from seed data (seed.json) and records what the app posts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * In-memory HTTP server that answers the app's REST paths from seed.json and keeps users,
 * favourites, reset tokens and posted records in memory until the process ends. Pool threads take
 * the requests, but every handler runs inside synchronized(this), so this state is never touched
 * by two requests at once.
 */
public final class StubServer {
    /**
     * With HTML escaping off, characters such as < and = are written literally in the JSON
     * replies.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    /**
     * The constructor creates an empty list for each kind, so store and records can look these
     * names up.
     */
    private static final List<String> KINDS = List.of("orders", "donations", "requests", "join_us", "comments");
    /**
     * Routing table keyed by the path without its leading slash. The two keys that end in "/"
     * match by prefix; every other path must match exactly, so "v1/chapters" without the slash is
     * a 404.
     */
    private static final Map<String, String> METHODS = Map.ofEntries(
            Map.entry("v1/login", "POST"),
            Map.entry("v1/user-registration", "POST"),
            Map.entry("v1/forgot-password-request", "POST"),
            Map.entry("v1/forgot-password", "POST"),
            Map.entry("v1/change-class", "POST"),
            Map.entry("v1/classes", "GET"),
            Map.entry("v1/chapters/", "GET"),
            Map.entry("v1/get-all-notes", "GET"),
            Map.entry("v1/get-quizzes", "GET"),
            Map.entry("v1/get-all-writing-category", "GET"),
            Map.entry("v1/get-all-writing", "GET"),
            Map.entry("v1/post-favourite", "POST"),
            Map.entry("v1/get-favourite", "GET"),
            Map.entry("v1/delete-favourite", "GET"),
            Map.entry("v1/get-product-configuration", "GET"),
            Map.entry("v1/get-products", "GET"),
            Map.entry("v1/get-riddles", "GET"),
            Map.entry("v1/post-product-order-confirmation", "POST"),
            Map.entry("v1/donate-us", "POST"),
            Map.entry("v1/request-us", "POST"),
            Map.entry("v1/join-us", "POST"),
            Map.entry("v1/post-comment", "POST"),
            Map.entry("privacy-policy", "GET"),
            Map.entry("about-us", "GET"),
            Map.entry("news", "GET"),
            Map.entry("contact-us", "GET"),
            Map.entry("files/", "GET"));

    private final HttpServer server;
    /**
     * Four threads handle exchanges concurrently; stop shuts the pool down.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Parsed once; seedList hands out these same objects, so code that changes a seed item changes
     * it for later requests too.
     */
    private final JsonObject seed;
    /**
     * Deep copies of the seed users, so registration, password resets and class changes never
     * alter the seed itself.
     */
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> favourites = new ArrayList<>();
    /**
     * Maps a reset token to the same object held in users, so a password set through the token is
     * the one login checks.
     */
    private final Map<String, JsonObject> resetTokens = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    /**
     * Starts at 1 and is raised past the highest seed user id by the constructor.
     */
    private int nextUserId = 1;
    private int nextFavouriteId = 1;

    /**
     * The socket is bound before the seed is parsed because "{base}" in the seed is replaced with
     * baseUrl(), which needs the bound port; with port 0 that is the port the system picked.
     */
    private StubServer(int port) throws IOException {
        String seedText = readSeed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        seed = JsonParser.parseString(seedText.replace("{base}", baseUrl())).getAsJsonObject();
        for (JsonObject user : seedList("users")) {
            users.add(user.deepCopy());
            // For seed user ids 1 and 5, nextUserId ends at 6; each seed user needs a numeric
            // "id".
            nextUserId = Math.max(nextUserId, user.get("id").getAsInt() + 1);
        }
        for (String kind : KINDS) {
            records.put(kind, new ArrayList<>());
        }
        server.setExecutor(executor);
        // One context catches every path, and route tells them apart.
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * A missing seed resource or a failed bind surfaces as an UncheckedIOException.
     */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Ends in "/", so the route keys can be appended directly, as the tests do with
     * "files/chapter5.mp4".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
        executor.shutdown();
    }

    /**
     * Gives deep copies under the same lock the handlers use; an unknown kind gives an empty list.
     */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject record : records.getOrDefault(kind, List.of())) {
            copy.add(record.deepCopy());
        }
        return copy;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = start(port);
        System.out.println("Stub server on " + stub.baseUrl());
        // Joining its own thread blocks forever and keeps the server process alive.
        Thread.currentThread().join();
    }

    // ---- request handling ----

    private record Reply(int status, String type, byte[] body) {
    }

    /**
     * Carries the HTTP status out of deep inside a handler; handle turns it into a {"msg": ...}
     * reply.
     */
    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /**
     * Every failure becomes a JSON reply: an HttpError keeps its status, and anything else becomes
     * a 500 carrying the exception's toString.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        // A length of 0 here would mean chunked encoding, but no body built in this class is
        // empty; the smallest is "{}".
        exchange.sendResponseHeaders(reply.status(), reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        // Drops the leading "/" so the path matches the table keys.
        String path = exchange.getRequestURI().getPath().substring(1);
        // For "v1/chapters/3" the key is "v1/chapters/" and rest is "3"; for "files/note2.pdf"
        // rest is "note2.pdf". For exact keys rest is "".
        String key = path.startsWith("v1/chapters/") ? "v1/chapters/" : path.startsWith("files/") ? "files/" : path;
        String method = METHODS.get(key);
        if (method == null) {
            throw new HttpError(404, "Not found");
        }
        // The method is checked before the body is read, so a wrong-method request is never
        // parsed.
        if (!method.equals(exchange.getRequestMethod())) {
            throw new HttpError(405, "Method not allowed");
        }
        String rest = path.substring(key.length());
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        // Only POST bodies are parsed, and no GET case reads b.
        JsonObject b = method.equals("POST") ? readBody(exchange) : null;
        // Reading the body stays outside the lock, and only the handling and shared state are
        // serialized.
        synchronized (this) {
            return switch (key) {
                case "v1/login" -> ok(wrap("data", loginData(login(b))));
                // Registration nests its result one level deeper than login:
                // {"data":{"data":{...}}}.
                case "v1/user-registration" -> ok(wrap("data", wrap("data", loginData(register(b)))));
                case "v1/forgot-password-request" -> ok(forgotPasswordRequest(b));
                case "v1/forgot-password" -> ok(forgotPassword(b));
                case "v1/change-class" -> ok(changeClass(b));
                case "v1/classes" -> ok(data("classes", null, null, "id", "name"));
                // The class id from the path is compared as a string, so "3" matches a seed value
                // of 3 but "03" does not.
                case "v1/chapters/" -> ok(data("chapters", "class_id", rest, "id", "name", "video_link"));
                case "v1/get-all-notes" -> ok(data("notes", "chapter_id", param(q, "chapter_id"), "id", "title", "file_path"));
                case "v1/get-quizzes" -> ok(data("quizzes", "class_id", param(q, "class_id"), "title", "options", "correct_ans"));
                case "v1/get-all-writing-category" -> ok(data("writing_categories", "type", param(q, "type"), "id", "name"));
                // The "category" parameter is checked against the category's type, and
                // "sub_category" is the category id.
                case "v1/get-all-writing" -> ok(writings(param(q, "category"), param(q, "sub_category")));
                case "v1/post-favourite" -> ok(postFavourite(b));
                case "v1/get-favourite" -> ok(getFavourites(param(q, "user_id"), param(q, "category_name")));
                case "v1/delete-favourite" -> ok(deleteFavourite(param(q, "favorite_id")));
                case "v1/get-product-configuration" ->
                        ok(wrap("data", wrap("category", pickAll("product_categories", null, null, "id", "name", "image"))));
                case "v1/get-products" -> ok(wrap("data", wrap("data", pickAll("products", "category_id",
                        param(q, "category_id"), "id", "product_name", "size", "price", "description", "image_path"))));
                case "v1/get-riddles" -> ok(data("riddles", null, null, "id", "file_path"));
                case "v1/post-product-order-confirmation" -> ok(orderConfirmation(b));
                case "v1/donate-us" -> ok(store("donations", b, "customer_name", "transaction_id"));
                case "v1/request-us" -> ok(store("requests", b, "name", "request"));
                case "v1/join-us" -> ok(store("join_us", b, "student_name", "contact_number"));
                case "v1/post-comment" -> {
                    // Comments need no fields and get an empty JSON object back.
                    store("comments", b);
                    yield ok(new JsonObject());
                }
                case "files/" -> file(rest);
                // Only the four page paths reach here, since every other key has its own case.
                default -> page(key);
            };
        }
    }

    // ---- endpoints ----

    private JsonObject login(JsonObject b) {
        // The app's user_name field is matched against the stored mobile number; an unknown user
        // and a wrong password give the same 401.
        JsonObject user = find(users, "mobile", str(b, "user_name"));
        if (user == null || !str(user, "password").equals(str(b, "password"))) {
            throw new HttpError(401, "Invalid mobile number or password");
        }
        return user;
    }

    private JsonObject register(JsonObject b) {
        // Blank mobile or password gives 422 and a taken mobile gives 409; missing optional fields
        // are stored as "".
        if (str(b, "mobile").isBlank() || str(b, "password").isBlank()) {
            throw new HttpError(422, "Mobile and password are required");
        }
        if (find(users, "mobile", str(b, "mobile")) != null) {
            throw new HttpError(409, "Mobile number already registered");
        }
        JsonObject user = new JsonObject();
        // The new user takes the current counter value, and the counter is then incremented.
        user.addProperty("id", nextUserId++);
        for (String k : List.of("mobile", "password", "first_name", "last_name", "gender", "email", "institution")) {
            user.addProperty(k, str(b, k));
        }
        // A class_id that is not numeric is stored as 0.
        user.addProperty("class_id", toInt(str(b, "class_id")));
        users.add(user);
        return user;
    }

    private JsonObject forgotPasswordRequest(JsonObject b) {
        JsonObject user = find(users, "mobile", str(b, "mobile"));
        if (user == null) {
            throw new HttpError(404, "Mobile number not registered");
        }
        // Each request issues a new token; earlier tokens stay valid until they are used.
        String token = newToken();
        resetTokens.put(token, user);
        return wrap("tokencode", token);
    }

    private JsonObject forgotPassword(JsonObject b) {
        // Removing the token makes it single-use, so a second reset with it gives 400.
        JsonObject user = resetTokens.remove(str(b, "token"));
        if (user == null) {
            throw new HttpError(400, "Invalid or expired token");
        }
        user.addProperty("password", str(b, "password"));
        return wrap("msg", "Password updated successfully");
    }

    private JsonObject changeClass(JsonObject b) {
        // The user_id is compared as a string, so "1" finds the user whose id is the number 1.
        JsonObject user = find(users, "id", str(b, "user_id"));
        if (user == null) {
            throw new HttpError(404, "User not found");
        }
        user.addProperty("class_id", toInt(str(b, "class_id")));
        return wrap("tokencode", "");
    }

    private JsonObject writings(String type, String categoryId) {
        JsonObject category = find(seedList("writing_categories"), "id", categoryId);
        // Returns an empty list, not an error, when the category is unknown or its type differs
        // from the one asked for.
        if (category == null || !str(category, "type").equals(type)) {
            return wrap("data", new JsonArray());
        }
        return data("writings", "category_id", categoryId, "id", "title", "description");
    }

    private JsonObject postFavourite(JsonObject b) {
        // Only the writing must exist; user_id and category_name are stored as given, and adding
        // the same writing twice creates two favourites.
        JsonObject writing = find(seedList("writings"), "id", str(b, "writing_id"));
        if (writing == null) {
            throw new HttpError(404, "Writing not found");
        }
        JsonObject favourite = new JsonObject();
        favourite.addProperty("id", nextFavouriteId++);
        favourite.addProperty("user_id", str(b, "user_id"));
        favourite.addProperty("category_name", str(b, "category_name"));
        // Copies the seed's id element, so its JSON type is kept.
        favourite.add("writing_id", writing.get("id"));
        favourites.add(favourite);
        JsonObject result = wrap("msg", "Added to favourite");
        result.add("id", favourite.get("id"));
        return result;
    }

    private JsonObject getFavourites(String userId, String categoryName) {
        JsonArray list = new JsonArray();
        for (JsonObject favourite : favourites) {
            // A favourite is listed only when both user_id and category_name match, in the order
            // the favourites were added.
            if (str(favourite, "user_id").equals(userId) && str(favourite, "category_name").equals(categoryName)) {
                JsonObject writing = find(seedList("writings"), "id", str(favourite, "writing_id"));
                JsonObject item = new JsonObject();
                item.add("id", favourite.get("id"));
                item.add("writing", pick(writing, "id", "title", "description"));
                list.add(item);
            }
        }
        return wrap("data", list);
    }

    private JsonObject deleteFavourite(String favouriteId) {
        // Matches the id as a string; when nothing is removed the reply is 404.
        if (!favourites.removeIf(f -> str(f, "id").equals(favouriteId))) {
            throw new HttpError(404, "Favourite not found");
        }
        return wrap("tokencode", "");
    }

    private JsonObject orderConfirmation(JsonObject b) {
        // An unknown product gives 422 before the required fields are checked.
        if (find(seedList("products"), "id", str(b, "product_id")) == null) {
            throw new HttpError(422, "Unknown product");
        }
        return store("orders", b, "transaction_id", "shipping_address");
    }

    /**
     * All required fields are checked before anything is stored, so a rejected post leaves no
     * record; kind must be one of KINDS.
     */
    private JsonObject store(String kind, JsonObject b, String... required) {
        for (String k : required) {
            if (str(b, k).isBlank()) {
                throw new HttpError(422, k + " is required");
            }
        }
        // A deep copy, so the stored record is independent of the parsed body.
        records.get(kind).add(b.deepCopy());
        return wrap("tokencode", "");
    }

    private Reply page(String key) {
        JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(key);
        String title = str(page, "title");
        // The seed's title and text are placed into the HTML as they are.
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n"
                + "<body><h1>" + title + "</h1>\n<p>" + str(page, "text") + "</p></body></html>\n";
        return new Reply(200, HTML, html.getBytes(UTF_8));
    }

    /**
     * Only .png and .pdf names are served, so "chapter5.mp4" gives 404.
     */
    private static Reply file(String name) throws IOException {
        if (name.endsWith(".png")) {
            return new Reply(200, "image/png", png(name));
        }
        if (name.endsWith(".pdf")) {
            return new Reply(200, "application/pdf", pdf(name));
        }
        throw new HttpError(404, "File not found");
    }

    /** A 64x64 PNG in one colour derived from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        // The name's hash keeps its low 24 bits as an RGB colour; for "a", whose hash is 97, every
        // pixel is 0x000061.
        Arrays.fill(pixels, name.hashCode() & 0xFFFFFF);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF showing one line of text; all ASCII, so string offsets are byte offsets. */
    private static byte[] pdf(String name) {
        // Characters outside printable ASCII become "?", and the backslash is escaped before the
        // parentheses so that the backslashes added for "(" and ")" are not doubled.
        String text = ("Stub document " + name).replaceAll("[^\\x20-\\x7E]", "?")
                .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        // Each object's number is its position plus one, and the "N 0 R" references depend on this
        // order.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Records the byte offset of each "N 0 obj" line for the xref table.
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // Each xref line, including the free entry 0, is exactly 20 bytes, which the "%010d 00000
        // n \n" format keeps.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        // Size is 6 for five objects, because it counts the free entry 0.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\n")
                .append("startxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(US_ASCII);
    }

    // ---- helpers ----

    private static String readSeed() throws IOException {
        // Read from the classpath; a missing resource becomes an IOException.
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IOException("Resource /stubserver/seed.json not found");
            }
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    private List<JsonObject> seedList(String name) {
        List<JsonObject> list = new ArrayList<>();
        // Returns the seed's own objects, not copies.
        for (JsonElement e : seed.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** {"data": [...]} with the given keys of the seed items whose field equals value (all items if field is null). */
    private JsonObject data(String name, String field, String value, String... keys) {
        return wrap("data", pickAll(name, field, value, keys));
    }

    private JsonArray pickAll(String name, String field, String value, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonObject item : seedList(name)) {
            // With a field given, matching compares str values; when the query parameter is
            // absent, value is "", and only items whose field is absent, null or "" match.
            if (field == null || str(item, field).equals(value)) {
                list.add(pick(item, keys));
            }
        }
        return list;
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject result = new JsonObject();
        for (String k : keys) {
            // A key missing from the source makes get return null and deepCopy throw, which handle
            // turns into a 500.
            result.add(k, source.get(k).deepCopy());
        }
        return result;
    }

    private static JsonObject find(List<JsonObject> items, String field, String value) {
        for (JsonObject item : items) {
            // The first match in list order wins, and no match gives null.
            if (str(item, field).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private JsonObject loginData(JsonObject user) {
        JsonObject d = new JsonObject();
        d.add("user_id", user.get("id"));
        // first_name and last_name joined by a space; if both are absent, the name is a single
        // space.
        d.addProperty("user_name", str(user, "first_name") + " " + str(user, "last_name"));
        d.addProperty("gender", str(user, "gender"));
        d.add("class_id", user.get("class_id"));
        // A new token on every login; the server keeps no copy of it.
        d.addProperty("token", newToken());
        return d;
    }

    /** The value as a string ("" if absent or null); numbers and strings compare alike. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        // Arrays and objects give their JSON text.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int toInt(String s) {
        try {
            // Empty, non-numeric and out-of-range input all give 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String param(Map<String, String> q, String key) {
        // An absent parameter reads as "".
        return q.getOrDefault(key, "");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        // For "a=1&b&a=2" the map is {a: "2", b: ""}: a part without "=" gets an empty value, and
        // a later duplicate overwrites an earlier one; decoding also turns "+" into a space.
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return q;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        JsonElement parsed;
        try {
            // An empty body parses as JSON null rather than throwing, so it is rejected by the
            // object check below.
            parsed = JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new HttpError(400, "Malformed JSON body");
        }
        if (!parsed.isJsonObject()) {
            throw new HttpError(400, "Body must be a JSON object");
        }
        return parsed.getAsJsonObject();
    }

    private static String newToken() {
        // 32 hex characters, with the dashes removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject wrap(String key, String value) {
        JsonObject o = new JsonObject();
        // Stores value as a JSON string, unlike the JsonElement overload above.
        o.addProperty(key, value);
        return o;
    }

    private static Reply ok(JsonObject body) {
        // Always status 200 with a JSON content type.
        return new Reply(200, JSON, GSON.toJson(body).getBytes(UTF_8));
    }

    private static Reply error(int status, String msg) {
        // Every error body has the shape {"msg": "..."}.
        return new Reply(status, JSON, GSON.toJson(wrap("msg", msg)).getBytes(UTF_8));
    }
}
