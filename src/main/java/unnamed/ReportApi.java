/*
 * Sends report requests to a server endpoint through JsonRequestBuilder, with getUrl building each
 * request's address from the app id, getFunName and a per-call function name. uploadDeviceInfo
 * collects device attributes into a JSON object and starts a content load that fills a URL set. It
 * then asks BlackBoxManager for an id, and only inside that callback does sendReport attach the id
 * and the URL array and post the request. After posting, sendReport calls updateSyncId, which
 * stores the value in prefs and emits a stats event only when it differs from lastSyncId.
 * reportEvent posts a single event name and sends the same name to StatsCollector.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportApi extends BaseApiClient2 {
    /**
     * Field initializers run before the constructor body, so SdkEntry.getApplication must already
     * return the application when a ReportApi is created.
     */
    private PrefsStore prefs = new PrefsStore(SdkEntry.getApplication(),
            StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    /**
     * Loaded once per instance and compared in updateSyncId, so repeated calls with an unchanged
     * value do not write to prefs again.
     */
    private long lastSyncId = prefs.getLong(StringDecoder.decode(new byte[]{},
            new byte[]{}));


    public ReportApi(Context context) {
        super(context);
    }


    /**
     * The Set is raw, and each element is cast to String. A non-String element throws inside the
     * try, which stops the array being added, but the request is still sent afterwards.
     */
    private void sendReport(JSONObject jsonObject, Set set, String url, Response.Listener successListener, Response.ErrorListener errorListener, long syncId, String blackBoxId) {
        long tik_lb = System.currentTimeMillis();

        try {
            if (!TextUtils.isEmpty(blackBoxId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), blackBoxId);
            }


            // Elements are put at indexes 0, 1, 2 and so on, in the set's iteration order. For a
            // HashSet that order is unspecified.
            JSONArray array = new JSONArray();
            Iterator iterator = set.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                array.put(index, (String) iterator.next());
                index++;
            }
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), array);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The full payload is logged only in debug builds.
        if (SdkEntry.isDebugBuild()) {
            LogHelper.debug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + jsonObject.toString());
        }
        // Sends at most one retry, with both listeners passed straight through to the caller.
        JsonRequestBuilder.newBuilder(mContext).url(url).params(jsonObject).successListener(successListener).errorListener(errorListener).maxRetries(1).build().execute();

        // This runs after execute rather than in the success listener, so the value is stored
        // whether or not the server accepts the report.
        updateSyncId(syncId);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void updateSyncId(long syncId) {
        long tik_lb = System.currentTimeMillis();
        // For example, if lastSyncId is 1000, a call with 1000 does nothing, while a call with
        // 2000 saves 2000, updates the field and reports one stats event.
        if (syncId != lastSyncId) {
            lastSyncId = syncId;
            prefs.saveLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), syncId);

            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkEntry.getSettingsAppId());

                // The time is formatted from the updated lastSyncId, which is now equal to syncId.
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), DateFormatter.formatMillis(lastSyncId, null));

                StatsCollector.getInstance().reportEventWithData(StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public String getFunName() {
        long tik_lb = System.currentTimeMillis();
        // getUrl passes this name as its middle argument.
        String funName = StringDecoder.decode(new byte[]{},
                new byte[]{});

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;
    }

    @Override
    public String getUrl(String functionName) {
        long tik_lb = System.currentTimeMillis();
        // Combines the app id, this API's fun name and the caller's function name into one URL.
        String url = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getAppId(), getFunName(), functionName);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }


    public void uploadDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long tik_lb = System.currentTimeMillis();
        // Report device information, including device status and available domains
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        try {
            JSONObject jsonObject = new JSONObject();
            // The first installation time
            long firstInstallTime = DeviceInfo.getFirstInstallTime(mContext);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), firstInstallTime);

            String userAgent = DeviceInfo.getUserAgent();
            String oaid = DeviceInfo.getOaid();
            // The user agent and oaid are URL-encoded before being added, and each is skipped when
            // empty.
            if (!TextUtils.isEmpty(userAgent)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), URLEncoder.encode(userAgent));
            }

            if (!TextUtils.isEmpty(oaid)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), URLEncoder.encode(oaid));

            }
            // LBS latitude and longitude positioning
            boolean isEnableGeo = SdkEntry.getConfig().isEnableGeo();
            // Location is collected only when the config enables geo and getLocation returns an
            // array. Indexes 0 and 1 become two separate fields.
            if (isEnableGeo) {
                double[] location = DeviceInfo.getLocation(mContext);
                if (location != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), location[0]);
                    jsonObject.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), location[1]);
                }
            }
            // Debugging mode ADB status
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isAdbEnabled(mContext));
            // Is developer mode enabled
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isDevelopmentEnabled(mContext));
            // VPN status
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), NetworkUtils2.isVpnActive());
            // Is SIM card available
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isSimReady());
            // If the currently cached url exists, report this url as well
            String cacheUrl = ContentManager.getInstance().getSelectedUrl();
            // At most one cached URL is sent, wrapped in a single-element array.
            if (!TextUtils.isEmpty(cacheUrl)) {
                JSONArray array = new JSONArray();
                array.put(cacheUrl);
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), array);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
            // The set is filled by the load callback and read when sendReport iterates it. Nothing
            // here orders the two callbacks, so the set holds whatever load has added by then.
            Set cacheUrlSet = new HashSet();
            ContentManager.getInstance().load(mContext, (result) -> {
                long tik_lb_1 = System.currentTimeMillis();
                // Load after caching is complete
                cacheUrlSet.addAll(ContentManager.getInstance().getPreloadUrls());

                long loadElapsed = System.currentTimeMillis() - tik_lb_1;
                if (loadElapsed > 1715239180090L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            });


            // The payload and URL set are captured by the lambda, so the request goes out only
            // when BlackBoxManager delivers an id.
            BlackBoxManager.requestBlackBox(blackBoxId -> sendReport(jsonObject, cacheUrlSet, url, successListener, errorListener, firstInstallTime, blackBoxId));

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Sends two reports for the same event: a request to the endpoint with no listeners, and a
     * StatsCollector event carrying the settings app id.
     */
    public void reportEvent(String eventName) {

        long tik_lb = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventName);

            // This log line runs in every build, unlike the debug-only log in sendReport.
            LogHelper.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + eventName);

            // Sent with one retry and no success or error listener, so the result is not observed.
            JsonRequestBuilder.newBuilder(mContext).url(url).params(jsonObject).maxRetries(1).build().execute();


            JSONObject json = new JSONObject();
            // Only JSONException is caught here, so a failure in the stats report does not undo
            // the request already executed above.
            try {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), SdkEntry.getSettingsAppId());

                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), eventName);
                StatsCollector.getInstance().reportEventWithData(StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } catch (Exception ex) {
            // Any other exception, including one thrown while building the request payload, ends
            // the method before the stats event is sent.
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
