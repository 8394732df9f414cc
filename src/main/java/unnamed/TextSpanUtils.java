/*
 * Styles and formats text for TextViews. It applies size, colour and strikethrough spans over
 * concatenated parts, and formats numbers by rounding, dropping a fixed suffix and scaling large
 * counts. setWrappedText runs the text through cleanText, measures it with the view's Paint and
 * inserts line breaks so that no line exceeds the available width. setWrappedTextDefault passes a
 * width of zero, so the view's own unconstrained measured width is used.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {
    /**
     * The span is applied only when the text is longer than one character, so a single character
     * comes back without a size span.
     */
    public static SpannableStringBuilder sizeSpannedText(CharSequence content, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(content));
        if (builder.length() > 1) {
            builder.setSpan(new AbsoluteSizeSpan(size), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The first size covers [0, first.length) and the second covers the rest; for example "12" +
     * ".5" gives sizes on 0–2 and 2–4.
     */
    public static SpannableStringBuilder joinSizedTexts(CharSequence first, int firstSize, CharSequence second, int secondSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(first)).append(SpannableString.valueOf(second));
        if (builder.length() > 1) {
            AbsoluteSizeSpan firstSpan = new AbsoluteSizeSpan(firstSize);
            AbsoluteSizeSpan secondSpan = new AbsoluteSizeSpan(secondSize);
            builder.setSpan(firstSpan, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(secondSpan, first.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * matches() requires the whole string to fit the pattern, not just a substring of it.
     */
    public static boolean isMatch(String str) {
        return Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{})).matcher(str).matches();
    }


    public static void setWrappedText(TextView textView, String originalContent, int maxWidth) {
        String content = cleanText(originalContent);
        Paint paint = textView.getPaint();
        // A width of 0 means "measure it": the original text is set, measured with no constraint,
        // and the padding is subtracted.
        if (maxWidth == 0) {
            textView.setText(originalContent);
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(measureSpec, measureSpec);
            maxWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        // A width that is still not positive falls back to showing the original, uncleaned text
        // without wrapping.
        if ((int) maxWidth <= 0) {
            textView.setText(originalContent);
            return;
        }
        // Carriage returns are removed before splitting on LF. split drops trailing empty strings,
        // so trailing blank lines are not processed one by one.
        String[] lines = content.replaceAll("\r", "").split("\n");
        StringBuilder wrappedContent = new StringBuilder();
        for (String line : lines) {
            float currentWidth = 0;
            if (paint.measureText(line) <= maxWidth) {
                wrappedContent.append(line);
            } else {
                // Characters are added one at a time until the running width overflows. Then a
                // newline is inserted, the width is reset, and i-- retries the same character on
                // the new line. With maxWidth 10 and each character 4 wide, "abc" becomes "ab\nc".
                for (int i = 0; i != line.length(); i++) {
                    char ch = line.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    currentWidth += charWidth;
                    if (currentWidth <= maxWidth) {
                        wrappedContent.append(ch);
                    } else {
                        wrappedContent.append("\n");
                        i--;
                        currentWidth = 0;
                    }
                }
            }
            // Every processed line gets a newline here. The last one is removed below unless the
            // cleaned content itself ended with a newline; empty input becomes "\n" and is then
            // trimmed back to "".
            wrappedContent.append("\n");
        }
        if (!content.endsWith("\n")) {
            wrappedContent.deleteCharAt(wrappedContent.length() - 1);
        }
        textView.setText(wrappedContent.toString());
    }

    public static CharSequence formatTwoDecimals(double value) {
        // Rounding mode 4 is ROUND_HALF_UP. new BigDecimal(double) uses the exact binary value, so
        // 2.675, stored as 2.67499…, rounds to 2.67.
        BigDecimal bd = new BigDecimal(value).setScale(2, 4);
        return formatNumber(bd.doubleValue());
    }

    /**
     * When the string form ends with the decoded suffix, the value is cast to int, which truncates
     * the fraction and saturates outside the int range.
     */
    public static String formatNumber(double value) {
        String str = String.valueOf(value);
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) value);
        }
        return str;
    }


    /**
     * Values of 10000 or more are divided by 10000.0 before formatting, so 25000 passes 2.5.
     * Smaller or negative numbers return the input unchanged, and text that does not parse returns
     * "" after a stack trace.
     */
    public static String formatWan(String str) {
        String result = "";
        try {
            int val = Integer.parseInt(str);
            if (val >= 10000) {
                result = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), val / 10000.0);
            } else {
                result = str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置中划线字体
     */
    public static CharSequence strikeThroughText(CharSequence text1, CharSequence text2) {
        String content = text1 + "" + text2;
        CharSequence str = content;
        if (str.length() > 1) {
            SpannableString msp = new SpannableString(content);
            msp.setSpan(new StrikethroughSpan(), text1.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str = msp;
        }
        return str;
    }

    public static CharSequence formatNonNegative(double value) {
        // Negative values are clamped to 0 before the same rounding and formatting as
        // formatTwoDecimals.
        BigDecimal bd = new BigDecimal(value > 0 ? value : 0).setScale(2, 4);
        return formatNumber(bd.doubleValue());

    }

    /**
     * 设置部分字体颜色
     */
    public static SpannableStringBuilder colorSplitText(CharSequence text, int endIndex, int startColor, int endColor) {
        SpannableStringBuilder builder = SpannableStringBuilder
                .valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan startColorSpan = new ForegroundColorSpan(startColor);
            ForegroundColorSpan endColorSpan = new ForegroundColorSpan(endColor);
            builder.setSpan(startColorSpan, 0, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(endColorSpan, endIndex, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 计算
     */

    public static String formatCount(String s) {
        String result = "";
        try {
            int val = Integer.parseInt(s);
            if (val >= 1000000) {
                result = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), val / 1000000.0);
            } else if (val >= 10000) {
                result = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), val / 10000.0);
            } else {
                result = s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 按规则替换文本内容，并去除首尾空白
     *
     * @param text 原始文本
     */
    public static String cleanText(String text) {
        String result = text;
        result = result.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        result = result.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        result = result.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        result = result.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pt = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Matcher mt = pt.matcher(result);
        result = mt.replaceAll("");
        return result.trim();
    }


    /**
     * A width of 0 makes setWrappedText measure the view itself.
     */
    public static void setWrappedTextDefault(TextView tv, String text) {
        setWrappedText(tv, text, 0);
    }
}
