/*
 * Loads and shows one KsAdSDK interstitial ad for a placement, on top of the bidding behaviour of
 * its superclass. finishReport hands requestAd to runWhenSdkReady. The load callback then does one
 * of two things: it records a failure through markLoadFailed and onLoadFailed, or it keeps the
 * first returned ad, stores its media extra info, attaches an interaction listener and tells the
 * adapter's adListener that the ad has loaded. showAd later displays that stored ad in a given
 * Activity with an optional sound setting, and getAdData reads the first AdInfo out of the ad by
 * reflection. The static helpers only read or write fields of the adapter passed to them, and the
 * load callbacks reach all state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reports INTERACTION as its source type and returns true for bidding. The ad and listener fields
 * stay null until a load succeeds, so showing the ad and calling getAdData both depend on a
 * completed load.
 */
public class KsInterstitialAdapter extends KsBiddingAd {

    /**
     * Holds the first ad from the latest successful load. It is null before any load, and failed
     * or empty loads never touch it, which is what the null check in showAd relies on.
     */
    private KsInterstitialAd ksInterstitialAd;

    /**
     * A new listener is built on each successful load. It is attached to the ad right away and
     * attached again in showAd before every display.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the superclass. No loading starts here; a load starts
     * only once finishReport has run.
     */
    public KsInterstitialAdapter(
            Context context,
            AdLifecycle adOwner,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 resultListener,
            ViewStateHolder adContainer,
            String requestKey
    ) {
        super(context, adOwner, positionConfigItem, resultListener, adContainer, requestKey);
    }

    /**
     * Starts one interstitial load with the scene built by createSceneBuilder. Results arrive only
     * through the anonymous listener below, which passes KsInterstitialAdapter.this to the static
     * helpers to read and write the adapter's state.
     */
    private void requestAd() {
        // Timer for this method, checked once after loadInterstitialAd returns.
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(
                createSceneBuilder().build(),
                new KsLoadManager.InterstitialAdListener() {
                    // Load failure path: the adapter is marked failed first, then the SDK's code
                    // and message are reported joined by a decoded separator, e.g. code 5 and
                    // message "x" give "5" + separator + "x". An ad kept from an earlier
                    // successful load stays in ksInterstitialAd.
                    @Override
                    public void onError(int code, String message) {
                        // This local shadows requestAd's startTime inside the anonymous class, so
                        // the check at the end of the callback measures only this callback's own
                        // body.
                        long startTime = System.currentTimeMillis();
                        LogHelper.error(
                                getCodeName(KsInterstitialAdapter.this),
                                StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }) + code + StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }) + message
                        );
                        // Same two steps as the empty-list path, in the same order: markLoadFailed
                        // first, then onLoadFailed with a text describing the cause.
                        handleLoadFailure(KsInterstitialAdapter.this);
                        reportLoadFailure(KsInterstitialAdapter.this, code + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + message);
                        //CPU耗时检测代码
                        long l2 = System.currentTimeMillis();
                        // The print fires only when the elapsed milliseconds exceed this fixed
                        // threshold. Every method in the class ends with the same test, using this
                        // constant or one that is one lower.
                        if (l2-startTime>1715239179728L) {
                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                    }

