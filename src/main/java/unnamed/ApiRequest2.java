/*
 * Configures a BaseApiClient2 subclass with its own function name and with a host that depends on
 * AppContext's environment. It posts a JSON payload through the inherited request builder.
 * postJson wraps the caller's already serialized JSON string as one field of a new object,
 * resolves the URL through getUrl, and sends it as a Volley request. Results reach the caller only
 * through the supplied callbacks.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

public class ApiRequest2 extends BaseApiClient2 {

    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239180090L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // environment 0 uses the first host, any other value the second
        if (AppContext.getEnvironment() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239180090L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime2 = System.currentTimeMillis();
        long costTime2 = endTime2 - startTime;
        if (costTime2 > 1715239180090L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host2;
    }

    /**
     * If building the body or the request throws, the exception is only printed and neither
     * callback runs, so the caller gets no signal.
     */
    public void postJson(String jsonString, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // jsonString is stored as a string value, not parsed, so it travels escaped inside the
            // outer object.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
            // Method 1 passed below is Volley's Request.Method.POST.
            requestBuilder()
                    .setUrl(url)
                    .setBody(params)
                    .setSuccessCallback(successCallback)
                    .setErrorCallback(errorCallback)
                    .setMethod(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239180090L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
