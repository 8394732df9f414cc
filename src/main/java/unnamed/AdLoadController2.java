/*
 * Implements AdCache as a thin controller over a shared AbstractAdDispatcher, reading and writing
 * its flags rather than keeping state of its own. getNextTask hands out a task that runs doLoad,
 * which sets filled from loader availability and then, depending on useCache, either schedules a
 * refresh or runs a deferred load. canContinue, reset and refresh all end in that same useCache
 * branch, so each of them restarts loading through the dispatcher.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController2 implements AdCache {
    /**
     * Shared with whoever built this controller; every method mutates its fields directly.
     */
    private final AbstractAdDispatcher state;

    public AdLoadController2(AbstractAdDispatcher state) {
        this.state = state;
    }

    private void doLoad() {
        long t0 = System.currentTimeMillis();
        byte[] b0 = new byte[]{};
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        byte[] b3 = new byte[]{};
        // Set before filled is recomputed, so the dispatcher reads as stopped while the load
        // decision runs.
        state.isStopped = true;
        LogHelper.infoWithFile(state.logTag, state.slotName + StringDecoder.decode(b0, b1) + state.timeout, state.ready);
        // In cache mode filled means a best loader was found; otherwise it means any loader is
        // available.
        if (state.useCache) {
            AdLoader loader = state.findBestLoader();
            state.filled = loader != null;
            state.scheduleRefresh();
        } else {
            state.filled = state.hasAvailableLoader();
            state.runDeferredLoad();
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239179998L) {
            System.out.println(dt + StringDecoder.decode(b2, b3));
        }
    }

    @Override
    public boolean canContinue() {
        long t0 = System.currentTimeMillis();
        byte[] b0 = new byte[]{};
        byte[] b1 = new byte[]{};
        // A chained controller receives the timeout; without one, the fallback and active flags
        // are set here instead.
        AdChainNode ctrl = state.chainedController;
        if (ctrl != null) {
            ctrl.onTimeout();
        } else {
            state.fallbackEnabled2 = true;
            state.active = true;
        }
        // When the dispatcher is empty, a reload is started and false tells the caller not to
        // continue.
        if (state.isEmpty()) {
            refresh();
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1715239179998L) {
                System.out.println(dt + StringDecoder.decode(b0, b1));
            }
            return false;
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239179998L) {
            System.out.println(dt + StringDecoder.decode(b0, b1));
        }
        return true;
    }

    @Override
    public void markDone() {
        long t0 = System.currentTimeMillis();
        byte[] b0 = new byte[]{};
        byte[] b1 = new byte[]{};
        // Runs at most once per load, because isLoadCompleted stays true, and is skipped while
        // isChainReady2 holds.
        if (!state.isLoadCompleted && !state.isChainReady2()) {
            state.isLoadCompleted = true;
            LogHelper.debug(state.logTag, state.slotName + StringDecoder.decode(b0, b1));
            state.scheduleRefresh();
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239179998L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getNextTask() {
        long t0 = System.currentTimeMillis();
        // doLoad runs only when the caller executes the returned task, not during this call.
        Runnable r = () -> {
            doLoad();
        };
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239179998L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void reset() {
        long t0 = System.currentTimeMillis();
        byte[] b0 = new byte[]{};
        byte[] b1 = new byte[]{};
        // Loaders are cleared before refresh, so the reload starts with no loaders held.
        state.clearLoaders(true);
        refresh();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239179998L) {
            System.out.println(dt + StringDecoder.decode(b0, b1));
        }
    }

    public void refresh() {
        long t0 = System.currentTimeMillis();
        byte[] b0 = new byte[]{};
        byte[] b1 = new byte[]{};
        // filled is cleared first, so the dispatcher reads as unfilled until a later load sets it
        // again.
        state.filled = false;
        if (state.useCache) {
            state.scheduleRefresh();
        } else {
            state.runDeferredLoad();
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239179998L) {
            System.out.println(dt + StringDecoder.decode(b0, b1));
        }
    }

    @Override
    public void flush() {
        // Changes no dispatcher state.
        long t0 = System.currentTimeMillis();
        byte[] b0 = new byte[]{};
        byte[] b1 = new byte[]{};
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239179998L) {
            System.out.println(dt + StringDecoder.decode(b0, b1));
        }
    }
}
