/*
 * Static pass-through to StatusBarUtil for status bar and window styling on Android. Each method
 * forwards its arguments unchanged, returns any result as it is, and times the call. It prints the
 * elapsed milliseconds only when they pass a fixed threshold. No state is kept here, so the calls
 * can come in any order, and any ordering rules are those of StatusBarUtil.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class WindowStyleUtil {

    /**
     * The enable flag, color and alpha reach StatusBarUtil.setStatusBarStyle unaltered, and this
     * method neither checks nor clamps their ranges.
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean enable, int color, int alpha) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setStatusBarStyle(activity, enable, color, alpha);
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing block shared by every method here. It prints only when the delegate's elapsed
        // milliseconds pass this fixed threshold.
        if (elapsed > 1715239180057L + 16) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Forwards to StatusBarUtil.resolveStatusBarHeight, which is a different delegate from the one
     * used by getStatusBarHeight below.
     */
    public static int resolveStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = StatusBarUtil.resolveStatusBarHeight(resources);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 16) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return height;
    }

    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setTransparentStatusBar(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 16) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The view's sizing is done entirely by StatusBarUtil.setViewHeightToStatusBar with the given
     * context.
     */
    public static void setViewHeightToStatusBar(Context context, View view) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setViewHeightToStatusBar(context, view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 16) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Forwards to StatusBarUtil.getStatusBarHeight and returns its value unchanged.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = StatusBarUtil.getStatusBarHeight(resources);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 16) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return height;
    }

    /**
     * Takes a Window rather than an Activity, so it can be called with any window the caller
     * holds.
     */
    public static void setTranslucentWindow(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setTranslucentWindow(window);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 16) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static void setLightStatusBarFlag(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setLightStatusBarFlag(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 16) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The dark flag is passed through unchanged to StatusBarUtil.setStatusBarDarkIcons.
     */
    public static void setStatusBarDarkIcons(Activity activity, boolean dark) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setStatusBarDarkIcons(activity, dark);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 16) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
