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

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToIntFunction;

/**
 * Paths of area "zl-activity", the life-services app's screens. The user server (portal.example):
 * SMS codes, register, log in, user info and head image, passwords, log-in name, mobile binding,
 * log-out, favourite albums, their items and categories, subscriptions to subject albums, a subject
 * album with its items, the caller's mobile balance and plan usage, the points mall (goods, exchange
 * codes, points record, credit-mall page), user search, follows (the caller follows and unfollows a user;
 * the users it follows and those following it, paged; each user's counts of both and of its shares, and whether
 * the caller follows it), feedback and the
 * FAQ and points-rule pages.
 * The service server (backend.example): check-in, missions (the list page, each one's guide and its steps' pictures, the
 * news-share mission and its news (also one by its id) and their pictures, the app-download missions from the app store's apps), coins
 * (figures, ranks, earnings), help topics, their icons and articles (and the questions page's
 * topics), questions to support. The search server (api.example) and the web-search, hot-keyword
 * and suggestion hosts; the client API (primary.example): wallpaper and theme banners (their pictures the placeholder picture), the points check and purchases. Accounts start
 * from the stored ones (new ones take ids after theirs) and follow no one; registered accounts can log in, and
 * points, check-ins, missions, purchases, albums, their items, subscriptions, follows and questions change
 * with the calls. Replies carry "code" (0 is success) and the data under "msg".
 */
public final class ZenlifeActivityApi implements Api {
    static final String USER_HOST = "portal.example";
    static final String MISSION_HOST = "backend.example";
    static final String SEARCH_HOST = "api.example";
    /** The client API's host and prefix (wallpapers and themes). */
    static final String CLIENT_HOST = "primary.example";
    static final String ORIGIN = "/zenlife_origin";

    private static ZenlifeActivityApi running;
    private static final Map<String, String> sentCodes = new ConcurrentHashMap<String, String>();

    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<String, JsonObject>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final JsonObject checkin;
    private final JsonObject usage;
    private final JsonObject ads;
    private final JsonElement banners;
    private final Map<String, byte[]> heads = new ConcurrentHashMap<String, byte[]>();
    private ReplacementServer server;
    private final JsonObject albumData = ReplacementServer.data("zl-activity/albums.json").getAsJsonObject();
    private final Map<String, JsonArray> favorites = new ConcurrentHashMap<String, JsonArray>();
    /** Per account id, the ids of the accounts it follows. */
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<String, Set<String>>();
    private final JsonObject mall = ReplacementServer.data("zl-activity/mall.json").getAsJsonObject();
    private final JsonArray goods = mall.getAsJsonArray("goods").deepCopy();
    private final Map<String, JsonArray> pointRecords = new ConcurrentHashMap<String, JsonArray>();
    private final JsonObject missions = ReplacementServer.data("zl-activity/missions.json").getAsJsonObject();
    private final JsonObject discover = ReplacementServer.data("zl-activity/discover.json").getAsJsonObject();
    private final JsonObject help = ReplacementServer.data("zl-activity/help.json").getAsJsonObject();
    private final Map<String, JsonArray> questions = new ConcurrentHashMap<String, JsonArray>();
    private final JsonObject news = ReplacementServer.data("zl-activity/news.json").getAsJsonObject();
    private final JsonObject wallpapers = ReplacementServer.data("zl-activity/wallpapers.json").getAsJsonObject();
    private final JsonArray feedbacks = new JsonArray();
    private final Map<String, JsonArray> exchangeCodes = new ConcurrentHashMap<String, JsonArray>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 20001;

