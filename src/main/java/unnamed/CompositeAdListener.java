/*
 * Forwards ad lifecycle calls from one AdEventListener to an optional delegate and then to a list
 * of AdListener2 targets in list order, skipping null entries. Calls that exist only on
 * AdEventListener (notifyEvent, prepareRequest, onPositionConfig and the first step of loadAd)
 * reach only targets that also implement AdEventListener. requestAd builds a Tag and routes it
 * through loadAd, which then calls requestAd on each target. All methods except onPositionConfig
 * time themselves and print only when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdEventListener {

    /**
     * This field is not final: setDelegate can replace it at any time, and null is allowed. Every
     * forwarding method either checks it for null or uses instanceof, which is false for null.
     */
    private AdListener2 delegate;
    /**
     * The list reference is stored as passed, and it may be null. Each loop checks the list and
     * each element before use.
     */
    private final List<AdListener2> listeners;

    /**
     * Creates a composite with no delegate, so calls reach only the list entries.
     */
    public CompositeAdListener(List<AdListener2> listeners) {
        this(null, listeners);
    }


    public CompositeAdListener(AdListener2 delegate, List<AdListener2> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    /**
     * Affects only calls made afterwards. The previous delegate is dropped without being destroyed
     * or paused.
     */
    public void setDelegate(AdListener2 delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Destroys the delegate first, then each listener in list order. If one of them throws, the
     * rest are not destroyed and the timing check is skipped.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.destroy();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.destroy();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Does not call requestAd directly on the targets. It goes through loadAd, so each target
     * first receives the tag, if it is an AdEventListener, and then has its own requestAd called.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        Tag loading = new Tag();
        // The code -500 and the empty label are fixed values set on every tag this method creates.
        loading.setCode(-500);
        loading.setLabel("");
        this.loadAd(loading);
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Only targets that also implement AdEventListener receive the event. Targets that implement
     * only AdListener2 are skipped silently.
     */
    @Override
    public void notifyEvent(AdEvent event) {
        long startTime = System.currentTimeMillis();
        if (delegate != null && delegate instanceof AdEventListener) {
            ((AdEventListener) delegate).notifyEvent(event);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null && listener instanceof AdEventListener) {
                    ((AdEventListener) listener).notifyEvent(event);
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Pauses the delegate, then each non-null listener. resume follows the same order.
     */
    @Override
    public void pause() {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.pause();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.pause();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * The same Tag instance is passed to every target, so changes one target makes to it are
     * visible to the targets called after it.
     */
    @Override
    public void prepareRequest(Tag loading) {
        long startTime = System.currentTimeMillis();
        if (delegate != null && delegate instanceof AdEventListener) {
            ((AdEventListener) delegate).prepareRequest(loading);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null && listener instanceof AdEventListener) {
                    ((AdEventListener) listener).prepareRequest(loading);
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.resume();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.resume();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * For each target, the delegate first and then each listener, it calls loadAd(loading) when
     * the target is an AdEventListener, then always calls requestAd. A target that implements only
     * AdListener2 still gets requestAd but never sees the tag.
     */
    @Override
    public void loadAd(Tag loading) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            if (delegate instanceof AdEventListener) {
                ((AdEventListener) delegate).loadAd(loading);
            }
            if (delegate != null) {
                delegate.requestAd();
            }
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdEventListener) {
                        ((AdEventListener) listener).loadAd(loading);
                    }
                    listener.requestAd();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Initializes in the same delegate-then-list order as the other lifecycle calls.
     */
    @Override
    public void initialize() {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.initialize();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.initialize();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Click, close, load, failure and skip callbacks all follow the same rule: delegate first,
     * then each non-null listener in list order.
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * No null checks are needed here, because instanceof is false for a null delegate or a null
     * entry. The list itself is still checked. Unlike the other methods, this one has no timing
     * check.
     */
    @Override
    public void onPositionConfig(com.talratra.guang.adcore.ad.data.PositionConfigBean config) {
        if (delegate instanceof AdEventListener) {
            ((AdEventListener) delegate).onPositionConfig(config);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener instanceof AdEventListener) {
                    ((AdEventListener) listener).onPositionConfig(config);
                }
            }
        }
    }

    /**
     * The failure code is passed unchanged, null included, to every target.
     */
    @Override
    public void onAdFailed(String code) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdFailed(code);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(code);
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * This is the last forwarding callback, and it follows the same delegate-then-list order as
     * the others.
     */
    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179970L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

}
