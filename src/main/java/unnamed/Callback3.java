package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view maker a {@link ViewStateHolder} may carry: the component ({@link AdSlotController}) sets one
 * that builds the ad's view in the given parent with the request's view factory ({@link AdViewBuilder}).
 */
public interface Callback3 {
    View createView(Object ad, Context context, ViewGroup parent, Object data);
}
