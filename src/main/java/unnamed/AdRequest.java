/*
 * Holds one request to the ad facade: many setters are aliases that write the same few fields, so
 * callers using different names still fill one position id, one container and one context. The
 * last setter called wins, and getContext falls back to the activity when no plain context was
 * given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What the app asks the ad facade ({@link AdLoader2}) for: the position (under any of the names the
 * callers use), the context or activity, the container a view ad goes in, and the listener.
 */
public class AdRequest {
    /**
     * Set directly by setContext, or filled in by setActivity when still null; getContext reads it
     * before the activity.
     */
    private Context context;
    private Activity activity;
    private String placementId;
    private ViewGroup container;
    private boolean preload;
    private boolean autoLoad;
    /**
     * Starts true, so a request counts as active until setActive(false) is called.
     */
    private boolean active = true;
    private String tag;
    private String position;
    private AdLoadListener2 listener;
    private Object viewFactory;
    private Object appInfo;

    public Context getContext() {
        // Returns null only when neither a context nor an activity was ever set.
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        // Keeps an earlier setContext value: setContext(app) then setActivity(act) leaves
        // getContext returning app, and setActivity(act) then setContext(app) also ends at app.
        if (context == null) {
            context = activity;
        }
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * This setter and the five that follow all write placementId, so setPositionId("a") then
     * setKey("b") leaves every id getter returning "b".
     */
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPositionId(String positionId) {
        this.placementId = positionId;
    }

    public void setKey(String key) {
        this.placementId = key;
    }

    public void setPlacement(String placement) {
        this.placementId = placement;
    }

    public void setAdPosition(String adPosition) {
        this.placementId = adPosition;
    }

    public void setAdId(String adId) {
        this.placementId = adId;
    }

    /**
     * All four getters from here return the same placementId, whichever setter stored it.
     */
    public String getAdUnitId() {
        return placementId;
    }

    public String getPositionId() {
        return placementId;
    }

    public String getKey() {
        return placementId;
    }

    public String getRequestKey() {
        return placementId;
    }

    /** A free text the caller attaches (the seconds left of a reward countdown, say). */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * setContainer, setBannerContainer and setAdContainer share one field; the last call decides
     * where a view ad goes.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAdContainer(ViewGroup container) {
        this.container = container;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public AdLoadListener2 getListener() {
        return listener;
    }

    public void setListener(AdLoadListener2 listener) {
        this.listener = listener;
    }

    public Object getViewFactory() {
        return viewFactory;
    }

    public void setViewFactory(Object viewFactory) {
        this.viewFactory = viewFactory;
    }

    public Object getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(Object appInfo) {
        this.appInfo = appInfo;
    }
}
