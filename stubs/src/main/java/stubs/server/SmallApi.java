package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths of area "small": the reader's list, details and chapter services, the scenic area list
 * and its cameras' streams, the cloud player's address and location look-ups, and the analytics
 * upload (which keeps what it is sent, so that later reads see it).
 */
public final class SmallApi implements Api {
    static final String READER = "203.0.113.10:8080";
    static final String CHAPTERS = "wap.cmread.com";
    static final String SCENIC = "203.0.113.48:6060";
    static final String ANALYTICS = "analytics.example";
    private static final int CAMERA_SEGMENTS = 3;
    /** The analytics agent sends records under 32 KB a batch; with its list keys a body over 33 KB is refused. */
    static final int UPLOAD_LIMIT = 33 * 1024;

    private final JsonObject reader = ReplacementServer.data("small/reader.json").getAsJsonObject();
    private final JsonObject scenic = ReplacementServer.data("small/scenic.json").getAsJsonObject();
    private final JsonArray locations = ReplacementServer.data("small/iplocation.json").getAsJsonObject()
            .getAsJsonArray("locations");
    private final List<JsonObject> logBatches = new ArrayList<JsonObject>();
    private final List<JsonObject> requestBatches = new ArrayList<JsonObject>();

    @Override
    public void register(final ReplacementServer server) {
        server.on(READER, "/apiService/baseApi/list/read/get", r -> bookList(server, r));
        server.on(READER, "/apiService/baseApi/object/read/get", r -> bookDetails(server, r));
        server.on(READER, "/apiService/cover/*", this::cover);
        server.on(CHAPTERS, "/r/*", this::chapter);
        server.on(SCENIC, "/ZHIBO/getallarea", r -> areas(server, r));
        server.on(SCENIC, "/live/*", this::camera);
        server.on("ip.taobao.com", "/service/getIpInfo2.php", this::ipInfo);
        server.on("api.map.baidu.com", "/location/ip", this::ipLocation);
        server.on(ANALYTICS, "/hmt/log", r -> upload(r, logBatches));
        server.on(ANALYTICS, "/hmt/req", r -> upload(r, requestBatches));
    }

