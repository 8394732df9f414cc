/*
 * Merges ad loads that share a request id, so that only the first manager loads and the others
 * reuse its result. enqueueRequest makes the first manager for an id the leader and attaches a
 * callback to it. On success, that callback hands the leader's loader to every waiting manager; on
 * failure, it forwards the error to each waiter's listener. Later managers are appended to the
 * same list as waiters. Both outcomes, and failRequest, go through detachQueue, which drops the
 * given manager from the list and returns the rest, leaving the caller to remove the map entry.
 * shouldRequest tells whether a manager's current loader still needs a fresh load.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadQueue {
    /**
     * Maps a request id to its leader followed by its waiting managers; copy-on-write lists let
     * callbacks iterate a snapshot while other threads add or remove entries.
     */
    private final Map<String, CopyOnWriteArrayList<QueuedRequest>> requestQueues = new ConcurrentHashMap<>();

    /**
     * Entry stored in the per-id lists; equality and hash delegate to the wrapped manager, so a
     * fresh wrapper can be used to find or remove an existing entry.
     */
    public static class QueuedRequest {
        private AdLoadManager2 request;
        /**
         * True only for the leader, the entry whose manager performs the load.
         */
        private boolean loading;

        private QueuedRequest() {
        }

        /**
         * Returns the manager it stored; the other static accessors likewise return the value they
         * set or read.
         */
        public static AdLoadManager2 setRequest(QueuedRequest queuedRequest, AdLoadManager2 adLoadManager2) {
            long start = System.currentTimeMillis();
            queuedRequest.request = adLoadManager2;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
                elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadManager2;
        }

        public static boolean setLoading(QueuedRequest queuedRequest, boolean z) {
            long start = System.currentTimeMillis();
            queuedRequest.loading = z;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
                elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public static boolean isLoading(QueuedRequest queuedRequest) {
            long start = System.currentTimeMillis();
            boolean z = queuedRequest.loading;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
                elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public static AdLoadManager2 getRequest(QueuedRequest queuedRequest) {
            long start = System.currentTimeMillis();
            AdLoadManager2 adLoadManager2 = queuedRequest.request;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
                elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadManager2;
        }

        @Override
        public boolean equals(Object object) {
            long start = System.currentTimeMillis();
            if (this == object) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(object instanceof QueuedRequest)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            QueuedRequest other = (QueuedRequest) object;
            // request must be non-null, otherwise this throws; matching relies entirely on the
            // manager's own equals.
            boolean equals = request.equals(other.request);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int hashCode = request.hashCode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first use of this class, without explicit
     * locking.
     */
    public static class InstanceHolder {
        private static final AdLoadQueue INSTANCE = new AdLoadQueue();

        private InstanceHolder() {
        }

        public static AdLoadQueue getInstance() {
            long start = System.currentTimeMillis();
            AdLoadQueue instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Process-wide queue shared by all managers.
     */
    public static AdLoadQueue getInstance() {
        long start = System.currentTimeMillis();
        AdLoadQueue instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns true when a new load is needed: for a null manager or id, or for a loader that is
     * absent or destroyed. Returns false while the current loader is loading or already loaded. A
     * live loader that is neither loading nor loaded also returns true.
     */
    public boolean shouldRequest(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        String requestId = manager != null ? manager.getRequestId() : null;
        if (requestId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader = manager.getActiveLoader();
        if (loader == null || loader.isDestroyed()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (loader.isLoading()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loader.isLoaded()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true only when manager was appended as a waiter. Returns false for an empty id, when
     * manager becomes the leader, or when an equal entry is already present as the same instance
     * or as the loading leader. Example: A, B and C arrive with id x, and B and C are not equal to
     * A; A gets false and loads, while B and C get true and later receive A's result.
     */
    public boolean enqueueRequest(String requestId, AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(requestId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<QueuedRequest> queue;
        // ConcurrentHashMap holds no null values, so null here means the entry was removed after
        // the containsKey check; the fresh list is then used without being put back in the map.
        if (requestQueues.containsKey(requestId)) {
            queue = requestQueues.get(requestId);
            if (queue == null) {
                queue = new CopyOnWriteArrayList<>();
            }
        } else {
            queue = new CopyOnWriteArrayList<>();
            requestQueues.put(requestId, queue);
        }
        // Built before the branch, so the same object serves as the leader entry, the waiter
        // entry, or the probe for duplicate lookups.
        QueuedRequest request = new QueuedRequest();
        QueuedRequest.setRequest(request, manager);
        if (queue.isEmpty()) {
            // First request for this id loads; later ones wait for its result
            QueuedRequest.setLoading(request, true);
            // The callback is bound to this manager, so this.request inside it is always the
            // leader.
            manager.addListener(new RequestCallback(manager) {
                @Override
                public void onAdFailed(String message) {
                    long start = System.currentTimeMillis();
                    // Removes the leader and returns the remaining waiters, or null when the id is
                    // gone or its list was already empty.
                    List list = AdLoadQueue.detachQueueOf(AdLoadQueue.this, this.request);
                    if (list == null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715239180039L) {
                            System.out.println(
                            elapsed +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Each waiter's own listener receives the leader's error message unchanged.
                    for (QueuedRequest queued : (List<QueuedRequest>) list) {
                        QueuedRequest.getRequest(queued).getListener().onAdFailed(message);
                    }
                    // Dropping the entry lets the next enqueue for this id start a new leader.
                    AdLoadQueue.requestQueuesOf(AdLoadQueue.this).remove(this.request.getRequestId());
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239180039L) {
                        System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    List list = AdLoadQueue.detachQueueOf(AdLoadQueue.this, this.request);
                    if (list == null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715239180039L) {
                            System.out.println(
                            elapsed +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Success is shared only when the leader still has a loader.
                    AdLoader loader = this.request.getActiveLoader();
                    if (loader != null) {
                        // Marks the loader as shared before handing it out; the share count then
                        // rises once per waiter, so two waiters add 2.
                        loader.markShared();
                        for (QueuedRequest queued : (List<QueuedRequest>) list) {
                            loader.incrementShareCount();
                            QueuedRequest.getRequest(queued).onLoaderShared(loader);
                        }
                        AdLoadQueue.requestQueuesOf(AdLoadQueue.this).remove(this.request.getRequestId());
                    } else {
                        // Without a loader the waiters are failed instead; the leader is already
                        // detached, so the nested detach sees only the remaining waiters and
                        // returns early if none remain.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239180039L) {
                        System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The listener is registered and the manager's state updated before the leader is
            // stored, so the list becomes non-empty only once the callback is in place.
            manager.updateState16();
            queue.add(request);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // contains and indexOf compare through the manager's equals, so an equal but distinct
        // manager can match here.
        if (queue.contains(request)) {
            QueuedRequest existing = queue.get(queue.indexOf(request));
            // The same instance is already queued, so nothing is added.
            if (QueuedRequest.getRequest(existing) == manager) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180040L) {
                    System.out.println(
            elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // An equal manager matching the loading leader is not queued behind it.
            if (QueuedRequest.isLoading(existing)) {
                LogHelper.debug(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180040L) {
                    System.out.println(
            elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // Reached for a non-empty list with no blocking match; the manager now waits for the
        // leader's callback.
        queue.add(request);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Fails every waiter queued under manager's id with a fixed message, then drops the id even
     * when nothing was queued; manager's own entry is removed but its listener is not called.
     */
    public void failRequest(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        String requestId = manager != null ? manager.getRequestId() : null;
        if (requestId != null) {
            List<QueuedRequest> requests = detachQueue(manager);
            if (requests != null) {
                for (QueuedRequest request : requests) {
                    QueuedRequest.getRequest(request).getListener().onAdFailed(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            requestQueues.remove(requestId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live list, not a copy, after removing manager's entry; returns null for a null
     * id, an unknown id or an empty list. The emptiness check runs before removal, so a list that
     * held only manager comes back empty rather than null.
     */
    private List<QueuedRequest> detachQueue(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        String requestId = manager.getRequestId();
        if (requestId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!requestQueues.containsKey(requestId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CopyOnWriteArrayList<QueuedRequest> queue = requestQueues.get(requestId);
        if (queue == null || queue.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180040L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Probe entry: remove matches by the manager's equals, so the stored entry is removed even
        // though this is a new object.
        QueuedRequest request = new QueuedRequest();
        QueuedRequest.setRequest(request, manager);
        queue.remove(request);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Listener that remembers the manager it was created for, giving the anonymous callback its
     * leader.
     */
    public static class RequestCallback extends TimedAdListener {
        public final AdLoadManager2 request;

        public RequestCallback(AdLoadManager2 request) {
            this.request = request;
        }
    }

    /**
     * Static bridge to the private detachQueue, used by the leader's callback.
     */
    public static List detachQueueOf(AdLoadQueue adLoadQueue, AdLoadManager2 adLoadManager2) {
        long start = System.currentTimeMillis();
        List detachQueue = adLoadQueue.detachQueue(adLoadManager2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detachQueue;
    }

    /**
     * Exposes the live map, not a copy, so removals through it change the queue's state.
     */
    public static Map requestQueuesOf(AdLoadQueue adLoadQueue) {
        long start = System.currentTimeMillis();
        Map map = adLoadQueue.requestQueues;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180040L) {
            System.out.println(
            elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }
}
