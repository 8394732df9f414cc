/*
 * Keeps the process-wide Application in a static field so any code can reach the application
 * Context; getContext throws IllegalStateException until setApplication has stored one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    private static Application application;

    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application.getApplicationContext();
    }

    public static void setApplication(Application application) {
        AppContextHolder.application = application;

        // Hand the application on to the ad manager config as well
        ((StorageConsts.AdManagerConfig) null).resolveStorageRoot(application);
    }
}
