/*
 * An AdLifecycle whose only state is the name given to its constructor, which resolvePlacementId
 * returns as the placement id. AdLoadGate.getInterval uses that id as the inner key of its limit
 * cache. Initialization does nothing, and every feature and format check returns false.
 */
package unnamed;

import android.content.Context;

public class NamedAdPlatform extends AdLifecycle {
    private String name;

    public NamedAdPlatform(String name) {
        // The name is stored as given, null included, and is never changed afterwards.
        this.name = name;
    }

    @Override
    public void initAd(Context context, AdConfig6 adConfig6) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180027L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isFeatureEnabled(int feature) {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180027L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns false for every feature value.
        return false;
    }

    @Override
    public String resolvePlacementId() {
        long start = System.currentTimeMillis();
        String name = this.name;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180027L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    @Override
    public boolean supportsFormat(int format) {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180027L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns false for every format value.
        return false;
    }

}
