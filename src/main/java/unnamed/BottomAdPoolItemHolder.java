/*
 * Wraps one bottom ad pool config item, fixed at construction, and hands it back through getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    /**
     * Returns the same item reference passed to the constructor. It may be null if null was passed
     * in.
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long methodStartTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem methodResult = item;
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodStartTime;
        if (methodExecuteTime > 1715239180053L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }
}
