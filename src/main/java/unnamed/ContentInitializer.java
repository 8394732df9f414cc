/*
 * Base for content setup that should happen once: init stores the Application and PayConfig, and
 * checkInit runs nativeInit with them on first use and caches a successful result in mInit.
 * Subclasses that override init must call super so those fields are set before checkInit runs, or
 * nativeInit receives nulls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 内容初始化基类
 */
public abstract class ContentInitializer implements BaseContent {

    public Application mApplication;
    public PayConfig mContentParams;
    public boolean mInit;

    /**
     * Only a true result sticks; when nativeInit returns false, mInit stays false and the next
     * call tries again.
     */
    public boolean checkInit() {
        long j = System.currentTimeMillis();
        boolean z;
        if (mInit) {
            j = System.currentTimeMillis() - j;
            if (j > 1715239185343L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        z = nativeInit(mApplication, mContentParams);
        mInit = z;

        j = System.currentTimeMillis() - j;
        if (j > 1715239185343L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public Context getApplicationContent() {
        long j = System.currentTimeMillis();
        Application application = mApplication;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185343L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @CallSuper
    @Override
    public void init(Application application, PayConfig contentParams) {
        long j = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = contentParams;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185343L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default reports failure, so checkInit keeps returning false and retrying unless a subclass
     * overrides this.
     */
    public boolean nativeInit(Application application, PayConfig contentParams) {
        long j = System.currentTimeMillis();
        j = System.currentTimeMillis() - j;
        if (j > 1715239185343L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
