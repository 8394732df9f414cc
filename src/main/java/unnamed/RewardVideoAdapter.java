/*
 * Adapts the com.qq.e rewarded-video SDK to the app's bidding ad framework. finishReport builds an
 * SDK listener, creates the ad object and starts loading it. The listener's callbacks log each
 * event, stamp the shared stat record and forward load, show, click, close, reward and completion
 * events to adListener. The loaded and shown flags block a second load callback and a second show.
 * showAd puts an ActivityTouchTracker rule under positionKey, and onADShow or a post-load onError
 * removes it. sendBidResult and requestLoad report bid loss and win back to the SDK, and the many
 * static accessors are how the anonymous listener reads this adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance wraps one SDK ad object. That object is created once per finishReport call, and
 * the shown flag lets the ad be displayed at most once.
 */
public class RewardVideoAdapter extends RewardVideoBiddingAd {
    /**
     * Built in the constructor and never changed afterwards. It keys the ActivityTouchTracker rule
     * that showAd puts and that onADShow or onError removes, so all three must see the same value.
     */
    private String positionKey;
    /**
     * Holds the four entries added in the constructor. They are handed with positionKey to
     * putActivityRule when the ad is shown.
     */
    private ArrayList<String> trackingTags;
    /**
     * Stays null until finishReport runs. showAd, isDisplayed, sendBidResult and requestLoad test
     * it for null first, but getReflectedJson and the load callback dereference it directly.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set to true by the first onADLoad. Any later onADLoad returns early, and onError uses this
     * flag to tell a failure after loading from a failure during loading.
     */
    private boolean loaded = false;
    /**
     * Set by showAd just before the SDK's showAD call, so a second showAd returns at once;
     * isDisplayed reads it too.
     */
    private boolean shown = false;