    public ZenlifeActivityApi() {
        JsonObject stored = ReplacementServer.data("zl-activity/accounts.json").getAsJsonObject();
        for (JsonElement e : stored.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(a.get("id").getAsString(), a);
            nextId = Math.max(nextId, a.get("id").getAsInt() + 1);
        }
        checkin = stored.getAsJsonObject("checkin");
        usage = stored.getAsJsonObject("usage");
        ads = stored.getAsJsonObject("ads");
        banners = stored.get("banners");
        for (Map.Entry<String, JsonElement> f : mall.getAsJsonObject("pointRecords").entrySet()) {
            pointRecords.put(f.getKey(), f.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> f : albumData.getAsJsonObject("favorites").entrySet()) {
            favorites.put(f.getKey(), f.getValue().getAsJsonArray().deepCopy());
        }
    }

    /** The signed-in account that makes the call (its token or uid, as the app sends them), or null. */
    static JsonObject account(ReplacementServer.Request r) {
        return running == null ? null : running.caller(r, body(r));
    }

    /** The account of an id, or null. */
    static JsonObject account(String id) {
        return running == null ? null : running.accounts.get(id);
    }

    /** The code last texted to a mobile number, as the phone would receive it. */
    public static String sentCode(String mobile) {
        return sentCodes.get(mobile);
    }

    @Override
    public void register(ReplacementServer server) {
        this.server = server;
        running = this;
        server.on(USER_HOST, "/verifycode", this::sendCode);
        server.on(USER_HOST, "/user", this::user);
        server.on(USER_HOST, "/user/password/code", this::resetPassword);
        server.on(USER_HOST, "/user/password", this::changePassword);
        server.on(USER_HOST, "/user/name", this::changeName);
        server.on(USER_HOST, "/user/mobile", this::bindMobile);
        server.on(USER_HOST, "/user/logout", this::logout);
        server.on(USER_HOST, "/user/headImg", this::uploadHead);
        server.on(USER_HOST, "/user/headImg/*", this::headImage);
        server.on(USER_HOST, "/user/banner", r -> ok(banners));
        server.on(USER_HOST, "/category/list/album/item", r -> ok(pageOf(albumData.getAsJsonArray("categories"))));
        server.on(USER_HOST, "/album/list", this::favoriteAlbums);
        server.on(USER_HOST, "/album", this::createAlbum);
        server.on(USER_HOST, "/album/delete", this::deleteAlbum);
        server.on(USER_HOST, "/album/items", this::albumItems);
        server.on(USER_HOST, "/zenlife_app/news/album/list", r -> ok(pageOf(albumData.getAsJsonArray("subjects"), r, body(r))));
        server.on(USER_HOST, "/album/list/delete", this::unsubscribe);
        server.on(USER_HOST, "/album/subject", this::subject);
        server.on(USER_HOST, "/zenlife_app/vc/consumeInfo", this::consumeInfo);
        server.on(USER_HOST, "/zenlife_app/vc/sFreeMinQry", this::planUsage);
        server.on(MISSION_HOST, "/zenlife_app/userProperty", this::property);
        server.on(USER_HOST, "/user/check", r -> caller(r, body(r)) == null ? fail(-1100, "请先登录") : done());
        server.on(USER_HOST, "/goods/list", this::goodsList);
        server.on(USER_HOST, "/goods/code", this::exchange);
        server.on(USER_HOST, "/goods/code/list", this::codes);
        server.on(USER_HOST, "/user/point/list", this::pointRecords);
        server.on(USER_HOST, "/zenlife_app/duiba/getAutoLoginUrl", this::creditMall);
        server.on(SEARCH_HOST, "/ldapi/search/hot", this::hotWords);
        server.on(SEARCH_HOST, "/zenlife_origin/search/index", this::searchIndex);
        server.on("wap.sogou.com", "/web/sl", this::webResults);
        server.on("ts.mobile.sogou.com", "/query", this::hotKeywords);
        server.on("api.sugg.sogou.com", "/", this::suggestions);
        server.on("files.example", "/web/reg_protocol_sc.html", r -> page("用户协议", "注册即表示同意本协议。"));
        server.on(USER_HOST, "/user/list", this::findUsers);
        server.on(MISSION_HOST, "/zenlife_app/guideBanner", r -> ok(servedHere(help.getAsJsonArray("banners"), "imageUrl")));
        server.on(MISSION_HOST, "/zenlife_app/guideItem", r -> ok(pageOf(servedHere(help.getAsJsonArray("items"), "iconUrl"))));
        server.on(MISSION_HOST, "/zenlife_app/guideSubItem", this::guideArticles);
        server.on("content.example", "/zl/help/*", this::article);
        server.on("content.example", "/zl/mission/*", this::picture);
        server.on("content.example", "/zl/share/*", this::picture);
        server.on(MISSION_HOST, "/zenlife_app/userQA/save", this::ask);
        server.on(MISSION_HOST, "/zenlife_app/userQA", this::answers);
        for (String source : new String[]{"news", "chinaNews"}) {
            server.on(MISSION_HOST, "/zenlife_app/" + source + "/category", this::newsChannels);
            server.on(MISSION_HOST, "/zenlife_app/" + source + "/newsByCategory", this::newsList);
            server.on(MISSION_HOST, "/zenlife_app/" + source + "/banner", this::newsBanner);
        }
        server.on("content.example", "/zl/news/*", this::newsPage);
        server.on(CLIENT_HOST, ORIGIN + "/client/wallpaperBanner/search", r -> ok(pageOf(servedHere(wallpapers.getAsJsonArray("wallpaperBanners"), "imageUrl"))));
        server.on(CLIENT_HOST, ORIGIN + "/client/themeBanner/search", r -> ok(pageOf(servedHere(wallpapers.getAsJsonArray("themeBanners"), "imageUrl"))));
        server.on("content.example", "/zl/wallpaper/*", this::picture);
        server.on("content.example", "/zl/theme/*", this::picture);
        server.on(CLIENT_HOST, ORIGIN + "/userPoint/check", this::purchased);
        server.on(CLIENT_HOST, ORIGIN + "/userBehavior", this::purchase);
        server.on(USER_HOST, "/zenlife_app/feedback", this::feedback);
        server.on(USER_HOST, "/web/faq.html", r -> page("常见问题", "常见问题与解答：" + words(help.getAsJsonArray("articles"), "title")));
        server.on(USER_HOST, "/web/point_index.html", r -> page("积分规则", "每日签到 +" + checkin.get("point").getAsInt()
                + "，连续签到" + checkin.get("period").getAsInt() + "天再奖励 " + checkin.get("extra").getAsInt()));
        server.on(MISSION_HOST, "/zenlife_app/checkIn", this::checkinInfo);
        server.on(MISSION_HOST, "/zenlife_app/moneyPlus/module", r -> ok(missions.get("modules")));
        server.on(MISSION_HOST, "/zenlife_app/moneyPlus/cards", r -> ok(missions.get("cards")));
        server.on(MISSION_HOST, "/zenlife_app/moneyPlus/banner", r -> ok(missions.get("banners")));
        server.on(MISSION_HOST, "/zenlife_app/moneyPlus/broadcasts", r -> ok(missions.get("broadcasts")));
        server.on(MISSION_HOST, "/zenlife_app/missionCenter/missionAll", this::missionList);
        server.on(MISSION_HOST, "/zenlife_app/missionCenter/missionAvailable", this::missionList);
        server.on(MISSION_HOST, "/zenlife_app/missionCenter", this::missionPage);
        server.on(MISSION_HOST, "/zenlife_app/missionCenter/missionDetail", this::missionGuide);
        server.on(MISSION_HOST, "/zenlife_app/shareInfo", this::shareMission);
        server.on(MISSION_HOST, "/zenlife_app/shareInfo/info", r -> ok(pageOf(shares(), r, body(r))));
        server.on(MISSION_HOST, "/zenlife_app/shareInfo/get", this::share);
        server.on(MISSION_HOST, "/zenlife_app/client/appMission/getAppList", this::appMissions);
        server.on(MISSION_HOST, "/zenlife_app/userProperty/figure", this::property);
        server.on(MISSION_HOST, "/zenlife_app/userProperty/rank", this::ranks);
        server.on(MISSION_HOST, "/zenlife_app/userProperty/record", this::incomeRecords);
        server.on(MISSION_HOST, "/zenlife_app/missionDetail", r -> ok(checkin));
        server.on(MISSION_HOST, "/zenlife_app/mission/display", r -> ok(ads));
        server.on(MISSION_HOST, "/zenlife_app/userBehavior", this::records);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject byMobile(String mobile) {
        if (mobile.isEmpty()) return null;
        for (JsonObject a : accounts.values()) {
            if (mobile.equals(str(a, "mobile")) || mobile.equals(str(a, "name"))) return a;
        }
        return null;
    }

    /** The caller: its token (body, query or the common-parameter header), else its uid. */
    private JsonObject caller(ReplacementServer.Request r, JsonObject body) {
        String token = str(body, "token");
        String uid = str(body, "uid");
        String common = r.headers.get("a-common-param");
        if (common != null) {
            try {
                JsonObject c = JsonParser.parseString(common).getAsJsonObject();
                if (token.isEmpty()) token = str(c, "token");
                if (uid.isEmpty()) uid = str(c, "uid");
            } catch (RuntimeException ignored) {
            }
        }
        String id = tokens.get(token);
        if (id == null) id = uid;
        return id == null ? null : accounts.get(id);
    }

    private JsonObject publicUser(JsonObject a) {
        JsonObject u = a.deepCopy();
        u.remove("password");
        u.addProperty("subscribings", followsOf(a).size());
        u.addProperty("subscribers", follows.values().stream().filter(f -> f.contains(str(a, "id"))).count());
        u.addProperty("shares", AppWidgetApi.shareCount(str(a, "id")));
        return u;
    }

    private ReplacementServer.Response signedIn(JsonObject a) {
        String token = Long.toHexString(random.nextLong());
        tokens.put(token, str(a, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("msg", publicUser(a));
        o.addProperty("token", token);
        return ReplacementServer.Response.json(o);
    }

    private boolean codeMatches(String mobile, String code) {
        return !code.isEmpty() && code.equals(sentCodes.get(mobile));
    }

    private ReplacementServer.Response sendCode(ReplacementServer.Request r) {
        JsonObject b = body(r);
        String mobile = str(b, "mobile");
        if (mobile.isEmpty()) return fail(-1, "请输入手机号码");
        boolean known = byMobile(mobile) != null;
        if ("1".equals(str(b, "type")) && !known) return fail(-1, "该手机号尚未注册");
        if (!"1".equals(str(b, "type")) && known) return fail(-1, "该手机号已注册");
        sentCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return done();
    }

    private synchronized ReplacementServer.Response user(ReplacementServer.Request r) {
        JsonObject b = body(r);
        String stage = str(b, "for");
        if ("login".equals(stage)) {
            JsonObject a = byMobile(str(b, "name"));
            if (a == null || !str(a, "password").equalsIgnoreCase(str(b, "password"))) {
                return fail(-1100, "用户名或密码错误");
            }
            return signedIn(a);
        }
        if ("register".equals(stage)) {
            String mobile = str(b, "mobile");
            if (byMobile(mobile) != null) return fail(-1, "该手机号已注册");
            if (!codeMatches(mobile, str(b, "code"))) return fail(-1, "验证码错误");
            sentCodes.remove(mobile);
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(nextId++));
            a.addProperty("name", mobile);
            a.addProperty("mobile", mobile);
            a.addProperty("nickname", mobile);
            a.addProperty("password", str(b, "password"));
            a.addProperty("passwordIsSet", true);
            a.addProperty("points", 0);
            a.addProperty("checkInDays", 0);
            a.addProperty("turnOns", 0);
            accounts.put(str(a, "id"), a);
            return signedIn(a);
        }
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        if ("info".equals(stage) && !str(b, "userId").isEmpty()) a = accounts.get(str(b, "userId"));
        if (a == null) return fail(-1, "没有该用户");
        if (stage.isEmpty()) {
            // the profile form: the fields it sends replace the stored ones
            String[][] fields = {{"nickname", "nickname"}, {"email", "email"}, {"birthday", "birthday"}, {"newcity", "city"}};
            for (String[] f : fields) {
                if (b.has(f[0])) a.addProperty(f[1], str(b, f[0]));
            }
            if (b.has("gender")) a.addProperty("gender", Integer.parseInt(str(b, "gender")));
            if (b.has("name") && a.has("isTemporary") && a.get("isTemporary").getAsBoolean()) {
                a.addProperty("name", str(b, "name"));
            }
        }
        return ok(publicUser(a));
    }

    private ReplacementServer.Response resetPassword(ReplacementServer.Request r) {
        JsonObject b = body(r);
        String mobile = str(b, "mobile");
        JsonObject a = byMobile(mobile);
        if (a == null) return fail(-1, "该手机号尚未注册");
        if (!codeMatches(mobile, str(b, "code"))) return fail(-1, "验证码错误");
        sentCodes.remove(mobile);
        a.addProperty("password", str(b, "password"));
        a.addProperty("passwordIsSet", true);
        return done();
    }

    /** Sets a first password (newpw alone) or changes it (oldpw must match). */
    private ReplacementServer.Response changePassword(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        if (b.has("oldpw") && !str(b, "oldpw").equalsIgnoreCase(str(a, "password"))) return fail(-1, "原密码错误");
        if (str(b, "newpw").isEmpty()) return fail(-1, "请输入新密码");
        a.addProperty("password", str(b, "newpw"));
        a.addProperty("passwordIsSet", true);
        return done();
    }

    /** Gives the account a log-in name (free) and password; it stops being temporary. */
    private synchronized ReplacementServer.Response changeName(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        String name = str(b, "name");
        if (name.isEmpty()) return fail(-1, "请输入用户名");
        JsonObject holder = byMobile(name);
        if (holder != null && holder != a) return fail(-1, "该用户名已被使用");
        a.addProperty("name", name);
        a.addProperty("password", str(b, "password"));
        a.addProperty("passwordIsSet", true);
        a.addProperty("isTemporary", false);
        return done();
    }

    private synchronized ReplacementServer.Response bindMobile(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        String mobile = str(b, "mobile");
        if (byMobile(mobile) != null) return fail(-1, "该手机号已注册");
        if (!codeMatches(mobile, str(b, "code"))) return fail(-1, "验证码错误");
        sentCodes.remove(mobile);
        a.addProperty("mobile", mobile);
        return done();
    }

    private ReplacementServer.Response logout(ReplacementServer.Request r) {
        String token = str(body(r), "token");
        String common = r.headers.get("a-common-param");
        if (common != null) token = str(JsonParser.parseString(common).getAsJsonObject(), "token");
        tokens.remove(token);
        return done();
    }

    /** A multipart picture upload: its bytes become the caller's head image, served below. */
    private ReplacementServer.Response uploadHead(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        String type = r.headers.get("content-type");
        if (type == null || !type.startsWith("multipart/form-data") || r.body.length == 0) {
            return fail(-1, "请选择图片");
        }
        String id = str(a, "id");
        heads.put(id, r.body);
        String path = "/" + USER_HOST + "/user/headImg/" + id + "-" + heads.get(id).length;
        a.addProperty("headImg", server.base() + path);
        a.addProperty("headImgVirtualPath", path);
        return done();
    }

    private ReplacementServer.Response headImage(ReplacementServer.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1).split("-")[0];
        byte[] part = heads.get(id);
        if (part == null) return ReplacementServer.Response.text(404, "no head image");
        return ReplacementServer.Response.bytes("image/jpeg", part);
    }

    private static JsonObject pageOf(JsonArray list) {
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.addProperty("pageCount", 1);
        page.add("list", list);
        return page;
    }

    private JsonArray favoritesOf(JsonObject a) {
        return favorites.computeIfAbsent(str(a, "id"), k -> new JsonArray());
    }

    /**
     * The caller's favourite albums, with their items; one not logged in gets the device's ones,
     * which are those the home-screen widget's data stores. A PUT adds the albums named by "id"
     * (one id, or a JSON array text of them) first.
     */
    private ReplacementServer.Response favoriteAlbums(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if ("PUT".equals(r.method)) return a == null ? fail(-1100, "请先登录") : addAlbums(a, ids(str(b, "id")));
        if (a != null) return ok(favoritesOf(a));
        return ok(favorites.computeIfAbsent("device:" + device(r), k -> {
            try {
                return ReplacementServer.data("zl-appwidget/appwidget.json").getAsJsonObject().getAsJsonArray("favorites").deepCopy();
            } catch (RuntimeException e) {
                return new JsonArray();
            }
        }));
    }

    /** "id" as the app sends it: one id, or a JSON array text of ids. */
    private static List<String> ids(String id) {
        List<String> out = new ArrayList<String>();
        try {
            JsonElement e = JsonParser.parseString(id);
            if (e.isJsonArray()) {
                for (JsonElement i : e.getAsJsonArray()) out.add(i.getAsString());
                return out;
            }
        } catch (RuntimeException ignored) {
        }
        out.add(id);
        return out;
    }

    /** A subject album (those one subscribes to) or an album kept here, by its id. */
    private JsonObject findAlbum(String id) {
        JsonObject album = ReplacementServer.find(albumData.getAsJsonArray("subjects"), "id", id);
        for (JsonArray list : favorites.values()) {
            if (album == null) album = ReplacementServer.find(list, "id", id);
        }
        for (JsonElement card : cardPool().getAsJsonObject("albums").asMap().values()) {
            if (album == null && id != null && id.equals(str(card.getAsJsonObject(), "id"))) album = card.getAsJsonObject();
        }
        return album;
    }

    /** Subscribes the caller to albums (or keeps another's album): they join its list, which is answered. */
    private synchronized ReplacementServer.Response addAlbums(JsonObject a, List<String> ids) {
        JsonArray mine = favoritesOf(a);
        for (String id : ids) {
            JsonObject album = findAlbum(id);
            if (album == null) return fail(-1, "收藏夹不存在");
            if (ReplacementServer.find(mine, "id", id) == null) mine.add(album.deepCopy());
        }
        return ok(mine);
    }

    /** Drops the albums named by "id" (a JSON array text) from the caller's list; answers what is left. */
    private synchronized ReplacementServer.Response unsubscribe(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        JsonArray mine = favoritesOf(a);
        for (String id : ids(str(b, "id"))) mine.remove(ReplacementServer.find(mine, "id", id));
        return ok(mine);
    }

    /** A subject album (type 3) by its "id", as the subject page lists it: that album with its items. */
    private ReplacementServer.Response subject(ReplacementServer.Request r) {
        JsonObject album = findAlbum(str(body(r), "id"));
        if (album == null || !album.has("type") || album.get("type").getAsInt() != 3) return fail(-1, "专题不存在");
        JsonArray list = new JsonArray();
        list.add(album.deepCopy());
        return ok(list);
    }

    /** The caller's stored mobile plans (allowances in KB), or none. */
    private JsonArray plans(JsonObject a) {
        JsonObject mine = usage.getAsJsonObject(str(a, "id"));
        return mine == null ? new JsonArray() : mine.getAsJsonArray("plans");
    }

    /**
     * The caller's balance and paid this month (in fen) and, per kind of allowance (0 data, 1 the
     * cloud apps' own data), its total and what remains (KB), as of now.
     */
    private ReplacementServer.Response consumeInfo(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        JsonObject mine = usage.getAsJsonObject(str(a, "id"));
        Map<Integer, long[]> kinds = new TreeMap<Integer, long[]>();
        for (JsonElement e : plans(a)) {
            JsonObject p = e.getAsJsonObject();
            long[] sum = kinds.computeIfAbsent(p.get("type").getAsInt(), k -> new long[2]);
            sum[0] += p.get("total").getAsLong();
            sum[1] += p.get("total").getAsLong() - p.get("used").getAsLong();
        }
        JsonArray fees = new JsonArray();
        for (Map.Entry<Integer, long[]> k : kinds.entrySet()) {
            JsonObject fee = new JsonObject();
            fee.addProperty("type", k.getKey());
            fee.addProperty("total", k.getValue()[0]);
            fee.addProperty("remain", k.getValue()[1]);
            fees.add(fee);
        }
        JsonObject info = new JsonObject();
        info.addProperty("balance", mine == null ? 0 : mine.get("balance").getAsInt());
        info.addProperty("hasPay", mine == null ? 0 : mine.get("paid").getAsInt());
        info.addProperty("date", System.currentTimeMillis() / 1000);
        info.add("feeInfos", fees);
        return ok(info);
    }

    /** The caller's plans this month: each one's name, total, used and remaining (KB, as text). */
    private ReplacementServer.Response planUsage(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        JsonArray out = new JsonArray();
        for (JsonElement e : plans(a)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.add("prod_PRC_NAME", p.get("name"));
            d.addProperty("type", p.get("type").getAsString());
            d.addProperty("type_NAME", p.get("type").getAsInt() == 0 ? "流量" : "定向流量");
            d.addProperty("total", p.get("total").getAsString());
            d.addProperty("used", p.get("used").getAsString());
            d.addProperty("remain", String.valueOf(p.get("total").getAsLong() - p.get("used").getAsLong()));
            d.addProperty("year_MONTH", LocalDate.now().toString().substring(0, 7).replace("-", ""));
            out.add(d);
        }
        return ok(out);
    }

    /** An item of the card feed's albums or of the albums kept here whose field is value. */
    private JsonObject knownItem(String field, String value) {
        List<JsonElement> albums = new ArrayList<JsonElement>();
        albums.addAll(cardPool().getAsJsonObject("albums").asMap().values());
        for (JsonArray list : favorites.values()) list.forEach(albums::add);
        for (JsonElement album : albums) {
            JsonArray items = album.getAsJsonObject().getAsJsonArray("items");
            for (JsonElement i : items == null ? new JsonArray() : items) {
                if (!value.isEmpty() && value.equals(str(i.getAsJsonObject(), field))) return i.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * An album's items (POST with its "id"). With "items" (a JSON array text of {"item": id} or
     * {"url", "title", "desc", "poster"}) they are first added to the caller's album, and the
     * items added are answered; an item the album holds already is refused (-1101).
     */
    private synchronized ReplacementServer.Response albumItems(ReplacementServer.Request r) {
        JsonObject b = body(r);
        if (!b.has("items")) {
            JsonObject album = findAlbum(str(b, "id"));
            if (album == null) return fail(-1, "收藏夹不存在");
            return ok(album.has("items") ? album.get("items") : new JsonArray());
        }
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        JsonObject album = ReplacementServer.find(favoritesOf(a), "id", str(b, "id"));
        if (album == null) return fail(-1, "收藏夹不存在");
        if (!album.has("items")) album.add("items", new JsonArray());
        JsonArray added = new JsonArray();
        for (JsonElement e : JsonParser.parseString(str(b, "items")).getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject item = sent.has("item") ? knownItem("id", str(sent, "item")) : knownItem("source", str(sent, "url"));
            if (item == null && sent.has("item")) return fail(-1, "内容不存在");
            if (item == null) {
                // a page of the web, kept as a link
                item = new JsonObject();
                item.addProperty("id", "i" + nextId++);
                for (String f : new String[]{"title", "desc", "poster"}) item.addProperty(f, str(sent, f));
                item.addProperty("source", str(sent, "url"));
                item.addProperty("type", "web");
            }
            if (ReplacementServer.find(album.getAsJsonArray("items"), "id", str(item, "id")) != null) {
                return fail(-1101, "已在收藏列表中");
            }
            added.add(item.deepCopy());
        }
        album.getAsJsonArray("items").addAll(added);
        return ok(added);
    }

    /** A new album of the caller's (PUT with its title), in the category of one's own albums ("我的收藏"). */
    private synchronized ReplacementServer.Response createAlbum(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        if (str(b, "title").trim().isEmpty()) return fail(-1, "请输入收藏夹名称");
        JsonObject album = new JsonObject();
        album.addProperty("id", "a" + nextId++);
        album.addProperty("title", str(b, "title").trim());
        album.addProperty("category", "我的收藏");
        album.addProperty("ownerId", str(a, "id"));
        album.addProperty("type", 1);
        album.add("items", new JsonArray());
        favoritesOf(a).add(album);
        return ok(album);
    }

    /** Drops an album from the caller's favourites: its own ones answer a string, others the list left. */
    private synchronized ReplacementServer.Response deleteAlbum(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        JsonArray mine = favoritesOf(a);
        JsonObject album = ReplacementServer.find(mine, "id", str(b, "id"));
        if (album == null) return fail(-1, "收藏夹不存在");
        mine.remove(album);
        return str(album, "ownerId").equals(str(a, "id")) ? done() : ok(mine);
    }

    /** The caller's points: available, spent and earned. */
    private ReplacementServer.Response property(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        JsonObject p = new JsonObject();
        p.addProperty("available", a.get("points").getAsInt());
        p.addProperty("spent", income(a) - a.get("points").getAsInt());
        p.addProperty("totalIncome", income(a));
        return ok(p);
    }

    /** All the points the account has earned: those it has and those it spent. */
    private static int income(JsonObject a) {
        return a.get("points").getAsInt() + (a.has("spent") ? a.get("spent").getAsInt() : 0);
    }

    /** The share of the other accounts whose score is below the caller's, as "NN%". */
    private String beaten(JsonObject a, ToIntFunction<JsonObject> score) {
        int below = 0;
        for (JsonObject o : accounts.values()) {
            if (score.applyAsInt(o) < score.applyAsInt(a)) below++;
        }
        return (accounts.size() > 1 ? below * 100 / (accounts.size() - 1) : 0) + "%";
    }

    /**
     * Adds points (negative: spends them) with the record the points list shows, newest first: the
     * action code that caused the change, its title (the coin records' name) and the time in seconds.
     */
    private synchronized void changePoints(JsonObject a, int action, String title, int points) {
        a.addProperty("points", a.get("points").getAsInt() + points);
        if (points < 0) a.addProperty("spent", (a.has("spent") ? a.get("spent").getAsInt() : 0) - points);
        JsonObject record = new JsonObject();
        record.addProperty("action", action);
        record.addProperty("title", title);
        record.addProperty("points", points);
        record.addProperty("createTime", System.currentTimeMillis() / 1000);
        JsonArray list = pointRecords.computeIfAbsent(str(a, "id"), k -> new JsonArray());
        list.add(record);
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
        return out;
    }

    /** start/limit paging of a list, as the app's page results carry it. */
    private static JsonObject pageOf(JsonArray list, ReplacementServer.Request r, JsonObject b) {
        int limit = Math.max(1, intOf(b, "limit", r.intParam("limit", 10)));
        int start = Math.max(0, intOf(b, "start", r.intParam("start", 0)));
        JsonObject page = pageOf(ReplacementServer.page(list, start / limit + 1, limit));
        page.addProperty("total", list.size());
        page.addProperty("pageCount", (list.size() + limit - 1) / limit);
        return page;
    }

    private static int intOf(JsonObject b, String key, int fallback) {
        try {
            return b.has(key) ? Integer.parseInt(str(b, key)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The mall's goods of a type (0: all), by points when orderBy is 1. */
    private ReplacementServer.Response goodsList(ReplacementServer.Request r) {
        int type = r.intParam("type", 0);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : goods) {
            if (type == 0 || e.getAsJsonObject().get("type").getAsInt() == type) found.add(e.getAsJsonObject());
        }
        if (r.intParam("orderBy", 0) == 1) found.sort(Comparator.comparingInt(g -> g.get("points").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject g : found) list.add(g);
        return ok(pageOf(list, r, new JsonObject()));
    }

    /** Exchanges points for one of the goods: its code, or (real goods) the order to the address given. */
    private synchronized ReplacementServer.Response exchange(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        JsonObject g = ReplacementServer.find(goods, "id", r.param("goods", ""));
        if (g == null) return fail(-1, "商品不存在");
        if (g.get("type").getAsInt() == 1 && (r.param("realname", "").isEmpty() || r.param("address", "").isEmpty())) {
            return fail(-1, "请填写收货信息");
        }
        if (g.get("remain").getAsInt() <= 0) return fail(-1, "已兑完");
        int points = g.get("points").getAsInt();
        if (a.get("points").getAsInt() < points) return fail(-1, "积分不足");
        g.addProperty("remain", g.get("remain").getAsInt() - 1);
        changePoints(a, 500, "兑换" + str(g, "title"), -points);
        JsonObject record = new JsonObject();
        record.addProperty("code", String.format("ZL%08d", random.nextInt(100000000)));
        record.addProperty("status", 0);
        record.addProperty("expired", false);
        record.addProperty("dealTime", System.currentTimeMillis() / 1000);
        record.add("goods", g.deepCopy());
        exchangeCodes.computeIfAbsent(str(a, "id"), k -> new JsonArray()).add(record);
        JsonObject item = g.deepCopy();
        item.add("code", record.get("code"));
        return ok(item);
    }

    /** The caller's exchange codes for goods of the type asked. */
    private ReplacementServer.Response codes(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        int type = r.intParam("type", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : exchangeCodes.getOrDefault(str(a, "id"), new JsonArray())) {
            if (type == 0 || e.getAsJsonObject().getAsJsonObject("goods").get("type").getAsInt() == type) list.add(e);
        }
        return ok(pageOf(newestFirst(list)));
    }

    private ReplacementServer.Response pointRecords(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        return ok(pageOf(newestFirst(pointRecords.getOrDefault(str(a, "id"), new JsonArray())), r, b));
    }

    /** The credit mall's page, signed in as the caller. */
    private ReplacementServer.Response creditMall(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        String who = a == null ? "未登录" : str(a, "nickname") + " 积分 " + a.get("points").getAsInt();
        return page("积分商城", who);
    }

    /** The missions with how often the caller has done each. */
    private ReplacementServer.Response missionList(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        return ok(missionsOf(a));
    }

    /** The mission list's page: the caller's coins earned and how many users that beats, the banners, the missions. */
    private ReplacementServer.Response missionPage(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        JsonObject page = new JsonObject();
        page.addProperty("totalPoints", income(a));
        page.addProperty("beatPercent", beaten(a, ZenlifeActivityApi::income));
        page.add("banners", missions.get("banners"));
        page.add("missions", missionsOf(a));
        return ok(page);
    }

    /** How a mission ("missionId") is done: its texts and steps, their images pointed at this server. */
    private ReplacementServer.Response missionGuide(ReplacementServer.Request r) {
        JsonElement guide = missions.getAsJsonObject("guides").get(str(body(r), "missionId"));
        if (guide == null) return fail(-1, "没有该任务");
        guide = guide.deepCopy();
        for (JsonElement step : guide.getAsJsonObject().getAsJsonArray("steps")) {
            step.getAsJsonObject().add("images", servedHere(step.getAsJsonObject().getAsJsonArray("images"), "url"));
        }
        return ok(guide);
    }

    /**
     * A picture that a mission step, a news to share or a wallpaper or theme banner of the stored
     * data names: the placeholder picture.
     */
    private ReplacementServer.Response picture(ReplacementServer.Request r) {
        String address = "http://content.example" + r.path;
        boolean named = ReplacementServer.find(wallpapers.getAsJsonArray("wallpaperBanners"), "imageUrl", address) != null
                || ReplacementServer.find(wallpapers.getAsJsonArray("themeBanners"), "imageUrl", address) != null
                || ReplacementServer.find(missions.getAsJsonArray("shares"), "imageUrl", address) != null
                || ReplacementServer.find(missions.getAsJsonArray("shares"), "imageBigUrl", address) != null;
        for (Map.Entry<String, JsonElement> guide : missions.getAsJsonObject("guides").entrySet()) {
            for (JsonElement step : guide.getValue().getAsJsonObject().getAsJsonArray("steps")) {
                named |= ReplacementServer.find(step.getAsJsonObject().getAsJsonArray("images"), "url", address) != null;
            }
        }
        return named ? placeholder() : ReplacementServer.Response.text(404, "no such picture");
    }

    /** The points the account has earned by sharing news (the share mission's). */
    private int sharePoints(JsonObject a) {
        String action = missions.get("shareAction").getAsString();
        JsonObject done = a.has("missionsDone") ? a.getAsJsonObject("missionsDone") : new JsonObject();
        JsonObject m = ReplacementServer.find(missions.getAsJsonArray("missions"), "action", action);
        return done.has(action) ? done.get(action).getAsInt() * m.get("points").getAsInt() : 0;
    }

    /** The news-share mission: the caller's share points and how many users that beats, the banners, the news to share (paged). */
    private ReplacementServer.Response shareMission(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return fail(-1100, "请先登录");
        JsonObject page = new JsonObject();
        page.addProperty("sharePoints", sharePoints(a));
        page.addProperty("beatPercent", beaten(a, this::sharePoints));
        page.add("banners", missions.get("banners"));
        page.add("info", pageOf(shares(), r, b));
        return ok(page);
    }

    /** The news to share, each with its news page and its pictures on this server. */
    private JsonArray shares() {
        JsonArray shares = new JsonArray();
        for (JsonElement e : missions.getAsJsonArray("shares")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("infoUrl", server.base() + "/content.example/zl/news/" + str(s, "news") + ".html");
            for (String picture : new String[]{"imageUrl", "imageBigUrl"}) s.addProperty(picture, server.here(str(s, picture)));
            shares.add(s);
        }
        return shares;
    }

    /** One news to share, by its id. */
    private ReplacementServer.Response share(ReplacementServer.Request r) {
        JsonObject s = ReplacementServer.find(shares(), "id", r.param("id", ""));
        return s == null ? fail(-1, "没有该资讯") : ok(s);
    }

    /**
     * The app missions of the app-download action ("actionId"): the store's apps that pay points
     * for their download, each marked when the caller has downloaded it (paged).
     */
    private ReplacementServer.Response appMissions(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        JsonArray downloaded = a != null && a.has("appsDownloaded") ? a.getAsJsonArray("appsDownloaded") : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement e : AppCenterApi.clientApps()) {
            JsonObject app = e.getAsJsonObject();
            if (!str(b, "actionId").equals(str(missions, "appAction")) || app.get("point").getAsInt() <= 0) continue;
            JsonObject m = new JsonObject();
            m.add("appId", app.get("id"));
            m.addProperty("isDownload", downloaded.contains(app.get("packageName")) ? 1 : 0);
            m.addProperty("orderNo", list.size() + 1);
            m.add("zlApp", app);
            list.add(m);
        }
        return ok(pageOf(list, r, b));
    }

    /** The missions with how often the account has done each (done, up to their times). */
    private JsonArray missionsOf(JsonObject a) {
        JsonArray list = new JsonArray();
        JsonObject done = a.has("missionsDone") ? a.getAsJsonObject("missionsDone") : new JsonObject();
        for (JsonElement e : missions.getAsJsonArray("missions")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            int times = done.has(str(m, "action")) ? done.get(str(m, "action")).getAsInt() : 0;
            m.addProperty("completeTimes", times);
            m.addProperty("completed", times >= m.get("maxTimes").getAsInt());
            list.add(m);
        }
        return list;
    }

    /** Users by points: the same list for the week, month and total groups. */
    private ReplacementServer.Response ranks(ReplacementServer.Request r) {
        List<JsonObject> all = new ArrayList<JsonObject>(accounts.values());
        all.sort((x, y) -> y.get("points").getAsInt() - x.get("points").getAsInt());
        JsonArray ranks = new JsonArray();
        for (JsonObject a : all) {
            JsonObject rank = new JsonObject();
            rank.addProperty("userName", str(a, "nickname"));
            rank.addProperty("totalPoint", a.get("points").getAsString());
            rank.addProperty("userHeadImg", str(a, "headImg"));
            ranks.add(rank);
        }
        JsonArray groups = new JsonArray();
        for (String group : new String[]{"week", "month", "total"}) {
            JsonObject g = new JsonObject();
            g.addProperty("groupId", group);
            g.add("ranks", ranks);
            groups.add(g);
        }
        return ok(groups);
    }

    /** The caller's earnings, newest first, grouped by day. */
    private ReplacementServer.Response incomeRecords(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        JsonArray list = new JsonArray();
        for (JsonElement e : newestFirst(pointRecords.getOrDefault(str(a, "id"), new JsonArray()))) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("points").getAsInt() <= 0) continue;
            java.time.LocalDateTime t = java.time.LocalDateTime.ofInstant(
                    java.time.Instant.ofEpochSecond(p.get("createTime").getAsLong()), java.time.ZoneId.systemDefault());
            JsonObject record = new JsonObject();
            record.addProperty("group", t.toLocalDate().toString());
            record.addProperty("date", String.format("%02d:%02d", t.getHour(), t.getMinute()));
            record.add("title", p.get("title"));
            record.addProperty("points", "+" + p.get("points").getAsInt());
            list.add(record);
        }
        return ok(pageOf(list));
    }

    static ReplacementServer.Response page(String title, String text) {
        return new ReplacementServer.Response(200, "text/html; charset=utf-8",
                ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> words(JsonArray array) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    private ReplacementServer.Response hotWords(ReplacementServer.Request r) {
        JsonArray hot = new JsonArray();
        for (String w : words(discover.getAsJsonArray("hot"))) {
            JsonObject o = new JsonObject();
            o.addProperty("word", w);
            hot.add(o);
        }
        return ok(hot);
    }

    /** The hot keywords as the keyword service lists them: [{"kwd": ...}]. */
    private ReplacementServer.Response hotKeywords(ReplacementServer.Request r) {
        JsonArray out = new JsonArray();
        for (String w : words(discover.getAsJsonArray("hot"))) {
            JsonObject o = new JsonObject();
            o.addProperty("kwd", w);
            out.add(o);
        }
        return ReplacementServer.Response.json(out);
    }

    /** Completions of what was typed: [typed, [words that hold it]]. */
    private ReplacementServer.Response suggestions(ReplacementServer.Request r) {
        String key = r.param("key", "").trim();
        JsonArray found = new JsonArray();
        for (String list : new String[]{"apps", "videos", "music", "businesses"}) {
            for (JsonElement e : matching(list, key, "title", "name", "musicName")) {
                JsonObject o = e.getAsJsonObject();
                found.add(str(o, o.has("title") ? "title" : o.has("name") ? "name" : "musicName"));
            }
        }
        JsonArray out = new JsonArray();
        out.add(key);
        out.add(found);
        return ReplacementServer.Response.json(out);
    }

    /** Entries of a stored list whose text fields hold the keyword. */
    private JsonArray matching(String list, String keyword, String... fields) {
        JsonArray out = new JsonArray();
        if (keyword.trim().isEmpty()) return out;
        for (JsonElement e : discover.getAsJsonArray(list)) {
            for (String f : fields) {
                JsonElement v = e.getAsJsonObject().get(f);
                if (v != null && v.toString().contains(keyword.trim())) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** The search index: apps (1), videos (2) and music (3) that match, and the places nearby as JSON text. */
    private ReplacementServer.Response searchIndex(ReplacementServer.Request r) {
        String keyword = str(body(r), "keyWord");
        JsonArray subjects = new JsonArray();
        String[][] kinds = {{"1", "apps", "zlAppDtoList", "title", "searchTag"}, {"2", "videos", "zlVideoDtoList", "name", "actor"},
                {"3", "music", "zlMusicDtoList", "musicName", "title"}};
        for (String[] k : kinds) {
            JsonObject subject = new JsonObject();
            subject.addProperty("type", Integer.parseInt(k[0]));
            subject.add(k[2], matching(k[1], keyword, k[3], k[4]));
            subjects.add(subject);
        }
        JsonObject msg = new JsonObject();
        msg.add("searchSubjectList", subjects);
        msg.addProperty("sides", matching("businesses", keyword, "name", "categories").toString());
        return ok(msg);
    }

    /** The web results page for a keyword. */
    private ReplacementServer.Response webResults(ReplacementServer.Request r) {
        String keyword = r.param("keyword", "");
        StringBuilder items = new StringBuilder();
        for (JsonElement e : matching("apps", keyword, "title", "searchTag")) items.append(str(e.getAsJsonObject(), "title")).append("；");
        for (JsonElement e : matching("businesses", keyword, "name", "categories")) items.append(str(e.getAsJsonObject(), "name")).append("；");
        return page(keyword + " - 搜索", items.length() == 0 ? "没有找到相关结果" : items.toString());
    }

    private Set<String> followsOf(JsonObject a) {
        return follows.computeIfAbsent(str(a, "id"), k -> ConcurrentHashMap.newKeySet());
    }

    /**
     * Users whose nickname or name holds the search text, paged; with no search text, those the
     * caller follows ("filter" subscribing) or those following it (subscriber); each marked
     * whether the caller follows it. A PUT has the caller follow the user "userId", a DELETE unfollow it.
     */
    private ReplacementServer.Response findUsers(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject caller = caller(r, b);
        if ("PUT".equals(r.method) || "DELETE".equals(r.method)) {
            if (caller == null) return fail(-1100, "请先登录");
            if (!accounts.containsKey(str(b, "userId"))) return fail(-1, "没有该用户");
            if ("PUT".equals(r.method)) followsOf(caller).add(str(b, "userId"));
            else followsOf(caller).remove(str(b, "userId"));
            return done();
        }
        String search = b.has("search") ? str(b, "search") : r.param("search", "");
        JsonArray list = new JsonArray();
        for (JsonObject a : new TreeMap<String, JsonObject>(accounts).values()) {
            boolean listed = !search.trim().isEmpty()
                    ? str(a, "nickname").contains(search.trim()) || str(a, "name").contains(search.trim())
                    : caller != null && ("subscriber".equals(str(b, "filter")) ? followsOf(a).contains(str(caller, "id"))
                            : followsOf(caller).contains(str(a, "id")));
            if (!listed) continue;
            JsonObject u = publicUser(a);
            u.addProperty("isSubscribed", caller != null && followsOf(caller).contains(str(a, "id")));
            list.add(u);
        }
        return ok(pageOf(list, r, b));
    }

    /**
     * A help topic's ("itemId") articles. The questions page (type 2) gets its topics, those that
     * hold articles, with the first one's articles; then asks for a topic's ("subId") articles.
     */
    private ReplacementServer.Response guideArticles(ReplacementServer.Request r) {
        JsonObject b = body(r);
        if (!"2".equals(str(b, "type")) || b.has("subId")) return ok(articles(r, b, str(b, b.has("subId") ? "subId" : "itemId")));
        JsonArray topics = new JsonArray();
        for (JsonElement e : help.getAsJsonArray("items")) {
            if (ReplacementServer.find(help.getAsJsonArray("articles"), "itemId", str(e.getAsJsonObject(), "id")) != null) topics.add(e);
        }
        JsonObject questions = new JsonObject();
        questions.add("subItems", topics);
        questions.add("itemPage", articles(r, b, topics.isEmpty() ? "" : str(topics.get(0).getAsJsonObject(), "id")));
        return ok(questions);
    }

    /** A topic's articles, each as the relation of topic and article the app pages through. */
    private JsonObject articles(ReplacementServer.Request r, JsonObject b, String itemId) {
        JsonObject item = ReplacementServer.find(help.getAsJsonArray("items"), "id", itemId);
        JsonArray list = new JsonArray();
        for (JsonElement e : help.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (item == null || !str(a, "itemId").equals(itemId)) continue;
            JsonObject sub = new JsonObject();
            sub.addProperty("url", server.base() + "/content.example/zl/help/" + str(a, "id") + ".html");
            sub.add("article", a.get("title"));
            JsonObject relation = new JsonObject();
            relation.add("id", a.get("id"));
            relation.addProperty("orderNo", list.size());
            relation.add("zlUserGuideItem", item);
            relation.add("zlUserGuideSubItem", sub);
            list.add(relation);
        }
        return pageOf(list, r, b);
    }

    /** Copies of the objects with the stored image address in field pointed at this server. */
    private JsonArray servedHere(JsonArray objects, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : objects) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!str(o, field).isEmpty()) o.addProperty(field, server.here(str(o, field)));
            out.add(o);
        }
        return out;
    }

    /** A help article's page, or the placeholder picture for an icon or banner image the help data names. */
    private ReplacementServer.Response article(ReplacementServer.Request r) {
        for (String[] images : new String[][]{{"items", "iconUrl"}, {"banners", "imageUrl"}}) {
            for (JsonElement e : help.getAsJsonArray(images[0])) {
                if (str(e.getAsJsonObject(), images[1]).endsWith("content.example" + r.path)) {
                    return placeholder();
                }
            }
        }
        String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
        JsonObject a = ReplacementServer.find(help.getAsJsonArray("articles"), "id", id);
        return a == null ? ReplacementServer.Response.text(404, "no such article") : page(str(a, "title"), str(a, "article"));
    }

    /** The placeholder picture, for the pictures the stored data names. */
    private static ReplacementServer.Response placeholder() {
        return ReplacementServer.Response.bytes("image/png", ReplacementServer.bytes("zl-activity/help-icon.png"));
    }

    /** The device the app names in its common-parameter header. */
    private static String device(ReplacementServer.Request r) {
        try {
            return str(JsonParser.parseString(r.headers.getOrDefault("a-common-param", "{}")).getAsJsonObject(), "device");
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String now(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * A question to support: kept with the time it came (the answer's "msg"); support answers a
     * second later with the help article whose title shares the most words with it.
     */
    private synchronized ReplacementServer.Response ask(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        String who = a == null ? "device:" + device(r) : str(a, "id");
        String question = str(b, "context").trim();
        if (question.isEmpty()) return fail(-1, "请输入问题");
        long at = System.currentTimeMillis();
        JsonArray qa = questions.computeIfAbsent(who, k -> new JsonArray());
        qa.add(qaRecord(question, at, true));
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement e : help.getAsJsonArray("articles")) {
            String title = str(e.getAsJsonObject(), "title");
            int score = 0;
            for (int i = 0; i + 2 <= title.length(); i++) if (question.contains(title.substring(i, i + 2))) score++;
            if (score > bestScore) {
                bestScore = score;
                best = e.getAsJsonObject();
            }
        }
        qa.add(qaRecord(best == null ? "已收到您的问题，我们会尽快答复。"
                : "您好，请参考“" + str(best, "title") + "”：" + str(best, "article"), at + 1000, false));
        return ok(new JsonPrimitive(now(at)));
    }

    private static JsonObject qaRecord(String text, long at, boolean fromUser) {
        JsonObject q = new JsonObject();
        q.addProperty("id", at);
        q.addProperty("context", text);
        q.addProperty("createDateTime", now(at));
        q.addProperty("user", fromUser);
        q.addProperty("last", !fromUser);
        return q;
    }

    /** Support's answers after the time given. */
    private ReplacementServer.Response answers(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        String who = a == null ? "device:" + device(r) : str(a, "id");
        String after = b.has("dateTime") ? str(b, "dateTime") : r.param("dateTime", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : questions.getOrDefault(who, new JsonArray())) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("user").getAsBoolean() && str(q, "createDateTime").compareTo(after) > 0) out.add(q);
        }
        return ok(out);
    }

    /** A news source's channels (the tabs): the "type" names the source, none the default one. */
    private ReplacementServer.Response newsChannels(ReplacementServer.Request r) {
        JsonElement channels = news.getAsJsonObject("channels").get(str(body(r), "type"));
        return channels == null ? fail(-1, "没有该新闻源") : ok(channels);
    }

    /** A channel's news, newest first, each with its page on this server. */
    private JsonArray channelNews(String category) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : news.getAsJsonArray("news")) {
            if (str(e.getAsJsonObject(), "category").equals(category)) found.add(e.getAsJsonObject());
        }
        found.sort((x, y) -> Long.compare(y.get("timestamp").getAsLong(), x.get("timestamp").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject n : found) {
            JsonObject item = n.deepCopy();
            JsonObject channel = new JsonObject();
            channel.addProperty("category", category);
            item.add("category", channel);
            item.addProperty("url", server.base() + "/content.example/zl/news/" + str(n, "id") + ".html");
            out.add(item);
        }
        return out;
    }

    private ReplacementServer.Response newsList(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject result = pageOf(channelNews(str(b, "category")), r, b);
        result.remove("pageCount");
        return ok(result);
    }

    private ReplacementServer.Response newsBanner(ReplacementServer.Request r) {
        JsonArray top = channelNews(str(body(r), "category"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < top.size() && i < 3; i++) out.add(top.get(i));
        return ok(out);
    }

    private ReplacementServer.Response newsPage(ReplacementServer.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
        JsonObject n = ReplacementServer.find(news.getAsJsonArray("news"), "id", id);
        return n == null ? ReplacementServer.Response.text(404, "no such news") : page(str(n, "title"), str(n, "source") + " " + str(n, "postTime"));
    }

    /** The card feed's data: its albums, and the catalog the wallpaper and theme lists page through. */
    private static JsonObject cardPool() {
        return ZenlifeUiApi.cardPool();
    }

    /** A wallpaper (action 41x) or theme (42x) of the catalog. */
    private JsonObject catalogItem(int action, String id) {
        JsonArray items = cardPool().getAsJsonArray(action / 10 == 41 ? "wallpapers" : "themes");
        return items == null ? null : ReplacementServer.find(items, "id", id);
    }

    private static String purchaseKey(int action, String id) {
        return (action / 10 == 41 ? "wallpaper:" : "theme:") + id;
    }

    /** Whether the caller has bought the wallpaper (action 410) or theme (420) named by relId. */
    private ReplacementServer.Response purchased(ReplacementServer.Request r) {
        JsonObject b = body(r);
        JsonObject a = caller(r, b);
        if (a == null) return ok(new JsonPrimitive(false));
        JsonArray bought = a.has("purchases") ? a.getAsJsonArray("purchases") : new JsonArray();
        return ok(new JsonPrimitive(bought.contains(new JsonPrimitive(purchaseKey(intOf(b, "action", 410), str(b, "relId"))))));
    }

    /**
     * Wallpaper and theme records: buying one (410, 420) pays its price in points once, refused
     * when the points are short; downloads and previews (411, 421) are counted.
     */
    private synchronized ReplacementServer.Response purchase(ReplacementServer.Request r) {
        JsonObject b = body(r);
        if (!b.has("records")) return done();
        for (JsonElement e : b.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            int action = rec.has("action") ? rec.get("action").getAsInt() : 0;
            String id = rec.has("data") ? str(rec.getAsJsonObject("data"), "themeId") : "";
            JsonObject item = catalogItem(action, id);
            if (item == null) return fail(-1, "没有该内容");
            if (action % 10 != 0) {
                item.addProperty("downloads", (item.has("downloads") ? item.get("downloads").getAsInt() : 0) + 1);
                continue;
            }
            JsonObject a = accounts.get(str(rec, "uid"));
            if (a == null) return fail(-1100, "请先登录");
            if (!a.has("purchases")) a.add("purchases", new JsonArray());
            JsonArray bought = a.getAsJsonArray("purchases");
            JsonPrimitive key = new JsonPrimitive(purchaseKey(action, id));
            if (bought.contains(key)) return fail(-1103, "已购买");
            int price = item.has("zenPrice") && !item.get("zenPrice").isJsonNull() ? item.get("zenPrice").getAsInt() : 0;
            if (a.get("points").getAsInt() < price) return fail(-20029, "禅币不足");
            changePoints(a, action, (action == 410 ? "购买壁纸" : "购买主题") + id, -price);
            bought.add(key);
        }
        return done();
    }

    private static String words(JsonArray objects, String field) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : objects) out.add(str(e.getAsJsonObject(), field));
        return String.join("；", out);
    }

    /** Feedback kept with who sent it; it needs content and a contact. */
    private synchronized ReplacementServer.Response feedback(ReplacementServer.Request r) {
        JsonObject b = body(r);
        if (str(b, "content").trim().isEmpty() || str(b, "contact").trim().isEmpty()) return fail(-1, "请填写反馈内容和联系方式");
        JsonObject a = caller(r, b);
        JsonObject f = b.deepCopy();
        f.addProperty("uid", a == null ? "" : str(a, "id"));
        f.addProperty("time", System.currentTimeMillis());
        feedbacks.add(f);
        return done();
    }

    /** The feedback received so far, as the support team reads it. */
    public static JsonArray feedbackReceived() {
        return running == null ? new JsonArray() : running.feedbacks.deepCopy();
    }

    private JsonObject info(JsonObject a) {
        int period = checkin.get("period").getAsInt();
        int turnOns = a.get("turnOns").getAsInt();
        JsonObject i = new JsonObject();
        i.addProperty("checkInDays", a.get("checkInDays").getAsInt());
        i.addProperty("checkInPoints", a.get("points").getAsInt());
        i.addProperty("remainDays", period - turnOns);
        i.addProperty("extra", checkin.get("extra").getAsInt());
        i.addProperty("percent", turnOns + "/" + period);
        i.addProperty("turnOns", turnOns);
        JsonObject detail = new JsonObject();
        detail.addProperty("point", checkin.get("point").getAsInt());
        i.add("detail", detail);
        return i;
    }

    private ReplacementServer.Response checkinInfo(ReplacementServer.Request r) {
        JsonObject a = caller(r, body(r));
        if (a == null) return fail(-1100, "请先登录");
        return ok(info(a));
    }

    /** Usage records; action 800 is a check-in: once a day, paying the day's points (and the cycle's extra). */
    /**
     * Usage records. Action 800 is a check-in: once a day, paying the day's points (and the
     * cycle's extra). An action a mission counts pays the mission's points up to its times. The
     * app-download action ("rel": "package@#@appId") pays a store app's points once.
     */
    private synchronized ReplacementServer.Response records(ReplacementServer.Request r) {
        JsonObject b = body(r);
        if (!b.has("records")) return done();
        String today = LocalDate.now().toString();
        for (JsonElement e : b.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("action") == null) continue;
            JsonObject a = accounts.get(str(rec, "uid"));
            int action = rec.get("action").getAsInt();
            if (String.valueOf(action).equals(str(missions, "appAction"))) {
                String rel = rec.has("data") ? str(rec.getAsJsonObject("data"), "rel") : "";
                JsonObject app = ReplacementServer.find(AppCenterApi.clientApps(), "packageName", rel.split("@#@")[0]);
                if (a == null || app == null) continue;
                if (!a.has("appsDownloaded")) a.add("appsDownloaded", new JsonArray());
                if (a.getAsJsonArray("appsDownloaded").contains(app.get("packageName"))) continue;
                a.getAsJsonArray("appsDownloaded").add(app.get("packageName"));
                changePoints(a, action, "下载" + str(app, "title"), app.get("point").getAsInt());
                continue;
            }
            if (action != 800) {
                JsonObject m = ReplacementServer.find(missions.getAsJsonArray("missions"), "action", String.valueOf(action));
                if (a == null || m == null) continue;
                if (!a.has("missionsDone")) a.add("missionsDone", new JsonObject());
                JsonObject done = a.getAsJsonObject("missionsDone");
                int times = done.has(String.valueOf(action)) ? done.get(String.valueOf(action)).getAsInt() : 0;
                if (times >= m.get("maxTimes").getAsInt()) continue;
                done.addProperty(String.valueOf(action), times + 1);
                changePoints(a, action, str(m, "title"), m.get("points").getAsInt());
                continue;
            }
            if (a == null) return fail(-1100, "请先登录");
            if (today.equals(str(a, "lastCheckIn"))) return fail(-301, "今日已签到");
            int period = checkin.get("period").getAsInt();
            int turnOns = a.get("turnOns").getAsInt() + 1;
            int pay = checkin.get("point").getAsInt() + (turnOns >= period ? checkin.get("extra").getAsInt() : 0);
            a.addProperty("turnOns", turnOns >= period ? 0 : turnOns);
            a.addProperty("checkInDays", a.get("checkInDays").getAsInt() + 1);
            changePoints(a, action, "每日签到", pay);
            a.addProperty("lastCheckIn", today);
        }
        return done();
    }
}
