/*
 * Wraps one native ad record from the ad SDK so the shared presenter base can show it. Text and
 * image getters read straight from the model, and createAdView makes a media view only for ads
 * whose pattern type is 2. prepareViews binds the ad to a container, sends clicks and exposures to
 * the base dispatch methods, and reports errors together with the placement, request and ad code.
 * createAdView must run before prepareViews for the video to be bound, and release destroys the
 * model.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AdLoadResult extends NativeAdPresenter<NativeUnifiedADData> {
    private final String placementId;
    private final String requestId;
    private final String adCode;
    /**
     * Worked out once, when the class loads, as 15 dp in pixels; it is the size of the hidden
     * click target.
     */
    private static final int clickViewSize = DisplayUtils.dpToPx(15.0F);
    /**
     * Set by createAdView and bound in prepareViews only if it already exists by then.
     */
    private MediaView mediaView;
    /**
     * Null from the shorter constructor; prepareViews then builds default options on the first
     * media bind.
     */
    private VideoOption videoOption;

    public AdLoadResult(NativeUnifiedADData nativeUnifiedADData, String placementId, String requestId, String adCode, AdListener2 adListener) {
        this(nativeUnifiedADData, null, placementId, requestId, adCode, adListener);
    }

    public AdLoadResult(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String placementId, String requestId, String adCode, AdListener2 adListener) {
        super(nativeUnifiedADData, adListener);
        this.placementId = placementId;
        this.requestId = requestId;
        this.adCode = adCode;
        this.videoOption = videoOption;
    }

    /**
     * These static accessors let the anonymous event listener read the identifiers for error
     * reports.
     */
    public static String getRequestId(AdLoadResult result) {
        return result.requestId;
    }

    // Looks up to six levels up the view hierarchy for an existing ad container.
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        ViewParent parent = viewGroup.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            }
            if (parent == null) {
                return null;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public static String getPlacementId(AdLoadResult result) {
        return result.placementId;
    }

    public static String getAdCode(AdLoadResult result) {
        return result.adCode;
    }

    @Override
    public String getHeadline() {
        return this.model.getDesc();
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void release() {
        // Any exception from destroy is swallowed, so release never throws out of the SDK.
        if (this.model != null) {
            try {
                this.model.destroy();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        if (viewGroup == null && list != null && list.size() > 0) {
            return;
        }
        Context context = viewGroup.getContext();
        NativeAdContainer findAdContainer = findAdContainer(viewGroup);
        List<View> list2 = list;
        // With no container among the ancestors, a new one filling viewGroup (-1 means
        // MATCH_PARENT) is added. The SDK then gets only the hidden view, not the caller's list,
        // and list must not be empty because list.get(0) is read. For example, a list of 3 views
        // gives the SDK 1 hidden view, and only the first caller view forwards clicks.
        if (findAdContainer == null) {
            findAdContainer = new NativeAdContainer(context);
            viewGroup.addView(findAdContainer, -1, -1);
            // Hidden view registered as the clickable view; the first given view forwards clicks to it.
            final View view = new View(context);
            list2 = new ArrayList<>();
            list2.add(view);
            findAdContainer.addView(view, clickViewSize, clickViewSize);
            // The click is performed first and then recorded by the analytics helper.
            list.get(0).setOnClickListener(view2 -> {
                view.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view2);
            });
        }
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
        // When an existing container was found, list2 is still the caller's list and is passed on
        // unchanged.
        this.model.bindAdToView(context, findAdContainer, null, list2);
        this.model.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADError(AdError adError) {
                String message = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Reported as event type 1 with the three identifiers and a message built from the
                // error code and error message.
                EventReporter5.getInstance(SdkEntry.getApplication()).trackEvent(1, AdLoadResult.getPlacementId(AdLoadResult.this), AdLoadResult.getRequestId(AdLoadResult.this), AdLoadResult.getAdCode(AdLoadResult.this), message);
            }

            @Override
            public void onADClicked() {
                dispatchClick();
            }

            @Override
            public void onADExposed() {
                dispatchShown();
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Runs only if createAdView built a media view earlier; every media callback below does
        // nothing.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }
            this.model.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError adError) {
                }

                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoaded(int i) {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoStop() {
                }
            });
        }
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call and cached, so later calls return the same list. A null or empty
        // image list falls back to adding whatever getImgUrl returns, even if that is null.
        if (this.labels == null) {
            this.labels = new ArrayList<>();
            List<String> imgList = ((NativeUnifiedADData) this.model).getImgList();
            if (imgList == null || imgList.isEmpty()) {
                this.labels.add(this.model.getImgUrl());
            } else {
                this.labels.addAll(imgList);
            }
        }
        return this.labels;
    }

    @Override
    public String getCallToAction() {
        // Returns the model's icon URL.
        return this.model.getIconUrl();
    }

    @Override
    public String getAdvertiserName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStoreName() {
        return this.model.getTitle();
    }

    @Override
    public View createAdView() {
        // Ads with any other pattern type get no media view. The same instance is reused across
        // calls and is built on the application context.
        if (this.model.getAdPatternType() != 2) {
            return null;
        }
        if (this.mediaView == null) {
            this.mediaView = new MediaView(SdkEntry.getApplication());
        }
        return this.mediaView;
    }

    @Override
    public void bindViews(@NonNull final ViewGroup viewGroup, @NonNull final View view) {
        // Only falls back to list-based binding when the base class lacks the looked-up method.
        boolean hasMethod = true;
        // When the looked-up method exists, this method binds nothing at all.
        try {
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasMethod = false;
        }
        if (!hasMethod) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> arrayList = new ArrayList<>();
            // Wraps the single view in a list, so in prepareViews it becomes the view that
            // forwards clicks.
            arrayList.add(view);
            prepareViews(viewGroup, arrayList);
        }
    }

    @Override
    public String getBodyText() {
        // Uses the app name from getAppMiitInfo() only when that info is non-null and the name is
        // non-empty; otherwise it falls back to the title.
        if (this.model.getAppMiitInfo() == null || TextUtils.isEmpty(this.model.getAppMiitInfo().getAppName())) {
            return this.model.getTitle();
        }
        return this.model.getAppMiitInfo().getAppName();
    }

    @Override
    public boolean isVideoAd() {
        // Returns the model's isAppAd flag.
        return this.model.isAppAd();
    }
}
