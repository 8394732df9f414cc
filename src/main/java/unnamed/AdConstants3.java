/*
 * Declares the advertising SDK's version code, a debug switch and three configuration key strings,
 * each decoded once at class initialization.
 */
package unnamed;

/**
 * Function: 广告SDK常量配置
 */
public final class AdConstants3 {
	public static final int VERSION_CODE = 30042;
	public static final boolean DEBUG = false;

	public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{},new byte[]{});
}
