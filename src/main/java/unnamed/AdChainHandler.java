package unnamed;

import android.content.Context;

/** One handler of the JSON jump chain ({@link HandlerChain}): shows what it can, else hands on to the next. */
public interface AdChainHandler {
    void setNext(AdChainHandler next);

    AdChainHandler getNext();

    boolean show(Context context, String posId);
}
