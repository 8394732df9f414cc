/*
 * Wraps one record from the Baidu content SDK (IBasicCPUData) so it can be shown and tracked as a
 * ContentItem. Most getters read the matching field from the wrapped record at call time and
 * return it unchanged. A few reshape the value: getScore scales it to a long, getImage adds a
 * prefix, getBrandName supplies a fallback for ads, and getInfoType maps the SDK's type string to
 * an InfoType. The only mutable state is the ContentConfig set through setContentConfig, which
 * onClick and onImpression later attach to the events they send, so it should be set before the
 * item is shown or clicked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * 百青藤的内容item
 */
public final class BasicCpuContent implements ContentItem {

    /**
     * The SDK record that every getter reads from. It is set once in the constructor and never
     * replaced, so getters report whatever the record holds at the moment they are called.
     */
    private final IBasicCPUData basicCpuData;
    /**
     * Null until setContentConfig is called. onClick and onImpression pass whatever is held at
     * that moment to EventReporter, and onClick also passes it to ActivityTimingTracker.
     */
    private ContentConfig contentConfig;

    /**
     * Only keeps the reference; nothing is read from the record until a getter runs.
     */
    public BasicCpuContent(@NonNull IBasicCPUData basicCpuData) {
        this.basicCpuData = basicCpuData;
    }

