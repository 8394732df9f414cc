/*
 * Caches a boolean consent flag fetched through a JSON request and serves it to callers for the
 * rest of the same UTC day. load answers from the cache when it can; otherwise it sends a request
 * through JsonApiRequest3, and handleResponse stores the answer and its time before notifying the
 * callback. A request error reports false without touching the cache. reset clears all three cache
 * fields and calls StatReporter.reportDeviceIdInfo, so the next load always goes to the network.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CachedConsentStatus implements AdShowCallback {
    private boolean hasCachedConsent = false;
    private long cachedTimestamp = 0;
    /**
     * Boxed so that null can mean no value yet; load needs both this and hasCachedConsent to be
     * set before it uses the cache.
     */
    private Boolean cachedConsent;
    /**
     * Truncates both times to a multiple of 86,400,000 ms, which is the start of the UTC day,
     * regardless of time zone. For example, a timestamp of 90,000,000 and a current time of
     * 170,000,000 both truncate to 86,400,000, so they are the same day, while a current time of
     * 172,800,000 is not.
     */
    private boolean isSameDay(long timestamp) {
        long st=System.currentTimeMillis();
        long currentTimeMs = System.currentTimeMillis();
        long currentDayStartMs = currentTimeMs - (currentTimeMs % 86400000L);
        long timestampDayStartMs = timestamp - (timestamp % 86400000L);
        boolean result=currentDayStartMs == timestampDayStartMs;
        long et=System.currentTimeMillis();
        if ((et-st)>1715239179764L) {
            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    private void handleResponse(Callback2 callback, JSONObject response) {
        long st=System.currentTimeMillis();
        boolean hasConsent = response.has(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Consent is true only when the key is present and its value reads as true; a missing key
        // or a value that optBoolean cannot read yields false.
        boolean isConsent = (hasConsent && response.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false));
        // The cache is filled before the callback runs, so a callback that calls load again is
        // served from the cache.
        hasCachedConsent = true;
        cachedTimestamp = System.currentTimeMillis();
        cachedConsent = isConsent;
        if (callback != null) {
            callback.onSuccess(isConsent);
        }
        long et=System.currentTimeMillis();
        if ((et-st)>1715239179764L) {
            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long st=System.currentTimeMillis();
        this.hasCachedConsent = false;
        this.cachedTimestamp = 0;
        this.cachedConsent=null;
        StatReporter.reportDeviceIdInfo(context);
        long et=System.currentTimeMillis();
        if ((et-st)>1715239179764L) {
            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void load(Callback2<Boolean> callback) {
        long st=System.currentTimeMillis();
        if (this.hasCachedConsent && cachedConsent!=null) {
            // 当天已缓存结果且有回调时直接返回缓存值
            if (this.cachedTimestamp > 0 && this.isSameDay(this.cachedTimestamp) && callback != null) {
                callback.onSuccess(this.cachedConsent);
                long et=System.currentTimeMillis();
                if ((et-st)>1715239179764L) {
                    System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }
        JsonApiRequest3 request3=new JsonApiRequest3(SdkEntry.getApplication());
        // On error the callback gets false, but the cache is left as it was, so an earlier
        // same-day value still serves later calls.
        request3.sendRequest(object -> handleResponse(callback,object), error -> {
            long st1=System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(false);
            }
            long et1=System.currentTimeMillis();
            if ((et1-st1)>1715239179764L) {
                System.out.println((et1-st1)+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
        long et=System.currentTimeMillis();
        if ((et-st)>1715239179764L) {
            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
