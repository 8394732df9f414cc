/*
 * Declares the contract for turning a non-null map of key-value pairs into one signature string,
 * plus a nested set of five string constants decoded when that interface is initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * description: 签名工具
 */
public interface StringSigner {

    /**
     * 获取签名的字符串值
     *
     * @param map 键值对
     * @return 签名后的字符串
     */
    String sign(@NonNull Map<String, String> map);

    /**
     * Each constant is decoded once, on first use of Keys, and is shared by every implementation.
     */
    interface Keys {
        String firstKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String secondKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String thirdKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String fourthKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String fifthKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
