/*
 * Fetches a content configuration for a position ID through the network controller and hands it to
 * a platform module chosen by the kind of request set on this loader. The with* methods store the
 * activity, the position ID and one request object, each returning this for chaining. load() sends
 * the request with this instance as both success and error listener. onResponse passes the result
 * to dispatchConfig, which picks a module from SceneModuleRegistry by request type and platform
 * string. Unknown platforms are reported and sent through onErrorResponse, which finds the
 * request's own listener and passes it the message.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 内容加载器
 */
public class ContentLoader implements Response.Listener, Response.ErrorListener {

    /**
     * 上下文。
     */
    private final Context appContext;
    /**
     * 网络请求控制器。
     */
    private final ContentNetworkController networkController;
    /**
     * Passed to launch and show for feed and native requests, while info requests use appContext
     * instead; it stays null unless withActivity was called, and it is passed on without a check.
     */
    private Activity activity;
    /**
     * 请求内容配置时使用的 ID。
     */
    private String positionId;

    /**
     * 当前的加载请求，决定按哪种内容类型分发配置。
     */
    private Object request;

    /**
     * The controller gets the context as given, while appContext keeps the application context,
     * which outlives any single Activity and is what info loads receive.
     */
    public ContentLoader(Context context) {
        networkController = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    public ContentLoader withActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.activity = activity;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * All three request setters write the same field, so only the last one called counts:
     * withFeedRequest followed by withNativeRequest leaves the Options, which then selects both
     * the dispatch branch and the error listener.
     */
    public ContentLoader withFeedRequest(ActionConfig actionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        request = actionConfig;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public ContentLoader withInfoRequest(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        request = loadConfig;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Options requests are routed to the video and shop platforms in dispatchConfig and report
     * errors through getConverter.
     */
    public ContentLoader withNativeRequest(Options opts) {
        long currentTimeMillis = System.currentTimeMillis();
        request = opts;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Not checked here; the value is read only when load() runs and is handed unchanged to
     * getContentConfig.
     */
    public ContentLoader withPositionId(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.positionId = positionId;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * The request is asynchronous and the result arrives later in onResponse or onErrorResponse.
     * Those callbacks read request and activity at that moment, so changing them after load()
     * changes where the result goes.
     */
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        // 执行请求
        networkController.getContentConfig(positionId)
                .setSuccessListener(this)
                .setErrorListener(this)
                .requestData();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        // When no error object is given, a fixed message from StringDecoder is used; otherwise
        // getMessage() is passed on as is, even if it is null.
        String str = volleyError == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : volleyError.getMessage();
        // Each request type keeps its ContentLoadListener under a different getter: getListener
        // for ActionConfig, getConverter for Options and getStyle for LoadConfig.
        ContentLoadListener last = null;
        if (request instanceof ActionConfig) {
            last = ((ActionConfig) request).getListener();
        } else if (request instanceof Options) {
            last = ((Options) request).getConverter();
        } else if (request instanceof LoadConfig) {
            last = ((LoadConfig) request).getStyle();
        }
        // If request is null or of another type, last stays null and the error is dropped without
        // any callback.
        if (last != null) {
            last.onLoadedError(str);
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResponse(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast assumes the controller delivers a ContentConfig; any other object throws
        // ClassCastException here.
        ContentConfig localContentConfig = (ContentConfig) obj;
        dispatchConfig(localContentConfig);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Platform checks call equals on the enum's platform string, so a null platform never throws
     * and falls into the else branch of the matching request type. Example: an Options request
     * with the KS_SHOP platform string is shown by KsContentView, the same module that handles
     * KS_VIDEO. If request is null, no branch runs and no listener is called.
     */
    public void dispatchConfig(ContentConfig contentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        String platform = contentConfig.platform;
        if (request instanceof ActionConfig) {
            ActionConfig actionConfig = (ActionConfig) request;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // The module returned by the registry is used without a null check.
                ContentLauncher module = SceneModuleRegistry.getModule(ContentLauncher.class);
                module.launch(activity, actionConfig, contentConfig);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ContentEntry module2 = SceneModuleRegistry.getModule(ContentEntry.class);
                module2.launch(activity, actionConfig, contentConfig);
            } else {
                // An unmatched platform is logged through reportError, then passed to
                // onErrorResponse so the caller's listener gets onLoadedError just as for a
                // network failure.
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.reportError(errorMessage);
                onErrorResponse(new VolleyError(errorMessage));
            }
        } else if (request instanceof Options) {
            Options opts = (Options) request;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ContentView module3 = SceneModuleRegistry.getModule(ContentView.class);
                module3.show(activity, opts, contentConfig);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                KsContentView module4 = SceneModuleRegistry.getModule(KsContentView.class);
                module4.show(activity, opts, contentConfig);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                // KS_SHOP deliberately shares KsContentView with KS_VIDEO; only the platform
                // string logged differs.
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                KsContentView module5 = SceneModuleRegistry.getModule(KsContentView.class);
                module5.show(activity, opts, contentConfig);
            } else {
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.reportError(errorMessage);
                onErrorResponse(new VolleyError(errorMessage));
            }
        } else if (request instanceof LoadConfig) {
            LoadConfig loadConfig = (LoadConfig) request;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ContentLoaderFactory module6 = SceneModuleRegistry.getModule(ContentLoaderFactory.class);
                // Info loads get the application context instead of the activity, so they do not
                // need withActivity.
                module6.loadInfo(appContext, loadConfig, contentConfig);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // CSJ_INFO uses the same ContentView module as CSJ_VIDEO but calls loadInfo
                // instead of show.
                ContentView module7 = SceneModuleRegistry.getModule(ContentView.class);
                module7.loadInfo(appContext, loadConfig, contentConfig);
            } else {
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.reportError(errorMessage);
                onErrorResponse(new VolleyError(errorMessage));
            }
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239179808L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
