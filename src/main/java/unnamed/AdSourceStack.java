/*
 * Keeps one shared last-in-first-out stack of ReferenceKey entries, each carrying an ad ref or a
 * text label, so that the most recent entry can be found again. Callers push entries as they
 * appear and pop or remove them as they close. showTopAd reports an analytics event for the entry
 * on top, and hasAd tells whether that entry has a ref. Every method works on the single
 * LinkedList owned by the singleton, and each change to it is followed by logStack.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdSourceStack {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The head of the list is the top: LinkedList.push inserts at index 0 and peek reads index 0,
     * so the newest entry is always read first.
     */
    private final LinkedList<ReferenceKey> stack = new LinkedList<>();

    private AdSourceStack() {
    }

    /**
     * The holder class defers creating the instance until first access, and JVM class
     * initialisation guarantees that creation runs once.
     */
    public static class SingletonHolder {
        private static final AdSourceStack INSTANCE = new AdSourceStack();

        private SingletonHolder() {
        }

        public static AdSourceStack getInstance() {
            return INSTANCE;
        }
    }

    public static AdSourceStack getInstance() {
        return SingletonHolder.getInstance();
    }

    private ReferenceKey peekTop() {
        if(stack.isEmpty()) {
            return null;
        }
        return stack.peek();
    }

    // Builds debug descriptions of the stack and its top entry
    private void logStack() {
        final ReferenceKey topElement = peekTop();
        if(topElement == null) {
            return;
        }
        // Checks ref before label, in the same order that showTopAd uses to choose which event to
        // report.
        if(topElement.hasRef() && topElement.ref != null) {
            if (DebugConfig.isEnabled()) {
                String stackMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + stack.toString();
                String topMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + topElement;
            }
        } else if (topElement.hasLabel()) {
            if (topElement.label != null) {
                if (DebugConfig.isEnabled()) {
                    String stackMessage = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + stack.toString();
                    String topMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + topElement;
                }
            }
        }
    }

    public void push(ReferenceKey referenceKey) {
        // Ref entries are kept only for the four listed source types. The return after the type
        // check means a ref of any other type is dropped even if the entry also has a label. For
        // example, a SPLASH ref is pushed, while a ref of another type leaves the stack unchanged.
        if (referenceKey.hasRef()) {
            if (referenceKey.ref != null) {
                final AInfoAdSourceType adSourceType = referenceKey.ref.getSourceType();
                if (adSourceType == AInfoAdSourceType.REWARD_VIDEO || adSourceType == AInfoAdSourceType.FULL_VIDEO || adSourceType == AInfoAdSourceType.INTERACTION || adSourceType == AInfoAdSourceType.SPLASH) {
                    stack.push(referenceKey);
                    logStack();
                }
                return;
            }
        }
        // Reached only when there is no ref or the ref is null, so such an entry is kept through
        // its label.
        if (referenceKey.hasLabel()) {
            if (referenceKey.label != null) {
                stack.push(referenceKey);
                logStack();
            }
        }
    }

    public void pop() {
        // An empty stack is left alone, instead of letting LinkedList.pop throw
        // NoSuchElementException.
        if (stack.isEmpty()) {
            return;
        }
        stack.pop();
        logStack();
    }

    public void remove(final ReferenceKey target) {
        if(stack.isEmpty()) {
            return;
        }
        // The last remaining entry is never removed here, so only pop can empty the stack. With
        // one entry, remove(thatEntry) leaves the size at 1.
        if(stack.size() == 1) {
            return;
        }
        // Removes the first element equal to target by equals, wherever it sits; any later
        // duplicates stay.
        stack.remove(target);
        logStack();
    }

    public void showTopAd() {
        // Nothing is reported while the ad component is disabled, and this method reads the stack
        // without changing it.
        if (!ComponentManager.Companion.getInstance().getAdComponent().isEnabled()) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        ReferenceKey top = peekTop();
        if (top == null) {
            return;
        }
        if (top.hasRef()) {
            if (top.ref != null) {
                AnalyticsReporter.trackTypedEvent(top.ref.getName(), top.ref.getId(), top.tag);
            }
        } else if (top.hasLabel()) {
            if (top.label != null) {
                AnalyticsReporter.trackSimpleEvent(top.label.text, top.tag);
            }
        }
    }

    /** Whether the top of the stack is a full-screen ad (a reward, full, interaction or splash ad pushes its ref). */
    public boolean hasAd() {
        // Looks only at hasRef and not at whether ref is null.
        ReferenceKey top = peekTop();
        return top != null && top.hasRef();
    }
}
