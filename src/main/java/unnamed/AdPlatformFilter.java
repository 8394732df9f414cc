/*
 * Decides whether a position config item should be skipped because its ad platform is switched off
 * in a stored preference set. Each skipped item gets a block of warnings with its platform and ad
 * id.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements AdBlockFilter {

    /**
     * Keys are the upper-cased platform name, and a missing key reads as true. A platform is
     * therefore blocked only when its flag is stored as false, and an empty name is never blocked.
     */
    private boolean isPlatformBlocked(String platformName) {
        if (TextUtils.isEmpty(platformName)) {
            return false;
        }
        // 平台开关默认打开，关闭时视为屏蔽
        return !StorageOpener.openStorage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(platformName.toUpperCase(), true);
    }

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem positionConfigItem) {
        String name = positionConfigItem.getAdPlatform();
        boolean skip = isPlatformBlocked(name);
        if (skip) {
            String logTag = PREF_NAME;
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skip;
    }

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