    /** Books of list listType (0 banner, 1 referral, 2 free, 3 week, 4 month), one page of them. */
    private ReplacementServer.Response bookList(ReplacementServer server, ReplacementServer.Request r) {
        int listType = r.intParam("listType", -1);
        int page = r.intParam("page", 1);
        int pageSize = listType == 0 || listType >= 3 ? Integer.MAX_VALUE : reader.get("pageSize").getAsInt();
        JsonArray members = new JsonArray();
        for (JsonElement e : reader.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            for (JsonElement l : book.getAsJsonArray("lists")) {
                if (l.getAsInt() == listType) members.add(book);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement book : ReplacementServer.page(members, page, pageSize)) {
            out.add(summary(server, book.getAsJsonObject()));
        }
        return ReplacementServer.Response.json(out);
    }

    private JsonObject summary(ReplacementServer server, JsonObject book) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"bookId", "bookName", "author", "brief"}) o.add(k, book.get(k));
        String cover = coverUrl(server, book);
        o.addProperty("smallCoverLogo", cover);
        o.addProperty("bigCoverLogo", cover);
        return o;
    }

    private String coverUrl(ReplacementServer server, JsonObject book) {
        return server.base() + "/" + READER + "/apiService/cover/" + book.get("bookId").getAsString() + ".png";
    }

    /** Details of contentId, in a one-element array as the reader expects. */
    private ReplacementServer.Response bookDetails(ReplacementServer server, ReplacementServer.Request r) {
        JsonObject book = findBook(r.param("contentId"));
        if (book == null) return ReplacementServer.Response.text(404, "no such book");
        JsonObject o = new JsonObject();
        for (String k : new String[] {"bookName", "author", "category", "status", "desc"}) o.add(k, book.get(k));
        o.addProperty("bigCoverLogo", coverUrl(server, book));
        JsonArray list = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject chapter = new JsonObject();
            for (String k : new String[] {"cid", "chapterName", "feeType"}) chapter.add(k, c.get(k));
            list.add(chapter);
        }
        JsonObject catalog = new JsonObject();
        catalog.addProperty("totalSize", list.size());
        catalog.add("chapterList", list);
        o.add("catalog", catalog);
        JsonArray out = new JsonArray();
        out.add(o);
        return ReplacementServer.Response.json(out);
    }

    private ReplacementServer.Response cover(ReplacementServer.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".png", "");
        if (findBook(id) == null) return ReplacementServer.Response.text(404, "no such cover");
        return ReplacementServer.Response.bytes("image/png", ReplacementServer.bytes("small/cover.png"));
    }

    /** /r/{bookId}/{chapterId}/index.htm: the chapter's text as HTML under "content". */
    private ReplacementServer.Response chapter(ReplacementServer.Request r) {
        String[] parts = r.path.split("/");
        JsonObject book = parts.length > 3 ? findBook(parts[2]) : null;
        if (book != null) {
            for (JsonElement e : book.getAsJsonArray("chapters")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("cid").getAsString().equals(parts[3]) && c.has("paragraphs")) {
                    StringBuilder html = new StringBuilder();
                    for (JsonElement p : c.getAsJsonArray("paragraphs")) {
                        html.append("<p>").append(p.getAsString()).append("</p>");
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("content", html.toString());
                    return ReplacementServer.Response.json(o);
                }
            }
        }
        return ReplacementServer.Response.text(404, "no such chapter");
    }

    private JsonObject findBook(String id) {
        return ReplacementServer.find(reader.getAsJsonArray("books"), "bookId", id);
    }

    /** Areas of ChannelId, each camera's address pointed at this server. */
    private ReplacementServer.Response areas(ReplacementServer server, ReplacementServer.Request r) {
        JsonObject channel = scenic.getAsJsonObject("channels").getAsJsonObject(r.param("ChannelId", "").trim());
        JsonObject out = new JsonObject();
        if (channel == null) {
            out.addProperty("code", 1);
            return ReplacementServer.Response.json(out);
        }
        JsonObject data = channel.deepCopy();
        for (JsonElement a : data.getAsJsonArray("aArea")) {
            for (JsonElement s : a.getAsJsonObject().getAsJsonArray("aSeed")) {
                JsonObject seed = s.getAsJsonObject();
                seed.addProperty("url", server.here(seed.get("url").getAsString()));
            }
        }
        out.addProperty("code", 0);
        out.add("data", data);
        return ReplacementServer.Response.json(out);
    }

    /**
     * A listed camera's stream, as the radio's HLS: /live/<camera>.m3u8 lists CAMERA_SEGMENTS
     * segments /live/<camera>-<n>.mp3 beside it.
     */
    private ReplacementServer.Response camera(ReplacementServer.Request r) {
        String camera = r.path.replaceAll("(-\\d+\\.mp3|\\.m3u8)$", "");
        if (camera.equals(r.path) || !scenic.toString().contains("\"http://" + SCENIC + camera + ".m3u8\"")) {
            return ReplacementServer.Response.text(404, "no such camera " + r.path);
        }
        return r.path.endsWith(".mp3") ? ReplacementServer.Response.bytes("audio/mpeg", ReplacementServer.bytes("radio/tone.mp3"))
                : ReplacementServer.Response.hls(camera.substring("/live/".length()), CAMERA_SEGMENTS);
    }

    /** The client's public address: "myip" is the caller, which is always on loopback here. */
    private ReplacementServer.Response ipInfo(ReplacementServer.Request r) {
        String ip = r.param("ip", "myip");
        JsonObject location = findLocation("myip".equals(ip) ? "127.0.0.1" : ip);
        JsonObject out = new JsonObject();
        if (location == null) {
            out.addProperty("code", "1");
            return ReplacementServer.Response.json(out);
        }
        JsonObject data = new JsonObject();
        data.add("ip", location.get("ip"));
        data.add("region", location.get("province"));
        data.add("city", location.get("city"));
        data.add("isp", location.get("isp"));
        out.addProperty("code", "0");
        out.add("data", data);
        return ReplacementServer.Response.json(out);
    }

    /** Where an address is: an empty ip is the caller. */
    private ReplacementServer.Response ipLocation(ReplacementServer.Request r) {
        String ip = r.param("ip", "");
        JsonObject location = findLocation(ip.isEmpty() ? "127.0.0.1" : ip);
        JsonObject out = new JsonObject();
        if (location == null) {
            out.addProperty("status", 1);
            return ReplacementServer.Response.json(out);
        }
        String province = location.get("province").getAsString();
        String city = location.get("city").getAsString();
        out.addProperty("status", 0);
        out.addProperty("address", location.get("country").getAsString() + "|" + province + "|" + city
                + "|None|" + location.get("isp").getAsString() + "|0|0");
        JsonObject detail = new JsonObject();
        detail.addProperty("province", province);
        detail.addProperty("city", city);
        JsonObject point = new JsonObject();
        point.add("x", location.get("x"));
        point.add("y", location.get("y"));
        JsonObject content = new JsonObject();
        content.add("address_detail", detail);
        content.add("point", point);
        out.add("content", content);
        return ReplacementServer.Response.json(out);
    }

    private JsonObject findLocation(String ip) {
        return ReplacementServer.find(locations, "ip", ip);
    }

    /**
     * POST keeps one batch (refused over 33 KB); GET answers how many batches came and every
     * list's records, joined in the order they arrived.
     */
    private ReplacementServer.Response upload(ReplacementServer.Request r, List<JsonObject> batches) {
        synchronized (batches) {
            if ("POST".equals(r.method)) {
                if (r.body.length > UPLOAD_LIMIT) return ReplacementServer.Response.text(413, "batch too large");
                JsonElement body;
                try {
                    body = JsonParser.parseString(r.bodyText());
                } catch (RuntimeException e) {
                    return ReplacementServer.Response.text(400, "not JSON");
                }
                if (!body.isJsonObject()) return ReplacementServer.Response.text(400, "not a JSON object");
                batches.add(body.getAsJsonObject());
                return ReplacementServer.Response.json("{\"code\":0}");
            }
            JsonObject out = new JsonObject();
            out.addProperty("batches", batches.size());
            for (JsonObject batch : batches) {
                for (String key : batch.keySet()) {
                    if (!out.has(key)) out.add(key, new JsonArray());
                    if (batch.get(key).isJsonArray()) out.getAsJsonArray(key).addAll(batch.getAsJsonArray(key));
                }
            }
            return ReplacementServer.Response.json(out);
        }
    }
}
