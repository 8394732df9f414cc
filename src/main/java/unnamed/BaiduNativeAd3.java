/*
 * Wraps a Baidu NativeResponse as a NativeAdPresenter, so the rest of the SDK reads its text,
 * image URLs and icon through the presenter getters and gets a rendered view from createAdView.
 * Clicks and impressions come back through prepareViews, which registers views with the response
 * and turns its exposure and click callbacks into dispatchShown and dispatchClick. The stored
 * context must be set before createAdView can build a view. Each method times itself and prints
 * only when the elapsed milliseconds exceed a fixed constant threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装百度信息流
 */

public class BaiduNativeAd3 extends NativeAdPresenter<NativeResponse> {

    /**
     * Set by the constructor through setContext; createAdView returns null while it is null.
     */
    private Context context;
    /**
     * Built lazily by the first successful createAdView and reused after that, so the response is
     * rendered into a single view.
     */
    private XNativeView nativeView;

    /**
     * The response and listener go to the base presenter, which exposes the response as model to
     * every getter here.
     */
    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, AdListener2 listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    /**
     * Static accessor that hands back the wrapped response typed as Object, for callers that only
     * hold the presenter.
     */
    public static Object getNativeResponse(BaiduNativeAd3 nativeAd) {
        long startTime = System.currentTimeMillis();
        Object response = nativeAd.model;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the response's getDesc text, not its title; the title is returned by getBodyText.
     */
    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        String desc = model.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the response's Baidu logo URL.
     */
    @Override
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String logoUrl = model.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    /**
     * Builds the URL list on the first call only and caches it in labels, so later calls return
     * that same list, even when it was left empty.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (this.labels == null) {
            this.labels = new ArrayList<String>();
            // A single image URL takes priority; the multi-picture list is copied only when no
            // single URL is set. For example, an image URL plus three multi-pictures gives a
            // one-element list.
            if (!TextUtils.isEmpty(model.getImageUrl())) {
                this.labels.add(this.model.getImageUrl());
            } else if (model.getMultiPicUrls() != null && model.getMultiPicUrls().size() > 0) {
                this.labels.addAll(model.getMultiPicUrls());
            }
        }
        List<String> imageUrls = this.labels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    /**
     * Returns the response's icon URL.
     */
    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        String iconUrl = model.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Picks the download-button label when isVideoAd is true, otherwise the detail-button label,
     * read from the application's resources through SdkEntry.
     */
    @Override
    public String getAdvertiserName() {
        long startTime = System.currentTimeMillis();
        int resGd = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String result = SdkEntry.getApplication().getResources().getString(resGd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the advertiser brand name from the response.
     */
    @Override
    public String getStoreName() {
        long startTime = System.currentTimeMillis();
        String brandName = model.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * Returns the response's title.
     */
    @Override
    public String getBodyText() {
        long startTime = System.currentTimeMillis();
        String title = model.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public View createAdView() {
        long startTime = System.currentTimeMillis();
        // Without a context no XNativeView can be built, so the method logs a warning and returns
        // null.
        if (context == null) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Only the first call configures the view: a 1 dp progress bar, gray on black, bound to
        // the response and rendered; later calls return the same instance.
        if (this.nativeView == null) {
            this.nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            this.nativeView.setNativeItem(this.model);
            this.nativeView.render();
        }
        XNativeView view = this.nativeView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Adapts a single clickable view to the list-based prepareViews.
     */
    @Override
    public void bindViews(@NonNull ViewGroup adLayout, @NonNull View psClickableView) {
        long startTime = System.currentTimeMillis();
        boolean isOverride = false;
        try {
            Class cls = NativeAdPresenter.class;
            // Looks up a method on NativeAdPresenter itself, by a name from StringDecoder, that
            // takes a ViewGroup and a List; success only sets the flag.
            cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isOverride = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // The forwarding runs only when that lookup threw NoSuchMethodException. The one clickable
        // view is wrapped in a list and passed to prepareViews.
        if (!isOverride) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(psClickableView);
            prepareViews(adLayout, clickableViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the response's action type equals 2.
     */
    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        boolean isDownload = model.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    /**
     * Returns a string produced by StringDecoder rather than any field of the response.
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Registers the clickable views with the response, which reports exposure and clicks to the
     * listener below. Nothing is registered when the response is null or the list is null or
     * empty.
     */
    @Override
    public void prepareViews(@NonNull ViewGroup finalGroup, @NonNull List<View> psClickableViews) {
        long startTime = System.currentTimeMillis();
        if (model != null) {
            if (psClickableViews != null && psClickableViews.size() > 0) {

                // 未传入容器时，用第一个可点击视图或其父容器代替
                final ViewGroup anchor;
                // Without a container, the first clickable view is used if it is itself a
                // ViewGroup, otherwise its parent. If it has no parent, both the container and the
                // anchor stay null.
                if (finalGroup == null) {

                    View targetView = psClickableViews.get(0);
                    if (targetView instanceof ViewGroup) {
                        finalGroup = (ViewGroup) targetView;
                        anchor = (ViewGroup) targetView;

                    } else if (targetView.getParent() != null) {
                        finalGroup = (ViewGroup) targetView.getParent();
                        anchor = (ViewGroup) targetView.getParent();

                    } else {

                        anchor = null;
                        finalGroup = null;
                    }
                } else {
                    // The anchor is final so the anonymous listener can pass it to
                    // recordImpression.
                    anchor = finalGroup;
                }

                // The same list is passed as both the clickable and the creative view list.
                model.registerViewForInteraction(finalGroup, psClickableViews, psClickableViews, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        long eventStart = System.currentTimeMillis();
                        LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The impression is recorded against the anchor before dispatchShown tells
                        // the presenter's listener.
                        model.recordImpression(anchor);
                        dispatchShown();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1715239180239L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADExposureFailed(int i) {
                        long eventStart = System.currentTimeMillis();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1715239180239L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long eventStart = System.currentTimeMillis();
                        LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Each SDK click becomes one dispatchClick; a union click below does not.
                        dispatchClick();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1715239180239L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Status changes, failed exposures and union clicks only run the timing check.
                    @Override
                    public void onADStatusChanged() {
                        long eventStart = System.currentTimeMillis();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1715239180239L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long eventStart = System.currentTimeMillis();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1715239180239L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Holds no resources to free; the cached view and response are left as they are.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the bundled Baidu logo drawable as a resource id.
     */
    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

}
