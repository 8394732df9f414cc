/*
 * Holds the Application for an AdLoadCallback implementation: setApplication stores it, and both
 * final getters return that same object, with getApplicationContext typing it as Context. Until
 * setApplication runs, both getters return null. Subclasses may override setApplication, but
 * @CallSuper requires them to call it; skipping it leaves the field unset.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder implements AdLoadCallback {

    /**
     * Public and non-final, so a direct assignment bypasses setApplication and any subclass logic
     * in it.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long start = System.currentTimeMillis();
        Application application = this.application;
        long end = System.currentTimeMillis();
        if (end - start > 1715239180488L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        long start = System.currentTimeMillis();
        Application application = this.application;
        long end = System.currentTimeMillis();
        if (end - start > 1715239180488L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        this.application = application;
        long end = System.currentTimeMillis();
        if (end - start > 1715239180488L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
    }
}
