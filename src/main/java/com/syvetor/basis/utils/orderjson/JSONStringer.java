/*
 * Builds JSON text into the public out buffer as callers open an object or array, add keys and
 * values and close it. A stack of Scope entries tracks each open level so commas, colons and
 * nesting checks come out right, and misordered calls throw JSONException. Ordered JsonObject and
 * SafeJsonArray values are handed this stringer and write themselves into it. With indent 2,
 * object(), key("a"), value("x"), endObject() gives {, a newline, two spaces, "a": "x", a newline
 * and }.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonObject;
import unnamed.SafeJsonArray;

/**
 * Writes JSON text for the ordered {@link JsonObject} and {@link SafeJsonArray}, keeping their order;
 * with an indent it puts each member on its own line.
 */
public class JSONStringer {

    /** Where the writer stands: inside an array or object (empty or not), after a key, or at top level. */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        NULL
    }

    public final StringBuilder out = new StringBuilder();

    private final List<Scope> stack = new ArrayList<>();
    /**
     * Null means compact output with no line breaks; otherwise these spaces are repeated once per
     * open level after each newline.
     */
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            spaces.append(' ');
        }
        indent = spaces.toString();
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // After a finished value the stack is empty but out is not, so a second top-level
        // container is refused.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: more than one top-level value");
        }
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        // The level is popped before the newline so the closing bracket sits one level shallower
        // than its members; an empty level gets no newline and stays {} or [].
        stack.remove(stack.size() - 1);
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    public JSONStringer key(String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        Scope context = peek();
        // A second or later key needs a comma; after a key still waiting for its value, or outside
        // any object, this throws.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        newline();
        replaceTop(Scope.DANGLING_KEY);
        string(name);
        return this;
    }

    public JSONStringer value(Object value) throws JSONException {
        // A bare scalar cannot stand at top level: an array or object must already be open.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // Nested ordered values write themselves through this stringer, so this path skips the
        // beforeValue call below.
        if (value instanceof JsonObject) {
            ((JsonObject) value).writeTo(this);
            return this;
        }
        if (value instanceof SafeJsonArray) {
            ((SafeJsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null || JsonObject.NULL.equals(value)) {
            out.append("null");
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            out.append(JsonObject.numberToString((Number) value));
        } else {
            string(value.toString());
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        // The first element flips the array to NONEMPTY_ARRAY with no comma and later ones get a
        // comma first, so true and false come out as [true,false].
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            // The colon (with a space when indenting) completes the key, and the object becomes
            // NONEMPTY_OBJECT so the next key adds a comma.
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        // Depth is the stack size at the moment of the call.
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                case '/':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c <= 0x1F || c == '\u2028' || c == '\u2029') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        out.append('"');
    }

    @Override
    public String toString() {
        // Null rather than an empty string while nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}
