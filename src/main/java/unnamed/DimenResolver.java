/*
 * Converts dimension resource ids to sizes through the Resources of the application held by
 * SettingsProvider. Every int method funnels into getDimensionPixelSize, so they all round the
 * same way.
 */
package unnamed;

/**
 * Reads dimension resources of the app in pixels; callers use several names for the same look-up.
 */
public class DimenResolver {

    public static int getDimensionPixelSize(int resId) {
        return SettingsProvider.getInstance().getApplication().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Returns the raw float without rounding: a 1.5px dimension stays 1.5 here, while the int
     * methods give 2.
     */
    public static float getDimension(int resId) {
        return SettingsProvider.getInstance().getApplication().getResources().getDimension(resId);
    }

    public static int resolve(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int resolveDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getPixelSize(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimenPx(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int dimenPx(int resId) {
        return getDimensionPixelSize(resId);
    }

    /**
     * Takes a resource id, not a dp number, and converts it like the others.
     */
    public static int dpToPx(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int resSize(int resId) {
        return getDimensionPixelSize(resId);
    }
}
