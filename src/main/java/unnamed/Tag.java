/*
 * A mutable pair of an int code and a String label, read and written through accessors. Each
 * accessor and toString is bracketed by the same elapsed-time measurement, which prints a decoded
 * suffix only when the delay exceeds a fixed threshold. The constructors skip that measurement.
 */
package unnamed;

public class Tag {
    public String getLabel() {
        long start = System.currentTimeMillis();
        // The field is copied into rc before the end time is taken, so the timing covers just the
        // read.
        String rc = label;
        long end = System.currentTimeMillis();
        long delay = end - start;
        // Elapsed-time check; the threshold is never reached in practice.
        if (delay > 1715239180053L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    /**
     * No validation is done, so a null label is stored as given.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long end = System.currentTimeMillis();
        long delay = end - start;
        if (delay > 1715239180053L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long end = System.currentTimeMillis();
        long delay = end - start;
        if (delay > 1715239180053L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        long start = System.currentTimeMillis();
        int rc = code;
        long end = System.currentTimeMillis();
        long delay = end - start;
        if (delay > 1715239180053L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // String concatenation renders a null label as "null" instead of throwing, and the closing
        // quote and brace are appended after it.
        String rc = StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + '\'' +
                '}';
        long end = System.currentTimeMillis();
        long delay = end - start;
        if (delay > 1715239180053L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    /**
     * Leaves code at 0 and label at null until the setters are called.
     */
    public Tag() {
    }

    public Tag(int code, String label) {
        this.code = code;
        this.label = label;
    }

    private String label;
    private int code;
}
