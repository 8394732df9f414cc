/*
 * Carries an integer error code and a message, and converts network failures into that form.
 * fromVolleyError is the bridge: it keeps the code and message of a YGServerError and turns every
 * other error into a fixed fallback. Both fields are mutable through the setters after
 * construction.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorResult {
    private String message;

    /**
     * Holds -1 for errors that are not server errors, when created by fromVolleyError.
     */
    private int errorCode;

    public ErrorResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * A null argument fails the instanceof test, so it yields code -1 and an empty message instead
     * of throwing.
     */
    public static ErrorResult fromVolleyError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // Server errors carry their own code; anything else maps to -1 with an empty message.
        if (error instanceof YGServerError) {
            YGServerError yGServerError = (YGServerError) error;
            // The message comes from VolleyError.getMessage and can be null even when the code is
            // set.
            ErrorResult errorResult = new ErrorResult(yGServerError.getErrorCode(), error.getMessage());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180489L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorResult;
        }
        // For example a timeout or any other VolleyError that is not a YGServerError gives new
        // ErrorResult(-1, ""), so callers can tell it from server codes by checking for -1.
        ErrorResult defaultResult = new ErrorResult(-1, "");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultResult;
    }

    public int getErrorCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.errorCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.message;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Overwrites the code with no range check, so a caller can set -1 or any other value.
     */
    public void setErrorCode(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorCode = i;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null, unlike the fallback path of fromVolleyError, which always stores an empty
     * string.
     */
    public void setMessage(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
