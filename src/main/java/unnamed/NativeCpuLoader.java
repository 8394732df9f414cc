/*
 * Wraps the NativeCPUManager from the Baidu mobile ads SDK to fetch pages of native CPU content
 * and hand them to a ContentCallback. The constructor reads channel, source id, counts and request
 * parameters from a ContentAdRequestFactory and builds the manager with a listener. It returns
 * early, without creating the manager, when the factory is null or the source id is empty. load()
 * asks for the next page and posts a delayed retry on a main-thread Handler. The listener cancels
 * that retry when data or an error arrives, and an error rolls the page counter back so the next
 * load() asks for the same page. The static accessors let the listener read and change the
 * loader's fields.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeCpuLoader {
    /**
     * Bound to the main looper; it holds only the pending timeout retry, so clearing all its
     * callbacks cancels exactly that.
     */
    private Handler handler;
    private int placementId;
    private NativeCPUManager cpuManager;
    /**
     * Page counter passed to loadAd; it starts at 0, so the first load() asks for page 1.
     */
    private int retryCount = 0;
    /**
     * True from construction until the first non-empty result, so the load event is sent once per
     * loader.
     */
    private boolean loading;
    /**
     * Taken from the factory's getPageSize(); the same value becomes the manager's request
     * timeout, and it sets the retry delay in load().
     */
    private int requestTimeoutMillis;

    public NativeCpuLoader(Context context, ContentAdRequestFactory contentAdRequestFactory, ContentCallback callback) {
        if (contentAdRequestFactory == null) {
            LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + placementId);
            return;
        }
        // Created only after the null check, so a loader built with a null factory has no handler
        // and no manager.
        handler = new Handler(Looper.getMainLooper());
        placementId = contentAdRequestFactory.getChannelType();
        String sourceId = contentAdRequestFactory.getSourceId();
        requestTimeoutMillis = contentAdRequestFactory.getPageSize();
        // With no source id the caller gets an error right away and cpuManager stays null, so
        // load() will only log.
        if (TextUtils.isEmpty(sourceId)) {
            if (callback != null) {
                callback.onLoadedContentError(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            LogUtils.logErrorWithTag(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        loading = true;
        BaseCpuAdListener cpuAdListener = new BaseCpuAdListener() {
            @Override // unnamed.BaseCpuAdListener
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long startTime = System.currentTimeMillis(); 
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime; 
                if (duration > 1715239185370L) { 
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
                }
            }

            @Override // unnamed.BaseCpuAdListener
            public void onAdLoaded(List<IBasicCPUData> list) {
                long startTime = System.currentTimeMillis(); 
                // Cancels the timeout retry posted by load(), so a late timer cannot fire a second
                // request for a page that already arrived.
                handler.removeCallbacksAndMessages((Object) null);
                LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + placementId);
                // Wraps each SDK item in a BasicCpuContent that carries the factory's content
                // config, keeping the list's order.
                if (list != null && !list.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (IBasicCPUData iBasicCPUData : list) {
                        BasicCpuContent basicCpuContent = new BasicCpuContent(iBasicCPUData);
                        basicCpuContent.setContentConfig(contentAdRequestFactory.getContentConfig());
                        arrayList.add(basicCpuContent);
                    }
                    // Only the first successful delivery sends the report; clearing the flag keeps
                    // later pages from sending it again.
                    if (isLoading(NativeCpuLoader.this)) {
                        EventReporter.createBuilder(StringDecoder.decode(new byte[] {}, new byte[] {})).setContentConfig(contentAdRequestFactory.getContentConfig()).send();
                        setLoading(NativeCpuLoader.this, false);
                    }
                    ContentCallback contentCallback = callback;
                    if (contentCallback != null) {
                        // The channel id turned into a string is the label given to the callback.
                        contentCallback.onLoadedContent(String.valueOf(getPlacementId(NativeCpuLoader.this)), arrayList);
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime; 
                    if (duration > 1715239185370L) { 
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
                    }
                } else {
                    // A null or empty list counts as a failure, so the callback gets an error
                    // instead of an empty list.
                    if (callback != null) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime; 
                    if (duration > 1715239185370L) { 
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
                    }
                }
            }

            @Override // unnamed.BaseCpuAdListener
            public void onAdError(String str, int i) {
                long startTime = System.currentTimeMillis(); 
                // Cancels the pending timeout retry, because this request has already ended with
                // an error.
                handler.removeCallbacksAndMessages((Object) null);
                LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + getPlacementId(NativeCpuLoader.this));
                LogUtils.logErrorWithTag(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + i + StringDecoder.decode(new byte[] {}, new byte[] {}) + str);
                if (callback != null) {
                    // Messages that contain a given substring are replaced with a fixed message;
                    // any other message, empty ones included, reaches the callback unchanged.
                    if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else {
                        callback.onLoadedContentError(str);
                    }
                }
                // Rolls the page counter back: at 1, load() sent page 1, the error makes it 0, and
                // the next load() asks for page 1 again.
                decrementRetryCount(NativeCpuLoader.this);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime; 
                if (duration > 1715239185370L) { 
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
                }
            }

            @Override // unnamed.BaseCpuAdListener
            public void onExitLp() {
                long startTime = System.currentTimeMillis(); 
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime; 
                if (duration > 1715239185370L) { 
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
                }
            }
        };
        // The manager is built only after both early returns are passed, so a non-null cpuManager
        // means the setup finished.
        cpuManager = new NativeCPUManager(context, sourceId, cpuAdListener);
        cpuManager.setPageSize(contentAdRequestFactory.getAdCount());
        cpuManager.setRequestTimeoutMillis(contentAdRequestFactory.getPageSize());
        cpuManager.setRequestParameter(contentAdRequestFactory.buildRequest());
    }

    /**
     * Static accessors take the instance as an argument and give the listener access to private
     * fields.
     */
    public static Handler getHandler(NativeCpuLoader nativeCpuLoader) {
        long startTime = System.currentTimeMillis(); 
        Handler handler = nativeCpuLoader.handler;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime; 
        if (duration > 1715239185370L) { 
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        }
        return handler;
    }

    public static int getPlacementId(NativeCpuLoader nativeCpuLoader) {
        long startTime = System.currentTimeMillis(); 
        int i = nativeCpuLoader.placementId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime; 
        if (duration > 1715239185370L) { 
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        }
        return i;
    }

    public static boolean isLoading(NativeCpuLoader nativeCpuLoader) {
        long startTime = System.currentTimeMillis(); 
        boolean z = nativeCpuLoader.loading;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime; 
        if (duration > 1715239185370L) { 
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        }
        return z;
    }

    /**
     * Returns the value just assigned, not the old one.
     */
    public static boolean setLoading(NativeCpuLoader nativeCpuLoader, boolean z) {
        long startTime = System.currentTimeMillis(); 
        nativeCpuLoader.loading = z;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime; 
        if (duration > 1715239185370L) { 
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        }
        return z;
    }

    /**
     * Must follow a constructor that created the manager; otherwise it logs and returns with no
     * callback and no timer.
     */
    public void load() {
        long startTime = System.currentTimeMillis(); 
        if (cpuManager == null) {
            LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + placementId);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime; 
            if (duration > 1715239185370L) { 
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
            }
            return;
        }
        // Incremented before the request: after two successful loads the counter is 2, so this
        // call sends page 3.
        retryCount++;
        cpuManager.loadAd(retryCount, placementId, true);
        // 超时仍未回调时重新请求同一页
        handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                retryLoad();
            }
        }, requestTimeoutMillis + 1000);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime; 
        if (duration > 1715239185370L) { 
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        }
    }

    private void retryLoad() {
        long startTime = System.currentTimeMillis(); 
        LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + placementId);
        // Decrementing and then pre-incrementing leaves the counter unchanged, for example 3 goes
        // to 2 and back to 3, so loadAd gets the same page again.
        retryCount--;
        cpuManager.loadAd(++retryCount, placementId, true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime; 
        if (duration > 1715239185370L) { 
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        }
    }

    /**
     * Post-decrement: returns the value before the decrement, so with 2 it returns 2 and leaves 1.
     */
    public static int decrementRetryCount(NativeCpuLoader nativeCpuLoader) {
        long startTime = System.currentTimeMillis(); 
        int i = nativeCpuLoader.retryCount;
        nativeCpuLoader.retryCount = i - 1;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime; 
        if (duration > 1715239185370L) { 
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        }
        return i;
    }
}
