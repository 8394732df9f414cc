/*
 * Creates a `ConfigLoader2` for the given business id, timing the construction and printing the
 * elapsed milliseconds only above a fixed constant.
 */
package unnamed;

public final class SceneModelFactory {

    public static ConfigLoader2 create(String businessId) {
        long s = System.currentTimeMillis();
        ConfigLoader2 loader = new ConfigLoader2(businessId);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185356L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
