package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the music app's back end (area migumusic), from stubs/data/migumusic/music.json:
 * the music server (rankings, recommend sections, searches, song details with lyrics, and the
 * song files themselves, resumable by Range) on each host the app names for it, the three live
 * radio stations of the recommend page (HLS playlists of MP3 segments, the radio area's stored
 * tone), and the member and ringback tone service. That service is a billing service: opening a membership or a
 * ringback tone answers unpaid unless a test's own call has marked the phone as paid (setPaid).
 */
public final class MigumusicApi implements Api {
    private static final String[] MUSIC_HOSTS = {"203.0.113.1:7777", "203.0.113.87:7777", "203.0.113.10:7777"};
    private static final String[] MEMBER_HOSTS = {"203.0.113.2", "203.0.113.10", "203.0.113.20"};
    private static final String OK = "000000";
    private static final String UNPAID = "300002";
    private static final String NOT_OPEN = "300001";
    private static final int STATION_SEGMENTS = 3;

    /** One phone's subscriptions; the phone is the X-Up-Calling-Line-ID header. */
    private static final class Account {
        boolean paid;
        boolean member;
        boolean colorRing;
        String tone;
    }

    private static final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();

    private JsonObject data;
    private ReplacementServer server;

    /** Only a test's own call: lets the phone's purchases go through. */
    public static void setPaid(String phone, boolean paid) {
        account(phone).paid = paid;
    }

    /** Forgets every phone's subscriptions. */
    public static void reset() {
        accounts.clear();
    }

    @Override
    public void register(ReplacementServer server) {
        this.server = server;
        data = ReplacementServer.data("migumusic/music.json").getAsJsonObject();
        for (String host : MUSIC_HOSTS) {
            registerMusic(host);
        }
        for (String host : MEMBER_HOSTS) {
            registerMember(host);
        }
        for (JsonElement e : data.getAsJsonArray("stations")) {
            final String host = e.getAsJsonObject().get("host").getAsString();
            server.on(host, "/*", r -> stream(host, r));
        }
    }

    /** A station's playlist names STATION_SEGMENTS segments beside it, "<name>-<n>.mp3". */
    private ReplacementServer.Response stream(String host, ReplacementServer.Request r) {
        for (JsonElement e : data.getAsJsonArray("stations")) {
            if (e.getAsJsonObject().get("host").getAsString().equals(host)) {
                ReplacementServer.Response answer = stream(e.getAsJsonObject().get("playlist").getAsString(), r.path);
                if (answer != null) {
                    return answer;
                }
            }
        }
        return ReplacementServer.Response.text(404, "no such stream " + r.path);
    }

    private static ReplacementServer.Response stream(String playlist, String path) {
        String name = playlist.substring(playlist.lastIndexOf('/') + 1).replace(".m3u8", "");
        if (path.equals(playlist)) {
            return ReplacementServer.Response.hls(name, STATION_SEGMENTS);
        }
        String folder = playlist.substring(0, playlist.lastIndexOf('/') + 1);
        if (path.startsWith(folder + name + "-") && path.endsWith(".mp3")) {
            return new ReplacementServer.Response(200, "audio/mpeg", ReplacementServer.bytes("radio/tone.mp3"));
        }
        return null;
    }

