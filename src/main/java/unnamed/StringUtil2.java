package unnamed;

/**
 * Text checks in the form of Kotlin's {@code isEmpty} and {@code contains(other, ignoreCase)}.
 */
public class StringUtil2 {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (text == null || other == null) {
            return false;
        }
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
