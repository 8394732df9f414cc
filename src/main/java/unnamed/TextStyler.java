/*
 * Two static helpers style a TextView: one wraps each match of a word in markup around
 * highlightTag and renders it as HTML, and the other paints the text with a vertical two-color
 * gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

public class TextStyler {
    public static String highlightTag = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    public static void highlightMatches(String targetWord,String entireWord, TextView t){
        t.setText(Html.fromHtml(
                entireWord.replaceAll(targetWord,
                StringDecoder.decode(new byte[]{
                },new byte[]{}) +
                        highlightTag +
                StringDecoder.decode(new byte[]{
                },new byte[]{})
                        +targetWord+
                StringDecoder.decode(new byte[]{
                },new byte[]{}))));
    }
    public static void applyGradientText(TextView textView, String startColor, String endColor) {
        // Runs from the top to one text-size height below, and CLAMP extends the end colors beyond
        // that.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(), Color.parseColor(startColor),
                Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        // Changing the paint's shader does not redraw the view by itself.
        textView.invalidate();
    }
}
