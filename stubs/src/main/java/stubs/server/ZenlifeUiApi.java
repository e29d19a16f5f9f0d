package stubs.server;

import static stubs.server.ZenlifeReplies.body;
import static stubs.server.ZenlifeReplies.fail;
import static stubs.server.ZenlifeReplies.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;

/**
 * Paths of area "zl-ui": what the life-services home card feed reads for its cards. A card's
 * album is looked up by its category id; deleting items from an album (by the album's id) changes
 * what later reads of that card and of its items page (zl-activity's /album/items) return.
 * Banner cards (mobile loan, global shopping, ads, scenic live, music) read their stored lists, and an album's "more" address is looked up by the album's id. The stock, radio
 * channel and headline cards read their stored lists; headlines page back in time, and a channel's
 * live stream is looked up by its id. The wallpaper and
 * theme lists page through their stored items by tab, whose pictures (thumbnail, preview, wallpaper
 * file) are answered with the stored placeholder picture, as are the card albums' item posters. Answers carry the
 * app's envelope: code 0 with the data under "msg", otherwise a code and a message.
 */
public final class ZenlifeUiApi implements Api {
    /** The app's primary host (albums and cards). */
    static final String PRIMARY = "portal.example";
    /** The app's service host (card banners and "more" addresses). */
    static final String SERVICE = "backend.example";
    static final String APP = "/zenlife_app";
    /** The client API's host and prefix (wallpaper and theme lists). */
    static final String CLIENT = "primary.example";
    static final String ORIGIN = "/zenlife_origin";

    /** The pictures' host, as the stored wallpapers and themes name it. */
    static final String PICTURES = "content.example";
    /** The fields of a wallpaper or theme that name its pictures. */
    private static final String[] PICTURE_FIELDS = {"url", "urlPreview", "urlThumbnail"};

    private static ZenlifeUiApi running;
    private ReplacementServer server;
    private final JsonObject store = ReplacementServer.data("zl-ui/cardpool.json").getAsJsonObject();

