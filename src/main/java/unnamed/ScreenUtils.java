package unnamed;

import android.content.res.Resources;

/**
 * Screen facts for the device JSON (DeviceInfo4): the logical density of the display.
 */
public class ScreenUtils {

    private static final ScreenUtils INSTANCE = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return INSTANCE;
    }

    /** The display's logical density (1.0 at 160 dpi). */
    public float getScreenMetrics(Resources resources) {
        return resources.getDisplayMetrics().density;
    }
}
