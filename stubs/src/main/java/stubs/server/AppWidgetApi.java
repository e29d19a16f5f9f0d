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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Paths of area "zl-appwidget": what the home-screen widgets and the card manager read. The card
 * catalog and the friends' shares page; the caller's own shares and another user's, paged, each
 * with its owner as sharer; the caller cancels a share of its own (no other's), and later pages
 * leave it out; the subscription list is
 * the one the card manager last saved; the news list holds only the items newer than the time the
 * widget sends; the favourites, the nearby life apps and the newest user guide are read from the
 * stored data. Answers carry the app's envelope: code 0 with the data under "msg", otherwise a code
 * and a message. The nearby businesses and their group deals (the stored places of zl-activity's
 * search) are answered as the places service answers them ("status", "total_count" and the list):
 * those within the radius of the position sent, of the category or keyword asked, sorted and paged;
 * a deal's poster is answered with the stored placeholder picture.
 */
public final class AppWidgetApi implements Api {
    /** The app's primary host (albums, cards, news, shares). */
    static final String PRIMARY = "portal.example";
    /** The app's service host (subscriptions, life apps, guides). */
    static final String SERVICE = "backend.example";
    static final String APP = "/zenlife_app";

    private static AppWidgetApi running;

    private final JsonObject store = ReplacementServer.data("zl-appwidget/appwidget.json").getAsJsonObject();
    private final JsonArray places = ReplacementServer.data("zl-activity/discover.json").getAsJsonObject().getAsJsonArray("businesses");
    private ReplacementServer server;

    @Override
    public void register(ReplacementServer server) {
        this.server = server;
        running = this;
        server.on(PRIMARY, "/album/card/list", this::cards);
        server.on(PRIMARY, APP + "/news/items", this::news);
        server.on(PRIMARY, "/share/friend", this::shares);
        server.on(PRIMARY, "/share/my", this::myShares);
        server.on(PRIMARY, "/share/list", this::userShares);
        server.on(PRIMARY, "/share/delete", this::deleteShare);
        server.on(PRIMARY, APP + "/lifeApp/dianping", this::businesses);
        server.on(PRIMARY, APP + "/lifeApp/tuangou", this::deals);
        server.on(PRIMARY, APP + "/lifeApp/business/*", this::placePage);
        server.on(PRIMARY, APP + "/lifeApp/deal/*", this::placePage);
        server.on(PRIMARY, APP + "/lifeApp/reservation/*", this::placePage);
        server.on(PRIMARY, APP + "/lifeApp/coupon/*", this::placePage);
        server.on(ZenlifeUiApi.PICTURES, "/zl/deal/*", this::dealPicture);
        server.on(SERVICE, APP + "/albumSubscribe", this::subscriptions);
        server.on(SERVICE, APP + "/albumSubscribe/save", this::saveSubscriptions);
        server.on(SERVICE, APP + "/lifeApp/getDays", this::lifeApps);
        server.on(SERVICE, APP + "/guide/message", this::guide);
    }

    private static int intField(JsonObject o, String key, int fallback) {
        try {
            return o.has(key) ? Integer.parseInt(o.get(key).getAsString().trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page of a list: "start" (an offset) or "page" (from 1), "limit" or "pageSize" a page; all when none is sent. */
    private static JsonObject page(JsonArray all, JsonObject in) {
        int limit = intField(in, "limit", intField(in, "pageSize", Math.max(all.size(), 1)));
        int page = in.has("start") ? intField(in, "start", 0) / Math.max(limit, 1) + 1 : intField(in, "page", 1);
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("pageCount", limit <= 0 ? 0 : (all.size() + limit - 1) / limit);
        out.add("list", ReplacementServer.page(all, page, limit).deepCopy());
        return out;
    }

    private ReplacementServer.Response cards(ReplacementServer.Request r) {
        return ok(page(store.getAsJsonArray("cards"), body(r)));
    }

    private ReplacementServer.Response shares(ReplacementServer.Request r) {
        return ok(page(store.getAsJsonArray("shares"), body(r)));
    }

    /** The caller's own shares, paged as the friends' shares. */
    private ReplacementServer.Response myShares(ReplacementServer.Request r) {
        JsonObject a = ZenlifeActivityApi.account(r);
        if (a == null) return fail(-1100, "请先登录");
        return ok(page(sharesOf(a, true), body(r)));
    }

    /** The shares of the user asked ("userId"), paged as the caller's own. */
    private ReplacementServer.Response userShares(ReplacementServer.Request r) {
        JsonObject a = ZenlifeActivityApi.account(r.param("userId", ""));
        if (a == null) return fail(-1, "没有该用户");
        return ok(page(sharesOf(a, a == ZenlifeActivityApi.account(r)), body(r)));
    }

    /**
     * An account's shares, newest first, each with the account as its sharer; the caller's own
     * sharer is marked as a followed friend's is, which the share lists name.
     */
    private synchronized JsonArray sharesOf(JsonObject a, boolean callers) {
        String id = a.get("id").getAsString();
        List<JsonElement> sorted = new ArrayList<JsonElement>();
        JsonElement stored = store.getAsJsonObject("userShares").get(id);
        for (JsonElement e : stored == null ? new JsonArray() : stored.getAsJsonArray()) {
            JsonObject share = e.getAsJsonObject().deepCopy();
            JsonObject sharer = new JsonObject();
            sharer.addProperty("uid", id);
            sharer.add("nickname", a.get("nickname"));
            sharer.addProperty("headImg", a.has("headImg") ? a.get("headImg").getAsString() : "");
            sharer.addProperty("subscribing", callers);
            JsonArray sharers = new JsonArray();
            sharers.add(sharer);
            share.add("sharers", sharers);
            sorted.add(share);
        }
        sorted.sort((x, y) -> Long.compare(y.getAsJsonObject().get("shareTime").getAsLong(), x.getAsJsonObject().get("shareTime").getAsLong()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /** How many shares the account of an id holds now. */
    static int shareCount(String id) {
        JsonElement stored = running == null ? null : running.store.getAsJsonObject("userShares").get(id);
        return stored == null ? 0 : stored.getAsJsonArray().size();
    }

    /** Cancels one of the caller's own shares ("shareId"); another's share is refused. */
    private synchronized ReplacementServer.Response deleteShare(ReplacementServer.Request r) {
        JsonObject a = ZenlifeActivityApi.account(r);
        if (a == null) return fail(-1100, "请先登录");
        JsonElement stored = store.getAsJsonObject("userShares").get(a.get("id").getAsString());
        JsonArray mine = stored == null ? new JsonArray() : stored.getAsJsonArray();
        String shareId = body(r).has("shareId") ? body(r).get("shareId").getAsString() : "";
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).getAsJsonObject().get("id").getAsString().equals(shareId)) {
                mine.remove(i);
                return done();
            }
        }
        return fail(-1, "不是您的分享，无法取消");
    }

    /** Metres between two positions (degrees), on a sphere of the earth's mean radius. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * The stored places within "radius" metres of the position sent (latitude, longitude), in the
     * category asked (one of their categories) and holding the keyword (name or categories), each
     * with its distance; null when the position sent can't be read.
     */
    private List<JsonObject> nearby(JsonObject in) {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(in.get("latitude").getAsString());
            lon = Double.parseDouble(in.get("longitude").getAsString());
        } catch (RuntimeException e) {
            return null;
        }
        int radius = intField(in, "radius", 1000);
        String category = in.has("category") ? in.get("category").getAsString().trim() : "";
        String keyword = in.has("keyword") ? in.get("keyword").getAsString().trim() : "";
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            int distance = (int) Math.round(metres(lat, lon, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()));
            String categories = p.has("categories") ? p.get("categories").toString() : "[]";
            if (distance > radius || (!category.isEmpty() && !p.getAsJsonArray("categories").contains(new JsonPrimitive(category)))
                    || (!keyword.isEmpty() && !(p.get("name").getAsString() + categories).contains(keyword))) continue;
            JsonObject place = p.deepCopy();
            place.addProperty("distance", distance);
            found.add(place);
        }
        return found;
    }

    /** The places service's reply: "OK" with the total, this page's count and its list under name. */
    private static ReplacementServer.Response placesReply(List<JsonObject> all, String name, JsonObject in) {
        JsonObject out = new JsonObject();
        if (all == null) {
            out.addProperty("status", "ERROR");
            out.addProperty("error", "latitude and longitude are needed");
            return ReplacementServer.Response.json(out);
        }
        JsonArray list = new JsonArray();
        all.forEach(list::add);
        JsonArray page = ReplacementServer.page(list, intField(in, "page", 1), intField(in, "limit", 10));
        out.addProperty("status", "OK");
        out.addProperty("total_count", all.size());
        out.addProperty("count", page.size());
        out.add(name, page);
        return ReplacementServer.Response.json(out);
    }

    /** An address of this server's page for a place or deal. */
    private String placeAddress(String kind, String id) {
        return server.base() + "/" + PRIMARY + APP + "/lifeApp/" + kind + "/" + id;
    }

    /**
     * Nearby businesses (sort 7: nearest first, else as stored), each with its page and its deals' pages, and the pages of its
     * online reservation and its coupon where it has them.
     */
    private ReplacementServer.Response businesses(ReplacementServer.Request r) {
        JsonObject in = body(r);
        List<JsonObject> found = nearby(in);
        if (found != null && intField(in, "sort", 1) == 7) found.sort(Comparator.comparingInt(p -> p.get("distance").getAsInt()));
        for (JsonObject p : found == null ? new ArrayList<JsonObject>() : found) {
            p.addProperty("business_url", placeAddress("business", p.get("business_id").getAsString()));
            if (intField(p, "has_online_reservation", 0) == 1) p.addProperty("online_reservation_url", placeAddress("reservation", p.get("business_id").getAsString()));
            if (intField(p, "has_coupon", 0) == 1) p.addProperty("coupon_url", placeAddress("coupon", p.get("business_id").getAsString()));
            JsonArray deals = p.has("deals") ? p.getAsJsonArray("deals") : new JsonArray();
            for (JsonElement d : deals) d.getAsJsonObject().addProperty("url", placeAddress("deal", d.getAsJsonObject().get("id").getAsString()));
            p.addProperty("has_deal", deals.size() > 0 ? 1 : 0);
            p.addProperty("deal_count", deals.size());
        }
        return placesReply(found, "businesses", in);
    }

    /**
     * The group deals of the nearby businesses, each titled with its business and its distance.
     * Sort: 2 price up, 3 price down, 4 most bought, 5 newest, 6 ending soonest, 7 nearest; else as stored.
     */
    private ReplacementServer.Response deals(ReplacementServer.Request r) {
        JsonObject in = body(r);
        List<JsonObject> found = nearby(in);
        List<JsonObject> deals = found == null ? null : new ArrayList<JsonObject>();
        for (JsonObject p : found == null ? new ArrayList<JsonObject>() : found) {
            for (JsonElement e : p.has("deals") ? p.getAsJsonArray("deals") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.add("title", p.get("name"));
                d.add("distance", p.get("distance"));
                d.addProperty("deal_h5_url", placeAddress("deal", d.get("id").getAsString()));
                if (d.has("image_url")) d.addProperty("image_url", server.here(d.get("image_url").getAsString()));
                deals.add(d);
            }
        }
        Comparator<JsonObject> order = null;
        switch (intField(in, "sort", 1)) {
            case 2: order = Comparator.comparingDouble(d -> d.get("current_price").getAsDouble()); break;
            case 3: order = Comparator.comparingDouble(d -> -d.get("current_price").getAsDouble()); break;
            case 4: order = Comparator.comparingInt(d -> -d.get("purchase_count").getAsInt()); break;
            case 5: order = (x, y) -> y.get("published").getAsString().compareTo(x.get("published").getAsString()); break;
            case 6: order = Comparator.comparing(d -> d.get("ends").getAsString()); break;
            case 7: order = Comparator.comparingInt(d -> d.get("distance").getAsInt()); break;
            default: break;
        }
        if (deals != null && order != null) deals.sort(order);
        return placesReply(deals, "deals", in);
    }

    /** The page of a stored business, its reservation, its coupon or a deal: its name, address and telephone, with the coupon's or deal's offer. */
    private ReplacementServer.Response placePage(ReplacementServer.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            String where = p.get("address").getAsString() + " " + p.get("telephone").getAsString();
            if (r.path.contains("/business/") && p.get("business_id").getAsString().equals(id)) {
                return ZenlifeActivityApi.page(p.get("name").getAsString(), where);
            }
            if (r.path.contains("/reservation/") && p.get("business_id").getAsString().equals(id) && intField(p, "has_online_reservation", 0) == 1) {
                return ZenlifeActivityApi.page(p.get("name").getAsString(), "在线预订，" + where);
            }
            if (r.path.contains("/coupon/") && p.get("business_id").getAsString().equals(id) && intField(p, "has_coupon", 0) == 1) {
                return ZenlifeActivityApi.page(p.get("name").getAsString(), p.get("coupon_description").getAsString() + "，" + where);
            }
            for (JsonElement d : p.has("deals") ? p.getAsJsonArray("deals") : new JsonArray()) {
                if (r.path.contains("/deal/") && d.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return ZenlifeActivityApi.page(p.get("name").getAsString(), d.getAsJsonObject().get("description").getAsString() + "，" + where);
                }
            }
        }
        return ReplacementServer.Response.text(404, "no such place");
    }

    /** The poster a stored deal names: the placeholder picture. */
    private ReplacementServer.Response dealPicture(ReplacementServer.Request r) {
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement d : p.has("deals") ? p.getAsJsonArray("deals") : new JsonArray()) {
                JsonElement image = d.getAsJsonObject().get("image_url");
                if (image != null && image.getAsString().equals("http://" + ZenlifeUiApi.PICTURES + r.path)) {
                    return ReplacementServer.Response.bytes("image/png", ReplacementServer.bytes("small/cover.png"));
                }
            }
        }
        return ReplacementServer.Response.text(404, "no such picture");
    }

    private ReplacementServer.Response lifeApps(ReplacementServer.Request r) {
        return ok(page(store.getAsJsonArray("lifeApps"), body(r)));
    }

    /** The news items published after "ts", as stored (newest first), with the newest time as the next "ts". */
    private ReplacementServer.Response news(ReplacementServer.Request r) {
        long since;
        try {
            since = Long.parseLong(body(r).has("ts") ? body(r).get("ts").getAsString().trim() : "0");
        } catch (NumberFormatException e) {
            return fail(400, "ts must be a time in milliseconds");
        }
        JsonObject news = store.getAsJsonObject("news");
        JsonArray list = new JsonArray();
        long newest = since;
        for (JsonElement e : news.getAsJsonArray("items")) {
            long published = e.getAsJsonObject().get("pubdate").getAsLong();
            if (published > since) {
                list.add(e.deepCopy());
                newest = Math.max(newest, published);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("timestamp", newest);
        out.add("moreLink", news.get("moreLink"));
        return ok(out);
    }

    /** The card subscriptions as last saved, in their order. */
    private synchronized ReplacementServer.Response subscriptions(ReplacementServer.Request r) {
        return ok(store.getAsJsonArray("subscriptions").deepCopy());
    }

    /** Takes a JSON array of {albumId, subscribed, orderNo}; each replaces the entry of its album. */
    private synchronized ReplacementServer.Response saveSubscriptions(ReplacementServer.Request r) {
        JsonArray posted;
        try {
            posted = JsonParser.parseString(r.bodyText()).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(400, "a JSON array of subscriptions is needed");
        }
        JsonArray current = store.getAsJsonArray("subscriptions");
        for (JsonElement e : posted) {
            JsonObject sub = e.getAsJsonObject();
            if (!sub.has("albumId")) return fail(400, "albumId is needed");
            for (int i = current.size() - 1; i >= 0; i--) {
                if (current.get(i).getAsJsonObject().get("albumId").equals(sub.get("albumId"))) current.remove(i);
            }
            current.add(sub.deepCopy());
        }
        List<JsonElement> sorted = new ArrayList<JsonElement>();
        for (JsonElement e : current) sorted.add(e);
        sorted.sort((a, b) -> Integer.compare(a.getAsJsonObject().get("orderNo").getAsInt(),
                b.getAsJsonObject().get("orderNo").getAsInt()));
        JsonArray saved = new JsonArray();
        for (JsonElement e : sorted) saved.add(e);
        store.add("subscriptions", saved);
        return ok(new JsonArray());
    }

    /** The newest user guide. */
    private ReplacementServer.Response guide(ReplacementServer.Request r) {
        JsonObject newest = null;
        for (JsonElement e : store.getAsJsonArray("guides")) {
            JsonObject g = e.getAsJsonObject();
            if (newest == null || g.get("outputNo").getAsInt() > newest.get("outputNo").getAsInt()) newest = g;
        }
        return newest == null ? fail(404, "no guide") : ok(newest.deepCopy());
    }
}