    @Override
    public void register(ReplacementServer server) {
        running = this;
        this.server = server;
        server.on(PRIMARY, "/album/card", this::cardAlbum);
        server.on(PRIMARY, "/album/items/delete", this::deleteItems);
        server.on(SERVICE, "/album/moreUrl", this::moreUrl);
        server.on(SERVICE, APP + "/albumAutoPlay", r -> banners("mobileLoan"));
        server.on(SERVICE, APP + "/shopping", r -> banners("globalShopping"));
        server.on(SERVICE, APP + "/expandBanner", r -> banners("adBanner"));
        server.on(SERVICE, APP + "/scenicSpotLive/banner", r -> banners("scenicSpotLive"));
        server.on(SERVICE, APP + "/migu/music", r -> banners("miguMusic"));
        server.on(SERVICE, "/stock", r -> ok(store.get("stocks").deepCopy()));
        server.on(PRIMARY, APP + "/chinaRadio/channel", r -> ok(store.get("radioChannels").deepCopy()));
        server.on(PRIMARY, APP + "/chinaRadio/url", r -> liveUrl(server, r));
        server.on(SERVICE, APP + "/chinaNews/hot", this::headlines);
        server.on(CLIENT, ORIGIN + "/client/wallpaper/search", r -> search("wallpapers", r));
        server.on(CLIENT, ORIGIN + "/client/theme/search", r -> search("themes", r));
        server.on(PICTURES, "/wallpaper/*", this::picture);
        server.on(PICTURES, "/theme/*", this::picture);
        server.on(PICTURES, "/poster/*", this::picture);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The running card feed's data, whose albums and catalog other areas' paths read and change too. */
    static JsonObject cardPool() {
        return running.store;
    }

    /** The album of the card whose category id is posted. */
    private synchronized ReplacementServer.Response cardAlbum(ReplacementServer.Request r) {
        String category = str(body(r), "categoryId");
        JsonObject albums = store.getAsJsonObject("albums");
        if (category == null || !albums.has(category)) {
            return fail(404, "no album for card " + category);
        }
        JsonObject album = albums.get(category).getAsJsonObject().deepCopy();
        for (JsonElement item : album.getAsJsonArray("items")) {
            pointHere(item.getAsJsonObject(), "poster");
        }
        return ok(album);
    }

    /** Points each picture address of the pictures' host in the given fields of o at this server. */
    private void pointHere(JsonObject o, String... fields) {
        for (String field : fields) {
            String at = str(o, field);
            if (at != null && at.startsWith("http://" + PICTURES + "/")) o.addProperty(field, server.here(at));
        }
    }

    /** Removes the posted items ("item": a JSON array of item ids) from the album "id"; answers the items left. */
    private synchronized ReplacementServer.Response deleteItems(ReplacementServer.Request r) {
        JsonObject in = body(r);
        String albumId = str(in, "id");
        String items = str(in, "item");
        if (albumId == null || items == null) {
            return fail(400, "album id and items are needed");
        }
        JsonArray ids = JsonParser.parseString(items).getAsJsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : store.getAsJsonObject("albums").entrySet()) {
            JsonObject album = e.getValue().getAsJsonObject();
            if (!albumId.equals(str(album, "id"))) continue;
            for (Iterator<JsonElement> it = album.getAsJsonArray("items").iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().getAsJsonObject().get("id"))) {
                    it.remove();
                }
            }
            return ok(album.getAsJsonArray("items").deepCopy());
        }
        return fail(404, "no album " + albumId);
    }

    /** The "more" address of the album "id". */
    private ReplacementServer.Response moreUrl(ReplacementServer.Request r) {
        String albumId = str(body(r), "id");
        JsonObject more = store.getAsJsonObject("moreUrls");
        if (albumId == null || !more.has(albumId)) {
            return fail(404, "no more address for album " + albumId);
        }
        return ok(more.get(albumId));
    }

    /**
     * One page of the stored wallpapers or themes of a tab ("tabFlag", all when empty), ordered by
     * id ("dir" asc or desc), from "start", "limit" of them, with the tab's total.
     */
    private ReplacementServer.Response search(String name, ReplacementServer.Request r) {
        JsonObject in = body(r);
        String tab = str(in, "tabFlag");
        boolean desc = "desc".equals(str(in, "dir"));
        int start = in.has("start") ? Integer.parseInt(str(in, "start")) : 0;
        int limit = in.has("limit") ? Integer.parseInt(str(in, "limit")) : 9;
        java.util.List<JsonObject> found = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : store.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            if (tab == null || tab.isEmpty() || tab.equals(str(o, "tabFlag"))) found.add(o);
        }
        found.sort((a, b) -> desc ? b.get("id").getAsInt() - a.get("id").getAsInt()
                : a.get("id").getAsInt() - b.get("id").getAsInt());
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, start); i < found.size() && page.size() < limit; i++) {
            JsonObject item = found.get(i).deepCopy();
            pointHere(item, PICTURE_FIELDS);
            page.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.addProperty("pageCount", (found.size() + limit - 1) / Math.max(1, limit));
        out.add("list", page);
        return ok(out);
    }

    /** A picture that a stored wallpaper, theme or card album item names: the placeholder picture. */
    private ReplacementServer.Response picture(ReplacementServer.Request r) {
        String address = "http://" + PICTURES + r.path;
        for (java.util.Map.Entry<String, JsonElement> album : store.getAsJsonObject("albums").entrySet()) {
            for (JsonElement item : album.getValue().getAsJsonObject().getAsJsonArray("items")) {
                if (address.equals(str(item.getAsJsonObject(), "poster"))) {
                    return ReplacementServer.Response.bytes("image/png", ReplacementServer.bytes("small/cover.png"));
                }
            }
        }
        for (String list : new String[]{"wallpapers", "themes"}) {
            for (JsonElement e : store.getAsJsonArray(list)) {
                for (String field : PICTURE_FIELDS) {
                    if (address.equals(str(e.getAsJsonObject(), field))) {
                        return ReplacementServer.Response.bytes("image/png", ReplacementServer.bytes("small/cover.png"));
                    }
                }
            }
        }
        return ReplacementServer.Response.text(404, "no such picture");
    }

    /** The headlines older than "timeEarly" (all when it is 0 or missing), newest first, ten at most. */
    private ReplacementServer.Response headlines(ReplacementServer.Request r) {
        JsonObject in = body(r);
        long early;
        try {
            early = in.has("timeEarly") ? Long.parseLong(str(in, "timeEarly")) : 0;
        } catch (NumberFormatException e) {
            return fail(400, "timeEarly must be a time in milliseconds");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("headlines")) {
            if (out.size() < 10 && (early <= 0 || e.getAsJsonObject().get("timestamp").getAsLong() < early)) {
                out.add(e.deepCopy());
            }
        }
        return ok(out);
    }

    /** The live stream of the channel "id", on this machine. */
    private ReplacementServer.Response liveUrl(ReplacementServer server, ReplacementServer.Request r) {
        String id = str(body(r), "id");
        JsonObject channel = id == null ? null : ReplacementServer.find(store.getAsJsonArray("radioChannels"), "id", id);
        if (channel == null) {
            return fail(404, "no channel " + id);
        }
        return ok(new JsonPrimitive(server.here(str(channel, "liveUrl"))));
    }

    private ReplacementServer.Response banners(String name) {
        return ok(store.getAsJsonObject("banners").get(name).deepCopy());
    }
}
