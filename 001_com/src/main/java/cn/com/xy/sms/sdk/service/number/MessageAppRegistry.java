package cn.com.xy.sms.sdk.service.number;

import java.util.Collection;

import org.json.JSONArray;

/**
 * Shapes the number service's results for the apps that asked: every result reaches them as a
 * JSON array.
 */
final class MessageAppRegistry {

    private MessageAppRegistry() {
    }

    /** A JSON array as is, a collection or array of records, or JSON array text; else empty. */
    static JSONArray toJsonArray(Object result) throws Exception {
        if (result instanceof JSONArray) {
            return (JSONArray) result;
        }
        if (result instanceof Collection) {
            return new JSONArray((Collection<?>) result);
        }
        if (result instanceof String) {
            return new JSONArray((String) result);
        }
        if (result != null && result.getClass().isArray()) {
            return new JSONArray(result);
        }
        return new JSONArray();
    }
}
