/*
 * Passes login results and SDK responses on to one replaceable delegate. setDelegate can swap the
 * target at any time. onResult and onResp forward to whichever delegate is set when they run, and
 * are dropped when none is. onUserInfoLoaded is not forwarded.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ForwardingLoginCallback implements LoginCallback2 {
    /**
     * Null until setDelegate is called, and null again after setDelegate(null).
     */
    private LoginCallback2 delegate;

    @Override
    public void onResult(LoginRequest response) {
        long startTime = System.currentTimeMillis();
        // Copying the field into a local means the null check and the call use the same object,
        // even if setDelegate replaces the field in between.
        LoginCallback2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onResult(response);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Later results go only to the new callback; earlier results are not replayed to it.
     */
    public void setDelegate(LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();
        this.delegate = callback;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        LoginCallback2 delegate = this.delegate;
        // A response that arrives before any delegate is set is lost rather than queued.
        if (delegate != null) {
            delegate.onResp(baseResp);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
