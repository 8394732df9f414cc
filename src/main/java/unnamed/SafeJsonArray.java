/*
 * Ordered list of JSON values with org.json-style access: add and set methods write into the
 * backing list, opt methods read with a fallback for missing or unconvertible entries, and get
 * methods throw JSONException instead. Type conversion and number checks are delegated to
 * JsonConverter, and output goes through writeTo, which streams each element into a JSONStringer
 * for toString and toIndentedString, while join writes them without brackets. Nested arrays and
 * objects are held as SafeJsonArray and JsonObject instances, which the typed accessors recognise
 * by type.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

public class SafeJsonArray {
    /**
     * May hold Java null as padding from setValue; get methods treat it as missing, while
     * JsonObject.NULL is a real element.
     */
    private final List<Object> values;

    public SafeJsonArray() {
        this.values = new ArrayList();
    }

    /**
     * Delegates to the tokener constructor, so a string holding anything other than an array
     * throws.
     */
    public SafeJsonArray(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    /**
     * Parses one value and requires it to be an array; the parsed array's list is adopted directly
     * rather than copied.
     */
    public SafeJsonArray(JSONTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof SafeJsonArray) {
            this.values = ((SafeJsonArray)object).values;
        } else {
            throw JsonConverter.typeMismatch(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @RequiresApi(api = 19)
    public SafeJsonArray(Collection<?> copyFrom) {
        this();
        // A null collection yields an empty array; every element is passed through JsonObject.wrap
        // before being stored.
        if (copyFrom != null) {
            Iterator iterator = copyFrom.iterator();

            while(iterator.hasNext()) {
                Object value = iterator.next();
                this.addObject(JsonObject.wrap(value));
            }
        }

    }

    @RequiresApi(api = 19)
    public SafeJsonArray(Object array) throws JSONException {
        // Accepts any Java array, primitive ones included, through reflection; a non-array
        // argument throws.
        if (array.getClass().isArray()) {
            int length = Array.getLength(array);
            this.values = new ArrayList(length);

            for(int i = 0; i < length; ++i) {
                this.addObject(JsonObject.wrap(Array.get(array, i)));
            }

        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
    }

    public int length() {
        return this.values.size();
    }

    /**
     * Ints, booleans and longs are added without going through JsonConverter.checkDouble, unlike
     * addDouble and addValue.
     */
    public SafeJsonArray addInt(int value) {
        this.addObject(value);
        return this;
    }

    public SafeJsonArray addBoolean(boolean value) {
        this.addObject(value);
        return this;
    }

    public SafeJsonArray addLong(long value) {
        this.addObject(value);
        return this;
    }

    public SafeJsonArray addDouble(double value) throws JSONException {
        // The value stored is the one checkDouble returns, not necessarily the argument.
        value = JsonConverter.checkDouble(value);
        this.addObject(value);
        return this;
    }

    public void addValue(Object value) throws JSONException {
        // Only Number values are checked, and the original object, not a converted double, is
        // stored.
        if (value instanceof Number) {
            JsonConverter.checkDouble(((Number)value).doubleValue());
        }

        this.addObject(value);
    }

    public Object opt(int index) {
        // Negative or too-large indexes return null rather than throwing, which every opt accessor
        // relies on.
        return index >= 0 && index < this.values.size() ? this.values.get(index) : null;
    }

    public boolean optBoolean(int index) {
        return this.optBoolean(index, false);
    }

    /**
     * A missing index and a value JsonConverter cannot convert both yield the fallback.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Object o = this.opt(index);
        Boolean result = JsonConverter.toBoolean(o);
        return result != null ? result : fallback;
    }

    /**
     * NaN is the default fallback, so callers must test with Double.isNaN rather than ==.
     */
    public double optDouble(int index) {
        return this.optDouble(index, Double.NaN);
    }

    public double optDouble(int index, double fallback) {
        Object o = this.opt(index);
        Double result = JsonConverter.toDouble(o);
        return result != null ? result : fallback;
    }

    public int optInt(int index) {
        return this.optInt(index, 0);
    }

    public int optInt(int index, int fallback) {
        Object o = this.opt(index);
        Integer result = JsonConverter.toInteger(o);
        return result != null ? result : fallback;
    }

    public long optLong(int index) {
        return this.optLong(index, 0L);
    }

    public long optLong(int index, long fallback) {
        Object o = this.opt(index);
        Long result = JsonConverter.toLong(o);
        return result != null ? result : fallback;
    }

    public String optString(int index) {
        return this.optString(index, "");
    }

    public String optString(int index, String fallback) {
        Object o = this.opt(index);
        String result = JsonConverter.toStringValue(o);
        return result != null ? result : fallback;
    }

    public SafeJsonArray optArray(int index) {
        Object o = this.opt(index);
        return o instanceof SafeJsonArray ? (SafeJsonArray)o : null;
    }

    public JsonObject optObject(int index) {
        Object o = this.opt(index);
        return o instanceof JsonObject ? (JsonObject)o : null;
    }

    /**
     * Stores the value unchecked and unwrapped, unlike addValue and the collection constructor.
     */
    public SafeJsonArray addObject(Object value) {
        this.values.add(value);
        return this;
    }

    public SafeJsonArray setBoolean(int index, boolean value) throws JSONException {
        return this.setValue(index, value);
    }

    public SafeJsonArray setDouble(int index, double value) throws JSONException {
        return this.setValue(index, value);
    }

    public SafeJsonArray setInt(int index, int value) throws JSONException {
        return this.setValue(index, value);
    }

    public SafeJsonArray setLong(int index, long value) throws JSONException {
        return this.setValue(index, value);
    }

    public SafeJsonArray setValue(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonConverter.checkDouble(((Number)value).doubleValue());
        }

        // Grows the list with nulls up to the index: with size 2, setValue(4, x) adds three nulls,
        // sets position 4 to x and leaves size 5 with positions 2 and 3 null. A negative index
        // skips the loop and List.set throws IndexOutOfBoundsException.
        while(this.values.size() <= index) {
            this.values.add(null);
        }

        this.values.set(index, value);
        return this;
    }

    public Object removeAt(int index) {
        // Unlike setValue, removing shifts every later element down one index.
        return index >= 0 && index < this.values.size() ? this.values.remove(index) : null;
    }

    public boolean isNull(int index) {
        Object value = this.opt(index);
        // Treats a missing index, a null padding slot and the JsonObject.NULL sentinel alike.
        return value == null || value == JsonObject.NULL;
    }

    public Object getValue(int index) throws JSONException {
        // Turns both failure cases, a null slot and an out-of-range index, into JSONException, so
        // the typed getters handle only one exception type.
        try {
            Object object = this.values.get(index);
            if (object == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                return object;
            }
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(int index) throws JSONException {
        Object object = this.getValue(index);
        Boolean result = JsonConverter.toBoolean(object);
        // A null result from JsonConverter means the stored value has no boolean form, and it is
        // reported as a type mismatch at this index.
        if (result == null) {
            throw JsonConverter.typeMismatchWithKey(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public double getDouble(int index) throws JSONException {
        Object object = this.getValue(index);
        Double result = JsonConverter.toDouble(object);
        if (result == null) {
            throw JsonConverter.typeMismatchWithKey(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public int getInt(int index) throws JSONException {
        Object object = this.getValue(index);
        Integer result = JsonConverter.toInteger(object);
        if (result == null) {
            throw JsonConverter.typeMismatchWithKey(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public long getLong(int index) throws JSONException {
        Object object = this.getValue(index);
        Long result = JsonConverter.toLong(object);
        if (result == null) {
            throw JsonConverter.typeMismatchWithKey(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public String getString(int index) throws JSONException {
        Object object = this.getValue(index);
        String result = JsonConverter.toStringValue(object);
        if (result == null) {
            throw JsonConverter.typeMismatchWithKey(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public SafeJsonArray getArray(int index) throws JSONException {
        Object object = this.getValue(index);
        if (object instanceof SafeJsonArray) {
            return (SafeJsonArray)object;
        } else {
            throw JsonConverter.typeMismatchWithKey(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonObject getObject(int index) throws JSONException {
        Object object = this.getValue(index);
        if (object instanceof JsonObject) {
            return (JsonObject)object;
        } else {
            throw JsonConverter.typeMismatchWithKey(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * indentSpaces is handed to JSONStringer; the elements are written the same way as in
     * toString.
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        this.writeTo(stringer);
        return stringer.toString();
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            this.writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            // Serialization errors turn into a null result instead of an exception.
            return null;
        }
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        Iterator iterator = this.values.iterator();

        while(iterator.hasNext()) {
            Object value = iterator.next();
            stringer.value(value);
        }

        stringer.endArray();
    }

    /**
     * Pairs names with values position by position up to the shorter length: three names and two
     * values give two entries. Each name goes through JsonConverter.toStringValue. If either array
     * is empty the result is null, not an empty object.
     */
    public JsonObject toNamedObject(SafeJsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(names.length(), this.values.size());
        if (length == 0) {
            return null;
        } else {
            for(int i = 0; i < length; ++i) {
                String name = JsonConverter.toStringValue(names.opt(i));
                result.putInternal(name, this.opt(i));
            }

            return result;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both delegate to the backing list, so element order and each
        // element's equals decide the result.
        return o instanceof SafeJsonArray && ((SafeJsonArray)o).values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        // Opening and closing the NULL scope with an empty indent writes the values without the
        // array brackets that writeTo adds; the separator is appended straight to the output, so
        // three elements give two separators.
        stringer.open(JSONStringer.Scope.NULL, "");
        int i = 0;

        for(int size = this.values.size(); i < size; ++i) {
            if (i > 0) {
                stringer.out.append(separator);
            }

            stringer.value(this.values.get(i));
        }

        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }
}
