package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Paths of area "xy", the SMS card SDK's server: number information (one number, a batch, or
 * every number of an area), the numbers' logos, and the train stations and flight times the
 * travel cards fill in. Looked up in stubs/data/xy.
 */
public final class XyApi implements Api {
    static final String HOST = "sms-sdk.example.com";

    private final JsonArray numbers = ReplacementServer.data("xy/numbers.json").getAsJsonObject()
            .getAsJsonArray("numbers");
    private final JsonObject travel = ReplacementServer.data("xy/travel.json").getAsJsonObject();

    @Override
    public void register(ReplacementServer server) {
        server.on(HOST, "/phonemenu", this::phoneMenu);
        server.on(HOST, "/logo/*", this::logo);
        server.on(HOST, "/trainquery", this::train);
        server.on(HOST, "/flightquery", this::flight);
    }

    /**
     * {"phones": [...], "area": "..."}: the records of the numbers asked for, national ones and
     * the area's own; with no numbers, every record of the area.
     */
    private ReplacementServer.Response phoneMenu(ReplacementServer.Request r) {
        JsonObject q = JsonParser.parseString(r.bodyText()).getAsJsonObject();
        String area = q.has("area") ? q.get("area").getAsString() : "";
        JsonArray phones = q.has("phones") ? q.getAsJsonArray("phones") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : numbers) {
            JsonObject rec = e.getAsJsonObject();
            String recArea = rec.get("area").getAsString();
            if (phones.size() == 0) {
                if (!area.isEmpty() && recArea.equals(area)) out.add(rec);
            } else if (phones.contains(rec.get("phone")) && (recArea.isEmpty() || recArea.equals(area))) {
                out.add(rec);
            }
        }
        return ReplacementServer.Response.json(out);
    }

    /** The logo a number record names. */
    private ReplacementServer.Response logo(ReplacementServer.Request r) {
        String name = r.path.substring("/logo/".length());
        if (ReplacementServer.find(numbers, "logoName", name) != null) {
            return ReplacementServer.Response.bytes("image/png", ReplacementServer.bytes("xy/logo.png"));
        }
        return ReplacementServer.Response.text(404, "no logo " + name);
    }

    /** {"train": "G123"}: the train's stations with arrival (spt) and departure (stt) times. */
    private ReplacementServer.Response train(ReplacementServer.Request r) {
        String train = JsonParser.parseString(r.bodyText()).getAsJsonObject().get("train").getAsString();
        JsonObject trains = travel.getAsJsonObject("trains");
        if (!trains.has(train)) {
            return ReplacementServer.Response.text(404, "no train " + train);
        }
        JsonObject out = new JsonObject();
        out.addProperty("train", train);
        out.add("station_list", trains.get(train));
        return ReplacementServer.Response.json(out);
    }

    /** {"flight": "CA1501"}: where and when the flight leaves and lands. */
    private ReplacementServer.Response flight(ReplacementServer.Request r) {
        String flight = JsonParser.parseString(r.bodyText()).getAsJsonObject().get("flight").getAsString()
                .replace(" ", "").toUpperCase();
        JsonObject flights = travel.getAsJsonObject("flights");
        if (!flights.has(flight)) {
            return ReplacementServer.Response.text(404, "no flight " + flight);
        }
        JsonObject out = flights.getAsJsonObject(flight).deepCopy();
        out.addProperty("flight", flight);
        return ReplacementServer.Response.json(out);
    }
}
