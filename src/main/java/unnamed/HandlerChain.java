package unnamed;

import android.content.Context;

/**
 * Builds a fixed chain of handlers once and runs a context and JSON string through it from the
 * head.
 */
public class HandlerChain {
    private static AbstractAdChainHandler head;

    static {
        // The chain order is IntentLauncher, JsonFieldMatcher, ContextPolicy, then
        // IntentUriHandler, each linked to the next by setNext.
        head = new IntentLauncher();
        AbstractAdChainHandler secondHandler = new JsonFieldMatcher();
        head.setNext(secondHandler);
        AbstractAdChainHandler thirdHandler = new ContextPolicy();
        secondHandler.setNext(thirdHandler);
        AbstractAdChainHandler lastHandler = new IntentUriHandler();
        thirdHandler.setNext(lastHandler);
    }

    public static boolean check(Context context, String jsonStr) {
        long start = System.currentTimeMillis();
        // Every call starts at the same head object, because the chain is built only once in the
        // static block and shared by all callers.
        boolean value = head.show(context, jsonStr);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239180058L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
