/*
 * Adapts a Baidu SDK NativeResponse, held in the inherited model field, to the NativeAdPresenter
 * contract. The getters map response fields onto the presenter's text, image and icon slots.
 * createAdView lazily builds and renders a single XNativeView for video responses and needs the
 * context given to the constructor. prepareViews registers views with the SDK, so its exposure and
 * click callbacks reach presenter listeners through dispatchShown and dispatchClick.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdPresenter<NativeResponse> {

    private Context context;
    public XNativeView nativeView;


    public BaiduNativeAd(Context context2, NativeResponse nativeResponse, AdListener2 adListener) {
        super(nativeResponse, adListener);
        setContext(context2);
    }

    @Override
    public void release() {
    }

    @Override
    public View createAdView() {
        // Returns null, with a log line, unless the response has a non-empty video URL and a
        // positive duration; a null context also yields null.
        if (TextUtils.isEmpty(((NativeResponse) this.model).getVideoUrl()) || ((NativeResponse) this.model).getDuration() <= 0) {
            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else if (this.context == null) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            // The view is built and rendered only once, and later calls return the same instance.
            if (this.nativeView == null) {
                XNativeView xNativeView = new XNativeView(this.context);
                this.nativeView = xNativeView;
                xNativeView.setShowProgress(true);
                // The colours are ARGB ints: -7829368 is opaque grey 0xFF888888 and -16777216 is
                // opaque black 0xFF000000.
                this.nativeView.setProgressBarColor(-7829368);
                this.nativeView.setProgressBackgroundColor(-16777216);
                this.nativeView.setProgressHeightInDp(1);
                this.nativeView.setNativeItem((NativeResponse) this.model);
                this.nativeView.render();
            }
            return this.nativeView;
        }
    }

    /**
     * Lets the anonymous interaction listener below reach the model through the enclosing
     * instance.
     */
    public static Object getNativeResponse(BaiduNativeAd baiduNativeAd) {
        return baiduNativeAd.model;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adRootView, @NonNull final List<View> views) {
        // Does nothing when the model is null or the view list is null or empty.
        if (!(((NativeResponse) this.model) == null || views == null || views.size() <= 0)) {
            // With no root given, the first view serves as the root if it is a ViewGroup,
            // otherwise its parent does. If neither applies, the root stays null.
            if (adRootView == null) {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    adRootView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adRootView = (ViewGroup) view.getParent();
                }
            }
            final View adView = adRootView;
            ((NativeResponse) this.model).registerViewForInteraction(adRootView, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd.getNativeResponse(BaiduNativeAd.this)).recordImpression(adView);
                    BaiduNativeAd.this.dispatchShown();
                }

                @Override
                public void onADStatusChanged() {
                    LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeAd.this.dispatchClick();
                }

                @Override
                public void onAdUnionClick() {
                    LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposureFailed(int i) {
                }
            });
        }
    }

    @Override
    public boolean isVideoAd() {
        // An action type of 2 counts as video; getAdvertiserName uses this to choose between two
        // button-text resources.
        return ((NativeResponse) this.model).getAdActionType() == 2;
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdUnitId() {
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((NativeResponse) this.model).getBaiduLogoUrl());
        return ((NativeResponse) this.model).getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached in labels. A single image URL wins over
        // the multi-picture list, and when neither exists an empty list is cached, so later calls
        // never query the response again.
        if (this.labels == null) {
            this.labels = new ArrayList();
            if (!TextUtils.isEmpty(((NativeResponse) this.model).getImageUrl())) {
                this.labels.add(((NativeResponse) this.model).getImageUrl());
            } else if (!(((NativeResponse) this.model).getMultiPicUrls() == null || ((NativeResponse) this.model).getMultiPicUrls().size() <= 0)) {
                this.labels.addAll(((NativeResponse) this.model).getMultiPicUrls());
            }
        }
        return this.labels;
    }

    @Override
    public String getAdvertiserName() {
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkEntry.getApplication().getResources().getString(resId);
    }

    @Override
    public String getStoreName() {
        return ((NativeResponse) this.model).getBrandName();
    }

    @Override
    public String getHeadline() {
        return ((NativeResponse) this.model).getDesc();
    }

    @Override
    public String getBodyText() {
        return ((NativeResponse) this.model).getTitle();
    }

    @Override
    public String getCallToAction() {
        return ((NativeResponse) this.model).getIconUrl();
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void bindViews(@NonNull ViewGroup viewGroup, @NonNull View fallbackView) {
        boolean z = false;
        // Only register the single view when the presenter lacks the list-based method.
        try {
            // Looks up a NativeAdPresenter method by its decoded name, taking (ViewGroup, List).
            // When the lookup fails, its stack trace is printed and the fallback path below runs.
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{ViewGroup.class, List.class});
            z = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!z) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the one fallback view in a list so the list-based prepareViews can register it
            // as the clickable view.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(fallbackView);
            prepareViews(viewGroup, clickViews);
        }
    }

    public void setContext(Context context2) {
        this.context = context2;
    }
}
