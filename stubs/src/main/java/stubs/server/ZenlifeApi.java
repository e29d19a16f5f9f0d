package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Paths of area "zl-core": the weather services the life-services app reads (city search,
 * current conditions, daily forecasts, air quality), answered from the stored cities.
 */
public final class ZenlifeApi implements Api {
    static final String WEATHER = "api.accuweather.com";
    static final String AIR = "platform.sina.com.cn";

    private final JsonArray cities = ReplacementServer.data("zl-core/weather.json").getAsJsonObject()
            .getAsJsonArray("cities");

    @Override
    public void register(ReplacementServer server) {
        server.on(WEATHER, "/locations/v1/cities/autocomplete.json", this::searchCities);
        server.on(WEATHER, "/currentconditions/v1/*", this::current);
        server.on(WEATHER, "/forecasts/v1/daily/10day/*", this::daily);
        server.on(AIR, "/weather/get_air", this::air);
    }

    /** Cities whose name starts with q, as the city search lists them. */
    private ReplacementServer.Response searchCities(ReplacementServer.Request r) {
        String q = r.param("q", "").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            if (q.length() > 0 && c.get("LocalizedName").getAsString().startsWith(q)) {
                JsonObject hit = new JsonObject();
                hit.add("Key", c.get("Key"));
                hit.add("LocalizedName", c.get("LocalizedName"));
                hit.add("AdministrativeArea", c.get("AdministrativeArea"));
                out.add(hit);
            }
        }
        return ReplacementServer.Response.json(out);
    }

    private JsonObject byKey(String path) {
        String key = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
        for (JsonElement e : cities) {
            if (e.getAsJsonObject().get("Key").getAsString().equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    private ReplacementServer.Response current(ReplacementServer.Request r) {
        JsonObject c = byKey(r.path);
        if (c == null) return ReplacementServer.Response.text(404, "no such location");
        JsonArray out = new JsonArray();
        out.add(c.get("current"));
        return ReplacementServer.Response.json(out);
    }

    /** Ten days from the stored ones, repeated; each day with its date, icon, text and range. */
    private ReplacementServer.Response daily(ReplacementServer.Request r) {
        JsonObject c = byKey(r.path);
        if (c == null) return ReplacementServer.Response.text(404, "no such location");
        JsonArray days = c.getAsJsonArray("days");
        JsonArray forecasts = new JsonArray();
        long dayMs = 24L * 3600 * 1000;
        long today = System.currentTimeMillis() / dayMs * dayMs;
        for (int i = 0; i < 10; i++) {
            JsonArray d = days.get(i % days.size()).getAsJsonArray();
            JsonObject f = new JsonObject();
            f.addProperty("Date", String.format(Locale.US, "%tF", today + i * dayMs));
            JsonObject temperature = new JsonObject();
            temperature.add("Minimum", unit(d.get(2).getAsInt()));
            temperature.add("Maximum", unit(d.get(3).getAsInt()));
            f.add("Temperature", temperature);
            JsonObject day = new JsonObject();
            day.addProperty("Icon", d.get(0).getAsInt());
            day.addProperty("IconPhrase", d.get(1).getAsString());
            day.addProperty("ShortPhrase", d.get(1).getAsString());
            f.add("Day", day);
            forecasts.add(f);
        }
        JsonObject out = new JsonObject();
        JsonObject headline = new JsonObject();
        headline.addProperty("Text", days.get(0).getAsJsonArray().get(1).getAsString());
        out.add("Headline", headline);
        out.add("DailyForecasts", forecasts);
        return ReplacementServer.Response.json(out);
    }

    private static JsonObject unit(int value) {
        JsonObject u = new JsonObject();
        u.addProperty("Value", value);
        u.addProperty("Unit", "C");
        return u;
    }

    /** The air quality of the city named after the "+" the caller puts before it: result.data. */
    private ReplacementServer.Response air(ReplacementServer.Request r) {
        String city = r.param("city", "").replace("+", "").trim();
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("LocalizedName").getAsString().equals(city)) {
                JsonObject result = new JsonObject();
                result.add("data", c.get("air"));
                JsonObject out = new JsonObject();
                out.add("result", result);
                return ReplacementServer.Response.json(out);
            }
        }
        return ReplacementServer.Response.text(404, "no such city");
    }
}
