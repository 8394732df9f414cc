package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/** Told what happens to a content action's ad and its loading. */
public interface ActionCallback {
    void onAdError(ContentAdType type, String error);

    void onAdClick();

    void onAdShow(ContentAdType type);

    void onAdClose(ContentAdType type);

    void onAdReward(ContentAdType type);

    String getTag();

    void onLoaded();

    void onLoadedError(String error);
}
