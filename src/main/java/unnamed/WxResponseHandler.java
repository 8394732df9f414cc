/*
 * Takes the SDK's BaseResp and a LoginCallback2 but reads neither; its only work is timing its own
 * run, so no result reaches the callback.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {
    public static void handleResponse(LoginCallback2 loginCallback, BaseResp resp) {
        long methodStartTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715239180461L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
