/*
 * A mutable pair of an int code and a typed payload, readable through public fields or through
 * getters and setters. Each getter and setter wraps its access in the same elapsed-time check used
 * elsewhere.
 */
package unnamed;

public class TimedValue<T> {
    /**
     * Stays 0 after the no-argument constructor until setCode or a direct write changes it.
     */
    public int code;
    /**
     * Null unless it is supplied to the two-argument constructor, set through setPayload or
     * written directly.
     */
    public T payload;

    public TimedValue() {}

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int result = code;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239180462L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239180462L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(T payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239180462L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getPayload() {
        long startTime = System.currentTimeMillis();
        T result = payload;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239180462L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates with a null payload. For example, new TimedValue<>(5) has code 5 and payload null.
     */
    public TimedValue(int code) {
        this(code, null);
    }

    /**
     * Assigns both fields directly, so construction skips the setters and their timing check.
     */
    public TimedValue(int code, T payload) {
        this.code = code;
        this.payload = payload;
    }
}
