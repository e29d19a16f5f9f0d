package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Paths of area "daltedex" (the dialer and phone-number SDK), from daltedex/daltedex.json:
 * activation (the answer carries the token's cookie), sign-in with a third-party access token, log-out,
 * caller ids with the users' marks, unmarks and survey answers (a number's survey is asked until
 * it is answered), ratings, rewards (once a month an event), pushed messages, the usage upload,
 * the data service's version files, lists and city packages, and the life-service pages' updates. Writes are kept in memory, so
 * later reads see them.
 */
public final class DaltedexApi implements Api {
    static final String WS2 = "ws2.service.example";
    static final String STATS = "ws2.stats.example";
    static final String DATA = "oem.dataservice.example";
    static final String DATA_CDN = "oem.cdn.dataservice.example";
    static final String PACKAGES = "oem.service.example";
    static final String PACKAGES_CDN = "oem.cdn.service.example";
    static final String PAGES = "search.oem.example";

    private final JsonObject data = ReplacementServer.data("daltedex/daltedex.json").getAsJsonObject();
    private final Set<String> tokens = new HashSet<String>();
    private final Map<String, Integer> marks = new HashMap<String, Integer>();
    private final Map<String, String> markedNames = new HashMap<String, String>();
    private final Map<String, String> markedClassifies = new HashMap<String, String>();
    private final List<JsonObject> surveys = new ArrayList<JsonObject>();
    private final Set<String> rewards = new HashSet<String>();
    private final List<JsonElement> usage = new ArrayList<JsonElement>();

    @Override
    public void register(ReplacementServer server) {
        server.on(WS2, "/auth/activate", this::activate);
        server.on(WS2, "/auth/logout", this::logout);
        server.on(WS2, "/auth/third_part/login", this::login);
        server.on(WS2, "/yellowpage/callerid", this::callerId);
        server.on(WS2, "/yellowpage/mark", this::mark);
        server.on(WS2, "/yellowpage/unmark", this::unmark);
        server.on(WS2, "/yellowpage/survey", this::survey);
        server.on(WS2, "/yellowpage/grade", this::grade);
        server.on(WS2, "/voip/give_reward", this::giveReward);
        server.on(WS2, "/presentation/toasts", this::toasts);
        server.on(STATS, "/statistic/usage/upload", this::upload);
        server.on(STATS, "/statistic/usage/records", r -> ReplacementServer.Response.json(records()));
        server.on(STATS, "/statistic/usage/timecalibration/", r -> ReplacementServer.Response.text(200, ""));
        for (String host : new String[]{DATA, DATA_CDN}) {
            server.on(host, "/data/android/default/*", this::dataFile);
            server.on(host, "/files/*", this::file);
        }
        server.on(PAGES, "/static/yellowpage/zh-cn/update", this::webPages);
        for (String host : new String[]{PACKAGES, PACKAGES_CDN}) {
            server.on(host, "/data/android/default/yellowpage/*", r -> ReplacementServer.Response.json(packages()));
        }
    }

    private static JsonObject result(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("result_code", code);
        return o;
    }

    private static JsonObject body(ReplacementServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.bodyText());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The auth_token of the request's cookie, or of its _token parameter. */
    private static String token(ReplacementServer.Request r) {
        String cookie = r.headers.get("cookie");
        if (cookie != null) {
            int i = cookie.indexOf("auth_token=");
            if (i >= 0) {
                int end = cookie.indexOf(';', i);
                return cookie.substring(i + 11, end < 0 ? cookie.length() : end);
            }
        }
        return r.param("_token", "");
    }

