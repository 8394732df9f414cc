/*
 * A mutable holder pairing an integer code with a message, filled through either constructor or
 * the setters. toString joins both into one string.
 */
package unnamed;

public class TaggedValue {

    private int code;
    private String message;

    public TaggedValue() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // A null message appears as the text null, as string concatenation does.
        return lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}) + code + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message + "'}";
    }

    public TaggedValue(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
