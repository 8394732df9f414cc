/*
 * Builds a rounded-rectangle GradientDrawable with the same radius on all four corners, either
 * filled with the color or transparent with an outline in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class CardBackground {

    public static GradientDrawable createCardBackground(int cornerRadius, int color, boolean isSolidColor, int strokeWidth) {
        float[] outerRadii = new float[] {
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        };
        GradientDrawable cornerBackground = new GradientDrawable();
        cornerBackground.setCornerRadii(outerRadii);
        cornerBackground.setColor(isSolidColor ? color : Color.TRANSPARENT);
        // A solid card gets stroke width 0, so only the fill shows.
        cornerBackground.setStroke(isSolidColor ? 0 : strokeWidth, color);
        return cornerBackground;
    }
}
