/*
 * Orders LoaderEntry objects by their loader's score, highest first, as a raw Comparator.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

    public int compareScores(LoaderEntry first, LoaderEntry second) {
        long startTime = System.currentTimeMillis();
        // Both entries and their loaders must be non-null. With scores 0.8 and 0.5, Double.compare
        // returns -1, so 0.8 sorts first. A NaN score counts as highest and sorts first.
        double firstScore = first.loader.getScore();
        // Descending order: higher score first
        int compareScore = Double.compare(second.loader.getScore(), firstScore);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return compareScore;
    }


    @Override
    public int compare(Object lhs, Object rhs) {
        long startTime = System.currentTimeMillis();
        // Both arguments are cast, so anything other than a LoaderEntry throws ClassCastException.
        int result = compareScores((LoaderEntry) lhs, (LoaderEntry) rhs);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
