/*
 * Forwards each lifecycle callback to StatReporter: initSdk sends the alternate device report and
 * preloadAd sends the device report, both with the Context the caller passes. A private helper
 * starts a given Activity class in a new task through PackageChecker. Each method times its own
 * body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdSdkBootstrap extends ApplicationHolder implements AdLifecycleCallback {


    private void launchActivity(Context context, Class<?> cls, Intent intent){
        long start=System.currentTimeMillis();
        // A null intent is replaced by an empty one. A caller's intent is changed in place, so its
        // target class and its flags are overwritten.
        Intent targetIntent = intent == null ? new Intent() : intent;
        targetIntent.setClass(context, cls);
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageChecker.startActivitySafely(context, targetIntent);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239179759L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void initSdk(Context context) {
        long start=System.currentTimeMillis();
        StatReporter.reportAltDeviceInfo(context);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239179759L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void preloadAd(Context context) {
        long start=System.currentTimeMillis();
        StatReporter.reportDeviceInfo(context);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239179759L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
    }
}
