/*
 * Resolves the ad placement for a request from the catalog that AdConfigCache loads. findRecord
 * picks a record by validated numeric category when appId is 5, and by title otherwise.
 * resolvePlace then scans that record's sections for one tagged with the requested key whose
 * depth/order range holds the extra value. When no section carries the key, it falls back to the
 * first in-range section tagged defaultTag. findPlace wraps this and never returns null, and
 * findZone later picks a metrics item from the chosen section.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaceLookup {

    /**
     * Sentinel that validateType returns for unsupported categories, so in findRecord such a
     * category only matches a record whose id equals this value.
     */
    private static final int NONE = -1;
    /**
     * Tag that marks fallback sections in resolvePlace; it is also used as the lookup key when the
     * caller's tag equals the decoded constant compared there.
     */
    private static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled lazily by getCache under the class lock and never cleared afterwards.
     */
    private static AdStrategyManager cache;

    /**
     * Sets name from pid, zone from section and margin from extra. Title becomes a decoded
     * replacement when name equals another decoded constant, otherwise name itself. Coordinates,
     * address and description keep their defaults.
     */
    private static Place buildPlace(String pid, String name, Catalog.Section section, double extra) {
        long t = System.currentTimeMillis();
        Place p = new Place();
        p.name = pid;
        p.title = (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : name);
        p.zone = section;
        p.margin = extra;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }

    @NonNull
    public static Place findPlace(int appId, @Nullable String keyword, int category, double extra,String title) {
        long t = System.currentTimeMillis();
        Place place = resolvePlace(appId, keyword, category, extra,title);
        if (place == null) {
            place = buildPlace(keyword, title, null, extra);
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return place;
    }

    /**
     * True only for a non-null record whose sections list is non-null and non-empty.
     */
    private static boolean hasEntries(Catalog.Record record) {
        long t = System.currentTimeMillis();
        boolean ok=record != null && record.getSections() != null && record.getSections().size() > 0;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    /**
     * Synchronized so concurrent first calls fetch the AdStrategyManager instance once and all
     * callers share it.
     */
    private static synchronized AdStrategyManager getCache() {
        long t = System.currentTimeMillis();
        if (cache == null) {
            cache= AdStrategyManager.getInstance();
        }
         AdStrategyManager result=cache;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bounds may come in either order and form the half-open range [min, max). For example,
     * isInRange(5, 10, 0) is true but isInRange(10, 10, 0) is false, and equal limits never match.
     */
    private static boolean isInRange(double pct, double limit1, double limit2) {
        long t = System.currentTimeMillis();
        double min = Math.min(limit1, limit2);
        double max = Math.max(limit1, limit2);
        boolean result=pct >= min && pct < max;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mutable result holder; resolvePlace fills name, title, zone and margin, while create fills
     * the coordinate fields.
     */
    public static final class Place {
        public String title;
        public String name;
        public String address;

        public Catalog.Section zone;
        public double margin;

        public double longitude;
        public double latitude;
        public String description;

        /**
         * Copies the title into title, description and address alike.
         */
        public static Place create(String pid, double lng, double lat, String title) {
            long t = System.currentTimeMillis();
            Place p = new Place();
            p.name = pid;
            p.longitude = lng;
            p.latitude = lat;
            p.title = title;
            p.description = title;
            p.address = title;
            p.margin = lng;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1715239180022L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }

        /**
         * Joins margin, the zone's depth and order (null when there is no zone) and the zone's
         * string form, separated by decoded labels.
         */
        public String describe() {
            long t = System.currentTimeMillis();
            String s=StringDecoder.decode(new byte[]{}, new byte[]{}) + margin + StringDecoder.decode(new byte[]{}, new byte[]{}) + (zone != null ? zone.getDepth() : null) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (zone != null ? zone.getOrder() : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + zone;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1715239180022L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    public static boolean prefetch(int appId, String category, int location) {
        long t = System.currentTimeMillis();
        // The String category is passed as the record title and location as the numeric category,
        // matching findRecord's parameter order.
        Catalog.Record found=findRecord(appId, AdConfigCache.loadCatalog(),category,location);
        if (found != null) {
            cacheRecord(found);
        }
        // False when no record matched or the record has no sections; in the latter case
        // cacheRecord has already asked for a refresh.
        boolean result=hasEntries(found);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static Catalog.Metrics findZone(double pct, Place place) {
        long t = System.currentTimeMillis();
        if (place == null || place.zone == null || place.zone.getItems() == null || pct < 0) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1715239180022L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        double margin = place.margin;
        for (Catalog.Metrics section : place.zone.getItems()) {
            if (isInRange(pct, section.getHeight() + margin, section.getCount() + margin)) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1715239180022L) {
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return section;
            }
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Accepts 1 through 6 and 8; 7, 0, negatives and all others map to NONE.
     */
    private static int validateType(int type) {
        long t = System.currentTimeMillis();
        switch (type) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 8: {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1715239180022L) {
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return type;
            }
            default: {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1715239180022L) {
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return NONE;
            }
        }
    }

    @Nullable
    private static Catalog.Record findRecord(int appId, Catalog config, @Nullable String name, int category) {
        long t = System.currentTimeMillis();
        int catCode = validateType(category);
        Catalog.Record found = null;
        if (appId == 5) {
            if (config != null && config.getPrimaryItems() != null&&config.getPrimaryItems().size()>0) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Catalog.Record record : config.getPrimaryItems()) {
                    if (catCode == record.getId()) {
                        found=record;
                        break;
                    }
                }
            }
        }else if (!TextUtils.isEmpty(name)) {
            if(config!=null&&config.getPrimaryItems()!=null){
                for (Catalog.Record record : config.getPrimaryItems()) {
                    if (name.equals(record.getTitle())) {
                        found = record;
                        break;
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Acts only on a record without sections: it logs a warning and asks the strategy manager to
     * refresh by title and label. The record itself is left unchanged, so the current lookup still
     * sees it as empty.
     */
    private static void cacheRecord(Catalog.Record found) {
        long t = System.currentTimeMillis();
        if (found != null && (found.getSections() == null || found.getSections().size()==0)) {
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+found.getTitle()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            getCache().refreshConfig(found.getTitle(),found.getLabel());
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Place resolvePlace(int appId, @Nullable String name, int category, double extra,String dd) {
        long t = System.currentTimeMillis();
        Place match = null;
        Catalog config = AdConfigCache.loadCatalog();
        Catalog.Record found=findRecord(appId, config,name,category);
        if (found != null) {
            cacheRecord(found);
        }
        // The raw dd, not this key, is what later goes into the built Place's title.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dd) ? defaultTag : dd;
        Catalog.Section defaultMatch = null;
        boolean hasMatch = false;
        // Covers both no matching record and a record whose sections are empty, including one just
        // sent for refresh.
        if (!hasEntries(found)) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1715239180022L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (Catalog.Section section : found.getSections()) {
            // Sections without names can match neither the key nor the default tag.
            if (section.getNames() == null || section.getNames().size() <= 0) {
                continue;
            }
            if (!section.getNames().contains(key)) {
                // the first in-range default section is the fallback
                if (defaultMatch == null && section.getNames().contains(defaultTag)&&isInRange(extra, section.getDepth(), section.getOrder())) {
                    defaultMatch = section;
                }
                continue;
            }
            // Set before the range check, so a keyed section whose range misses extra still rules
            // out the fallback. The loop keeps looking for a later keyed section that is in range,
            // and returns null if none is.
            hasMatch = true;
            if (!isInRange(extra, section.getDepth(), section.getOrder())) {
                continue;
            }
            match = buildPlace(found.getTitle(), dd, section, extra);
            break;
        }
        // For example, if sections A (default, range 0 to 10) and B (key, range 20 to 30) exist
        // and extra is 5, the result is null because B exists. Without B, the result would be
        // built from A.
        if (!hasMatch && defaultMatch != null) {
            match = buildPlace(found.getTitle(), dd, defaultMatch, extra);
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1715239180022L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }
}
