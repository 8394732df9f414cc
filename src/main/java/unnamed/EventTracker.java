/*
 * Builds analytics event properties for goods, popup and page events and reports them through the
 * Sensors Analytics SDK. Each public track method first calls buildProperties, passing goods
 * details or null, to get the common fields. It then adds its own numeric event code and a decoded
 * value, plus the entry page and, for pay results, the supplier detail. Last, it hands everything
 * to sendEvent. Any JSONException thrown while filling the object is swallowed, so that event is
 * silently not sent. The short alias methods only forward to these base methods.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有埋点事件把数据装入{@link JSONObject}传递给神策sdk，有2种情况：
 * 1.需要上报商品信息的事件，统一形参{@link UserData.MemberInfo.MemberGoods goodsConfig}
 * 2.需要上报其它额外信息，包含可变个入参。
 */
public class EventTracker {

    /**
     * Key under which putPageEntry stores the entry page; every event that gets a non-empty entry
     * page uses this same key.
     */
    public static final String activityPageKey = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    /**
     * 弹窗上的按钮点击.
     *
     * @param pageEntry 入口来源页面
     * @param popName   弹窗名称
     * @param popButton 按钮名称
     */
    public static void trackPopupButtonClick(String pageEntry, String popName, String popButton) {
        // A JSONException from any put lands in the empty catch below, so the event is dropped
        // without any report.
        try {
            JSONObject properties = buildProperties(null);
            // The numeric code marks which event this is. The codes used in this class are 1 page
            // enter, 2 goods exposure, 3 goods click, 4 pay result, 51 page leave, 53 popup show,
            // 54 popup button click and 55 page shown.
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));

            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), popButton);
            putPageEntry(properties, pageEntry);

            // Tracking happens only after every field is set, so all fields, the entry page
            // included, go out with the event.
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹窗页面浏览.
     *
     * @param pageEntry 入口来源页面
     */
    public static void trackPageShown(String pageEntry) {
        // Sends code 55 with only the common fields and the entry page; unlike the popup events,
        // it adds no popup name.
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 55);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 商品曝光.
     *
     * @param pageEntry   当前页面入口来源
     * @param goodsConfig 下发的商品信息
     */
    public static void trackGoodsExposure(String pageEntry, UserData.MemberInfo.MemberGoods goodsConfig) {
        try {
            // Passing the goods fills the price, name and merchant fields in addition to the usage
            // count.
            JSONObject properties = buildProperties(goodsConfig);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 接口返回的三方渠道详细信息.
     *
     * @param properties           事件属性
     * @param supplierReturnDetail 三方渠道详细信息
     */
    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        // A null object or an empty or null detail returns early, so the key is left out instead
        // of being sent empty.
        if (properties == null || TextUtils.isEmpty(supplierReturnDetail)) {
            return;
        }
        // 接口返回的三方渠道详细信息
        properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), supplierReturnDetail);
    }

    /**
     * 商品点击.
     *
     * @param pageEntry   当前页面入口来源
     * @param goodsConfig 下发的商品信息
     */
    public static void trackGoodsClick(String pageEntry, UserData.MemberInfo.MemberGoods goodsConfig) {
        try {
            // Same fields as the exposure event, but with event code 3.
            JSONObject properties = buildProperties(goodsConfig);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 页面进入.
     *
     * @param pageEntry 当前页面入口来源
     */
    public static void trackPageEnter(String pageEntry) {
        try {
            // Built without goods, so apart from the event fields only the usage count and the
            // entry page are sent.
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /** The purchase page's own names for the events above. */
    public static void trackDialogClick(String pageEntry, String popName, String popButton) {
        trackPopupButtonClick(pageEntry, popName, popButton);
    }

    public static void trackDialogShow(String pageEntry, String popName) {
        // Reports code 53 with the popup name; unlike trackDialogClick, it sends no button name.
        trackPopupShow(pageEntry, popName);
    }

    public static void trackPageClose(String pageEntry) {
        // Forwards to the page-leave event, code 51.
        trackPageLeave(pageEntry);
    }

    /** The picked goods shown with its details: its exposure. */
    public static void trackGoodsSelected(String pageEntry, UserData.MemberInfo.MemberGoods goodsConfig) {
        trackGoodsExposure(pageEntry, goodsConfig);
    }

    /** The pay button pressed for the picked goods: its click. */
    public static void trackConfirmClick(String pageEntry, UserData.MemberInfo.MemberGoods goodsConfig) {
        trackGoodsClick(pageEntry, goodsConfig);
    }

    /**
     * 构造公共属性.
     */
    public static JSONObject buildProperties(UserData.MemberInfo.MemberGoods goodsConfig) throws JSONException {
        // Returns a new object on each call. With null goods it holds only the usage count, added
        // at the end.
        JSONObject properties = new JSONObject();
        if (goodsConfig != null) {
            // 商品首期价格
            if (!TextUtils.isEmpty(goodsConfig.firstPrice)) {
                // A price string that BigDecimal cannot parse is printed and skipped: that key is
                // left out, and the remaining fields are still added.
                try {
                    BigDecimal firstPrice = new BigDecimal(goodsConfig.firstPrice);
                    properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), firstPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // 商品周期价格，周期类型为2时金额除以24
            double periodAmount = 0;
            // For period type 2 the amount is divided by 24, rounded half-up to 2 places: 48 gives
            // 2.00, and 25 gives 1.0416… and so 1.04. If any exception occurs there, the amount
            // stays 0.
            if (goodsConfig.firstPeriodType == 2) {
                try {
                    periodAmount = new BigDecimal(goodsConfig.periodAmount)
                            .divide(new BigDecimal(24), 2, RoundingMode.HALF_UP)
                            .doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                periodAmount = goodsConfig.periodAmount;
            }
            // Unlike the other goods fields, the period amount is always added whenever goods are
            // given, even when it is 0.
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), periodAmount);

            // 商品单价
            if (!TextUtils.isEmpty(goodsConfig.unitPrice)) {
                try {
                    BigDecimal unitPrice = new BigDecimal(goodsConfig.unitPrice);
                    properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), unitPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // 商品时效性
            if (!TextUtils.isEmpty(goodsConfig.timeliness)) {
                try {
                    BigDecimal timeliness = new BigDecimal(goodsConfig.timeliness);
                    properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), timeliness);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The pay-times count comes from the shared DataCenter instance, not from the goods.
            // It is added only when that instance has carousel info.
            UserData.MemberInfo.MemberOrder carouselInfo = DataCenter.Companion.getInstance().getCarouselInfo();
            if (carouselInfo != null) {
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), carouselInfo.payTimes);
            }

            // 该商品名称
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), goodsConfig.commodityName);

            // 该商品合作主体id
            if (!TextUtils.isEmpty(goodsConfig.mchid)) {
                // The merchant id and subject name are added only when non-empty, so a missing
                // value leaves its key out.
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), goodsConfig.mchid);
            }

            // 商品合作主体
            if (!TextUtils.isEmpty(goodsConfig.merchantSubjectName)) {
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), goodsConfig.merchantSubjectName);
            }
        }

        // The usage count is added to every event, with or without goods.
        properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), AppInfoHolder.INSTANCE.getUsageCount());
        return properties;
    }

    /**
     * 弹窗曝光.
     *
     * @param pageEntry 入口来源页面
     * @param popName   弹窗名称
     */
    public static void trackPopupShow(String pageEntry, String popName) {
        try {
            // Popup show, code 53, carries the popup name but no button name.
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), popName);
            putPageEntry(properties, pageEntry);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Every event goes out under the same decoded event name, so the numeric code in the
     * properties is what tells the events apart.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decrypt(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 页面退出.
     *
     * @param pageEntry 入口来源页面
     */
    public static void trackPageLeave(String pageEntry) {
        try {
            // Page leave, code 51, also reached through trackPageClose.
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 51);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }


    private static void putPageEntry(JSONObject properties, String pageEntry) throws JSONException {
        // An empty or null entry page leaves the entry-page key out of the event.
        if (properties == null || TextUtils.isEmpty(pageEntry)) {
            return;
        }
        properties.put(activityPageKey, pageEntry);
    }

    /**
     * 支付结果
     *
     * @param pageEntry            入口来源页面
     * @param goodsConfig          下发商品信息
     * @param supplierReturnDetail 接口返回的三方渠道详细信息
     */
    public static void trackPayResult(String pageEntry, final UserData.MemberInfo.MemberGoods goodsConfig,
                                      String supplierReturnDetail) {
        try {
            // Pay result, code 4. After the entry page it also adds the supplier detail, which is
            // left out when empty.
            JSONObject properties = buildProperties(goodsConfig);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            putSupplierReturnDetail(properties, supplierReturnDetail);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }
}
