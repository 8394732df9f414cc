/*
 * Defines the base for native ad renderers over a model of type T: subclasses supply the ad view
 * and its content (headline, body, call to action, images, icon), while this class holds the
 * listener and routes render and event calls. renderAd calls bindViews at once, then posts
 * attachViews to a main-looper Handler 200 ms later; attachViews wraps the content view in a list
 * and calls startRender. startRender clears every pending callback on that Handler and calls
 * prepareViews only on its first call per instance, guarded by the rendered flag. The shown,
 * click, close and ready dispatchers pass their work to ThreadHelper.runOnMainThread, which then
 * calls the listener if one is set. toJson gathers the content getters into a JSONObject, and
 * several hooks do nothing or return null until a subclass overrides them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生广告渲染器
 * 负责广告素材展示和交互管理
 */
public abstract class NativeAdPresenter<T> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stored by the constructor; the base class never reads it itself.
     */
    public T model;
    /**
     * Written only through setAdSlot; the base class does not read it.
     */
    public AdDisplay adSlot;
    public AdListener2 listener;
    public List<String> labels;
    /**
     * Set to true by the first startRender call and never reset, so prepareViews runs at most once
     * for each presenter.
     */
    private boolean rendered;
    /**
     * Bound to the main looper, so the delayed attachViews from renderAd runs on the UI thread;
     * startRender clears all of its pending callbacks and messages.
     */
    public Handler mainHandler;

    /**
     * The listener may be null because every notify method checks it before use; it goes through
     * setListener, so a subclass that overrides setListener also sees the first value.
     */
    public NativeAdPresenter(T model, @Nullable AdListener2 listener) {
        this.model = model;
        this.setListener(listener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.rendered = false;
    }

    public abstract View createAdView();

    public abstract boolean isVideoAd();

    /**
     * Unlike the abstract getters, this one has a default that returns null, so subclasses that do
     * not override it report no title.
     */
    public String getTitle() {
        return null;
    }

    public abstract String getDescription();

    public abstract String getCallToAction();

    public abstract String getAdvertiserName();

    public abstract String getBodyText();

    public abstract String getHeadline();

    public abstract List<String> getImageUrls();

    @DrawableRes
    public abstract int getIconRes();

    public abstract void release();

    private void notifyAdShown() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShown();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An AdEventListener receives the Tag through its onAdReady(Tag) overload; any other listener
     * gets the plain onAdReady() and the tag is dropped.
     */
    private void dispatchAdReady(Tag  adDataView) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdReady(adDataView);
            } else {
                listener.onAdReady();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs in two phases: bindViews now, then attachViews after 200 ms. For example, if this is
     * called at t = 0, startRender and prepareViews run at about t = 200 ms on the main thread,
     * unless a direct startRender call before then has already cleared the pending post.
     */
    public void renderAd(@NonNull ViewGroup container, @NonNull View contentView) {
        long startTime = System.currentTimeMillis();
        bindViews(container, contentView);

        mainHandler.postDelayed( () -> attachViews(contentView, container), 200);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The content view is the only view placed in the list, so prepareViews receives exactly one
     * click view on this path.
     */
    private void attachViews(View contentView, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        views.add(contentView);
        startRender(container, views);

        LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdSlot(AdDisplay adSlot) {
        long startTime = System.currentTimeMillis();
        this.adSlot = adSlot;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener call is not made in this method; it runs when ThreadHelper executes the posted
     * lambda, so it may happen after dispatchShown returns.
     */
    public void dispatchShown() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread( () -> {
            notifyAdShown();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same routing as dispatchShown, ending in listener.onAdClicked when a listener is set.
     */
    public void dispatchClick() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread( () -> {
            notifyAdClicked();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same routing as dispatchShown, ending in listener.onAdClosed when a listener is set.
     */
    public void dispatchClose() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread( () -> {
            notifyAdClosed();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Tag is captured by the lambda and passed to dispatchAdReady, which decides whether the
     * listener receives it.
     */
    public void dispatchReady(Tag adDataView) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread( () -> {
            dispatchAdReady(adDataView);
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing in the base class; it is the hook that startRender calls once, on its first
     * call, with the container and click views.
     */
    public void prepareViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing in the base class; renderAd calls it before the 200 ms delay, so overrides run
     * before prepareViews.
     */
    public void bindViews(@NonNull ViewGroup container, @NonNull View contentView) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startRender(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Removing all callbacks also cancels an attachViews still pending from renderAd, so a
        // direct startRender call followed by that delayed post cannot reach this method twice.
        mainHandler.removeCallbacksAndMessages(null);

        // 只在首次调用时准备视图
        if (!rendered) {
            rendered = true;
            prepareViews(container, clickViews);
        } else {
            // On repeat calls only a warning is logged; prepareViews is not run again for the new
            // container or views.
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The id comes from the app's R class, so every presenter returns the same value.
     */
    public int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        int tagId = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagId;
    }

    /**
     * Returns null in the base class, so callers must handle a null parent unless a subclass
     * overrides this.
     */
    public ViewGroup resolveParent(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * JSONObject.put with a null value removes that key, so any getter that returns null simply
     * leaves its field out. If put throws JSONException, the remaining puts are skipped and the
     * partly filled object is still returned.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject adData = new JSONObject();

        try {
            adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBodyText());
            adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getHeadline());
            adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCallToAction());
            // The image list from getImageUrls is copied into a JSONArray so it is stored as a
            // JSON array.
            adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(getImageUrls()));
            adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdvertiserName());
        } catch (JSONException e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * Returns null in the base class, like getAdvertiser, getAdType and getStoreName below, so
     * callers must allow for null unless a subclass overrides them.
     */
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getStoreName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns whatever setListener last stored, which may be null.
     */
    @Nullable
    public AdListener2 getListener() {
        long startTime = System.currentTimeMillis();
        AdListener2 current = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }
}
