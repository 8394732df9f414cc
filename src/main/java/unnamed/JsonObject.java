/*
 * Stores JSON name/value pairs in an insertion-ordered LinkedHashMap and offers typed getters,
 * lenient opt readers with defaults, and put/append/accumulate writers on top of it. Reads go
 * through get or opt, and each typed variant hands the raw value to JsonConverter, where a null
 * conversion result means a type mismatch: getters throw, and opt methods fall back to their
 * default. Serialization walks the map in insertion order into a JSONStringer via writeTo, which
 * toString and toString2 share. The NULL sentinel stands for an explicit JSON null, while a
 * missing key or a stored Java null counts as absent for get.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class JsonObject {
    /**
     * Only a Double -0.0 equals this, because Double.equals compares bit patterns, so
     * numberToString's special case skips positive zero and every other Number subclass.
     */
    private static final Double NEGATIVE_ZERO;
    // Sentinel for explicit JSON null values; equal to itself and to Java null
    public static final Object NULL;
    private final LinkedHashMap<String, Object> map;

    static {
        NEGATIVE_ZERO = -0.0;
        // equals accepts the sentinel itself and null; isNull uses identity and a null check
        // rather than calling equals.
        NULL = new Object() {
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean equals(final Object o) {
                return o == this || o == null;
            }
        };
    }

    public JsonObject() {
        this.map = new LinkedHashMap<String, Object>();
    }

    /**
     * Converts an arbitrary value into a form this class stores, checking in this order: null
     * becomes NULL; existing SafeJsonArray or JsonObject instances and anything equal to NULL pass
     * through; collections and arrays become SafeJsonArray; maps become JsonObject; and boxed
     * primitives and strings stay as they are. An object whose class package name starts with a
     * fixed prefix is replaced by its toString. Any other type, or an exception thrown while
     * converting, yields null.
     */
    @RequiresApi(api = 19)
    public static Object wrap(final Object o) {
        if (o == null) {
            return JsonObject.NULL;
        }
        // Returned before the conversions below so an existing container keeps the same instance
        // instead of being rebuilt.
        if (o instanceof SafeJsonArray || o instanceof JsonObject) {
            return o;
        }
        if (o.equals(JsonObject.NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new SafeJsonArray((Collection) o);
            }
            if (o.getClass().isArray()) {
                return new SafeJsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map) o);
            }
            if (o instanceof Boolean || o instanceof Byte || o instanceof Character || o instanceof Double || o instanceof Float || o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof String) {
                return o;
            }
            // getPackage can return null for some classes; the resulting exception is swallowed by
            // the catch and the method returns null.
            if (o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o.toString();
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Writes s as a single top-level value through a JSONStringer opened and closed in the NULL
     * scope, so the result carries no enclosing object or array. Null input returns a fixed string
     * instead, and a JSONException from the stringer becomes an AssertionError.
     */
    public static String quote(final String s) {
        if (s == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            final JSONStringer jsonStringer = new JSONStringer();
            jsonStringer.open(JSONStringer.Scope.NULL, "");
            jsonStringer.value(s);
            jsonStringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
            return jsonStringer.toString();
        } catch (JSONException ex) {
            throw new AssertionError();
        }
    }

    /**
     * Formats a number for JSON output after JsonConverter.checkDouble has seen its double value.
     * Any value whose double equals its long truncation is printed as a long, so 3.0 gives "3" and
     * 1e3 gives "1000". 3.5 fails the test (3.5 != 3) and falls back to obj.toString(), giving
     * "3.5". Null input throws JSONException.
     */
    public static String numberToString(final Number obj) throws JSONException {
        if (obj == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final double doubleValue = obj.doubleValue();
        JsonConverter.checkDouble(doubleValue);
        if (obj.equals(JsonObject.NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        final long longValue = obj.longValue();
        if (doubleValue == longValue) {
            return Long.toString(longValue);
        }
        return obj.toString();
    }

    /**
     * Returns the map's live key view, so removing through it removes entries from this object.
     */
    public Set<String> keys() {
        return this.map.keySet();
    }

    public long optLong(final String s) {
        return this.optLong(s, 0L);
    }

    /**
     * A missing key, a stored Java null, or a value JsonConverter.toLong cannot convert all throw;
     * the other getX methods follow the same pattern with their own converter.
     */
    public long getLong(final String key) throws JSONException {
        final Object value = this.get(key);
        final Long long1 = JsonConverter.toLong(value);
        if (long1 == null) {
            throw JsonConverter.typeMismatchWithKey(key, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return long1;
    }

    public JsonObject optJsonObject(final String s) {
        final Object opt = this.opt(s);
        return (opt instanceof JsonObject) ? ((JsonObject) opt) : null;
    }

    /**
     * Stores the boxed value directly, skipping the checkDouble pass that putInternal applies to
     * numbers; putInt and putBoolean do the same.
     */
    public JsonObject putLong(final String s, final long n) throws JSONException {
        this.map.put(this.checkName(s), n);
        return this;
    }

    public boolean optBoolean(final String s, final boolean defaultValue) {
        final Boolean boolean1 = JsonConverter.toBoolean(this.opt(s));
        return (boolean1 != null) ? boolean1 : defaultValue;
    }

    public long optLong(final String s, final long defaultValue) {
        final Long long1 = JsonConverter.toLong(this.opt(s));
        return (long1 != null) ? long1 : defaultValue;
    }

    public int optInt(final String s, final int defaultValue) {
        final Integer int1 = JsonConverter.toInteger(this.opt(s));
        return (int1 != null) ? int1 : defaultValue;
    }

    /**
     * Builds an array of the keys, not the values, in insertion order; an empty object yields null
     * rather than an empty array.
     */
    public SafeJsonArray toJsonArray() {
        return this.map.isEmpty() ? null : new SafeJsonArray(new ArrayList(this.map.keySet()));
    }

    public Object remove(final String s) {
        return this.map.remove(s);
    }

    /**
     * Same output path as toString, but constructs the JSONStringer with n and lets JSONException
     * propagate instead of returning null.
     */
    public String toString2(final int n) throws JSONException {
        final JSONStringer jsonStringer = new JSONStringer(n);
        this.writeTo(jsonStringer);
        return jsonStringer.toString();
    }

    /**
     * Ignores a null name or value instead of throwing or removing, so it never deletes an
     * existing entry; otherwise it behaves like putInternal.
     */
    public JsonObject putOpt(final String s, final Object o) throws JSONException {
        if (s == null || o == null) {
            return this;
        }
        return this.putInternal(s, o);
    }

    public String getString(final String key) throws JSONException {
        final Object value = this.get(key);
        final String stringValue = JsonConverter.toStringValue(value);
        if (stringValue == null) {
            throw JsonConverter.typeMismatchWithKey(key, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringValue;
    }

    public boolean getBoolean(final String key) throws JSONException {
        final Object value = this.get(key);
        final Boolean boolean1 = JsonConverter.toBoolean(value);
        if (boolean1 == null) {
            throw JsonConverter.typeMismatchWithKey(key, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    public JsonObject putBoolean(final String s, final boolean b) throws JSONException {
        this.map.put(this.checkName(s), b);
        return this;
    }

    /**
     * Converts each element of the given array to a string with JsonConverter.toStringValue, looks
     * it up as a key here, and collects the values in the same order. For names ["a","b"] over
     * {"b":2,"a":1}, the result holds 1 then 2. A null or empty input returns null.
     */
    public SafeJsonArray toJsonObject(final SafeJsonArray safeJsonArray) throws JSONException {
        final SafeJsonArray list = new SafeJsonArray();
        if (safeJsonArray == null) {
            return null;
        }
        final int length = safeJsonArray.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; ++i) {
            list.addObject(this.opt(JsonConverter.toStringValue(safeJsonArray.opt(i))));
        }
        return list;
    }

    public String optString(final String s) {
        return this.optString(s, "");
    }

    public SafeJsonArray optJsonArray(final String s) {
        final Object opt = this.opt(s);
        return (opt instanceof SafeJsonArray) ? ((SafeJsonArray) opt) : null;
    }

    public int optInt(final String s) {
        return this.optInt(s, 0);
    }

    public double optDouble(final String s, final double defaultValue) {
        final Double double1 = JsonConverter.toDouble(this.opt(s));
        return (double1 != null) ? double1 : defaultValue;
    }

    public JsonObject putInt(final String s, final int n) throws JSONException {
        this.map.put(this.checkName(s), n);
        return this;
    }

    public Iterator<String> iterator() {
        return this.map.keySet().iterator();
    }

    /**
     * Always leaves the key holding a SafeJsonArray: a missing key gets a new array containing o,
     * an existing array gets o appended, and a key holding any other value throws. For example,
     * accumulate("t", 1) then accumulate("t", 2) gives t = [1, 2], whereas append would store 1 as
     * a plain value first.
     */
    public JsonObject accumulate(final String s, final Object o) throws JSONException {
        final Object value = this.map.get(this.checkName(s));
        SafeJsonArray safeJsonArray;
        if (value instanceof SafeJsonArray) {
            safeJsonArray = (SafeJsonArray) value;
        } else {
            if (value != null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // s is already known non-null because checkName ran on it above.
            this.map.put(s, safeJsonArray = new SafeJsonArray());
        }
        safeJsonArray.addValue(o);
        return this;
    }

    public double getDouble(final String key) throws JSONException {
        final Object value = this.get(key);
        final Double double1 = JsonConverter.toDouble(value);
        if (double1 == null) {
            throw JsonConverter.typeMismatchWithKey(key, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return double1;
    }

    /**
     * True for a missing key, a stored Java null, or the NULL sentinel compared by identity.
     */
    public boolean isNull(final String s) {
        final Object value = this.map.get(s);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Throws both for a missing key and for a key mapped to Java null, which the Map constructor
     * stores when wrap returns null; every getX method relies on this.
     */
    public Object get(final String str) throws JSONException {
        final Object value = this.map.get(str);
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        }
        return value;
    }

    public String optString(final String s, final String defaultValue) {
        final String stringValue = JsonConverter.toStringValue(this.opt(s));
        return (stringValue != null) ? stringValue : defaultValue;
    }

    /**
     * Stores the value returned by checkDouble rather than n itself.
     */
    public JsonObject putDouble(final String s, final double n) throws JSONException {
        this.map.put(this.checkName(s), JsonConverter.checkDouble(n));
        return this;
    }

    public double optDouble(final String s) {
        // The default is NaN, so a missing or unconvertible value can be detected with
        // Double.isNaN.
        return this.optDouble(s, Double.NaN);
    }

    public boolean has(final String s) {
        return this.map.containsKey(s);
    }

    public boolean optBoolean(final String s) {
        return this.optBoolean(s, false);
    }

    public JsonObject getJsonObject(final String key) throws JSONException {
        final Object value = this.get(key);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        throw JsonConverter.typeMismatchWithKey(key, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int length() {
        return this.map.size();
    }

    /**
     * Returns the name unchanged; the only rejection is null.
     */
    public String checkName(final String s) throws JSONException {
        if (s == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public SafeJsonArray getJsonArray(final String key) throws JSONException {
        final Object value = this.get(key);
        if (value instanceof SafeJsonArray) {
            return (SafeJsonArray) value;
        }
        throw JsonConverter.typeMismatchWithKey(key, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A missing key stores o as a plain value through putInternal. A second append turns the old
     * value and o into a two-element array, and later appends add to that array. For example,
     * append("a",1), append("a",2), append("a",3) leaves a = [1, 2, 3].
     */
    public JsonObject append(final String s, final Object o) throws JSONException {
        final Object value = this.map.get(this.checkName(s));
        if (value == null) {
            return this.putInternal(s, o);
        }
        if (value instanceof SafeJsonArray) {
            ((SafeJsonArray) value).addValue(o);
        } else {
            final SafeJsonArray list = new SafeJsonArray();
            list.addValue(value);
            list.addValue(o);
            this.map.put(s, list);
        }
        return this;
    }

    /**
     * Emits entries in the LinkedHashMap's insertion order; re-putting an existing key keeps its
     * original position.
     */
    public void writeTo(final JSONStringer jsonStringer) throws JSONException {
        jsonStringer.object();
        for (final Map.Entry<String, Object> entry : this.map.entrySet()) {
            jsonStringer.key(entry.getKey()).value(entry.getValue());
        }
        jsonStringer.endObject();
    }

    /**
     * A null value removes the key, and this happens before checkName, so a null name with a null
     * value does not throw. Numbers are passed to checkDouble before being stored.
     */
    public JsonObject putInternal(final String s, final Object obj) throws JSONException {
        if (obj == null) {
            this.map.remove(s);
            return this;
        }
        if (obj instanceof Number) {
            JsonConverter.checkDouble(((Number) obj).doubleValue());
        }
        this.map.put(this.checkName(s), obj);
        return this;
    }

    public int getInt(final String key) throws JSONException {
        final Object value = this.get(key);
        final Integer int1 = JsonConverter.toInteger(value);
        if (int1 == null) {
            throw JsonConverter.typeMismatchWithKey(key, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return int1;
    }

    public Object opt(final String key) {
        return this.map.get(key);
    }

    /**
     * Returns null instead of throwing when serialization raises JSONException.
     */
    @Override
    public String toString() {
        try {
            final JSONStringer jsonStringer = new JSONStringer();
            this.writeTo(jsonStringer);
            return jsonStringer.toString();
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Copies the map entry by entry, wrapping each value. A null key throws NullPointerException,
     * and a non-String key fails the cast with ClassCastException.
     */
    @RequiresApi(api = 19)
    public JsonObject(final Map map) {
        this();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final String str = (String) entry.getKey();
            if (str == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.map.put(str, wrap(entry.getValue()));
        }
    }

    /**
     * Parses one value from the tokener and takes over the parsed object's map rather than copying
     * it; any other parsed value type throws a type mismatch.
     */
    public JsonObject(final JsonTokener jsonTokener) throws JSONException {
        final Object nextValue = jsonTokener.nextValue();
        if (nextValue instanceof JsonObject) {
            this.map = ((JsonObject) nextValue).map;
            return;
        }
        throw JsonConverter.typeMismatch(nextValue, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonObject(final String s) throws JSONException {
        this(new JsonTokener(s));
    }

    /**
     * Copies only the listed names that are present with a non-null value. Values are put by
     * reference, so nested containers are the same instances as in the source.
     */
    public JsonObject(final JsonObject jsonObject, final String[] array) throws JSONException {
        this();
        for (final String str : array) {
            final Object opt = jsonObject.opt(str);
            if (opt != null) {
                this.map.put(str, opt);
            }
        }
    }
}
