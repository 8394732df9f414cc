/*
 * Captures the display's metrics into shared static fields and offers unit conversions, scaling
 * helpers and bitmap utilities built on them. initialize reads DisplayMetrics and the touch slop,
 * then calls measureScreen, which fills the full screen size and how far it exceeds the metrics
 * size. Until initialize runs, density stays 1, touchSlop 15 and the sizes 0. ensureInitialized
 * skips the work once an initialize call with a usable context has succeeded. The drawable helpers
 * turn their inputs into bitmaps with drawableToBitmap and hand them to maskBitmap, which crops,
 * scales and alpha-masks the source.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayHelper{

	/**
	 * Pixels per dp; it starts at 1 so the conversions return their input unchanged before
	 * initialize runs.
	 */
	public static float density = 1;
	public static float scaledDensity;
	public static int displayWidth;
	public static int displayHeight;
	public static int densityDpi;
	public static int touchSlop = 15;
	public static int currentOrientation;
	/**
	 * portraitBase, landscapeBase, orientation and portraitSize stay -1 until
	 * setPortraitOrientation or setSizes stores caller values; nothing here derives them from the
	 * display.
	 */
	private static int portraitBase = -1;
	private static int landscapeBase = -1;
	private static int orientation = -1;
	public static int portraitBaseScale;
	private static int portraitSize = -1;
	private static int screenHeight;
	private static int screenWidth;
	private static float widthScale = 1f;
	private static float heightScale = 1f;
	private static Class displayClass;
	private static Method displaySizeMethod;
	private static Method pointSizeMethod;
	public static final int STROKE_THIN = 1;
	public static final int STROKE_MEDIUM = 2;
	public static int lastValue;
	/**
	 * Set only when initialize gets a context with resources, so a call with a null context leaves
	 * ensureInitialized free to try again.
	 */
	private static boolean initialized;
	private static int horizontalOverflow;
	private static int verticalOverflow;

	/**
	 * Adding 0.5 before truncating rounds to the nearest dp for positive input: at density 2, 25
	 * px gives 12.5 + 0.5, so 13, while pxToDpFloor gives 12.
	 */
	public static int pxToDp(float val){
		return (int)(val / density + 0.5f);
	}

	public static int pxToDpFloor(float val){
		return (int)(val / density);
	}

	/**
	 * Same rounding in the other direction: at density 1.5, 7 dp is 10.5 px, returned as 11 here
	 * and as 10 by dpToPxTruncated.
	 */
	public static int dpToPx(float val){
		return (int)(val * density + 0.5f);
	}

	public static int dpToPxTruncated(float val){
		return (int)(val * density);
	}

	public static float dpToPxExact(float val){
		return val * density;
	}

	public static void setPortraitOrientation(int base, int orientation){
		portraitBase = base;
		DisplayHelper.orientation = orientation;
	}

	public static void setSizes(int landscapeBase, int portraitSize) {
		DisplayHelper.portraitSize = portraitSize;
		DisplayHelper.landscapeBase = landscapeBase;
	}

	public static int scaleByOrientation(float val) {
		return (int)(orientation * val);
	}

	public static int scaleToPortraitBase(float val) {
		return (int)(portraitBase * val);
	}

	public static int getOrientation(){
		return orientation;
	}

	public static int getPortraitBase() {
		return portraitBase;
	}

	public static int getLandscapeBase() {
		return landscapeBase;
	}

	public static int getPortraitSize() {
		return portraitSize;
	}

	public static boolean isPortraitBelowOrientation() {
		return portraitBase < orientation;
	}

	/**
	 * Returns without touching any field if the context or its resources are null.
	 */
	public static void initialize(Context context) {
		if (context == null || context.getResources() == null) return;
		initialized = true;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		density = metrics.density;
		scaledDensity = metrics.scaledDensity;
		displayWidth = metrics.widthPixels;
		displayHeight = metrics.heightPixels;
		densityDpi = metrics.densityDpi;
		boolean landscape = displayWidth > displayHeight;
		int desiredHeight = landscape ? 480 : 800;
		int desiredWidth = landscape ? 800 : 480;
		widthScale = displayWidth / desiredWidth;
		heightScale = displayHeight / desiredHeight;
		// An Error thrown by ViewConfiguration is swallowed and touchSlop keeps its previous
		// value; a null ViewConfiguration keeps it as well.
		try{
			ViewConfiguration vc = ViewConfiguration.get(context);
			touchSlop = vc != null ? vc.getScaledTouchSlop() : touchSlop;
		}catch(Error ignored){}
		// Must run after the metrics fields are set, because measureScreen computes the overflow
		// against displayWidth and displayHeight.
		measureScreen(context);
	}

	public static void ensureInitialized(Context context){
		if(initialized) return;
		initialize(context);
	}

	/**
	 * Returns 1 when the measured screen is wider than the metrics width and 2 otherwise, so equal
	 * widths give 2.
	 */
	public static int computeOrientation(){
		return screenWidth > displayWidth ? 1 : 2;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * Encodes as JPEG at quality 100, so any transparency is lost; returns null for a null bitmap
	 * or when an IOException is thrown.
	 */
	public static String encodeBitmapToBase64(Bitmap bitmap) {
		String encodedString = null;
		ByteArrayOutputStream bos = null;
		try{

			if(bitmap != null){
				bos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
				bos.close();
				byte[] bb = bos.toByteArray();
				encodedString = Base64.encodeToString(bb, Base64.DEFAULT);
			}
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			if(bos != null){
				try{
					bos.flush();
					bos.close();
				}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
		return encodedString;

	}

	/**
	 * Base64.decode throws IllegalArgumentException on malformed input, which propagates to the
	 * caller; bytes that BitmapFactory cannot decode yield null.
	 */
	public static Bitmap decodeBase64Bitmap(String imageString) {
		Bitmap bitmap = null;
		byte[] imageAsBytes = Base64.decode(imageString, Base64.DEFAULT);
		bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0,imageAsBytes.length);
		return bitmap;
	}

	/**
	 * A BitmapDrawable yields its own bitmap rather than a newly drawn one; every other drawable
	 * is rendered at its intrinsic size into a new bitmap.
	 */
	public static Bitmap drawableToBitmap (Drawable drawable) {
		if(drawable == null) return null;
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable)drawable).getBitmap();
		}
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		Bitmap bitmap = null;
		try{
			// Opaque drawables use RGB_565, which takes two bytes per pixel instead of four.
			Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
			// Bitmap.createBitmap throws IllegalArgumentException when the intrinsic size is zero
			// or negative; only OutOfMemoryError is caught here, and it returns null.
			bitmap = Bitmap.createBitmap(width, height, config);
		}catch(OutOfMemoryError error){
			return bitmap;
		}
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Draws {@code base} masked by the alpha of {@code overlay} and returns the result as a drawable.
	 * @param context
	 * @param base The bitmap to draw, cropped and scaled to the mask size.
	 * @param overlay The drawable whose alpha masks the result.
	 * @return The masked drawable, or null if it could not be built.
	 */
	public static BitmapDrawable overlayDrawable(Context context, Bitmap base, Drawable overlay){
		// Any exception, including one from drawableToBitmap, becomes a null return; a null
		// overlay also gives null because maskBitmap needs a mask.
		try{
			Bitmap overlayBitmap = null;
			if(overlay != null){
				overlayBitmap = overlay instanceof BitmapDrawable ? ((BitmapDrawable) overlay).getBitmap() : drawableToBitmap(overlay);
			}
			return maskBitmap(context, base, overlayBitmap);
		}catch(Exception e){}
		return null;
	}

	/**
	 * A null src yields a transparent bitmap the size of the mask, because DST_IN keeps only
	 * pixels already drawn.
	 */
	public static BitmapDrawable composeDrawables(Context context, Drawable src, Drawable mask){
		try{
			Bitmap source = null;
			Bitmap maskBmp = null;
			if(src != null){
				source = src instanceof BitmapDrawable ? ((BitmapDrawable) src).getBitmap() : drawableToBitmap(src);
			}
			if(mask != null){
				maskBmp = mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : drawableToBitmap(mask);
			}
			return maskBitmap(context, source, maskBmp);
		}catch(Exception e){}
		return null;
	}

	/**
	 * The output always has the mask's dimensions; a null mask or a source with a zero side gives
	 * null.
	 */
	public static BitmapDrawable maskBitmap(Context context, Bitmap src, Bitmap mask) {
		if(mask == null) return null;
		try{
			int width = mask.getWidth();
			int height = mask.getHeight();
			Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(newBitmap);
			if(src != null){
				int srcWidth = src.getWidth();
				int srcHeight = src.getHeight();
				int srcX = 0;
				int srcY = 0;
				if(srcWidth == 0 || srcHeight == 0) return null;
				float ratio = 0;
				//Crop the src to a centred square and scale it to the size of the mask image.
				if(srcWidth > srcHeight){
					srcX = (srcWidth - srcHeight) / 2;
					srcY = 0;
					ratio = (float)height / srcHeight;
				}else{
					srcX = 0;
					srcY = (srcHeight - srcWidth) / 2;
					ratio = (float)width / srcWidth;
				}
				// Worked example: a 400x200 source with a 100x100 mask gives srcX 100, a 200x200
				// crop and ratio 0.5, so the drawn image is 100x100; a wide source is scaled to
				// the mask height and a tall one to the mask width.
				Matrix m = new Matrix();
				m.postScale(ratio, ratio);
				Bitmap newSrc = Bitmap.createBitmap(src, srcX, srcY, srcWidth - 2 * srcX, srcHeight - 2 * srcY, m, true);
				// The image is centred horizontally but aligned to the bottom edge vertically;
				// offsets clamp to 0, so an image larger than the mask is anchored at the top-left
				// and clipped.
				int x = Math.max(0, (width - newSrc.getWidth()) / 2);
				int y = Math.max(0, height - newSrc.getHeight());
				if(!newSrc.isRecycled()) canvas.drawBitmap(newSrc, x, y, null);
			}
			Paint paint = new Paint();
			// DST_IN keeps the pixels already drawn only where the mask has alpha, scaling their
			// alpha by it.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			if(!mask.isRecycled()) canvas.drawBitmap(mask, 0, 0, paint);
			return new BitmapDrawable(context.getResources(), newBitmap);
		}catch(Exception e){}
		return null;
	}

	private static void measureScreen(Context context){
		// The full-size measurement happens only with a non-null context, but the orientation is
		// recomputed in both cases.
		if(context != null){
			Display display = ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getDefaultDisplay();
			// The size method is looked up by reflection on a cached class and invoked with a
			// Point that it fills; any exception falls back to the metrics size.
			try{
				if(displayClass == null){
					displayClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				Point size = new Point();
				Method getSize = displayClass.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), Point.class);
				getSize.invoke(display, size);
				screenWidth = size.x;
				screenHeight = size.y;
				horizontalOverflow = screenWidth - displayWidth;
				verticalOverflow = screenHeight - displayHeight;
			}catch(Exception ignored){
				screenHeight = displayHeight;
				screenWidth = displayWidth;
				verticalOverflow = 0;
			}
		}

		currentOrientation = computeOrientation();
	}

	/**
	 * Returns a scaled by c over b, truncated: a 100, b 480 and c 720 give 150. A b of zero makes
	 * c/b infinite, and for positive a and c the int cast yields Integer.MAX_VALUE.
	 */
	public static int computeSize(float a, float b, float c){
		return (int)(a * (c / b));
	}

	/**
	 * A factor of 0 or 1 returns the input unchanged and skips the multiply and truncation.
	 */
	public static int scaleWidth(int width){
		return widthScale != 0 && widthScale != 1 ? (int)(width * widthScale) : width;
	}

	public static int scaleHeight(int height){
		return heightScale != 0 && heightScale != 1 ? (int)(height * heightScale) : height;
	}

	/**
	 * Cubic ease-out: v 0.5 gives inv 0.5 and 1 - 0.125, so s plus 0.875 of the span; v 0 returns
	 * s and v 1 returns e.
	 */
	public static float lerp(float s, float e, float v){
		float inv = 1 - v;
		return s + (e - s) * (1 - inv * inv * inv);
	}

	public static int getDisplayHeight() {
		return displayHeight;
	}

	public static int getDisplayWidth() {
		return displayWidth;
	}

	public static int getVerticalOverflow(){
		return verticalOverflow;
	}

	public static int getHorizontalOverflow(){
		return horizontalOverflow;
	}

	/**
	 * The wrappers pass fixed widths: thin 1, medium 2, bold 3, heavy 4.
	 */
	public static void applyThinStroke(TextView tv){
		applyStroke(tv, 1);
	}

	public static void applyMediumStroke(TextView tv){
		applyStroke(tv, 2);
	}

	public static void applyHeavyStroke(TextView tv){
		applyStroke(tv, 4);
	}

	public static void applyBoldStroke(TextView tv){
		applyStroke(tv, 3);
	}

	/**
	 * Negative widths clamp to 0; FILL_AND_STROKE draws an outline over the filled glyphs, which
	 * thickens the text by the stroke width.
	 */
	public static void applyStroke(TextView view, int width){
		if(width < 0) width = 0;
		view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		view.getPaint().setStrokeWidth(width);
	}

	/**
	 * Crops a square from the shorter side and clips it to a circle. For example, 200x100 gives
	 * radius 50, source columns 50 to 150 and a 100x100 output. A taller image keeps its top
	 * square rather than the centre, and a null bitmap throws NullPointerException.
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float radius;
		float srcLeft = 0;
		float srcRight = 0;

		if(width <= height){
			radius = width / 2;
			srcRight = width;
			srcLeft = 0;
			height = width;
		}else{
			radius = height / 2;
			srcLeft = (width - height) / 2;
			srcRight = width - srcLeft;
			width = height;
		}

		Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		final Rect src = new Rect((int)srcLeft, (int)0, (int)srcRight, (int)height);
		final Rect dst = new Rect((int)0, (int)0, (int)height, (int)height);
		final RectF dstRect = new RectF(dst);
		paint.setAntiAlias(true);

		// The canvas is cleared to transparent and an opaque circle is drawn; SRC_IN then paints
		// the bitmap only where the circle is, so the corners stay transparent.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawCircle(radius, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}


}
