/*
 * Forwards application lifecycle calls to a CachedConsentStatus instance: attachApplication stores
 * the application through the superclass and creates the instance, initContext resets it with a
 * context, and load passes the callback on. attachApplication must run before the other two
 * methods, because initializer stays null until then.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppModule extends ApplicationHolder implements AdApi {
    private CachedConsentStatus initializer;

    @Override
    public void attachApplication(Application application) {
        // Start time for the finally block, which also measures calls that throw; elapsed
        // milliseconds are printed only when they exceed the fixed constant.
        long $start = System.currentTimeMillis();
        try {
            super.attachApplication(application);
            // Created after the superclass call, so the application is already stored when the
            // instance exists.
            initializer = new CachedConsentStatus();
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239179759L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initContext(Context context) {
        long $start = System.currentTimeMillis();
        try {
            initializer.reset(context);
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239179759L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void load(Callback2<Boolean> onError) {
        long $start = System.currentTimeMillis();
        try {
            initializer.load(onError);
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239179759L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
