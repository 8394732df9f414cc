/*
 * Holds shared static constants: six int codes and eighteen strings, each string produced by
 * StringDecoder.decode from a pair of byte arrays.
 */
package unnamed;

public class AppConstants2 {
    /**
     * The int codes are compile-time constants, so Java copies their values into any class that
     * reads them, and changing one means recompiling those classes.
     */
    public static final int CODE_515 = 515;
    public static final int CODE_506 = 506;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    /**
     * The only negative code in the set.
     */
    public static final int CODE_NEGATIVE_500 = -500;

    /**
     * The TEXT fields are not compile-time constants because they come from a method call. They
     * are filled in declaration order during static initialization, the first time the class is
     * used. Any exception thrown by decode would surface as an ExceptionInInitializerError.
     */
    public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_8 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_16 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_17 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
