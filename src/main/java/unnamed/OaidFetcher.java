/*
 * Obtains a device OAID through the Main library and reports it to a ResultCallback, with a 3000
 * ms timeout. init arms the timeout on the main looper and configures Main. After 200 ms, on a
 * background thread, it requests a general identifier, plus an HMS identifier when
 * DeviceInfo.isManufacturerMatchB() holds. Each listener stores its answer through a static setter
 * and calls checkResult, which runs resolve; resolve proceeds only once every requested identifier
 * has moved off its placeholder. succeed cancels the timeout and reports success or CODE_FAILURE,
 * while onTimeout reports CODE_TIMEOUT and clears the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * OAID（开放匿名设备标识）获取器
 * 
 * 统一管理OAID的获取逻辑，支持：
 * - 超时控制
 * - 错误码回调
 */
public class OaidFetcher {
    
    /**
     * Counted from the start of init, so it also covers Main.init and the DELAY_SHORT wait before
     * the requests go out.
     */
    private static final long TIMEOUT_MS = 3000L;
    
    // 超时错误码
    public static final int CODE_TIMEOUT = 500;
    
    // 通用失败错误码
    public static final int CODE_FAILURE = -1;
    
    public static final int DELAY_SHORT = 200;
    // 标识符尚未返回时的初始值
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Created in init and cleared by succeed; succeed checks handler for null, so only its first
     * run cancels the timeout.
     */
    private Handler handler;
    private Runnable timeoutTask;
    private ResultCallback callback;
    /**
     * Compared with PLACEHOLDER_ID in resolve to tell whether a listener has answered: fallbackId
     * holds the getOpenAnmsID result and cachedId holds the HMS result.
     */
    private String fallbackId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String cachedId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tells resolve whether it must also wait for cachedId; it stays false unless the manufacturer
     * check passes.
     */
    private boolean useHms = false;
    
    /**
     * OAID获取结果回调接口
     */
    public interface ResultCallback {
        /**
         * OAID获取成功
         * 
         * @param oaid 设备标识符
         */
        void onSuccess(@NonNull String oaid);
        
        /**
         * OAID获取失败
         * 
         * @param errorCode 错误码（CODE_FAILURE 或 CODE_TIMEOUT）
         */
        void onError(int errorCode);
    }
    
    public OaidFetcher(ResultCallback callback) {
        this.callback = callback;
    }
    
    /**
     * 获取OAID
     * 
     * @param context 上下文
     * @param packageName 传给 Main.init 的参数
     */
    public void init(final Context context, final String packageName) {
        // The main looper makes onTimeout run on the UI thread whichever thread init was called
        // from.
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        
        Main.init(context, packageName);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        ThreadHelper.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Both ids are reset before any request, so values left from an earlier init are
                // not taken as answers.
                setFallbackId(OaidFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setCachedId(OaidFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                if (DeviceInfo.isManufacturerMatchB()) {
                    // Set before either request, so if the general identifier arrives first,
                    // resolve waits for the HMS one instead of finishing.
                    setUseHms(OaidFetcher.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String result) {
                            setCachedId(OaidFetcher.this, result);
                            checkResult(OaidFetcher.this);
                        }
                    });
                } else {
                    setUseHms(OaidFetcher.this, false);
                }
                
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String result) {
                        setFallbackId(OaidFetcher.this, result);
                        checkResult(OaidFetcher.this);
                    }
                });
            }
        }, DELAY_SHORT);
    }
    
    /**
     * 超时处理
     */
    private void onTimeout() {
        if (callback != null) {
            callback.onError(CODE_TIMEOUT);
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Nulling the callback means that a later succeed only logs, and the timeout error
            // stays the sole report.
            callback = null;
        }
    }
    
    /**
     * 设置HMS厂商OAID
     */
    public static String setCachedId(OaidFetcher fetcher, String id) {
        return fetcher.cachedId = id;
    }
    
    /**
     * 设置是否使用HMS
     */
    public static boolean setUseHms(OaidFetcher fetcher, boolean useHms) {
        return fetcher.useHms = useHms;
    }
    
    /**
     * 检查结果是否就绪并回调
     */
    public static void checkResult(OaidFetcher fetcher) {
        fetcher.resolve();
    }
    
    /**
     * 解析并返回最终结果
     */
    private void resolve() {
        // 备用标识符尚未返回时继续等待
        if (PLACEHOLDER_ID.equals(fallbackId)) {
            return;
        }
        
        // 使用HMS且HMS标识符尚未返回时继续等待
        if (useHms && PLACEHOLDER_ID.equals(cachedId)) {
            return;
        }
        
        // 选择有效的标识符（优先HMS）
        String finalId = cachedId;
        // Example: with useHms false, cachedId is still the placeholder, so fallbackId is chosen;
        // with HMS, an invalid cachedId also falls back.
        if (PLACEHOLDER_ID.equals(finalId) || isInvalidId(cachedId)) {
            finalId = fallbackId;
        }
        
        succeed(finalId);
    }
    
    /**
     * 处理最终结果
     */
    private void succeed(String finalId) {
        // 停止超时检查
        if (handler != null) {
            // Stops onTimeout from firing after a result, which would otherwise report a second,
            // contradictory outcome.
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }
        
        // 验证OAID并回调
        if (isInvalidId(finalId)) {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) {
                callback.onError(CODE_FAILURE);
            }
        } else {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) {
                callback.onSuccess(finalId);
            }
        }
    }
    
    /**
     * 设置备用标识符
     */
    public static String setFallbackId(OaidFetcher fetcher, String id) {
        return fetcher.fallbackId = id;
    }
    
    /**
     * 验证OAID是否无效
     */
    private boolean isInvalidId(String oaid) {
        // A null or empty id counts as invalid through TextUtils.isEmpty; three decoded values are
        // rejected as well.
        return TextUtils.isEmpty(oaid) || 
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid);
    }
    
}
