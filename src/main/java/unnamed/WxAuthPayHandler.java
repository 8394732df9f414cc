/*
 * Handles WeChat login and payment through the WeChat OpenSDK, reached as a service through
 * ServiceRegistry. For login, requestLogin queues the caller's callback in a list chosen by
 * tempFrom. It then answers at once from a cached UserInfo, or fails when WeChat is not installed,
 * or else sends a SendAuth request. Results come back through sendResult, routed by tempFrom, or
 * through onWxResponse, routed by request type, both via callbackRouter. For payment, startPay
 * parses an order JSON, checks the installed WeChat, keeps the callback in the single payCallback
 * slot and sends a PayReq. onWxResponse then maps the pay result to a code and releases that slot.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * getInstance casts whatever is registered under WxApiListener, so the registry entry must be this
 * class or the cast throws.
 */
public class WxAuthPayHandler extends ApplicationHolder implements WxApiListener {
    /**
     * A single pending pay callback. It is cleared after one pay response or a failed send, and a
     * new startPay replaces one still waiting.
     */
    private PayResultCallback payCallback;
    /**
     * Receives login callbacks for any tempFrom other than 1.
     */
    private final List<LoginCallback2> secondaryCallbacks = new ArrayList<>();
    /**
     * Receives login callbacks when tempFrom is 1.
     */
    private final List<LoginCallback2> primaryCallbacks = new ArrayList<>();
    /**
     * Forwarding callback whose delegate addPendingCallback replaces. The router gets this
     * instance at construction, so the field must keep pointing at it.
     */
    private ForwardingLoginCallback dispatcher = new ForwardingLoginCallback();
    private final CallbackRouter callbackRouter = new CallbackRouter(
            secondaryCallbacks,
            primaryCallbacks,
            dispatcher
    );

    /** The WeChat login/pay service start-up registered. */
    public static WxAuthPayHandler getInstance() {
        return (WxAuthPayHandler) ServiceRegistry.get(WxApiListener.class);
    }

    /** The pay waiting for WeChat's answer ({@link #onWxResponse}). */
    public void setPayCallback(PayResultCallback callback) {
        payCallback = callback;
    }

    public PayResultCallback getPayCallback() {
        return payCallback;
    }

    /**
     * Collapses a source value to the two routing groups: 1 stays 1, and any other value, such as
     * 0 or 7, becomes 2.
     */
    public static int resolveFromType(int from) {
        long loadStart = System.currentTimeMillis();
        int result = from == 1 ? 1 : 2;
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239179759L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return result;
    }

