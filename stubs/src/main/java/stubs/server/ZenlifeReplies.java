package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * The life-services app's reply envelope, as its paths answer it (code 0 with the data under
 * "msg", otherwise a code and a message), and the request body as those paths read it.
 */
final class ZenlifeReplies {

    private ZenlifeReplies() {
    }

    static ReplacementServer.Response ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("msg", data);
        return ReplacementServer.Response.json(out);
    }

    /** Success with the plain message "ok". */
    static ReplacementServer.Response done() {
        return ok(new JsonPrimitive("ok"));
    }

    static ReplacementServer.Response fail(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", message);
        return ReplacementServer.Response.json(out);
    }

    /** A JSON object body's fields, with the query parameters beside them. */
    static JsonObject body(ReplacementServer.Request r) {
        JsonObject out = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(r.bodyText());
            if (e.isJsonObject()) out = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        for (String key : r.params.keySet()) {
            if (!out.has(key)) out.addProperty(key, r.params.get(key));
        }
        return out;
    }
}
