package unnamed;

import android.app.Activity;

/**
 * An ad of one position as the app holds it (made by the ad service's {@code createAdComponent}):
 * load, show, pause, resume and release. {@link AdSlotController} implements the steps; the
 * facade's calls ({@link #load()}, {@link #show(Activity)}, {@link #isReady()}, …) map onto them.
 */
public abstract class AdComponent {
    protected final AdRequest request;

    public AdComponent(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void setListener(AdLoadListener2 listener) {
        request.setListener(listener);
    }

    public abstract boolean isLoaded();

    public abstract void start();

    public abstract void startDelayed();

    public abstract void reset();

    public abstract void release();

    public abstract void pause();

    public abstract void resume();

    public abstract void attachActivity(Activity activity);

    public abstract void show(Activity activity, AdRequest request);

    public abstract void showFromActivity(Activity activity);

    public abstract AdInfo2 getInfo();

    /** Starts loading the position's ad. */
    public void load() {
        startDelayed();
    }

    public boolean isReady() {
        return isLoaded();
    }

    /** Shows the loaded ad: the worker takes it from the pools its load filled. */
    public void show(Activity activity) {
        showFromActivity(activity);
    }

    /** Shows the ad if it is loaded, in the request's activity. */
    public void showIfReady() {
        if (isLoaded()) {
            showFromActivity(request.getActivity());
        }
    }

    /** Drops the loaded ad and loads again. */
    public void refresh() {
        reset();
        load();
    }

    public void destroy() {
        release();
    }

    public AdInfo2 getAdInfo() {
        return getInfo();
    }

    /** Readies the component for its load (DualAdLoader: init, then load); AdSlotController makes its worker when built. */
    public void init() {
    }

    /** Readies the loaded ad for its show (DualAdLoader, before show); AdSlotController needs nothing more. */
    public void prepareShow() {
    }

    /** The shown ad stayed past its time (RemoteTimeoutConfig): the listener hears it closed, with the reason. */
    public void onShowTimeout() {
        AdLoadListener2 listener = request.getListener();
        if (listener != null) {
            TaggedValue reason = new TaggedValue();
            reason.setMessage("show timeout");
            listener.onAdClosed(reason);
        }
    }

    /** The source of the loaded ad; null before one is loaded. */
    public AdSourceInfo getSourceInfo() {
        return null;
    }

    // The feed ad a web page places (FeedAdController) under its own names.
    public AdRequest getAdRequest() {
        return request;
    }

    /** Draws the loaded ad into the request's container. */
    public void render(Activity activity) {
        show(activity, request);
    }

    /** Shows the ad's container again after {@link #hide()}. */
    public void show() {
        if (request.getContainer() != null) {
            request.getContainer().setVisibility(android.view.View.VISIBLE);
        }
    }

    public void hide() {
        if (request.getContainer() != null) {
            request.getContainer().setVisibility(android.view.View.GONE);
        }
    }

    public void close() {
        release();
    }
}
