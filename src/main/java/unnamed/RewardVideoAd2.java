/*
 * Loads and shows a rewarded video ad through the TTAdNative SDK, and passes its lifecycle events
 * on to the AdListener2 held by the base loader. finishReport starts an asynchronous load. On
 * success the ad goes into rewardVideoAd, and an interaction listener is built, attached and kept
 * in rewardListener. doShow later attaches that listener again, registers cacheKey with tags in
 * ActivityTouchTracker and shows the ad in the given activity; onAdShow and onVideoError remove
 * that rule under the same key. The first valid reward sets rewardGiven, and later rewards skip
 * onRewardEarned while it stays true. The static helpers at the end give the inner callbacks the
 * base-class fields (adListener, logTag, sessionId, viewState, the stat record) or forward to base
 * methods.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告加载器
 */
public class RewardVideoAd2 extends BaseAdLoader {
    /**
     * Set by compareAndSet(false, true) in onRewardArrived, so only the first valid reward of
     * either branch reaches onRewardEarned. Nothing in this class resets it, so while it stays
     * true, later reward events are logged but not forwarded.
     */
    public final AtomicBoolean rewardGiven = new AtomicBoolean(false);

    /**
     * Key under which doShow registers tags with ActivityTouchTracker and under which onAdShow and
     * onVideoError remove them again. Including hashCode keeps the keys of two loaders for the
     * same position type apart, unless their hash codes collide.
     */
    public String cacheKey;
    /**
     * Passed with cacheKey to putActivityRule in doShow; the constructor puts exactly one decoded
     * entry into it.
     */
    public ArrayList<String> tags;

