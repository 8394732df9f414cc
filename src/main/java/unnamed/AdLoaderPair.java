package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A chain's pick: the head of its loaded loaders and the loader selected to show. */
public class AdLoaderPair {
    public AdLoader head;
    public AdLoader selected;
}
