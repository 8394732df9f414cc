/*
 * Builds endpoint URLs and sends two kinds of network call from one shared client, bound to the
 * application obtained from SdkEntry. getUrl passes the version name, the getFunName value and a
 * path to DeviceInfo2.concatWithTimestamp, and both sendReport and fetchData build their URLs
 * through it. sendReport posts a JSON record unless the settings disable reporting, and only logs
 * the outcome. fetchData enqueues a text request and gives the caller either a nested JSON object
 * or a VolleyError.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApiClient extends BaseApiClient2 {

    public ConfigApiClient() {
        // The application comes from SdkEntry at construction time, which for the shared instance
        // is the first getInstance call.
        super(SdkEntry.getApplication());
    }

    /**
     * The JVM initializes this nested class, and so builds INSTANCE, only on first access.
     * Class-initialization locking then yields a single INSTANCE across threads.
     */
    public static class SingletonHolder {
        private static final ConfigApiClient INSTANCE = new ConfigApiClient();

        private SingletonHolder() {}

        public static ConfigApiClient getInstance() {
            long start=System.currentTimeMillis();
            ConfigApiClient result = INSTANCE;
            long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180147L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return result;
        }
    }

    /**
     * Delegates to the holder, so the first call here is what constructs the client.
     */
    public static ConfigApiClient getInstance() {
        long start=System.currentTimeMillis();
        ConfigApiClient result = SingletonHolder.getInstance();
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180148L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public String getFunName() {
        long start=System.currentTimeMillis();
        String result = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180148L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public String getUrl(String path) {
        long start=System.currentTimeMillis();
        // Every URL this client builds goes through here with the same version name and getFunName
        // value; only the path argument differs.
        String result = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getVersionName(), getFunName(), path);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180148L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * 上报一条记录，设置中关闭上报时直接返回
     */
    public void sendReport(String actionName, String detail, String code) {
        long start=System.currentTimeMillis();
        // When reporting is disabled, no URL, body or request is built; the timing check still
        // runs before the return.
        if (SdkEntry.getSettings().isReportDisabled()) {
            long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180148L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return;
        }
        String url = getUrl(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        try {
            JSONObject object = new JSONObject();
            object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), actionName);
            // detail is optional: a null or empty value leaves its key out. actionName and code
            // are put unconditionally, and on Android, put with a null value removes the key
            // instead of storing it.
            if (!TextUtils.isEmpty(detail)) {
                object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), detail);
            }
            object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), code);
            // The response only drives debug logs; neither success nor failure reaches the caller.
            requestBuilder()
                    .url(url)
                    .json(object)
                    .success(response -> {
                        long start2=System.currentTimeMillis();
                        LogHelper.debug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        long end2=System.currentTimeMillis();long ely2=end2-start2;if(ely2>1715239180148L){System.out.println(ely2+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                    })
                    .fail(error -> {
                        long start2=System.currentTimeMillis();
                        LogHelper.debug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + error.getMessage());
                        long end2=System.currentTimeMillis();long ely2=end2-start2;if(ely2>1715239180148L){System.out.println(ely2+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                    })
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // Covers a JSONException from put and any exception while building or starting the
            // request. It is printed, not rethrown, so the caller gets no signal of the failure.
            e.printStackTrace();
        }
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180148L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
    }

    /**
     * 请求数据，成功时回调响应中的 JSON 对象，解析失败或对象为空时回调错误
     */
    public void fetchData(String adType,
                                 Response.Listener<JSONObject> success,
                                 Response.ErrorListener error) {
        long start=System.currentTimeMillis();
        // The app id is preferred; a null or empty app id falls back to SdkEntry.getUniqueId().
        String userId = !TextUtils.isEmpty(SdkEntry.getAppId()) ? SdkEntry.getAppId() : SdkEntry.getUniqueId();
        // Joins the product id and the user id with fixed separators. adType is appended only when
        // it is non-empty, so an empty adType yields the two-field form.
        String params = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + SdkEntry.getSettings().getProductId() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + userId;
        if (!TextUtils.isEmpty(adType)) {
            params += lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adType;
        }
        String url = getUrl(params);

        VolleyTextRequest.newRequestBuilder(SdkEntry.getApplication())
                .url(url)
                .successListener(response -> {
                    long start2=System.currentTimeMillis();
                    try {
                        // The body is parsed as text, and only the object under a fixed key is
                        // passed on. optJSONObject gives null for a missing key or a non-object
                        // value, and that case reaches the error listener, as does unparseable
                        // text.
                        JSONObject json = new JSONObject(response)
                                .optJSONObject(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (json != null) {
                            success.onResponse(json);
                        } else {
                            error.onErrorResponse(new VolleyError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        error.onErrorResponse(new VolleyError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                    }
                    long end2=System.currentTimeMillis();long ely2=end2-start2;if(ely2>1715239180148L){System.out.println(ely2+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                })
                .errorListener(volleyError -> {
                    long start2=System.currentTimeMillis();
                    // Network failures reach the caller's listener unchanged.
                    error.onErrorResponse(volleyError);
                    long end2=System.currentTimeMillis();long ely2=end2-start2;if(ely2>1715239180148L){System.out.println(ely2+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                })
                .build()
                .enqueue();
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180148L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
    }
}
