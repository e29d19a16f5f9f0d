package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The radio app's station server (biz.soltetro.cn): station lists by parent_id (paged when page and
 * page_size are given), the home banners, and the audio that their addresses name: /live/<id> a
 * live MP3 stream of a listed station, /hls/<id>.m3u8 and /pls/<id>.pls playlists leading to it,
 * /aod/<name>.mp3 an MP3 file, /pic/<name>.png a picture.
 * Addresses in the stored data name the original host and are answered pointing at this server.
 */
public class RadioApi implements Api {

    static final String HOST = "biz.soltetro.cn";
    private static final int LIVE_REPEAT = 10;
    private static final int AOD_REPEAT = 5;
    private static final int HLS_SEGMENTS = 3;

    @Override
    public void register(final ReplacementServer server) {
        final JsonObject stations = ReplacementServer.data("radio/stations.json").getAsJsonObject();
        final JsonArray banners = ReplacementServer.data("radio/banners.json").getAsJsonArray();
        final byte[] tone = ReplacementServer.bytes("radio/tone.mp3");

        server.on(HOST, "/api/chinaRadioInfo.jsp", request -> {
            JsonElement list = stations.get(request.param("parent_id", ""));
            JsonArray all = list == null ? new JsonArray() : list.getAsJsonArray();
            int size = request.intParam("page_size", all.size());
            return answer(server, ReplacementServer.page(all, Math.max(request.intParam("page", 1), 1), size));
        });
        server.on(HOST, "/api/chinaRadioSlide.jsp", request -> answer(server, banners));
        server.on(HOST, "/live/*", request -> {
            if (!stations.toString().contains("\"http://" + HOST + request.path + "\"")) {
                return ReplacementServer.Response.text(404, "no such station " + request.path);
            }
            return new ReplacementServer.Response(200, "audio/mpeg", repeat(tone, LIVE_REPEAT));
        });
        server.on(HOST, "/hls/*", request -> {
            // /hls/<id>.m3u8 lists HLS_SEGMENTS one-second segments /hls/<id>-<n>.mp3 of a listed station
            String name = request.path.substring(5);
            String id = name.replaceAll("(-\\d+)?\\.(m3u8|mp3)$", "");
            if (!stations.toString().contains("/live/" + id + "\"")) {
                return ReplacementServer.Response.text(404, "no such station " + id);
            }
            if (name.endsWith(".mp3")) {
                return new ReplacementServer.Response(200, "audio/mpeg", tone);
            }
            return ReplacementServer.Response.hls(id, HLS_SEGMENTS);
        });
        server.on(HOST, "/pls/*", request -> {
            // /pls/<id>.pls names the live stream of a listed station
            String id = request.path.substring(5).replace(".pls", "");
            if (!stations.toString().contains("/live/" + id + "\"")) {
                return ReplacementServer.Response.text(404, "no such station " + id);
            }
            String list = "[playlist]\nFile1=" + server.base() + "/" + HOST + "/live/" + id + "\nNumberOfEntries=1\n";
            return new ReplacementServer.Response(200, "audio/x-scpls", list.getBytes(StandardCharsets.UTF_8));
        });
        server.on(HOST, "/aod/*", request -> request.path.endsWith(".mp3")
                ? new ReplacementServer.Response(200, "audio/mpeg", repeat(tone, AOD_REPEAT))
                : ReplacementServer.Response.text(404, "no such file " + request.path));
        server.on(HOST, "/pic/*", request -> new ReplacementServer.Response(200, "image/png", png(request.path.hashCode())));
    }

    private static ReplacementServer.Response answer(ReplacementServer server, JsonArray result) {
        JsonObject body = new JsonObject();
        body.add("result", pointAt(server.base(), result.deepCopy()));
        return ReplacementServer.Response.json(body);
    }

    /** Turns each "http://HOST/..." in the data into this server's address for it. */
    private static JsonElement pointAt(String base, JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, pointAt(base, a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(pointAt(base, entry.getValue()));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("http://" + HOST + "/")) {
            return new JsonPrimitive(base + "/" + e.getAsString().substring(7));
        }
        return e;
    }

    private static byte[] repeat(byte[] b, int times) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < times; i++) {
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }

    /** A 1x1 PNG of one colour. */
    private static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, rgb & 0xffffff);
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
