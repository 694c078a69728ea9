package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
        if (name.startsWith("calc:")) {
            return calc(name.substring(5).split(":"));
        }
        if (name.startsWith("find:") || name.startsWith("findall:")) {
            String[] s = name.substring(name.indexOf(':') + 1).split(":");
            return s.length < 3 ? null : find(s, name.startsWith("findall:"));
        }
        if (name.startsWith("pictures:") || name.startsWith("cover:") || name.startsWith("albums:")) {
            String[] s = name.substring(name.indexOf(':') + 1).split(":");
            boolean albums = name.startsWith("albums:");
            if (s.length < (albums ? 3 : 2)) {
                return null;
            }
            JsonArray pictures = pictures(java.util.Arrays.asList(s).subList(albums ? 1 : 0, s.length - 1), s[s.length - 1]);
            if (albums) {
                return albums(s[0], pictures);
            }
            return !name.startsWith("cover:") ? pictures : pictures.size() == 0 ? JsonNull.INSTANCE : pictures.get(0).getAsJsonObject().get("image");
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

    /**
     * "calc:a:op:b:op:c...": the operands (numbers or placeholder names) worked left to right with
     * add, sub, mul, div, and round (its operand the decimals kept; 2 when not given), as text;
     * null when an operand is no number or a division is by zero.
     */
    private JsonElement calc(String[] s) {
        BigDecimal acc = number(s[0]);
        int decimals = 2;
        for (int i = 1; i + 1 < s.length && acc != null; i += 2) {
            BigDecimal b = number(s[i + 1]);
            if (b == null || s[i].equals("div") && b.signum() == 0) {
                return JsonNull.INSTANCE;
            }
            switch (s[i]) {
                case "add":
                    acc = acc.add(b);
                    break;
                case "sub":
                    acc = acc.subtract(b);
                    break;
                case "mul":
                    acc = acc.multiply(b);
                    break;
                case "div":
                    acc = acc.divide(b, 10, RoundingMode.HALF_UP);
                    break;
                case "round":
                    decimals = b.intValue();
                    break;
                default:
                    return null;
            }
        }
        return acc == null ? JsonNull.INSTANCE : new JsonPrimitive(acc.setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    private BigDecimal number(String operand) {
        String v = operand.matches("-?\\d+(\\.\\d+)?") ? operand : Engine.asText(resolve(operand));
        try {
            return v == null ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * "find:path:key[:field]:ref": the first object the path reaches whose key equals the ref's
     * value (or that field of it); "findall:" does so for each value the ref holds, giving a list.
     */
    private JsonElement find(String[] s, boolean all) {
        List<JsonObject> pool = reach(s[0]);
        String key = s[1];
        String field = s.length > 3 ? s[2] : null;
        String ref = s[s.length - 1];
        List<JsonElement> wanted = new ArrayList<>();
        if (all) {
            wanted.addAll(values(ref));
        } else {
            JsonElement v = resolve(ref);
            wanted.add(v == null || v.isJsonNull() ? new JsonPrimitive("") : v);
        }
        JsonArray out = new JsonArray();
        for (JsonElement w : wanted) {
            String want = w.isJsonObject() ? Engine.str(w.getAsJsonObject(), key) : Engine.asText(w).trim();
            pool.stream().filter(o -> want != null && want.equals(Engine.str(o, key))).findFirst()
                    .map(o -> field == null ? o : o.get(field)).filter(x -> !x.isJsonNull()).ifPresent(x -> out.add(x.deepCopy()));
        }
        return all ? out : out.size() == 0 ? JsonNull.INSTANCE : out.get(0);
    }

    /**
     * The objects a path reaches: "coll.a.b" starts from the collection's items ("item.a", "param.a"
     * ... from that value), then takes each named field in turn; lists are flattened at each step.
     */
    private List<JsonObject> reach(String path) {
        String[] p = path.split("\\.");
        List<JsonElement> at = new ArrayList<>();
        if (!ROOTS.contains(p[0])) {
            at.addAll(engine.items(p[0]));
        } else if (ctx.get(p[0]) != null) {
            at.add(ctx.get(p[0]));
        }
        for (int i = 1; i < p.length; i++) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement x : flat(at)) {
                if (x.isJsonObject() && x.getAsJsonObject().has(p[i])) {
                    next.add(x.getAsJsonObject().get(p[i]));
                }
            }
            at = next;
        }
        List<JsonObject> out = new ArrayList<>();
        flat(at).stream().filter(JsonElement::isJsonObject).forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    /** The elements with each list replaced by its items. */
    private static List<JsonElement> flat(List<JsonElement> from) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : from) {
            if (e.isJsonArray()) {
                e.getAsJsonArray().forEach(out::add);
            } else {
                out.add(e);
            }
        }
        return out;
    }

    /** The values a ref holds: the elements of a JSON array (or of one given as text), else the parts of a comma list. */
    private List<JsonElement> values(String ref) {
        JsonElement v = resolve(ref);
        List<JsonElement> out = new ArrayList<>();
        if (v == null || v.isJsonNull()) {
            return out;
        }
        if (v.isJsonPrimitive() && v.getAsString().trim().startsWith("[")) {
            try {
                v = JsonParser.parseString(v.getAsString());
            } catch (RuntimeException e) {
                // not JSON: a comma list
            }
        }
        if (v.isJsonArray()) {
            v.getAsJsonArray().forEach(out::add);
        } else {
            for (String part : Engine.asText(v).split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(new JsonPrimitive(part.trim()));
                }
            }
        }
        return out;
    }

    /**
     * The pictures whose ids the ref holds (a comma list, or a JSON array of ids or of {id, type}),
     * each found by "id" among the objects the sources reach (the first source holding it wins):
     * {id, type, image}, the type as sent or else the found one's, the image its "image" or else its
     * "url" (an upload's). Ids found nowhere are left out.
     */
    private JsonArray pictures(List<String> sources, String ref) {
        JsonArray out = new JsonArray();
        for (JsonElement v : values(ref)) {
            JsonObject sent = v.isJsonObject() ? v.getAsJsonObject() : null;
            String id = sent != null ? Engine.str(sent, "id") : Engine.asText(v);
            for (String source : sources) {
                JsonObject found = reach(source).stream().filter(o -> id != null && id.equals(Engine.str(o, "id"))).findFirst().orElse(null);
                if (found != null) {
                    JsonObject p = new JsonObject();
                    p.add("id", found.get("id").deepCopy());
                    String type = sent != null && sent.has("type") ? Engine.str(sent, "type") : Engine.str(found, "type");
                    if (type != null) {
                        p.addProperty("type", type);
                    }
                    p.addProperty("image", Engine.str(found, "image", Engine.str(found, "url")));
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * The pictures grouped by type, in the order of the titles collection's items {type, title}
     * (types it lacks follow, titled by the type): {type, title, sum, url: [image], imglist: [{id, image}]}.
     */
    private JsonArray albums(String titles, JsonArray pictures) {
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject t : engine.items(titles)) {
            groups.put(Engine.str(t, "type"), album(Engine.str(t, "type"), Engine.str(t, "title")));
        }
        for (JsonElement e : pictures) {
            JsonObject p = e.getAsJsonObject();
            String type = Engine.str(p, "type", "");
            JsonObject g = groups.computeIfAbsent(type, k -> album(k, k));
            g.addProperty("sum", g.get("sum").getAsInt() + 1);
            g.getAsJsonArray("url").add(p.get("image"));
            JsonObject one = new JsonObject();
            one.add("id", p.get("id"));
            one.add("image", p.get("image"));
            g.getAsJsonArray("imglist").add(one);
        }
        JsonArray out = new JsonArray();
        groups.values().stream().filter(g -> g.get("sum").getAsInt() > 0).forEach(out::add);
        return out;
    }

    private static JsonObject album(String type, String title) {
        JsonObject g = new JsonObject();
        g.addProperty("type", type);
        g.addProperty("title", title);
        g.addProperty("sum", 0);
        g.add("url", new JsonArray());
        g.add("imglist", new JsonArray());
        return g;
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
            // "$param.name", or a "param.name" operand of a longer placeholder ("$calc:param.a:mul:2").
            Matcher p = Pattern.compile("(?:^\\$|:)param\\.(\\w+)").matcher(m.group());
            while (p.find()) {
                out.add(p.group(1));
            }
        }
        return out;
    }
}
