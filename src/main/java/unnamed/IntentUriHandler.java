/*
 * Reacts to a JSON message. It reads one decoded field and, when that field equals a decoded
 * expected value, starts the Activity class from the app settings and reports the message as
 * handled. All other input, including malformed JSON, returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 处理器类，扩展自AbstractAdChainHandler
 */
public class IntentUriHandler extends AbstractAdChainHandler {

    /**
     * 检查给定JSON字符串中的指定字段是否等于预期值，是则启动配置的Activity
     *
     * @param context 上下文，用于启动Activity
     * @param json    JSON字符串
     * @return 字段匹配且处理成功返回true，否则返回false
     */
    @Override
    public boolean check(Context context, String json) {
        long currentTimeMillis = System.currentTimeMillis();
        // A JSONException from malformed input, or any failure while starting the Activity, is
        // caught below and ends in false.
        try {
            // 从JSON字符串中获取指定字段
            String optString = new JSONObject(json).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 检查字段是否不为空且等于预期值
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 检查配置和Activity类是否有效，然后启动Activity
                if (AppContext.getSettings() != null && AppContext.getSettings().getActivityClass() != null) {
                    // If settings or the Activity class is null, nothing is started, yet the
                    // method still returns true because the field matched.
                    Intent intent = new Intent(context, AppContext.getSettings().getActivityClass());
                    // Starting an Activity from a Context that is not an Activity requires this
                    // flag, and the caller's Context type is not known here.
                    intent.addFlags(0x10000000); // FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent);
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1715239180060L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception ignored) {
            // 忽略异常
        }
        // Reached when the field is empty, does not match, or an exception was swallowed.
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
