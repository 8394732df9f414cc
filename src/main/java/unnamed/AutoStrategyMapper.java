/*
 * Converts an auto-strategy response message into a Catalog and renders a Catalog as a summary
 * string. parseResponse maps each strategy config to a Record whose sections come from
 * convertGroups, which fills each Section's items through convertItems. Each address entry becomes
 * a Record through convertAddress. Config records go to the secondary list and address records to
 * the primary list, and serialize reads those two lists back to write counts and titles. All
 * methods are static and keep no shared state, and each times its own run.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyMapper {
    /**
     * Returns null, not an empty list, when groups is null or empty, so a config with no tables
     * ends up with null sections just like an address record.
     */
    private static ArrayList<Catalog.Section> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long time = System.currentTimeMillis();
        ArrayList<Catalog.Section> list;
        if (groups != null && groups.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Catalog.Section section = new Catalog.Section();
                section.setIndex(group.getAbscissa());
                // The price fields are narrowed with an int cast, so any part an int cannot hold
                // is lost; the high price goes to order and the low price to depth.
                section.setOrder((int) group.getBidPriceHigh());
                section.setDepth((int) group.getBidPriceLow());
                // Details are converted per group, and an empty detail list yields null items
                // rather than an empty list.
                section.setItems(convertItems(group.getAutoStrategyDetailsList()));
                section.setNames(group.getAdPlatformsList());
                list.add(section);
            }
        } else {
            list = null;
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1715239179860L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return list;
    }

    /**
     * Follows the same rule as convertGroups: null or empty input gives null.
     */
    private static ArrayList<Catalog.Metrics> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long time = System.currentTimeMillis();
        ArrayList<Catalog.Metrics> list;
        if (items != null && items.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Catalog.Metrics details = new Catalog.Metrics();
                // Both ecpm gaps are cast to int like the bid prices, while ordinate and
                // probability are passed without a cast.
                details.setCount((int) item.getEcpmGapHigh());
                details.setHeight((int) item.getEcpmGapLow());
                details.setWidth(item.getOrdinate());
                details.setRatio(item.getProbability());
                list.add(details);
            }
        } else {
            list = null;
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1715239179860L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return list;
    }

    /**
     * Builds a new Catalog from pb. pb must be non-null because its getters are called directly.
     */
    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse pb) {
        long time = System.currentTimeMillis();
        Catalog config = new Catalog();
        // 策略列表
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> list = pb.getFlashList();
        if (list != null) {
            ArrayList<Catalog.Record> records = new ArrayList<>();
            // The list is attached before it is filled, so the Catalog holds every record added in
            // the loop below; if getFlashList returns null, the secondary list is left unset.
            config.setSecondaryItems(records);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig item : list) {
                Catalog.Record record = new Catalog.Record();
                record.setTitle(item.getAutoStrategyId());
                record.setId(item.getAdPositionType());
                // The strategy id becomes the title and the position type becomes the id, the same
                // mapping that convertAddress uses.
                record.setSections(convertGroups(item.getAdAutoStrategyTablesList()));
                records.add(record);
            }
        }
        // 文件地址
        List<AdAutoStrategyFileProto.AutoStrategyAddress> urls = pb.getAddrList();
        if (urls != null) {
            ArrayList<Catalog.Record> records = new ArrayList<>();
            // Address entries fill the primary list the same way, attached before the loop.
            config.setPrimaryItems(records);
            for (AdAutoStrategyFileProto.AutoStrategyAddress url : urls) {
                records.add(convertAddress(url));
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1715239179860L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return config;
    }

    private static Catalog.Record convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress url) {
        long time = System.currentTimeMillis();
        Catalog.Record record = new Catalog.Record();
        record.setTitle(url.getAutoStrategyId());
        record.setId(url.getAdPositionType());
        // Address records carry no sections; the URL is kept in the label instead.
        record.setSections(null);
        record.setLabel(url.getUrl());
        long cost = System.currentTimeMillis() - time;
        if (cost > 1715239179860L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return record;
    }

    /**
     * Writes the total record count, then the secondary count and titles, then the primary count
     * and titles. A null list counts as zero, so a Catalog with 2 secondary and 1 primary record
     * reports a total of 3, a secondary count of 2 and a primary count of 1. config must be
     * non-null.
     */
    public static String serialize(Catalog config) {
        long time = System.currentTimeMillis();
        ArrayList<Catalog.Record> house = config.getSecondaryItems();
        ArrayList<Catalog.Record> street = config.getPrimaryItems();
        StringBuilder builder = new StringBuilder();
        int sTotal = house != null ? house.size() : 0;
        int pTotal = street != null ? street.size() : 0;
        int total = sTotal + pTotal;
        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(total);
        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(sTotal);
        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The title block is written only for a non-empty list, and every title, including the
        // last, is followed by the same separator.
        if (sTotal > 0) {
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (Catalog.Record item : house) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(pTotal);
        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Uses the same layout for the primary list.
        if (pTotal > 0) {
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (Catalog.Record item : street) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        String s = builder.toString();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1715239179860L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }
}
