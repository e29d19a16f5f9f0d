package stubs.server;

import static stubs.server.ZenlifeReplies.fail;
import static stubs.server.ZenlifeReplies.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of area "zl-appcenter": the app store (recommended apps, app details, store categories and
 * their apps, blocks and topics, rankings, search and hot words, update check, launcher folders,
 * configuration, click counts), the download site's open API, the cloud games list, the local app
 * centre's categories, rankings and classification, and the APK and image files. Apps are the
 * stored ones; downloading an APK or clicking an app counts towards its downloads and ranking.
 * Answers carry the app's envelope: code 0 with the data under "msg", otherwise a code and a
 * message.
 */
public final class AppCenterApi implements Api {
    /** The client API's host; its paths start with the origin prefix. */
    static final String STORE = "primary.example";
    static final String ORIGIN = "/zenlife_origin";
    /** The app's primary host (app-centre categories and rankings). */
    static final String PRIMARY = "portal.example";
    /** The app-cloud API host (installed apps classified). */
    static final String CLOUD = "content.example";
    /** The download site's open API. */
    static final String SITE = "api.wandoujia.com";
    /** The cloud games host. */
    static final String GAMES = "api.xcplay.cn";

    private static AppCenterApi running;

    private final JsonObject store = ReplacementServer.data("zl-appcenter/store.json").getAsJsonObject();
    private final JsonArray apps = store.getAsJsonArray("apps");
    private final Map<String, Integer> clicks = new LinkedHashMap<String, Integer>();
    private String base;

    @Override
    public void register(ReplacementServer server) {
        base = server.base();
        running = this;
        server.on(STORE, ORIGIN + "/app/recommend", this::recommend);
        server.on(STORE, ORIGIN + "/app/more", this::more);
        server.on(STORE, ORIGIN + "/app/get", this::app);
        server.on(STORE, ORIGIN + "/app/find", this::find);
        server.on(STORE, ORIGIN + "/app/category", this::category);
        server.on(STORE, ORIGIN + "/app/checkUpdate", this::checkUpdate);
        server.on(STORE, ORIGIN + "/app/folder", this::folder);
        server.on(STORE, ORIGIN + "/store/apps", this::storeApps);
        server.on(STORE, ORIGIN + "/client/appRank/search", this::rank);
        server.on(STORE, ORIGIN + "/client/appBlock/search", this::blocks);
        server.on(STORE, ORIGIN + "/client/appTheme/search", this::topic);
        server.on(STORE, ORIGIN + "/client/app/api/3/hotWords", r -> ok(hotWords()));
        server.on(STORE, ORIGIN + "/client/config", r -> ok(store.get("config").deepCopy()));
        server.on(STORE, ORIGIN + "/appCnt/click", this::click);
        server.on(STORE, ORIGIN + "/files/*", this::file);
        server.on(PRIMARY, "/app/categories", r -> ok(store.get("appGroups").deepCopy()));
        server.on(PRIMARY, "/app/rankings", r -> ok(store.get("rankings").deepCopy()));
        server.on(CLOUD, "/app/classify", this::classify);
        server.on(SITE, "/v1/categories", r -> ReplacementServer.Response.json(
                resolve(store.getAsJsonObject("categories").get(r.param("type", "APP").toUpperCase()))));
        server.on(SITE, "/v1/apps", this::siteCategoryApps);
        server.on(SITE, "/v1/apps/*", this::siteApp);
        server.on(SITE, "/v1/search", this::siteSearch);
        server.on(GAMES, "/games", this::cloudGames);
    }

    /** The stored apps in the client's form (ZlAppInfo), as the store answers them. */
    static JsonArray clientApps() {
        JsonArray out = new JsonArray();
        if (running != null) {
            for (JsonObject a : running.all()) out.add(running.view(a));
        }
        return out;
    }

    // ---- the store's client API ----

