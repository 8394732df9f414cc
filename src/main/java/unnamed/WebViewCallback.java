package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * What a web container tells its host about its page.
 */
public interface WebViewCallback {

    /** The page asks for the back key (true) or gives it back to the host (false). */
    void enableOnBackPressed(boolean enableOnBackPressed);

    /** The page names the areas where touches are to be passed on. */
    void onDisableTouchAreas(List<DisableTouchAreaBean> touchAreas);

    /** The page has finished loading (shell's welfare and mine tabs wait for it). */
    default void onPageFinished(String url) {
    }
}
