/*
 * Supplies an AdListener3 whose ad lifecycle callbacks do not act on the event they report. Each
 * callback only reads the clock twice and prints the difference, followed by a decoded suffix,
 * when that difference exceeds a fixed constant. No fields are kept, so the callbacks can arrive
 * in any order and any number of times without effect. The class is public and not final, so it
 * can be subclassed, and a subclass may override just the events it needs.
 */
package unnamed;

/**
 * Every override follows one pattern: take a start time, compute the elapsed milliseconds at once,
 * and print only above the constant; no event argument is ever read.
 */
public class AdListenerAdapter implements AdListener3 {

    @Override
    public void onAdShown() {
        final long now = System.currentTimeMillis();
        // took spans only the gap between two back-to-back clock reads, so it times this statement
        // itself and not any ad work.
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdImpression() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdPrepared() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdReady() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdRewarded(Object obj) {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClicked() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClosed() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdFailed(String str) {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdLoaded() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSkippedVideo() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179970L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
