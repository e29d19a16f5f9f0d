package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app store of the distribution SDK (area mmsdk), host api.appstore.example, one path
 * /t.do chosen by "requestid": a channel's apps a page at a time (channel_special), and a goods
 * id's download address (sony_widget_download). Answers from stubs/data/mmsdk/store.json; an
 * unknown channel or goods id gets 404.
 */
public final class MmsdkApi implements Api {

    static final String HOST = "api.appstore.example";

    private final JsonObject channels;
    private final Map<String, JsonObject> apps = new LinkedHashMap<String, JsonObject>();

    public MmsdkApi() {
        JsonObject store = ReplacementServer.data("mmsdk/store.json").getAsJsonObject();
        channels = store.getAsJsonObject("channels");
        for (JsonElement e : store.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            apps.put(app.get("goodsId").getAsString(), app);
        }
    }

    @Override
    public void register(ReplacementServer server) {
        server.on(HOST, "/t.do", request -> {
            String id = request.param("requestid", "");
            if ("channel_special".equals(id)) {
                return channelPage(request);
            } else if ("sony_widget_download".equals(id)) {
                return downloadUrl(request);
            }
            return ReplacementServer.Response.text(404, "no such requestid " + id);
        });
    }

    /** currentPage counts from 1; totalRows is the page size asked for. */
    private ReplacementServer.Response channelPage(ReplacementServer.Request request) {
        JsonArray goods = channels.getAsJsonArray(request.param("channel_id", ""));
        if (goods == null) {
            return ReplacementServer.Response.text(404, "no such channel");
        }
        int pageSize = Math.max(1, request.intParam("totalRows", 10));
        int page = Math.max(1, request.intParam("currentPage", 1));
        int totalPage = (goods.size() + pageSize - 1) / pageSize;
        JsonArray items = new JsonArray();
        for (JsonElement goodsId : ReplacementServer.page(goods, page, pageSize)) {
            JsonObject app = apps.get(goodsId.getAsString()).deepCopy();
            app.remove("downloadUrl");
            items.add(app);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalRows", goods.size());
        pageInfo.addProperty("totalPage", totalPage);
        pageInfo.addProperty("currentPage", page);
        JsonObject reply = new JsonObject();
        reply.add("pageInfo", pageInfo);
        reply.add("items", items);
        return ReplacementServer.Response.json(reply);
    }

    private ReplacementServer.Response downloadUrl(ReplacementServer.Request request) {
        JsonObject app = apps.get(request.param("goodsid", ""));
        if (app == null) {
            return ReplacementServer.Response.text(404, "no such goods");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("downloadUrl", app.get("downloadUrl").getAsString());
        return ReplacementServer.Response.json(reply);
    }
}
