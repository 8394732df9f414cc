/*
 * Wraps another ContentItem and forwards each getter, onClick and onImpression to it, returning
 * the delegate's values unchanged. Around every forwarded call it measures the elapsed
 * milliseconds and prints them only when they pass a fixed threshold. onClick also reports the
 * click to the SensorsData auto-track helper after the delegate has handled it.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ContentWrapper implements ContentInfo, ContentItem {

    /**
     * Fixed at construction and never reassigned; it receives every forwarded call.
     */
    private final ContentItem delegate;

    /**
     * The delegate is not checked here, so a null delegate throws NullPointerException on the
     * first forwarded call.
     */
    public ContentWrapper(ContentItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> getTags() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the delegate's list object itself; the wrapper makes no copy.
        List<String> tags = this.delegate.getTags();
        long l = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is printed only above this fixed threshold; every method below repeats the
        // same check around its forwarded call.
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    @Override
    public String getAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Strings, including null, pass through untouched.
        String appPackageName = this.delegate.getAppPackageName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPermissionUrl = this.delegate.getAppPermissionUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPrivacyUrl = this.delegate.getAppPrivacyUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPublisher = this.delegate.getAppPublisher();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String appVersion = this.delegate.getAppVersion();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String author = this.delegate.getAuthor();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Counts are returned as the delegate gives them, without bounds checks, so zero or
        // negative values pass through.
        int commentCount = this.delegate.getCommentCount();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    @Override
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = this.delegate.getLabel();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.delegate.getTitle();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is the delegate's, so a wrapped item reports the same ContentType as the item
        // it wraps.
        ContentType type = this.delegate.getType();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getUpdateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        String updateTime = this.delegate.getUpdateTime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        int videoDuration = this.delegate.getVideoDuration();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDuration;
    }

    @Override
    public boolean isPinned() {
        long currentTimeMillis = System.currentTimeMillis();
        // No state is cached in the wrapper, so each call asks the delegate again.
        boolean pinned = this.delegate.isPinned();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pinned;
    }

    @Override
    public String getCoverUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String coverUrl = this.delegate.getCoverUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverUrl;
    }

    @Override
    public int getLikeCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int likeCount = this.delegate.getLikeCount();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return likeCount;
    }

    @Override
    public long getCreateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long createTime = this.delegate.getCreateTime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179806L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createTime;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Like the tags, the delegate's image URL list is returned without copying.
        List<String> imageUrls = this.delegate.getImageUrls();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getContentId() {
        long currentTimeMillis = System.currentTimeMillis();
        String contentId = this.delegate.getContentId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentId;
    }

    @Override
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String subtitle = this.delegate.getSubtitle();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179806L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = this.delegate.getSource();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179806L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public InfoType getInfoType() {
        long currentTimeMillis = System.currentTimeMillis();
        InfoType infoType = this.delegate.getInfoType();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The delegate handles the click first; if it throws, the analytics tracking call below is
        // skipped.
        this.delegate.onClick(view);
        // Records the click with the analytics SDK after the delegate's own handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Impressions are only forwarded; unlike clicks, no analytics call is made here.
        this.delegate.onImpression(view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179805L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
