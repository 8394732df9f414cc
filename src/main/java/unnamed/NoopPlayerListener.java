/*
 * Overrides six Callback4 methods with no player behavior: each one only times its own empty body
 * and prints the elapsed time, joined with a Hex.operation result, when it exceeds a threshold
 * parsed from a string literal. It can be passed where a Callback4 is required and no reaction to
 * start, play, pause, completion, page close or errors is wanted.
 */
package unnamed;

/**
 * No-op player listener
 */
public class NoopPlayerListener implements Callback4 {
    private long startTime;
    private long endTime;
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239185357")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239185357")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error code and message are ignored, so errors reported to this listener leave no record.
     */
    @Override
    public void onError(int code, String message) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239185357")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Page close likewise triggers no action here; any work on closing has to be done by another
     * Callback4.
     */
    @Override
    public void onPageClose() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239185357")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239185357")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239185357")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }
}
