/*
 * Delivers success values and failure messages to a Callback5 by handing the call to
 * ThreadHelper.postToMainThread instead of invoking the callback directly.
 */
package unnamed;

/**
 * 回调结果封装
 */
public class CallbackUtils {

    /**
     * 回调数据
     *
     * @param value    数据
     * @param callback 回调接口
     */
    public static <T> void callSuccess(
            Callback5<T> callback,
            T value
    ) {
        // A null callback is ignored, so a result with no listener is dropped without any error.
        if (callback != null) {
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    /**
     * 回调错误信息
     *
     * @param message  错误信息
     * @param callback 回调接口
     */
    public static void callFailure(
            Callback5 callback,
            String message
    ) {
        // Same null rule as callSuccess; the raw Callback5 type lets any callback receive the
        // message.
        if (callback != null) {
            ThreadHelper.postToMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(message);
                        }
                    }
            );
        }
    }

}
