/*
 * Holds one string set at construction. getText and getContent return the same stored value, and
 * toString puts the text between decoded pieces followed by Object's default string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextHolder {
    /**
     * Final and assigned once; the constructor accepts null without checking.
     */
    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String text = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getContent() {
        long startTime = System.currentTimeMillis();
        String text = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    @NonNull
    public String toString() {
        long startTime = System.currentTimeMillis();
        // TextHolder extends Object directly, so this gives the class name, '@' and the hex hash
        // code.
        String superString = super.toString();
        // String concatenation turns a null text into "null", so toString never fails on a null
        // value.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.text + StringDecoder.decode(new byte[]{}, new byte[]{}) + superString;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
