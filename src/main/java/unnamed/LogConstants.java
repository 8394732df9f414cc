/*
 * Holds logging constants: an off switch and two decoded strings.
 */
package unnamed;

public final class LogConstants {

    public static final boolean ENABLED = false;

    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LOG_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
