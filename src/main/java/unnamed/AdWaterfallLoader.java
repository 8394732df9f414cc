/*
 * Builds the waterfall's ad list from a position config. For each configured entry it resolves a
 * place from the pool's resultMap by ad platform and asks PlaceLookup for metrics matching the
 * entry's eCPM. An entry is kept as an AdItem only when both exist and its eCPM clears the place's
 * floor. bindLoader later hands each AdItem's place and metrics to the loader bound to it. The
 * other overrides delegate to AdListManager, and reportAds also records the list size.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdWaterfallLoader extends AdListManager {

    /**
     * Held here as well as in the superclass so findPlatformPlace can read resultMap. The map is
     * read on every lookup, so later changes to it affect the next buildAdList.
     */
    public BaseAdChain adPool;

    /**
     * adPool is stored only after super(...) returns, so any override reached from inside the
     * superclass constructor would still see this field as null.
     */
    public AdWaterfallLoader(BaseAdChain adPool, PositionConfigBean config, ClientConfig clientConfig, boolean isCompatOldConfig) {
        super(adPool, config, clientConfig, isCompatOldConfig);
        this.adPool = adPool;
    }

    /**
     * Lets the superclass handle the list first, then records its size under AD_LIST_SIZE; an
     * empty list records a count of 0.
     */
    @Override
    public void reportAds(List<AdItem> ads) {
        long start = System.currentTimeMillis();
        super.reportAds(ads);
        StatsTracker.getInstance().recordCount(StatsTracker.AD_LIST_SIZE, ads.size());
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List rankByEcpm(List ads) {
        long start = System.currentTimeMillis();
        List list = super.rankByEcpm(ads);
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    // Platforms without their own entry fall back to a fixed key
    public PlaceLookup.Place findPlatformPlace(String adPlatform) {
        long start = System.currentTimeMillis();
        PlaceLookup.Place place;
        // The check is on key presence, not on value, so a platform mapped to null keeps its own
        // key and yields null rather than falling back.
        if (!adPool.resultMap.containsKey(adPlatform)) {
            adPlatform = Codec2.decode(new byte[]{}, new byte[]{});
        }
        place = adPool.resultMap.get(adPlatform);
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return place;
    }

    /**
     * Returns a new list on every call, in the order of the config entries, holding one AdItem per
     * entry that passed all checks.
     */
    @Override
    public List<AdItem> buildAdList() {
        long start = System.currentTimeMillis();
        List<AdItem> list = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty config skips the loop, so the result is an empty list, never null.
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                double ecpm = item.getEcpmPrice();
                // Unknown platforms go through the fallback key inside findPlatformPlace, so a
                // null place here means neither key resolved to a place in resultMap.
                PlaceLookup.Place place = findPlatformPlace(item.getAdPlatform());

                Catalog.Metrics zone = null;
                // Metrics are looked up only once a place exists; a null zone from findZone counts
                // as no match for this eCPM.
                if (place != null) {
                    zone = PlaceLookup.findZone(ecpm, place);
                }
                if (zone != null) {
                    // place.latitude acts as an eCPM floor only when positive, and the comparison
                    // is strict. With latitude 2.0, an eCPM of 1.5 is dropped while 2.0 is kept;
                    // latitude 0 keeps every entry. This warning is logged without checking
                    // LogHelper.isEnabled().
                    if (place.latitude > 0 && ecpm < place.latitude) {
                        LogHelper.warn(logTag, logPrefix + Codec2.decode(new byte[]{}, new byte[]{}) + item.getAdId() +
                                Codec2.decode(new byte[]{}, new byte[]{}) + place.margin + Codec2.decode(new byte[]{}, new byte[]{}) + ecpm +
                                Codec2.decode(new byte[]{}, new byte[]{}) + place.latitude + Codec2.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // The stored place and metrics are what bindLoader later passes to the loader,
                    // so both are set here.
                    AdItem adItem = new AdItem();
                    adItem.place = place;
                    adItem.configItem = item;
                    adItem.metrics = zone;
                    list.add(adItem);

                    // Unlike the floor warning above, this per-item log is gated by
                    // LogHelper.isEnabled(), so the message string is not built when logging is
                    // off.
                    if (LogHelper.isEnabled()) {
                        LogHelper.info(logTag, logPrefix + Codec2.decode(new byte[]{}, new byte[]{}) + item.getAdId() +
                                Codec2.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + Codec2.decode(new byte[]{}, new byte[]{}) +
                                ecpm + Codec2.decode(new byte[]{}, new byte[]{}) + place.margin + Codec2.decode(new byte[]{}, new byte[]{}) + zone.getHeight() +
                                Codec2.decode(new byte[]{}, new byte[]{}) + zone.getCount() + Codec2.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Two separate warnings keep the causes apart: no place for the platform, or a
                    // place whose metrics lookup failed for this eCPM.
                    if (place == null) {
                        if (LogHelper.isEnabled()) {
                            LogHelper.warn(logTag, logPrefix + Codec2.decode(new byte[]{}, new byte[]{}) + item.getAdId() +
                                    Codec2.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + Codec2.decode(new byte[]{}, new byte[]{}) +
                                    ecpm + Codec2.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() +
                                    Codec2.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (LogHelper.isEnabled()) {
                            LogHelper.warn(logTag, logPrefix + Codec2.decode(new byte[]{}, new byte[]{}) + item.getAdId() +
                                    Codec2.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + Codec2.decode(new byte[]{}, new byte[]{}) + ecpm + Codec2.decode(new byte[]{}, new byte[]{}) +
                                    place.margin + Codec2.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        super.setPositionConfig(config);
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Superclass binding runs first, then the loader receives the place and metrics stored on the
     * item by buildAdList. An AdItem whose place or metrics were never set passes those unset
     * values on.
     */
    @Override
    public void bindLoader(AdItem adItem, AdLoader newLoader) {
        long start = System.currentTimeMillis();
        super.bindLoader(adItem, newLoader);
        newLoader.setPlaceMetrics(adItem.place, adItem.metrics);
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        long start = System.currentTimeMillis();
        super.setLogInfo(logTag, logPrefix);
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds(@MainThread AdResultCallback adError) {
        long start = System.currentTimeMillis();
        super.requestAds(adError);
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List loadAds(List ads) {
        long start = System.currentTimeMillis();
        List ads1 = super.loadAds(ads);
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return ads1;
    }

    @Override
    public List sortAds(List linkedAds, Comparator comparator) {
        long start = System.currentTimeMillis();
        List ads = super.sortAds(linkedAds, comparator);
        long end = System.currentTimeMillis();
        if (end - start > 1715239179996L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }
}
