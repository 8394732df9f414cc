/*
 * Adapts a feed content item, BasicCpuContent, to the list adapter's multi-item entity and to the
 * app's ContentItem interface. Nearly every getter forwards to the wrapped item, so the wrapper
 * holds no state beyond that one reference. getItemType alone reads the raw IBasicCPUData to pick
 * a layout. It checks for video first, then chooses multi-image or single-image from the sizes of
 * the image lists. Click and impression events are passed on to the wrapped item so its own
 * reporting runs, and clicks are also sent to Sensors Data tracking.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ContentEntityWrapper implements MultiItemEntity, ContentItem {

    /**
     * 多图
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * 单图
     */
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * Set once in the constructor and never replaced; every accessor reads through it, so a null
     * here fails on the first call.
     */
    private final BasicCpuContent adInfo;

    public ContentEntityWrapper(BasicCpuContent adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public List<String> getImageUrls() {
        return adInfo.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return adInfo.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return adInfo.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return adInfo.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return adInfo.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return adInfo.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return adInfo.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return adInfo.getCommentCount();
    }

    @Override
    public int getItemType() {
        // Chooses the layout key from the raw data rather than from adInfo's own getters. The type
        // string is checked first: a match on the first decoded type, or on the second decoded
        // type when a video URL is present, returns 1, the value of TYPE_VIDEO.
        IBasicCPUData basicCPUData = adInfo.getBasicCpuData();
        final String type = basicCPUData.getType();
        final List<String> imageUrls = basicCPUData.getImageUrls();
        final List<String> smallImageUrls = basicCPUData.getSmallImageUrls();

        // 优先判断视频类型
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(basicCPUData.getVUrl())
        )) {
            return 1;
        }

        // The small-image list is checked before the full list at each size. For example, 3 small
        // images give TYPE_MULTI_IMAGE, and 2 small with 1 full give TYPE_SINGLE_IMAGE. Lists of 2
        // and 2, or both lists null, fall through to TYPE_MULTI_IMAGE.
        if (smallImageUrls != null && smallImageUrls.size() >= 3) {
            return ContentEntityWrapper.TYPE_MULTI_IMAGE;
        } else if (imageUrls != null && imageUrls.size() >= 3) {
            return ContentEntityWrapper.TYPE_MULTI_IMAGE;
        } else if (smallImageUrls != null && smallImageUrls.size() == 1) {
            return TYPE_SINGLE_IMAGE;
        } else if (imageUrls != null && imageUrls.size() == 1) {
            return TYPE_SINGLE_IMAGE;
        } else {
            return ContentEntityWrapper.TYPE_MULTI_IMAGE;
        }
    }

    @Override
    public String getLabel() {
        return adInfo.getLabel();
    }

    @Override
    public String getTitle() {
        return adInfo.getTitle();
    }

    @Override
    public ContentType getType() {
        return adInfo.getType();
    }

    @Override
    public String getUpdateTime() {
        return adInfo.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return adInfo.getVideoDuration();
    }

    /** The wrapped feed item (not ContentItem's source name, which stays the interface's). */
    public BasicCpuContent getSourceContent() {
        return adInfo;
    }

    @Override
    public boolean isVideo() {
        return adInfo.isNeedDownloadApp();
    }

    @Override
    public String getDescription() {
        return adInfo.getBrandName();
    }

    @Override
    public int getLikeCount() {
        return adInfo.getPlayCounts();
    }

    @Override
    public long getViewCount() {
        return adInfo.getScore();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return adInfo.getSmallImageUrls();
    }

    @Override
    public String getContentId() {
        return adInfo.getThumbUrl();
    }

    @Override
    public String getAvatarUrl() {
        return adInfo.getImage();
    }

    @Override
    public String getAuthorName() {
        return adInfo.getHotWord();
    }

    @Override public InfoType getInfoType() {
        return adInfo.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View container) {
        // The wrapped item handles the click first and the tracking call then records the same
        // view, so a throw from the wrapped handler skips tracking.
        adInfo.onClick(container);
        SensorsDataAutoTrackHelper.trackViewOnClick(container);
    }

    @Override
    public void onImpression(View container) {
        // Only forwarded; impressions are not reported to Sensors Data here.
        adInfo.onImpression(container);
    }
}
