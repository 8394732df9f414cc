/*
 * Static helpers that change a TextView's Paint in place to toggle fake bold, set strike-through,
 * or set fill-and-stroke with a stroke width. The light to extra-heavy variants all go through
 * applyStroke with widths 1, 2, 3 and 4, and clearStroke sets width 0. Each method also times
 * itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyleUtils {

    public static void removeBold(TextView textView){
        long l = System.currentTimeMillis();
        // Only the fake-bold flag changes; the other paint flags are kept.
        textView.getPaint().setFakeBoldText(false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyBold(TextView textView){
        long l = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrikeThrough(TextView textView){
        long l = System.currentTimeMillis();
        // setFlags replaces every existing flag with just strike-through and anti-alias. A fake
        // bold set by applyBold is itself a flag, so it is dropped here.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearStroke(TextView textView) {
        long l = System.currentTimeMillis();
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);  // Set style to fill both fill and stroke
        // The style stays FILL_AND_STROKE and only the width returns to 0. This matches
        // applyStroke with width 0 or any negative width.
        paint.setStrokeWidth(0);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyLightStroke(TextView textView) {
        long l = System.currentTimeMillis();
        applyStroke(textView, 1);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyMediumStroke(TextView textView) {
        long l = System.currentTimeMillis();
        applyStroke(textView, 2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyHeavyStroke(TextView textView) {
        long l = System.currentTimeMillis();
        applyStroke(textView, 3);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyExtraHeavyStroke(TextView textView) {
        long l = System.currentTimeMillis();
        applyStroke(textView, 4);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStroke(TextView textView, int width) {
        long l = System.currentTimeMillis();
        // Negative widths clamp to 0, so -3 becomes 0. Positive widths pass through unchanged,
        // with no upper bound.
        int strokeWidth = width < 0 ? 0 : width;

        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke is drawn around each glyph outline on top of the fill, so larger widths make
        // the text look heavier.
        paint.setStrokeWidth(strokeWidth);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180494L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
