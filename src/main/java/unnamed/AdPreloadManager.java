/*
 * Drives ad preloading for the SDK. startPreload and preloadConfigs fetch a preload config and
 * walk its position list: they start at most queueSize positions at first and one more each time
 * one reports back. When every started position has finished and continueQueue is set,
 * startAdQueue hands off to AdPreloader2. preloadAd reloads the request held by an AdChainNode,
 * startBidding fills the bottom pool once, and loadFromCache passes a cached loader's name, source
 * and eCPM to a rebuilt request. A lock-guarded key set stops the position walk and preloadAd from
 * loading the same key twice, and loadingConfigs tracks configs in flight so the queue hand-off
 * fires only when it drains.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {

  // Keys of the positions that are currently being loaded
  private final Set<String> loadingKeys = new HashSet<>();
  /**
   * Configs whose load has started and not yet reported back. It is a copy-on-write list, so
   * iteration in toString sees a fixed snapshot while entries are added or removed. Its emptiness
   * is what lets checkQueueFinished start the queue.
   */
  private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList();
  /**
   * Guards loadingKeys, the plain HashSet of position keys and scene ids being loaded. Reads take
   * the shared lock; add and remove take the exclusive one.
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  /**
   * Set once by startAdQueue and never cleared in this class, so the AdPreloader2 hand-off runs at
   * most once per instance.
   */
  private final AtomicBoolean queueStarted = new AtomicBoolean(false);
  /**
   * Set when a config fetch begins and cleared only by the fetch's onFailure, so a failed fetch
   * can be retried while a successful one blocks later calls.
   */
  private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
  /**
   * One-shot guard for startBidding; nothing in this class clears it.
   */
  private final AtomicBoolean biddingStarted = new AtomicBoolean(false);
  /**
   * How many positions handlePreLoadConfig starts at once. It is 3 until a fetched config
   * overwrites it with adLoadQueueSize, and it is also passed on to AdPreloader2.preloadPositions.
   */
  private int queueSize = 3;
  private static final String TAG = lil11lll.li1llI1ll(new byte[]{},
      new byte[]{});

  /**
   * Returns the instance held by InstanceHolder, which is created when the holder class is first
   * initialised, that is, on the first call to get.
   */
  public static AdPreloadManager getInstance() {
    long l = System.currentTimeMillis();
    AdPreloadManager instance = AdPreloadManager.InstanceHolder.get();
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return instance;
  }

  public static class InstanceHolder {

    /**
     * The JVM runs this static initialiser once, so concurrent first callers all receive the same
     * object.
     */
    private static final AdPreloadManager INSTANCE = new AdPreloadManager();

    private InstanceHolder() {
    }

    public static AdPreloadManager get() {
      long l = System.currentTimeMillis();
      AdPreloadManager instance = INSTANCE;
      long l2 = System.currentTimeMillis();
      if(l2 - l>1715239179993L){
        System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return instance;
    }
  }

  /**
   * Applies a fetched preload config: it records the queue size, then starts up to that many
   * positions, always taking the head of positionList. The list is consumed in place, because
   * loadPosition removes every entry it handles and the load callbacks keep pulling the next head
   * from this same list. When the SDK is not initialised, it returns before queueSize is touched.
   */
  private void handlePreLoadConfig(PreLoadBean preLoadBean, boolean continueQueue) {
    long l = System.currentTimeMillis();
    if (!SdkEntry.isInitialized()) {
      LogHelper.warn(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      long l2 = System.currentTimeMillis();
      if(l2 - l>1715239179993L){
        System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }
    this.queueSize = preLoadBean.adLoadQueueSize;
    LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.queueSize);
    List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
    LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + list.toString());
    // An empty list leaves nothing to wait on, so the queue check runs at once; with continueQueue
    // set and nothing in flight, this starts the queue.
    if (list.isEmpty()) {
      LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      checkQueueFinished(continueQueue);
      long l3 = System.currentTimeMillis();
      if(l3 - l>1715239179993L){
        System.out.println(l3-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // count is min(size, queueSize); for example, 5 positions with queueSize 3 gives 3. A zero or
    // negative queue size starts nothing and never reaches checkQueueFinished.
    int size = list.size();
    int count = this.queueSize;
    if (size < count) {
      count = list.size();
    }
    // Each pass starts at most one load. loadPosition also skips entries that are already cached
    // or loading and then moves on through loadNext, so one pass can consume several entries.
    // Example: with list [A,B,C,D,E], A cached and queueSize 3, pass 1 drops A and starts B,
    // passes 2 and 3 start C and D, and E waits until one of them reports back.
    for (int i = 0; i < count; i++) {
      // Skips can drain the list before count passes are done, and this check keeps list.get(0)
      // from throwing.
      if (list.isEmpty()) {
        long l4 = System.currentTimeMillis();
        if(l4 - l>1715239179993L){
          System.out.println(l4-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return;
      }
      loadPosition(list, list.get(0), continueQueue);
    }
    long l5 = System.currentTimeMillis();
    if(l5 - l>1715239179993L){
      System.out.println(l5-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Tries the next head entry if any remain. It is called after a skip and from each load
   * callback, so every finished load frees a slot for one more start attempt.
   */
  private void loadNext(List<PreLoadBean.AdConfigBean> list, boolean continueQueue) {
    long l = System.currentTimeMillis();
    if (!list.isEmpty()) {
      loadPosition(list, list.get(0), continueQueue);
    }
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Decides whether the config walk is over. The queue starts only when continueQueue is set and
   * loadingConfigs is empty; both other cases only log. Because the callbacks call loadNext first,
   * loadingConfigs is empty here only if no new entry was started in the finished one's place.
   */
  private void checkQueueFinished(boolean continueQueue) {
    long l = System.currentTimeMillis();
    if (continueQueue && this.loadingConfigs.isEmpty()) {
      startAdQueue();
    } else if (!continueQueue) {
      LogHelper.debug(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    } else {
      LogHelper.debug(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * compareAndSet makes the hand-off happen once even if several callbacks see the drained state;
   * it passes the current queueSize.
   */
  private void startAdQueue() {
    long l = System.currentTimeMillis();
    if (this.queueStarted.compareAndSet(false, true)) {
      LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      AdPreloader2.getInstance().preloadPositions(this.queueSize);
    }
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Starts the load for one config, keyed by vAdPosId when that is non-empty and by adPosId
   * otherwise. Every branch removes the config from the list.
   */
  private void loadPosition(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean adConfigBean, boolean continueQueue) {
    long l = System.currentTimeMillis();
    String adPosId = adConfigBean.adPosId;
    String vAdPosId = adConfigBean.vAdPosId;
    // The virtual position id, when set, is the key of the position
    String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
    // A position whose key the cache monitor already holds a loader for is dropped, and the walk
    // moves straight to the next head without using up a queue slot.
    if (AdCacheHub.getMonitor().containsLoader(key)) {
      LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPosId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + vAdPosId);
      list.remove(adConfigBean);
      loadNext(list, continueQueue);
      long l2 = System.currentTimeMillis();
      if(l2 - l>1715239179993L){
        System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The same skip applies while another load with this key is in flight, including a preloadAd
    // run whose scene id equals the key, since both use loadingKeys.
    if (isLoading(key)) {
      LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPosId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + vAdPosId);
      list.remove(adConfigBean);
      loadNext(list, continueQueue);
    } else {
      // The key is marked before the request is built, so a repeat of the same key later in the
      // list is skipped.
      addLoadingKey(key);
      TextHolder params = new TextHolder(adPosId);
      // The request is made for adPosId even when the virtual id is the key. Its listener is the
      // only place that releases the key and the queue slot.
      AdLoadManager2 loadManager = new AdLoadManager2(SdkEntry.getApplication(), params, new ViewStateHolder(), new TimedAdListener() {

        @Override
        public void onAdFailed(String err) {
          long l = System.currentTimeMillis();
          super.onAdFailed(err);
          // Failure is handled exactly like success: the key and the slot are released, the next
          // entry is tried and the drain check runs, so one failing position does not stall the
          // walk.
          AdPreloadManager.this.removeLoadingKey(key);
          AdPreloadManager.this.loadingConfigs.remove(adConfigBean);
          LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPosId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + vAdPosId);
          LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + AdPreloadManager.this.loadingConfigs.size() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + AdPreloadManager.this.loadingConfigs.toString());
          AdPreloadManager.this.loadNext(list, continueQueue);
          AdPreloadManager.this.checkQueueFinished(continueQueue);
          long l2 = System.currentTimeMillis();
          if(l2 - l>1715239179992L){
            System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void onAdLoaded() {
          long l = System.currentTimeMillis();
          super.onAdLoaded();
          // These are the same release steps as in onAdFailed; keep the two in step when changing
          // either.
          AdPreloadManager.this.removeLoadingKey(key);
          AdPreloadManager.this.loadingConfigs.remove(adConfigBean);
          LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPosId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + vAdPosId);
          LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + AdPreloadManager.this.loadingConfigs.size() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + AdPreloadManager.this.loadingConfigs.toString());
          AdPreloadManager.this.loadNext(list, continueQueue);
          AdPreloadManager.this.checkQueueFinished(continueQueue);
          long l2 = System.currentTimeMillis();
          if(l2 - l>1715239179992L){
            System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }
      });
      // The config leaves the list and enters loadingConfigs before the load starts. If a callback
      // runs during enableFlags256 or refresh, it then finds the config to remove, and loadNext
      // cannot pick it again. In the other order, the config could stay in loadingConfigs and the
      // queue would never start.
      list.remove(adConfigBean);
      this.loadingConfigs.add(adConfigBean);
      // Positions without a virtual id are started through enableFlags256, and those with one
      // through refresh.
      if (TextUtils.isEmpty(vAdPosId)) {
        loadManager.enableFlags256();
      } else {
        loadManager.refresh();
      }
      LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPosId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + vAdPosId);
      LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.loadingConfigs.size() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.loadingConfigs.toString());
    }
    long l3 = System.currentTimeMillis();
    if(l3 - l>1715239179993L){
      System.out.println(l3-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The read lock lets many callers test keys at the same time.
   */
  private boolean isLoading(String key) {
    long l = System.currentTimeMillis();
    try {
      this.lock.readLock().lock();
      return this.loadingKeys.contains(key);
    } finally {
      this.lock.readLock().unlock();
      long l2 = System.currentTimeMillis();
      if(l2 - l>1715239179993L){
        System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Writes take the exclusive lock because HashSet does not support concurrent modification.
   * Adding a key that is already present leaves the set unchanged.
   */
  private void addLoadingKey(String key) {
    long l = System.currentTimeMillis();
    this.lock.writeLock().lock();
    try {
      this.loadingKeys.add(key);
    } finally {
      this.lock.writeLock().unlock();
      long l2 = System.currentTimeMillis();
      if(l2 - l>1715239179993L){
        System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Removing a key that is absent leaves the set unchanged, so a second callback for the same load
   * has no further effect.
   */
  private void removeLoadingKey(String key) {
    long l = System.currentTimeMillis();
    this.lock.writeLock().lock();
    try {
      this.loadingKeys.remove(key);
    } finally {
      this.lock.writeLock().unlock();
      long l2 = System.currentTimeMillis();
      if(l2 - l>1715239179993L){
        System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Default entry point: the config walk with continueQueue true, so the AdPreloader2 queue
   * follows once the walk drains.
   */
  public void startPreload() {
    long l = System.currentTimeMillis();
    preloadConfigs(true);
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Fetches the preload config through AdPositionConfigManager and hands it to handlePreLoadConfig
   * with the given continueQueue. Only a call made while preloadStarted is clear does anything;
   * other calls just log a warning. With continueQueue false, the walk still runs but never starts
   * the queue.
   */
  public void preloadConfigs(boolean continueQueue) {
    long l = System.currentTimeMillis();
    if (this.preloadStarted.compareAndSet(false, true)) {
      // Reported once per fetch attempt, before the request is made.
      AdTrackReporter.reportStart();
      AdPositionConfigManager.getInstance(SdkEntry.getApplication()).loadPreLoadConfig(new Callback5() {

        @Override
        public void onSuccess(Object o) {
          long l3 = System.currentTimeMillis();
          // The cast is unchecked, so a non-null result of any other type throws
          // ClassCastException here.
          onPreLoadSuccess((PreLoadBean) o);
          long l4 = System.currentTimeMillis();
          if(l4 - l3>1715239179992L){
            System.out.println(l4-l3+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void onFailure(String str) {
          long l3 = System.currentTimeMillis();
          // Clearing the flag is what allows a later startPreload or preloadConfigs call to try
          // again.
          AdPreloadManager.this.preloadStarted.set(false);
          long l4 = System.currentTimeMillis();
          if(l4 - l3>1715239179992L){
            System.out.println(l4-l3+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }

        public void onPreLoadSuccess(PreLoadBean preLoadBean) {
          long l3 = System.currentTimeMillis();
          AdPreloadManager.this.handlePreLoadConfig(preLoadBean, continueQueue);
          long l4 = System.currentTimeMillis();
          if(l4 - l3>1715239179992L){
            System.out.println(l4-l3+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }
      });
    } else {
      LogHelper.warn(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Reloads the request held by an AdChainNode and dedupes by its sceneId. With autoPush, the
   * reload is a refill: it goes ahead only if the position has no config, or if its config enables
   * isCacheEmptyAutoPush and the node is empty. Without autoPush, it always goes on to the dedupe
   * check and uses the load calls instead of the preload calls.
   */
  public void preloadAd(AdChainNode adChainNode, boolean autoPush) {
    long l = System.currentTimeMillis();
    if (adChainNode == null) {
      LogHelper.warn(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      long l2 = System.currentTimeMillis();
      if(l2 - l>1715239179993L){
        System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String positionId = adChainNode.tag;
    String cacheKey = adChainNode.sceneId;
    // Example: with autoPush, a config whose isCacheEmptyAutoPush is true and a node that still
    // holds content, the call returns at the isEmpty check below. The same node with autoPush
    // false would be reloaded.
    if (autoPush) {
      LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheKey, adChainNode.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
      if (positionConfig != null) {
        if (!positionConfig.isCacheEmptyAutoPush()) {
          LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheKey, adChainNode.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          long l2 = System.currentTimeMillis();
          if(l2 - l>1715239179993L){
            System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
          return;
        }
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheKey, adChainNode.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (!adChainNode.isEmpty()) {
          LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheKey, adChainNode.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          long l2 = System.currentTimeMillis();
          if(l2 - l>1715239179993L){
            System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
          return;
        }
      } else {
        // A position without config is not blocked; it falls through to the load as if no rule
        // applied.
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheKey, adChainNode.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
    } else {
      LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheKey, adChainNode.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    // A sceneId already in loadingKeys means a reload is in flight, so this call only logs.
    if (isLoading(cacheKey)) {
      LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheKey, adChainNode.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    } else {
      addLoadingKey(cacheKey);
      LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheKey, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adChainNode.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      AdLoadManager2 sourceManager = adChainNode.getRequest();
      // The new load runs on a copy rebuilt from the node's request, not on the request itself.
      // Only the copy gets the listener that frees the key.
      AdLoadManager2 loadManager = AdLoadManager2.rebuild(sourceManager);
      loadManager.addListener(new TimedAdListener() {

        @Override
        public void onAdFailed(String err) {
          long l = System.currentTimeMillis();
          super.onAdFailed(err);
          // Both outcomes release the scene id; this path has no queue to advance.
          AdPreloadManager.this.removeLoadingKey(cacheKey);
          long l2 = System.currentTimeMillis();
          if(l2 - l>1715239179992L){
            System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void onAdLoaded() {
          long l = System.currentTimeMillis();
          super.onAdLoaded();
          AdPreloadManager.this.removeLoadingKey(cacheKey);
          long l2 = System.currentTimeMillis();
          if(l2 - l>1715239179992L){
            System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }
      });
      // There are four cases: the source request's alternate mode picks the alternate or default
      // pair, and autoPush picks preload over load within that pair.
      if (sourceManager.isAlternateMode()) {
        if (autoPush) {
          loadManager.preloadAlternate();
        } else {
          loadManager.loadAlternate();
        }
      } else if (autoPush) {
        loadManager.preloadDefault();
      } else {
        loadManager.loadDefault();
      }
    }
    long l3 = System.currentTimeMillis();
    if(l3 - l>1715239179993L){
      System.out.println(l3-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Shorthand for the refill form, with autoPush true.
   */
  public void preloadAd(AdChainNode adChainNode) {
    long l = System.currentTimeMillis();
    preloadAd(adChainNode, true);
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Starts the bottom ad pool load once per instance; later calls do nothing.
   */
  public void startBidding() {
    long l = System.currentTimeMillis();
    if (this.biddingStarted.compareAndSet(false, true)) {
      LogHelper.info(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      BottomAdPoolManager.getInstance().loadAdPool();
    }
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * When the position's config enables isCacheNotEmptyAutoBidding, it looks for a cached loader,
   * first in the scheduler by loader index, position and request id, then in the monitor by slot
   * key. It builds a Metadata from that loader and sends it to a request rebuilt from the given
   * one. It does nothing for a null request, a position without config, or when neither cache has
   * a loader.
   */
  public void loadFromCache(AdLoadManager2 adLoadManager2) {
    long l = System.currentTimeMillis();
    if (adLoadManager2 == null) {
      long l2 = System.currentTimeMillis();
      if(l2 - l>1715239179993L){
        System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String positionId = adLoadManager2.getPositionId();
    PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
    if (positionConfig != null) {
      if (positionConfig.isCacheNotEmptyAutoBidding()) {
        AdLoader adLoader = null;
        AdLoader schedulerLoader = AdCacheHub.getScheduler().obtainLoader(adLoadManager2.getLoaderIndexText(), adLoadManager2.getPositionId(), adLoadManager2.getRequestId(), false);
        if (schedulerLoader != null) {
          LogHelper.debug(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          adLoader = schedulerLoader;
        } else {
          LogHelper.debug(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          AdLoader monitorLoader = AdCacheHub.getMonitor().obtainLoader(adLoadManager2.getSlotKey());
          if (monitorLoader != null) {
            LogHelper.debug(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            adLoader = monitorLoader;
          } else {
            LogHelper.debug(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }
        if (adLoader == null) {
          long l2 = System.currentTimeMillis();
          if(l2 - l>1715239179993L){
            System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
          return;
        }
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + positionId, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo().getSourceName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
        AdLoadManager2 loadManager = AdLoadManager2.rebuild(adLoadManager2);
        // The Metadata carries the loader name as name, the source name as title, the eCPM as
        // price, the position config's accuracy as text in author, and the loader's load time as
        // timestamp.
        Metadata material = new Metadata();
        material.setName(adLoader.getName());
        material.setTitle(adLoader.getSourceInfo().getSourceName());
        material.setPrice(adLoader.getEcpm());
        material.setAuthor(String.valueOf(adLoader.getPositionConfig().getAccuracy()));
        material.setTimestamp(adLoader.getLoadTime());
        LogHelper.debug(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
        // The callback goes to the rebuilt copy, not to adLoadManager2 itself.
        loadManager.setAdCallback(material);
      } else {
        LogHelper.debug(TAG, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
    }
    long l3 = System.currentTimeMillis();
    if(l3 - l>1715239179993L){
      System.out.println(l3-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * True from the first queue start onward. Nothing here clears it, so it reports that the queue
   * was started, not that it is still working.
   */
  public boolean isQueueRunning() {
    long l = System.currentTimeMillis();
    boolean running = this.queueStarted.get();
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return running;
  }

  /**
   * True while a fetch is pending or after a successful one; false before any call and after a
   * failed fetch.
   */
  public boolean isPreloadStarted() {
    long l = System.currentTimeMillis();
    boolean started = this.preloadStarted.get();
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return started;
  }

  /**
   * Goes through the same once-only guard, so after the queue has started this call has no effect.
   */
  public void restartQueue() {
    long l = System.currentTimeMillis();
    startAdQueue();
    long l2 = System.currentTimeMillis();
    if(l2 - l>1715239179993L){
      System.out.println(l2-l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }
}
