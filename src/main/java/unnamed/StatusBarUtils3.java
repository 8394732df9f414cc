/*
 * Lets an activity's content draw behind the status bar, colours the bar and sets its icon style
 * according to API level, and offsets views by the status bar height. Every offset method reads
 * the height through getStatusBarHeight, which fills a static cache on first use from the decor
 * view's visible frame, or from a system dimension resource when that frame gives no height. The
 * cache is shared by all activities and is never reset once positive. A null activity makes each
 * method do nothing, except getStatusBarHeight, which still returns whatever is cached (0 if
 * nothing is) and isLightStatusBar, which returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils3 {
    /**
     * Cached height in pixels; 0 or less means not yet measured.
     */
    private static int statusBarHeight = 0;

    /**
     * Replaces the view's top padding with the bar height rather than adding to it, so repeated
     * calls don't accumulate; an exception such as one from a null view is caught and printed.
     */
    public static void setPaddingTop(final Activity activity, final View view) {
        if (activity == null) {
            return;
        }
        try {
            final int statusBarHeight = getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On API 21+ the window is laid out behind the status bar, and the system draws the bar
     * background. API 23+ uses statusBarColor and, when b is true, requests dark icons via
     * setLightStatusBar; API 21–22 use backgroundColor instead. On 19–20 a translucent bar is
     * tinted with backgroundColor through SystemBarTint, ignoring any failure; below 19 nothing
     * changes.
     */
    public static void setStatusBarColor3(final Activity activity, final boolean b, final int statusBarColor, final int backgroundColor) {
        if (activity == null) {
            return;
        }
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This call replaces all visibility flags, so setLightStatusBar must run after it or
            // its flag would be lost.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(statusBarColor);
                if (b) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(backgroundColor);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                final SystemBarTint systemBarTint = new SystemBarTint(activity);
                systemBarTint.setStatusBarTintEnabled(true);
                systemBarTint.setStatusBarTintColor(backgroundColor);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Sets only the colour: the window bar on 21+, a SystemBarTint tint on 19–20, and nothing
     * below that. No layout flags are changed.
     */
    public static void setStatusBarColor2(final Activity activity, final int statusBarColor) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(statusBarColor);
            } else {
                try {
                    final SystemBarTint systemBarTint = new SystemBarTint(activity);
                    systemBarTint.setStatusBarTintEnabled(true);
                    systemBarTint.setTintColor(statusBarColor);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Subtracts the bar height from the top margin of the content root's first child, but only
     * when the margin is at least that height, so it never goes negative. With a 63 px bar, a 63
     * px margin becomes 0 and a 40 px margin is left alone; this reverses addMarginTop.
     */
    public static void removeMarginTop(final Activity activity) {
        if (activity == null) {
            return;
        }
        final int statusBarHeight = getStatusBarHeight(activity);
        final View viewById = activity.findViewById(android.R.id.content);
        if (viewById instanceof ViewGroup) {
            final View child = ((ViewGroup) viewById).getChildAt(0);
            if (child != null) {
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                if (layoutParams != null && layoutParams.topMargin >= statusBarHeight) {
                    layoutParams.topMargin -= statusBarHeight;
                    child.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public static void setViewStatusBarHeight(final Activity activity, final View view) {
        setViewHeight(activity, view, 0);
    }

    /**
     * ORs the flag in so other visibility flags are kept; it has no effect below API 23.
     */
    public static void setLightStatusBar(final Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setMarginTopStatusBar(final Activity activity, final View view) {
        if (activity == null) {
            return;
        }
        try {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = getStatusBarHeight(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears only the light-status-bar bit and keeps the rest.
     */
    public static void clearLightStatusBar(final Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * On 21+ lays content out behind the bar and sets colour 0, which is fully transparent; on
     * 19–20 it only disables the SystemBarTint tint.
     */
    public static void setTransparentStatusBar(final Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                final Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            } else {
                try {
                    new SystemBarTint(activity).setStatusBarTintEnabled(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Measures only while the cache is empty, using the top of the decor view's visible display
     * frame first. When that is not positive, the height comes from a dimension resource looked up
     * by name.
     */
    public static void initStatusBarHeight(final Activity activity) {
        if (activity == null) {
            return;
        }
        if (StatusBarUtils3.statusBarHeight <= 0) {
            final Rect outRect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            StatusBarUtils3.statusBarHeight = outRect.top;
            if (StatusBarUtils3.statusBarHeight <= 0) {
                // Fall back to the system dimension resource
                final Resources resources = activity.getResources();
                StatusBarUtils3.statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Sets the view height to n plus the bar height, so n = 112 with a 63 px bar gives 175.
     * Failures such as a view without layout params are caught and printed.
     */
    public static void setViewHeight(final Activity activity, final View view, final int n) {
        if (activity == null) {
            return;
        }
        try {
            final int statusBarHeight = getStatusBarHeight(activity);
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = n + statusBarHeight;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * False for a null activity or below API 23; otherwise tests a bit of the decor view's current
     * system UI visibility.
     */
    public static boolean isLightStatusBar(final Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= 23 && (activity.getWindow().getDecorView().getSystemUiVisibility() & 0x2000) == 0x2000;
    }

    /**
     * Sets the first content child's top margin to the bar height instead of adding to it, so
     * calling it twice leaves the same margin.
     */
    public static void addMarginTop(final Activity activity) {
        if (activity == null) {
            return;
        }
        final int statusBarHeight = getStatusBarHeight(activity);
        final View viewById = activity.findViewById(android.R.id.content);
        if (viewById instanceof ViewGroup) {
            final View child = ((ViewGroup) viewById).getChildAt(0);
            if (child != null) {
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                child.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Lazily fills the shared cache; with a null activity and an empty cache the measurement is
     * skipped and 0 is returned.
     */
    public static int getStatusBarHeight(final Activity activity) {
        if (StatusBarUtils3.statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return StatusBarUtils3.statusBarHeight;
    }
}
