/*
 * Builds and queues JSON requests for account and login calls, and each returns an ApiResult
 * wrapper around the queued request. Every request method follows the same steps: derive a token
 * string through DeviceInfo4, start from the device JSON built from mContext, add call-specific
 * fields, wrap the body with the debug flag, mark the request to use the API prefix, and hand it
 * to AdConfigProvider.enqueue. Replies arrive on the given Volley listeners, not in the return
 * value. Three methods sign with the identity tag and getFunName, and the other five use
 * getBaseUrl.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthApi extends BaseApiClient2 {

    /**
     * Lazily created shared client. It is assigned only inside the synchronized getInstance.
     */
    private static AuthApi instance;

    public AuthApi() {
        // Passes the application-wide context to the base client, so the mContext read by every
        // request method is that context rather than a caller's activity.
        super(AppHelper.getAppContext());
    }

    // 单例
    public static synchronized AuthApi getInstance() {
        // Checked under the class lock. Without synchronized, two threads could both see null and
        // build separate clients.
        if (instance == null) {
            instance = new AuthApi();
        }
        return instance;
    }

    @Override
    public String getFunName() {
        // Supplies the name part that requestWithToken, requestSigned and requestWithCode pass to
        // buildSignedToken, so changing it changes all three tokens.
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public ApiResult requestWithToken(
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener)
            throws Exception {

        // Kept in a local because it is used twice: once to sign the token and again to stamp the
        // response.
        String userId = DeviceInfo4.getIdentityTag(DebugConfig.isDebug());

        String tokenResponse = DeviceInfo4.buildSignedToken(
                userId,
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                getFunName(),
                DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);

        // 仅在大于 0 时上报
        int flag = AppSettings.getInstance().getStoredInt();
        // A zero or negative stored value leaves the key out of the body rather than sending it.
        if (flag > 0) {
            deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), flag);
        }

        String channelInfo = ComponentManager.Companion.getInstance().getAccountService().getChannelInfo();
        // TextUtils.isEmpty covers both null and the empty string, so a missing channel adds no
        // key at all.
        if (!TextUtils.isEmpty(channelInfo)) {
            deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), channelInfo);
        }

        // Unlike the two fields above, this stored flag is added every time, whatever its value.
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}),
                AppSettings.getInstance().getStoredFlag());

        // The lambda wraps the caller's listener, so callers receive the identity field without
        // adding it themselves. Errors go straight to errorListener.
        JsonServerRequest req = new JsonServerRequest(
                tokenResponse,
                DeviceInfo4.wrapResponse(deviceInfo, DebugConfig.isDebug()),
                response -> {
                    // 回调前把标识写入响应
                    try {
                        // A JSONException here is swallowed, so the listener still runs, with the
                        // response left without the extra field.
                        response.put(StringFog.decrypt(new byte[]{}, new byte[]{}), userId);
                    } catch (JSONException e) {}
                    listener.onResponse(response);
                }, errorListener);

        // Set before enqueue so the flag is already in place when the queue takes the request.
        // Every method in this class does the same.
        req.setUseApiPrefix(true);
        AdConfigProvider.enqueue(req);

        // Returns as soon as the request is queued. The server reply comes later through the
        // listeners.
        return ApiResult.of(req);
    }

    public String getBaseUrl() {
        // Base URL string that the five buildTokenWithTag methods pass as their second argument.
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public ApiResult requestSigned(
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener)
            throws Exception {

        // Same signing path as requestWithToken, but the body is only the device JSON and the
        // caller's listener is passed through unchanged. No stored settings or channel info are
        // added, and the response is not stamped.
        String token = DeviceInfo4.buildSignedToken(
                DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                getFunName(),
                DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);

        JsonServerRequest request = new JsonServerRequest(
                token,
                DeviceInfo4.wrapResponse(deviceInfo, DebugConfig.isDebug()),
                listener,
                errorListener);

        request.setUseApiPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiResult.of(request);
    }

    public ApiResult requestWithParams(
            DramaInfo2 dataBean,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener)
            throws Exception {

        // Sends the profile carried by dataBean (ids, nickname, auth code, avatar, gender and
        // city), each under its own key. A null dataBean throws at the first put, after the token
        // is built but before anything is queued.
        String tokenResponse = DeviceInfo4.buildTokenWithTag(
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);

        // org.json removes a key when it is put with a null value, so absent profile fields are
        // left out of the body rather than sent as null.
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), dataBean.openId);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), dataBean.unionId);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), dataBean.nickName);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), dataBean.authCode);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), dataBean.avatarUrl);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), dataBean.gender);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), dataBean.city);

        JsonServerRequest req = new JsonServerRequest(
                tokenResponse,
                DeviceInfo4.wrapResponse(deviceInfo, DebugConfig.isDebug()),
                listener,
                errorListener);

        req.setUseApiPrefix(true);
        AdConfigProvider.enqueue(req);
        return ApiResult.of(req);
    }

    public ApiResult requestWithAuthCode(
            DramaInfo2 dataBean,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener)
            throws Exception {

        // Narrow form of requestWithParams: the token and device body are built the same way, but
        // only dataBean.authCode is added.
        String tokenResponse = DeviceInfo4.buildTokenWithTag(
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), dataBean.authCode);

        JsonServerRequest req = new JsonServerRequest(
                tokenResponse,
                DeviceInfo4.wrapResponse(deviceInfo, DebugConfig.isDebug()),
                listener,
                errorListener);

        req.setUseApiPrefix(true);
        AdConfigProvider.enqueue(req);
        return ApiResult.of(req);
    }

    public ApiResult requestWithCode(
            int code,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener)
            throws Exception {

        // Signs the same way as requestSigned. The value passed first to JsonServerRequest is this
        // signed token, and the int code is added under a single key.
        String dateStr = DeviceInfo4.buildSignedToken(
                DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                getFunName(),
                DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), code);

        JsonServerRequest request = new JsonServerRequest(
                dateStr,
                DeviceInfo4.wrapResponse(deviceInfo, DebugConfig.isDebug()),
                listener,
                errorListener);

        request.setUseApiPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiResult.of(request);
    }

    public ApiResult requestAnonymous(
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener)
            throws Exception {

        // Sends only the device body with a base-URL token and no user fields. requestEmpty has
        // the same shape.
        String tokenResponse = DeviceInfo4.buildTokenWithTag(
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug()
        );

        JSONObject deviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);
        JsonServerRequest req = new JsonServerRequest(
                tokenResponse,
                DeviceInfo4.wrapResponse(deviceInfo, DebugConfig.isDebug()),
                listener,
                errorListener);

        req.setUseApiPrefix(true);
        AdConfigProvider.enqueue(req);
        return ApiResult.of(req);
    }

    public ApiResult requestEmpty(
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener)
            throws Exception {

        String dateStr = DeviceInfo4.buildTokenWithTag(
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);
        JsonServerRequest req = new JsonServerRequest(
                dateStr,
                DeviceInfo4.wrapResponse(deviceInfo, DebugConfig.isDebug()),
                listener,
                errorListener);

        req.setUseApiPrefix(true);
        AdConfigProvider.enqueue(req);

        return ApiResult.of(req);
    }

    /**
     * 支付宝授权信息提交
     */
    public ApiResult requestAlipayLogin(
            AlipayAuthBean bean,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener)
            throws Exception {

        // Built like the other base-URL requests, with the body carrying the bean's Alipay open id
        // and user id. A null bean fails at the first put, before anything is queued.
        String tokenResponse = DeviceInfo4.buildTokenWithTag(
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);

        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.aliOpenId);
        deviceInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.aliUserId);

        JsonServerRequest request = new JsonServerRequest(
                tokenResponse,
                DeviceInfo4.wrapResponse(deviceInfo, DebugConfig.isDebug()),
                listener,
                errorListener);

        request.setUseApiPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiResult.of(request);
    }
}
