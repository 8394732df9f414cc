package unnamed;

import android.content.Context;

/**
 * Height of the status bar.
 */
public class SystemBarInfo {

    public static int getBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context.getResources());
    }
}
