package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One entry of a position's loader list ({@link AdListManager}, {@link LoaderManager}): the config
 * item, the loader made for it, its priority and rank, and the price zone the strategy puts it in.
 */
public class AdItem {
    public PositionConfigBean.PositionConfigItem configItem;
    public AdLoader loader;
    public int priority;
    public int rank;
    /** Set once the entry's loader was started (LoaderManager reads and sets it across threads). */
    public final AtomicBoolean started = new AtomicBoolean();
    public PlaceLookup.Place place;
    public Catalog.Metrics metrics;
}
