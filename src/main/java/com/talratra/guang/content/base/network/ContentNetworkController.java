/*
 * Fetches two remote configurations through request builders from the base controller: a content
 * config parsed into ContentConfig, and a per-platform key list parsed into a map of
 * ContentPlatformKey. The static update runs the key request on a background thread and hands any
 * non-null map to PlatformKeyStore. getContentConfig shares the mUrl and mSessionId fields with
 * its response parser. The session id tags failure events and is stamped on the parsed config.
 * Requests are only built and returned here; update shows the order of calls: build the request,
 * attach a success listener, then call requestData.
 */
package com.talratra.guang.content.base.network;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppStrings;
import unnamed.DataRequest;
import unnamed.EventReporter;
import unnamed.LogUtils;
import unnamed.NetworkErrors;
import unnamed.PlatformKeyStore;
import unnamed.ReportHelper;
import unnamed.ResponseParser;
import unnamed.RsaDecryptor;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

/**
 * This is module network controller.
 */
public final class ContentNetworkController extends BaseContentNetworkController {
    /**
     * Set by getContentConfig when it builds the request and read later by that request's parser
     * for its debug log line.
     */
    private String mUrl;
    /**
     * Each controller starts with a fresh id from ReportHelper, and setSessionId can replace it.
     * The parsers read the field when a response arrives, not when the request is built.
     */
    private String mSessionId = ReportHelper.generateUniqueId();

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Fetches the platform key config in the background and hands it to {@link PlatformKeyStore#update(Map)}.
     */
    public static void update(final Context context) {
        // A new controller is created inside the background task, so each update call gets its own
        // session id and its own request.
        ThreadUtils2.runOnBackground(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context).getContentKeyConfig()
                    .setSuccessListener(new Response.Listener<Map<String, ContentPlatformKey>>() {
                        @Override
                        public void onResponse(Map<String, ContentPlatformKey> keyMap) {
                            // The parser returns null when there is no response body or its data
                            // field is empty; in that case the store keeps its previous keys. An
                            // empty map is still passed on.
                            if (keyMap == null) {
                                return;
                            }
                            PlatformKeyStore.getInstance().update(keyMap);
                        }
                    }).requestData();
            }
        });
    }

    @Override
    @CallSuper
    public void destroy() {
        // CallSuper obliges any further override to keep this chain to the base cleanup.
        super.destroy();
    }

    /**
     * Get config data.
     */
    public DataRequest<ContentConfig> getContentConfig(@Nullable String realParamsStr) {
        JSONObject params = new JSONObject();
        // When realParamsStr is null, org.json put removes the key, so params is sent as an empty
        // object. A JSONException is only logged and the request is still built.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realParamsStr);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }

        mUrl = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DataRequest<ContentConfig> call = newContentRequest()
                .withUrl(mUrl)
                .withJsonObject(params)
                .withListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network failure only sends a report event tagged with the session id;
                        // the caller's own listeners decide what else happens.
                        EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .putParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                    }
                })
                .build();
        // The parser has three outcomes: a null body reports an event and yields null; a null
        // fastjson result reports an event and yields null; otherwise the config is stamped,
        // reported and returned.
        parse(call, new ResponseParser<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig parse(JSONObject jsonObject) {
                if (null == jsonObject) {
                    EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .putParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }

                // The org.json object is turned back into text so fastjson can bind it to
                // ContentConfig.
                String jsonData = jsonObject.toString();
                ContentConfig configRsp = JSON.parseObject(jsonData, ContentConfig.class);
                if (null == configRsp) {
                    EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .putParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }

                // The debug line is only assembled when logging is enabled, so normal runs skip
                // the string concatenation.
                if (LogUtils.isEnabled()) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonData);
                }

                // Stamping the id lets consumers of the config and the report event match them to
                // the same session.
                configRsp.setSessionId(mSessionId);
                EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(configRsp).send();

                return configRsp;
            }
        });

        return call;
    }

    /**
     * Get key map config data.
     */
    public DataRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DataRequest<Map<String, ContentPlatformKey>> call = newContentRequest()
                .withUrl(url)
                .withTimeout(1)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStrings.maxIntText)
                .build();
        this.parse(call, new ResponseParser<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> parse(JSONObject jsonObject) {
                if (null == jsonObject) {
                    return null;
                }
                // The data field is decrypted with RsaDecryptor and the result is parsed as a JSON
                // array of key entries.
                String dataText = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(dataText)) {
                    return null;
                }

                // The key list arrives encrypted
                String jsonData = RsaDecryptor.decrypt(dataText, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (LogUtils.isEnabled()) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                // LinkedHashMap keeps entries in array order. If the decrypted text is not a JSON
                // array, the exception is logged and an empty map, not null, is returned.
                Map<String, ContentPlatformKey> data = new LinkedHashMap<>();
                JSONArray keyList = null;
                try {
                    keyList = new JSONArray(jsonData);
                } catch (JSONException e) {
                    LogUtils.logThrowable(e);
                }
                if (keyList == null) {
                    return data;
                }
                try {
                    // Each element fills one key from its top-level fields. Entries whose platform
                    // and platform type concatenate to the same text overwrite one another, so the
                    // later element wins; for example "a"+"b" stored under "ab" is replaced by the
                    // next element with the same pair.
                    for (int index = 0; index < keyList.length(); index++) {
                        JSONObject json = keyList.optJSONObject(index);
                        ContentPlatformKey key = new ContentPlatformKey();
                        key.platform = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.platformType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // When the nested JSON string is present, it supplies partner, web and
                        // secure keys. The secure key falls back to a second field, and for one
                        // specific platform value the appId is replaced from the nested body.
                        String jsonString = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(jsonString)) {
                            JSONObject jsonBody = new JSONObject(jsonString);
                            key.appPartner = jsonBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appWebKey = jsonBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appSecureKey = jsonBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Fall back to the alternative field when the first one is empty
                            if (TextUtils.isEmpty(key.appSecureKey)) {
                                key.appSecureKey = jsonBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key.platform)) {
                                key.appId = jsonBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Keyed by platform plus platform type
                        data.put(key.platform + key.platformType, key);
                    }
                } catch (JSONException e) {
                    // A malformed nested body aborts the loop here, so the map returned holds only
                    // the entries added before it.
                    LogUtils.logThrowable(e);
                }
                return data;
            }
        });
        return call;
    }

    /**
     * Get the application context.
     *
     * @see #mContext
     */
    public Context getContext() {
        // Always hands out the application context of mContext, not the context passed to the
        // constructor.
        return mContext.getApplicationContext();
    }

    /**
     * Function name of this controller.
     */
    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        return NetworkErrors.getNetworkStatusText();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Lifecycle events are passed straight to the base controller.
        super.onStateChanged(source, event);
    }

    public void setSessionId(String sessionId) {
        // Because the parsers read mSessionId when a response arrives, requests still pending also
        // report and stamp the new id.
        mSessionId = sessionId;
    }
}
