/*
 * Orders AdLoaderState items by ascending price for use as a raw Comparator, returning 0 early
 * when both arguments are the same object.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object one, Object two) {
        long __start = System.currentTimeMillis();

        // The casts throw ClassCastException if either argument is not an AdLoaderState.
        int __ret = compareItems((AdLoaderState) one, (AdLoaderState) two);
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239179835L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __ret;
    }

    public int compareItems(AdLoaderState one, AdLoaderState two) {
        long __start = System.currentTimeMillis();

        double currencyOne = one.price;
        double currencyTwo = two.price;

        // Identity is checked after reading both prices, so a null argument throws
        // NullPointerException even when both are null.
        if (one == two) {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1715239179835L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // Double.compare gives a negative result for 1.5 against 2.0, and ranks NaN above every
        // other price.
        int __ret = Double.compare(currencyOne, currencyTwo);
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239179835L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __ret;
    }
}
