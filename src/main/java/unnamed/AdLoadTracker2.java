package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.LinkedHashMap;
import java.util.Map;

/** Counts the loaders made for one position per platform and logs the count once the chain is built. */
public class AdLoadTracker2 {
    private final String positionId;
    private final Map<String, Integer> countBySource = new LinkedHashMap<>();

    public AdLoadTracker2(String positionId) {
        this.positionId = positionId;
    }

    public void onLoaderReady(AdLoader loader) {
        String source = loader.getSourceName();
        Integer count = countBySource.get(source);
        countBySource.put(source, count == null ? 1 : count + 1);
    }

    /** The chain of the position is built under {@code dispatcher}: logs the loaders per platform. */
    public void propagateLoader(AbstractAdDispatcher dispatcher, String positionId) {
        LogHelper.debug(dispatcher != null ? dispatcher.getTag() : this.positionId, positionId + " " + countBySource);
    }
}
