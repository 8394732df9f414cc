/*
 * Holds one position configuration plus a public enabled flag. Each read through getPositionConfig
 * marks the held config as served from the preset cache before returning it. Callers therefore see
 * that flag set on every read, including the first one after setPositionConfig.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean positionConfig;
    /**
     * Never read or written by this class; callers use the field directly.
     */
    public boolean enabled;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();
        if (positionConfig != null) {
            // Reading the held config marks it as served from the preset cache
            positionConfig.setUsePresetCache(true);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionConfig;
    }

    /**
     * Replaces the held config without touching its preset-cache flag, which is set only when the
     * config is next read. Passing null clears it, and getPositionConfig then returns null.
     */
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = config;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