    /**
     * Only stores the inherited state through super and prepares the values that showAd later
     * needs; no SDK object is created here.
     */
    public RewardVideoAdapter(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewStateHolder viewStateHolder, String adSource) {
        super(context, adLifecycle, positionConfigItem, adListener, viewStateHolder, adSource);
        // Appends the position type and this instance's hashCode to a decoded prefix. Two adapters
        // for the same position type therefore normally get different keys, so their tracker rules
        // do not overwrite each other.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        // The list is created and assigned before the first add, so the field already refers to it
        // when the remaining entries are appended.
        ArrayList<String> arrayList = new ArrayList<>();
        this.trackingTags = arrayList;
        arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.trackingTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.trackingTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.trackingTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adListener as it is at call time. The listener callbacks call a Check accessor for
     * the null test and then a second accessor for the call itself; both read the same field, so
     * they agree unless the field changes in between.
     */
    public static AdListener2 listenerForLoadCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same field read as the other listener accessors; onVideoComplete uses it after
     * listenerForVideoCompleteCheck has found the listener non-null.
     */
    public static AdListener2 listenerForVideoComplete(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read by onADShow for its null test before onAdShowed is sent through listenerForShow.
     */
    public static AdListener2 listenerForShowCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, which the show callback places between decoded text and the placement id in
     * its debug line.
     */
    public static String adTagForShow(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns the object from getStatRecord. onADShow reads the account name from it and passes
     * that to addUniqueValue.
     */
    public static AdPositionConfig reportDataForAccount(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig reportData = rewardVideoAdapter.getStatRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Null test for the click path; onADClick stamps the stat record and calls onAdClicked only
     * when this returns non-null.
     */
    public static AdListener2 listenerForClickCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls markLoadFailed. onError uses it as the last step when an error arrives before any
     * successful load, after requestUrl and reportLoadError have run.
     */
    public static void dispatchFailure(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.markLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179649L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placementId, the same id finishReport passes to createRewardVideoAd, so the load log
     * names the requested placement.
     */
    public static String adIdForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = rewardVideoAdapter.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Null test for the completion path in onVideoComplete.
     */
    public static AdListener2 listenerForVideoCompleteCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId for the show log line.
     */
    public static String adIdForShow(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = rewardVideoAdapter.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns the stat record; onADClose marks its visible flag between onAdClosing and
     * onAdClosed.
     */
    public static AdPositionConfig reportDataForClose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig reportData = rewardVideoAdapter.getStatRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Gives the listener the key that showAd registered, so the rule it removes is the one that
     * was put.
     */
    public static String positionKeyOf(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionKey = rewardVideoAdapter.positionKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Returns the tag field, which all the listener callbacks use as the first argument of
     * LogHelper.debug.
     */
    public static String tagForVideoCached(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the load log line, placed between decoded text and the placement id.
     */
    public static String adTagForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns the stat record on which onADShow sets the pinned flag from the addUniqueValue
     * result.
     */
    public static AdPositionConfig reportDataForPin(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig reportData = rewardVideoAdapter.getStatRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Returns tag for the click debug line.
     */
    public static String tagForClick(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the stat record on which onADShow sets the approved flag from the removeActivityRule
     * result.
     */
    public static AdPositionConfig reportDataForRemoval(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig reportData = rewardVideoAdapter.getStatRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Writes loaded and returns the value passed in. onADLoad calls this and setLoaded, both with
     * true.
     */
    public static boolean setLoadedFlag(RewardVideoAdapter rewardVideoAdapter, boolean loadedFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.loaded = loadedFlag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedFlag;
    }

    /**
     * Returns tag for the error debug line.
     */
    public static String tagForError(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179649L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes loaded and returns the argument unchanged; onADLoad calls it before reading price and
     * extras.
     */
    public static boolean setLoaded(RewardVideoAdapter rewardVideoAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.loaded = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns placementId for the error debug line.
     */
    public static String adIdForError(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = rewardVideoAdapter.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179649L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns the stat record whose visible flag onADClick sets before the click is forwarded.
     */
    public static AdPositionConfig reportDataForClick(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig reportData = rewardVideoAdapter.getStatRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Returns tag for the show debug line.
     */
    public static String tagForShow(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls onLoadFailed with a message of the error code, decoded text and the error message;
     * used only when the ad never loaded.
     */
    public static void reportLoadError(RewardVideoAdapter rewardVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.onLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179649L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives onADShow the listener on which it calls onAdShowed.
     */
    public static AdListener2 listenerForShow(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives onADClose the listener on which it calls onAdClosed.
     */
    public static AdListener2 listenerForClose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179649L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the SDK ad object, which is null until finishReport assigns it. onADLoad reads it
     * three times for eCPM, eCPM level and extra info.
     */
    public static RewardVideoAD rewardVideoAdOf(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAD rewardVideoAd = rewardVideoAdapter.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Gives onADClick the listener on which it calls onAdClicked.
     */
    public static AdListener2 listenerForClick(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns tag for the first reward debug line.
     */
    public static String tagForReward(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns tag for the load debug line.
     */
    public static String tagForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the error debug line.
     */
    public static String adTagForError(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179649L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Gives onADLoad the listener on which it calls onAdLoaded.
     */
    public static AdListener2 listenerForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId for the expose debug line.
     */
    public static String adIdForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = rewardVideoAdapter.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns tag for the close debug line.
     */
    public static String tagForClose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the expose debug line.
     */
    public static String adTagForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns tag for the second reward debug line, which logs the value read from the reward map.
     */
    public static String tagForRewardValue(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls markShowFailed with a code-plus-message string. onError uses it only when the ad had
     * already loaded, so the failure is counted against showing, not loading.
     */
    public static void reportRewardError(RewardVideoAdapter rewardVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.markShowFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179649L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null test before onReward is forwarded.
     */
    public static AdListener2 listenerForRewardCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test for the close path; when it returns null, onADClose only logs.
     */
    public static AdListener2 listenerForCloseCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns tag for the video-complete debug line.
     */
    public static String tagForVideoComplete(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns tag for the expose debug line.
     */
    public static String tagForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Gives onReward the listener on which it calls onReward.
     */
    public static AdListener2 listenerForReward(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives onADClose the listener on which it calls onAdClosing, which comes before the stat
     * stamp and onAdClosed.
     */
    public static AdListener2 listenerForClosing(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read by onADLoad to skip repeat loads and by onError to choose its branch.
     */
    public static boolean isLoaded(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = rewardVideoAdapter.loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Starts a load: it builds the callback object, creates the SDK ad from context, placementId
     * and adPosition, stores it, then calls loadAD. It must run before showAd, sendBidResult or
     * requestLoad can act, because those skip their work while rewardVideoAd is null. A second
     * call replaces the stored ad, but loaded stays true, so the new ad's onADLoad would return
     * early.
     */
    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        // The callbacks run on the adapter through RewardVideoAdapter.this and change only the
        // loaded flag, the stat record and tracker state before forwarding to adListener.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter.tagForClick(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.listenerForClickCheck(RewardVideoAdapter.this) != null) {
                    // The visible flag takes ActivityTouchTracker's isTouchRepeated result at
                    // click time, and it is set before onAdClicked so the listener sees an already
                    // stamped record.
                    RewardVideoAdapter.reportDataForClick(RewardVideoAdapter.this).setVisible(ActivityTouchTracker.getInstance().isTouchRepeated());
                    RewardVideoAdapter.listenerForClick(RewardVideoAdapter.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715239179647L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter.tagForClose(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Sends onAdClosing, then stamps visible from isTouchRepeated, then sends
                // onAdClosed. Listeners that act on the close therefore find the record updated.
                if (RewardVideoAdapter.listenerForCloseCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.listenerForClosing(RewardVideoAdapter.this).onAdClosing();
                    RewardVideoAdapter.reportDataForClose(RewardVideoAdapter.this).setVisible(ActivityTouchTracker.getInstance().isTouchRepeated());
                    RewardVideoAdapter.listenerForClose(RewardVideoAdapter.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715239179647L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is only logged; no listener call and no flag change happen here.
            @Override
            public void onADExpose() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter.tagForExpose(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.adTagForExpose(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.adIdForExpose(RewardVideoAdapter.this));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715239179647L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter.tagForLoad(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.adTagForLoad(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.adIdForLoad(RewardVideoAdapter.this));
                // Guards against a second load callback: once loaded is true, price and extras are
                // not reapplied and onAdLoaded is not sent again.
                if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1715239179647L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                RewardVideoAdapter.setLoaded(RewardVideoAdapter.this, true);
                RewardVideoAdapter adapter = RewardVideoAdapter.this;
                // Price and extras are read from the SDK object only after it has reported a load.
                // They are applied before onAdLoaded, so the listener sees the bid price already
                // set.
                adapter.updatePrice(RewardVideoAdapter.rewardVideoAdOf(adapter).getECPM(), RewardVideoAdapter.rewardVideoAdOf(RewardVideoAdapter.this).getECPMLevel());
                RewardVideoAdapter adapter2 = RewardVideoAdapter.this;
                adapter2.applyExtras(RewardVideoAdapter.rewardVideoAdOf(adapter2).getExtraInfo());
                RewardVideoAdapter.setLoadedFlag(RewardVideoAdapter.this, true);
                if (RewardVideoAdapter.listenerForLoadCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.listenerForLoad(RewardVideoAdapter.this).onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1715239179647L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter.tagForShow(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.adTagForShow(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.adIdForShow(RewardVideoAdapter.this));
                // Removes the rule that showAd put under positionKey, and records whether removal
                // succeeded as the approved flag on the stat record.
                boolean removeActivityRule = ActivityTouchTracker.getInstance().removeActivityRule(RewardVideoAdapter.positionKeyOf(RewardVideoAdapter.this));
                RewardVideoAdapter.reportDataForRemoval(RewardVideoAdapter.this).setApproved(removeActivityRule);
                // Tries to add the stat record's account name under a decoded key; the boolean
                // result is stored as the pinned flag. Both tracker steps finish before onAdShowed
                // is forwarded.
                boolean addUniqueValue = ActivityTouchTracker.getInstance().addUniqueValue(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter.reportDataForAccount(RewardVideoAdapter.this).getAccountName());
                RewardVideoAdapter.reportDataForPin(RewardVideoAdapter.this).setPinned(addUniqueValue);
                if (RewardVideoAdapter.listenerForShowCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.listenerForShow(RewardVideoAdapter.this).onAdShowed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715239179647L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                int errorCode;
                String errorMsg;
                // A null error falls back to code 500 and an empty message, so the log and later
                // calls never dereference null.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                LogHelper.debug(RewardVideoAdapter.tagForError(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.adTagForError(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.adIdForError(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                // Only a non-null error changes state; a null error is logged and nothing else
                // happens.
                if (adError != null) {
                    // After a successful load the error counts as a show failure: the tracker rule
                    // is removed, markShowFailed gets code and message, and notifyLoadError gets
                    // the code and message taken above.
                    if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                        ActivityTouchTracker.getInstance().removeActivityRule(RewardVideoAdapter.positionKeyOf(RewardVideoAdapter.this));
                        RewardVideoAdapter.reportRewardError(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter.this.notifyLoadError(errorCode, errorMsg);
                    } else {
                        // Before any load the error counts as a load failure: requestUrl runs with
                        // an empty string, 0 and 3, then onLoadFailed, then markLoadFailed, in
                        // that order.
                        RewardVideoAdapter.this.requestUrl("", 0, 3);
                        RewardVideoAdapter.reportLoadError(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter.dispatchFailure(RewardVideoAdapter.this);
                    }
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715239179647L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter.tagForReward(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward entry is read from the map by a decoded key and only logged. onReward
                // is forwarded whatever that value is, as long as the listener is not null.
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(RewardVideoAdapter.tagForRewardValue(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + obj);
                if (RewardVideoAdapter.listenerForRewardCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.listenerForReward(RewardVideoAdapter.this).onReward();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715239179647L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching the video is only logged; readiness is reported through onADLoad.
            @Override
            public void onVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter.tagForVideoCached(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715239179647L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards completion to onVideoComplete only when a listener is set; it does not
            // touch the stat record.
            @Override
            public void onVideoComplete() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter.tagForVideoComplete(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.listenerForVideoCompleteCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.listenerForVideoComplete(RewardVideoAdapter.this).onVideoComplete();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715239179647L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        (this.rewardVideoAd = createRewardVideoAd(context, placementId, rewardVideoADListener, adPosition)).loadAD();
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1715239179648L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON that getReflectedJson finds, and lets any Throwable from the reflective
     * walk reach the caller.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject reflectedJson = getReflectedJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectedJson;
    }

    // Walks the SDK ad object's internal fields by reflection down to a JSONObject.
    public JSONObject getReflectedJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The walk starts at the grandparent class of the SDK object's runtime class. The next two
        // steps read fields declared on each object's own class, and the last reads one from the
        // superclass. If any step yields null, the following getClass call throws
        // NullPointerException, and a wrong final type makes the cast throw ClassCastException.
        RewardVideoAD rewardVideoAD = this.rewardVideoAd;
        Object first = ReflectUtils2.getFieldValue(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectUtils2.getFieldValue(first, first.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectUtils2.getFieldValue(second, second.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject reflectedJson = (JSONObject) ReflectUtils2.getFieldValue(third, third.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectedJson;
    }

    /**
     * Returns true in every case, without checking load state or the SDK object.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports displayed when showAd has set shown or when the SDK object says it has been shown. A
     * null ad object counts as not shown.
     */
    public boolean isDisplayed() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD;
        boolean z = this.shown || ((rewardVideoAD = this.rewardVideoAd) != null && rewardVideoAD.hasShown());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns true in every case.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports a loss to the SDK with the winning price, 1 and the winner's id. It logs and
     * notifies only when an ad object exists, otherwise it does nothing.
     */
    @Override
    public void sendBidResult(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            LogHelper.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.rewardVideoAd.sendLossNotification(price, 1, adnId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK a win notification carrying the inherited ownPrice; with no ad object yet,
     * nothing is sent.
     */
    @Override
    public void requestLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.rewardVideoAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(ownPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad at most once. A set shown flag, or an SDK object that already reports shown,
     * only logs a warning, and a null ad object does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.shown) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239179648L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RewardVideoAD rewardVideoAD = this.rewardVideoAd;
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                // shown and the tracker rule are set before showAD, so the rule already exists
                // when onADShow removes it, and a showAd call made meanwhile is rejected.
                this.shown = true;
                ActivityTouchTracker.getInstance().putActivityRule(this.positionKey, this.trackingTags);
                this.rewardVideoAd.showAD();
            } else {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715239179648L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case, whether or not an ad has loaded.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
