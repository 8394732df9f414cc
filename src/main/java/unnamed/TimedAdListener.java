/*
 * Implements every AdEventListener callback with no behavior, so a subclass can override only the
 * events it cares about and inherit silence for the rest. Each method body takes two
 * System.currentTimeMillis readings with nothing in between and prints only when their difference
 * exceeds a fixed constant; despite the variable name, this is wall-clock time, not CPU time. No
 * method reads its argument or touches state, so calls in any order, repeated calls and null
 * arguments all leave nothing changed.
 */
package unnamed;

/**
 * <p>
 * {@link AdEventListener} 的空实现，各回调均不做任何处理。
 */
public class TimedAdListener implements AdEventListener {

    @Override
    public void onAdExposed() {
        long start = System.currentTimeMillis();
        // Both readings are adjacent, so the difference is normally 0 ms: start 5000 and end 5000
        // give 0, well under the constant, so the print is skipped.
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A reward event changes nothing here; a subclass that must grant rewards has to override this
     * method.
     */
    @Override
    public void onAdReward() {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The adEvent argument is never read, so null is accepted here.
     */
    @Override
    public void onAdResponse(AdEvent adEvent) {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPreload() {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The tag is ignored; show and show-failed events leave no trace in this class.
     */
    @Override
    public void onAdShow(Tag tag) {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDismissed() {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(Tag tag) {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout, like every other event here, only runs the timing guard.
     */
    @Override
    public void onAdTimeout() {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The errorMessage is discarded, so a failure reported through this listener alone is lost
     * unless a subclass overrides this method.
     */
    @Override
    public void onAdFailed(String errorMessage) {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Last of the no-op callbacks; skipping a video produces no state change.
     */
    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        long usedCpuTime = System.currentTimeMillis() - start;
        if (usedCpuTime > 1715239179969L) {
            System.out.println(usedCpuTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
