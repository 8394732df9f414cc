/*
 * Fixed flags and account preference keys; each string key is produced by lil11lll.li1llI1ll when
 * the class initializes.
 */
package unnamed;

public final class Constants7 {
    public static final boolean DEBUG_ENABLED = false;
    public static final String ACCOUNT_PREF_NAME = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String SESSION_KEY = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String TOKEN_KEY = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 3001;
}