    /**
     * Returns the list the SDK hands back without copying or filtering it here, so an empty or
     * null list passes straight through to the caller.
     */
    @Override
    public List<String> getImageUrls() {
        long time1 = System.currentTimeMillis();
        List<String> imageUrls = basicCpuData.getImageUrls();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    /**
     * This getter and the other app getters down to getAppVersion each pass one SDK field through
     * with no null or empty check of their own.
     */
    @Override
    public String getAppPackageName() {
        long time1 = System.currentTimeMillis();
        String appPackageName = basicCpuData.getAppPackageName();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long time1 = System.currentTimeMillis();
        String appPermissionUrl = basicCpuData.getAppPermissionUrl();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long time1 = System.currentTimeMillis();
        String appPrivacyUrl = basicCpuData.getAppPrivacyUrl();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long time1 = System.currentTimeMillis();
        String appPublisher = basicCpuData.getAppPublisher();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long time1 = System.currentTimeMillis();
        String appVersion = basicCpuData.getAppVersion();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long time1 = System.currentTimeMillis();
        String author = basicCpuData.getAuthor();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    /**
     * Reads the SDK's getCommentCounts under the interface's singular name and returns the int
     * unchanged.
     */
    @Override
    public int getCommentCount() {
        long time1 = System.currentTimeMillis();
        int commentCounts = basicCpuData.getCommentCounts();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCounts;
    }

    @Override
    public String getLabel() {
        long time1 = System.currentTimeMillis();
        String label = basicCpuData.getLabel();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long time1 = System.currentTimeMillis();
        String title = basicCpuData.getTitle();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * The result does not depend on the record: every instance reports INFO_BAIDU, while the finer
     * kind of item comes from getInfoType.
     */
    @Override
    public ContentType getType() {
        long time1 = System.currentTimeMillis();
        ContentType infoBaidu = ContentType.INFO_BAIDU;
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoBaidu;
    }

    /**
     * Passes the SDK's update-time string through as is, with no parsing or formatting.
     */
    @Override
    public String getUpdateTime() {
        long time1 = System.currentTimeMillis();
        String updateTime = basicCpuData.getUpdateTime();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    /**
     * Takes the SDK's getDuration value and applies no unit conversion.
     */
    @Override
    public int getVideoDuration() {
        long time1 = System.currentTimeMillis();
        int duration = basicCpuData.getDuration();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Not part of ContentItem; it exposes the wrapped record itself for code that needs SDK calls
     * beyond this interface.
     */
    public IBasicCPUData getBasicCpuData() {
        long time1 = System.currentTimeMillis();
        IBasicCPUData basicCpuData1 = basicCpuData;
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return basicCpuData1;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long time1 = System.currentTimeMillis();
        boolean needDownloadApp = basicCpuData.isNeedDownloadApp();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    /**
     * Falls back to a fixed string from StringEncoder only when the SDK brand name is empty and
     * getInfoType classifies the record as Ad. For example, an ad with brand "" gets the fallback,
     * while an info item with brand "" returns "" unchanged. Because this calls getInfoType, the
     * type string is read again on every call.
     */
    @Override
    public String getBrandName() {
        long time1 = System.currentTimeMillis();
        String brandName = basicCpuData.getBrandName();
        // TextUtils.isEmpty treats null and "" alike, so both trigger the fallback, but a brand
        // made only of spaces does not.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            String s = StringEncoder.decode(new byte[]{}, new byte[]{});
            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (time > 1715239185369L) {
                System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public int getPlayCounts() {
        long time1 = System.currentTimeMillis();
        int playCounts = basicCpuData.getPlayCounts();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    /**
     * 评分乘以 1e6 后取整
     */
    @Override
    public long getScore() {
        long time1 = System.currentTimeMillis();
        // For example, a score of 4.5 becomes 4500000 and 0.0000004 rounds to 0. Math.round turns
        // NaN into 0 and clamps values beyond the long range to Long.MIN_VALUE or Long.MAX_VALUE.
        long round = Math.round(basicCpuData.getScore() * 1e6);
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return round;
    }

    /**
     * Stores the reference only, with no validation. A later call replaces it for every following
     * click and impression on this item.
     */
    public void setContentConfig(ContentConfig contentConfig) {
        long time1 = System.currentTimeMillis();
        this.contentConfig = contentConfig;
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Distinct from getImageUrls: this reads the SDK's small-image list and returns it without
     * change.
     */
    @Override
    public List<String> getSmallImageUrls() {
        long time1 = System.currentTimeMillis();
        List<String> smallImageUrls = basicCpuData.getSmallImageUrls();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override
    public String getThumbUrl() {
        long time1 = System.currentTimeMillis();
        String thumbUrl = basicCpuData.getThumbUrl();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    @Override
    public String getImage() {
        long time1 = System.currentTimeMillis();
        // The StringEncoder prefix is prepended on every call. If the SDK returns null, Java
        // string concatenation yields the prefix followed by the text null rather than a null
        // result.
        String s = StringEncoder.decode(new byte[]{}, new byte[]{}) + basicCpuData.getImage();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getHotWord() {
        long time1 = System.currentTimeMillis();
        String hotWord = basicCpuData.getHotWord();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    /**
     * Compares the SDK type string case-insensitively against four fixed strings from
     * StringEncoder, in the order Ad, INFO, IMAGE, VIDEO, and returns the InfoType of the first
     * match.
     */
    @Override
    public InfoType getInfoType() {
        long time1 = System.currentTimeMillis();
        String type = basicCpuData.getType();
        if (StringEncoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (time > 1715239185369L) {
                System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return InfoType.Ad;
        }
        if (StringEncoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (time > 1715239185369L) {
                System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return InfoType.INFO;
        }
        if (StringEncoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (time > 1715239185369L) {
                System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return InfoType.IMAGE;
        }
        if (StringEncoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (time > 1715239185369L) {
                System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return InfoType.VIDEO;
        }
        // Reached when the type is null or matches none of the four strings, since
        // equalsIgnoreCase returns false for a null argument.
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return InfoType.UNKNOWN;
    }

    /**
     * Reports a click in three steps. It sends an event named by a StringEncoder string with the
     * current config, hands the same config to ActivityTimingTracker, and then lets the Sensors
     * Data helper record the view click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long time1 = System.currentTimeMillis();
        EventReporter
                .createBuilder(StringEncoder.decode(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig)
                .send();
        // Runs after the event is sent, so the tracker receives the same config object that went
        // into the click event.
        ActivityTimingTracker.setContentConfig(contentConfig);
        // The Sensors Data SDK's click hook runs last, after this item's own event and the tracker
        // update.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an impression the same way onClick reports a click, but only the EventReporter event
     * is sent; ActivityTimingTracker and the Sensors Data hook are not touched.
     */
    @Override
    public void onImpression(View view) {
        long time1 = System.currentTimeMillis();
        EventReporter
                .createBuilder(StringEncoder.decode(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig)
                .send();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1715239185369L) {
            System.out.println(time + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