                    // Success path. A null or empty list counts as a failure; otherwise only the
                    // first ad is kept and any further ads in the list are ignored.
                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(
                                getRequestKey(KsInterstitialAdapter.this),
                                StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }) + adList
                        );
                        // Null and size zero are handled alike. An empty list goes to
                        // markLoadFailed and then to onLoadFailed with a fixed decoded message,
                        // and ksInterstitialAd keeps whatever it held before.
                        if (adList == null || adList.size() == 0) {
                            handleEmptyResult(KsInterstitialAdapter.this);
                            reportEmptyResult(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                            //CPU耗时检测代码
                            long l2 = System.currentTimeMillis();
                            if (l2-startTime>1715239179728L) {
                                System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }));
                            }
                            // Returning here stops the code below from calling get(0) on an empty
                            // or null list.
                            return;
                        }
                        // This must run before the next statement, which reads the ad back through
                        // getKsInterstitialAd to fetch its media extra info.
                        setKsInterstitialAd(KsInterstitialAdapter.this, adList.get(0));
                        // Passes the SDK's media extra info for the newly kept ad to setExtraData.
                        setExtraData(KsInterstitialAdapter.this
                                .getKsInterstitialAd(KsInterstitialAdapter.this)
                                .getMediaExtraInfo());
                        // The listener is stored in the field before it is attached, because the
                        // attach step below reads it back from that field. Swapping the two steps
                        // would attach null, or the listener from the previous load.
                        setInteractionListener(KsInterstitialAdapter.this,
                                new KsInterstitialAd.AdInteractionListener() {
                                    // Forwards the click to adListener.onAdClicked when a listener
                                    // is set; with a null adListener it only logs.
                                    @Override
                                    public void onAdClicked() {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.info(
                                                getSourceKey(KsInterstitialAdapter.this),
                                                StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                })
                                        );
                                        // getAdConfig and getAdRecord both read adListener, so the
                                        // null check and the call use the same listener unless the
                                        // field changes between the two reads.
                                        if (getAdConfig(KsInterstitialAdapter.this) != null) {
                                            getAdRecord(KsInterstitialAdapter.this).onAdClicked();
                                        }
                                        //CPU耗时检测代码
                                        long l2 = System.currentTimeMillis();
                                        if (l2-startTime>1715239179727L) {
                                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }));
                                        }
                                    }

                                    // Only logs. The close notification to adListener comes from
                                    // onPageDismiss instead.
                                    @Override
                                    public void onAdClosed() {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.info(
                                                getAdTag(KsInterstitialAdapter.this),
                                                StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                })
                                        );
                                        //CPU耗时检测代码
                                        long l2 = System.currentTimeMillis();
                                        if (l2-startTime>1715239179727L) {
                                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }));
                                        }
                                    }

                                    // Exposure callback: forwards to adListener.onAdShowed when
                                    // adListener is set.
                                    @Override
                                    public void onAdShow() {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.info(
                                                getSlotName(KsInterstitialAdapter.this),
                                                StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                })
                                        );
                                        // Calls the static getAdData(adapter), which returns
                                        // adListener, not the instance getAdData() that returns ad
                                        // info.
                                        if (getAdData(KsInterstitialAdapter.this) != null) {
                                            getAdBean(KsInterstitialAdapter.this).onAdShowed();
                                        }
                                        //CPU耗时检测代码
                                        long l2 = System.currentTimeMillis();
                                        if (l2-startTime>1715239179727L) {
                                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }));
                                        }
                                    }

                                    // Page dismissal is what maps to adListener.onAdClosed, using
                                    // the same read, check, then read again pattern on adListener.
                                    @Override
                                    public void onPageDismiss() {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.info(
                                                getPageTag(KsInterstitialAdapter.this),
                                                StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                })
                                        );
                                        // getAdModel supplies the null check and getAdInfoHolder
                                        // the receiver; both return the same adListener field.
                                        if (getAdModel(KsInterstitialAdapter.this) != null) {
                                            getAdInfoHolder(KsInterstitialAdapter.this).onAdClosed();
                                        }
                                        //CPU耗时检测代码
                                        long l2 = System.currentTimeMillis();
                                        if (l2-startTime>1715239179727L) {
                                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }));
                                        }
                                    }

                                    // A skip becomes adListener.onSkippedVideo; getAdPayload and
                                    // getAdResult both return adListener.
                                    @Override
                                    public void onSkippedAd() {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.info(
                                                getSceneTag(KsInterstitialAdapter.this),
                                                StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                })
                                        );
                                        if (getAdPayload(KsInterstitialAdapter.this) != null) {
                                            getAdResult(KsInterstitialAdapter.this).onSkippedVideo();
                                        }
                                        //CPU耗时检测代码
                                        long l2 = System.currentTimeMillis();
                                        if (l2-startTime>1715239179727L) {
                                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }));
                                        }
                                    }

                                    // Video end, video error and video start are only logged; none
                                    // of them reaches adListener.
                                    @Override
                                    public void onVideoPlayEnd() {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.info(
                                                getUnitId(KsInterstitialAdapter.this),
                                                StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                })
                                        );
                                        //CPU耗时检测代码
                                        long l2 = System.currentTimeMillis();
                                        if (l2-startTime>1715239179727L) {
                                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }));
                                        }
                                    }

                                    // Logs both SDK error integers joined by a decoded separator.
                                    // ksInterstitialAd is not cleared here, so showAd still finds
                                    // the ad.
                                    @Override
                                    public void onVideoPlayError(int i, int i1) {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.info(
                                                getPositionId(KsInterstitialAdapter.this),
                                                StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                }) + i + StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                }) + i1
                                        );
                                        //CPU耗时检测代码
                                        long l2 = System.currentTimeMillis();
                                        if (l2-startTime>1715239179727L) {
                                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }));
                                        }
                                    }

                                    @Override
                                    public void onVideoPlayStart() {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.info(
                                                getLabel(KsInterstitialAdapter.this),
                                                StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                })
                                        );
                                        //CPU耗时检测代码
                                        long l2 = System.currentTimeMillis();
                                        if (l2-startTime>1715239179727L) {
                                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }));
                                        }
                                    }
                                });
                        // Attaches the listener right after the load, so the callbacks are wired
                        // before showAd attaches it again.
                        getKsInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(
                                getInteractionListener(KsInterstitialAdapter.this)
                        );
                        // onAdLoaded runs last, after the ad and its listener are stored and
                        // attached. A caller that reacts by calling showAd therefore finds a
                        // non-null ad.
                        if (getAdSnapshot(KsInterstitialAdapter.this) != null) {
                            getAdMeta(KsInterstitialAdapter.this).onAdLoaded();
                        }
                        //CPU耗时检测代码
                        long l2 = System.currentTimeMillis();
                        if (l2-startTime>1715239179728L) {
                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                    }

                    // Receives an integer request result from the SDK and only logs it under
                    // logTag; no state changes.
                    @Override
                    public void onRequestResult(int i) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(
                                getChannelKey(KsInterstitialAdapter.this),
                                StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }) + i
                        );
                        //CPU耗时检测代码
                        long l2 = System.currentTimeMillis();
                        if (l2-startTime>1715239179728L) {
                            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                    }
                }
        );
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Log tag for onVideoPlayError. Like every String getter here, it returns the inherited logTag
     * field unchanged.
     */
    public static String getPositionId(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Static overload next to the instance method getAdData(). It returns the inherited adListener
     * and is used only as the null check in onAdShow.
     */
    public static AdListener2 getAdData(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Null check for onAdClicked; returns adListener.
     */
    public static AdListener2 getAdConfig(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Null check for onPageDismiss; returns adListener.
     */
    public static AdListener2 getAdModel(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Failure step for an empty result: calls markLoadFailed, exactly as handleLoadFailure does
     * for SDK errors.
     */
    public static void handleEmptyResult(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.markLoadFailed();
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Log tag for onSkippedAd.
     */
    public static String getSceneTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Stores the listener and returns the value assigned; requestAd ignores the returned value.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(
            KsInterstitialAdapter ksInterstitialAdapter,
            KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener interactionListener;
        // Chained assignment: the field and the local get the same reference.
        interactionListener = ksInterstitialAdapter.interactionListener = adInteractionListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return interactionListener;
    }

    /**
     * Receiver of onAdShowed in onAdShow; returns adListener.
     */
    public static AdListener2 getAdBean(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Log tag for onAdClosed.
     */
    public static String getAdTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Log tag for onAdShow.
     */
    public static String getSlotName(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Receiver of onAdClosed in onPageDismiss; returns adListener.
     */
    public static AdListener2 getAdInfoHolder(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Log tag for the load-success message. That message appends the whole adList, which prints as
     * "null" when the SDK passes none.
     */
    public static String getRequestKey(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Log tag for onPageDismiss.
     */
    public static String getPageTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Log tag for onAdClicked.
     */
    public static String getSourceKey(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Report step for an empty result: passes the given text to onLoadFailed unchanged.
     */
    public static void reportEmptyResult(KsInterstitialAdapter ksInterstitialAdapter,
                                         String string) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.onLoadFailed(string);
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Failure step for SDK errors; its body is the same as handleEmptyResult.
     */
    public static void handleLoadFailure(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.markLoadFailed();
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Report step for SDK errors: passes the text built from the code and message to onLoadFailed.
     */
    public static void reportLoadFailure(KsInterstitialAdapter ksInterstitialAdapter,
                                         String string) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.onLoadFailed(string);
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Returns the stored ad, or null if no load has succeeded yet.
     */
    public static KsInterstitialAd getKsInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd;
        ksInterstitialAd = ksInterstitialAdapter.ksInterstitialAd;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return ksInterstitialAd;
    }

    /**
     * Receiver of onSkippedVideo in onSkippedAd; returns adListener.
     */
    public static AdListener2 getAdResult(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Receiver of onAdClicked in the click callback; returns adListener.
     */
    public static AdListener2 getAdRecord(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Null check for onSkippedAd; returns adListener.
     */
    public static AdListener2 getAdPayload(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Log tag for onVideoPlayStart.
     */
    public static String getLabel(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Null check before onAdLoaded in the load-success path.
     */
    public static AdListener2 getAdSnapshot(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Log tag for the load-error message.
     */
    public static String getCodeName(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Receiver of onAdLoaded once the ad and its listener are in place.
     */
    public static AdListener2 getAdMeta(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener;
        adListener = ksInterstitialAdapter.adListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Stores the newly loaded ad, replacing any ad from an earlier load, and returns the same
     * reference.
     */
    public static KsInterstitialAd setKsInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter,
                                                       KsInterstitialAd ksInterstitialAd) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd1;
        ksInterstitialAd1 = ksInterstitialAdapter.ksInterstitialAd = ksInterstitialAd;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return ksInterstitialAd1;
    }

    /**
     * Log tag for onVideoPlayEnd.
     */
    public static String getUnitId(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Log tag for onRequestResult.
     */
    public static String getChannelKey(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag;
        logTag = ksInterstitialAdapter.logTag;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return logTag;
    }

    /**
     * Reads back the listener stored by setInteractionListener; it is null until the first
     * successful load.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(
            KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener interactionListener;
        interactionListener = ksInterstitialAdapter.interactionListener;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return interactionListener;
    }

    /**
     * Reads a declared field of the ad's runtime class, found by a decoded name, and returns the
     * first AdInfo of the AdTemplate it holds. It returns null when the template is null or its
     * list is empty. Call this only after a successful load: ksInterstitialAd is dereferenced
     * without a null check, and reflection errors propagate through the declared Throwable.
     */
    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the exact runtime class, not its superclasses; a missing
        // name throws NoSuchFieldException.
        Field field = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        // Lets field.get read the field even when its access modifiers would otherwise block
        // reflective access from here.
        field.setAccessible(true);
        // The value is cast to AdTemplate, so a field holding any other type throws
        // ClassCastException here.
        AdTemplate adtemplate = (AdTemplate) field.get(ksInterstitialAd);
        // Only entry 0 is returned: a template with three AdInfo entries yields the first one, and
        // a template with none yields null.
        AdInfo adInfo = adtemplate != null && adtemplate.adInfoList.size() > 0 ?
                adtemplate.adInfoList.get(0) : null;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adInfo;
    }

    /**
     * This override does no reporting of its own. It passes requestAd to runWhenSdkReady, so each
     * call can start one more load.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        // Loading is deferred to runWhenSdkReady; a load starts only when that helper runs the
        // lambda.
        runWhenSdkReady(() -> requestAd());
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Returns true unconditionally; no check in this class depends on the placement.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return true;
    }

    /**
     * Returns INTERACTION unconditionally.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType interaction = AdSourceType.INTERACTION;
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return interaction;
    }

    /**
     * Displays the stored ad in the given activity with a freshly built play config and the stored
     * listener.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If either is null, the method returns without showing the ad and without any failure
        // callback.
        if (ksInterstitialAd == null || activity == null) {
            //CPU耗时检测代码
            long l2 = System.currentTimeMillis();
            if (l2-startTime>1715239179728L) {
                System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return;
        }
        // Each call starts from the SDK's default config; only the sound flag may change below.
        KsVideoPlayConfig Builid = new KsVideoPlayConfig.Builder().build();
        // Attaches the stored listener again before showing, so the callbacks above fire for this
        // display.
        ksInterstitialAd.setAdInteractionListener(interactionListener);
        // 0 leaves the SDK default, 1 mutes the video
        if (this.muteMode != 0) {
            // Any non-zero value other than 1, such as 2, explicitly turns sound on.
            Builid.setVideoSoundEnable(this.muteMode != 1);
        }
        // ksInterstitialAd is not cleared after showing, so a later showAd call passes the same ad
        // object again.
        ksInterstitialAd.showInterstitialAd(activity, Builid);
        //CPU耗时检测代码
        long l2 = System.currentTimeMillis();
        if (l2-startTime>1715239179728L) {
            System.out.println(l2-startTime+StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

}
