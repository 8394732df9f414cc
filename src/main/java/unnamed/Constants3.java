/*
 * Groups fixed values: one decoded text constant at top level, one in the nested Strings
 * interface, and five negative integer error codes in ErrorCodes.
 */
package unnamed;

/**
 * 常量
 */
public interface Constants3 {

    String TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    interface Strings {

        String VALUE = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface ErrorCodes {
        int ERROR_CODE_2 = -11110002;

        int ERROR_CODE_1 = -11110001;

        int ERROR_CODE_3 = -11110003;

        int ERROR_CODE_4 = -11110004;
        int ERROR_CODE_5 = -11110005;
    }
}
