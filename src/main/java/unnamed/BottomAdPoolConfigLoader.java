/*
 * Parses a fixed JSON string into a BottomAdPoolConfig with fastjson, passes it to the callback if
 * one is given, then prints a message when the elapsed time exceeds a threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadConfig(Callback5<BottomAdPoolConfig> successCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Parsing runs even when the callback is null.
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (successCallback != null) {
            successCallback.onSuccess(config);
        }
        // The elapsed time includes the callback's own run time.
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1715239180002L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
