/*
 * Coordinates one rewarded-video ad flow from two inputs that may arrive in either order: a
 * waiting value through setRemainingTime and a trigger through checkAndLoad. If the trigger comes
 * first with no stored value, it sets loading and starts a five-second RxJava timer. A value
 * arriving before the timer fires cancels it and is acted on at once, while the timer firing ends
 * the flow as a timeout. A usable value goes to requestAd, which loads an ad, reports it through
 * ApiClient and stores the amount. Each outcome ends in finishAd or finishWithoutReward, both of
 * which post a sticky EventBus event.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @describe 激励视频广告管理类
 */
public class RewardVideoManager {
    private static volatile RewardVideoManager instance;
    /**
     * 表示不请求广告的值
     */
    public static final long NO_VALUE = -1L;
    /**
     * Waiting value: 0 means none received yet, NO_VALUE means skip the ad, and any other value is
     * passed to requestAd as the ad position.
     */
    private final AtomicLong pendingTime = new AtomicLong(0);
    /**
     * Decides whether setRemainingTime acts immediately or only stores its value.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);//true：正在等待计时结果
    /**
     * Handle of the running five-second timer, kept so cancelTimer can stop it.
     */
    private Disposable disposable;
    /**
     * Cached result of isAdAvailable, where null means not yet computed; this class never clears
     * it, so the first answer holds for the life of the instance.
     */
    private Boolean isAdAvailable;
    /**
     * Current loader. Each network request destroys and replaces it, and the load callbacks read
     * the field again when they run.
     */
    public AdComponent adLoader;

    private RewardVideoManager() {
    }

    public static RewardVideoManager getInstance() {
        // Same double-checked locking as EventDispatcher, but the private constructor makes this
        // the only instance.
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Refreshes the status service before posting; because the post is sticky, subscribers that
     * register later still receive the last result.
     */
    private void postStickyEvent(boolean withAd) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + withAd;
        ComponentManager.Companion.getInstance().getStatusService().refresh();
        EventBus.getDefault().postSticky(new EventSubscriberE(withAd));
    }

    /**
     * show tells whether an ad request was made and withAd whether a reward was confirmed; every
     * ad path ends here except the timeout.
     */
    private void finishAd(boolean show, boolean withAd) {
        postStickyEvent(withAd);
        ComponentManager.Companion.getInstance().getRewardService().onRewardFinished(show, withAd);
    }

    /**
     * 检查当前是否可以播放广告，结果会被缓存
     *
     * @return 是否可以播放广告
     */
    public boolean isAdAvailable() {
        // Checks run in priority order: disabled settings win over everything, and a forced
        // setting wins over the account and block checks. Only then does a non-empty openId or the
        // blocked flag disable ads. For example, forced on with a logged-in openId still yields
        // true.
        if (isAdAvailable != null) return isAdAvailable;

        if (!AppSettings.getInstance().isAdEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isAdAvailable = false;
            return false;
        }

        if (AppSettings.getInstance().isAdForced()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isAdAvailable = true;
            return true;
        }

        String openId = ComponentManager.Companion.getInstance().getAccountService().getOpenId();
        if (!TextUtils.isEmpty(openId) || AppSettings.getInstance().isAdBlocked()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isAdAvailable = false;
            return false;
        }
        isAdAvailable = true;
        return isAdAvailable;
    }

    /**
     * 设置等待值；若正在等待计时，则立即据此请求广告或结束
     *
     * @param remainingSeconds 等于 NO_VALUE 时不请求广告
     */
    public void setRemainingTime(long remainingSeconds) {
        // While the timer is pending, the value is consumed immediately: loading is cleared and
        // the timer cancelled first, so onTimerTick does not also end the flow.
        if (loading.get()) {
            loading.set(false);
            cancelTimer();
            if (remainingSeconds != NO_VALUE) {
                requestAd(remainingSeconds);
            } else {
                finishAd(false, false);
            }
        } else {
            // Not waiting yet, so the value is only stored for the next checkAndLoad to read; a
            // later call overwrites it.
            pendingTime.set(remainingSeconds);
        }
    }

    /**
     * 根据等待值决定开始计时、结束或请求广告
     */
    public void checkAndLoad() {
        if (isAdAvailable()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingTime.get();
            // Read into a local so the branch tests and requestAd all use the same value.
            long time = pendingTime.get();
            if (time == 0) {
                //尚无等待值，开始计时
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // loading is set before the timer starts, so a setRemainingTime call arriving
                // right after takes the immediate path.
                loading.set(true);
                startTimer();
            } else if (time == NO_VALUE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loading.set(false);
                finishAd(false, false);
            } else {
                // Any other value, for example 30, goes straight on and becomes the ad request
                // position "30".
                loading.set(false);
                requestAd(time);
            }
        } else {
            //广告不可用逻辑
            loading.set(false);
            finishAd(false, false);
        }
    }

