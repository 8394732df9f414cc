/*
 * Adapts a KsNativeAd SDK object to the NativeAdPresenter interface, mapping each presenter getter
 * onto one SDK accessor or a fixed value. View wiring runs from bindViews to prepareViews and then
 * to registerViewForInteraction, where SDK click and show callbacks are forwarded to dispatchClick
 * and dispatchShown. The image URL list is built on first request and cached in the inherited
 * labels field. Each method body apart from the constructor also times itself and prints only when
 * the elapsed value exceeds a fixed threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告数据对接
 */
public class KuaishouNativeAdHolder extends NativeAdPresenter<KsNativeAd> {

    public KuaishouNativeAdHolder(KsNativeAd model, AdListener2 listener) {
        super(model, listener);
    }

    @Override
    public String getHeadline() {
        long start = System.currentTimeMillis();
        // The headline is read from the SDK's ad description, not from a title accessor.
        String headline = model.getAdDescription();
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headline;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        // Returns a fixed decoded string and reads nothing from the model.
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public void release() {
        // The SDK object is not touched here; the body runs only the timing check.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long start = System.currentTimeMillis();
        // Returns a fixed drawable resource id from this module, the same for every ad.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    public KsNativeAd getNativeAd() {
        long start = System.currentTimeMillis();
        // Hands back the model field itself, so callers can reach SDK calls the presenter
        // interface does not expose.
        KsNativeAd nativeAd = this.model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull final List<View> mClickViews) {
        long start = System.currentTimeMillis();
        // Does nothing without a model or with an empty click list, because the first click view
        // may be needed to find a container.
        if (model != null && mClickViews != null && mClickViews.size() > 0) {
            // With no container passed, the first click view is used if it is itself a ViewGroup,
            // otherwise its parent; a parentless plain view leaves viewGroup null, and null is
            // passed on to the SDK.
            if (viewGroup == null) {
                View mView = mClickViews.get(0);
                if (mView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) mView;
                } else if (mView.getParent() != null) {
                    viewGroup = (ViewGroup) mView.getParent();
                }
            }
            // Of the listener's callbacks, only click and show reach the presenter; the
            // download-tip hooks run just the timing check.
            model.registerViewForInteraction(viewGroup, mClickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long start = System.currentTimeMillis();
                    dispatchClick();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239179715L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long start = System.currentTimeMillis();
                    dispatchShown();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239179715L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239179715L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239179715L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239179715L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns false without calling the supplied dialog click listener.
                    return false;
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built only while labels is null, so later calls return the same cached list
        // even if the model's images change. A null image list gives an empty list, not null.
        if (labels == null) {
            labels = new ArrayList<>();
            final List<KsImage> images = model.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    // URLs keep the SDK's image order, and a null URL is added as it is.
                    labels.add(image.getImageUrl());
                }
            }
        }
        List<String> urls = labels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();
        // The call-to-action slot is filled with the app icon URL.
        String iconUrl = model.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getAdvertiserName() {
        long start = System.currentTimeMillis();
        String name = model.getActionDescription();
        // A null or empty action description is replaced by a fixed decoded default, so the
        // advertiser name is never empty.
        if (TextUtils.isEmpty(name)) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public String getStoreName() {
        long start = System.currentTimeMillis();
        String adSource = model.getAdSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public View createAdView() {
        long start = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        // Video starts muted, and the view is created with the application object from SdkEntry
        // rather than an activity.
        playConfig.setVideoSoundEnable(false);
        View videoView = model.getVideoView(SdkEntry.getApplication(), playConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public void bindViews(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        // close stays true only when the reflective lookup succeeds; a NoSuchMethodException sets
        // it to false.
        boolean close = true;
        try {
            // getDeclaredMethod searches only methods declared directly on NativeAdPresenter with
            // a (ViewGroup, List) parameter list; inherited methods are not found.
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            close = false;
        }

        // fall back to registering the single click view when the lookup fails
        if (!close) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the one click view in a single-element list, so prepareViews registers exactly
            // that view and, if viewGroup were null, would use it to find the container.
            final List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            prepareViews(viewGroup, clickViews);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyText() {
        long start = System.currentTimeMillis();
        // The body text slot is filled with the app name from the model.
        String appName = model.getAppName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        // Only interaction type 1 counts as video; any other value returns false.
        boolean isVideo = model.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }
}