    private ReplacementServer.Response recommend(ReplacementServer.Request r) {
        int card = Integer.parseInt(param(r, "appCardType", "0"));
        JsonArray out = new JsonArray();
        for (JsonObject a : all()) {
            if (hasCard(a, card)) out.add(view(a));
        }
        return ok(out);
    }

    /** One recommend type's apps of one group (type = the group's alias), paged. */
    private ReplacementServer.Response more(ReplacementServer.Request r) {
        int card = Integer.parseInt(param(r, "appCardType", "0"));
        String type = param(r, "type", "");
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject a : all()) {
            if (hasCard(a, card) && (type.isEmpty() || type.equalsIgnoreCase(a.get("type").getAsString()))) hits.add(a);
        }
        return page(r, hits, 20);
    }

    private ReplacementServer.Response app(ReplacementServer.Request r) {
        JsonObject a = byPackage(param(r, "packageName", ""));
        return a == null ? fail(-1, "no such app") : ok(view(a));
    }

    /** Apps whose title, tagline or package contains the keyword. */
    private ReplacementServer.Response find(ReplacementServer.Request r) {
        return page(r, matching(param(r, "keyword", "")), 20);
    }

    /**
     * With "tag" (APP or GAME): the store's categories of that kind. Otherwise the launcher's
     * folders: each folder alias with its recommended apps, one folder when "category" names one.
     */
    private ReplacementServer.Response category(ReplacementServer.Request r) {
        String tag = param(r, "tag", "");
        if (!tag.isEmpty()) {
            JsonElement c = store.getAsJsonObject("categories").get(tag.toUpperCase());
            return ok(c == null ? new JsonArray() : resolve(c));
        }
        String wanted = param(r, "category", "");
        Map<String, JsonArray> folders = new LinkedHashMap<String, JsonArray>();
        for (JsonObject a : all()) {
            String f = a.get("folder").getAsString();
            if (wanted.isEmpty() || wanted.equalsIgnoreCase(f)) {
                if (!folders.containsKey(f)) folders.put(f, new JsonArray());
                folders.get(f).add(view(a));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : folders.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("alias", e.getKey());
            m.add("zlApps", e.getValue());
            out.add(m);
        }
        return ok(out);
    }

    /**
     * The posted installed apps ([{packageName, versionCode}] or {"apps": [...]}) that the store
     * holds a newer version of.
     */
    private ReplacementServer.Response checkUpdate(ReplacementServer.Request r) {
        JsonElement body = JsonParser.parseString(r.bodyText().isEmpty() ? "[]" : r.bodyText());
        JsonArray posted = body.isJsonArray() ? body.getAsJsonArray() : body.getAsJsonObject().getAsJsonArray("apps");
        JsonArray out = new JsonArray();
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            JsonObject a = byPackage(p.get("packageName").getAsString());
            if (a != null && a.get("versionCode").getAsInt() > p.get("versionCode").getAsInt()) {
                JsonObject u = new JsonObject();
                u.add("packageName", a.get("packageName"));
                u.add("versionCode", a.get("versionCode"));
                u.add("versionName", a.get("versionName"));
                u.add("bytes", a.get("bytes"));
                u.add("changeLog", a.get("changeLog"));
                u.addProperty("validDownloadUrl", apkUrl(a));
                out.add(u);
            }
        }
        return ok(out);
    }

    private ReplacementServer.Response folder(ReplacementServer.Request r) {
        JsonObject a = byPackage(param(r, "packageName", ""));
        if (a == null) return fail(-1, "unknown package");
        JsonObject m = new JsonObject();
        m.add("alias", a.get("folder"));
        return ok(m);
    }

    /** A store category's apps (its name, or one of its sub-categories), paged. */
    private ReplacementServer.Response storeApps(ReplacementServer.Request r) {
        String c = param(r, "category", "");
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject a : all()) {
            if (c.equals(a.get("category").getAsString()) || c.equals(a.get("subCategory").getAsString())) hits.add(a);
        }
        return page(r, hits, 20);
    }

    /** "appRank" or "gameRank": apps of that kind, most downloaded (and clicked) first, 12 a page. */
    private ReplacementServer.Response rank(ReplacementServer.Request r) {
        String kind = param(r, "name", "appRank").startsWith("game") ? "game" : "app";
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject a : all()) {
            if (kind.equals(a.get("kind").getAsString())) hits.add(a);
        }
        hits.sort((x, y) -> Long.compare(score(y), score(x)));
        return page(r, hits, 12);
    }

    /** pageType "hot": the banners; otherwise the page's blocks, one a page unless asked. */
    private ReplacementServer.Response blocks(ReplacementServer.Request r) {
        String type = param(r, "pageType", "app");
        if ("hot".equals(type)) {
            JsonArray banners = bannerList();
            return ok(pageResult(banners, banners.size()));
        }
        return blockPage(r, type);
    }

    private ReplacementServer.Response topic(ReplacementServer.Request r) {
        return blockPage(r, param(r, "themeName", ""));
    }

    private ReplacementServer.Response click(ReplacementServer.Request r) {
        String pkg = param(r, "packageName", "");
        if (!pkg.isEmpty()) clicks.put(pkg, clicks.containsKey(pkg) ? clicks.get(pkg) + 1 : 1);
        return ok(new JsonPrimitive(true));
    }

    /** An app's APK (counted as a download) or an image. */
    private ReplacementServer.Response file(ReplacementServer.Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (name.endsWith(".apk")) {
            JsonObject a = byPackage(name.substring(0, name.length() - 4));
            if (a == null) return ReplacementServer.Response.text(404, "no such apk");
            a.addProperty("downloadCount", a.get("downloadCount").getAsLong() + 1);
            return ReplacementServer.Response.bytes("application/vnd.android.package-archive", ReplacementServer.bytes("zl-appcenter/app.apk"));
        }
        return ReplacementServer.Response.bytes("image/png", ReplacementServer.bytes("zl-appcenter/icon.png"));
    }

    // ---- the local app centre ----

    /**
     * The posted installed apps, each with the store category it belongs to ("其他" when the store
     * does not know it), and the ranked web apps.
     */
    private ReplacementServer.Response classify(ReplacementServer.Request r) {
        JsonObject body = JsonParser.parseString(r.bodyText()).getAsJsonObject();
        JsonArray local = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("apps")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject a = byPackage(p.get("pkgId").getAsString());
            JsonObject l = new JsonObject();
            l.add("pkgId", p.get("pkgId"));
            l.add("name", p.get("name"));
            l.addProperty("category", a == null ? "其他" : a.get("category").getAsString());
            l.addProperty("isPartner", a != null);
            l.addProperty("revision", "1");
            l.addProperty("downloads", a == null ? 0 : score(a));
            local.add(l);
        }
        JsonObject msg = new JsonObject();
        msg.add("local", local);
        msg.add("web", resolve(store.get("rankings")));
        return ok(msg);
    }

    // ---- the download site ----

    private ReplacementServer.Response siteCategoryApps(ReplacementServer.Request r) {
        String tag = r.param("tag", "");
        int start = r.intParam("start", 0), max = r.intParam("max", 20);
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonObject a : all()) {
            if (tag.equals(a.get("category").getAsString()) || tag.equals(a.get("subCategory").getAsString())) {
                if (i >= start && i < start + max) list.add(siteView(a));
                i++;
            }
        }
        JsonObject rank = new JsonObject();
        rank.add("apps", list);
        JsonArray out = new JsonArray();
        out.add(rank);
        return ReplacementServer.Response.json(out);
    }

    private ReplacementServer.Response siteApp(ReplacementServer.Request r) {
        JsonObject a = byPackage(r.path.substring(r.path.lastIndexOf('/') + 1));
        return a == null ? ReplacementServer.Response.text(404, "no such app") : ReplacementServer.Response.json(siteView(a));
    }

    private ReplacementServer.Response siteSearch(ReplacementServer.Request r) {
        List<JsonObject> hits = matching(r.param("q", ""));
        int start = r.intParam("start", 0), max = r.intParam("max", 20);
        JsonArray list = new JsonArray();
        for (int i = start; i < hits.size() && i < start + max; i++) list.add(siteView(hits.get(i)));
        JsonObject out = new JsonObject();
        out.add("appList", list);
        return ReplacementServer.Response.json(out);
    }

    /** The download site's form of an app: icons by size, screenshots and APK entries. */
    private JsonObject siteView(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"packageName", "title", "tagline", "description", "downloadCount", "likesRate"}) {
            o.add(k, a.get(k));
        }
        o.addProperty("downloadCountStr", a.get("downloadCount").getAsString());
        JsonObject icons = new JsonObject();
        icons.addProperty("px48", fileUrl("icon.png"));
        icons.addProperty("px78", fileUrl("icon.png"));
        o.add("icons", icons);
        JsonObject shots = new JsonObject();
        JsonArray normal = new JsonArray();
        normal.add(fileUrl("shot.png"));
        shots.add("normal", normal);
        o.add("screenshots", shots);
        JsonObject apk = new JsonObject();
        apk.add("bytes", a.get("bytes"));
        apk.add("versionCode", a.get("versionCode"));
        apk.add("versionName", a.get("versionName"));
        JsonObject url = new JsonObject();
        url.addProperty("url", apkUrl(a));
        apk.add("downloadUrl", url);
        JsonArray apks = new JsonArray();
        apks.add(apk);
        o.add("apks", apks);
        return o;
    }

    // ---- cloud games ----

    private ReplacementServer.Response cloudGames(ReplacementServer.Request r) {
        JsonArray games = store.getAsJsonArray("cloudGames");
        int num = r.intParam("num", 8), offset = r.intParam("offset", 0);
        JsonArray info = new JsonArray();
        for (int i = offset; i < games.size() && i < offset + num; i++) {
            JsonObject g = games.get(i).getAsJsonObject().deepCopy();
            g.addProperty("icon", fileUrl(g.get("icon").getAsString()));
            info.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.addProperty("counts", games.size());
        return ReplacementServer.Response.json(out);
    }

    // ---- helpers ----

    private List<JsonObject> all() {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : apps) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject byPackage(String pkg) {
        for (JsonObject a : all()) {
            if (a.get("packageName").getAsString().equalsIgnoreCase(pkg)) return a;
        }
        return null;
    }

    private List<JsonObject> matching(String keyword) {
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject a : all()) {
            if (!keyword.isEmpty() && (a.get("title").getAsString().contains(keyword)
                    || a.get("tagline").getAsString().contains(keyword)
                    || a.get("packageName").getAsString().contains(keyword))) hits.add(a);
        }
        return hits;
    }

    private static boolean hasCard(JsonObject a, int card) {
        for (JsonElement c : a.getAsJsonArray("cards")) {
            if (c.getAsInt() == card) return true;
        }
        return false;
    }

    private long score(JsonObject a) {
        Integer c = clicks.get(a.get("packageName").getAsString());
        return a.get("downloadCount").getAsLong() + (c == null ? 0 : c);
    }

    /** The client's form of an app (ZlAppInfo): type, icons and download address filled in. */
    private JsonObject view(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "appId", "packageName", "title", "tagline", "description", "versionCode",
                "versionName", "bytes", "downloadCount", "likesRate", "point"}) {
            o.add(k, a.get(k));
        }
        if (a.has("gameId")) o.add("gameId", a.get("gameId"));
        o.addProperty("changelog", a.get("changeLog").getAsString());
        o.addProperty("downloadCountStr", a.get("downloadCount").getAsString());
        o.addProperty("downloadUrl", a.get("bytes").getAsLong() > 0 ? apkUrl(a) : a.get("packageName").getAsString());
        o.add("zlAppType", store.getAsJsonObject("types").get(a.get("type").getAsString()).deepCopy());
        JsonArray icons = new JsonArray();
        icons.add(icon("icon", "icon.png"));
        icons.add(icon("screenshot", "shot.png"));
        o.add("zlAppIcons", icons);
        return o;
    }

    private JsonObject icon(String type, String file) {
        JsonObject i = new JsonObject();
        i.addProperty("type", type);
        i.addProperty("url", fileUrl(file));
        return i;
    }

    private JsonArray bannerList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("imageUrl", fileUrl(b.get("imageUrl").getAsString()));
            out.add(b);
        }
        return out;
    }

    /** The blocks stored under key, each with its apps; the first also carries one banner. */
    private ReplacementServer.Response blockPage(ReplacementServer.Request r, String key) {
        JsonElement stored = store.getAsJsonObject("blocks").get(key);
        if (stored == null) return ok(pageResult(new JsonArray(), 0));
        JsonArray all = stored.getAsJsonArray();
        int start = Integer.parseInt(param(r, "start", "0"));
        int limit = Integer.parseInt(param(r, "limit", "" + all.size()));
        JsonArray list = new JsonArray();
        for (int i = start; i < all.size() && i < start + limit; i++) {
            JsonObject block = new JsonObject();
            JsonArray blockApps = new JsonArray();
            for (JsonElement p : all.get(i).getAsJsonArray()) blockApps.add(view(byPackage(p.getAsString())));
            block.add("zlApps", blockApps);
            JsonArray banners = new JsonArray();
            banners.add(bannerList().get(i % store.getAsJsonArray("banners").size()));
            block.add("zlAppBanners", banners);
            list.add(block);
        }
        return ok(pageResult(list, all.size()));
    }

    private ReplacementServer.Response page(ReplacementServer.Request r, List<JsonObject> hits, int size) {
        int start = Integer.parseInt(param(r, "start", "0"));
        int limit = Integer.parseInt(param(r, "limit", "" + size));
        JsonArray list = new JsonArray();
        for (int i = start; i < hits.size() && i < start + limit; i++) list.add(view(hits.get(i)));
        return ok(pageResult(list, hits.size()));
    }

    private static JsonObject pageResult(JsonArray list, int total) {
        JsonObject p = new JsonObject();
        p.addProperty("total", total);
        p.add("list", list);
        return p;
    }

    private JsonArray hotWords() {
        JsonArray out = new JsonArray();
        for (JsonElement w : store.getAsJsonArray("hotWords")) {
            JsonObject h = new JsonObject();
            h.add("word", w);
            out.add(h);
        }
        return out;
    }

    /** Stored image names ("icon.png") become addresses of this server's files. */
    private JsonElement resolve(JsonElement stored) {
        JsonElement copy = stored == null ? new JsonArray() : stored.deepCopy();
        if (copy.isJsonArray()) {
            for (JsonElement e : copy.getAsJsonArray()) resolve(e.getAsJsonObject());
        }
        return copy;
    }

    private void resolve(JsonObject o) {
        for (String k : new String[]{"icon", "poster"}) {
            if (o.has(k) && o.get(k).getAsString().endsWith(".png")) o.addProperty(k, fileUrl(o.get(k).getAsString()));
        }
        if (o.has("subCategories")) {
            for (JsonElement e : o.getAsJsonArray("subCategories")) resolve(e.getAsJsonObject());
        }
    }

    private String fileUrl(String name) {
        return base + "/" + STORE + ORIGIN + "/files/" + name;
    }

    private String apkUrl(JsonObject a) {
        return fileUrl(a.get("packageName").getAsString() + ".apk");
    }

    /** A parameter from the query, a form body or a JSON object body. */
    private static String param(ReplacementServer.Request r, String name, String fallback) {
        String v = r.param(name);
        if (v == null && r.body.length > 0) {
            try {
                JsonElement body = JsonParser.parseString(r.bodyText());
                if (body.isJsonObject() && body.getAsJsonObject().has(name)) {
                    v = body.getAsJsonObject().get(name).getAsString();
                }
            } catch (RuntimeException e) {
                v = null;
            }
        }
        return v == null ? fallback : v;
    }
}
