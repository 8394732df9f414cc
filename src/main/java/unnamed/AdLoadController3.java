/*
 * Tracks the load lifecycle of one ad position in a single ApiResponse2 record and reports that
 * record through EventReporter3 when a task starts, when a request is sent and when a load ends.
 * Callers first fill the record with bindConfig, applyAutoStrategy or applyLocalConfig and
 * setExpireTime. recordLoadStart then runs tryLoad, which creates a request id when needed and
 * runs handleResponse to stamp timing and slot data and report the request. handleLoadResult and
 * handleEmptyResponse record the outcome and pass through handleResult, which may hold completion
 * open and otherwise clears both flags and reports. The two AtomicBoolean flags decide whether a
 * new id is made and whether another request is sent.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {
    /**
     * Created once in the constructor and never replaced. getAdInfo returns this same instance, so
     * a caller holding it sees every later change.
     */
    private final ApiResponse2 adInfo;
    /**
     * Uptime in milliseconds of the first recordLoadStart since construction or the last reset.
     * Null means no start has been recorded yet, and getRequestTime then falls back to the current
     * uptime.
     */
    private Long firstRequestTime;
    /**
     * Set by initAdInfo once a request id exists. handleResult clears it when a load completes, so
     * the next tryLoad generates a fresh id.
     */
    private final AtomicBoolean initialized;
    /**
     * Set by handleResponse only after a request passes its id and placement checks. It is cleared
     * together with initialized in handleResult. While both flags are true, tryLoad sends nothing.
     */
    private final AtomicBoolean loading;
    private final String positionId;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;

    /**
     * The uri is set here and set again by bindConfig. Every other field keeps the defaults of
     * ApiResponse2 until a configure or reset call runs.
     */
    public AdLoadController3(String positionId) {
        this.positionId = positionId;
        this.adInfo = new ApiResponse2();
        this.adInfo.setUri(positionId);
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Writes a newly generated id into note, replacing any earlier one, and marks the controller
     * initialized. A non-null note is the precondition checked by handleResponse, handleLoadResult
     * and handleEmptyResponse.
     */
    private void initAdInfo() {
        long ioc = System.currentTimeMillis() + 0;
        this.adInfo.setNote(IdGenerator.generateUniqueId());
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adInfo.getNote());
        this.initialized.set(true);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion is held back in only one case: the status is 500, detail names a slot, and that
     * slot is not ready. The slot is then made visible and both flags stay set, so tryLoad will
     * not start another request. handleEmptyResponse sets status 200, so that path always
     * completes.
     */
    private void handleResult(AdLoadManager2 manager) {
        long ioc = System.currentTimeMillis() + 0;
        boolean result = true;
        if (500 == this.adInfo.getHttpStatus()) {
            String m3u8 = this.adInfo.getDetail();
            if (!TextUtils.isEmpty(m3u8)) {
                // detail holds the string given to bindConfig, and it is used here as the key of
                // the manager's slot.
                PageInfo posInfo = manager.getOrCreateSlot(m3u8);
                if (!posInfo.isReady()) {
                    posInfo.setVisible(true);
                    result = false;
                }
            }
        }
        // The level is written before the branch, so it is recorded even when completion is
        // deferred.
        int resCode = calcResultCode(manager.getAdStore());
        this.adInfo.setLevel(resCode);
        if (result) {
            // Both flags are cleared before the report. As a result, the next recordLoadStart goes
            // through initAdInfo and gets a new request id.
            this.loading.set(false);
            this.initialized.set(false);
            applyNode(manager.getAdStore());
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the code from resolveResultCode as severity and then sends the whole record as an
     * error event. It is shared by handleResult and handleNode and never touches the flags.
     */
    private void applyNode(AdChainNode chain) {
        long ioc = System.currentTimeMillis() + 0;
        int resCode = resolveResultCode(chain);
        this.adInfo.setSeverity(resCode);
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportError(this.adInfo);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs and delegates to handleResponse. The flag checks happen in tryLoad before this
     * call.
     */
    private void handleRequest(AdLoadManager2 manager) {
        long ioc = System.currentTimeMillis() + 0;
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleResponse(manager);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three cases. If initialized is false, a new id is generated and a request is sent. If
     * initialized is true and loading is false, a request is sent with the existing id. If both
     * are true, a load is already in flight and nothing happens.
     */
    private void tryLoad(AdLoadManager2 manager) {
        long ioc = System.currentTimeMillis() + 0;
        boolean isInitialized = this.initialized.get();
        boolean isLoading = this.loading.get();
        if (!isInitialized || !isLoading) {
            if (!isInitialized) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                initAdInfo();
            } else {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            handleRequest(manager);
        }
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the holder's title, or null when there is no holder. handleResponse passes the result
     * to notifyStatus as adPosId.
     */
    private String extractId(ViewStateHolder viewStateHolder) {
        long ioc = System.currentTimeMillis() + 0;
        String extractId = viewStateHolder != null ? viewStateHolder.getTitle() : null;
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractId;
    }

    /**
     * Walks the chain from its unwrapped start and returns -1 for a null chain or -2 for a null
     * start. Inside the loop, report-enabled nodes are skipped, an available node gives 0, and the
     * first non-pending node gives a mode. Example: nodes A (report-enabled) then B (not pending,
     * not loader-based, mode 5) return 5.
     */
    private int calcResultCode(AdChainNode chain) {
        long ioc = System.currentTimeMillis() + 0;
        LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Becomes -2 only when a skipped report-enabled node was the last one. It is copied into
        // resultCode once cur turns null.
        int endCode = -1;
        if (chain == null) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - ioc;
            if (time > 1715239180037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdChainNode cur = unwrapNode(chain);
        // This default is returned whenever the loop breaks without assigning a code. That happens
        // on a filled node, on a pending last node, and on a loader-based node whose loader is
        // null.
        int resultCode = -2;
        if (cur == null) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time2 = System.currentTimeMillis() - ioc;
            if (time2 > 1715239180037L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        while (true) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getMode());
            boolean ifFull = cur.isFilled();
            boolean ifCache = cur.isReportEnabled();
            // A filled node stops the walk without setting a code, so the result stays -2.
            if (ifFull) {
                LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getMode());
                break;
            }
            // Report-enabled nodes never decide the result; the walk simply moves to the next
            // node.
            if (ifCache) {
                if (cur.getNext() == null) {
                    LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    endCode = -2;
                }
                cur = cur.getNext();
            } else {
                boolean notPending = !cur.isPending();
                // The loader-based test reads the head of the chain, not cur. So for a
                // loader-based chain, any available node returns 0; otherwise only an available
                // BaseAdPosition does.
                if (cur.isAvailable() && (chain.isLoaderBased() || cur instanceof BaseAdPosition)) {
                    resultCode = 0;
                    LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // The first non-pending node ends the walk. Its own mode is used unless it is
                // loader-based, in which case its loader's mode is used.
                if (notPending) {
                    if (!cur.isLoaderBased()) {
                        resultCode = cur.getMode();
                        LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                        break;
                    }
                    AdLoader loader = cur.getLoader();
                    if (loader != null) {
                        resultCode = loader.getLoaderMode();
                    }
                    LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                    break;
                }
                // A pending node with no successor ends the walk with the -2 default.
                if (cur.getNext() == null) {
                    LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                cur = cur.getNext();
            }
            // cur can only become null through the report-enabled branch, which has already set
            // endCode to -2.
            if (cur == null) {
                resultCode = endCode;
                break;
            }
        }
        long time3 = System.currentTimeMillis() - ioc;
        if (time3 > 1715239180037L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    /**
     * Does nothing unless settings exist and the SDK is initialized; in that case it enables
     * caching. With resType 1 and no request id yet, it also starts a task through
     * updateAdIdAndLoad, which can create the id.
     */
    private void notifyStatus(int resType, String adPosId) {
        long ioc = System.currentTimeMillis() + 0;
        AdConfig6 config = SdkEntry.getSettings();
        if (config != null) {
            boolean iniFlag = SdkEntry.isInitialized();
            if (iniFlag) {
                config.setCacheEnabled(true);
                String adId = this.adInfo.getNote();
                if (resType == 1 && TextUtils.isEmpty(adId)) {
                    updateAdIdAndLoad(adPosId);
                }
            }
        }
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A mode-0 dispatcher is replaced by its next stage, which may be null; both callers then
     * return -2. Any other node is used as is.
     */
    private AdChainNode unwrapNode(AdChainNode chain) {
        long ioc = System.currentTimeMillis() + 0;
        AdChainNode target = chain;
        if (chain.getMode() == 0 && (chain instanceof AbstractAdDispatcher)) {
            target = ((AbstractAdDispatcher) chain).getNextStage();
        }
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Stored as the record's duration. reset sets it back to 0.
     */
    public void setExpireTime(long expireTime) {
        long ioc = System.currentTimeMillis() + 0;
        this.adInfo.setDuration(expireTime);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error code 701 returns at once, with nothing recorded or reported. Otherwise the outcome is
     * recorded only when a request id exists and settings report fullscreen. When a loader is
     * given, its config's rate2 and ratio2 are copied. The error code and label become status and
     * host before handleResult runs.
     */
    public void handleLoadResult(AdLoadManager2 manager, AdLoader apiRequester, Tag errorInfo) {
        long ioc = System.currentTimeMillis() + 0;
        if (errorInfo != null && errorInfo.getCode() == 701) {
            long time = System.currentTimeMillis() - ioc;
            if (time > 1715239180037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        boolean apId = this.adInfo.getNote() != null && SdkEntry.getSettings().isFullscreen();
        if (apId) {
            if (apiRequester != null) {
                this.adInfo.setWeight(apiRequester.getAdPositionConfig().getRate2());
                this.adInfo.setScale(apiRequester.getAdPositionConfig().getRatio2());
            }
            this.adInfo.setReady(false);
            this.adInfo.setStatus(errorInfo.getCode());
            this.adInfo.setHost(errorInfo.getLabel());
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(manager);
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time2 = System.currentTimeMillis() - ioc;
        if (time2 > 1715239180037L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until initAdInfo has run at least once. reset does not clear it.
     */
    public String getRequestId() {
        long ioc = System.currentTimeMillis() + 0;
        String adId = this.adInfo.getNote();
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * The success path of the load. It marks the record ready, category 0, status 200 and empty
     * host. Because the status is 200, handleResult always completes here, clearing both flags and
     * reporting.
     */
    public void handleEmptyResponse(AdLoadManager2 manager, AdLoader apiRequester) {
        long ioc = System.currentTimeMillis() + 0;
        boolean apId = this.adInfo.getNote() != null && SdkEntry.getSettings().isFullscreen();
        if (apId) {
            if (apiRequester != null) {
                this.adInfo.setWeight(apiRequester.getAdPositionConfig().getRate2());
                this.adInfo.setScale(apiRequester.getAdPositionConfig().getRatio2());
            }
            this.adInfo.setReady(true);
            this.adInfo.setCategory(0);
            this.adInfo.setHttpStatus(200);
            this.adInfo.setHost("");
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(manager);
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the per-load fields to defaults: offset 2, level -1, rate -1, retryCount 0, and
     * approved and expiresAt null. It leaves the flags, the request id and the position names
     * untouched. Clearing firstRequestTime lets the next recordLoadStart stamp a new start.
     */
    public void reset() {
        long ioc = System.currentTimeMillis() + 0;
        this.adInfo.setDuration(0L);
        this.firstRequestTime = null;
        this.adInfo.setOffset(2);
        this.adInfo.setApproved(null);
        this.adInfo.setExpiresAt(null);
        this.adInfo.setLevel(-1);
        this.adInfo.setWeight(0.0d);
        this.adInfo.setScale(0.0d);
        this.adInfo.setRate(-1.0d);
        this.adInfo.setReason("");
        this.adInfo.setTitle("");
        this.adInfo.setRetryCount(0);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position's names, type, strategy and crowd ids into the record, and stores str as
     * detail for handleResult's slot lookup. count takes priorityS from the last adConfig entry,
     * or 0 when the list is null or empty. Example: with three entries, index 2 is read.
     */
    public void bindConfig(PositionConfigBean positionConfigBean, String str) {
        long ioc = System.currentTimeMillis() + 0;
        this.adInfo.setUri(this.positionId);
        this.adInfo.setDescription(positionConfigBean.getAdPosName());
        this.adInfo.setLimit(positionConfigBean.getAdPositionType());
        this.adInfo.setBody(positionConfigBean.getAdPositionTypeName());
        this.adInfo.setPath(positionConfigBean.getVAdPosId());
        this.adInfo.setMessage(positionConfigBean.getVadPosName());
        this.adInfo.setHeader(positionConfigBean.getStgId());
        this.adInfo.setLabel(positionConfigBean.getStgName());
        this.adInfo.setEndpoint(positionConfigBean.getCrowdId());
        this.adInfo.setDetail(str);
        PositionConfigBean.PositionConfigItem posConf = null;
        if (positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0) {
            posConf = positionConfigBean.getAdConfig().get(positionConfigBean.getAdConfig().size() - 1);
        }
        int newPriority = posConf != null ? posConf.getPriorityS() : 0;
        this.adInfo.setCount(newPriority);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for a null chain, -2 for a null unwrapped start, and -1 when the start is a
     * TerminalNode. Otherwise it takes the mode of the first cache-only or filled node. Example: A
     * (neither) then B (filled, mode 3) returns 3. Running off the end gives -1.
     */
    public int resolveResultCode(AdChainNode chain) {
        long ioc = System.currentTimeMillis() + 0;
        LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (chain == null) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - ioc;
            if (time > 1715239180037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdChainNode target = unwrapNode(chain);
        AdChainNode cur = target;
        int resultCode = -1;
        if (target == null) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time2 = System.currentTimeMillis() - ioc;
            if (time2 > 1715239180037L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (cur instanceof TerminalNode) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time3 = System.currentTimeMillis() - ioc;
            if (time3 > 1715239180037L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        do {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getMode());
            // A cache-only node is checked before the loading test, so it wins even when it is the
            // last node.
            boolean ifCache = cur.isCacheOnly();
            if (ifCache) {
                resultCode = cur.getMode();
                LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                break;
            }
            boolean ifLast = cur.getNext() == null;
            boolean ifInCache = cur.isLoading();
            // Only the last node can end the walk by still loading. In that case -1 is returned at
            // once.
            if (ifLast && ifInCache) {
                LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time4 = System.currentTimeMillis() - ioc;
                if (time4 > 1715239180037L) {
                    System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (cur.isFilled()) {
                resultCode = cur.getMode();
                LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getMode());
                break;
            }
            // A node that is not filled passes control to the next one. A null next ends the
            // do-while with -1.
            cur = cur.getNext();
        } while (cur != null);
        long time5 = System.currentTimeMillis() - ioc;
        if (time5 > 1715239180037L) {
            System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    /**
     * Passes resType 0, so notifyStatus can enable caching but never starts a load.
     */
    public void onError(String adPosId) {
        long ioc = System.currentTimeMillis() + 0;
        notifyStatus(0, adPosId);
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null place or an empty name leaves the source unchanged. Otherwise the name replaces any
     * different source, including one set by applyAutoStrategy or applyLocalConfig.
     */
    public void updateSource(PlaceLookup.Place place) {
        long ioc = System.currentTimeMillis() + 0;
        String nSrc = place != null ? place.name : null;
        if (TextUtils.isEmpty(nSrc)) {
            long time = System.currentTimeMillis() - ioc;
            if (time > 1715239180037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String oSrc = this.adInfo.getSource();
        if (TextUtils.isEmpty(oSrc) || !nSrc.equals(oSrc)) {
            this.adInfo.setSource(nSrc);
        }
        long time2 = System.currentTimeMillis() - ioc;
        if (time2 > 1715239180037L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first recorded start uptime. If none exists, it returns the current uptime, so
     * callers get a value near "now". The tag is only used in the log.
     */
    public long getRequestTime(String tag) {
        long ioc = System.currentTimeMillis() + 0;
        Long time = this.firstRequestTime;
        long retVal = time != null ? time.longValue() : SystemClock.uptimeMillis();
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + retVal);
        long time2 = System.currentTimeMillis() - ioc;
        if (time2 > 1715239180037L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Offset 0 marks the auto strategy, against 1 in applyLocalConfig and 2 after reset.
     * retryCount becomes 1 when adConfig has entries and 2 otherwise. handleResponse reads that
     * value later.
     */
    public void applyAutoStrategy(PositionConfigBean positionConfigBean) {
        long ioc = System.currentTimeMillis() + 0;
        this.adInfo.setOffset(0);
        this.adInfo.setSource(positionConfigBean.getAutoStrategyId());
        this.adInfo.setPriority(positionConfigBean.getAutoStrategyType());
        boolean ready = positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0;
        if (ready) {
            setStatusLoaded();
        } else {
            setStatusFailed();
        }
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ApiResponse2 getAdInfo() {
        long ioc = System.currentTimeMillis() + 0;
        ApiResponse2 info = this.adInfo;
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Runs the send step. notifyStatus goes first because it can create the request id; only then
     * is a null id treated as a stop. A missing or empty placement id stops the call before
     * loading is set, so nothing is reported. Timing, slot metadata, readiness and the chain code
     * are then written before reportRequest.
     */
    public void handleResponse(AdLoadManager2 manager) {
        long ioc = System.currentTimeMillis() + 0;
        AdLoader apiRequester = manager.getActiveLoader();
        ViewStateHolder viewStateHolder = manager.getAdCallback();
        String position = "";
        if (manager.getAdStore() != null) {
            position = manager.getAdStore().getPlacementId();
        }
        // With resType 1, a missing request id can be generated here, so the null check below may
        // pass on the first call.
        notifyStatus(1, extractId(viewStateHolder));
        if (this.adInfo.getNote() == null) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - ioc;
            if (time > 1715239180037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(position)) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time2 = System.currentTimeMillis() - ioc;
            if (time2 > 1715239180037L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.loading.set(true);
        long curTime = SystemClock.uptimeMillis();
        this.adInfo.setStopTime(curTime);
        // expiresAt keeps the stop time of the first request after reset, because later requests
        // only change stopTime.
        if (this.adInfo.getExpiresAt() == null) {
            this.adInfo.setExpiresAt(curTime);
        }
        // startTime comes from updateAdIdAndLoad. This difference and computeDuration are only
        // logged.
        long diffTime = this.adInfo.getStopTime() - this.adInfo.getStartTime();
        long diffTime2 = this.adInfo.computeDuration();
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffTime2);
        PageInfo clientInfo = manager.getOrCreateSlot(position);
        AdPositionConfig adPositionConfig = clientInfo.getMetadata();
        // Slot metadata with a subtitle supplies weight, scale, rate, title and reason. Without
        // it, a config marked loaded (retryCount 1) gets rate -1 and blank texts, and any other
        // state gets rate 0.
        if (adPositionConfig != null && !TextUtils.isEmpty(adPositionConfig.getSubtitle())) {
            this.adInfo.setWeight(adPositionConfig.getRate2());
            this.adInfo.setScale(adPositionConfig.getRatio2());
            this.adInfo.setRate(adPositionConfig.getRatio3());
            this.adInfo.setTitle(adPositionConfig.getSubtitle());
            this.adInfo.setReason(adPositionConfig.getRangeText());
        } else if (this.adInfo.getRetryCount() == 1) {
            this.adInfo.setRate(-1.0d);
            this.adInfo.setTitle("");
            this.adInfo.setReason("");
        } else {
            this.adInfo.setRate(0.0d);
        }
        this.adInfo.setActive(false);
        AdLoadManager2.AdEventHelper eventHelper = new AdLoadManager2.AdEventHelper(manager);
        // When the ad is ready, retryCount becomes 4 with an active loader or 3 without one, and
        // attempt is -2. Otherwise attempt takes calcResultCode's value, and the time that took is
        // logged.
        if (eventHelper.isAdReady()) {
            if (apiRequester != null) {
                this.adInfo.setActive(true);
                this.adInfo.setRetryCount(4);
            } else {
                this.adInfo.setRetryCount(3);
            }
            this.adInfo.setAttempt(-2);
        } else {
            long curTime2 = System.currentTimeMillis();
            int resCode = calcResultCode(manager.getAdStore());
            this.adInfo.setAttempt(resCode);
            long time3 = System.currentTimeMillis() - curTime2;
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adInfo.getAttempt() + StringDecoder.decode(new byte[]{}, new byte[]{}) + time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // approved is fixed at the first request after reset and kept until the next reset.
        if (this.adInfo.getApproved() == null) {
            this.adInfo.setApproved(this.adInfo.isActive());
        }
        // The flag is false here only after handleResult has completed a load. compareAndSet then
        // generates a fresh id before reportRequest, so the report carries the new id.
        if (this.initialized.compareAndSet(false, true)) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            initAdInfo();
        }
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportRequest(this.adInfo);
        long time4 = System.currentTimeMillis() - ioc;
        if (time4 > 1715239180037L) {
            System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyAutoStrategy except offset 1. retryCount is still 1 or 2, depending on whether
     * adConfig has entries.
     */
    public void applyLocalConfig(PositionConfigBean positionConfigBean) {
        long ioc = System.currentTimeMillis() + 0;
        this.adInfo.setOffset(1);
        this.adInfo.setSource(positionConfigBean.getAutoStrategyId());
        this.adInfo.setPriority(positionConfigBean.getAutoStrategyType());
        boolean ready = positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0;
        if (ready) {
            setStatusLoaded();
        } else {
            setStatusFailed();
        }
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless settings report fullscreen. tryLoad runs on every call, but
     * firstRequestTime is stamped only on the first call after construction or reset; later calls
     * only log. adPosId and src appear only in the log.
     */
    public void recordLoadStart(AdLoadManager2 adLoader, String adPosId, String src) {
        long ioc = System.currentTimeMillis() + 0;
        if (!SdkEntry.getSettings().isFullscreen()) {
            long time = System.currentTimeMillis() - ioc;
            if (time > 1715239180037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        tryLoad(adLoader);
        if (this.firstRequestTime == null) {
            long startTime = SystemClock.uptimeMillis();
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + src + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
            this.firstRequestTime = Long.valueOf(startTime);
        } else {
            long startTime2 = SystemClock.uptimeMillis();
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + src + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.firstRequestTime);
        }
        long time2 = System.currentTimeMillis() - ioc;
        if (time2 > 1715239180037L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Value 1 is the one handleResponse tests to blank the rate and texts when no slot metadata
     * exists.
     */
    public void setStatusLoaded() {
        long ioc = System.currentTimeMillis() + 0;
        this.adInfo.setRetryCount(1);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the chain's severity without clearing the flags, unlike handleResult.
     */
    public void handleNode(AdChainNode chain) {
        long ioc = System.currentTimeMillis() + 0;
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyNode(chain);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Value 2 is stored when the position config has no adConfig entries. handleResponse later
     * overwrites it with 3 or 4 if the ad is ready.
     */
    public void setStatusFailed() {
        long ioc = System.currentTimeMillis() + 0;
        this.adInfo.setRetryCount(2);
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty adId is stored as token; null or empty leaves the old token. Only under
     * fullscreen settings does it stamp startTime, generate a new request id and report task
     * stats; otherwise it only logs.
     */
    public void updateAdIdAndLoad(String adId) {
        long ioc = System.currentTimeMillis() + 0;
        if (!TextUtils.isEmpty(adId)) {
            this.adInfo.setToken(adId);
        }
        boolean apId = SdkEntry.getSettings().isFullscreen();
        if (apId) {
            this.adInfo.setStartTime(SystemClock.uptimeMillis());
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            initAdInfo();
            EventReporter3.reportTaskStats(this.adInfo);
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - ioc;
        if (time > 1715239180037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
