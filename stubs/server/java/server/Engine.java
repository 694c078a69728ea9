package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Part of the stand-in for the app's server: the route table and the collections, loaded from
 * routes/*.json and seed/*.json, and the actions a route can name (the README beside them tells
 * the format).
 */
final class Engine {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The data template of a route that gives none, by action. */
    private static final JsonObject DEFAULT_DATA = JsonParser.parseString("{\"list\": {\"list\": \"$list\", \"count\": \"$count\"},"
            + " \"count\": {\"count\": \"$count\"}, \"find\": \"$item\", \"add\": \"$item\", \"update\": \"$item\", \"upload\": \"$item\","
            + " \"login_sms\": {\"token\": \"$token\"}, \"login_password\": {\"token\": \"$token\"}, \"userinfo\": \"$account\"}").getAsJsonObject();

    final Path dir;
    final String base;
    final List<JsonObject> routes = new ArrayList<>();
    final Map<String, List<JsonObject>> data = new LinkedHashMap<>();
    final Map<String, StubServer.Upload> files = new LinkedHashMap<>();
    final Accounts accounts = new Accounts(this);
    private long seq;

    Engine(Path dir, String base) {
        this.dir = dir;
        this.base = base;
        load();
    }

    /** (Re)reads every route and seed file and forgets all that was added, uploaded or issued. */
    void load() {
        routes.clear();
        data.clear();
        files.clear();
        accounts.clear();
        seq = 1000;
        for (JsonElement e : read("routes")) {
            (e.isJsonArray() ? e : e.getAsJsonObject().get("routes")).getAsJsonArray().forEach(r -> routes.add(r.getAsJsonObject()));
        }
        for (JsonElement e : read("seed")) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                for (JsonElement i : c.getValue().getAsJsonArray()) {
                    items(c.getKey()).add(based(i).getAsJsonObject());
                    String id = str(i.getAsJsonObject(), "id");
                    seq = id != null && id.matches("\\d{1,15}") ? Math.max(seq, Long.parseLong(id)) : seq;
                }
            }
        }
    }

    /**
     * A copy of a seed value with "$base" in its texts set to this server's address and the clock
     * placeholders ("$now-3", "$date", "$month-1") to their values now.
     */
    private JsonElement based(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), based(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(based(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("$")) {
            return new com.google.gson.JsonPrimitive(Template.dated(e.getAsString().replace("$base", base)));
        }
        return e.deepCopy();
    }

    /** Every *.json file of the folder, parsed, in name order. */
    private List<JsonElement> read(String sub) {
        if (!Files.isDirectory(dir.resolve(sub))) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir.resolve(sub))) {
            return s.filter(p -> p.toString().endsWith(".json")).sorted().map(p -> {
                try {
                    return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    throw new IllegalStateException("stub server: cannot read " + p + ": " + e.getMessage(), e);
                }
            }).collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    List<JsonObject> items(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    long nextSeq() {
        return ++seq;
    }

    static String norm(String path) {
        return path == null ? "" : path.trim().replaceFirst("^/+", "");
    }

    /**
     * The first route with this path and method whose "match" params all equal the request's (an
     * absent param counts as empty); the routes with a "match" are tried before those without (the
     * fallbacks), whichever file holds them.
     */
    private JsonObject match(String method, String path, Map<String, String> params) {
        for (boolean fallback : new boolean[]{false, true}) {
            for (JsonObject r : routes) {
                String m = str(r, "method", "ANY");
                JsonObject when = r.getAsJsonObject("match");
                if ((when == null) == fallback && norm(str(r, "path")).equals(path) && (m.equalsIgnoreCase(method) || m.equalsIgnoreCase("ANY"))
                        && (when == null || when.entrySet().stream().allMatch(e -> asText(e.getValue()).equals(params.getOrDefault(e.getKey(), ""))))) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Answers one request: a JSON envelope or an HTML page; null when no route matches. */
    StubServer.Reply handle(String method, String path, Map<String, String> params, List<StubServer.Upload> uploads) {
        JsonObject r = match(method, path, params);
        if (r == null) {
            return null;
        }
        Template t = new Template(this, params);
        JsonObject account = accounts.byToken(params.get("token"));
        if (account != null) {
            t.ctx.add("account", accounts.profile(account));
        } else if (!r.has("auth") || r.get("auth").getAsBoolean()) {
            return reply(200, envelope(10002, "登录已过期"));
        }
        for (Map.Entry<String, String> req : pairs(r.get("require")).entrySet()) {
            if (params.getOrDefault(req.getKey(), "").trim().isEmpty()) {
                return reply(200, envelope(10004, req.getValue() + "不能为空"));
            }
        }
        if (r.has("html")) {
            return new StubServer.Reply(200, "text/html; charset=utf-8", t.text(str(r, "html")));
        }
        String action = str(r, "action", "template");
        JsonObject error = run(action, r, t, params, uploads);
        if (error != null) {
            return reply(200, error);
        }
        // "refresh": {collection, on, key, join}: the item of that collection whose "key" field
        // (default: "on") equals the answered item's "on" field stores what its joins with "as" give now.
        for (JsonElement e : asArray(r.get("refresh"))) {
            JsonObject f = e.getAsJsonObject();
            JsonObject target = t.ctx.get("item") instanceof JsonObject ? lookup(f, str(t.ctx.getAsJsonObject("item"), str(f, "on"))) : null;
            for (JsonElement j : target == null ? new JsonArray() : asArray(f.get("join"))) {
                target.add(str(j.getAsJsonObject(), "as"), lookupAll(j.getAsJsonObject(), str(target, str(j.getAsJsonObject(), "on")), t));
            }
        }
        if (r.has("lookup")) {
            JsonObject found = new JsonObject();
            for (Map.Entry<String, JsonElement> l : r.getAsJsonObject("lookup").entrySet()) {
                JsonObject spec = l.getValue().getAsJsonObject();
                select(items(str(spec, "collection")), pairs(spec.get("key")), t, true).stream().findFirst()
                        .ifPresent(i -> found.add(l.getKey(), i.deepCopy()));
            }
            t.ctx.add("lookup", found);
        }
        JsonObject out = envelope(r.has("code") ? r.get("code").getAsInt() : 0, str(r, "msg", "操作成功"));
        JsonElement data = t.render(r.has("data") ? r.get("data") : DEFAULT_DATA.get(action));
        if (!data.isJsonNull()) {
            out.add("data", data);
        }
        if (r.has("extra")) {
            t.render(r.get("extra")).getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        return reply(200, out);
    }

    /** Runs the route's action, leaving its values in the template context; non-null is an error envelope. */
    private JsonObject run(String action, JsonObject r, Template t, Map<String, String> params, List<StubServer.Upload> uploads) {
        String coll = str(r, "collection", action.equals("upload") ? "uploads" : "");
        String keyField = str(r, "keyField", "id");
        switch (action) {
            case "template":
                return null;
            case "list":
            case "count": {
                List<JsonObject> found = filtered(r, coll, t);
                JsonObject search = r.getAsJsonObject("search");
                String kw = search == null ? "" : params.getOrDefault(str(search, "param", "keyword"), "").trim().toLowerCase(Locale.ROOT);
                if (!kw.isEmpty()) {
                    found.removeIf(i -> pairs(search.get("fields")).keySet().stream()
                            .map(f -> str(i, f)).noneMatch(v -> v != null && v.toLowerCase(Locale.ROOT).contains(kw)));
                }
                JsonObject counts = r.getAsJsonObject("counts");
                if (counts != null) {
                    JsonObject c = new JsonObject();
                    for (Map.Entry<String, JsonElement> e : counts.entrySet()) {
                        c.addProperty(e.getKey(), select(found, pairs(e.getValue()), t, false).size());
                    }
                    t.ctx.add("counts", c);
                }
                String sort = str(r, "sort");
                if (sort != null) {
                    String f = sort.replaceFirst("^-", "");
                    Comparator<JsonObject> c = (a, b) -> compare(str(a, f), str(b, f));
                    found.sort(sort.startsWith("-") ? c.reversed() : c);
                }
                t.ctx.addProperty("count", found.size());
                JsonObject page = r.getAsJsonObject("page");
                if (page != null) {
                    int no = Math.max(1, toInt(params.get(str(page, "page", "page")), 1));
                    int size = Math.max(1, toInt(params.get(str(page, "size", "size")), toInt(str(page, "default"), 10)));
                    int from = (int) Math.min(found.size(), (long) (no - 1) * size);
                    found = found.subList(from, Math.min(found.size(), from + size));
                    t.ctx.addProperty("page", no);
                }
                t.ctx.add("list", joinAll(r, found, t));
                t.ctx.addProperty("size", found.size());
                return null;
            }
            case "find":
            case "update":
            case "delete": {
                List<JsonObject> found = select(items(coll), pairs(r.get("key")), t, true);
                if (found.isEmpty()) {
                    return envelope(10005, str(r, "missing", "数据不存在"));
                }
                JsonObject item = found.get(0);
                if (action.equals("update")) {
                    t.ctx.add("item", item);
                    JsonArray joins = asArray(r.get("join"));
                    JsonObject join = joins.size() == 0 ? null : lookup(joins.get(0).getAsJsonObject(), params.get(str(joins.get(0).getAsJsonObject(), "on")));
                    if (join != null) {
                        t.ctx.add("join", join.deepCopy());
                    }
                    for (Map.Entry<String, JsonElement> f : fields(r).entrySet()) {
                        if (params.keySet().containsAll(Template.paramsUsed(f.getValue()))) {
                            item.add(f.getKey(), t.render(f.getValue()));
                        }
                    }
                    // "toggle": field -> its values in turn; the field takes the value after its
                    // current one (the first when the current one is none of them).
                    if (r.has("toggle")) {
                        for (Map.Entry<String, JsonElement> g : r.getAsJsonObject("toggle").entrySet()) {
                            List<String> values = new ArrayList<>();
                            g.getValue().getAsJsonArray().forEach(v -> values.add(asText(v)));
                            item.addProperty(g.getKey(), values.get((values.indexOf(str(item, g.getKey())) + 1) % values.size()));
                        }
                    }
                } else if (action.equals("delete")) {
                    items(coll).removeIf(i -> found.stream().anyMatch(x -> x == i));
                }
                t.ctx.add("list", joinAll(r, found, t));
                t.ctx.addProperty("count", found.size());
                t.ctx.addProperty("size", found.size());
                return done(t, r, item, keyField);
            }
            case "add": {
                // "each" (or "split"): the param holds a comma-separated list; one item is added per
                // value, with the param reading that single value.
                String each = str(r, "each", str(r, "split"));
                List<String> values = each == null ? Collections.singletonList(params.get(each))
                        : List.of(params.getOrDefault(each, "").trim().split("\\s*,\\s*"));
                JsonArray joins = asArray(r.get("join"));
                List<JsonObject> found = new ArrayList<>();
                for (String value : values) {
                    if (each != null) {
                        t.ctx.getAsJsonObject("param").addProperty(each, value);
                    }
                    // Each join of a list looks up its own "on" param; $join holds the fields of
                    // all the items found (an earlier join's win), and a join finding nothing
                    // answers its own "missing" (else the route's).
                    JsonObject merged = new JsonObject();
                    for (JsonElement e : joins) {
                        JsonObject j = e.getAsJsonObject();
                        JsonObject join = lookup(j, asText(t.ctx.getAsJsonObject("param").get(str(j, "on"))));
                        if (join == null) {
                            return envelope(10005, str(j, "missing", str(r, "missing", "数据不存在")));
                        }
                        join.entrySet().forEach(f -> {
                            if (!merged.has(f.getKey())) {
                                merged.add(f.getKey(), f.getValue());
                            }
                        });
                    }
                    if (joins.size() > 0) {
                        found.add(merged);
                    }
                }
                JsonObject item = null;
                for (int n = 0; n < values.size(); n++) {
                    if (each != null) {
                        t.ctx.getAsJsonObject("param").addProperty(each, values.get(n));
                    }
                    if (!found.isEmpty()) {
                        t.ctx.add("join", found.get(n).deepCopy());
                    }
                    item = new JsonObject();
                    t.ctx.add("item", item);
                    for (Map.Entry<String, JsonElement> f : fields(r).entrySet()) {
                        JsonElement v = t.render(f.getValue());
                        if (!v.isJsonNull()) {
                            item.add(f.getKey(), v);
                        }
                    }
                    if (!item.has(keyField)) {
                        item.addProperty(keyField, nextSeq());
                    }
                    items(coll).add(item);
                }
                return done(t, r, item, keyField);
            }
            case "upload": {
                if (uploads.isEmpty()) {
                    return envelope(10004, "请选择上传文件");
                }
                JsonArray list = new JsonArray();
                JsonObject item = null;
                for (StubServer.Upload u : uploads) {
                    long id = nextSeq();
                    String name = id + (u.filename().matches(".*\\.\\w{1,5}") ? u.filename().substring(u.filename().lastIndexOf('.')) : "");
                    files.put(name, u);
                    item = new JsonObject();
                    item.addProperty(keyField, id);
                    item.addProperty("name", u.filename());
                    item.addProperty("field", u.field());
                    item.addProperty("url", base + "/uploads/" + name);
                    t.ctx.add("item", item);
                    for (Map.Entry<String, JsonElement> f : fields(r).entrySet()) {
                        item.add(f.getKey(), t.render(f.getValue()));
                    }
                    items(coll).add(item);
                    list.add(item.deepCopy());
                }
                t.ctx.add("list", list);
                t.ctx.addProperty("size", list.size());
                return done(t, r, item, keyField);
            }
            case "groups": {
                // Per group (name -> filters, on top of the route's filters): its first item after
                // "sort", with each "groupCount" field (name -> filters) counting the group's items
                // that match; a group with no item is left out. $item holds them by name.
                List<JsonObject> all = filtered(r, coll, t);
                String sort = str(r, "sort");
                if (sort != null) {
                    String f = sort.replaceFirst("^-", "");
                    Comparator<JsonObject> c = (a, b) -> compare(str(a, f), str(b, f));
                    all.sort(sort.startsWith("-") ? c.reversed() : c);
                }
                JsonObject groups = new JsonObject();
                JsonObject counts = r.has("groupCount") ? r.getAsJsonObject("groupCount") : new JsonObject();
                for (Map.Entry<String, JsonElement> g : r.getAsJsonObject("groups").entrySet()) {
                    List<JsonObject> in = select(all, pairs(g.getValue()), t, false);
                    if (!in.isEmpty()) {
                        JsonObject first = joined(r, in.get(0), t);
                        for (Map.Entry<String, JsonElement> n : counts.entrySet()) {
                            first.addProperty(n.getKey(), select(in, pairs(n.getValue()), t, false).size());
                        }
                        groups.add(g.getKey(), first);
                    }
                }
                t.ctx.add("item", groups);
                return null;
            }
            default:
                return accounts.run(action, r, t, params);
        }
    }

    private JsonObject done(Template t, JsonObject r, JsonObject item, String keyField) {
        t.ctx.add("item", joined(r, item, t));
        t.ctx.add("key", item.has(keyField) ? item.get(keyField).deepCopy() : null);
        return null;
    }

    /**
     * Items whose fields equal the values of the specs; an empty value skips a filter, but with
     * exact (keys) it matches nothing. A "1,2" value matches either.
     */
    private List<JsonObject> select(List<JsonObject> from, Map<String, String> specs, Template t, boolean exact) {
        List<JsonObject> out = new ArrayList<>(from);
        for (Map.Entry<String, String> s : specs.entrySet()) {
            String want = spec(s.getValue(), t);
            if (want == null || want.trim().isEmpty()) {
                if (exact) {
                    return new ArrayList<>();
                }
                continue;
            }
            List<String> any = Arrays.asList(want.trim().split("\\s*,\\s*"));
            out.removeIf(i -> !any.contains(str(i, s.getKey())));
        }
        return out;
    }

    private JsonArray joinAll(JsonObject r, List<JsonObject> items, Template t) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(joined(r, i, t)));
        return a;
    }

    /** A copy of the item with the fields of its related items added (its own fields win). */
    private JsonObject joined(JsonObject r, JsonObject item, Template t) {
        JsonObject out = item.deepCopy();
        for (JsonElement j : asArray(r.get("join"))) {
            if (j.getAsJsonObject().has("total")) {
                // "total": [fields] adds up those fields of the item as joined so far.
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (String f : pairs(j.getAsJsonObject().get("total")).keySet()) {
                    total = total.add(sum(Collections.singletonList(out), f).getAsBigDecimal());
                }
                if (!out.has(str(j.getAsJsonObject(), "as"))) {
                    out.add(str(j.getAsJsonObject(), "as"), number(total));
                }
                continue;
            }
            if (j.getAsJsonObject().has("as")) {
                String as = str(j.getAsJsonObject(), "as");
                if (!out.has(as)) {
                    out.add(as, lookupAll(j.getAsJsonObject(), str(item, str(j.getAsJsonObject(), "on")), t));
                }
                continue;
            }
            JsonObject other = lookup(j.getAsJsonObject(), str(item, str(j.getAsJsonObject(), "on")));
            if (other != null) {
                other.entrySet().forEach(e -> {
                    if (!out.has(e.getKey())) {
                        out.add(e.getKey(), e.getValue().deepCopy());
                    }
                });
            }
        }
        return out;
    }

    /** The item of the join's collection whose "key" field (default: the "on" field) equals the value. */
    private JsonObject lookup(JsonObject join, String value) {
        String key = str(join, "key", str(join, "on"));
        return value == null ? null : items(str(join, "collection")).stream()
                .filter(i -> value.equals(str(i, key))).findFirst().orElse(null);
    }

    /**
     * A join with "as": copies of every item of its collection whose "key" field (default: the "on"
     * field) equals the value (every item when the join has no "on"), whose "where" fields equal
     * the given texts and which pass its "filters" and "ranges" (as a route's), in collection order;
     * with "unwind": field, the elements of that list field of those items instead (each with the
     * fields of its item it lacks); with "count": true their number, with "sum": field the sum of
     * that field, with "sum": [fields] an object of those fields' sums, with "span": [fields] the
     * text "smallest-largest" of those fields' numbers, with "first": true the first item only.
     * Each item is joined by the join's own "join".
     */
    private JsonElement lookupAll(JsonObject join, String value, Template t) {
        String key = str(join, "key", str(join, "on"));
        Map<String, String> where = pairs(join.get("where"));
        List<JsonObject> related = new ArrayList<>();
        if (value != null || !join.has("on")) {
            items(str(join, "collection")).stream().filter(i -> value == null || value.equals(str(i, key)))
                    .flatMap(i -> unwound(i, str(join, "unwind")).stream())
                    .filter(i -> where.entrySet().stream().allMatch(w -> w.getValue().equals(str(i, w.getKey()))))
                    .forEach(related::add);
        }
        related = inRange(select(related, pairs(join.get("filters")), t, false), join.getAsJsonObject("ranges"), t);
        if (join.has("count")) {
            return new com.google.gson.JsonPrimitive(related.size());
        }
        if (join.has("sum") && join.get("sum").isJsonArray()) {
            JsonObject sums = new JsonObject();
            for (String f : pairs(join.get("sum")).keySet()) {
                sums.add(f, sum(related, f));
            }
            return sums;
        }
        if (join.has("sum")) {
            return sum(related, str(join, "sum"));
        }
        if (join.has("span")) {
            return span(related, pairs(join.get("span")).keySet());
        }
        if (join.has("first")) {
            return related.isEmpty() ? com.google.gson.JsonNull.INSTANCE : joined(join, related.get(0), t);
        }
        JsonArray a = new JsonArray();
        related.forEach(i -> a.add(joined(join, i, t)));
        return a;
    }

    /** The item itself, or with a list field named: its object elements, each with the item's other fields added. */
    private static List<JsonObject> unwound(JsonObject item, String field) {
        if (field == null) {
            return Collections.singletonList(item);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : asArray(item.get(field))) {
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                item.entrySet().forEach(x -> {
                    if (!o.has(x.getKey()) && !x.getKey().equals(field)) {
                        o.add(x.getKey(), x.getValue());
                    }
                });
                out.add(o);
            }
        }
        return out;
    }

    /** The sum of the field over the items (a whole number when every value is one); missing values count 0. */
    private static JsonElement sum(List<JsonObject> items, String field) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonObject i : items) {
            String v = str(i, field);
            try {
                total = total.add(new java.math.BigDecimal(v == null ? "0" : v.trim()));
            } catch (NumberFormatException e) {
                // not a number: counts 0
            }
        }
        return number(total);
    }

    /** "smallest-largest" of the numbers the fields hold over the items (one number when they are equal; empty when none). */
    private static JsonElement span(List<JsonObject> items, java.util.Set<String> fields) {
        List<java.math.BigDecimal> values = new ArrayList<>();
        for (JsonObject i : items) {
            for (String f : fields) {
                try {
                    values.add(new java.math.BigDecimal(str(i, f, "").trim()));
                } catch (NumberFormatException e) {
                    // empty or not a number: not part of the span
                }
            }
        }
        if (values.isEmpty()) {
            return new com.google.gson.JsonPrimitive("");
        }
        String min = number(Collections.min(values)).getAsString();
        String max = number(Collections.max(values)).getAsString();
        return new com.google.gson.JsonPrimitive(min.equals(max) ? min : min + "-" + max);
    }

    /** A whole number when the value is one. */
    private static JsonElement number(java.math.BigDecimal value) {
        java.math.BigDecimal v = value.stripTrailingZeros();
        return new com.google.gson.JsonPrimitive(v.scale() <= 0 ? (Number) v.toBigInteger() : v);
    }

    /**
     * The items of the route's collection that pass its "filters" and "ranges" and are not
     * "exclude"d: that is {collection, on, key, filters}, dropping an item whose "on" field
     * (default: key) equals the "key" field of an item of that collection matching all "filters"
     * (as a route's "key": every value required); "within", the same spec, keeps only such items.
     */
    private List<JsonObject> filtered(JsonObject r, String coll, Template t) {
        List<JsonObject> out = inRange(select(items(coll), pairs(r.get("filters")), t, false), r.getAsJsonObject("ranges"), t);
        for (String mode : new String[]{"exclude", "within"}) {
            for (JsonElement e : asArray(r.get(mode))) {
                JsonObject x = e.getAsJsonObject();
                String key = str(x, "key");
                String on = str(x, "on", key);
                List<String> taken = select(items(str(x, "collection")), pairs(x.get("filters")), t, true).stream()
                        .map(i -> str(i, key)).collect(Collectors.toList());
                out.removeIf(i -> taken.contains(str(i, on)) == mode.equals("exclude"));
            }
        }
        return out;
    }

    /**
     * "ranges": field -> [min spec, max spec] (specs as in filters; an empty value sets no bound).
     * Numbers compare as numbers; other text is cut to the bound's length first, so a date bound
     * "2024-05-31" or a month "2024-05" takes the whole day or month of a "yyyy-MM-dd HH:mm:ss"
     * value. An item without the field fails any bound.
     */
    private List<JsonObject> inRange(List<JsonObject> from, JsonObject ranges, Template t) {
        List<JsonObject> out = new ArrayList<>(from);
        if (ranges == null) {
            return out;
        }
        for (Map.Entry<String, JsonElement> e : ranges.entrySet()) {
            JsonArray bounds = e.getValue().getAsJsonArray();
            for (int n = 0; n < 2; n++) {
                String want = spec(bounds.get(n).getAsString(), t);
                if (want == null || want.trim().isEmpty()) {
                    continue;
                }
                String bound = padded(want.trim());
                boolean min = n == 0;
                out.removeIf(i -> {
                    String v = str(i, e.getKey());
                    if (v == null || v.trim().isEmpty()) {
                        return true;
                    }
                    v = v.trim();
                    int c;
                    try {
                        c = Double.compare(Double.parseDouble(v), Double.parseDouble(bound));
                    } catch (NumberFormatException x) {
                        c = v.substring(0, Math.min(v.length(), bound.length())).compareTo(bound);
                    }
                    return min ? c < 0 : c > 0;
                });
            }
        }
        return out;
    }

    /** A date written without leading zeros ("2024-5-3", "2024-5") as "2024-05-03", "2024-05"; other text as it is. */
    private static String padded(String bound) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})-(\\d{1,2})(?:-(\\d{1,2}))?(?!\\d)(.*)").matcher(bound);
        if (!m.matches()) {
            return bound;
        }
        return String.format(Locale.ROOT, "%s-%02d", m.group(1), Integer.parseInt(m.group(2)))
                + (m.group(3) == null ? "" : String.format(Locale.ROOT, "-%02d", Integer.parseInt(m.group(3)))) + m.group(4);
    }

    /** A filter spec's value: "=text" gives the text, "$x" the placeholder, other names the param. */
    private static String spec(String spec, Template t) {
        return spec.startsWith("=") ? spec.substring(1) : spec.startsWith("$") ? t.text(spec) : asText(t.ctx.getAsJsonObject("param").get(spec));
    }

    /** The route's field templates; ["a","b"] stands for {a: "$param.a", b: "$param.b"}. */
    private static JsonObject fields(JsonObject r) {
        JsonObject o = new JsonObject();
        JsonElement f = r.get("fields");
        if (f != null && f.isJsonArray()) {
            f.getAsJsonArray().forEach(n -> o.addProperty(n.getAsString(), "$param." + n.getAsString()));
        }
        return f != null && f.isJsonObject() ? f.getAsJsonObject() : o;
    }

    /** ["a","b"] gives {a: a, b: b}; an object gives its own pairs. */
    static Map<String, String> pairs(JsonElement e) {
        Map<String, String> m = new LinkedHashMap<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(n -> m.put(n.getAsString(), n.getAsString()));
        } else if (e != null && e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> m.put(x.getKey(), x.getValue().getAsString()));
        }
        return m;
    }

    private static JsonArray asArray(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        } else if (e != null && e.isJsonObject()) {
            a.add(e);
        }
        return a;
    }

    /** Numbers compare as numbers, other text as text; missing values come first. */
    private static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static StubServer.Reply reply(int status, JsonObject body) {
        return new StubServer.Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    static String asText(JsonElement v) {
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static String str(JsonObject o, String name) {
        return o == null || name == null ? null : asText(o.get(name));
    }

    static String str(JsonObject o, String name, String def) {
        String v = str(o, name);
        return v == null ? def : v;
    }
}
