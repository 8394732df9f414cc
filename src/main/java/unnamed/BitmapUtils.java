/*
 * Static helpers that turn drawables and views into bitmaps and build simple drawables: a tint
 * filter, a radial gradient, a rounded fill and a two-layer divider. View capture goes captureView
 * → captureViewScaled → createBitmapSafe, and cropView builds on captureView, so the shared canvas
 * and the retry-on-OOM logic sit under every view path. Several methods return null rather than
 * throw when a resource or memory is unavailable, so callers must check. A bitmap taken from an
 * ImageView's BitmapDrawable is that drawable's own object, which cropView relies on when deciding
 * what to recycle.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Bitmap and drawable utilities, e.g. capturing views and creating drawables.
 *
 */
public class BitmapUtils {
    private static final String LOG_TAG = "";

    /**
     * One canvas reused by every captureViewScaled call to avoid an allocation per capture. Access
     * is serialized by synchronizing on it, and its bitmap is detached after each use.
     */
    private static final Canvas sharedCanvas = new Canvas();

    /**
     * LightingColorFilter computes source × mul + add per channel. With mul black, the source RGB
     * is zeroed and every pixel takes the RGB of color while keeping its own alpha. A
     * semi-transparent red icon with color 0x3366FF becomes the same-alpha blue. The filter is
     * returned even when drawable is null.
     */
    public static ColorFilter createTintFilter(Drawable drawable, @ColorInt int color) {
        ColorFilter colorFilter = new LightingColorFilter(
                Color.argb(255, 0, 0, 0),
                color);
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        return colorFilter;
    }

