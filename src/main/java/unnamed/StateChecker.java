/*
 * Wraps an AdStrategyConfig and reports whether its request frequency config has
 * highPriceUnshowRecycleStatus set to 1, reading the config through getSource.
 */
package unnamed;

public class StateChecker {
    /**
     * Set once by the constructor and may be null; hasValidState treats null as invalid.
     */
    private final AdStrategyConfig source;

    public StateChecker(AdStrategyConfig source) {
        this.source = source;
    }

    /**
     * @return true if the source and its request frequency config are present and the config's state is 1
     */
    public boolean hasValidState() {
        long a = System.currentTimeMillis();

        // Each null check guards the next field access, so a missing source or adReqFreqConfigDto
        // yields false instead of a NullPointerException; any status other than 1 also yields
        // false.
        boolean b = getSource() != null
                && getSource().adReqFreqConfigDto != null
                && getSource().adReqFreqConfigDto.highPriceUnshowRecycleStatus == 1;

        long c = System.currentTimeMillis();
        if (c - a > 1715239180057L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }


    public AdStrategyConfig getSource() {
        long a = System.currentTimeMillis();
        // Returns the stored reference unchanged, including null.
        AdStrategyConfig b = source;
        long c = System.currentTimeMillis();
        if (c - a > 1715239180057L) {
            System.out.println((c - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }


}
