package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Whether a window or view is laid out full screen, and the size of the display cutout.
 */
public class WindowInfo {

    public static boolean isActivityFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isViewFullscreen(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            return isActivityFullscreen((Activity) context);
        }
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }

    /** Width and height of the display cutout (the notch); 0, 0 when there is none or it is unknown. */
    public static int[] getInsetSize(Context context) {
        int[] size = new int[2];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                size[0] = cutout.getBoundingRects().get(0).width();
                size[1] = cutout.getBoundingRects().get(0).height();
            }
        }
        return size;
    }
}
