/*
 * Wraps a result callback with a timeout fallback: the constructor posts a main-thread task that,
 * after delayMs, hands the preset value to onResult and then runs the completion hook. An earlier
 * external onResult call asks MainThreadUtils to remove that task before forwarding its own value,
 * so that the fallback does not follow it once removed.
 */
package unnamed;

/**
 * 带延迟投递能力的 {@link ResultCallback2} 装饰器。
 * <p>
 * 在构造阶段就根据传入的 {@code delayMs} 安排一个延迟任务：
 * 到期后会调用 {@link #onResult(Object)} 投递结果。
 *
 * 调用 {@link #onResult(Object)} 时会移除尚未执行的延迟任务，并向下游回传结果。
 */
public class DeferredResultCallback<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> delegate;
    private final Runnable task;
    /**
     * Run only on the delayed path after deliverResult, never after an external onResult; it must
     * be set before the delay ends to take effect.
     */
    private Runnable onComplete;

    /**
     * @param delegate 实际处理回调的下游对象，可为 null
     * @param delayMs  延迟时长（毫秒），到期后投递 {@code value}
     * @param value    延迟后要投递的结果值
     */
    public DeferredResultCallback(ResultCallback2<T> delegate, int delayMs, T value) {
        this.delegate = delegate;
        this.task = () -> deliverResult(value);
        // Scheduling happens in the constructor, so the countdown runs from construction, not from
        // any later call.
        MainThreadUtils.postMainDelayed(task, delayMs);
    }

    /**
     * 执行真正的回调派发，并在完成后触发 {@link #onComplete}。
     */
    private void deliverResult(T value) {
        final long start = System.currentTimeMillis();
        onResult(value);
        if (onComplete != null) {
            onComplete.run();
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180061L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置延迟任务投递结果后的回调。
     *
     * @param callback 完成回调
     */
    public void setOnComplete(Runnable callback) {
        final long start = System.currentTimeMillis();
        this.onComplete = callback;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180061L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T value) {
        final long start = System.currentTimeMillis();
        MainThreadUtils.removeFromMainThread(task);
        // A null delegate drops the value, yet on the delayed path onComplete still runs.
        if (delegate != null) {
            delegate.onResult(value);
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180061L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
