/*
 * Reads a bundled JSON list of privacy config entries off the calling thread. For the first entry
 * whose categoryIn equals the key, it stores a formatted string built from that entry's
 * categoryOut and content in key-value storage. Nothing runs once privacy is agreed or when the
 * key is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigCacher {

    public static void cachePrivacyConfig(final String targetKey) {
        // 耗时统计
        long startTime = System.currentTimeMillis();
        // 如果已同意隐私协议，就不需要缓存了
        if (!PrivacyManager.getInstance().isAgreed() && !TextUtils.isEmpty(targetKey)) {
            // The work runs through BackgroundExecutor2, so the method returns before the asset is
            // read, and targetKey must be final to be captured.
            BackgroundExecutor2.executeAsync(() -> {
                long taskStartTime = System.currentTimeMillis();
                String jsonStr = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonStr != null) {
                    try {
                        // A parse error, a null list or any failure while storing is caught and
                        // only printed.
                        List<PrivacyConfigBean> privacyConfigBeanList = JSON.parseArray(jsonStr, PrivacyConfigBean.class);
                        for (PrivacyConfigBean item : privacyConfigBeanList) {
                            // Null items are skipped, and break keeps only the first match even if
                            // later entries share the key.
                            if (item != null && targetKey.equals(item.categoryIn)) {
                                String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), item.categoryOut, item.content);
                                StorageOpener.openStorage(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1715239180146L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