    /**
     * Stays null until onRewardVideoAdLoad stores the loaded ad. While it is null, doShow does
     * nothing and onVideoError treats the ad as not expired.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built in onRewardVideoAdLoad and set on the ad right away; doShow sets it again before
     * showing, so the ad shown carries these callbacks.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /**
     * Passes every argument unchanged to BaseAdLoader, then derives cacheKey and the single-entry
     * tags list for this instance.
     */
    public RewardVideoAd2(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 callback, ViewStateHolder reportInfo, String sceneId) {
        super(context, adLifecycle, positionConfigItem, callback, reportInfo, sceneId);
        // String concatenation writes the int position type and hashCode as decimal digits. For
        // example, position type 3 and hash code 12345 give the decoded prefix followed by
        // "312345".
        cacheKey = StringDecoder.decode(new byte[0], new byte[0]) + positionConfigItem.getAdPositionType() + hashCode();
        tags = new ArrayList<>();
        // One decoded entry; doShow registers this list, not a copy, under cacheKey.
        tags.add(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Returns as soon as the request is handed to the SDK. The outcome arrives later in onError or
     * onRewardVideoAdLoad, so callers must not expect rewardVideoAd to be set when this method
     * returns.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        // Each load uses a fresh slot from buildAdSlot and a new anonymous listener. Both
        // onRewardVideoCached overloads below do no work beyond their own timing lines.
        createAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            // Load failure: logs the failure, then calls markLoadFailed through callResetState,
            // then onLoadFailed through callSetSessionTag. rewardVideoAd is left as it was, so an
            // ad stored by an earlier successful load stays in place.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // requestIdForLoadError and sessionIdForLoadError both read the sessionId field,
                // so the same value appears twice in this line, between decoded separators.
                LogHelper.error(RewardVideoAd2.logTagForLoadError(RewardVideoAd2.this), RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoAd2.requestIdForLoadError(RewardVideoAd2.this) + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoAd2.sessionIdForLoadError(RewardVideoAd2.this) + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                RewardVideoAd2.callResetState(RewardVideoAd2.this);
                // The text passed to onLoadFailed is the code's decimal digits, a decoded
                // separator, then the SDK message. For example, code 20001 yields "20001", then
                // the separator, then the message.
                RewardVideoAd2.callSetSessionTag(RewardVideoAd2.this, code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180328L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Success path. The order matters: the ad is stored and its listener is built and
            // attached before onAdLoaded. A doShow called from inside onAdLoaded therefore finds
            // both rewardVideoAd and rewardListener set.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(RewardVideoAd2.logTagForLoaded(RewardVideoAd2.this), RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoAd2.requestIdForLoaded(RewardVideoAd2.this) + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoAd2.sessionIdForLoaded(RewardVideoAd2.this));
                // Stored first, because getExtraData, doShow, onVideoError's expiry check and the
                // next lines all read the field rather than the parameter.
                RewardVideoAd2.this.rewardVideoAd = ad;
                // Hands the ad's media extra info map to the base reportExtras as soon as the ad
                // arrives.
                RewardVideoAd2.this.reportExtras(ad.getMediaExtraInfo());
                // Download events of the ad go to a new AppDownloadLogger for each loaded ad.
                RewardVideoAd2.this.rewardVideoAd.setDownloadListener(new AppDownloadLogger());
                // Local alias of the outer instance, used below to store and attach the listener.
                RewardVideoAd2 rewardVideoAd2 = RewardVideoAd2.this;
                rewardVideoAd2.rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Close: logs the class name. Only when adListener is non-null does it call
                    // onCloseReport, record the tracker's isTouchRepeated as visible on the stat
                    // record, and then call onAdClosed. The stat update sits inside the null
                    // check, so with no listener nothing is recorded.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(RewardVideoAd2.logTagForClose(RewardVideoAd2.this), RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[0], new byte[0]));
                        if (RewardVideoAd2.callbackCheckForClose(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.callbackForCloseReport(RewardVideoAd2.this).onCloseReport();
                            // The stat record is fetched again through a helper, and the tracker
                            // is asked at close time, so the value reflects touches up to the
                            // moment of closing.
                            RewardVideoAd2.statsReporterForClose(RewardVideoAd2.this).setVisible(ActivityTouchTracker.getInstance().isTouchRepeated());
                            RewardVideoAd2.callbackForClose(RewardVideoAd2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180344L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    // Show: first removes the rule that doShow put under cacheKey, then updates
                    // the stat record twice, notifies the listener, and finally tracks the event
                    // URL. The tracker and stat steps run even when adListener is null.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(RewardVideoAd2.logTagForShow(RewardVideoAd2.this), StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoAd2.requestIdForShow(RewardVideoAd2.this) + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoAd2.sessionIdForShow(RewardVideoAd2.this));
                        // The boolean returned by removeActivityRule is not interpreted here; it
                        // is only copied into setApproved on the next line.
                        boolean removed = ActivityTouchTracker.getInstance().removeActivityRule(RewardVideoAd2.this.cacheKey);
                        RewardVideoAd2.statsReporterForShown(RewardVideoAd2.this).setApproved(removed);
                        ActivityTouchTracker instance = ActivityTouchTracker.getInstance();
                        // Reads the stat record's legacy key, which the next line stores in the
                        // tracker under a decoded name.
                        String legacyKey = RewardVideoAd2.statsReporterForLegacyKey(RewardVideoAd2.this).getLegacyKey();
                        // The result of addUniqueValue goes unchanged into setPinned.
                        boolean addUniqueValue = instance.addUniqueValue(StringDecoder.decode(new byte[0], new byte[0]), legacyKey);
                        RewardVideoAd2.statsReporterForPinned(RewardVideoAd2.this).setPinned(addUniqueValue);
                        // onAdShown fires only when a listener exists; the steps before it do not
                        // depend on the listener.
                        if (RewardVideoAd2.callbackCheckForShow(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.callbackForShow(RewardVideoAd2.this).onAdShown();
                        }
                        // When viewState is null, trackEvent receives the empty string instead of
                        // a URL. The Application comes from AppContext, not from the context given
                        // to the constructor.
                        AppSingleton.getInstance(RewardVideoAd2.applicationForShow(RewardVideoAd2.this)).trackEvent(RewardVideoAd2.reportInfoCheckForShow(RewardVideoAd2.this) != null ? RewardVideoAd2.reportInfoForShow(RewardVideoAd2.this).getUrl() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180343L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    // Bar click: logs a decoded text without ids. With a non-null listener, it
                    // records isTouchRepeated as visible, then calls onAdClicked, the same order
                    // that onAdClose uses.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(RewardVideoAd2.logTagForBarClick(RewardVideoAd2.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (RewardVideoAd2.callbackCheckForBarClick(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.statsReporterForBarClick(RewardVideoAd2.this).setVisible(ActivityTouchTracker.getInstance().isTouchRepeated());
                            RewardVideoAd2.callbackForBarClick(RewardVideoAd2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180344L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    // Reward callback from the SDK. Five values are read from extraInfo under
                    // decoded keys. Bundle returns 0 for missing int keys, null for missing
                    // strings and 0.0f for missing floats, so the log line can show those
                    // defaults.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long startTime = System.currentTimeMillis();
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[0], new byte[0]));
                        String errorMessage = extraInfo.getString(StringDecoder.decode(new byte[0], new byte[0]));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[0], new byte[0]));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[0], new byte[0]));
                        float rewardPropose = extraInfo.getFloat(StringDecoder.decode(new byte[0], new byte[0]));
                        // Logs every value read except the error code and message, which are
                        // logged only in the invalid branch below.
                        LogHelper.info(RewardVideoAd2.logTagForRewardArrived(RewardVideoAd2.this), StringDecoder.decode(new byte[0], new byte[0]) + isRewardValid + StringDecoder.decode(new byte[0], new byte[0]) + rewardType + StringDecoder.decode(new byte[0], new byte[0]) + rewardName + StringDecoder.decode(new byte[0], new byte[0]) + rewardAmount + StringDecoder.decode(new byte[0], new byte[0]) + rewardPropose);
                        // Three cases. An invalid reward warns and reports onAdFailed. A valid
                        // reward of type 0 logs at debug level and pays out. A valid reward of any
                        // other type pays out without that log. The payout goes through the
                        // rewardGiven guard in both valid cases.
                        if (!isRewardValid) {
                            // Logs the error code and message read from the bundle; these are the
                            // values passed to the listener below.
                            LogHelper.warn(RewardVideoAd2.logTagForRewardRejected(RewardVideoAd2.this), StringDecoder.decode(new byte[0], new byte[0]) + errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMessage);
                            // This branch casts adListener to AdEventListener, so the failure
                            // arrives as a Tag built from the bundle's error code and message.
                            if (RewardVideoAd2.callbackCheckForRewardRejected(RewardVideoAd2.this) != null) {
                                ((AdEventListener) RewardVideoAd2.callbackForRewardRejected(RewardVideoAd2.this)).onAdFailed(new Tag(errorCode, errorMessage));
                            }
                        } else if (rewardType == 0) {
                            // Only this branch logs the reward name and amount at debug level.
                            LogHelper.debug(RewardVideoAd2.logTagForRewardGranted(RewardVideoAd2.this), StringDecoder.decode(new byte[0], new byte[0]) + rewardName + StringDecoder.decode(new byte[0], new byte[0]) + rewardAmount);
                            // The null check comes before compareAndSet, so with no listener the
                            // flag stays false and a later reward can still pay out. For example,
                            // type 0 followed by type 1 with a listener present gives one
                            // onRewardEarned, and the second event finds the flag already true.
                            if (RewardVideoAd2.callbackCheckForRewardGranted(RewardVideoAd2.this) != null && RewardVideoAd2.this.rewardGiven.compareAndSet(false, true)) {
                                RewardVideoAd2.callbackForRewardGranted(RewardVideoAd2.this).onRewardEarned();
                            }
                        } else if (RewardVideoAd2.callbackCheckForRewardArrived(RewardVideoAd2.this) != null && RewardVideoAd2.this.rewardGiven.compareAndSet(false, true)) {
                            RewardVideoAd2.callbackForRewardArrived(RewardVideoAd2.this).onRewardEarned();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180343L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    // Older reward callback of the SDK; here it only logs rewardVerify. It never
                    // touches rewardGiven or the listener, so payout depends on onRewardArrived
                    // alone.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.debug(RewardVideoAd2.logTagForRewardVerify(RewardVideoAd2.this), StringDecoder.decode(new byte[0], new byte[0]) + rewardVerify);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180344L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    // Skip: forwards to onSkippedVideo when a listener exists and logs nothing.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        if (RewardVideoAd2.callbackCheckForSkip(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.callbackForSkip(RewardVideoAd2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180344L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    // Completion: logs, notifies onVideoComplete when a listener exists, then
                    // calls release on the AppSingleton. The release runs even when adListener is
                    // null.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(RewardVideoAd2.logTagForVideoComplete(RewardVideoAd2.this), RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[0], new byte[0]));
                        if (RewardVideoAd2.callbackCheckForVideoComplete(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.callbackForVideoComplete(RewardVideoAd2.this).onVideoComplete();
                        }
                        AppSingleton.getInstance(RewardVideoAd2.applicationForVideoComplete(RewardVideoAd2.this)).release();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180344L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    // Playback error: removes the cacheKey rule, ignoring the result unlike
                    // onAdShow, logs, and releases the AppSingleton. It then records a show
                    // failure whose text marks an expired ad, and reports it to the listener with
                    // code -500.
                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        ActivityTouchTracker.getInstance().removeActivityRule(RewardVideoAd2.this.cacheKey);
                        LogHelper.info(RewardVideoAd2.logTagForVideoError(RewardVideoAd2.this), RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoAd2.requestIdForVideoError(RewardVideoAd2.this) + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoAd2.sessionIdForVideoError(RewardVideoAd2.this));
                        AppSingleton.getInstance(RewardVideoAd2.applicationForVideoError(RewardVideoAd2.this)).release();
                        // The ad counts as expired only if it is non-null and currentTimeMillis is
                        // past getExpirationTimestamp. For example, an expiration of 1000 and a
                        // current time of 1500 give true; an equal time gives false.
                        boolean expired = RewardVideoAd2.this.rewardVideoAd != null && System.currentTimeMillis() > RewardVideoAd2.this.rewardVideoAd.getExpirationTimestamp();
                        // markShowFailed receives a decoded text, with a second decoded suffix
                        // appended only when expired is true, and the empty string appended
                        // otherwise.
                        RewardVideoAd2.callSetPayload(RewardVideoAd2.this, new StringBuilder().append(StringDecoder.decode(new byte[0], new byte[0])).append(expired ? StringDecoder.decode(new byte[0], new byte[0]) : "").toString());
                        // With an AdEventListener this becomes onAdShowFailed(Tag(-500, message));
                        // a plain AdListener2 gets the no-argument form.
                        RewardVideoAd2.notifyShowError(RewardVideoAd2.this, -500, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180344L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                };
                // Attached right away, so callbacks arriving before doShow already reach this
                // listener.
                rewardVideoAd2.rewardVideoAd.setRewardAdInteractionListener(rewardVideoAd2.rewardListener);
                // Load success reaches the listener only after the listener field is set and
                // attached.
                if (RewardVideoAd2.callbackCheckForLoaded(RewardVideoAd2.this) != null) {
                    RewardVideoAd2.callbackForLoaded(RewardVideoAd2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180328L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Cache notice without an ad; nothing besides the timing lines runs here.
            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180328L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Cache notice with the ad; the ad argument is not used, since the ad was already
            // stored in onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180328L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Does nothing when no ad has loaded or when activity is null. Otherwise it sets
     * rewardListener again and registers tags under cacheKey before calling showRewardVideoAd. The
     * rule is therefore in place before onAdShow or onVideoError removes it.
     */
    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        TTRewardVideoAd rewardVideoAd = this.rewardVideoAd;
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(this.rewardListener);
            // Registration comes before the show call so that the removal in onAdShow finds an
            // entry under this key.
            ActivityTouchTracker.getInstance().putActivityRule(this.cacheKey, this.tags);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Walks the loaded ad by reflection: it reads a decoded field of the ad, then a decoded field
     * of that value, then calls a decoded no-argument method and casts the result to JSONObject.
     * Failures along the chain, and a result that is not a JSONObject, propagate to the caller
     * through throws Throwable.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get()).method(StringDecoder.decode(new byte[0], new byte[0])).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    /**
     * Builds a new slot with buildAdSlot on each call and asks the SDK ad manager for a bidding
     * token with the arguments true and 7, returning whatever the SDK gives back.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }

    /**
     * Returns true unconditionally; no state of this loader affects it.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Returns the base logTag for the onAdShow log line.
     */
    public static String logTagForShow(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Reports a show failure with code and message. An AdEventListener receives them wrapped in a
     * Tag, a plain AdListener2 gets onAdShowFailed without arguments, and a null listener gets
     * nothing.
     */
    public static void notifyShowError(RewardVideoAd2 rewardVideoAd2, int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        if (callback != null) {
            // The instanceof test selects which overload can carry the code and message.
            if (callback instanceof AdEventListener) {
                ((AdEventListener) callback).onAdShowFailed(new Tag(code, message));
            } else {
                // The code and message are dropped on this path.
                callback.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener for the onAdClosed call; the onAdClose check reads the same field through
     * callbackCheckForClose.
     */
    public static AdListener2 callbackForClose(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the base getStatRecord result, on which onAdVideoBarClick calls setVisible.
     */
    public static AdPositionConfig statsReporterForBarClick(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statsReporter = rewardVideoAd2.getStatRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return statsReporter;
    }

    /**
     * Returns adListener for the onCloseReport call, which runs before onAdClosed.
     */
    public static AdListener2 callbackForCloseReport(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns adListener so onAdShow can test it for null before calling onAdShown.
     */
    public static AdListener2 callbackCheckForShow(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns adListener so onSkippedVideo can test it for null.
     */
    public static AdListener2 callbackCheckForSkip(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns adListener for onRewardEarned in the nonzero reward type branch.
     */
    public static AdListener2 callbackForRewardArrived(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Ignores its argument and returns AppContext.getApplication(), which onVideoComplete passes
     * to AppSingleton before release.
     */
    public static Application applicationForVideoComplete(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        Application application = AppContext.getApplication();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return application;
    }

    /**
     * Ignores its argument and returns AppContext.getApplication(), which onAdShow passes to
     * AppSingleton before trackEvent.
     */
    public static Application applicationForShow(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        Application application = AppContext.getApplication();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return application;
    }

    /**
     * Returns the base sessionId for the load success log line.
     */
    public static String sessionIdForLoaded(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String sessionId = rewardVideoAd2.sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sessionId;
    }

    /**
     * Returns adListener for the onAdClicked call.
     */
    public static AdListener2 callbackForBarClick(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the base logTag for the reward callback log line.
     */
    public static String logTagForRewardArrived(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns the base logTag for the close log line.
     */
    public static String logTagForClose(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns the stat record whose legacy key onAdShow stores in the tracker.
     */
    public static AdPositionConfig statsReporterForLegacyKey(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statsReporter = rewardVideoAd2.getStatRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return statsReporter;
    }

    /**
     * Returns the base sessionId for the show log line.
     */
    public static String sessionIdForShow(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String sessionId = rewardVideoAd2.sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sessionId;
    }

    /**
     * Returns the stat record that onAdClose marks with setVisible.
     */
    public static AdPositionConfig statsReporterForClose(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statsReporter = rewardVideoAd2.getStatRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return statsReporter;
    }

    /**
     * Returns the base viewState so onAdShow can fall back to the empty string when it is null.
     */
    public static ViewStateHolder reportInfoCheckForShow(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder reportInfo = rewardVideoAd2.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return reportInfo;
    }

    /**
     * Returns the base logTag for the onRewardVerify log line.
     */
    public static String logTagForRewardVerify(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns viewState, whose getUrl value onAdShow passes to trackEvent; it is only called after
     * the null check.
     */
    public static ViewStateHolder reportInfoForShow(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder reportInfo = rewardVideoAd2.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return reportInfo;
    }

    /**
     * Returns adListener so onAdClose can test it for null.
     */
    public static AdListener2 callbackCheckForClose(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the base sessionId for the load error log line.
     */
    public static String sessionIdForLoadError(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String sessionId = rewardVideoAd2.sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sessionId;
    }

    /**
     * Returns adListener so the invalid reward branch can test it for null.
     */
    public static AdListener2 callbackCheckForRewardRejected(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns adListener so onAdVideoBarClick can test it for null.
     */
    public static AdListener2 callbackCheckForBarClick(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the base logTag for the load error log line.
     */
    public static String logTagForLoadError(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns the base logTag for the type 0 reward debug line.
     */
    public static String logTagForRewardGranted(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns adListener for the onSkippedVideo call.
     */
    public static AdListener2 callbackForSkip(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the stat record on which onAdShow calls setApproved.
     */
    public static AdPositionConfig statsReporterForShown(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statsReporter = rewardVideoAd2.getStatRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return statsReporter;
    }

    /**
     * Returns adListener for the null check of the nonzero reward type branch.
     */
    public static AdListener2 callbackCheckForRewardArrived(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns adListener for the onAdShown call.
     */
    public static AdListener2 callbackForShow(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the base logTag for the completion log line.
     */
    public static String logTagForVideoComplete(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns the base logTag for the invalid reward warning.
     */
    public static String logTagForRewardRejected(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns adListener for the null check of the type 0 reward branch.
     */
    public static AdListener2 callbackCheckForRewardGranted(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns adListener so load success can test it for null before onAdLoaded.
     */
    public static AdListener2 callbackCheckForLoaded(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Reads the sessionId field, so the video error log prints the same value as
     * sessionIdForVideoError.
     */
    public static String requestIdForVideoError(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String requestId = rewardVideoAd2.sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return requestId;
    }

    /**
     * Returns adListener, which the invalid reward branch casts to AdEventListener.
     */
    public static AdListener2 callbackForRewardRejected(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Reads the sessionId field, so the show log prints the same value as sessionIdForShow.
     */
    public static String requestIdForShow(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String requestId = rewardVideoAd2.sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return requestId;
    }

    /**
     * Returns the base logTag for the video error log line.
     */
    public static String logTagForVideoError(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Forwards value to the base onLoadFailed; onError calls this after callResetState, passing
     * the code and message joined.
     */
    public static void callSetSessionTag(RewardVideoAd2 rewardVideoAd2, String value) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd2.onLoadFailed(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener for the onVideoComplete call.
     */
    public static AdListener2 callbackForVideoComplete(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the base sessionId for the video error log line.
     */
    public static String sessionIdForVideoError(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String sessionId = rewardVideoAd2.sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sessionId;
    }

    /**
     * Returns adListener for onRewardEarned in the type 0 branch.
     */
    public static AdListener2 callbackForRewardGranted(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Calls the base markLoadFailed; onError runs it before onLoadFailed.
     */
    public static void callResetState(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd2.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Ignores its argument and returns AppContext.getApplication(), which onVideoError passes to
     * AppSingleton before release.
     */
    public static Application applicationForVideoError(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        Application application = AppContext.getApplication();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return application;
    }

    /**
     * Reads the sessionId field, so the load error log prints the same value as
     * sessionIdForLoadError.
     */
    public static String requestIdForLoadError(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String requestId = rewardVideoAd2.sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return requestId;
    }

    /**
     * Returns the base logTag for the bar click log line.
     */
    public static String logTagForBarClick(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns adListener for the onAdLoaded call.
     */
    public static AdListener2 callbackForLoaded(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the stat record on which onAdShow calls setPinned.
     */
    public static AdPositionConfig statsReporterForPinned(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statsReporter = rewardVideoAd2.getStatRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return statsReporter;
    }

    /**
     * Returns adListener so onVideoComplete can test it for null.
     */
    public static AdListener2 callbackCheckForVideoComplete(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = rewardVideoAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return callback;
    }

    /**
     * Returns the base logTag for the load success log line.
     */
    public static String logTagForLoaded(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Forwards value to the base markShowFailed; onVideoError passes the text with or without the
     * expiry suffix.
     */
    public static void callSetPayload(RewardVideoAd2 rewardVideoAd2, String value) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd2.markShowFailed(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Reads the sessionId field, so the load success log prints the same value as
     * sessionIdForLoaded.
     */
    public static String requestIdForLoaded(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String requestId = rewardVideoAd2.sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return requestId;
    }
}
