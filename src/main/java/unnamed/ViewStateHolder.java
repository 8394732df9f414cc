/*
 * Holds the state of one loaded view: flags (loaded, closed, active, paused, ready, clickable),
 * its container, listener, url, title, index, size array and a JSON object of extra data. Each
 * accessor reads the clock before and after its field access and prints the elapsed milliseconds
 * with a StringDecoder text only when that difference exceeds the long constant; the field access
 * itself happens either way. reset() clears only loaded, ready and closed, so anything else set by
 * an earlier user of the holder stays until it is set again. The JSON data starts null and is
 * created lazily by enableJsonFlag or mergeJson.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewStateHolder {
    private boolean loaded;
    /**
     * Set through setClosed and cleared by reset().
     */
    private boolean closed;
    /**
     * False until setActive; reset() does not touch it.
     */
    private boolean active = false;
    private boolean paused = false;
    private boolean ready = false;
    private boolean clickable;
    /**
     * Held by reference: the array given to setDimensions is the one getDimensions returns.
     */
    private int[] dimensions;
    private String title;
    private String url;
    private int index;
    private ViewGroup container;
    private Callback3 listener;
    /**
     * Null until enableJsonFlag or mergeJson runs, and again after clearJsonData.
     */
    private JSONObject jsonData;

    /**
     * Creates the JSON object on first use, then stores true under the key StringDecoder.decode
     * returns; a JSONException from put is printed and the object is kept as it was.
     */
    public void enableJsonFlag() {
        // Timing wrapper shared by the accessors below: the start time is taken before the work.
        long a = System.currentTimeMillis();
        if (jsonData == null) jsonData = new JSONObject();
        try {
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        // The print runs only when the elapsed time is greater than this constant.
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long a = System.currentTimeMillis();
        // The qualified this refers to this same instance; it is not an outer class.
        ViewStateHolder.this.url = url;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getActive() {
        long a = System.currentTimeMillis();
        // The field is read between the two clock reads, so the value returned is the one held at
        // that moment.
        boolean b = ViewStateHolder.this.active;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Not cleared by reset().
     */
    public void setPaused(boolean paused) {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.paused = paused;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.index = index;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Cleared again by reset().
     */
    public void setReady(boolean ready) {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.ready = ready;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setContainer(ViewGroup container) {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.container = container;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean getReady() {
        long a = System.currentTimeMillis();
        boolean b = ViewStateHolder.this.ready;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Zero until setIndex is called; reset() leaves it as it is.
     */
    public int getIndex() {
        long a = System.currentTimeMillis();
        int b = ViewStateHolder.this.index;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Not cleared by reset(), so a reused holder keeps the last value.
     */
    public void setClickable(boolean clickable) {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.clickable = clickable;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setActive(boolean active) {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.active = active;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setClosed(boolean closed) {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.closed = closed;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /** Clears what the last load left (loaded, ready, closed) before a new worker takes this holder. */
    public void reset() {
        // Only these three flags are cleared; active, paused, clickable, index, url, title,
        // container, listener, dimensions and JSON data keep their values.
        this.loaded = false;
        this.ready = false;
        this.closed = false;
    }

    /**
     * Afterwards getJsonData returns null, and the next enableJsonFlag or mergeJson starts from an
     * empty or given object.
     */
    public void clearJsonData() {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.jsonData = null;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * May be null if setContainer was never called.
     */
    public ViewGroup getContainer() {
        long a = System.currentTimeMillis();
        ViewGroup b = container;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Returns the stored object itself, so a caller's changes alter this holder's data; null when
     * nothing is stored.
     */
    public org.json.JSONObject getJsonData() {
        long a = System.currentTimeMillis();
        JSONObject b = jsonData;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    public boolean getPaused() {
        long a = System.currentTimeMillis();
        boolean b = ViewStateHolder.this.paused;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Gives back the same array, not a copy; writes to it change what this holder reports.
     */
    public int[] getDimensions() {
        long a = System.currentTimeMillis();
        int[] b = dimensions;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    // Takes the given object as is when nothing is stored yet, otherwise merges it into the stored one.
    public void mergeJson(org.json.JSONObject source) {
        long a = System.currentTimeMillis();
        // The caller's object becomes the stored one, so later merges write into that same object:
        // first call with {"a":1} stores it, a second call with {"b":2} merges into it.
        if (jsonData == null) jsonData = source;
        else DeviceInfoReporter.mergeJson(source, jsonData);
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean getClickable() {
        long a = System.currentTimeMillis();
        boolean b = ViewStateHolder.this.clickable;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Stored without copying; the caller keeps a live reference.
     */
    public void setDimensions(int[] dimensions) {
        long a = System.currentTimeMillis();
        this.dimensions = dimensions;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean getClosed() {
        long a = System.currentTimeMillis();
        boolean b = ViewStateHolder.this.closed;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    public void setTitle(String title) {
        long a = System.currentTimeMillis();
        this.title = title;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setListener is called.
     */
    public Callback3 getListener() {
        long a = System.currentTimeMillis();
        Callback3 b = listener;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * True only after setLoaded(true) and before the next reset().
     */
    public boolean getLoaded() {
        long a = System.currentTimeMillis();
        boolean b = ViewStateHolder.this.loaded;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    public String getTitle() {
        long a = System.currentTimeMillis();
        String b = title;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setListener(Callback3 listener) {
        long a = System.currentTimeMillis();
        ViewStateHolder.this.listener = listener;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public java.lang.String getUrl() {
        long a = System.currentTimeMillis();
        String b = url;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180046L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * reset() sets this back to false.
     */
    public void setLoaded(boolean loaded) {
        long a = System.currentTimeMillis();
        this.loaded = loaded;
        long b = System.currentTimeMillis();
        if (b - a > 1715239180046L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
