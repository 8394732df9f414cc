/*
 * Reads an activity's status bar height through StatusBarUtil, and whether its window reports a
 * display cutout.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Status bar height and display cutout of an activity's window.
 */
public class NavBarHelper {

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtil.getStatusBarHeight(activity.getResources());
    }

    public static boolean hasNotch(Activity activity) {
        // Cutouts arrive with API 28 (P), so older releases count as having none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Null before the decor view is attached, which also counts as no notch.
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
