package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Reads JSON text into the ordered {@link JsonObject} and {@link SafeJsonArray} (members keep the
 * order of the text); strings, numbers and booleans come back as they are, null as {@link JsonObject#NULL}.
 */
public class JsonTokener extends JSONTokener {

    public JsonTokener(String in) {
        super(in);
    }

    @Override
    public Object nextValue() throws JSONException {
        return toOrdered(super.nextValue());
    }

    private static Object toOrdered(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JsonObject ordered = new JsonObject();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ordered.putInternal(key, toOrdered(object.get(key)));
            }
            return ordered;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            SafeJsonArray ordered = new SafeJsonArray();
            for (int i = 0; i < array.length(); i++) {
                ordered.addValue(toOrdered(array.get(i)));
            }
            return ordered;
        }
        if (value == JSONObject.NULL) {
            return JsonObject.NULL;
        }
        return value;
    }
}