    /**
     * Renders at the drawable's intrinsic size. Unlike drawableToBitmap, the size is not checked
     * first, and createBitmap rejects a non-positive width or height such as the -1 reported by
     * drawables with no intrinsic size.
     */
    public static Bitmap resourceToBitmap(Context context, @DrawableRes int drawableResId) {
        Drawable drawable = getDrawableSafe(context, drawableResId);
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    @TargetApi(16)
    public static GradientDrawable createGradientDrawable(@ColorInt int centerColor, @ColorInt int edgeColor, int radius, @FloatRange(from = 0, to = 1) float posX, @FloatRange(from = 0, to = 1) float posY) {
        GradientDrawable radialGradient = new GradientDrawable();
        radialGradient.setColors(new int[]{centerColor, edgeColor});
        radialGradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        radialGradient.setGradientRadius(radius);
        // posX and posY are fractions of the drawable's bounds (0.5, 0.5 is the center), while
        // radius is in pixels.
        radialGradient.setGradientCenter(posX, posY);
        return radialGradient;
    }

    public static Bitmap captureViewScaled(View view, float scaleFactor) {
        Bitmap bitmap;
        // An ImageView holding a BitmapDrawable returns its existing bitmap directly, at full
        // size: scaleFactor is not applied, and the bitmap is not a copy.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                return bitmap;
            }
        }
        view.clearFocus();
        // Sizes are truncated. A 101×50 view at 0.5 gives a 50×25 bitmap. One retry after a GC is
        // allowed before null is returned.
        bitmap = createBitmapSafe((int) (view.getWidth() * scaleFactor), (int) (view.getHeight() * scaleFactor), Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            Canvas canvas = sharedCanvas;
            // Locking the shared canvas keeps concurrent captures from drawing into each other's
            // bitmaps. White is painted first, so transparent parts of the view come out white.
            // save/restore undo the scale, and setBitmap(null) drops the canvas's reference to the
            // result.
            synchronized (canvas) {
                canvas.setBitmap(bitmap);
                canvas.save();
                canvas.drawColor(Color.WHITE);
                canvas.scale(scaleFactor, scaleFactor);
                view.draw(canvas);
                canvas.restore();
                canvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    public static BitmapDrawable createRoundedColorDrawable(Resources resources,
                                                           int width, int height, int cornerRadius, @ColorInt int color) {
        // 初始化Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 初始化Bitmap画布
        Canvas bitmapCanvas = new Canvas(bitmap);
        if (color == Color.TRANSPARENT) {
            color = Color.TRANSPARENT;
        }
        // A positive radius draws an anti-aliased rounded rectangle and leaves the corners
        // transparent. Zero or less fills the whole bitmap with color.
        if (cornerRadius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            RectF rect = new RectF(0, 0, width, height);
            bitmapCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        } else {
            bitmapCanvas.drawColor(color);
        }
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Same as {@link Bitmap#createBitmap(int, int, Bitmap.Config)}, except that OutOfMemoryError is caught
     * and null is returned if allocation fails.
     * This method invokes {@link System#gc()} to make some space for new {@link Bitmap} if allocation fails for first time.
     *
     * @param width       the width of the bitmap, value should be greater than 0
     * @param height      the height of the bitmap, value should be greater than 0
     * @param config      the bitmap config to create
     * @param allowRetry  how many times will attempt to allocated bitmap again if this operation fails.
     * @return            {@link Bitmap} instance or null
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int allowRetry) {
        // allowRetry counts extra attempts. With 1, allocation is tried at most twice, with
        // System.gc() in between. With 0, the first failure returns null.
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (allowRetry > 0) {
                System.gc();
                return BitmapUtils.createBitmapSafe(width, height, config, allowRetry - 1);
            }
        }

        return null;
    }

    /**
     * 获取drawable，失败时记录日志并返回null
     * @param context
     * @param resId
     * @return drawable或null
     */
    @Nullable
    public static Drawable getDrawableSafe(Context context, @DrawableRes int resId) {
        Drawable drawable = null;
        try {
            // AppCompatResources is used so vector and other compat drawables load on every
            // supported API level.
            drawable = AppCompatResources.getDrawable(context, resId);
        } catch (Exception e) {
            AppLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + resId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getResources().getResourceName(resId)
                    + e.getMessage());
        }
        return drawable;
    }

    /**
     * Example: a 200×100 view with x=10, y=20, rightPadding=30, bottomPadding=10 copies source
     * rect (10,20,170,90) into a 160×70 bitmap. Returns null if either the capture or the target
     * allocation fails.
     */
    public static Bitmap cropView(View view, int x, int y, int rightPadding, int bottomPadding) {
        Bitmap bitmap = captureView(view);
        if (bitmap == null) {
            return null;
        }
        Bitmap croppedBitmap = createBitmapSafe(view.getWidth() - rightPadding - x,
                                                view.getHeight() - bottomPadding - y,
                                                Bitmap.Config.ARGB_8888,
                                                1);
        if (croppedBitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(croppedBitmap);
        Rect originRect = new Rect(x, y, view.getWidth() - rightPadding, view.getHeight() - bottomPadding);
        Rect targetRect = new Rect(0, 0, view.getWidth() - rightPadding - x, view.getHeight() - bottomPadding - y);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, originRect, targetRect, null);
        // Only a bitmap that captureView freshly drew is recycled. An ImageView's BitmapDrawable
        // bitmap is still owned by the view.
        if (!(view instanceof ImageView) || !(((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            bitmap.recycle();
        }
        return croppedBitmap;
    }

    /**
     * Create a Bitmap from an Android Drawable.
     * An OutOfMemoryError thrown by Bitmap.createBitmap() is caught and null is returned.
     *
     * @param drawable {@link Drawable} to be converted
     * @return Created bitmap or null if drawable is null or creation fails
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable yields its own bitmap, not a copy.
        if (drawable == null) return null;

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as plain colors, report -1 and cannot be
        // rasterized here, so null is returned.
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            // An opaque drawable uses RGB_565, which takes 2 bytes per pixel instead of the 4 of
            // ARGB_8888, because no alpha channel is needed.
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    (drawable.getOpacity() != PixelFormat.OPAQUE)
                            ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap captureView(View view) {
        return captureViewScaled(view, 1f);
    }

    /**
     * Layer 0 is the dark color filling the bounds, and layer 1 is the highlight drawn over it
     * with an inset. When isHorizontal is true the inset is at the top, leaving a dark band of
     * dividerSize there. Otherwise it is at the bottom. For 2 px in a 48 px tall horizontal
     * divider, the highlight covers y 2..48.
     */
    public static LayerDrawable createDividerDrawable(@ColorInt int dark, @ColorInt int hightlight, int dividerSize, boolean isHorizontal) {
        ShapeDrawable drawable1 = new ShapeDrawable();
        drawable1.getPaint().setStyle(Paint.Style.FILL);
        drawable1.getPaint().setColor(dark);
        ShapeDrawable drawable2 = new ShapeDrawable();
        drawable2.getPaint().setStyle(Paint.Style.FILL);
        drawable2.getPaint().setColor(hightlight);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable1, drawable2});
        layerDrawable.setLayerInset(1, 0, isHorizontal ? dividerSize : 0, 0, isHorizontal ? 0 : dividerSize);
        return layerDrawable;
    }
}
