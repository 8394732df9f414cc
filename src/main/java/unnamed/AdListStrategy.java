package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * Builds and orders a position's ad list for {@link AbstractAdPositionLoader} ({@link AdListManager} is the one
 * implementation).
 */
public interface AdListStrategy {
    List<AdItem> rankByEcpm(List<AdItem> ads);

    List<AdItem> buildAdList();

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogInfo(String tag, String prefix);

    void requestAds(AdResultCallback<List<AdItem>> callback);

    List<AdItem> loadAds(List<AdItem> nodes);

    List<AdItem> sortAds(List<AdItem> ads, Comparator<AdItem> comparator);
}