    private void registerMusic(final String host) {
        server.on(host, "/music/musicList/selectList", r -> {
            JsonArray lists = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("rankings")) {
                JsonObject list = e.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("listId", list.get("listId").getAsString());
                info.addProperty("listName", list.get("listName").getAsString());
                lists.add(info);
            }
            return answer(lists);
        });
        server.on(host, "/music/musicList/selectMusicList", r -> {
            JsonObject list = find("rankings", "listId", r.param("listId"));
            return answer(list == null ? JsonNull.INSTANCE : songs(host, list.getAsJsonArray("musicIds")));
        });
        server.on(host, "/music/recommend/selectItemTypes", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("recommend")) {
                JsonObject type = new JsonObject();
                type.addProperty("itemTypeName", e.getAsJsonObject().get("itemTypeName").getAsString());
                JsonArray items = new JsonArray();
                for (JsonElement i : e.getAsJsonObject().getAsJsonArray("musicItems")) {
                    items.add(item(host, i.getAsJsonObject()));
                }
                type.add("musicItems", items);
                types.add(type);
            }
            return answer(types);
        });
        server.on(host, "/music/recommend/selectItemMusics", r -> {
            JsonObject item = recommendItem(r.param("itemId"));
            return answer(item == null ? JsonNull.INSTANCE : songs(host, item.getAsJsonArray("musicIds")));
        });
        server.on(host, "/music/banner/page/*", r -> ReplacementServer.Response.bytes("text/html; charset=utf-8",
                ("<html><body><h1>" + r.path.substring("/music/banner/page/".length()) + "</h1></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
        server.on(host, "/music/music/selectMusicLikeName", r -> {
            JsonArray hits = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("songs")) {
                JsonObject song = e.getAsJsonObject();
                if (matches(song, "musicName", r.param("musicName"))) {
                    JsonObject hit = new JsonObject();
                    hit.addProperty("musicId", song.get("musicId").getAsString());
                    hit.addProperty("musicName", song.get("musicName").getAsString());
                    hit.addProperty("singerId", song.get("songerId").getAsString());
                    hit.addProperty("songerName", singerName(song));
                    hits.add(hit);
                }
            }
            return answer(hits);
        });
        server.on(host, "/music/onlineMusic/selectOnlineMusic", r -> {
            JsonObject song = find("songs", "musicId", r.param("musicId"));
            if (song == null) {
                return answer(JsonNull.INSTANCE);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("songname", song.get("musicName").getAsString());
            detail.addProperty("singername", singerName(song));
            detail.addProperty("filesize", song.get("filesize").getAsString());
            detail.addProperty("lrc", song.get("lrc").getAsString());
            for (int q = 1; q <= 4; q++) {
                detail.addProperty(q == 1 ? "durl" : "durl" + q, fileUrl(host, song, q));
            }
            return answer(detail);
        });
        server.on(host, "/music/songer/selectSongerLikeName", r -> {
            JsonArray hits = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("singers")) {
                if (matches(e.getAsJsonObject(), "songerName", r.param("songerName"))) {
                    hits.add(e.deepCopy());
                }
            }
            return answer(hits);
        });
        server.on(host, "/music/album/selectAlbumsLikeName", r -> albums("albumName", r.param("albumName"), false));
        server.on(host, "/music/album/selectAlbumsBySonger", r -> albums("songerId", r.param("songerId"), true));
        server.on(host, "/music/album/selectAlbumByMusic", r -> {
            JsonObject song = find("songs", "musicId", r.param("musicId"));
            return answer(song == null ? JsonNull.INSTANCE : album(find("albums", "albumId", song.get("albumId").getAsString())));
        });
        server.on(host, "/music/music/selectMusicByAlbum", r -> {
            JsonArray songs = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("songs")) {
                JsonObject song = e.getAsJsonObject();
                if (song.get("albumId").getAsString().equals(r.param("albumId"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("musicId", song.get("musicId").getAsString());
                    entry.addProperty("musicName", song.get("musicName").getAsString());
                    songs.add(entry);
                }
            }
            return answer(songs);
        });
        server.on(host, "/music/music/selectMusicBySonger", r -> {
            JsonArray ids = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("songs")) {
                if (e.getAsJsonObject().get("songerId").getAsString().equals(r.param("songerId"))) {
                    ids.add(e.getAsJsonObject().get("musicId"));
                }
            }
            return answer(songs(host, ids));
        });
        server.on(host, "/music/file/*", r -> file(r));
    }

    /** The member and ringback tone service answers small XML documents. */
    private void registerMember(String host) {
        server.on(host, "/mgyy/cloudapi/zh/getUserList", r ->
                xml("<memlevel>" + (account(phone(r)).member ? "3" : "0") + "</memlevel>"));
        server.on(host, "/mgyy/cloudapi/zh/usermember.aspx", r -> {
            Account a = account(phone(r));
            if (!a.paid) {
                return xml("<messagecode>" + UNPAID + "</messagecode>");
            }
            a.member = true;
            return xml("<messagecode>" + OK + "</messagecode>");
        });
        server.on(host, "/mgyy/cloudapi/cl/userlogin.aspx", r ->
                xml("<messagecode>" + (account(phone(r)).colorRing ? OK : NOT_OPEN) + "</messagecode>"));
        server.on(host, "/mgyy/cloudapi/cl/subscription.aspx", r -> {
            Account a = account(phone(r));
            if (!a.paid) {
                return xml("<messagecode>" + UNPAID + "</messagecode>");
            }
            a.colorRing = true;
            return xml("<messagecode>" + OK + "</messagecode>");
        });
        server.on(host, "/mgyy/cloudapi/cl/toneinfo.aspx", r -> {
            JsonObject song = find("songs", "musicId", r.param("contentid"));
            if (song == null) {
                return xml("<validerrorinfo>没有这首彩铃</validerrorinfo>");
            }
            return xml("<validate>20301231</validate><prompt>" + song.get("musicName").getAsString() + " - "
                    + singerName(song) + "</prompt>");
        });
        server.on(host, "/mgyy/cloudapi/cl/toneset.aspx", r -> {
            Account a = account(phone(r));
            if (!a.colorRing) {
                return xml("<validerrorinfo>未开通彩铃功能</validerrorinfo>");
            }
            if (find("songs", "musicId", r.param("contentid")) == null) {
                return xml("<validerrorinfo>没有这首彩铃</validerrorinfo>");
            }
            a.tone = r.param("contentid");
            return xml("<messagecode>" + OK + "</messagecode><tone>" + a.tone + "</tone>");
        });
    }

    private static Account account(String phone) {
        Account a = accounts.get(phone);
        if (a == null) {
            a = new Account();
            accounts.put(phone, a);
        }
        return a;
    }

    private static String phone(ReplacementServer.Request r) {
        String phone = r.headers.get("x-up-calling-line-id");
        return phone == null ? "" : phone;
    }

    private static ReplacementServer.Response xml(String body) {
        return new ReplacementServer.Response(200, "text/xml; charset=utf-8",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + body + "</response>")
                        .getBytes(StandardCharsets.UTF_8));
    }

    private static ReplacementServer.Response answer(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value);
        return ReplacementServer.Response.json(o);
    }

    private ReplacementServer.Response albums(String field, String value, boolean exact) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            if (exact ? a.get(field).getAsString().equals(value) : matches(a, field, value)) {
                hits.add(album(a));
            }
        }
        return answer(hits);
    }

    private JsonObject album(JsonObject a) {
        JsonObject album = a.deepCopy();
        album.addProperty("songerName", find("singers", "songerId", a.get("songerId").getAsString())
                .get("songerName").getAsString());
        return album;
    }

    private JsonObject item(String host, JsonObject i) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"itemId", "itemName", "title"}) {
            item.addProperty(k, i.get(k).getAsString());
        }
        if (i.has("bannerPage")) {
            item.addProperty("bannerUrl", server.base() + "/" + host + "/music/banner/page/" + i.get("bannerPage").getAsString());
        }
        item.add("musicItemMusics", songs(host, i.getAsJsonArray("musicIds")));
        return item;
    }

    private JsonObject recommendItem(String itemId) {
        for (JsonElement t : data.getAsJsonArray("recommend")) {
            for (JsonElement i : t.getAsJsonObject().getAsJsonArray("musicItems")) {
                if (i.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Songs as the app's Music, with their file addresses on this server. */
    private JsonArray songs(String host, JsonArray ids) {
        JsonArray songs = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject song = find("songs", "musicId", id.getAsString());
            JsonObject music = new JsonObject();
            music.addProperty("musicId", song.get("musicId").getAsString());
            music.addProperty("musicName", song.get("musicName").getAsString());
            music.addProperty("songerName", singerName(song));
            music.addProperty("duration", song.get("duration").getAsLong());
            music.addProperty("fileSize", song.get("filesize").getAsLong());
            for (int q = 1; q <= 4; q++) {
                music.addProperty(q == 1 ? "durl" : "durl" + q, fileUrl(host, song, q));
            }
            songs.add(music);
        }
        return songs;
    }

    private String fileUrl(String host, JsonObject song, int quality) {
        return server.base() + "/" + host + "/music/file/" + song.get("musicId").getAsString() + "-" + quality + ".mp3";
    }

    /**
     * A song's file at a quality (1 to 4): filesize x quality bytes made from its id, from the
     * offset a "Range: bytes=N-" header asks for.
     */
    private ReplacementServer.Response file(ReplacementServer.Request r) {
        String name = r.path.substring("/music/file/".length()).replace(".mp3", "");
        int dash = name.lastIndexOf('-');
        JsonObject song = dash < 0 ? null : find("songs", "musicId", name.substring(0, dash));
        if (song == null) {
            return ReplacementServer.Response.text(404, "no such file " + name);
        }
        int length = song.get("filesize").getAsInt() * Integer.parseInt(name.substring(dash + 1));
        int from = 0;
        String range = r.headers.get("range");
        if (range != null && range.startsWith("bytes=")) {
            from = Math.min(length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
        }
        byte[] body = new byte[length - from];
        int seed = name.hashCode();
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (seed + from + i);
        }
        return new ReplacementServer.Response(from > 0 ? 206 : 200, "audio/mpeg", body);
    }

    private String singerName(JsonObject song) {
        return find("singers", "songerId", song.get("songerId").getAsString()).get("songerName").getAsString();
    }

    private JsonObject find(String table, String field, String value) {
        return ReplacementServer.find(data.getAsJsonArray(table), field, value);
    }

    private static boolean matches(JsonObject o, String field, String key) {
        return key != null && !key.trim().isEmpty() && o.get(field).getAsString().contains(key.trim());
    }
}
