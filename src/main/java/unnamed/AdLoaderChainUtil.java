/*
 * Finds where a chain of AdLoader objects, linked through getNextLoader, loops back on itself. It
 * walks a slow pointer one link at a time and a fast pointer two at a time, and returns a pair of
 * loaders taken where they meet. It returns null when the chain ends or is too short to hold a
 * loop.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChainUtil {

    /**
     * 获取循环节点
     *
     * @param root 链表起点
     * @return per[1] 循环节点
     */
    public static AdLoader[] findCycleLoaders(AdLoader root) {
        long startTime = System.currentTimeMillis();
        // A null root, or a root with no next loader, cannot form a loop, so the method returns
        // null at once.
        if (root == null || root.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180157L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // previous 始终是 slow 的上一个位置
        AdLoader previous = root;
        AdLoader slow = root.getNextLoader(), fast = root.getNextLoader().getNextLoader();
        // fast moves two links on each pass, so both fast and its next must be non-null. Reaching
        // the end of the chain proves there is no loop.
        while (fast != null && fast.getNextLoader() != null) {
            // Two ways of meeting are tested: fast one link behind slow, or both on the same node.
            // In both returned pairs, element 0's getNextLoader() is element 1. Example: for
            // root→A→B→A, slow starts at A and fast at B, and B's next is A, so the first pass
            // returns {B, A}.
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    AdLoader[] loaders = new AdLoader[]{fast, slow};
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239180157L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaders;
                }
                AdLoader[] loaders = new AdLoader[]{previous, slow};
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
