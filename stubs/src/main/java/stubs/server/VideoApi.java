package stubs.server;

import static stubs.server.ZenlifeReplies.done;
import static stubs.server.ZenlifeReplies.fail;
import static stubs.server.ZenlifeReplies.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Paths of area "zl-video": the video client's API under "/vc" (home, channels, VIP pages,
 * filtered lists, search, details and play addresses, live channels with their schedules and
 * replays, history, favourites, adverts, VIP packages and the subscription), the VIP service
 * agreement page and the development loader's "/rs/vc" pages. Every answer is {"code":0,"msg":...}
 * or a non-zero code with a message. History and favourites are kept per user in memory.
 * Recharging is a billing service: it answers unpaid and leaves the user without a subscription;
 * only a test's own call to {@link #markPaid} gives one.
 */
public final class VideoApi implements Api {
    static final String[] HOSTS = {"portal.example", "content.example"};
    static final String[] PREFIXES = {"/zenlife_app", "/zenlife_origin"};
    static final String LOADER = "192.168.184.136:8080";
    static final String AGREEMENT = "vip-service.example";
    static final int LIVE_NAV = 500020;
    static final int HOME_NAV = 1;
    static final int VOD_TYPE = 7;
    static final int LIVE_TYPE = 8;
    static final int CHANGE_PAGE = 6;

    private static final Map<String, String> paid = new HashMap<String, String>();

    private final JsonObject data = ReplacementServer.data("zl-video/video.json").getAsJsonObject();
    private final Map<String, List<JsonObject>> histories = new HashMap<String, List<JsonObject>>();
    private final Map<String, List<JsonObject>> favorites = new HashMap<String, List<JsonObject>>();
    private int nextRecordId = 1;
    private String base;

    /** Gives the user a subscription to the package, as a completed payment would; for tests only. */
    public static synchronized void markPaid(String uid, String packageId) {
        if (packageId == null) paid.remove(uid);
        else paid.put(uid, packageId);
    }

    @Override
    public void register(final ReplacementServer server) {
        base = server.base();
        Map<String, ReplacementServer.Handler> vc = new LinkedHashMap<String, ReplacementServer.Handler>();
        vc.put("/index", r -> ok(homePage(args(r), false)));
        vc.put("/index_subject", r -> ok(subjectPage(args(r), false)));
        vc.put("/index_avtivity", this::channelPage);
        vc.put("/index_change", r -> changeBatch(args(r), false));
        vc.put("/vipRecommend", r -> ok(homePage(args(r), true)));
        vc.put("/vipRecommend_subject", r -> recommendSubjects(args(r), true));
        vc.put("/vipRecommend_change", r -> changeBatch(args(r), true));
        vc.put("/recommend_subject", r -> recommendSubjects(args(r), false));
        vc.put("/list", r -> list(args(r), false));
        vc.put("/vipList", r -> list(args(r), true));
        vc.put("/categoryTree", r -> ok(categoryTree()));
        vc.put("/hotWord", r -> ok(hotWords()));
        vc.put("/search", r -> ok(search(args(r))));
        vc.put("/detail", this::detail);
        vc.put("/playUrlV1", this::playUrl);
        vc.put("/changeChannel", r -> ok(nowPlaying()));
        vc.put("/reruns", this::rerun);
        vc.put("/saveHistory", this::saveHistory);
        vc.put("/queryHistory", r -> ok(page(records(histories, r), args(r))));
        vc.put("/deleteHistory", r -> deleteRecords(histories, r));
        vc.put("/saveFavorite", this::saveFavorite);
        vc.put("/queryFavorite", this::queryFavorite);
        vc.put("/deleteFavorite", r -> deleteRecords(favorites, r));
        vc.put("/deleteFavorite_detail", this::deleteFavoriteOf);
        vc.put("/advertPic", r -> ok(pauseAdvert()));
        vc.put("/packageListV2", r -> ok(data.getAsJsonObject("packages").deepCopy()));
        vc.put("/isValid", r -> subscribed(uid(r)) == null ? fail(1, "未开通") : done());
        vc.put("/curSubscribe", r -> currentPackage(uid(r)));
        vc.put("/rechargeV1", r -> fail(2, "支付未完成"));
        for (String host : HOSTS) {
            for (String prefix : PREFIXES) {
                for (Map.Entry<String, ReplacementServer.Handler> e : vc.entrySet()) {
                    server.on(host, prefix + "/vc" + e.getKey(), e.getValue());
                }
            }
        }
        server.on(AGREEMENT, "/web/vc/seviceAgreement.html", r -> new ReplacementServer.Response(200,
                "text/html; charset=utf-8", data.get("agreement").getAsString().getBytes(StandardCharsets.UTF_8)));
        server.on(LOADER, "/zenlife_origin/rs/vc/index", r -> loaderPage(false));
        server.on(LOADER, "/zenlife_origin/rs/vc/recommend", r -> loaderPage(true));
    }

