package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A platform's load channel ({@link LoaderPool}): how many of its loaders may load at once.
 * {@link LoaderManager} adds a loader before it starts and removes it when it is done.
 */
public interface AdChannel {
    String getChannelName();

    void setCapacity(int capacity);

    /** Takes the loader if the channel has room; false when it is full. */
    boolean add(AdLoader loader);

    int size();

    void remove(AdLoader loader, boolean fallback);
}