    /**
     * 5秒倒计时
     */
    private void startTimer() {
        // Both subscription and tick run on the io scheduler, so onTimerTick and everything it
        // calls run off the caller's thread.
        disposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerTick);
    }

    private void onTimerTick(Long aLong) throws Exception {
        // 计时结束后不再等待，直接结束
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing loading means a late setRemainingTime only stores its value instead of
        // requesting an ad.
        loading.set(false);
        finishWithoutReward();
    }

    /**
     * 取消计时器
     */
    public void cancelTimer() {
        // Copies the field to a local so the null check and dispose act on the same object. The
        // field is left as it is, and RxJava ignores a second dispose of the same handle.
        Disposable current = this.disposable;
        if (current != null) current.dispose();
    }

    /**
     * 请求广告
     *
     * @param remainingSeconds 等待值
     */
    private void requestAd(long remainingSeconds) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        //调试模式下直接使用本地设置的数据
        if (tryLoadAd()) return;

        // The previous loader is destroyed before a new one is assigned, so at most one loader is
        // held.
        releaseLoader();
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(AppHelper.getAppContext());
        // The waiting value becomes the position as a decimal string; for example, 45 becomes
        // "45".
        adRequest.setPosition(String.valueOf(remainingSeconds));
        adLoader = ComponentManager.Companion.getInstance().getAdService().createAdLoader(adRequest);
        adLoader.setListener(new AdLoadListener2() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Reads the field at callback time, so it sees a loader released or replaced in
                // the meantime. A missing loader or missing ad info ends the flow as shown but
                // without reward.
                AdComponent loader = adLoader;
                if (loader == null) {
                    finishAd(true, false);
                    return;
                }
                AdInfo2 adInfo = loader.getAdInfo();
                if (adInfo == null) {
                    finishAd(true, false);
                    return;
                }
                deliverAd(adInfo);
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A failure still reports show as true because a request was made, but it grants
                // no reward.
                finishAd(true, false);
            }
        });
        adLoader.load();
    }

    private void deliverAd(AdInfo2 adInfo) {
        try {
            // Four ad fields go into the report body under decoded keys. Any exception while
            // building or sending ends the flow without reward instead of leaving it open.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAmount());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPositionId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
            //上报展示数据
            ApiClient.getInstance().postRequestWithTimeout(jsonObject,
                    (JSONObject response) -> onAdResponse(adInfo, response),
                    (VolleyError error) -> onRequestError(error));
        } catch (Exception e) {
            e.printStackTrace();
            finishAd(true, false);
        }
    }

    /**
     * A failed report ends the flow as shown but without reward, and nothing is stored locally.
     */
    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        finishAd(true, false);
    }

    private void onAdResponse(AdInfo2 adInfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        //更新本地存储
        AppSettings.getInstance().setStoredFlag(true);
        AppSettings.getInstance().setStoredText(String.valueOf(adInfo.getAmount()));

        finishAd(true, true);
    }

    /**
     * 调试模式下使用本地设置的金额直接上报
     *
     * @return true：已使用本地数据 false：不符合条件
     */
    private boolean tryLoadAd() {
        // Applies only in debug mode, with a non-empty amount that differs from a decoded
        // constant; otherwise the normal network load proceeds.
        if (DebugConfig.isDebug()) {
            String glod = InformationEdit.getRewardAmount();
            if (!TextUtils.isEmpty(glod) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(glod)) {

                AdInfo2 adInfo = new AdInfo2();
                adInfo.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                adInfo.setSourceId(StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    // An unparsable amount such as "abc" returns false, so requestAd falls back to
                    // a real load; "2.5" gives an amount of 2.5.
                    adInfo.setAmount(Double.parseDouble(glod));
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                // The local ad goes through the same reporting path as a real one, so storage and
                // finishing behave the same way.
                deliverAd(adInfo);
                return true;
            }
        }

        return false;
    }

    private void releaseLoader() {
        if (adLoader != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The loader is destroyed and then the field is set to null, so the field never points
            // at a destroyed loader.
            adLoader.destroy();
            adLoader = null;
        }
    }

    /**
     * 计时超时后结束处理
     */
    private void finishWithoutReward() {
        // Timeout path: the sticky event carries false, and the reward service gets
        // onRewardTimeout instead of onRewardFinished.
        postStickyEvent(false);
        ComponentManager.Companion.getInstance().getRewardService().onRewardTimeout();
    }

}
