/*
 * An AdLifecycle whose behaviour is fixed. The constructor calls start(), initAd does nothing,
 * every ad type is reported as a supported format but not an enabled feature, and the placement id
 * is always the same decoded string. Apart from the timing check, no method reads its arguments or
 * any state.
 */
package unnamed;

import android.content.Context;

// 默认广告策略类
public class DefaultAdStrategy extends AdLifecycle {

    public DefaultAdStrategy() {
        // start() is inherited, so every instance is already started as soon as construction
        // returns.
        start();
    }

    // 初始化广告器的方法，这里不做任何处理
    @Override
    public void initAd(Context context, AdConfig6 config) {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180027L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查广告功能是否启用的方法
    @Override
    public boolean isFeatureEnabled(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Always false, whatever adType is passed.
        boolean result = false;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180027L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 解析广告位ID的方法
    @Override
    public String resolvePlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        // AdSourceMapper.resolveAdSourceType uses this value as its outer map key. Whether it
        // matches a registered key decides if any inner mapping applies.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180027L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 检查是否支持特定广告格式的方法
    @Override
    public boolean supportsFormat(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Always true, whatever adType is passed, unlike isFeatureEnabled above.
        boolean result = true;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180027L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
