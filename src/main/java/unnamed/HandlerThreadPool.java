package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Utility class to manage a small pool of HandlerThreads.
 */
public class HandlerThreadPool {

    private static final int poolSize = 2;

    private final CountingHandler[] handlers;
    private final static String poolTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );


    public HandlerThreadPool() {
        handlers = new CountingHandler[poolSize];

    }

    private CountingHandler pickLeastBusy() {
        if (handlers.length <= 0) {
            return null;
        }
        CountingHandler best = handlers[0];
        for (CountingHandler h : handlers) {
            if (h.pendingOf(h) < best.pendingOf(best)) best = h;
        }
        return best;
    }

    /**
     * Remove a callback from all handlers.
     */
    public void removeCallbacks(Runnable callback) {
        if (callback == null) {
            return;
        }
        for (CountingHandler h : handlers) {
            h.removeCallbacks(callback);
        }
    }

    /**
     * Post a delayed callback to the least busy handler.
     */
    public void postDelayed(Runnable callback, long delayMillis) {
        if (callback == null) {
            return;
        }
        Handler h = pickLeastBusy();
        if (h != null) {
            h.postDelayed(callback, delayMillis);
        }
    }

    /** Start the worker threads. */
    public void startThreads() {
        for (int i = 0; i < poolSize; i++) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            thread.start();
            handlers[i] = new CountingHandler(thread.getLooper());
        }
    }

    /**
     * Run {@code runnable} immediately if already on the least busy handler's thread
     * and {@code forcePost} is false; otherwise post it.
     */
    public void runOrPost(Runnable runnable, boolean forcePost) {

        if (runnable == null) {
            return;
        }
        Handler h = pickLeastBusy();
        if (h != null) {
            if (Looper.myLooper() == h.getLooper() && !forcePost) {
                runnable.run();
            } else {
                h.post(runnable);
            }
        }
    }

    /** Run or post a callback on the least busy handler. */
    public void post(Runnable callback) {
        runOrPost(callback, false);
    }

    public static class CountingHandler extends Handler {
        private int pending = 0;
        public CountingHandler(Looper looper) { super(looper); }
        @Override public void dispatchMessage(Message msg) { super.dispatchMessage(msg); pending--; }
        @Override public boolean sendMessageAtTime(Message msg, long uptimeMillis) { pending++; return super.sendMessageAtTime(msg, uptimeMillis); }
        public static int pendingOf(CountingHandler h) { return h.pending; }
    }

}
