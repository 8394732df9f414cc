/*
 * Orders ad loaders by their score so they can be sorted, with compare delegating to
 * compareLoaders and a null loader counted as score -1.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * @description 广告打分比较器
 */
public class LoaderComparator extends DoubleComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader loader1, AdLoader loader2) {
        long methodId = System.currentTimeMillis();
        int compareResult = compareLoaders(loader1, loader2);
        long elapsed = System.currentTimeMillis() - methodId;
        if (elapsed > 1715239179835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareResult;
    }

    public int compareLoaders(AdLoader a, AdLoader b) {
        long methodId = System.currentTimeMillis();
        // A null loader gets score -1, so it sorts before any loader scoring 0 or more; e.g.
        // compareLoaders(null, loaderScoring0.5) is negative.
        double score1 = a == null ? -1 : a.getScore();
        double score2 = b == null ? -1 : b.getScore();
        int res = 0;
        // The same reference, including two nulls, returns 0 without reading scores; otherwise
        // Double.compare puts NaN above all scores and -0.0 below 0.0.
        if (a == b) {
            res = 0;
        } else {
            res = Double.compare(score1, score2);
        }

        long elapsed = System.currentTimeMillis() - methodId;
        if (elapsed > 1715239179835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
