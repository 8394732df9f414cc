/*
 * Hosts a Baidu CpuAdView content feed inside a FrameLayout and relays its events. createView
 * builds the container and calls loadAd, which creates the view from the config's source id,
 * channel type and web request, requests data and attaches it. Each SDK callback updates the
 * optional loading listener, sends EventReporter reports where needed, and forwards the event to
 * the config's settings listener if present. impressionPending is set on each load and cleared by
 * the first content impression, so one extra report goes out per load. Refresh, resume, pause,
 * destroy and back-key calls go to the view and do nothing before it exists.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdViewController implements AdViewProvider {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Supplies the source id, channel type, web request, content config and optional settings
     * listener; every callback reads it again rather than caching values.
     */
    private final ContentAdRequestFactory config;
    private FrameLayout container;
    private CpuAdView cpuAdView;
    /**
     * May be null or set after createView; each callback reads it at event time and null-checks
     * it.
     */
    private LoadingStateListener loadingStateListener;
    /**
     * True from the start of each loadAd until the first content impression of that load.
     */
    private boolean impressionPending;

    public CpuAdViewController(ContentAdRequestFactory config) {
        this.config = config;
    }

    private ContentAdRequestFactory getConfig() {

        return config;
    }

    private LoadingStateListener getLoadingStateListener() {

        return loadingStateListener;
    }

    /**
     * 加载信息流Feed
     *
     * @param context Context
     */
    private void loadAd(Context context) {

        // Set before the view exists so the first content impression of this load sends the extra
        // report.
        impressionPending = true;

        CpuAdView.CpuAdViewInternalStatusListener cpuAdViewInternalStatusListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String ouput) {

                LogUtils.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ouput);

                // The loading listener is told before the settings listener; both are optional.
                LoadingStateListener loadingStateListener = getLoadingStateListener();
                if (loadingStateListener != null) {
                    loadingStateListener.changeError(0);
                }

                AdEventListener2 settings = getConfig().getSettings();
                if (settings != null) {
                    settings.loadDataError(ouput);
                }
            }

            @Override
            public void onAdImpression(String output) {

                LoadingStateListener loadingStateListener = getLoadingStateListener();
                if (loadingStateListener != null) {
                    loadingStateListener.changeLoading(4);
                }

                LogUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + output);

                AdEventListener2 settings = getConfig().getSettings();
                if (settings != null) {
                    settings.onAdImpression(output);
                }
            }

            @Override
            public void onAdClick() {

                LogUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The content config is recorded before the click is forwarded to the settings
                // listener.
                ActivityTimingTracker.setContentConfig(getConfig().getContentConfig());

                AdEventListener2 settings = getConfig().getSettings();
                if (settings != null) {
                    settings.onAdClick();
                }
            }

            @Override
            public void onContentImpression(String output) {

                LoadingStateListener loadingStateListener = getLoadingStateListener();
                if (loadingStateListener != null) {
                    loadingStateListener.changeLoading(4);
                }

                LogUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + output);

                // Output is read as a count of exposed items; "3" gives three reports, text that
                // does not parse such as "abc" keeps 1, and "0" or a negative number sends none.
                int contentCount = 1;

                try {
                    contentCount = Integer.parseInt(output);
                } catch (Exception ex) {
                    // 解析失败时按1条计
                }

                // 首次内容曝光额外上报一次
                if (isImpressionPending()) {
                    // Extra one-off report: on the first impression with output "3" four reports
                    // go out, on later ones three.
                    EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setContentConfig(getConfig().getContentConfig())
                            .send();

                    setImpressionPending(false);
                }

                for (int i = 0; i < contentCount; i++) {
                    // 按曝光条数逐条上报
                    EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setContentConfig(getConfig().getContentConfig())
                            .send();
                }

                AdEventListener2 settings = getConfig().getSettings();
                if (settings != null) {
                    settings.onContentImpression(output);
                }
            }

            @Override
            public void onExitLp() {

            }

            @Override
            public void onContentClick() {

                LogUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A content click sends exactly one report, then records the content config, then
                // forwards.
                EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setContentConfig(getConfig().getContentConfig())
                        .send();

                ActivityTimingTracker.setContentConfig(getConfig().getContentConfig());

                AdEventListener2 settings = getConfig().getSettings();
                if (settings != null) {
                    settings.onContentClick();
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {

            }
        };

        // The listener is attached at construction, so no callback is missed between creation and
        // requestData; in the shown flow createView has already set container.
        this.cpuAdView = new CpuAdView(context, getConfig().getSourceId(), getConfig().getChannelType(), getConfig().buildWebRequest(), cpuAdViewInternalStatusListener);
        this.cpuAdView.requestData();
        if (this.container != null) {
            this.container.addView(this.cpuAdView);
        }
    }

    /**
     * Returns the value just stored; the caller ignores it.
     */
    private boolean setImpressionPending(boolean impressionPending) {

        this.impressionPending = impressionPending;

        return impressionPending;
    }

    private boolean isImpressionPending() {

        return impressionPending;
    }

    @Override
    public void setLoading(LoadingStateListener loadingStateListener) {

        this.loadingStateListener = loadingStateListener;
    }

    /**
     * Each call makes a new container and view and resets impressionPending through loadAd.
     */
    public View createView(Context context) {
        this.container = new FrameLayout(context);
        loadAd(context);
        return container;
    }

    public void destroy() {

        // Null-safe when called before createView.
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
    }

    public boolean onKeyBack(int keyCode, KeyEvent keyEvent) {

        // False when no view exists; otherwise the view decides whether the key was consumed.
        return this.cpuAdView != null && this.cpuAdView.onKeyBackDown(keyCode, keyEvent);
    }

    public CpuAdView getCpuAdView() {

        return cpuAdView;
    }

    public void refresh() {

        // Re-requests on the same view; impressionPending is not reset, so no extra
        // first-impression report follows.
        if (this.cpuAdView != null) {
            this.cpuAdView.requestData();
        }
    }

    public void resume() {

        if (this.cpuAdView != null) {
            this.cpuAdView.onResume();
        }
    }

    public void pause() {

        if (this.cpuAdView != null) {
            this.cpuAdView.onPause();
        }
    }
}