    /**
     * Builds a successful result (level 0) from the cached user. The access token becomes the
     * summary, the union id the owner and the open id the author. The caller has already checked
     * that info is not null.
     */
    private void sendUserLoginResult(int tempFrom, UserInfo info) {
        long loadStart = System.currentTimeMillis();
        LoginRequest result = new LoginRequest();
        result.setLevel(0);
        LoginRequest.RequestIdentity identity = new LoginRequest.RequestIdentity();
        identity.setSex(info.getSex());
        identity.setHeadImgUrl(info.getHeadImgUrl());
        identity.setWeixinName(info.getWeixinName());
        result.setDetail(identity);
        result.setSummary(info.getAccessToken());
        result.setOwner(info.getWeixinUnionId());
        result.setAuthor(info.getWeixinOpenId());
        result.setEnabled(true);
        LogHelper.warn(null, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Sent through sendResult so the cached path is routed by tempFrom exactly like a fresh
        // login.
        sendResult(tempFrom, result);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239179759L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }


    @Override
    public void onWxResponse(int requestType, BaseResp resp) {
        long loadStart = System.currentTimeMillis();
        // 5 is the pay response type
        if (resp.getType() == 5 && payCallback != null) {
            int code;
            String message = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );

            // Maps the SDK error to this handler's codes: success 0, user cancel 1, communication
            // error 2 and anything else 3. For other errors the SDK's errStr is used as the
            // message when it is not empty. startPay reuses codes 2 and 3 for its own early
            // failures.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    message = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    message = StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    );
                    break;
                default:
                    if (resp.errStr != null && !"".equals(resp.errStr)) message = resp.errStr;
                    else
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 3;
                    break;
            }

            if (code == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onFailure(code, message);
            }

            // Clearing the slot means a repeated pay response goes to the router instead of firing
            // the same callback twice.
            payCallback = null;
            long loadEnd = System.currentTimeMillis();
            long loadDuration = loadEnd - loadStart;
            if (loadDuration > 1715239179759L) {
                System.out.println(loadDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return;
        }
        // Login and other non-pay responses are routed by the request type WeChat reports, not by
        // tempFrom.
        callbackRouter.getDispatcher(requestType).onResp(resp);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239179759L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void addPendingCallback(LoginCallback2 callback) {
        long loadStart = System.currentTimeMillis();
        // Replaces the dispatcher's single delegate rather than adding to either list, so only the
        // last callback passed here is kept.
        dispatcher.setDelegate(callback);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239179759L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void requestLogin(Context context, int tempFrom, LoginCallback2 callback) {
        long loadStart = System.currentTimeMillis();
        // The callback is queued before every early return below, so the cached and not-installed
        // results still find a listener when sendResult routes them.
        if (tempFrom == 1) {
            primaryCallbacks.add(callback);
        } else {
            secondaryCallbacks.add(callback);
        }

        UserService userService = ServiceRegistry.get(UserService.class);
        // A logged-in user with null UserInfo does not get a cached result. The code falls through
        // and starts a fresh WeChat authorization.
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                sendUserLoginResult(tempFrom, userInfo);
                long loadEnd = System.currentTimeMillis();
                long loadDuration = loadEnd - loadStart;
                if (loadDuration > 1715239179759L) {
                    System.out.println(loadDuration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
        }

        if (!PackageChecker.isPackageInstalled(context, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            // A missing WeChat app is reported as a level -1 failure whose title is also written
            // to the log.
            LoginRequest result = new LoginRequest();
            result.setLevel(-1);
            result.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.warn(null, result.getTitle());
            sendResult(tempFrom, result);
            long loadEnd = System.currentTimeMillis();
            long loadDuration = loadEnd - loadStart;
            if (loadDuration > 1715239179759L) {
                System.out.println(loadDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        // The app id comes from AppContext.getSettings().resetAds(), unlike startPay, which takes
        // it from the order payload.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, AppContext.getSettings().resetAds(), true);

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        req.state = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        wxapi.sendReq(req);

        // tempFrom is stored in a static field of WXEntryActivity, so only one pending login
        // source is held and a second request overwrites it.
        WXEntryActivity.tempFrom = tempFrom;
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239179759L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void sendResult(int tempFrom, LoginRequest result) {
        long loadStart = System.currentTimeMillis();
        // A null result is replaced with a level -1 failure, so the dispatcher always receives an
        // object.
        if (result == null) {
            result = new LoginRequest();
            result.setLevel(-1);
            result.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        callbackRouter.getDispatcher(tempFrom).onResult(result);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239179759L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void startPay(Context context, String data, PayResultCallback callback) {
        long loadStart = System.currentTimeMillis();
        // The payload is parsed before any check, so the app id used below comes from the order
        // itself.
        AppWXPayBean payBean = JSON.parseObject(data, AppWXPayBean.class);
        // When WeChat is missing, the caller gets code 2 at once and payCallback is left
        // untouched.
        if (!PackageChecker.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long loadEnd = System.currentTimeMillis();
            long loadDuration = loadEnd - loadStart;
            if (loadDuration > 1715239179759L) {
                System.out.println(loadDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.appid, false);
        boolean goPay = false;
        int wxSdkVersion = api.getWXAppSupportAPI();
        // An installed WeChat reporting a lower API level than this constant is treated like a
        // missing app and gets code 2.
        if (wxSdkVersion >= 570425345) { // installed WeChat must support the pay API
            goPay = true;
        }

        if (goPay) {
            // Stored before sending so that onWxResponse can find the callback when WeChat
            // answers.
            payCallback = callback;

            PayReq request = new PayReq();
            request.appId = payBean.appid;
            request.partnerId = payBean.partnerId;
            request.prepayId = payBean.prepayId;
            request.packageValue = payBean.replacePackage;
            request.nonceStr = payBean.nonceStr;
            request.timeStamp = payBean.timestamp;
            request.sign = payBean.sign;

            // If the SDK refuses the request, no response will come back, so the failure (code 3)
            // is reported here and the slot is released.
            if (!api.sendReq(request)) {
                payCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                payCallback = null;
            }
        } else {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239179759L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
