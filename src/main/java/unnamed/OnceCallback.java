/*
 * Wraps a callback so that only the first onResult call is forwarded; later calls, including calls
 * from other threads, are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultCallback2<T> {

    private final ResultCallback2<T> delegate;
    private final AtomicBoolean called;

    public OnceCallback(ResultCallback2<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long currentTimeMillis = System.currentTimeMillis();
        // compareAndSet lets exactly one caller flip the flag, so two racing calls cannot both
        // forward. The one chance is used up even when delegate is null.
        if (called.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(result);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
