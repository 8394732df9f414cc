package unnamed;

import android.content.Context;

/**
 * Loads the consent state that decides whether ads may show.
 */
public interface AdShowCallback {

    default void reset(Context context) {
    }

    void load(Callback2<Boolean> callback);
}
