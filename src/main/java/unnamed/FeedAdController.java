/*
 * Manages ad components keyed by an id read from incoming JSON, places their views in a
 * FeedAdContainerView and reports each ad's events to a JsCallback as a JSON string. loadAd
 * creates or reuses the component for an id, installs a listener and starts loading. When loading
 * succeeds, the listener attaches the ad's container, renders the ad and reports its size. The
 * other methods act only on ids that loadAd has already registered, and updateLayout moves an ad
 * only after it has loaded. The three maps share the same id keys, and release stops further
 * placement work.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {

    private static final String TAG = StringDecoder.LOG_TAG(new byte[] {}, new byte[] {});

    /**
     * Host view that ad containers are attached to, moved within and detached from; release sets
     * it to null.
     */
    private FeedAdContainerView adContainer;

    private Activity activity;

    /**
     * Window position of the host, read once in the constructor and not refreshed, so later moves
     * of the host are not reflected in updateLayout.
     */
    private final int[] location;

    /**
     * Set only by release; checked by updateLayout, onAdLoaded, onAdFailed and refreshVisibility
     * so they stop working after teardown.
     */
    private boolean released;

    /**
     * One component per ad id; loadAd reuses an existing entry rather than creating a second one.
     */
    private HashMap<String, AdComponent> components = new HashMap<>();

    /**
     * Per id, whether the ad has loaded: loadAd resets it to false and onAdLoaded sets it to true,
     * and updateLayout only positions ads marked true.
     */
    private HashMap<String, Boolean> visibleStates = new HashMap<>();

    /**
     * Per id, the flag last given to updateLayout, passed to detachAd when the ad is closed or
     * refreshed; a missing entry counts as false.
     */
    private HashMap<String, Boolean> visibilityFlags = new HashMap<>();

    public FeedAdController(FeedAdContainerView adContainer, Activity activity) {
        this.adContainer = adContainer;
        this.activity = activity;
        this.location = new int[]{0, 0};
        adContainer.getLocationInWindow(location);
    }

    public void updateLayout(JSONObject json) {
        if (json == null) return;
        int x = DisplayHelper.dpToPx((float) json.optDouble(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {})));
        int y = DisplayHelper.dpToPx((float) json.optDouble(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {})));
        String pt = json.optString(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {}));
        boolean rotateX = json.optBoolean(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {}));
        boolean rotateY = json.optBoolean(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {}));
        // The flag is stored before any checks, so it is kept even when the ad is not loaded yet
        // and is later used by detachAd.
        visibilityFlags.put(pt, rotateX);
        AdComponent component = components.get(pt);

        // Skips ads that are unknown or not yet loaded, because their container has not been
        // attached to the host.
        if (component == null || !Boolean.TRUE.equals(visibleStates.get(pt))) return;

        if (released) return;
        AdRequest adRequest = component.getAdRequest();
        if (adRequest == null) return;
        ViewGroup viewGroup = adRequest.getContainer();
        if (viewGroup == null) return;

        // Positions are relative to the container's location in the window
        adContainer.updatePosition(viewGroup, x + location[0], y + location[1], rotateX, rotateY);
    }

    /**
     * Hides a registered ad; returns false for null JSON, an empty id or an id with no component,
     * and true once hide has been called.
     */
    public boolean hideAd(JSONObject json) {
        if (json == null) return false;
        String pt = json.optString(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {}));
        if (TextUtils.isEmpty(pt)) return false;
        AdComponent component = components.get(pt);

        if (component == null) return false;
        component.hide();
        StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {});
        return true;
    }

    /**
     * Mirror of hideAd that calls show; it returns false in the same three cases.
     */
    public boolean showAd(JSONObject json) {
        if (json == null) return false;
        String pt = json.optString(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {}));
        if (TextUtils.isEmpty(pt)) return false;
        AdComponent component = components.get(pt);

        if (component == null) return false;
        component.show();
        StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {});
        return true;
    }

    /**
     * Returns null without loading when the JSON or activity is null; otherwise returns the new or
     * reused component after load has been started.
     */
    public AdComponent loadAd(JSONObject json, final JsCallback callback) throws JSONException {
        if (json == null || activity == null) return null;
        final String adId = json.optString(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {}));
        final int width = DisplayHelper.dpToPx((float) json.optDouble(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {})));
        // One params object is shared by every callback of this load, so each event overwrites
        // earlier values under the same key and each report sends the whole object as it stands.
        final JSONObject params = new JSONObject();
        params.put(StringDecoder.LOG_TAG(new byte[] {},
            new byte[] {}), adId);
        AdComponent component = components.get(adId);

        // Marks the id as not loaded so updateLayout ignores it until onAdLoaded runs again,
        // including when an existing component is reloaded.
        visibleStates.put(adId, false);
        if (component == null) {
            final FrameLayout adContainer = new FrameLayout(activity);
            // A zero or negative width leaves the new container's bounds unset; onAdLoaded then
            // makes it MATCH_PARENT wide.
            if (width > 0) {
                adContainer.setLeft(0);
                adContainer.setRight(width);
            }

            AdRequest adRequest = new AdRequest();
            adRequest.setActivity(activity);
            adRequest.setAdId(adId);
            adRequest.setContainer(adContainer);

            // The component is registered before loading starts, so hideAd, showAd and
            // refreshVisibility can find it while loading is still in progress.
            component = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adRequest);
            components.put(adId, component);

            String message = StringDecoder.LOG_TAG(new byte[] {}, new byte[] {}) + adId;
        }

        // Replaces any listener set by an earlier loadAd for the same id, so only the latest
        // callback gets events.
        component.setListener(new AdLoadListener2() {
            @Override
            public void onAdShow() {
                try {
                    params.put(StringDecoder.LOG_TAG(new byte[] {}, new byte[] {}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.call(params.toString());
                StringDecoder.LOG_TAG(new byte[] {}, new byte[] {});
                StringDecoder.LOG_TAG(new byte[] {}, new byte[] {});
            }

            @Override
            public void onAdLoaded() {
                // After release, a late load result is ignored and neither marks the ad visible
                // nor attaches it.
                if (released) return;
                visibleStates.put(adId, true);
                try {
                    params.put(StringDecoder.LOG_TAG(new byte[] {}, new byte[] {}), 1);
                } catch (JSONException ignored) {}
                StringDecoder.LOG_TAG(new byte[] {}, new byte[] {});
                StringDecoder.LOG_TAG(new byte[] {}, new byte[] {});
                if (callback != null) callback.call(params.toString());
                // Looks the component up again by id instead of using the captured one, so an id
                // cleared by release stops here.
                AdComponent component = components.get(adId);
                if (component == null) return;
                AdRequest adRequest = component.getAdRequest();
                // This refers to the host field, not the FrameLayout local in loadAd, which is out
                // of scope here.
                if (adContainer == null) return;
                if (adRequest == null) return;
                ViewGroup viewGroup = adRequest.getContainer();
                if (viewGroup == null) return;
                adContainer.attachAd(width, viewGroup);
                // Empties the container before render so a reloaded ad does not stack on the
                // previous content.
                viewGroup.removeAllViews();
                ViewGroup.LayoutParams lp = viewGroup.getLayoutParams();
                // For example a width of 0 gives MATCH_PARENT, while a width of 300 px stays 300
                // px.
                lp.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                viewGroup.setLayoutParams(lp);
                component.render(activity);
                // Posting defers the size report until after the rendered ad has had a chance to
                // be laid out.
                viewGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            params.put(StringDecoder.LOG_TAG(new byte[] {}, new byte[] {}), 9);
                            params.put(StringDecoder.LOG_TAG(new byte[] {},
                                new byte[] {}), DisplayHelper.pxToDp(width));
                            final int height = viewGroup.getHeight();
                            // A height of 0 means the view is not measured yet, so the report
                            // waits for the next global layout pass.
                            if (height <= 0) {
                                StringDecoder.LOG_TAG(new byte[] {}, new byte[] {});

                                StringDecoder.LOG_TAG(new byte[] {}, new byte[] {});
                                // Not measured yet: report the height after the next layout pass
                                ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        final int nh = viewGroup.getHeight();
                                        try {
                                            params.put(StringDecoder.LOG_TAG(new byte[] {},
                                                new byte[] {}), 9);
                                            params.put(StringDecoder.LOG_TAG(new byte[] {},
                                                new byte[] {}), DisplayHelper.pxToDp(nh));
                                            StringDecoder.LOG_TAG(new byte[] {},
                                                new byte[] {});
                                            String message = StringDecoder.LOG_TAG(new byte[] {},
                                                new byte[] {}) + adId + StringDecoder.LOG_TAG(new byte[] {},
                                                new byte[] {}) + width + StringDecoder.LOG_TAG(new byte[] {},
                                                new byte[] {}) + nh;
                                            if (callback != null) callback.call(params.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // The listener removes itself after its first report, so
                                        // each deferred size is sent once.
                                        Object tag = viewGroup.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                            viewGroup.setTag(null);
                                        }
                                    }
                                };
                                // A listener left pending by an earlier post is removed first, so
                                // only one deferred size report is active per container.
                                Object tag = viewGroup.getTag();
                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                }
                                // The tag holds the pending listener so both this code and the
                                // listener itself can find and remove it.
                                viewGroup.setTag(globalLayoutListener);
                                viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                            } else {
                                // Already measured: the height is converted back to dp and
                                // reported at once.
                                params.put(StringDecoder.LOG_TAG(new byte[] {},
                                    new byte[] {}), DisplayHelper.pxToDp(height));
                                StringDecoder.LOG_TAG(new byte[] {},
                                    new byte[] {});

                                String message = StringDecoder.LOG_TAG(new byte[] {},
                                    new byte[] {}) + adId + StringDecoder.LOG_TAG(new byte[] {}, new byte[] {}) + width + StringDecoder.LOG_TAG(new byte[] {}, new byte[] {}) + height;
                                if (callback != null) callback.call(params.toString());
                            }
                        } catch (JSONException ignored) {}
                    }
                });
            }

            @Override
            public void onAdClosed() {
                try {
                    params.put(StringDecoder.LOG_TAG(new byte[] {},
                        new byte[] {}), 6);
                } catch (JSONException ignored) {}
                if (callback != null) callback.call(params.toString());
                StringDecoder.LOG_TAG(new byte[] {},
                    new byte[] {});
                StringDecoder.LOG_TAG(new byte[] {},
                    new byte[] {});
                // Unlike onAdLoaded, this does not check released before detaching the ad from the
                // host.
                AdComponent component = components.get(adId);
                if (component == null) return;
                ViewGroup viewGroup = component.getAdRequest().getContainer();
                Boolean rotateX = visibilityFlags.get(adId);
                adContainer.detachAd(viewGroup, rotateX != null ? rotateX : false);
            }

            @Override
            public void onAdFailed(String error) {
                // Failures that arrive after release are not reported to the callback.
                if (released) return;
                try {
                    params.put(StringDecoder.LOG_TAG(new byte[] {},
                        new byte[] {}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.call(params.toString());
                StringDecoder.LOG_TAG(new byte[] {},
                    new byte[] {});
                String message = StringDecoder.LOG_TAG(new byte[] {},
                    new byte[] {}) + error;
            }

            @Override
            public void onAdClick() {
                try {
                    params.put(StringDecoder.LOG_TAG(new byte[] {},
                        new byte[] {}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.call(params.toString());
                StringDecoder.LOG_TAG(new byte[] {},
                    new byte[] {});
                StringDecoder.LOG_TAG(new byte[] {},
                    new byte[] {});
            }
        });
        // Loading starts only after the listener is set, so no event can arrive before it is in
        // place.
        component.load();
        return component;
    }

    /**
     * Detaches the ad's container using the stored flag and then closes the component; the
     * component stays in the map.
     */
    public void refreshVisibility(JSONObject json) {
        if (released || components == null) return;
        String pt = json.optString(StringDecoder.LOG_TAG(new byte[] {}, new byte[] {}));
        AdComponent component = components.get(pt);
        if (component == null) return;
        ViewGroup viewGroup = component.getAdRequest().getContainer();
        Boolean rotateX = visibilityFlags.get(pt);
        adContainer.detachAd(viewGroup, rotateX != null ? rotateX : false);
        component.close();
    }

    public void release() {
        // Set first so that callbacks arriving during or after teardown see it and return early.
        released = true;
        if (adContainer != null) adContainer.removeAllViews();
        // The host is set to null after its views are removed; later attachment code checks for
        // null, while detachAd calls do not.
        adContainer = null;
        if (components != null) components.clear();
    }
}
