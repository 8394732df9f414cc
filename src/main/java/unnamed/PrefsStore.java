/*
 * Wraps one SharedPreferences file for reading and writing single typed values by key. The file is
 * opened once in the constructor and shared by all methods. Each save or remove creates an editor,
 * applies one change and calls commit, which writes synchronously on the calling thread. Getters
 * return a fixed zero-like default when the key is absent, so contains is the way to tell a stored
 * zero or false from a missing entry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(Context context, String prefsFileName) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. Every instance
        // opened with the same file name reads and writes the same stored data.
        this.prefs = context.getSharedPreferences(prefsFileName, 0);
    }

    public void saveInt(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(str, i);
        // commit blocks until the write finishes, and its success flag is dropped here. Saving the
        // same key again overwrites the previous value.
        edit.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void saveLong(String str, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(str, j);
        // Same commit pattern as saveInt, with a long value.
        edit.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public int getInt(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: after saveInt("count", 5) this returns 5, and for a key never saved it returns
        // 0. Reading a key stored as another type, such as a long from saveLong, throws
        // ClassCastException.
        int i = this.prefs.getInt(str, 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    public boolean getBoolean(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as false.
        boolean z = this.prefs.getBoolean(str, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    public long getLong(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as 0L.
        long j = this.prefs.getLong(str, 0L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return j;
    }

    public boolean remove(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(str);
        // Unlike the save methods, this returns the commit result, which is true when the change
        // was written.
        boolean commit = edit.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return commit;
    }

    public float getFloat(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as 0.0f.
        float f = this.prefs.getFloat(str, 0.0f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return f;
    }

    public void saveString(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        // Passing a null value to putString acts like remove for that key.
        edit.putString(str, str2);
        edit.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void saveFloat(String str, float f) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        // Same commit pattern as saveInt, with a float value.
        edit.putFloat(str, f);
        edit.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean getBooleanWithDefault(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // The caller chooses the default. For example, getBooleanWithDefault("flag", true) returns
        // true for a never-saved flag, where getBoolean returns false.
        z = this.prefs.getBoolean(str, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    public void saveBoolean(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        // Same commit pattern as saveInt, with a boolean value.
        edit.putBoolean(str, z);
        edit.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean contains(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the only way to tell a stored default-looking value from an absent key.
        boolean contains = this.prefs.contains(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return contains;
    }

    public String getString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The key parameter is reused to hold the result. A missing key returns the empty string
        // rather than null.
        str = this.prefs.getString(str, "");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
