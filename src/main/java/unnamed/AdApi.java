/*
 * Joins the ad load and ad show callbacks into one interface with one shared string constant.
 */
package unnamed;

public interface AdApi extends AdLoadCallback, AdShowCallback {
    String key = CipherUitl.decode(new byte[]{}, new byte[]{});
}
