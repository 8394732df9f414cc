package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * One entry of a position's loader list ({@link AdListManager}, {@link LoaderManager}): the config
 * item, the loader made for it, its priority and rank, and the price zone the strategy puts it in.
 */
public class AdItem {
    public PositionConfigBean.PositionConfigItem configItem;
    public AdLoader loader;
    public int priority;
    public int rank;
    public boolean started;
    public PlaceLookup.Place place;
    public Catalog.Metrics metrics;
}
