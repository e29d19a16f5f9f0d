package stubs.server;

import static stubs.server.ZenlifeReplies.body;
import static stubs.server.ZenlifeReplies.done;
import static stubs.server.ZenlifeReplies.fail;
import static stubs.server.ZenlifeReplies.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Paths of area "zl-core": the weather services the life-services app reads (city search,
 * current conditions, daily forecasts, air quality, and by city id the current temperature and
 * the day's weather), answered from the stored cities; and from
 * the stored life data the card pool's news subscription (as last saved), the pushed messages
 * (each offered until its device reports it read), the tutorials (update time, list, their image
 * files), the self-update check against the stored version and its package, and the usage files'
 * uploads. Answers carry the app's envelope: code 0 with the data
 * under "msg", otherwise a code and a message.
 */
public final class ZenlifeApi implements Api {
    static final String WEATHER = "api.accuweather.com";
    static final String AIR = "platform.sina.com.cn";
    /** The weather service that the weather screen's current weather reads, by city id. */
    static final String CITY_WEATHER = "www.weather.com.cn";
    /** The app's primary host (messages, self-update). */
    static final String PRIMARY = "portal.example";
    /** The app's service host (news subscription, tutorials, usage files). */
    static final String SERVICE = "backend.example";
    static final String APP = "/zenlife_app";

    private final JsonArray cities = ReplacementServer.data("zl-core/weather.json").getAsJsonObject()
            .getAsJsonArray("cities");
    private final JsonObject life = ReplacementServer.data("zl-core/life.json").getAsJsonObject();
    private final Map<String, Set<Integer>> readMessages = new HashMap<String, Set<Integer>>();
    private final Map<String, JsonObject> subscriptions = new HashMap<String, JsonObject>();
    private final Map<String, Integer> uploads = new HashMap<String, Integer>();
    private ReplacementServer server;

    @Override
    public void register(ReplacementServer server) {
        this.server = server;
        server.on(WEATHER, "/locations/v1/cities/autocomplete.json", this::searchCities);
        server.on(WEATHER, "/currentconditions/v1/*", this::current);
        server.on(WEATHER, "/forecasts/v1/daily/10day/*", this::daily);
        server.on(AIR, "/weather/get_air", this::air);
        server.on(CITY_WEATHER, "/data/sk/*", r -> cityWeather(r, true));
        server.on(CITY_WEATHER, "/data/cityinfo/*", r -> cityWeather(r, false));
        for (String news : new String[]{"/news", "/chinaNews"}) {
            server.on(SERVICE, APP + news + "Subscribe", this::subscription);
            server.on(SERVICE, APP + news + "Subscribe/save", this::saveSubscription);
        }
        server.on(PRIMARY, APP + "/msg/get", this::message);
        server.on(PRIMARY, APP + "/msg/read/record", this::messageRead);
        server.on(SERVICE, APP + "/guide/datetime", r -> ok(new JsonPrimitive(latestGuideTime())));
        server.on(SERVICE, APP + "/guide", r -> ok(guides()));
        server.on(SERVICE, APP + "/guide/files/*", this::guideFile);
        server.on(PRIMARY, APP + "/checkUpdate", this::checkUpdate);
        server.on(PRIMARY, APP + "/update/*", this::updatePackage);
        server.on(SERVICE, "/zenlife_origin/appInstallUse/*", this::usageFile);
        server.on(SERVICE, "/zenlife_origin/client/stats/ls", this::usageFile);
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : e.getAsString();
    }

    /** The device or user the app names in its common-parameter header ("" when none). */
    private static String caller(ReplacementServer.Request r, String field) {
        String header = r.headers.get("a-common-param");
        try {
            return header == null ? "" : str(JsonParser.parseString(header).getAsJsonObject(), field, "");
        } catch (RuntimeException e) {
            return "";
        }
    }

    private synchronized ReplacementServer.Response subscription(ReplacementServer.Request r) {
        JsonObject saved = subscriptions.get(caller(r, "imei") + "|" + str(body(r), "type", ""));
        return saved == null ? fail(-1, "没有订阅") : ok(saved.deepCopy());
    }

    private synchronized ReplacementServer.Response saveSubscription(ReplacementServer.Request r) {
        JsonObject in = body(r);
        JsonObject saved = new JsonObject();
        saved.addProperty("category", str(in, "category", ""));
        saved.addProperty("location", str(in, "location", str(in, "province", "")));
        subscriptions.put(caller(r, "imei") + "|" + str(in, "type", ""), saved);
        return done();
    }

    /** The first stored message this device has not reported read. */
    private synchronized ReplacementServer.Response message(ReplacementServer.Request r) {
        Set<Integer> read = readMessages.get(str(body(r), "imei", ""));
        for (JsonElement e : life.getAsJsonArray("pushMessages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (read != null && read.contains(m.get("id").getAsInt())) continue;
            m.addProperty("indexInfo", server.base() + "/" + PRIMARY + APP + str(m, "indexInfo", ""));
            return ok(m);
        }
        return fail(-1, "没有新消息");
    }

    private synchronized ReplacementServer.Response messageRead(ReplacementServer.Request r) {
        JsonObject in = body(r);
        String imei = str(in, "imei", "");
        if (!readMessages.containsKey(imei)) readMessages.put(imei, new HashSet<Integer>());
        readMessages.get(imei).add(Integer.parseInt(str(in, "msgId", "0")));
        return done();
    }

    private String latestGuideTime() {
        String latest = "";
        for (JsonElement e : life.getAsJsonArray("guides")) {
            String t = str(e.getAsJsonObject(), "updateDateTime", "");
            if (t.compareTo(latest) > 0) latest = t;
        }
        return latest;
    }

    /** The guides with their icon and media addresses on this server. */
    private JsonArray guides() {
        JsonArray out = new JsonArray();
        for (JsonElement e : life.getAsJsonArray("guides")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("iconUrl", server.base() + "/" + SERVICE + APP + "/guide/files/" + str(g, "icon", ""));
            g.addProperty("mediaUrl", server.base() + "/" + SERVICE + APP + "/guide/files/" + str(g, "media", ""));
            g.remove("icon");
            g.remove("media");
            out.add(g);
        }
        return out;
    }

    /** A file a guide names; each is the stored placeholder image. */
    private ReplacementServer.Response guideFile(ReplacementServer.Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        boolean known = false;
        for (JsonElement e : life.getAsJsonArray("guides")) {
            known |= name.equals(str(e.getAsJsonObject(), "icon", "")) || name.equals(str(e.getAsJsonObject(), "media", ""));
        }
        if (!known) return ReplacementServer.Response.text(404, "no such file");
        return ReplacementServer.Response.bytes("image/png", ReplacementServer.bytes("zl-core/guide.png"));
    }

    private static int[] version(String v) {
        String[] parts = v.replaceAll("[^0-9.]", "").split("\\.");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = parts[i].isEmpty() ? 0 : Integer.parseInt(parts[i]);
        return out;
    }

    private static boolean newer(String stored, String asked) {
        int[] a = version(stored);
        int[] b = version(asked);
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    /** The stored version when it is newer than v_name ("appCloud_sc" and the version name), else -201. */
    private ReplacementServer.Response checkUpdate(ReplacementServer.Request r) {
        String asked = str(body(r), "v_name", "");
        JsonObject update = life.getAsJsonObject("update");
        String latest = update.get("version").getAsString();
        if (!newer(latest, asked)) return fail(-201, "已是最新版本");
        String name = "appCloud_sc" + latest;
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        out.add("changeLog", update.get("changeLog"));
        out.addProperty("downloadUrl", server.base() + "/" + PRIMARY + APP + "/update/" + name + ".apk");
        return ok(out);
    }

    /**
     * The package of the stored version: an APK of the app's own package (com.teltario.launcher3)
     * with that version name, made by aapt from a manifest that holds only those.
     */
    private ReplacementServer.Response updatePackage(ReplacementServer.Request r) {
        String name = "appCloud_sc" + life.getAsJsonObject("update").get("version").getAsString();
        if (!r.path.endsWith("/" + name + ".apk")) return ReplacementServer.Response.text(404, "no such package");
        return ReplacementServer.Response.bytes("application/vnd.android.package-archive", ReplacementServer.bytes("zl-core/" + name + ".apk"));
    }

    /** Keeps count of the usage files uploaded to each path. */
    private synchronized ReplacementServer.Response usageFile(ReplacementServer.Request r) {
        if (r.body.length == 0) return fail(-1, "没有文件");
        Integer n = uploads.get(r.path);
        uploads.put(r.path, n == null ? 1 : n + 1);
        return ok(new JsonPrimitive(uploads.get(r.path)));
    }

    /** Cities whose name starts with q, as the city search lists them. */
    private ReplacementServer.Response searchCities(ReplacementServer.Request r) {
        String q = r.param("q", "").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            if (q.length() > 0 && c.get("LocalizedName").getAsString().startsWith(q)) {
                JsonObject hit = new JsonObject();
                hit.add("Key", c.get("Key"));
                hit.add("LocalizedName", c.get("LocalizedName"));
                hit.add("AdministrativeArea", c.get("AdministrativeArea"));
                out.add(hit);
            }
        }
        return ReplacementServer.Response.json(out);
    }

    private JsonObject byKey(String path) {
        String key = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
        return ReplacementServer.find(cities, "Key", key);
    }

    private ReplacementServer.Response current(ReplacementServer.Request r) {
        JsonObject c = byKey(r.path);
        if (c == null) return ReplacementServer.Response.text(404, "no such location");
        JsonArray out = new JsonArray();
        out.add(c.get("current"));
        return ReplacementServer.Response.json(out);
    }

    /** Ten days from the stored ones, repeated; each day with its date, icon, text and range. */
    private ReplacementServer.Response daily(ReplacementServer.Request r) {
        JsonObject c = byKey(r.path);
        if (c == null) return ReplacementServer.Response.text(404, "no such location");
        JsonArray days = c.getAsJsonArray("days");
        JsonArray forecasts = new JsonArray();
        long dayMs = 24L * 3600 * 1000;
        long today = System.currentTimeMillis() / dayMs * dayMs;
        for (int i = 0; i < 10; i++) {
            JsonArray d = days.get(i % days.size()).getAsJsonArray();
            JsonObject f = new JsonObject();
            f.addProperty("Date", String.format(Locale.US, "%tF", today + i * dayMs));
            JsonObject temperature = new JsonObject();
            temperature.add("Minimum", unit(d.get(2).getAsInt()));
            temperature.add("Maximum", unit(d.get(3).getAsInt()));
            f.add("Temperature", temperature);
            JsonObject day = new JsonObject();
            day.addProperty("Icon", d.get(0).getAsInt());
            day.addProperty("IconPhrase", d.get(1).getAsString());
            day.addProperty("ShortPhrase", d.get(1).getAsString());
            f.add("Day", day);
            forecasts.add(f);
        }
        JsonObject out = new JsonObject();
        JsonObject headline = new JsonObject();
        headline.addProperty("Text", days.get(0).getAsJsonArray().get(1).getAsString());
        out.add("Headline", headline);
        out.add("DailyForecasts", forecasts);
        return ReplacementServer.Response.json(out);
    }

    /**
     * The stored city of that id under "weatherinfo": its current temperature ("sk"), or today's
     * range, text and pictures, named after the day's icon ("cityinfo").
     */
    private ReplacementServer.Response cityWeather(ReplacementServer.Request r, boolean current) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
        JsonObject c = ReplacementServer.find(cities, "cityid", id);
        if (c == null) return ReplacementServer.Response.text(404, "no such city");
        JsonObject info = new JsonObject();
        info.add("city", c.get("LocalizedName"));
        info.addProperty("cityid", id);
        if (current) {
            double temp = c.getAsJsonObject("current").getAsJsonObject("Temperature").getAsJsonObject("Metric").get("Value").getAsDouble();
            info.addProperty("temp", String.valueOf(Math.round(temp)));
        } else {
            JsonArray today = c.getAsJsonArray("days").get(0).getAsJsonArray();
            info.addProperty("temp1", today.get(3).getAsInt() + "℃");
            info.addProperty("temp2", today.get(2).getAsInt() + "℃");
            info.add("weather", today.get(1));
            info.addProperty("img1", "d" + today.get(0).getAsInt() + ".gif");
            info.addProperty("img2", "n" + today.get(0).getAsInt() + ".gif");
        }
        JsonObject out = new JsonObject();
        out.add("weatherinfo", info);
        return ReplacementServer.Response.json(out);
    }

    private static JsonObject unit(int value) {
        JsonObject u = new JsonObject();
        u.addProperty("Value", value);
        u.addProperty("Unit", "C");
        return u;
    }

    /** The air quality of the city named after the "+" the caller puts before it: result.data. */
    private ReplacementServer.Response air(ReplacementServer.Request r) {
        String city = r.param("city", "").replace("+", "").trim();
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("LocalizedName").getAsString().equals(city)) {
                JsonObject result = new JsonObject();
                result.add("data", c.get("air"));
                JsonObject out = new JsonObject();
                out.add("result", result);
                return ReplacementServer.Response.json(out);
            }
        }
        return ReplacementServer.Response.text(404, "no such city");
    }
}
