/*
 * Constants for the SDK build. The boolean and int are compile-time constants, so code using them
 * must be recompiled after a change.
 */
package unnamed;

public final class SdkBuildConfig {
    public static final boolean DEBUG_MODE = false;
    public static final int VERSION_CODE = 3010006;

    public static final String CONFIG_TOKEN = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String CONFIG_PREFIX = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String CONFIG_SUFFIX = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});
}
