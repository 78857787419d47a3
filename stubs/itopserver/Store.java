// Stand-in for the app's server: the in-memory tables of itopserver.ApiServer, seeded from a JSON file.
package itopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Store {
    /** Form keys that never filter a list: paging, ordering, tracking and client extras. */
    private static final Set<String> NO_FILTER = new HashSet<>(Arrays.asList("pageindex", "pagecount", "orderby",
            "orderbyvalue", "os", "locallink", "formlink", "clienttype", "registrationid", "token", "terminal",
            "refresh", "ish5video", "locationlng", "locationlat", "follow", "id", "keyword", "title", "name",
            "nickname"));
    /** Form keys searched as a substring of these row fields. */
    private static final Set<String> SEARCH = new HashSet<>(Arrays.asList("keyword", "title", "name", "nickname"));
    private static final String[] SEARCHED = {"title", "name", "nickname", "description", "content"};
    /** Form keys matched as a part of the row's own field. */
    private static final Set<String> PART = new HashSet<>(Arrays.asList("resourcerequiresubject"));

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** The highest id each table has held, seeded or handed out. */
    private final Map<String, Long> lastIds = new java.util.concurrent.ConcurrentHashMap<>();

    Store(String seedPath) throws IOException {
        if (seedPath == null) return;
        try (Reader r = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(r).getAsJsonObject().entrySet()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    rows.add(el.getAsJsonObject());
                    lastIds.merge(e.getKey(), (long) num(el.getAsJsonObject(), "id"), Math::max);
                }
            }
        }
    }

    synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) tables.put(name, t = Collections.synchronizedList(new ArrayList<JsonObject>()));
        return t;
    }

    static String norm(String k) {
        return k.toLowerCase(Locale.ROOT).replace("_", "");
    }

    /** The row's own key that matches a form key, ignoring case and underscores, or null. */
    static String key(JsonObject row, String formKey) {
        String n = norm(formKey);
        for (String k : row.keySet()) if (norm(k).equals(n)) return k;
        return null;
    }

    static String str(JsonObject row, String k) {
        JsonElement e = k == null ? null : row.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject row, String k) {
        try {
            return Double.parseDouble(str(row, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A form value as JSON: short decimal numbers become numbers, the rest stays text; an empty value is none. */
    static JsonElement value(String s) {
        if (s == null || s.isEmpty()) return JsonNull.INSTANCE;
        if (s.equals("true") || s.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(s));
        if (s.matches("-?(0|[1-9]\\d{0,9})")) return new JsonPrimitive(Long.parseLong(s));
        if (s.matches("-?(0|[1-9]\\d{0,9})\\.\\d+")) return new JsonPrimitive(Double.parseDouble(s));
        return new JsonPrimitive(s);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String bool(String v) {
        return "true".equals(v) ? "1" : "false".equals(v) ? "0" : v;
    }

    JsonObject byId(String table, Object id) {
        if (id == null) return null;
        String s = String.valueOf(id);
        synchronized (table(table)) {
            for (JsonObject r : table(table)) if (str(r, "id").equals(s)) return r;
        }
        return null;
    }

    JsonObject insert(String table, JsonObject row) {
        List<JsonObject> t = table(table);
        synchronized (t) {
            long max = lastIds.getOrDefault(table, 0L); // an id is handed out once, from the seed's highest on: a deleted row's goes to none
            lastIds.put(table, max + 1);
            row.addProperty("id", max + 1);
            if (!row.has("create_datetime")) row.addProperty("create_datetime", now());
            t.add(row);
        }
        return row;
    }

    /** Sets each form value on the row under the row's own key, or the form key lower-cased; an empty value leaves it absent. */
    static void assign(JsonObject row, Map<String, String> form, Set<String> skip) {
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (skip.contains(norm(e.getKey()))) continue;
            String k = key(row, e.getKey());
            JsonElement v = value(e.getValue());
            if (e.getKey().toLowerCase(Locale.ROOT).endsWith("_datetime") && e.getValue().matches("\\d{4}-\\d{1,2}-\\d{1,2}")) // a datetime column keeps a date as its midnight
                v = new JsonPrimitive(java.time.LocalDate.parse(e.getValue(), java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")) + " 00:00:00");
            if (v.isJsonNull()) row.remove(k != null ? k : e.getKey().toLowerCase(Locale.ROOT));
            else row.add(k != null ? k : e.getKey().toLowerCase(Locale.ROOT), v);
        }
    }

    /** Rows of a table that match every form key naming a row field; search keys match as substrings. */
    List<JsonObject> query(String table, Map<String, String> form, Map<String, String> defaults) {
        Map<String, String> f = new LinkedHashMap<>(defaults);
        f.putAll(form);
        List<JsonObject> out = new ArrayList<>();
        synchronized (table(table)) {
            for (JsonObject r : table(table)) if (matches(r, f)) out.add(r);
        }
        String by = f.containsKey("OrderBy") ? f.get("OrderBy") : f.get("orderBy");
        String dir = f.containsKey("OrderByValue") ? f.get("OrderByValue") : f.get("orderByValue");
        if (by != null && by.matches("(?i)asc|desc")) { // OrderByValue=<field>&OrderBy=<direction>, as the app's lists send them
            String field = dir;
            dir = by;
            by = field;
        }
        if ((by == null || by.isEmpty()) && dir != null && !dir.matches("(?i)asc|desc|")) { // the field alone, in OrderByValue
            by = dir;
            dir = null;
        }
        String named = null; // the field as the rows spell it, from any row that has it: a row lacking it sorts as the oldest
        if (by != null && !by.isEmpty()) for (JsonObject r : out) if ((named = key(r, by)) != null) break;
        final String sortKey = named == null ? "id" : named;
        final boolean asc = dir == null || dir.isEmpty() ? table.matches("tag|area|advertisement|video") : "asc".equalsIgnoreCase(dir);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = sortKey.contains("datetime") ? str(a, sortKey).compareTo(str(b, sortKey))
                        : Double.compare(num(a, sortKey), num(b, sortKey));
                if (c == 0 && !a.has(sortKey) && !b.has(sortKey)) c = Double.compare(num(a, "id"), num(b, "id")); // rows lacking it keep the id order they had alone
                return asc ? c : -c;
            }
        });
        return out;
    }

    static boolean matches(JsonObject r, Map<String, String> f) {
        for (Map.Entry<String, String> e : f.entrySet()) {
            String n = norm(e.getKey()), v = e.getValue();
            if (v == null || v.isEmpty()) continue;
            if (SEARCH.contains(n)) {
                boolean hit = false;
                for (String s : SEARCHED) hit |= str(r, s).toLowerCase(Locale.ROOT).contains(v.toLowerCase(Locale.ROOT));
                if (!hit) return false;
                continue;
            }
            if (NO_FILTER.contains(n)) continue;
            String k = key(r, n);
            if (k != null) {
                if (PART.contains(n) ? !str(r, k).contains(v) : !bool(str(r, k)).equals(bool(v))) return false;
            } else if (n.endsWith("list") && (k = key(r, n.substring(0, n.length() - 4))) != null) {
                if (!Arrays.asList(v.split(",")).contains(str(r, k))) return false;
            }
        }
        return true;
    }

    /** One page of rows as {rows, total}; PageIndex counts from 1. */
    static JsonObject page(List<JsonObject> rows, Map<String, String> form) {
        int index = Math.max(1, parse(form.get("PageIndex"), 1)), count = Math.max(1, parse(form.get("PageCount"), 20));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * count; i < Math.min(rows.size(), index * count); i++) out.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("rows", out);
        data.addProperty("total", rows.size());
        return data;
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
