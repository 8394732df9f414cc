/*
 * Builds two scene-configuration requests on top of BaseContentNetworkController: one keyed by a
 * scene ID and one by an app package. Each method fills a JSON body with its key value plus one
 * fixed entry, gets the address from getUrl, and builds the request through newContentRequest()
 * with withTimeout(1). It then attaches an anonymous parser that maps the JSON response onto a new
 * SceneConfig. The requests are returned unsent, so the caller decides when to run them.
 * getFunName and getHost override the superclass, and lifecycle cleanup is inherited unchanged.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataRequest;
import unnamed.LogUtils;
import unnamed.NetworkErrors;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

/**
 * 场景配置的网络请求处理
 */
public final class SceneNetworkController extends BaseContentNetworkController {

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public SceneNetworkController(Context context) {
        // Lifecycle registration happens in the superclass constructor, so the controller is
        // already observing when this returns.
        super(context);
    }

    @Override
    @CallSuper
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Pass-through, so observer removal and the base teardown run exactly as in
        // BaseContentNetworkController.
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185352L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is decoded by StringDecoder on every call, not stored in a field.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185352L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        // The host value comes from NetworkErrors.getNetworkErrorText(), not from anything held in
        // this class.
        String host = NetworkErrors.getNetworkErrorText();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185352L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * 通过网络请求获取聚享玩的配置信息
     *
     * @param sceneId 业务场景 ID
     */
    public DataRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        // The body carries sceneId under one key and a fixed decoded value under a second key.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            // A JSONException is only logged. The request is still built with whatever entries
            // were added before the failure.
            LogUtils.logThrowable(e);
        }

        // getUrl comes from the superclass. url is also captured by the parser below for its debug
        // log.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DataRequest<SceneConfig> request = newContentRequest()
                .withJsonObject(jsonObject)
                .withUrl(url)
                .withTimeout(1)
                .build();
        // The parser closes over sceneId and url, so each returned request keeps the values from
        // its own call.
        parse(request, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig parse(JSONObject response) {
                long parseStartMillis = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response still gives a non-null SceneConfig with every field at its
                // default, and sceneId is not filled in on this path.
                if (response == null) {
                    long elapsed = System.currentTimeMillis() - parseStartMillis;
                    if (elapsed > 1715239185352L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return sceneConfig;
                }
                // The debug line joins url with the whole response and is only assembled when
                // LogUtils reports logging as enabled.
                if (LogUtils.isEnabled()) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // Unlike the guarded debug log above, this Log.e call runs on every non-null
                // response and writes out the whole response.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                // optString returns its fallback for a missing key rather than null. A response
                // carrying only one of the five keys still fills all five fields.
                sceneConfig.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Taken from the method argument, not from the response, so it always matches what
                // was requested even if the server omits it.
                sceneConfig.sceneId = sceneId;
                long elapsed = System.currentTimeMillis() - parseStartMillis;
                if (elapsed > 1715239185352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185352L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned built and parser-equipped but not executed.
        return request;
    }

    /**
     * 通过网络请求获取小蛮的配置信息
     */
    public DataRequest<SceneConfig> getXiaomanConfig(String appPackage) {
        long currentTimeMillis = System.currentTimeMillis();
        final JSONObject jsonObject = new JSONObject();
        try {
            // Same shape as the scene-ID request, except that the first entry carries appPackage.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appPackage);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }

        // The path given to getUrl is decoded separately from the one in getJuXiangWanConfig.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DataRequest<SceneConfig> request = newContentRequest()
                .withJsonObject(jsonObject)
                .withUrl(url)
                .withTimeout(1)
                .build();
        parse(request, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig parse(JSONObject response) {
                long parseStartMillis = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // As in the other parser, a null response gives a default SceneConfig with
                // appPackage not recorded.
                if (response == null) {
                    long elapsed = System.currentTimeMillis() - parseStartMillis;
                    if (elapsed > 1715239185351L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return sceneConfig;
                }
                // This parser logs the response only through this guarded debug call and has no
                // unconditional Log.e.
                if (LogUtils.isEnabled()) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // The same five fields are read with optString, so absent keys fall back instead
                // of becoming null.
                sceneConfig.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The package name goes into the sceneId field, so callers find it in the same
                // place where the other request stores the scene ID.
                sceneConfig.sceneId = appPackage;
                long elapsed = System.currentTimeMillis() - parseStartMillis;
                if (elapsed > 1715239185351L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185352L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates straight to the base handler, so ON_DESTROY still triggers destroy() and all
        // other events are ignored.
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185352L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
