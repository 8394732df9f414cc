/*
 * Holds fixed SDK settings: a flag set to false, the integer 30002 and three strings computed by
 * lil11lll.li1llI1ll when the class loads.
 */
package unnamed;

public final class SdkConstants {

    public static final boolean ENABLED = false;

    public static final int FIRST_VALUE = 30002;

    public static final String SECOND_VALUE = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});

    public static final String THIRD_VALUE = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});

    public static final String FOURTH_VALUE = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});

}
