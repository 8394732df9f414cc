/*
 * Extends the ad loader with price handling, report and request parameters, failure reporting and
 * field inspection. parsePrice is the only writer of the price field, and describePrice reads it,
 * telling its sentinel values apart with exact comparisons. isStateReady (status 5) feeds both
 * describePrice and buildRequestParams, which looks up a bid record in BidRecordCache and copies
 * four of its entries into the request's custom extras. reportDeviceFields takes the object
 * returned by the fetchAdObject hook, which is null here, reads its fields by reflection, logs
 * them and passes them to the AdCacheCleaner removal calls.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class PriceAwareAdLoader extends AdLoader {

    /**
     * Stored by parsePrice for a null or empty string; describePrice gives it its own branch.
     */
    private static final double UNSET_PRICE = -1.0;

    /**
     * Stored when parsing throws. describePrice has no branch of its own for it, so it falls into
     * the final case with real prices.
     */
    private static final double FAILED_PRICE = -2.0;

    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one. Used as the
     * value before any parsePrice call.
     */
    private static final double MIN_POSITIVE_PRICE = Double.MIN_VALUE;

    /**
     * Holds the sentinel until parsePrice runs. buildReportParams does not read it; it uses the
     * passed loader's getPrice().
     */
    private double price = MIN_POSITIVE_PRICE;

    public PriceAwareAdLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, ViewStateHolder viewStateHolder, String strategy) {
        super(context, lifecycle, configItem, listener, viewStateHolder, strategy);
    }

    /**
     * 根据获取到的广告信息（用于获取到的广告价格）实时生成广上报参数
     */
    public HashMap<String, Object> buildReportParams(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null adLoader yields an empty map. Otherwise the map holds a price entry and a
        // platform-code entry.
        HashMap<String, Object> params = new HashMap<>();
        if (adLoader != null) {
            // 广告价格
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (adLoader.getPrice() * 100));

            // 广告请求类型
            String sourceName = adLoader.getAdSource().getAdPlatform();
            // Platform names are compared in order and the first match wins, giving codes 1 to 5
            // or 9. Because equals is called on the decoded name, a null sourceName matches none
            // of them and gets 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
                int s = 1;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
                int s = 2;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
                int s = 3;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
                int s = 4;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
                int s = 5;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
                int s = 9;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } else {
                int s = 10;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * 当前状态是否为 5
     */
    public final boolean isStateReady() {
        long startTime = System.currentTimeMillis();
        // Compares the loader's status with the literal 5. Both describePrice and
        // buildRequestParams call this.
        boolean state5 = getStatus() == 5;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state5;
    }

    /**
     * 将价格字符串解析出来并除以 100：
     *  - 若为空，则设置价格为 -1
     *  - 若格式无法解析，则设置价格为 -2
     * @param priceStr 原始价格
     * @return 返回价格
     */
    public final double parsePrice(@Nullable String priceStr) {
        long startTime = System.currentTimeMillis();
        double price;
        // A null or empty string maps to -1. A blank string such as " " is not empty, so it
        // reaches the parse below and fails.
        if (priceStr == null || priceStr.isEmpty()) {
            // The chained assignment updates the field and the local result together.
            this.price = price = UNSET_PRICE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715239180233L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return price;
        }
        try {
            // The input is divided by 100, e.g. "250" gives 2.5.
            price = Double.parseDouble(priceStr) / 100;
        } catch (Exception ex) {
            // Catching Exception covers NumberFormatException, so unparsable text yields -2
            // instead of propagating.
            price = FAILED_PRICE;
        }
        this.price = price;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * 获取标价
     */
    public final String describePrice() {
        long startTime = System.currentTimeMillis();
        String desc;
        // Exact == is reliable here because the sentinels are assigned directly, never computed.
        if (price == UNSET_PRICE) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (price == MIN_POSITIVE_PRICE) {
            // In the never-parsed case, the text also depends on whether the status is 5.
            if (isStateReady()) {
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * 为广告请求生成自定义参数
     */
    public RequestParameters.Builder buildRequestParams() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder params = new RequestParameters.Builder();
        // The record is keyed by position type and readiness. A null result means no extras are
        // added and nothing is recorded.
        ArrayMap<String, String> info = BidRecordCache.getInstance().getRecordInfo(getAdPositionType(), this.isStateReady());
        LogHelper.debug(logTag, new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPositionType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.isStateReady())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(info != null ? info.toString() : "")
                .toString());
        if (info != null) {
            // Each extra takes its value from info.get; a key missing from the record gives a null
            // value.
            params.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The whole record, as text, is passed to AdCacheCleaner only when a record exists.
            AdCacheCleaner.record(info.toString());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    public void reportFailure(int code, String message) {
        long startTime = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        AdListener2 listener = adListener;
        if (listener != null) {
            // Only an AdEventListener receives the code and message, wrapped in a Tag. Any other
            // listener is just stopped, and the code and message are dropped.
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdFailed(new Tag(code, message));
            } else {
                listener.stop();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportDeviceFields() {
        long startTime = System.currentTimeMillis();
        Object realAd = null;
        // Any Throwable from the hook is logged and leaves realAd null, which skips the reflection
        // branch.
        try {
            realAd = this.fetchAdObject();
        } catch (Throwable er) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String sceneId = null;
        String sourceTag = null;
        String bidId = null;
        String adType = null;
        String slotId = null;
        if (realAd != null) {
            // Six fields are read by decoded name. Only String values are kept, and the local
            // price shadows the field and is logged as a raw Object whatever its type.
            ReflectUtils reflect = ReflectUtils.reflect(realAd);
            Object _sceneId = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object _sourceTag = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object _bidId = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object _adType = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object _slotId = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object price = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (_sceneId instanceof String) {
                sceneId = (String) _sceneId;
            }
            if (_sourceTag instanceof String) {
                sourceTag = (String) _sourceTag;
            }
            if (_bidId instanceof String) {
                bidId = (String) _bidId;
            }
            if (_adType instanceof String) {
                adType = (String) _adType;
            }
            if (_slotId instanceof String) {
                slotId = (String) _slotId;
            }
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        } else {
            sceneId = null;
            sourceTag = null;
            bidId = null;
            adType = null;
            slotId = null;
        }
        // The removals run even when no ad object was found, in which case every argument is null.
        AdCacheCleaner.removeBidId(bidId);
        AdCacheCleaner.removeSlotId(slotId);
        AdCacheCleaner.removeAdType(adType);
        AdCacheCleaner.removeSourceTag(sourceTag);
        AdCacheCleaner.removeSceneId(sceneId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String dumpFields(Object obj) {
        long startTime = System.currentTimeMillis();
        // obj must be non-null; getClass throws on null.
        Class clazz = obj.getClass();
        StringBuilder builder = new StringBuilder();
        String newline = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(clazz.getName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(newline);
        // Only fields declared on the object's own class are listed, not inherited ones. Each goes
        // on its own line with a two-space indent.
        for (Field f : clazz.getDeclaredFields()) {
            // setAccessible lets private fields be read. If access still fails, value stays null
            // and is printed as "null".
            f.setAccessible(true);
            builder.append("  ");
            builder.append(f.getName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = f.get(obj);
            } catch (IllegalAccessException e) {
            }
            builder.append(value);
            builder.append(newline);
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = builder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Always returns true in this class. Being public and non-final, a subclass may override it.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean ret = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 提供从 AdLoader 的子类中获取到广告对象的方案
     */
    public Object fetchAdObject() throws Throwable {
        // Hook for subclasses to expose their ad object. The null returned here makes
        // reportDeviceFields skip reflection unless a subclass overrides it.
        long startTime = System.currentTimeMillis();
        Object obj = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180233L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }
}
