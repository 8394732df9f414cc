// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

/** One item of the Baidu content (CPU) feed. */
public interface IBasicCPUData {
    String getType();
    String getTitle();
    String getAuthor();
    String getLabel();
    String getUpdateTime();
    String getImage();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    String getThumbUrl();
    String getVUrl();
    String getHotWord();
    String getBrandName();
    int getCommentCounts();
    int getPlayCounts();
    int getDuration();
    double getScore();
    boolean isNeedDownloadApp();
    String getAppPackageName();
    String getAppPermissionUrl();
    String getAppPrivacyUrl();
    String getAppPublisher();
    String getAppVersion();
    void onImpression(View view);
    void handleClick(View view);
}
