package unnamed;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Tints the status bar of a translucent window (Android 4.4): SystemBarTintManager.
 */
public class SystemBarTint extends SystemBarTintManager {

    public SystemBarTint(Activity activity) {
        super(activity);
    }
}
