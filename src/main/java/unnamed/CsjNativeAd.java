/*
 * Adapts a TTNativeAd from the bytedance open ad SDK to the NativeAdPresenter contract, answering
 * each presenter getter from the inherited model field. prepareViews registers the caller's views
 * with the SDK and forwards the SDK's click and show callbacks to dispatchClick and dispatchShown.
 * bindViews falls back to prepareViews when a reflective method lookup on NativeAdPresenter fails.
 * getImageUrls caches its list in the inherited labels field, and release destroys the model.
 * Every method reads System.currentTimeMillis before and after its work and prints the elapsed
 * time with a decoded suffix when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends NativeAdPresenter<TTNativeAd> {
    /**
     * 广告位
     */
    public AdLoader mAdZone;

    public CsjNativeAd(TTNativeAd nativeAd, AdListener2 listener, AdLoader adZone) {
        super(nativeAd, listener);
        this.mAdZone = adZone;
    }

    /**
     * 获取信息流广告的描述
     *
     * @return String
     */
    @Override
    public String getHeadline() {
        // The start and end reads bracket only the model call, and the same timing pattern repeats
        // in each method below.
        long start = System.currentTimeMillis();

        // Returns the SDK description; the SDK title is exposed through getBodyText instead.
        String result = model.getDescription();

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 释放资源
     */
    @Override
    public void release() {
        long start = System.currentTimeMillis();

        try {
            // Any exception thrown by destroy is caught here, so release always returns normally
            // and the timing check still runs.
            model.destroy();
        } catch (Exception e) {
            //nothing
        }

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getIconRes() {
        long start = System.currentTimeMillis();

        // The drawable comes from the csjsource module's R class, so the resource must exist in
        // that module.
        int result = R.drawable.ygsdk_csj_ad_tag;

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 准备视图对象
     *
     * @param adView
     * @param views
     */
    @Override
    public void prepareViews(@NonNull ViewGroup adView, @NonNull List<View> views) {
        long start = System.currentTimeMillis();

        // Registration needs a non-null model and at least one view; with an empty or null list,
        // this call registers nothing and installs no download listener.
        if (model != null && views != null && views.size() > 0) {
            // Even though adView is marked @NonNull it is still checked: the first view is used as
            // the container when it is a ViewGroup, otherwise its parent is used. If neither case
            // applies, null is passed on to the SDK.
            if (adView == null) {
                View clickView = views.get(0);
                if (clickView instanceof ViewGroup) {
                    adView = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    adView = (ViewGroup) clickView.getParent();
                }
            }

            // Two separate copies of the caller's list are passed, one as click views and one as
            // creative views, each holding every supplied view.
            List<View> clickViewList = new ArrayList<>(views);
            List<View> creativeViewList = new ArrayList<>(views);
            // A new AppDownloadLogger is attached on each call, before the views are registered.
            model.setDownloadListener(new AppDownloadLogger());
            // Both click callbacks go to dispatchClick, so a normal click and a creative click are
            // reported the same way; onAdShow goes to dispatchShown.
            model.registerViewForInteraction(adView, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long start = System.currentTimeMillis();

                    dispatchClick();

                    long end = System.currentTimeMillis();
                    long diff = end - start;
                    if (diff > 1715239180319L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long start = System.currentTimeMillis();

                    dispatchClick();

                    long end = System.currentTimeMillis();
                    long diff = end - start;
                    if (diff > 1715239180319L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long start = System.currentTimeMillis();

                    dispatchShown();

                    long end = System.currentTimeMillis();
                    long diff = end - start;
                    if (diff > 1715239180319L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取大图url集合
     *
     * @return list
     */
    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();

        // On the first call the list is filled from model.getImageList. Later calls return the
        // cached list even if the model's images have changed, and a null image list leaves an
        // empty list cached.
        if (labels == null) {
            labels = new ArrayList<>();

            List<TTImage> ttImageList = model.getImageList();

            if (ttImageList != null) {
                for (TTImage ttImage : ttImageList) {
                    labels.add(ttImage.getImageUrl());
                }
            }
        }
        // The cached list itself is returned, not a copy, so a caller that changes it also changes
        // what later calls return.
        List<String> result = labels;

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取图标url
     *
     * @return String
     */
    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();

        // Returns the icon image URL, or null when the SDK has no icon; both exits run the timing
        // check first.
        TTImage ttImage = model.getIcon();
        if (ttImage != null) {
            String result = ttImage.getImageUrl();

            long end = System.currentTimeMillis();
            long diff = end - start;
            if (diff > 1715239180312L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取按钮文字，为空时使用默认文字
     *
     * @return String
     */
    @Override
    public String getAdvertiserName() {
        long start = System.currentTimeMillis();

        String result;
        result = model.getButtonText();
        // A null or empty button text from the SDK is replaced by a decoded default string.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告来源
     *
     * @return String
     */
    @Override
    public String getStoreName() {
        long start = System.currentTimeMillis();

        // The SDK's source field is reported as the store name.
        String result = model.getSource();

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从媒体扩展信息中读取字段，失败时返回空串
     *
     * @return String
     */
    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();

        String extraValue = "";
        // A null map gives the empty string. A missing entry causes optString to be called on
        // null, and a value that is not a JSONObject fails the cast; both exceptions are caught
        // and also give the empty string.
        Map<String, Object> mediaExtraInfo = model.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                JSONObject extraJSOBObject = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                extraValue = extraJSOBObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                extraValue = "";
            }
        }

        String result = extraValue;

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告视图
     *
     * @return View
     */
    @Override
    public View createAdView() {
        long start = System.currentTimeMillis();

        // The SDK's own view is returned unchanged.
        View result = model.getAdView();

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 绑定视图，父类未声明对应方法时直接注册点击视图
     *
     * @param adContainer
     * @param adView
     */
    @Override
    public void bindViews(@NonNull ViewGroup adContainer, @NonNull View adView) {
        long start = System.currentTimeMillis();

        // getDeclaredMethod searches only NativeAdPresenter itself, not its superclasses, for a
        // method with the decoded name taking a ViewGroup and a List.
        boolean methodDeclared = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            NativeAdPresenter.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodDeclared = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Only when that lookup fails is a warning logged and adView registered alone inside
        // adContainer through prepareViews. When the lookup succeeds, this method registers
        // nothing.
        if (!methodDeclared) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(adView);
            prepareViews(adContainer, clickViews);
        }

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取标题
     *
     * @return String
     */
    @Override
    public String getBodyText() {
        long start = System.currentTimeMillis();

        // The SDK title is returned as the body text.
        String result = model.getTitle();

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 交互类型是否为 4
     *
     * @return boolean
     */
    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();

        // True only when the SDK interaction type equals 4; every other value counts as not a
        // video ad.
        boolean result = model.getInteractionType() == 4;

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();

        // A fixed decoded string that does not depend on the model; the SDK description is
        // returned by getHeadline.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1715239180312L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
