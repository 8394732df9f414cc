/*
 * Binds a LoaderPool to a fixed channel name and passes remove, setCapacity, size and add straight
 * to the superclass, adding only elapsed-time measurement around each call. The name is set once
 * in the constructor and returned unchanged, so a null name comes back as null. Capacity, eviction
 * and duplicate handling are left entirely to LoaderPool, and this subclass keeps no state besides
 * the name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedChannelAd extends LoaderPool {

    /**
     * 渠道名
     */
    private final String channelName;

    public TimedChannelAd(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 获取渠道
     *
     * @return String
     */
    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();

        // A plain field read; like the delegating methods below, it prints only when the elapsed
        // milliseconds exceed the fixed threshold.
        String result = channelName;

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180026L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public void remove(AdLoader object, boolean hitCapacity) {
        long start = System.currentTimeMillis();

        // hitCapacity is passed through unchanged, so its effect is defined by LoaderPool.
        super.remove(object, hitCapacity);

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180026L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCapacity(int maxSize) {
        long start = System.currentTimeMillis();

        super.setCapacity(maxSize);

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180026L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int size() {
        long start = System.currentTimeMillis();

        int result = super.size();

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180026L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean add(AdLoader object) {
        long start = System.currentTimeMillis();

        // The superclass's acceptance result is returned as-is.
        boolean result = super.add(object);

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180026L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
