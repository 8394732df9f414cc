/*
 * Wraps the Umeng share SDK for WeChat: one call removes the stored authorization and another
 * fetches the user's platform profile. Each method translates the SDK listener's callbacks into
 * the shared AdRequestCallback as success, an error message or cancellation. Every forward is
 * skipped when the supplied callback is null. Results come back through the listener, not as
 * return values.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    public static void logout(Activity activity, AdRequestCallback callback) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // On completion the result map is ignored and success is reported with a null payload.
        // Errors report only a decoded message, without the SDK's code or throwable.
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // Start events are not forwarded, so callers see only the final outcome.
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void fetchUserInfo(Activity activity, AdRequestCallback callback) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Each profile field is read from the SDK's result map by a decoded key, and a
                    // key missing from the map leaves its field null.
                    DramaInfo2 userInfo = new DramaInfo2();
                    userInfo.firstProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.secondProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.thirdProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.fourthProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.fifthProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.sixthProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.seventhProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.eighthProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.ninthProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.tenthProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    userInfo.eleventhProfileValue = (map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    callback.onSuccess(userInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The error text joins a decoded prefix, the SDK's numeric code, a decoded
                    // separator and the throwable's message. When throwable is null, nothing is
                    // appended in place of the message.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancellation is forwarded without a payload, the same way logout does it.
                    callback.onCancel();
                }
            }
        });
    }
}
