package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * One news-feed item (a Baidu CPU item or an ad), as {@link ContentWrapper} hands it on. The members
 * with a default are those some items do not carry: such an item has none of them.
 */
public interface ContentItem {
    List<String> getImageUrls();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getLabel();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    InfoType getInfoType();

    void onClick(View view);

    void onImpression(View view);

    default List<String> getTags() {
        return null;
    }

    default boolean isPinned() {
        return false;
    }

    default String getCoverUrl() {
        return null;
    }

    default int getLikeCount() {
        return 0;
    }

    default long getCreateTime() {
        return 0L;
    }

    default String getContentId() {
        return null;
    }

    default String getSubtitle() {
        return null;
    }

    default String getSource() {
        return null;
    }

    default boolean isNeedDownloadApp() {
        return false;
    }

    default String getBrandName() {
        return null;
    }

    default int getPlayCounts() {
        return 0;
    }

    default long getScore() {
        return 0L;
    }

    default List<String> getSmallImageUrls() {
        return null;
    }

    default String getThumbUrl() {
        return null;
    }

    default String getImage() {
        return null;
    }

    default String getHotWord() {
        return null;
    }

    // ContentEntityWrapper's names for the feed item's fields
    default boolean isVideo() {
        return false;
    }

    default String getDescription() {
        return null;
    }

    default long getViewCount() {
        return 0L;
    }

    default String getAvatarUrl() {
        return null;
    }

    default String getAuthorName() {
        return null;
    }
}
