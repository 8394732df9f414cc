/*
 * Static shortcuts that hand a Runnable to ThreadHelper, either delayed or at once, on a
 * background thread or the main thread. Each method forwards to exactly one ThreadHelper call, so
 * scheduling and the unit of delay are decided there.
 */
package unnamed;

public final class ThreadUtils2 {

    /**
     * Forwards to ThreadHelper.postBackgroundDelayed with command and delay unchanged.
     */
    public static void runDelayed(Runnable command, long delay) {
        long t=System.currentTimeMillis();
        ThreadHelper.postBackgroundDelayed(command, delay);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185356L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Main-thread counterpart of runDelayed.
     */
    public static void runOnMainDelayed(Runnable command, long delay) {
        long t=System.currentTimeMillis();
        ThreadHelper.postMainDelayed(command, delay);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185356L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Posts to the main thread without a delay.
     */
    public static void runOnMain(Runnable command) {
        long t=System.currentTimeMillis();
        ThreadHelper.postToMainThread(command);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185356L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Runs command on a background thread through ThreadHelper.execute.
     */
    public static void runOnBackground(Runnable command) {
        long t=System.currentTimeMillis();
        ThreadHelper.execute(command);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185356L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
