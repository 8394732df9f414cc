/*
 * Turns the outcome of a position-config request into one ad load on the main thread. A non-empty
 * config loads the first item's ad id. An empty config or a reported error falls back to the id
 * given to setAdId, and the listener gets onError only when that id is empty. Call setAdId and
 * setLogTag before either callback fires, since both are read then.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdConfigLoader implements AdCallback {
    private final String logPrefix;
    private final AdListenerAdapter listener;
    private String adId;
    private String logTag;

    public AdConfigLoader(String logPrefix, AdListenerAdapter listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The preset id is read inside the posted runnable, so its value when the runnable runs on the
     * main thread decides between loadAd and onError. With no listener nothing is posted.
     */
    private void requestAd(final int errorCode, final String msg) {
        if (listener == null) {
            return;
        }
        ThreadHelper.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // 没有预设的广告位id时回调失败，否则用预设的id加载
                if (TextUtils.isEmpty(getAdId(AdConfigLoader.this))) {
                    listener.onError(errorCode, msg);
                } else {
                    listener.loadAd(getAdId(AdConfigLoader.this));
                }
            }
        });
    }

    @Override
    public void onSuccess(PositionConfigBean positionConfigBean) {
        // A null bean, a null list and an empty list all take the fallback path with code -1.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            LogHelper.error(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 使用配置中第一个广告位的id
        final String configAdId = positionConfigBean.getAdConfig().get(0).getAdId();
        if (listener != null) {
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.loadAd(configAdId);
                }
            });
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        LogHelper.error(logTag, logPrefix + msg);
        // Event type 3 records the failure with the prefix and message before the fallback
        // attempt.
        EventReporter5.getInstance(AppContext.getApplication()).trackEvent(3, logPrefix, "",
                "", msg);
        requestAd(errorCode, msg);
    }

    public static AdListenerAdapter getListener(AdConfigLoader loader) {
        return loader.listener;
    }

    public static String getAdId(AdConfigLoader loader) {
        return loader.adId;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    /**
     * On the listener side, onSuccess is final and empty, so subclasses implement loadAd and may
     * override onError.
     */
    public static abstract class AdListenerAdapter implements AdCallback {
        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean positionConfigBean) {
            // nothing to do
        }

        @Override
        public void onError(int errorCode, String msg) {
            // nothing to do
        }

        public abstract void loadAd(String adId);
    }
}
