/*
 * Holds build-wide constants: a numeric version code, a debug switch fixed off, and three strings
 * decoded once at class load.
 */
package unnamed;

public final class AppConfig {
    public static final int versionCode = 5010310;

    public static final boolean debug = false;

    public static final String prefName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefValue = StringDecoder.decode(new byte[]{}, new byte[]{});

}
