/*
 * Parses each request to the built-in HTTP server, whether query string, URL-encoded form, JSON or
 * multipart body, into one Req holding text fields, uploaded files and the JSON body, and writes
 * JSON answers in status/message, data and single-page list shapes.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Request parsing (query, form, JSON, multipart) and JSON answers for the backend stand-in. */
final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Http() {}

    /** A failure answered with a non-2xx code and the {"message": ...} body the app's ApiError reads. */
    static final class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiException fail(int code, String message) {
        return new ApiException(code, message);
    }

    /** One uploaded file part. */
    static final class Upload {
        String field = "", filename = "", contentType = "", stored = "";
        byte[] data = new byte[0];
    }

    /** A parsed request: path parameters, text fields from any body kind or the query, JSON body, files. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        JsonElement body;
        String token = "";
        JsonObject user;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String p(String name) {
            return params.getOrDefault(name, "");
        }

        /** First non-blank value among the given field names, trimmed, or "". */
        String s(String... names) {
            for (String n : names) {
                String v = fields.get(n);
                if (v != null && !v.isBlank() && !v.equals("null")) return v.trim();
            }
            return "";
        }

        /** A required field: missing or blank answers 422. */
        String need(String name, String... alternatives) {
            String[] all = new String[alternatives.length + 1];
            all[0] = name;
            System.arraycopy(alternatives, 0, all, 1, alternatives.length);
            String v = s(all);
            if (v.isEmpty()) throw fail(422, "The " + name + " field is required.");
            return v;
        }

        /** A required positive amount. */
        double amount(String name) {
            String v = need(name);
            double d;
            try {
                d = Double.parseDouble(v.replace(",", ""));
            } catch (NumberFormatException e) {
                throw fail(422, "The " + name + " must be a number.");
            }
            if (d <= 0 || Double.isNaN(d) || Double.isInfinite(d)) throw fail(422, "The " + name + " must be greater than 0.");
            return d;
        }

        /** Uploaded files whose part name is name or name[i], skipping empty placeholder parts. */
        List<Upload> files(String name) {
            List<Upload> out = new ArrayList<>();
            for (Upload u : files) {
                boolean match = u.field.equals(name) || u.field.startsWith(name + "[");
                if (match && !u.filename.isEmpty() && u.data.length > 0) out.add(u);
            }
            return out;
        }

        JsonArray array(String name) {
            if (body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(name);
                if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            }
            String raw = s(name);
            if (raw.startsWith("[")) {
                try {
                    return JsonParser.parseString(raw).getAsJsonArray();
                } catch (RuntimeException ignored) {
                    // fall through
                }
            }
            return new JsonArray();
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static String decodeForm(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Reads the body of the exchange into req according to its content type, plus the query string. */
    static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE)
                    .matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!m.find()) throw fail(400, "Missing multipart boundary.");
            parseMultipart(bytes, m.group(1), req);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(bytes, StandardCharsets.UTF_8), req.fields);
        } else if (bytes.length > 0) {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    req.body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw fail(400, "Malformed JSON body.");
                }
                if (req.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : req.body.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonNull()) continue;
                        req.fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (text.contains("=")) {
                parseForm(text, req.fields);
            }
        }
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            Map<String, String> query = new LinkedHashMap<>();
            parseForm(q, query);
            query.forEach(req.fields::putIfAbsent);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decodeForm(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decodeForm(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    static void parseMultipart(byte[] data, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start = skipLineBreak(data, start);
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && data[end - 2] == '\r' && data[end - 1] == '\n') end -= 2;
            else if (end >= 1 && data[end - 1] == '\n') end -= 1;
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int bodyStart = headerEnd + 4;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(data, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                bodyStart = headerEnd + 2;
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] body = java.util.Arrays.copyOfRange(data, Math.min(bodyStart, end), end);
                addPart(headers, body, req);
            }
            pos = next;
        }
    }

    private static void addPart(String headers, byte[] body, Req req) {
        String name = null, filename = null, type = "";
        for (String line : headers.split("\r?\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = param(line, "name");
                filename = param(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) return;
        if (filename == null) {
            req.fields.put(name, new String(body, StandardCharsets.UTF_8));
        } else {
            Upload u = new Upload();
            u.field = name;
            u.filename = filename;
            u.contentType = type;
            u.data = body;
            req.files.add(u);
        }
    }

    private static String param(String header, String key) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(header);
        if (m.find()) return m.group(1);
        m = Pattern.compile("(?:^|;)\\s*" + key + "=([^;\\s]*)", Pattern.CASE_INSENSITIVE).matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int skipLineBreak(byte[] d, int i) {
        if (i < d.length && d[i] == '\r') i++;
        if (i < d.length && d[i] == '\n') i++;
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    // ---- answer bodies -------------------------------------------------------------------------

    /** {"status":"success","message":...} plus optional key/value pairs. */
    static JsonObject ok(String message, Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** {"message":"", "data": {k1: v1, ...}} */
    static JsonObject data(Object... kv) {
        JsonObject d = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) d.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return ok("", "data", d);
    }

    /** A one-page Laravel-style page: {"current_page":1,"data":[...],...}. */
    static JsonObject page(List<JsonObject> items) {
        JsonObject p = new JsonObject();
        p.addProperty("current_page", 1);
        p.add("data", GSON.toJsonTree(items));
        p.addProperty("last_page", 1);
        p.addProperty("per_page", Math.max(items.size(), 15));
        p.addProperty("total", items.size());
        return p;
    }
}
