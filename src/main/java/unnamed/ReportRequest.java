/*
 * Sends POST reports to an API host that is chosen by the configured app type. getUrl joins the
 * host from getApiHost, the function name from getFunName and a per-call postfix through
 * DeviceInfo2.concatWithTimestamp. sendReport and sendDefaultReport each build a two-field JSON
 * body, resolve the URL and send it through JsonRequestBuilder. Their success and error listeners
 * do nothing with the outcome. Each method reads System.currentTimeMillis at start and end, and
 * prints only if the elapsed time exceeds a fixed very large threshold. mContext is inherited from
 * BaseApiClient2 and is set by the constructor.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseApiClient2 {

    public ReportRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getFunName() {
        // The timing wrapper does not change the result; the method returns the decoded function
        // name.
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180149L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    private String getApiHost() {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = ServiceRegistry.get(AppConfig2.class);
        // Type 0 selects the first host, and any other value from AppConfig2.getType falls through
        // to the second. The config is looked up on every call, so a type change applies to the
        // next URL built.
        if (appConfig.getType() == 0) {
            String host = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180149L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180149L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getUrl(String postfix) {
        long startTime = System.currentTimeMillis();
        // Host and function name are resolved again on each call instead of being cached; the
        // postfix comes from the caller.
        String url = DeviceInfo2.concatWithTimestamp(getApiHost(), getFunName(), postfix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180149L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void sendReport(String value, int type) {
        long startTime = System.currentTimeMillis();
        // The body carries a status field, built as text by AdReportUtil.describeStatus(type), and
        // the raw value. A JSONException is only printed, so the request is still sent with
        // whichever keys were set before the failure.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AdReportUtil.describeStatus(type));
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequestBuilder) JsonRequestBuilder.with(mContext).setUrl(url).setParams(json).setMethod(Request.Method.POST).setSuccessListener(new Response.Listener() {
            // This typed overload is reached only through onResponse(Object) below, which casts
            // the payload to JSONObject.
            public void onResponse(JSONObject ret) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180149L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                // A payload that is not a JSONObject would throw ClassCastException here, inside
                // the listener.
                onResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180149L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures are dropped without retry or logging, apart from the timing print.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180149L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).build()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180149L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same flow as sendReport, but the status field is the plain integer 2 and not a described
     * string, so the two methods put different JSON types under that key.
     */
    public void sendDefaultReport(String value) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 2);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ((JsonRequestBuilder) JsonRequestBuilder.with(mContext).setUrl(url).setParams(json).setMethod(Request.Method.POST).setSuccessListener(new Response.Listener() {
            public void onResponse(JSONObject ret) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180149L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                onResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180149L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180148L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).build()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180149L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
