package stubs.server;

import static stubs.server.ZenlifeReplies.body;
import static stubs.server.ZenlifeReplies.fail;
import static stubs.server.ZenlifeReplies.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths of area "zl-appwidget": what the home-screen widgets and the card manager read. The card
 * catalog and the friends' shares page; the subscription list is the one the card manager last
 * saved; the news list holds only the items newer than the time the widget sends; the favourites,
 * the nearby life apps and the newest user guide are read from the stored data. Answers carry the
 * app's envelope: code 0 with the data under "msg", otherwise a code and a message.
 */
public final class AppWidgetApi implements Api {
    /** The app's primary host (albums, cards, news, shares). */
    static final String PRIMARY = "portal.example";
    /** The app's service host (subscriptions, life apps, guides). */
    static final String SERVICE = "backend.example";
    static final String APP = "/zenlife_app";

    private final JsonObject store = ReplacementServer.data("zl-appwidget/appwidget.json").getAsJsonObject();

    @Override
    public void register(ReplacementServer server) {
        server.on(PRIMARY, "/album/card/list", this::cards);
        server.on(PRIMARY, APP + "/news/items", this::news);
        server.on(PRIMARY, "/share/friend", this::shares);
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
