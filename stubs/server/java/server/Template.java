package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's server: fills a response template. A string that is exactly
 * one placeholder ("$item") takes the value with its JSON type; placeholders inside a longer
 * string ("共$count条") are put in as text. Unknown placeholders stay as written.
 */
final class Template {
    static final Pattern PLACEHOLDER =
            Pattern.compile("\\$(?:(?:date|now|time|month)[+-][\\w.]+|[A-Za-z_]\\w*(?:[.:]\\w+)*)");
    private static final Pattern OFFSET = Pattern.compile("(date|now|time|month)([+-])(.+)");
    /** The clock placeholders a seed text may hold, with a number of days (months for "month") as offset. */
    private static final Pattern DATED = Pattern.compile("\\$(date|now|time|month)(?:([+-])(\\d+))?(?!\\w)");
    private static final Set<String> ROOTS = Set.of("list", "item", "count", "size", "page", "key",
            "param", "account", "join", "token", "base", "counts", "lookup");

    private final Engine engine;
    /** The values placeholders read: list, item, count, size, page, key, param, account, join, token, base, counts, lookup. */
    final JsonObject ctx = new JsonObject();

    Template(Engine engine, Map<String, String> params) {
        this.engine = engine;
        JsonObject p = new JsonObject();
        params.forEach(p::addProperty);
        ctx.add("param", p);
        ctx.addProperty("base", engine.base);
    }

    JsonElement render(JsonElement t) {
        if (t == null || t.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (t.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                JsonElement v = render(e.getValue());
                if (!v.isJsonNull()) {
                    out.add(e.getKey(), v);
                }
            }
            return out;
        }
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                out.add(render(e));
            }
            return out;
        }
        if (!t.getAsJsonPrimitive().isString()) {
            return t;
        }
        String s = t.getAsString();
        if (PLACEHOLDER.matcher(s).matches()) {
            JsonElement v = resolve(s.substring(1));
            return v == null ? t : v;
        }
        return new JsonPrimitive(text(s));
    }

    String text(String s) {
        Matcher m = PLACEHOLDER.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            JsonElement v = resolve(m.group().substring(1));
            String r = v == null ? m.group() : Engine.asText(v);
            m.appendReplacement(sb, Matcher.quoteReplacement(r == null ? "" : r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The value of one placeholder name (without "$"); null when the name is not a placeholder. */
    JsonElement resolve(String name) {
        if (name.startsWith("path:")) {
            JsonElement url = resolve(name.substring(5));
            String text = url == null || url.isJsonNull() ? "" : Engine.asText(url).trim();
            return new JsonPrimitive(text.replaceFirst("^[A-Za-z][\\w+.-]*://[^/?#]*", "").replaceFirst("[?#].*$", ""));
        }
        Matcher off = OFFSET.matcher(name);
        if (off.matches()) {
            JsonElement days = off.group(3).matches("\\d+") ? new JsonPrimitive(off.group(3)) : resolve(off.group(3));
            long d = days == null || days.isJsonNull() ? 0 : Long.parseLong(Engine.asText(days).trim());
            return clock(off.group(1), off.group(2).equals("-") ? -d : d);
        }
        switch (name) {
            case "now":
            case "date":
            case "time":
            case "month":
                return clock(name, 0);
            case "seq":
                return new JsonPrimitive(engine.nextSeq());
            case "serial":
                return new JsonPrimitive(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + engine.nextSeq());
            case "nonce":
                return new JsonPrimitive(UUID.randomUUID().toString().replace("-", ""));
            default:
        }
        if (name.startsWith("split:")) {
            JsonElement whole = resolve(name.substring(6));
            String text = whole == null || whole.isJsonNull() ? "" : Engine.asText(whole).trim();
            JsonArray parts = new JsonArray();
            for (String part : text.isEmpty() ? new String[0] : text.split("\\s*,\\s*")) {
                parts.add(part);
            }
            return parts;
        }
        String[] path;
        JsonElement v;
        if (name.startsWith("all:") || name.startsWith("first:")) {
            path = name.substring(name.indexOf(':') + 1).split("\\.");
            List<JsonObject> items = engine.items(path[0]);
            if (name.startsWith("all:")) {
                JsonArray a = new JsonArray();
                items.forEach(i -> a.add(i.deepCopy()));
                v = a;
            } else {
                v = items.isEmpty() ? null : items.get(0);
            }
        } else {
            path = name.split("\\.");
            if (!ROOTS.contains(path[0])) {
                return null;
            }
            v = ctx.get(path[0]);
        }
        for (int i = 1; i < path.length && v != null; i++) {
            v = v.isJsonObject() ? v.getAsJsonObject().get(path[i]) : null;
        }
        return v == null ? JsonNull.INSTANCE : v.deepCopy();
    }

    /** Now shifted by the offset: days, or months for "month" (which gives "yyyy-MM"). */
    private static JsonElement clock(String kind, long offset) {
        Calendar c = Calendar.getInstance();
        c.add(kind.equals("month") ? Calendar.MONTH : Calendar.DATE, (int) offset);
        Date d = c.getTime();
        if (kind.equals("time")) {
            return new JsonPrimitive(d.getTime() / 1000);
        }
        return new JsonPrimitive(new SimpleDateFormat(kind.equals("now") ? "yyyy-MM-dd HH:mm:ss" : kind.equals("month") ? "yyyy-MM" : "yyyy-MM-dd").format(d));
    }

    /** A seed text with its clock placeholders ("$now-3", "$date", "$month-1-10 09:00:00") set to their values now. */
    static String dated(String s) {
        Matcher m = DATED.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            long d = m.group(3) == null ? 0 : Long.parseLong(m.group(3));
            m.appendReplacement(sb, Matcher.quoteReplacement(Engine.asText(clock(m.group(1), "-".equals(m.group(2)) ? -d : d))));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Names of the params a template reads through "$param.name". */
    static Set<String> paramsUsed(JsonElement t) {
        Set<String> out = new HashSet<>();
        Matcher m = PLACEHOLDER.matcher(t.toString());
        while (m.find()) {
            if (m.group().startsWith("$param.")) {
                out.add(m.group().substring(7).split("\\.")[0]);
            }
        }
        return out;
    }
}
