/*
 * Runs an Alipay authorization. It asks AuthApi for auth info, Base64-decodes and decrypts it, and
 * hands it to the Alipay SDK's AuthTask. The outcome is reported through an AlipayLoginCallback.
 * The three notify helpers are the only places the callback is invoked, and each ignores a null
 * callback, so callers may pass null. The status constants are compared with values read from the
 * SDK result, and that picks one of success, cancel or error.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    /**
     * Decoded once when the class loads and then only compared with the values read from the SDK
     * result in authenticate.
     */
    private static final String AUTH_INFO_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_CANCEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_MEMO_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MEMO_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MEMO_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENCODED_KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null-tolerant forwarding, the same as the two helpers below, so no branch of authenticate
     * needs its own null check.
     */
    private static void notifySuccess(AlipayLoginCallback alipayLoginCallback, AlipayAuthBean alipayAuthBean) {
        if(alipayLoginCallback != null) {
            alipayLoginCallback.onSuccess(alipayAuthBean);
        }
    }
    private static void notifyError(AlipayLoginCallback alipayLoginCallback, String msg) {
        if(alipayLoginCallback != null) {
            alipayLoginCallback.onError(msg);
        }
    }
    private static void notifyCancel(AlipayLoginCallback alipayLoginCallback) {
        if(alipayLoginCallback != null) {
            alipayLoginCallback.onCancel();
        }
    }

    /**
     * The result comes back through one of the two lambdas passed to requestEmpty: the first gets
     * the response JSON, the second gets a request error.
     */
    public static void authenticate(Activity activity, AlipayLoginCallback alipayLoginCallback) {
        try {
            AuthApi.getInstance().requestEmpty(response -> {
                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without the nested data object there is nothing to authorize, so the error is
                // reported and the handler stops.
                if(data == null){
                    notifyError(alipayLoginCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String authInfo = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing or empty auth info field falls through to the final else and reports
                // an error.
                if(!TextUtils.isEmpty(authInfo)) {
                    // the auth info arrives Base64-encoded and encrypted
                    authInfo = new String(ByteCipher.decrypt(Base64.decode(authInfo, Base64.DEFAULT)), StandardCharsets.UTF_8);

                    Map<String, String> map = new AuthTask(activity).authV2(authInfo, true);
                    // The SDK's result map is wrapped so that its fields can be read through the
                    // getters below as status, result code and the two values passed to
                    // AlipayAuthBean.
                    AdInfo3 auth = new AdInfo3(map, true);

                    String resultStatus = auth.getTitle();
                    String resultCode = auth.getLandingUrl();

                    // Success needs both the status and the code to match, and then both returned
                    // values must be non-empty before a bean is built.
                    if(TextUtils.equals(resultStatus, STATUS_SUCCESS) && TextUtils.equals(resultCode, MEMO_SUCCESS)) {
                        String imageUrl = auth.getImageUrl();
                        String clickUrl = auth.getClickUrl();
                        if(!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(clickUrl)) {
                            AlipayAuthBean alipayAuthBean = new AlipayAuthBean(imageUrl, clickUrl);
                            notifySuccess(alipayLoginCallback, alipayAuthBean);
                        }else{
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            notifyError(alipayLoginCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }else if(TextUtils.equals(resultStatus, STATUS_CANCEL)) {
                        notifyCancel(alipayLoginCallback);
                    }else if(TextUtils.equals(resultStatus, STATUS_FAILED)) {
                        notifyError(alipayLoginCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }else if(TextUtils.equals(resultCode, MEMO_FAILED)) {
                        notifyError(alipayLoginCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }else{
                        notifyError(alipayLoginCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }else{
                    notifyError(alipayLoginCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                // Forwards the error's own message, which may be null.
                notifyError(alipayLoginCallback, error.getMessage());
            });
        }catch(Exception e) {
            e.printStackTrace();
            notifyError(alipayLoginCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
