// Stand-in for the app's backend server (BuildConfig.API_BASE_URL), which can't be had here: a
// small HTTP server on the JDK's built-in com.sun.net.httpserver that the launcher and the tests
// start on 127.0.0.1. It does the work of each endpoint the app calls: /v1/draft analyses meal
// text against a small nutrition table of its own, /v1/auth/google issues session tokens, logout
// and account deletion invalidate them, /v1/health reports the server's state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FOODS holds mixed Integer and Double literals, so every numeric cell is read as Number and
 * widened with doubleValue.
 */
public final class BackendStandIn {
    /** Per unit of the food: unit, kcal, protein g, carbs g, fat g; grams of one unit (0 = none). */
    private static final Object[][] FOODS = {
        {"egg", "pc", 72, 6.3, 0.4, 4.8, 50},
        {"toast", "slice", 80, 3.0, 14.0, 1.0, 30},
        {"bread", "slice", 80, 3.0, 14.0, 1.0, 30},
        {"banana", "pc", 105, 1.3, 27.0, 0.4, 118},
        {"apple", "pc", 95, 0.5, 25.0, 0.3, 182},
        {"rice", "cup", 205, 4.3, 45.0, 0.4, 158},
        {"oatmeal", "cup", 166, 5.9, 28.0, 3.6, 234},
        {"milk", "ml", 0.6, 0.034, 0.05, 0.033, 1},
        {"coffee", "cup", 2, 0.3, 0.0, 0.0, 240},
        {"chicken", "g", 1.65, 0.31, 0.0, 0.036, 1},
        {"salad", "serving", 35, 2.0, 6.0, 0.5, 150},
        {"yogurt", "cup", 150, 8.5, 17.0, 8.0, 245},
        {"cheese", "slice", 113, 7.0, 0.4, 9.3, 28},
        {"butter", "tbsp", 102, 0.1, 0.0, 11.5, 14},
        {"pasta", "cup", 220, 8.1, 43.0, 1.3, 140},
        {"cookie", "pc", 78, 1.0, 10.0, 4.0, 16},
        {"carrot", "pc", 25, 0.6, 6.0, 0.1, 61},
        {"orange", "pc", 62, 1.2, 15.4, 0.2, 131},
    };
    /**
     * Each word's index in this array is its value, so "three" counts as 3; only zero to ten are
     * understood.
     */
    private static final String[] NUMBER_WORDS =
        {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
    /**
     * A phrase may open with an integer or decimal, "a", "an" or a number word, followed by
     * whitespace; without one the quantity stays 1.
     */
    private static final Pattern QUANTITY = Pattern.compile("^(\\d+(?:\\.\\d+)?|a|an|" + String.join("|", NUMBER_WORDS) + ")\\s+");
    /**
     * A first word in this list is skipped as a unit, never converted: only the quantity scales
     * the table row, in the row's own unit.
     */
    private static final List<String> UNITS = List.of("g", "gram", "grams", "ml", "cup", "cups", "slice", "slices",
        "tbsp", "tsp", "serving", "servings", "bowl", "bowls", "piece", "pieces", "pc", "glass", "glasses");

    private final HttpServer server;
    /**
     * Session token to the subject it was issued for; a token stays valid until logout or account
     * deletion removes it.
     */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /**
     * Photos sent to /v1/draft are written here, under a fresh temporary directory per server.
     */
    private final Path uploads;
    /** A degraded server answers /v1/health with "degraded" and refuses meal analysis with 503. */
    public volatile boolean degraded;

    public BackendStandIn(int port) throws IOException {
        // The upload directory is made before the server starts, so no request can arrive without
        // it.
        uploads = Files.createTempDirectory("backend-uploads");
        // Bound to loopback only; port 0 lets the system pick a free port, which baseUrl then
        // reports. A backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context on "/" receives every path; handle picks the endpoint itself from method and
        // path.
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:8787. */
    public String baseUrl() {
        // Reads the bound port, not the requested one, so this is right even when the constructor
        // was given 0.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops at once without waiting for exchanges still in progress.
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The key joins method and path, e.g. "POST /v1/draft"; the query string is left out, and
        // a known path with another method falls to 404.
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try {
            switch (route) {
                case "POST /v1/draft":
                    draft(exchange);
                    break;
                case "POST /v1/auth/google":
                    // The body must be a JSON object with a string "idToken"; anything else throws
                    // JSONException and is answered 400 by the catch below.
                    JSONObject request = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                    String subject = subjectOf(request.getString("idToken"));
                    // subjectOf gives null for a token not of three dot-separated parts or without
                    // a readable "sub" claim.
                    if (subject == null) {
                        send(exchange, 401, new JSONObject().put("error", "invalid_id_token").put("message", "ID token rejected."));
                        break;
                    }
                    // Each sign-in gets a new random token, so one subject may hold several live
                    // sessions.
                    String token = UUID.randomUUID().toString();
                    sessions.put(token, subject);
                    send(exchange, 200, new JSONObject().put("sub", subject).put("sessionToken", token));
                    break;
                case "POST /v1/auth/logout":
                case "DELETE /v1/account":
                    String bearer = exchange.getRequestHeaders().getFirst("Authorization");
                    // A leading "Bearer " is stripped; a header without it is used whole as the
                    // token.
                    String session = bearer == null ? null : bearer.replaceFirst("^Bearer ", "");
                    // Removing the token both checks and invalidates it, so a second logout with
                    // the same token gets 401.
                    if (session == null || sessions.remove(session) == null) {
                        send(exchange, 401, new JSONObject().put("error", "invalid_session").put("message", "Not signed in."));
                    } else {
                        send(exchange, 200, new JSONObject().put("ok", true));
                    }
                    break;
                case "GET /v1/health":
                    send(exchange, 200, new JSONObject()
                        .put("status", degraded ? "degraded" : "ok")
                        .put("database", "ok")
                        .put("analysis", degraded ? "unavailable" : "ok")
                        .put("sessions", sessions.size()));
                    break;
                default:
                    send(exchange, 404, new JSONObject(Map.of("message", "No route " + route)));
            }
        } catch (JSONException | IllegalArgumentException e) {
            // Covers JSON errors and a request without a multipart boundary, as multipart throws
            // IllegalArgumentException for that.
            send(exchange, 400, new JSONObject(Map.of("message", "Bad request: " + e.getMessage())));
        }
    }

    private void draft(HttpExchange exchange) throws IOException, JSONException {
        String text = null;
        // If "text" is sent more than once, the last part wins.
        for (Part part : multipart(exchange)) {
            if (part.name.equals("text")) {
                text = new String(part.body, StandardCharsets.UTF_8);
            } else if (part.name.equals("image")) {
                // A photo is kept, and analysed from the text sent with it.
                Files.write(uploads.resolve(UUID.randomUUID() + "-" + part.fileName), part.body);
            }
        }
        // Parts are read and photos stored before this check, so a 503 reply still leaves the
        // upload on disk.
        if (degraded) {
            send(exchange, 503, new JSONObject().put("message", "Meal analysis is paused for maintenance."));
            return;
        }
        JSONArray items = new JSONArray();
        int kcal = 0;
        double protein = 0, carbs = 0, fat = 0;
        // Phrases are split at commas, "+", and the whole words "and" and "with": "2 eggs and 1
        // slice toast" gives "2 eggs" and "1 slice toast", 144 plus 80, or 224 kcal.
        for (String phrase : (text == null ? "" : text.toLowerCase(Locale.ROOT)).split("\\s*(?:,|\\+|\\band\\b|\\bwith\\b)\\s*")) {
            JSONObject item = analyse(phrase.trim());
            if (item != null) {
                items.put(item);
                // Totals add the item values already rounded, then are rounded again when sent.
                kcal += item.getInt("kcal");
                protein += item.getDouble("protein_g");
                carbs += item.getDouble("carbs_g");
                fat += item.getDouble("fat_g");
            }
        }
        // Also reached when no text part was sent, since a null text is analysed as "".
        if (items.length() == 0) {
            send(exchange, 422, new JSONObject().put("message", "No food found in \"" + (text == null ? "" : text.trim()) + "\"."));
            return;
        }
        send(exchange, 200, new JSONObject()
            .put("items", items)
            .put("totals", new JSONObject().put("kcal", kcal).put("protein_g", round(protein))
                .put("carbs_g", round(carbs)).put("fat_g", round(fat)))
            .put("source", "stand-in")
            .put("model", "nutrition-table"));
    }

    /** "2 eggs", "1 slice toast", "250 ml milk": quantity, optional unit, then the food. */
    private static JSONObject analyse(String phrase) throws JSONException {
        double quantity = 1;
        Matcher matcher = QUANTITY.matcher(phrase);
        if (matcher.find()) {
            String number = matcher.group(1);
            int word = List.of(NUMBER_WORDS).indexOf(number);
            // Number words map by index and "a" or "an" to 1; otherwise the digits are parsed,
            // e.g. "2.5" gives 2.5.
            quantity = word >= 0 ? word : number.startsWith("a") ? 1 : Double.parseDouble(number);
            phrase = phrase.substring(matcher.end());
        }
        String[] words = phrase.split("\\s+");
        // A unit word is dropped only when another word follows it, and "of" right after a unit is
        // dropped too: "1 cup of rice" leaves "rice".
        int start = words.length > 1 && UNITS.contains(words[0]) ? 1 : 0;
        if (start == 1 && words.length > 2 && words[1].equals("of")) {
            start = 2;
        }
        // Example "250 ml milk": quantity 250, "ml" dropped, food "milk", giving 0.6 × 250 = 150
        // kcal, 8.5 g protein and 250 g.
        String food = String.join(" ", java.util.Arrays.copyOfRange(words, start, words.length));
        for (Object[] row : FOODS) {
            String name = (String) row[0];
            // A name matches exactly, with "s" or "es" added, or as the last word, so "grilled
            // chicken" is chicken; the first matching row in FOODS wins.
            if (food.equals(name) || food.equals(name + "s") || food.equals(name + "es") || food.endsWith(" " + name)) {
                double factor = quantity;
                double grams = ((Number) row[6]).doubleValue() * quantity;
                return new JSONObject()
                    .put("name", name)
                    .put("quantity", quantity)
                    .put("unit", row[1])
                    .put("grams", round(grams))
                    .put("kcal", (int) Math.round(((Number) row[2]).doubleValue() * factor))
                    .put("protein_g", round(((Number) row[3]).doubleValue() * factor))
                    .put("carbs_g", round(((Number) row[4]).doubleValue() * factor))
                    .put("fat_g", round(((Number) row[5]).doubleValue() * factor))
                    .put("confidence", 0.9);
            }
        }
        // A phrase naming no known food gives null, and draft leaves it out.
        return null;
    }

    /** The "sub" claim of an ID token: header.payload.signature, the payload base64url JSON. */
    private static String subjectOf(String idToken) {
        // Only the payload, the middle part, is decoded; the other two parts are not read.
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            // A payload without "sub" gives null, like a malformed one.
            return claims.optString("sub", null);
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    private static final class Part {
        String name = "";
        String fileName = "upload";
        byte[] body;
    }

    private static List<Part> multipart(HttpExchange exchange) throws IOException {
        // String.valueOf turns a missing header into "null", which has no boundary and so ends in
        // the exception below.
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        // The boundary may be quoted and stops at a quote or semicolon.
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) {
            throw new IllegalArgumentException("multipart form expected");
        }
        byte[] body = readAll(exchange.getRequestBody());
        // ISO-8859-1 maps each character to one byte, so the delimiter matches the raw body bytes.
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            // Headers start after the delimiter and the CRLF that ends its line.
            int headersStart = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            // The closing "--boundary--" has no delimiter after it, so the loop ends there.
            if (next < 0) {
                break;
            }
            // A part's headers end at the first blank line after them.
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                part.name = name.group(1);
            }
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                // Characters other than letters, digits, dot, underscore and hyphen become "_", so
                // "my photo.jpg" becomes "my_photo.jpg".
                part.fileName = fileName.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
            }
            // The body runs from after the blank line to before the CRLF that precedes the next
            // delimiter.
            part.body = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    /**
     * Plain byte-by-byte search; -1 when the pattern does not occur at or after from.
     */
    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static double round(double value) {
        // Rounds to one decimal: 8.46 gives 84.6, then 85, then 8.5.
        return Math.round(value * 10) / 10.0;
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The exact byte length is declared before the body is written.
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the response body completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