    private synchronized ReplacementServer.Response activate(ReplacementServer.Request r) {
        JsonObject info = body(r);
        if (!info.has("identifier")) {
            return ReplacementServer.Response.json(result(4000));
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject o = result(2000);
        JsonObject res = new JsonObject();
        res.addProperty("cookie", "auth_token=" + token + "; path=/");
        res.addProperty("recommend_channel", info.has("channel_code") ? info.get("channel_code").getAsString() : "");
        o.add("result", res);
        return ReplacementServer.Response.json(o);
    }

    private synchronized ReplacementServer.Response logout(ReplacementServer.Request r) {
        return ReplacementServer.Response.json(result(tokens.remove(token(r)) ? 2000 : 4001));
    }

    private synchronized ReplacementServer.Response login(ReplacementServer.Request r) {
        if (!tokens.contains(token(r))) {
            return ReplacementServer.Response.json(result(4001));
        }
        JsonObject b = body(r);
        String access = b.has("access_token") ? b.get("access_token").getAsString() : "";
        JsonObject accounts = data.getAsJsonObject("accounts");
        if (!accounts.has(access)) {
            return ReplacementServer.Response.json(result(4003));
        }
        JsonObject o = result(2000);
        JsonObject res = new JsonObject();
        res.addProperty("secret", UUID.nameUUIDFromBytes((access + token(r)).getBytes(StandardCharsets.UTF_8)).toString());
        res.addProperty("account_name", accounts.get(access).getAsString());
        o.add("result", res);
        return ReplacementServer.Response.json(o);
    }

    /** What is known of a number: the stored caller merged with the users' marks; null when nothing. */
    private JsonObject caller(String number) {
        JsonObject stored = data.getAsJsonObject("callers").getAsJsonObject(number);
        Integer marked = marks.get(number);
        if (stored == null && marked == null) {
            return null;
        }
        JsonObject o = stored == null ? new JsonObject() : stored.deepCopy();
        o.addProperty("number", number);
        int count = (o.has("marked_count") ? o.get("marked_count").getAsInt() : 0) + (marked == null ? 0 : marked);
        o.addProperty("marked_count", count);
        if (!o.has("name") && markedNames.containsKey(number)) {
            o.addProperty("name", markedNames.get(number));
        }
        if (!o.has("classify") && markedClassifies.containsKey(number)) {
            o.addProperty("classify", markedClassifies.get(number));
        }
        return o;
    }

    private synchronized ReplacementServer.Response callerId(ReplacementServer.Request r) {
        JsonObject b = body(r);
        if (!b.has("numbers")) {
            return ReplacementServer.Response.json(result(4000));
        }
        boolean survey = b.has("survey") && b.get("survey").getAsBoolean();
        JsonArray list = new JsonArray();
        for (JsonElement n : b.getAsJsonArray("numbers")) {
            JsonObject c = caller(n.getAsString());
            if (c != null && (!survey || answered(n.getAsString()))) {
                c.remove("survey");
            }
            list.add(c);
        }
        JsonObject o = result(2000);
        o.add("result", list);
        return ReplacementServer.Response.json(o);
    }

    private synchronized ReplacementServer.Response mark(ReplacementServer.Request r) {
        JsonObject b = body(r);
        if (!b.has("number")) {
            return ReplacementServer.Response.json(result(4000));
        }
        String number = b.get("number").getAsString();
        marks.put(number, (marks.containsKey(number) ? marks.get(number) : 0) + 1);
        if (b.has("name")) markedNames.put(number, b.get("name").getAsString());
        if (b.has("classify")) markedClassifies.put(number, b.get("classify").getAsString());
        return ReplacementServer.Response.json(result(2000));
    }

    private synchronized ReplacementServer.Response unmark(ReplacementServer.Request r) {
        JsonObject b = body(r);
        String number = b.has("number") ? b.get("number").getAsString() : "";
        Integer count = marks.get(number);
        if (count == null) {
            return ReplacementServer.Response.json(result(4004));
        }
        if (count <= 1) {
            marks.remove(number);
            markedNames.remove(number);
            markedClassifies.remove(number);
        } else {
            marks.put(number, count - 1);
        }
        return ReplacementServer.Response.json(result(2000));
    }

    /** A number's survey is asked until it is answered. */
    private boolean answered(String number) {
        for (JsonObject answer : surveys) {
            if (answer.get("number").getAsString().equals(number)) {
                return true;
            }
        }
        return false;
    }

    private synchronized ReplacementServer.Response survey(ReplacementServer.Request r) {
        JsonObject b = body(r);
        if (!b.has("number") || !b.has("matched")) {
            return ReplacementServer.Response.json(result(4000));
        }
        surveys.add(b);
        return ReplacementServer.Response.json(result(2000));
    }

    private ReplacementServer.Response grade(ReplacementServer.Request r) {
        JsonObject b = body(r);
        String number = b.has("number") ? b.get("number").getAsString() : "";
        JsonObject g = data.getAsJsonObject("grades").getAsJsonObject(number);
        if (g == null) {
            return ReplacementServer.Response.json(result(4004));
        }
        JsonObject o = result(2000);
        JsonObject res = g.deepCopy();
        res.addProperty("number", number);
        o.add("result", res);
        return ReplacementServer.Response.json(o);
    }

    /** An event's reward is given once a month for each token. */
    private synchronized ReplacementServer.Response giveReward(ReplacementServer.Request r) {
        String token = r.param("_token", "");
        String event = r.param("_event_id", "");
        if (!tokens.contains(token) || event.isEmpty()) {
            return ReplacementServer.Response.json(result(4001));
        }
        String key = token + "/" + event + "/" + new SimpleDateFormat("yyyyMM").format(new Date());
        return ReplacementServer.Response.json(result(rewards.add(key) ? 2000 : 4009));
    }

    private synchronized ReplacementServer.Response toasts(ReplacementServer.Request r) {
        if (!tokens.contains(token(r))) {
            return ReplacementServer.Response.json(result(4001));
        }
        JsonObject o = result(2000);
        o.add("result", data.getAsJsonArray("toasts"));
        return ReplacementServer.Response.json(o);
    }

    private synchronized ReplacementServer.Response upload(ReplacementServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.bodyText());
            if (!e.isJsonArray()) {
                return ReplacementServer.Response.text(400, "records expected");
            }
            for (JsonElement record : e.getAsJsonArray()) {
                usage.add(record);
            }
        } catch (RuntimeException e) {
            return ReplacementServer.Response.text(400, "bad records");
        }
        return ReplacementServer.Response.json(result(2000));
    }

    private synchronized JsonObject records() {
        JsonObject o = result(2000);
        JsonArray list = new JsonArray();
        for (JsonElement e : usage) list.add(e);
        o.add("result", list);
        return o;
    }

    /** Version files and lists: .../phoneattr/..., network_access/..., sms/..., systemdialer/..., proxy/proxy_list, udplist/udp_list. */
    private ReplacementServer.Response dataFile(ReplacementServer.Request r) {
        String path = r.path.substring("/data/android/default/".length());
        String kind = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        if (kind.equals("proxy")) {
            return ReplacementServer.Response.text(200, data.get("proxy_list").getAsString());
        }
        if (kind.equals("udplist")) {
            return ReplacementServer.Response.text(200, data.get("udp_list").getAsString());
        }
        JsonObject versions = data.getAsJsonObject("versions");
        return versions.has(kind) ? ReplacementServer.Response.json(versions.get(kind))
                : ReplacementServer.Response.text(404, "no such data " + path);
    }

    private JsonArray packages() {
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject().deepCopy();
            String id = city.get("city_id").getAsString();
            city.addProperty("main_url", "http://" + DATA + "/files/city/" + id + ".zip");
            city.addProperty("update_url", "http://" + DATA + "/files/city/" + id + "_update.zip");
            list.add(city);
        }
        return list;
    }

    /**
     * Downloads: a city package (a zip of the city's "<id>.tcy" description, at the main or the
     * update version), the SMS data (a zip of the spam model, one word a line) or the phone
     * attribute data (the number engine's "prefix attribute" lines).
     */
    private ReplacementServer.Response file(ReplacementServer.Request r) throws IOException {
        String name = r.path.substring("/files/".length());
        if (name.startsWith("city/") && name.endsWith(".zip")) {
            String id = name.substring(5, name.length() - 4);
            boolean update = id.endsWith("_update");
            if (update) id = id.substring(0, id.length() - 7);
            JsonObject city = ReplacementServer.find(data.getAsJsonArray("cities"), "city_id", id);
            if (city != null) {
                return ReplacementServer.Response.bytes("application/zip", cityZip(city, update));
            }
        } else if (name.equals("sms.zip")) {
            StringBuilder model = new StringBuilder();
            for (JsonElement word : data.getAsJsonArray("sms_model")) {
                model.append(word.getAsString()).append('\n');
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("model.img"));
                zip.write(model.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return ReplacementServer.Response.bytes("application/zip", bytes.toByteArray());
        } else if (name.equals("PhoneNumberAttr.img")) {
            StringBuilder table = new StringBuilder();
            for (JsonElement line : data.getAsJsonArray("phone_attr")) {
                table.append(line.getAsString()).append('\n');
            }
            return ReplacementServer.Response.bytes("application/octet-stream", table.toString().getBytes(StandardCharsets.UTF_8));
        }
        return ReplacementServer.Response.text(404, "no such file " + name);
    }

    /**
     * The life-service pages newer than the caller's version (ver): a zip of "webpages/" with its
     * index.json and version.txt; 404 when the caller is up to date.
     */
    private ReplacementServer.Response webPages(ReplacementServer.Request r) throws IOException {
        JsonObject pages = data.getAsJsonObject("webpages");
        int version = pages.get("version").getAsInt();
        if (r.intParam("ver", 0) >= version) {
            return ReplacementServer.Response.text(404, "pages up to date");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("webpages/index.json"));
            zip.write(pages.get("index").toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("webpages/version.txt"));
            zip.write(String.valueOf(version).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return ReplacementServer.Response.bytes("application/zip", bytes.toByteArray());
    }

    private static byte[] cityZip(JsonObject city, boolean update) throws IOException {
        String id = city.get("city_id").getAsString();
        JsonObject tcy = new JsonObject();
        tcy.addProperty("id", id);
        tcy.addProperty("name", city.get("city_name").getAsString());
        tcy.addProperty("type", 0);
        tcy.addProperty("base_version", Integer.parseInt(city.get("main_version").getAsString()));
        tcy.addProperty("cur_version", Integer.parseInt(city.get(update ? "update_version" : "main_version").getAsString()));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(id + ".tcy"));
            zip.write(tcy.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
