package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.backend.Http.Upload;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Http.fail;

/**
 * In-memory state of one stand-in instance, loaded from backend/seed.json. Records are Gson
 * JsonObjects; keys starting with "_" are private (passwords, owners) and never leave the server.
 */
final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject db;
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json missing from the classpath");
            db = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The seed names media files but holds none: each named file is served as a small placeholder picture.
        Matcher m = Pattern.compile("[A-Za-z0-9_./-]+\\.(png|jpe?g|mp4)").matcher(db.toString());
        while (m.find()) {
            Upload u = new Upload();
            u.stored = m.group();
            u.filename = u.stored.substring(u.stored.lastIndexOf('/') + 1);
            u.contentType = m.group(1).equals("mp4") ? "video/mp4" : "image/png";
            u.data = placeholder();
            uploads.put(u.stored, u);
        }
    }

    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3F51B5));
        g.fillRect(0, 0, 8, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- collections -------------------------------------------------------------------------

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) if (test.test(o)) out.add(o);
        return out;
    }

    /** Finds a record whose id, code or uid equals key. */
    JsonObject find(String name, String key) {
        if (key == null || key.isEmpty()) return null;
        for (JsonObject o : all(name)) {
            if (key.equals(str(o, "id")) || key.equalsIgnoreCase(str(o, "code")) || key.equals(str(o, "uid"))) return o;
        }
        return null;
    }

    JsonObject need(String name, String key, String what) {
        JsonObject o = find(name, key);
        if (o == null) throw fail(404, what + " not found.");
        return o;
    }

    /** Next id above every id in the given collections (product-like lists share one id space). */
    int nextId(String... names) {
        int max = 0;
        for (String n : names) for (JsonObject o : all(n)) max = Math.max(max, (int) num(o, "id"));
        return max + 1;
    }

    JsonObject insert(String name, JsonObject o, String... idSpace) {
        o.addProperty("id", nextId(idSpace.length == 0 ? new String[]{name} : idSpace));
        arr(name).add(o);
        return o;
    }

    void remove(String name, JsonObject o) {
        arr(name).remove(o);
    }

    JsonObject setting() {
        return db.getAsJsonObject("settings");
    }

    double setting(String key) {
        return setting().get(key).getAsDouble();
    }

    // ---- users and money ---------------------------------------------------------------------

    JsonObject user(int id) {
        return find("users", String.valueOf(id));
    }

    JsonObject userByLogin(String login) {
        for (JsonObject u : all("users")) {
            if (login.equalsIgnoreCase(str(u, "username")) || login.equalsIgnoreCase(str(u, "email"))
                    || (!str(u, "phone").isEmpty() && login.equals(str(u, "phone")))) return u;
        }
        return null;
    }

    String newToken(JsonObject user) {
        String t = randomHex(20);
        tokens.put(t, (int) num(user, "id"));
        return t;
    }

    void checkPassword(JsonObject user, String password) {
        if (password.isEmpty()) throw fail(422, "The password field is required.");
        if (!password.equals(str(user, "_password"))) throw fail(403, "The password is incorrect.");
    }

    double balance(JsonObject user) {
        return num(user, "account_balance");
    }

    /** Takes amount from the user's balance and records it; 400 when the balance is too low. */
    void debit(JsonObject user, double amount, String type, String method, String content) {
        if (amount > balance(user) + 1e-9) {
            throw fail(400, "Insufficient balance: " + money(balance(user)) + " available, " + money(amount) + " needed.");
        }
        user.addProperty("account_balance", money(balance(user) - amount));
        history(user, type, method, "out", amount, content);
    }

    /** A purchase: paid by mobile money it is only recorded; any other way it comes from the balance. */
    void pay(JsonObject user, double amount, String type, String method, String content) {
        String m = method.toLowerCase();
        if (m.equals("mobile_money") || m.startsWith("mm_") || m.startsWith("mtn") || m.startsWith("airtel")) {
            history(user, type, method, "out", amount, content);
        } else {
            debit(user, amount, type, method, content);
        }
    }

    void credit(JsonObject user, double amount, String type, String method, String content) {
        user.addProperty("account_balance", money(balance(user) + amount));
        history(user, type, method, "in", amount, content);
    }

    void history(JsonObject user, String type, String method, String direction, double amount, String content) {
        JsonObject h = new JsonObject();
        h.addProperty("_user", (int) num(user, "id"));
        h.addProperty("txn_type", type);
        h.addProperty("method", method);
        h.addProperty("direction", direction);
        h.addProperty("amount", money(amount));
        h.addProperty("username", str(user, "username"));
        h.addProperty("content", content);
        h.addProperty("visible", "1");
        h.addProperty("created_at", now());
        insert("account_history", h);
    }

    // ---- uploads -----------------------------------------------------------------------------

    /** Keeps an uploaded file and returns its stored relative path, e.g. "adverts/7_clip.mp4". */
    String keep(Upload u, String folder) {
        String safe = u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = folder + "/" + (uploads.size() + 1) + "_" + safe;
        u.stored = path;
        uploads.put(path, u);
        return path;
    }

    String keepAll(List<Upload> files, String folder) {
        JsonArray a = new JsonArray();
        for (Upload u : files) a.add(keep(u, folder));
        return a.toString();
    }

    // ---- small value helpers ---------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int id(JsonObject o) {
        return (int) num(o, "id");
    }

    static String money(double d) {
        if (Math.abs(d - Math.rint(d)) < 1e-9) return String.valueOf((long) Math.rint(d));
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(DATE);
    }

    static String daysFromNow(long days) {
        return LocalDateTime.now().plusDays(days).format(DATE);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String code(String prefix) {
        return prefix + "-" + randomHex(4).toUpperCase();
    }

    static String slug(String s) {
        return s.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    /** A public copy of a record: private "_" keys dropped, nested objects copied the same way. */
    static JsonObject view(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            JsonElement v = e.getValue();
            out.add(e.getKey(), v.isJsonObject() ? view(v.getAsJsonObject()) : v.deepCopy());
        }
        return out;
    }

    static boolean contains(JsonObject o, String q, String... keys) {
        String needle = q.toLowerCase();
        for (String k : keys) if (str(o, k).toLowerCase().contains(needle)) return true;
        return false;
    }
}
