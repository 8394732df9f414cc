/*
 * Converts a protobuf ad auto-strategy response into a Catalog of Record, Section and Metrics
 * objects, and renders a catalog as a short text summary. parseResponse walks both strategy lists
 * of the response and sends each strategy's tables through toTables and toDetails. serialize reads
 * the two record lists back and appends their titles after a label and a count. All methods are
 * static and keep no state.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {

    /**
     * Maps each strategy table to a Section, copying the two bid prices into order and depth
     * narrowed by an int cast, and converting nested details through toDetails. Returns null
     * rather than an empty list when the input is null or empty, so a Record's sections can be
     * null.
     */
    private static ArrayList<Catalog.Section> toTables(List<AdAutoStrategyProto.AdAutoStrategyTable> list){
        ArrayList<Catalog.Section> result = null;
        if(list != null && list.size() > 0){
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable item : list) {
                Catalog.Section s = new Catalog.Section();
                s.setIndex(item.getAbscissa());
                s.setOrder((int) item.getBidPriceHigh());
                s.setDepth((int) item.getBidPriceLow());
                s.setItems(toDetails(item.getAutoStrategyDetailsList()));
                s.setNames(item.getAdPlatformsList());
                result.add(s);
            }
        }
        return result;
    }

    /**
     * Same pattern one level down: each detail becomes a Metrics with the two eCPM gaps cast to
     * int, and null or empty input yields null.
     */
    private static ArrayList<Catalog.Metrics> toDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> list){
        ArrayList<Catalog.Metrics> result = null;
        if(list != null && list.size() > 0){
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail item : list) {
                Catalog.Metrics s = new Catalog.Metrics();
                s.setCount((int) item.getEcpmGapHigh());
                s.setHeight((int) item.getEcpmGapLow());
                s.setWidth(item.getOrdinate());
                s.setRatio(item.getProbability());
                result.add(s);
            }
        }
        return result;
    }


    public static Catalog parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        Catalog result = new Catalog();
        // Version-one strategies fill the secondary list and version-two strategies fill the
        // primary list, each list being set even when it ends up empty.
        List<AdAutoStrategyProto.AdAutoStrategy> list = response.getAutoStrategiesList();

        if (list != null) {
            ArrayList<Catalog.Record> items = new ArrayList<>();
            result.setSecondaryItems(items);

            // Builds each record inline with the same fields parseStrategy sets.
            for (AdAutoStrategyProto.AdAutoStrategy item : list) {
                Catalog.Record strategy = new Catalog.Record();
                strategy.setTitle(item.getAutoStrategyId());
                strategy.setId(item.getAdPositionType());
                strategy.setSections(toTables(item.getAdAutoStrategyTablesList()));
                items.add(strategy);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> list2 = response.getAutoV2StrategiesList();

        if (list2 != null) {
            ArrayList<Catalog.Record> items = new ArrayList<>();
            result.setPrimaryItems(items);

            for (AdAutoStrategyProto.AdAutoStrategy item : list2) {
                items.add(parseStrategy(item));
            }
        }
        return result;
    }

    /**
     * Strategy id goes into title and position type into id, so Record.getId holds the ad position
     * type, not the strategy id.
     */
    public static Catalog.Record parseStrategy(AdAutoStrategyProto.AdAutoStrategy item){
        Catalog.Record strategy = new Catalog.Record();
        strategy.setTitle(item.getAutoStrategyId());
        strategy.setId(item.getAdPositionType());
        List<AdAutoStrategyProto.AdAutoStrategyTable> list = item.getAdAutoStrategyTablesList();
        strategy.setSections(toTables(list));
        return strategy;
    }

    /**
     * Output is label, separator, total count, separator, then, only when the count is positive,
     * the collected titles each followed by a separator, wrapped in an opening and a closing
     * string.
     */
    public static String serialize(Catalog catalog) {
        ArrayList<Catalog.Record> strategies = catalog.getSecondaryItems();
        ArrayList<Catalog.Record> strategies2 = catalog.getPrimaryItems();
        StringBuilder builder = new StringBuilder();
        String label = "";
        List<Catalog.Record> realList = new ArrayList<>();
        int s1 = strategies != null ? strategies.size() : 0;
        // Secondary records take precedence: when present they supply the label and their titles
        // are collected first.
        if (s1 > 0) {
            label = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            realList.addAll(strategies);
        }
        int s2 = strategies2 != null ? strategies2.size() : 0;
        // The count adds both list sizes, even though the titles of only one list may be appended
        // below.
        int total = s1 + s2;
        // Primary records are added only when no label was set above, that is, when there are no
        // secondary records or their label came back empty.
        if(TextUtils.isEmpty(label)) {
            label = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            if (strategies2 != null) {
                realList.addAll(strategies2);
            }
        }
        builder.append(label);
        builder.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        builder.append(total);
        builder.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (total > 0) {
            builder.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            for (Catalog.Record item : realList) {
                builder.append(item.getTitle());
                builder.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            builder.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        return result;
    }

}
