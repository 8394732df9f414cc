/*
 * Supplies a chain handler whose check ignores the context and file path it receives and returns
 * false on every call, so it never accepts anything.
 */
package unnamed;

import android.content.Context;

public class ContextPolicy extends AbstractAdChainHandler {
    @Override
    public boolean check(Context context, String filePath) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
