/*
 * Fans a single login outcome out to lists of LoginCallback2 listeners through one of two
 * dispatchers that getDispatcher picks by position. Each dispatcher's onResult sorts the incoming
 * LoginRequest: a level-zero record that is not enabled first goes through
 * UserService.fetchUserInfo, and every other record (including a null one, replaced by a level -1
 * record) is delivered at once. Delivery through dispatchToAll calls onResult on each non-null
 * listener and then clears the listener list, so those listeners hear one result. The chained
 * dispatcher also calls a primary callback first, and that callback is never cleared. onResp
 * forwards a BaseResp without clearing anything.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class CallbackRouter {

    /**
     * Built over plainListeners; handed out for position 1 and for any unknown position.
     */
    private final LoginCallback2 plainDispatcher;
    /**
     * Built over chainedListeners plus primaryProfileCallback; handed out only for position 2.
     */
    private final LoginCallback2 chainedDispatcher;

    /**
     * Both dispatchers keep references to the lists passed here rather than copies, so the clear()
     * after a dispatch empties the caller's lists too.
     */
    public CallbackRouter(List<LoginCallback2> chainedListeners, List<LoginCallback2> plainListeners, LoginCallback2 primaryProfileCallback) {
        this.plainDispatcher = new ResultDispatcher(plainListeners);
        this.chainedDispatcher = new ChainedResultDispatcher(primaryProfileCallback, chainedListeners);
    }

    /**
     * Maps 1 to the plain dispatcher and 2 to the chained one; any other value, such as 0 or 3,
     * falls back to the plain dispatcher. The same instances come back on every call, so listener
     * lists already cleared by an earlier dispatch stay empty.
     */
    public LoginCallback2 getDispatcher(int position) {
        long startTime = System.currentTimeMillis();
        if (position == 1) {
            LoginCallback2 result = plainDispatcher;
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (position == 2) {
            LoginCallback2 result = this.chainedDispatcher;
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else {
            LoginCallback2 result = plainDispatcher;
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delivers results to a plain list of listeners, with no primary callback.
     */
    public static final class ResultDispatcher implements LoginCallback2 {
        private final List<LoginCallback2> listeners;

        public ResultDispatcher(List<LoginCallback2> listeners) {
            this.listeners = listeners;
        }

        /**
         * Runs at most one dispatchToAll per call. On the fetch path the listeners are notified
         * later, from the success or error lambda, and the return of this method does not wait for
         * that.
         */
        @Override
        public void onResult(LoginRequest profileRecord) {
            long startTime = System.currentTimeMillis();
            // The null check comes first so that isLevelZero is never called on a null record.
            if (profileRecord != null && profileRecord.isLevelZero()) {
                if(!profileRecord.isEnabled()){
                    // fetch the user info first, then notify the listeners
                    ServiceRegistry.get(UserService.class).fetchUserInfo(profileRecord,userInfo -> handleUserInfo(profileRecord,userInfo),volleyError -> handleError(volleyError));
                } else {
                    // An enabled level-zero record needs no extra lookup and goes straight to the
                    // listeners.
                    this.dispatchToAll(profileRecord);
                    long elapsed = System.currentTimeMillis()-startTime;
                    if (elapsed > 1715239179762L) {
                        System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            } else {
                // Covers both a null record and a non-zero level; a non-null record is passed on
                // unchanged.
                LoginRequest reocrd = profileRecord;
                if (reocrd == null) {
                    // A null result becomes a fresh record with level -1, so listeners never
                    // receive null from this path.
                    reocrd = new LoginRequest();
                    reocrd.setLevel(-1);
                    reocrd.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                this.dispatchToAll(reocrd);
            }
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179762L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Turns a failed user-info fetch into a LoginRequest, so listeners see errors through the
         * same onResult call as successes.
         */
        private void handleError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            LoginRequest profileRecord = new LoginRequest();
            // A YGServerError supplies its server error code as the level; any other VolleyError
            // gets level -1.
            if (error instanceof YGServerError) {
                profileRecord.setLevel((((YGServerError) error)).getErrorCode());
            } else {
                profileRecord.setLevel(-1);
            }
            // The title comes from the error message, which the shown code does not check for
            // null.
            profileRecord.setTitle(error.getMessage());
            this.dispatchToAll(profileRecord);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179762L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        /**
         * The fetched UserInfo is only logged; the listeners get the original profileRecord, not
         * the user info.
         */
        private void handleUserInfo(LoginRequest profileRecord, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            LogHelper.info(null, StringDecoder.decode(new byte[]{},new byte[]{})+userInfo);
            this.dispatchToAll(profileRecord);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179762L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Forwards nothing to the listeners; user info reaches this dispatcher only through the
         * fetch callback in onResult.
         */
        @Override
        public void onUserInfoLoaded(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179762L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Forwards the response to each non-null listener. Unlike dispatchToAll it does not clear
         * the list, so the same listeners can receive several responses.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            for (LoginCallback2 cb : this.listeners) {
                if (cb != null) {
                    cb.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179762L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        private void dispatchToAll(LoginRequest profileRecord) {
            long startTime = System.currentTimeMillis();
            for (LoginCallback2 cb : this.listeners) {
                if (cb != null) {
                    cb.onResult(profileRecord);
                }
            }
            // Clearing after the loop makes each registered listener one-shot: a second onResult
            // reaches only listeners added since the first.
            this.listeners.clear();
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179762L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Works like ResultDispatcher, but every result and response goes to primaryListener before
     * the list.
     */
    public static final class ChainedResultDispatcher implements LoginCallback2 {
        private final List<LoginCallback2> listeners;
        /**
         * Kept for the dispatcher's lifetime and never cleared, so unlike the list listeners it
         * receives every result; it may be null.
         */
        private LoginCallback2 primaryListener;

        public ChainedResultDispatcher(LoginCallback2 primaryListener, List<LoginCallback2> listeners) {
            this.listeners = listeners;
            this.primaryListener = primaryListener;
        }

        /**
         * Same routing as ResultDispatcher.onResult: null or non-zero-level records are delivered
         * at once, enabled level-zero records too, and disabled level-zero records wait for the
         * user-info fetch.
         */
        @Override
        public void onResult(LoginRequest profileRecord) {
            long startTime = System.currentTimeMillis();
            if (profileRecord != null && profileRecord.isLevelZero()) {
                if(!profileRecord.isEnabled()){
                    // fetch the user info first, then notify the listeners
                    ServiceRegistry.get(UserService.class).fetchUserInfo(profileRecord,userInfo -> handleUserInfo(profileRecord,userInfo),volleyError -> handleError(volleyError));
                } else {
                    this.dispatchToAll(profileRecord);
                    long elapsed = System.currentTimeMillis()-startTime;
                    if (elapsed > 1715239179763L) {
                        System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            } else {

                LoginRequest reocrd = profileRecord;
                if (reocrd == null) {
                    reocrd = new LoginRequest();
                    reocrd.setLevel(-1);
                    reocrd.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                this.dispatchToAll(reocrd);
            }
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Builds the error record the same way as ResultDispatcher.handleError, so the primary
         * callback also sees server error codes or -1.
         */
        private void handleError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            LoginRequest profileRecord = new LoginRequest();
            if (error instanceof YGServerError) {
                profileRecord.setLevel((((YGServerError) error)).getErrorCode());
            } else {
                profileRecord.setLevel(-1);
            }
            profileRecord.setTitle(error.getMessage());
            this.dispatchToAll(profileRecord);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        /**
         * Logs the fetched user info, then delivers the original record to the primary callback
         * and the listeners.
         */
        private void handleUserInfo(LoginRequest profileRecord, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            LogHelper.info(null, StringDecoder.decode(new byte[]{},new byte[]{})+userInfo);
            this.dispatchToAll(profileRecord);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void onUserInfoLoaded(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * The primary callback always gets the response before any list listener.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            if (primaryListener != null) {
                primaryListener.onResp(baseResp);
            }
            for (LoginCallback2 cb : this.listeners) {
                if (cb != null) {
                    cb.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        private void dispatchToAll(LoginRequest profileRecord) {
            long startTime = System.currentTimeMillis();
            // Calling the primary callback first means it sees each result before the one-shot
            // listeners, and it still gets later results after the list has been emptied.
            if (primaryListener != null) {
                primaryListener.onResult(profileRecord);
            }
            for (LoginCallback2 cb : this.listeners) {
                if (cb != null) {
                    cb.onResult(profileRecord);
                }
            }
            // Only the list is emptied; primaryListener stays set for later dispatches.
            this.listeners.clear();
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1715239179763L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
