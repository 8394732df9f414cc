/*
 * Adapts a Baidu NativeResponse to the NativeAdPresenter contract by mapping each presenter getter
 * onto a response field or a resource string. bindViews looks up a method on NativeAdPresenter by
 * reflection and calls prepareViews only when that lookup fails. prepareViews registers the views
 * with the response. Its exposure callback records an impression and calls dispatchShown, and its
 * click callback calls dispatchClick. The image URL list is built once and kept in the labels
 * field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdPresenter<NativeResponse> {
    public BaiduNativeAd2(NativeResponse nativeResponse, AdListener2 listener) {
        super(nativeResponse, listener);
    }

    @Override
    public boolean isVideoAd() {
        // True only when the action type equals 2; getAdvertiserName uses this to choose between
        // its two button strings.
        return model.getAdActionType() == 2;
    }

    @Override
    public String getHeadline() {
        return model.getDesc();
    }

    @Override
    public List<String> getImageUrls() {
        // Built lazily and then reused. A non-empty single image URL wins and the multi-picture
        // list is used only when it is empty. For example, imageUrl "a" with multi-pics [b, c]
        // gives ["a"]. If neither is present, an empty list is cached.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(model.getImageUrl())) {
                labels.add(model.getImageUrl());
            } else if (model.getMultiPicUrls() != null && model.getMultiPicUrls().size() > 0) {
                labels.addAll(model.getMultiPicUrls());
            }
        }
        return labels;
    }

    @Override
    public String getCallToAction() {
        return model.getIconUrl();
    }

    @Override
    public String getAdvertiserName() {
        // Resolved through the application's resources, so the text follows the device locale.
        return SdkEntry.getApplication().getResources().getString(
                isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getBrandName() {
        return model.getBrandName();
    }

    @Override
    public void bindViews(
            @NonNull ViewGroup adContainer, @NonNull View clickView) {
        // Set to true only when the reflective lookup below succeeds.
        boolean b = false;
        String methodName = lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
        // Only fall back to prepareViews when the base class does not declare the looked-up method
        try {
            // getDeclaredMethod sees only methods declared on NativeAdPresenter itself, not
            // inherited ones. On NoSuchMethodException the trace is printed and b stays false.
            NativeAdPresenter.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            b = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!b) {
            LogHelper.warn(null, lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
            // prepareViews takes a list, so the single click view is wrapped.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            prepareViews(adContainer, clickViews);
        }
    }

    @Override
    public String getBodyText() {
        return model.getTitle();
    }

    @Override
    public String getAdUnitId() {
        return model.getBaiduLogoUrl();
    }

    @Override
    public String getSourceTag() {
        return lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void release() {

    }

    @Override
    public View createAdView() {
        return null;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickView) {
        // Does nothing when the response is missing or no click views are given.
        if (model != null && clickView != null && clickView.size() > 0) {
            // With no container given, the first click view is used if it is a ViewGroup;
            // otherwise its parent is used. If neither applies, the container stays null.
            if (adContainer == null) {
                View parent = clickView.get(0);
                if (parent instanceof ViewGroup) {
                    adContainer = (ViewGroup) parent;
                } else if (parent.getParent() != null) {
                    adContainer = (ViewGroup) parent.getParent();
                }
            }
            // A final copy is needed because adContainer may be reassigned above, and the
            // anonymous listener can capture only effectively final locals.
            final ViewGroup interactionView = adContainer;
            // The same click-view list is passed for both view-list arguments.
            model.registerViewForInteraction(adContainer, clickView, clickView, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    LogHelper.warn(null, lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    // The impression is recorded against the captured container before listeners
                    // are notified.
                    model.recordImpression(interactionView);
                    dispatchShown();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdClick() {
                    LogHelper.warn(null, lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    // The click is forwarded to presenter listeners after logging.
                    dispatchClick();
                }

                @Override
                public void onAdUnionClick() {

                }
            });
        }
    }
}
