/*
 * Wraps an AdLoader so collections of wrappers can be ordered by the loader's eCPM through
 * Comparable. compareTo casts its argument and delegates to compareEcpm, which puts higher eCPM
 * first. toString describes the wrapped loader by position id, platform, ad id, metrics height and
 * priority.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderEcpmComparator implements Comparable {

    public final AdLoader loader;

    public LoaderEcpmComparator(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long start = System.currentTimeMillis();
        // Comparing against anything other than a LoaderEcpmComparator throws ClassCastException
        // here.
        int i = compareEcpm((LoaderEcpmComparator) o);
        long end = System.currentTimeMillis();
        if (end - start > 1715239180016L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    // Higher eCPM sorts first; equal eCPM of different loaders never compares as equal
    public int compareEcpm(LoaderEcpmComparator o) {
        long start = System.currentTimeMillis();
        // Identity is tested on the wrapped loader, not the wrapper, so two wrappers around the
        // same loader compare as 0.
        if (loader == o.loader) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180016L) {
                System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double ecpmLeft = loader.getEcpm();
        double ecpmRight = o.loader.getEcpm();
        // Descending order: a loader at 3.0 compared with one at 1.5 returns -1, so the 3.0 loader
        // sorts ahead.
        if (ecpmLeft > ecpmRight) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180016L) {
                System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (ecpmLeft < ecpmRight) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180016L) {
                System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180016L) {
                System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // getMetrics() is dereferenced directly, so a loader without metrics makes toString throw
        // NullPointerException.
        String string = Codec2.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                Codec2.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() +
                Codec2.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                Codec2.decode(new byte[]{}, new byte[]{}) + loader.getMetrics().getHeight() +
                Codec2.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + "}";
        long end = System.currentTimeMillis();
        if (end - start > 1715239180016L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
