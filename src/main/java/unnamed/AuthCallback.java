/*
 * Reports a session result: parsed AuthInfo on success, a message on failure.
 */
package unnamed;

/**
 * 认证数据请求的回调（UserSessionManager 通知登录态结果）。
 */
public interface AuthCallback {

    void onSuccess(AuthInfo authInfo);

    void onFail(String message);
}
