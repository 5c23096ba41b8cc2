/*
 * Puts values into JsonData while swallowing JSONException, so a rejected value such as a NaN
 * double is dropped instead of thrown. putInt takes the value first, unlike the other two methods.
 */
package json;

import common.JsonData;

import org.json.JSONException;

public class JsonUtils {
    public static void putValue(JsonData data, String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static void putInt(int value, JsonData data, String key) {
        putValue(data, key, value);
    }

    public static void putString(JsonData data, String key, String value) {
        putValue(data, key, value);
    }
}
