/*
 * Supplies fixed values read by other classes: primitive limits and flags, boxed numbers,
 * forty-seven string settings that are all null, and sixteen strings built by
 * StringDecoder.decode. The primitive long, int and boolean fields are compile-time constants, so
 * the compiler copies them into callers, and reading them does not initialize this class. Reading
 * any boxed, null or decoded field does initialize it, which runs every StringDecoder.decode call
 * below in declaration order. The class holds no instance state and only exposes static fields.
 */
package unnamed;

/**
 * Constant values shared across the application.
 */
final public class AppConstants4 {

    /**
     * 600_000 ms is 600 seconds, or ten minutes; because the value is inlined, changing it means
     * recompiling every class that reads it.
     */
    public static final long timeoutMillis = 600_000L;
    /**
     * Boxed Long rather than long, so it is not a compile-time constant; reading it goes through
     * this class and triggers its static initialization.
     */
    public static final Long unsetId = -1L;
    /**
     * Boxed Integer holding 2,500,000; like unsetId, it is read from this class at run time rather
     * than inlined.
     */
    public static final Integer maxEntries = 2_500_000;
    public static final int maxCount = 100;
    /**
     * Callers see the value false fixed at compile time, so changing either flag needs a rebuild
     * of those callers.
     */
    public static final boolean flagA = false;
    public static final boolean flagB = false;
    /**
     * Boxed Integer, so like maxEntries it is not inlined into callers.
     */
    public static final Integer defaultSize = 383;
    /**
     * null is not a constant expression, so each of these settings is read from this class at run
     * time, and callers must handle the null value.
     */
    public static final String stringSetting01 = null;
    public static final String stringSetting02 = null;
    public static final String stringSetting03 = null;
    public static final String stringSetting04 = null;
    public static final String stringSetting05 = null;
    public static final String stringSetting06 = null;
    public static final String stringSetting07 = null;
    public static final String stringSetting08 = null;
    public static final String stringSetting09 = null;
    public static final String stringSetting10 = null;
    public static final String stringSetting11 = null;
    public static final String stringSetting12 = null;
    public static final String stringSetting13 = null;
    public static final String stringSetting14 = null;
    public static final String stringSetting15 = null;
    public static final String stringSetting16 = null;
    public static final String stringSetting17 = null;
    public static final String stringSetting18 = null;
    public static final String stringSetting19 = null;
    public static final String stringSetting20 = null;
    public static final String stringSetting21 = null;
    public static final String stringSetting22 = null;
    public static final String stringSetting23 = null;
    public static final String stringSetting24 = null;
    public static final String stringSetting25 = null;
    public static final String stringSetting26 = null;
    public static final String stringSetting27 = null;
    public static final String stringSetting28 = null;
    public static final String stringSetting29 = null;
    public static final String stringSetting30 = null;
    public static final String stringSetting31 = null;
    public static final String stringSetting32 = null;
    public static final String stringSetting33 = null;
    public static final String stringSetting34 = null;
    public static final String stringSetting35 = null;
    public static final String stringSetting36 = null;
    public static final String stringSetting37 = null;
    public static final String stringSetting38 = null;
    public static final String stringSetting39 = null;
    public static final String stringSetting40 = null;
    public static final String stringSetting41 = null;
    public static final String stringSetting42 = null;
    public static final String stringSetting43 = null;
    public static final String stringSetting44 = null;
    public static final String stringSetting45 = null;
    public static final String stringSetting46 = null;
    public static final String stringSetting47 = null;


    /**
     * Each decoded setting is computed once, during class initialization, from two byte arrays; if
     * StringDecoder.decode throws, initialization fails with ExceptionInInitializerError and the
     * class cannot be used.
     */
    public static final String decodedSetting01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decodedSetting04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decodedSetting06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String decodedSetting16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