    // ---- arguments

    /** The call's arguments: the query, a form body, or a JSON body. */
    private static Map<String, String> args(ReplacementServer.Request r) {
        Map<String, String> out = new HashMap<String, String>(r.params);
        String body = r.bodyText().trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) out.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return out;
    }

    /** The caller: the uid it sends, else the one in its common-parameter header. */
    private static String uid(ReplacementServer.Request r) {
        String uid = args(r).get("uid");
        String common = r.headers.get("a-common-param");
        if ((uid == null || uid.isEmpty()) && common != null && common.startsWith("{")) {
            JsonElement u = JsonParser.parseString(common).getAsJsonObject().get("uid");
            uid = u == null || u.isJsonNull() ? null : u.getAsString();
        }
        return uid == null || uid.isEmpty() ? "guest" : uid;
    }

    private static int intArg(Map<String, String> args, String name, int fallback) {
        try {
            return Integer.parseInt(args.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonArray slice(List<JsonObject> items, int start, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(start, 0); i < items.size() && out.size() < limit; i++) out.add(items.get(i));
        return out;
    }

    // ---- catalogue

    private List<JsonObject> videos() {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray("videos")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject video(String relId) {
        return ReplacementServer.find(data.getAsJsonArray("videos"), "relId", relId);
    }

    /** An episode "relId * 100 + n" of a series, as its own playable entry. */
    private JsonObject episode(String id) {
        try {
            long n = Long.parseLong(id);
            JsonObject series = video(String.valueOf(n / 100));
            if (series == null || !series.has("episodes") || n % 100 < 1 || n % 100 > series.get("episodes").getAsInt()) {
                return null;
            }
            JsonObject ep = series.deepCopy();
            ep.addProperty("relId", n);
            ep.addProperty("shortName", series.get("shortName").getAsString() + " 第" + (n % 100) + "集");
            ep.addProperty("seriesId", series.get("relId").getAsString());
            return ep;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject liveChannel(String relId) {
        return ReplacementServer.find(data.getAsJsonObject("live").getAsJsonArray("channels"), "relId", relId);
    }

    private JsonArray images(String relId) {
        JsonArray out = new JsonArray();
        for (int ratio : new int[]{2, 4}) {
            JsonObject img = new JsonObject();
            img.addProperty("id", ratio);
            img.addProperty("ratio", ratio);
            img.addProperty("url", base + "/images.example/video/" + relId + "_" + ratio + ".png");
            out.add(img);
        }
        return out;
    }

    /** A video as the lists carry it (JasonVideoData). */
    private JsonObject listItem(JsonObject v) {
        JsonObject o = new JsonObject();
        String relId = v.get("relId").getAsString();
        o.addProperty("videoId", v.get("relId").getAsInt());
        o.addProperty("relId", v.get("relId").getAsInt());
        o.addProperty("shortName", v.get("shortName").getAsString());
        o.addProperty("videoName", v.get("videoName").getAsString());
        o.addProperty("videoDesc", v.get("detail").getAsString());
        o.addProperty("videoPic", base + "/images.example/video/" + relId + "_banner.png");
        o.addProperty("playTime", v.get("playTime").getAsString());
        o.addProperty("isVIP", v.get("isVIP").getAsString());
        o.addProperty("type", VOD_TYPE);
        o.addProperty("playType", 0);
        o.add("images", images(relId));
        return o;
    }

    private JsonObject liveItem(JsonObject channel) {
        JsonObject o = new JsonObject();
        String relId = channel.get("relId").getAsString();
        o.addProperty("videoId", channel.get("relId").getAsInt());
        o.addProperty("relId", channel.get("relId").getAsInt());
        o.addProperty("shortName", channel.get("channelName").getAsString());
        o.addProperty("videoName", channel.get("channelName").getAsString());
        o.addProperty("videoDesc", programmeAt(System.currentTimeMillis()).get("name").getAsString());
        o.addProperty("isVIP", "0");
        o.addProperty("type", LIVE_TYPE);
        o.addProperty("playType", 0);
        o.add("images", images(relId));
        return o;
    }

    private List<JsonObject> subjects(int navId, boolean vip) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            boolean sVip = s.has("vip") && s.get("vip").getAsBoolean();
            if (s.get("navId").getAsInt() == navId && sVip == vip) out.add(s);
        }
        return out;
    }

    /** A subject (JasonSubjectData) with batch "start" of its videos, CHANGE_PAGE at a time. */
    private JsonObject subject(JsonObject s, int batch) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"subjectId", "subNavId", "type", "subjectName", "subTitle"}) {
            if (s.has(k)) o.add(k, s.get(k));
        }
        JsonArray list = new JsonArray();
        JsonArray ids = s.getAsJsonArray("videos");
        for (int i = batch * CHANGE_PAGE; i < ids.size() && list.size() < CHANGE_PAGE; i++) {
            list.add(listItem(video(ids.get(i).getAsString())));
        }
        o.add("subVideoList", list);
        return o;
    }

    private List<JsonObject> subjectList(int navId, boolean vip) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject s : subjects(navId, vip)) out.add(subject(s, 0));
        return out;
    }

    private JsonArray banners(int navId, boolean vip) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            boolean bVip = b.has("vip") && b.get("vip").getAsBoolean();
            if (b.get("navId").getAsInt() != navId || bVip != vip) continue;
            JsonObject o = b.deepCopy();
            o.remove("navId");
            o.remove("vip");
            o.addProperty("imgUrl", base + "/images.example/banner/" + b.get("id").getAsString() + ".png");
            out.add(o);
        }
        return out;
    }

    private JsonObject navigation(JsonObject c) {
        JsonObject n = new JsonObject();
        n.add("id", c.get("id"));
        n.add("title", c.get("title"));
        n.add("showStyle", c.get("showStyle"));
        n.addProperty("imgUrl", base + "/images.example/channel/" + c.get("id").getAsString() + ".png");
        n.addProperty("indexImgUrl", base + "/images.example/channel/" + c.get("id").getAsString() + "_i.png");
        return n;
    }

    /** The home (or VIP home) page: banners, channels with the first one's tabs, and a page of subjects. */
    private JsonObject homePage(Map<String, String> args, boolean vip) {
        JsonObject msg = new JsonObject();
        msg.add("vcBanner", banners(HOME_NAV, vip));
        if (!vip) {
            JsonArray navs = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("channels")) {
                JsonObject main = new JsonObject();
                main.add("vcNavigation", navigation(e.getAsJsonObject()));
                main.add("vcNavigations", navs.size() == 0 ? data.getAsJsonArray("tabs").deepCopy() : new JsonArray());
                navs.add(main);
            }
            msg.add("vcNavigations", navs);
        }
        msg.add("subjectList", slice(subjectList(HOME_NAV, vip), intArg(args, "start", 0), intArg(args, "limit", 20)));
        return msg;
    }

    private JsonArray subjectPage(Map<String, String> args, boolean vip) {
        return slice(subjectList(intArg(args, "navId", HOME_NAV), vip), intArg(args, "start", 0), intArg(args, "limit", 20));
    }

    /** A tab of the home title bar: its banners and first subjects, or with "start" a further page of subjects. */
    private ReplacementServer.Response channelPage(ReplacementServer.Request r) {
        Map<String, String> args = args(r);
        if (args.containsKey("start")) return ok(subjectPage(args, false));
        int navId = intArg(args, "navId", HOME_NAV);
        JsonObject msg = new JsonObject();
        msg.add("vcBanner", banners(navId, false));
        msg.add("subjectList", slice(subjectList(navId, false), 0, intArg(args, "limit", 20)));
        return ok(msg);
    }

    /** The VIP home's further pages are a plain list; a channel's page is a page object. */
    private ReplacementServer.Response recommendSubjects(Map<String, String> args, boolean vip) {
        int navId = intArg(args, "navId", HOME_NAV);
        JsonArray page = slice(subjectList(navId, vip), intArg(args, "start", 0), intArg(args, "limit", 10));
        if (vip && navId == HOME_NAV) return ok(page);
        JsonObject msg = new JsonObject();
        msg.add("subjectList", page);
        return ok(msg);
    }

    /** "Change a batch": the subject again with its next videos; past the last batch its list is empty. */
    private ReplacementServer.Response changeBatch(Map<String, String> args, boolean vip) {
        int subNavId = intArg(args, "subNavId", -1);
        int batch = intArg(args, "start", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            boolean sVip = s.has("vip") && s.get("vip").getAsBoolean();
            if (s.get("subNavId").getAsInt() == subNavId && sVip == vip) {
                out.add(subject(s, batch));
                break;
            }
        }
        return out.size() == 0 ? fail(1, "资源不存在") : ok(out);
    }

    /** A channel's videos, filtered by category/region/year; the live channel lists its types, or its channels of one type. */
    private ReplacementServer.Response list(Map<String, String> args, boolean vip) {
        int navId = intArg(args, "navId", -1);
        int start = intArg(args, "start", 0);
        int limit = intArg(args, "limit", 20);
        JsonObject msg = new JsonObject();
        if (navId == LIVE_NAV) {
            String type = args.get("channelType");
            if (type == null) {
                List<JsonObject> types = new ArrayList<JsonObject>();
                for (JsonElement e : data.getAsJsonObject("live").getAsJsonArray("types")) types.add(e.getAsJsonObject());
                msg.add("liveChannelList", slice(types, start, limit));
            } else {
                List<JsonObject> channels = new ArrayList<JsonObject>();
                for (JsonElement e : data.getAsJsonObject("live").getAsJsonArray("channels")) {
                    if (e.getAsJsonObject().get("channelType").getAsString().equals(type)) channels.add(liveItem(e.getAsJsonObject()));
                }
                msg.add("vcVideoInfoList", slice(channels, start, limit));
            }
            return ok(msg);
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject v : videos()) {
            if (v.get("navId").getAsInt() != navId || (vip && !"1".equals(v.get("isVIP").getAsString()))) continue;
            boolean match = true;
            for (String key : new String[]{"category", "region", "year"}) {
                String want = args.get(key);
                if (want != null && !want.equals(v.get(key).getAsString())) match = false;
            }
            if (match) found.add(listItem(v));
        }
        msg.add("vcVideoInfoList", slice(found, start, limit));
        return ok(msg);
    }

    private JsonObject categoryTree() {
        JsonArray tree = new JsonArray();
        int id = 1;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("categories").entrySet()) {
            JsonObject main = new JsonObject();
            JsonObject cat = new JsonObject();
            cat.addProperty("id", id++);
            cat.addProperty("catName", e.getKey());
            cat.addProperty("level", 1);
            main.add("category", cat);
            JsonArray subs = new JsonArray();
            for (JsonElement name : e.getValue().getAsJsonArray()) {
                JsonObject sub = new JsonObject();
                sub.addProperty("id", id++);
                sub.add("catName", name);
                sub.addProperty("level", 2);
                subs.add(sub);
            }
            main.add("subCategoryList", subs);
            tree.add(main);
        }
        JsonObject msg = new JsonObject();
        msg.add("categoryTree", tree);
        return msg;
    }

    private JsonArray hotWords() {
        JsonArray out = new JsonArray();
        int id = 1;
        for (JsonElement w : data.getAsJsonArray("hotWords")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id++);
            o.add("hotWord", w);
            out.add(o);
        }
        return out;
    }

    /** Videos whose name holds the word, as details (JasonDetailData). */
    private JsonArray search(Map<String, String> args) {
        String word = args.get("hotWord") == null ? "" : args.get("hotWord").trim();
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject v : videos()) {
            if (!word.isEmpty() && v.get("videoName").getAsString().contains(word)) {
                JsonObject d = details(v, null);
                d.add("images", images(v.get("relId").getAsString()));
                found.add(d);
            }
        }
        return slice(found, intArg(args, "start", 0), intArg(args, "limit", 21));
    }

    /** A video's details (VideoInfo); a series lists its episodes, a live channel its schedule. */
    private JsonObject details(JsonObject v, String uid) {
        JsonObject o = new JsonObject();
        String relId = v.get("relId").getAsString();
        for (String k : new String[]{"relId", "shortName", "videoName", "isVIP", "playTimes", "director", "actor", "detail",
                "createTime", "resolution", "duration", "playType", "formType"}) {
            if (v.has(k)) o.add(k, v.get(k));
        }
        o.addProperty("type", VOD_TYPE);
        if (v.has("episodes")) {
            StringBuilder ids = new StringBuilder();
            for (int i = 1; i <= v.get("episodes").getAsInt(); i++) {
                ids.append(i > 1 ? "," : "").append(v.get(v.has("seriesId") ? "seriesId" : "relId").getAsLong() * 100 + i);
            }
            o.addProperty("subSerialIds", ids.toString());
            o.addProperty("serialCount", String.valueOf(v.get("episodes").getAsInt()));
        }
        JsonArray related = new JsonArray();
        for (JsonObject other : videos()) {
            if (other.get("navId").equals(v.get("navId")) && !other.get("relId").equals(v.get("relId"))) {
                JsonObject sub = listItem(other);
                sub.addProperty("relId", other.get("relId").getAsString());
                sub.addProperty("detail", other.get("detail").getAsString());
                related.add(sub);
            }
        }
        o.add("subVideoList", related);
        if (v.has("advert") && v.get("advert").getAsBoolean()) {
            JsonObject ad = new JsonObject();
            ad.addProperty("imgUrl", base + data.getAsJsonObject("adverts").get("preroll").getAsString());
            ad.addProperty("adCate", 0);
            o.add("advertVideo", ad);
        }
        if (uid != null) o.addProperty("isFavorite", findRecord(favorites, uid, relId) == null ? "0" : "1");
        return o;
    }

    private ReplacementServer.Response detail(ReplacementServer.Request r) {
        String relId = args(r).get("relId");
        String uid = uid(r);
        JsonObject v = relId == null ? null : video(relId);
        if (v == null && relId != null) v = episode(relId);
        if (v != null) return ok(details(v, uid));
        JsonObject channel = relId == null ? null : liveChannel(relId);
        if (channel == null) return fail(1, "资源不存在");
        JsonObject o = new JsonObject();
        o.add("relId", channel.get("relId"));
        o.add("shortName", channel.get("channelName"));
        o.add("videoName", channel.get("channelName"));
        o.addProperty("isVIP", "0");
        o.addProperty("playTimes", "0");
        o.addProperty("resolution", "1,2");
        o.addProperty("type", LIVE_TYPE);
        o.addProperty("isFavorite", findRecord(favorites, uid, relId) == null ? "0" : "1");
        JsonArray schedule = new JsonArray();
        for (JsonObject p : schedule(channel)) schedule.add(p);
        o.add("livePlayLists", schedule);
        return ok(o);
    }

    // ---- playing

    private String playUrl(String relId, String definition, long from) {
        return base + "/media.example/vod/" + relId + "_" + (definition == null ? "HIGH" : definition) + ".mp4"
                + (from > 0 ? "?start=" + from : "");
    }

    /** The play address (VideoUrlData); a VIP video plays as a preview for a user without a subscription. */
    private ReplacementServer.Response playUrl(ReplacementServer.Request r) {
        Map<String, String> args = args(r);
        String id = args.get("resourceId");
        JsonObject v = id == null ? null : video(id);
        if (v == null && id != null) v = episode(id);
        JsonObject channel = v == null && id != null ? liveChannel(id) : null;
        if (v == null && channel == null) return fail(1, "资源不存在");
        JsonObject o = new JsonObject();
        o.addProperty("resourceId", id);
        o.addProperty("definition", args.get("definition"));
        o.addProperty("playurl", playUrl(id, args.get("definition"), 0));
        if (v != null) {
            o.add("shortName", v.get("shortName"));
            o.add("resolution", v.get("resolution"));
            o.add("playType", v.get("playType"));
            o.addProperty("preview", "1".equals(v.get("isVIP").getAsString()) && subscribed(uid(r)) == null);
        } else {
            o.add("shortName", channel.get("channelName"));
            o.addProperty("resolution", "1,2");
            o.addProperty("playType", "1");
            o.addProperty("preview", false);
        }
        return ok(o);
    }

    /** A channel's programmes from two days back to tomorrow, made from the daily template. */
    private List<JsonObject> schedule(JsonObject channel) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -2);
        for (int d = 0; d < 4; d++) {
            for (JsonElement e : data.getAsJsonObject("live").getAsJsonArray("programmes")) {
                JsonArray p = e.getAsJsonArray();
                String[] hm = p.get(1).getAsString().split(":");
                long start = day.getTimeInMillis() + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60000L;
                JsonObject o = new JsonObject();
                o.add("relId", channel.get("relId"));
                o.add("channelName", channel.get("channelName"));
                o.add("name", p.get(0));
                o.addProperty("startTime", start);
                o.addProperty("endTime", start + p.get(2).getAsLong() * 60000L);
                out.add(o);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    private JsonObject programmeAt(long time) {
        JsonObject channel = data.getAsJsonObject("live").getAsJsonArray("channels").get(0).getAsJsonObject();
        JsonObject last = null;
        for (JsonObject p : schedule(channel)) {
            if (p.get("startTime").getAsLong() <= time) last = p;
        }
        return last;
    }

    /** What each live channel plays now (VideoLivePlayingData). */
    private JsonArray nowPlaying() {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonObject("live").getAsJsonArray("channels")) {
            for (JsonObject p : schedule(e.getAsJsonObject())) {
                if (p.get("startTime").getAsLong() <= now && now < p.get("endTime").getAsLong()) out.add(p);
            }
        }
        return out;
    }

    /** A replay of a programme that has begun (VideoLiveReplayData); start and end come in seconds. */
    private ReplacementServer.Response rerun(ReplacementServer.Request r) {
        Map<String, String> args = args(r);
        JsonObject channel = args.get("resourceId") == null ? null : liveChannel(args.get("resourceId"));
        long start = intArg(args, "startTime", -1) * 1000L;
        JsonObject programme = null;
        if (channel != null) {
            for (JsonObject p : schedule(channel)) {
                if (p.get("startTime").getAsLong() == start && start <= System.currentTimeMillis()) programme = p;
            }
        }
        if (programme == null) return fail(1, "资源不存在");
        JsonObject o = new JsonObject();
        o.addProperty("resourceId", args.get("resourceId"));
        o.addProperty("definition", args.get("definition"));
        o.addProperty("preview", false);
        o.addProperty("playurl", playUrl(args.get("resourceId"), args.get("definition"), start / 1000));
        o.addProperty("shortName", channel.get("channelName").getAsString() + " " + programme.get("name").getAsString());
        o.addProperty("resolution", "1,2");
        return ok(o);
    }

    // ---- history and favourites (VideoHistory / FavoriteModel records, newest first)

    private synchronized List<JsonObject> records(Map<String, List<JsonObject>> store, ReplacementServer.Request r) {
        String uid = uid(r);
        List<JsonObject> list = store.get(uid);
        if (list == null) store.put(uid, list = new ArrayList<JsonObject>());
        return list;
    }

    private synchronized JsonObject findRecord(Map<String, List<JsonObject>> store, String uid, String relId) {
        List<JsonObject> list = store.get(uid);
        if (list != null) {
            for (JsonObject o : list) {
                if (o.get("relId").getAsString().equals(relId)) return o;
            }
        }
        return null;
    }

    /** A record of the video or episode or channel, or null when there is none of that id. */
    private synchronized JsonObject newRecord(String relId) {
        JsonObject v = video(relId);
        if (v == null) v = episode(relId);
        JsonObject channel = v == null ? liveChannel(relId) : null;
        if (v == null && channel == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", nextRecordId++);
        o.addProperty("relId", relId);
        o.add("shortName", v != null ? v.get("shortName") : channel.get("channelName"));
        o.add("videoName", v != null ? v.get("videoName") : channel.get("channelName"));
        o.addProperty("isVip", v != null && "1".equals(v.get("isVIP").getAsString()) ? 1 : 0);
        o.addProperty("duration", v != null ? v.get("duration").getAsString() : "");
        o.addProperty("playTimes", v != null ? v.get("playTimes").getAsString() : "0");
        o.addProperty("detail", v != null ? v.get("detail").getAsString() : "");
        o.add("images", images(v != null && v.has("seriesId") ? v.get("seriesId").getAsString() : relId));
        o.addProperty("style", v != null ? "1" : "2");
        o.addProperty("playType", v != null ? "1" : "2");
        o.addProperty("gmtCreate", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    private synchronized ReplacementServer.Response saveHistory(ReplacementServer.Request r) {
        Map<String, String> args = args(r);
        String relId = args.get("relId");
        List<JsonObject> list = records(histories, r);
        JsonObject rec = findRecord(histories, uid(r), relId);
        if (rec == null && (rec = newRecord(relId)) == null) return fail(1, "资源不存在");
        list.remove(rec);
        rec.addProperty("pausePoint", args.get("pausePoint") == null ? "0" : args.get("pausePoint"));
        rec.addProperty("gmtCreate", String.valueOf(System.currentTimeMillis()));
        list.add(0, rec);
        return done();
    }

    private synchronized ReplacementServer.Response saveFavorite(ReplacementServer.Request r) {
        String relId = args(r).get("relId");
        List<JsonObject> list = records(favorites, r);
        if (findRecord(favorites, uid(r), relId) == null) {
            JsonObject rec = newRecord(relId);
            if (rec == null) return fail(1, "资源不存在");
            list.add(0, rec);
        }
        return done();
    }

    /** One video's favourite (by relId), or a page of favourites of one style. */
    private synchronized ReplacementServer.Response queryFavorite(ReplacementServer.Request r) {
        Map<String, String> args = args(r);
        List<JsonObject> picked = new ArrayList<JsonObject>();
        for (JsonObject o : records(favorites, r)) {
            if (args.containsKey("relId") ? o.get("relId").getAsString().equals(args.get("relId"))
                    : !args.containsKey("style") || o.get("style").getAsString().equals(args.get("style"))) {
                picked.add(o);
            }
        }
        return ok(page(picked, args));
    }

    /** A PageResult: total, pageCount and one page of the list. */
    private synchronized JsonObject page(List<JsonObject> all, Map<String, String> args) {
        int limit = Math.max(intArg(args, "limit", 10), 1);
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("pageCount", (all.size() + limit - 1) / limit);
        o.add("list", slice(all, intArg(args, "start", 0), limit));
        return o;
    }

    private synchronized ReplacementServer.Response deleteRecords(Map<String, List<JsonObject>> store, ReplacementServer.Request r) {
        String ids = args(r).get("ids");
        if (ids == null || ids.isEmpty()) return fail(1, "参数错误");
        Set<String> gone = new HashSet<String>();
        for (String id : ids.split(",")) gone.add(id.trim());
        List<JsonObject> list = records(store, r);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (gone.contains(list.get(i).get("id").getAsString())) list.remove(i);
        }
        return done();
    }

    private synchronized ReplacementServer.Response deleteFavoriteOf(ReplacementServer.Request r) {
        JsonObject rec = findRecord(favorites, uid(r), args(r).get("relId"));
        if (rec != null) records(favorites, r).remove(rec);
        return done();
    }

    /** The picture shown on pause (VideoAdvertInfo), with its link. */
    private JsonObject pauseAdvert() {
        JsonObject ad = data.getAsJsonObject("adverts").getAsJsonObject("pause").deepCopy();
        ad.addProperty("imgUrl", base + ad.get("imgUrl").getAsString());
        ad.addProperty("url", base + ad.get("url").getAsString());
        return ad;
    }

    // ---- VIP

    private static synchronized String subscribed(String uid) {
        return paid.get(uid);
    }

    /** The user's package (VideoUserPackage), or a refusal when there is no subscription. */
    private ReplacementServer.Response currentPackage(String uid) {
        String packageId = subscribed(uid);
        if (packageId == null) return fail(1, "未订购");
        for (JsonElement e : data.getAsJsonObject("packages").getAsJsonArray("vipList")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("id").getAsString().equals(packageId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("curPackageId", p.get("id").getAsInt());
            o.add("packageName", p.get("packageName"));
            o.addProperty("type", "省内流量");
            o.addProperty("remain", p.get("provinceTraffic").getAsLong() * 1024L);
            o.addProperty("bookedId", p.get("id").getAsInt());
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, p.get("validity").getAsInt());
            o.addProperty("validTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end.getTime()));
            o.add("price", p.get("actualPrice"));
            o.add("isVip", p.get("isVip"));
            return ok(o);
        }
        return fail(1, "未订购");
    }

    // ---- the development loader (VideoMainData as it is, code and msg)

    private ReplacementServer.Response loaderPage(boolean recommend) {
        Map<String, String> none = new HashMap<String, String>();
        return ok(homePage(none, recommend));
    }
}
