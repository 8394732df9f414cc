/*
 * Sends JSON requests with method code 1 to seven endpoint paths, where 1 is Volley's
 * Request.Method.POST. Each path is resolved through the inherited getUrl. The paths are decoded
 * once in the static initializer when the class loads. Each submit method then does the same
 * steps: resolve its URL, build a body, give it and the caller's Volley listeners to a
 * JsonRequestBuilder created from mContext, cast the built request to JsonRequestBuilder, and call
 * send. Depending on the method, the body holds device or referral values under decoded keys, or
 * is left empty or null. Responses and errors reach only the caller's listeners; nothing is stored
 * here. getHost replaces the base value with DeviceInfo2.getVersionName().
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import java.io.PrintStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSubmitter extends BaseApiClient2 {
    /**
     * Set only in the static block below, so they are filled before any constructor or method of
     * this class runs.
     */
    private static final String PATH_OPTIONAL_KEY;
    private static final String PATH_FULL_QUERY;
    private static final String PATH_OPTIONAL_TAG;
    private static final String PATH_OPTIONAL_QUERY;

    private static final String PATH_TRIPLE;
    private static final String PATH_PLAIN;
    private static final String PATH_SINGLE;

    static {
        // The decoding happens during class initialization. If any decode throws, loading the
        // class fails with ExceptionInInitializerError, and the class cannot be used afterwards.
        byte[] dataBytes = new byte[]{};
        byte[] keyBytes = new byte[]{};
        PATH_OPTIONAL_KEY = StringDecoder.decode(dataBytes, keyBytes);

        dataBytes = new byte[]{};
        keyBytes = new byte[]{};
        PATH_FULL_QUERY = StringDecoder.decode(dataBytes, keyBytes);

        dataBytes = new byte[]{};
        keyBytes = new byte[]{};
        PATH_OPTIONAL_TAG = StringDecoder.decode(dataBytes, keyBytes);

        dataBytes = new byte[]{};
        keyBytes = new byte[]{};
        PATH_OPTIONAL_QUERY = StringDecoder.decode(dataBytes, keyBytes);

        dataBytes = new byte[]{};
        keyBytes = new byte[]{};
        PATH_TRIPLE = StringDecoder.decode(dataBytes, keyBytes);

        dataBytes = new byte[]{};
        keyBytes = new byte[]{};
        PATH_PLAIN = StringDecoder.decode(dataBytes, keyBytes);

        dataBytes = new byte[]{};
        keyBytes = new byte[]{};
        PATH_SINGLE = StringDecoder.decode(dataBytes, keyBytes);
    }

    public ApiSubmitter(Context context) {
        super(context);
    }

    /**
     * Decodes the name on every call. The timing print runs before the return and does not change
     * the value.
     */
    @Override // unnamed.BaseApiClient2
    public String getFunName(){
        long startTime = System.currentTimeMillis();

        byte[] dataBytes =new byte[]{};
        byte[] keyBytes =new byte[]{};
        String decodedString = StringDecoder.decode(dataBytes, keyBytes);

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] logDataBytes = new byte[]{};
            byte[] logKeyBytes = new byte[]{};
            sb.append(StringDecoder.decode(logDataBytes, logKeyBytes));
            printStream.println(sb.toString());
        }

        return decodedString;
    }

    /**
     * Supplies DeviceInfo2.getVersionName() wherever BaseApiClient2 asks for the host.
     */
    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();

        String versionName = DeviceInfo2.getVersionName();

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // The duration is printed only when it exceeds the fixed constant. Every method in this
        // class ends with the same check.
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }

        return versionName;
    }

    /**
     * imei and referrer are added only when they are non-empty. imsi, andId and radId are always
     * put. In org.json, putting a null value removes the key, so a null imsi leaves that key out.
     */
    public void submitFullQuery(String imei, String imsi, int andId, int radId, String referrer,
                                Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_FULL_QUERY);
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imsi);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), andId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), radId);
            if (!TextUtils.isEmpty(referrer)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
            }
        } catch (JSONException e) {}

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build())
                .send();

        // This duration covers building and sending the request, not waiting for the response.
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    /**
     * If key is null or empty, the body stays null and null is passed to setBody. Otherwise the
     * body has one field. Contrast this with submitOptionalQuery, which sends an empty object
     * instead.
     */
    public void submitOptionalKey(String key,
                                  Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_OPTIONAL_KEY);
        JSONObject jsonObject = null;
        // TextUtils.isEmpty is true for both null and "", so both cases produce a null body.
        if (!TextUtils.isEmpty(key)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            } catch (JSONException e) {}
        }

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build())
                .send();

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    /**
     * Always sends a new empty JSONObject as the body, so the endpoint receives no fields from
     * this method.
     */
    public void submitPlain(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_PLAIN);

        // A fresh object is made for each call, so no body is shared between requests.
        JSONObject jsonObject = new JSONObject();
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build())
                .send();

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    /**
     * imei is optional. oaid is always put, so a null oaid drops that key. configVal is always
     * put, and the constant 1 is always sent under the fourth key. A call with imei empty and oaid
     * null therefore sends two fields.
     */
    public void submitTriple(String imei, String oaid, int configVal,
                             Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_TRIPLE);

        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configVal);
            // This value is fixed at 1 no matter what the caller passes.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {}

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build())
                .send();

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    /**
     * referrer is put without an emptiness check. An empty string is sent as "", while null
     * removes the key and leaves the body as {}.
     */
    public void submitSingle(String referrer, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_SINGLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
        } catch (JSONException e) {}

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build())
                .send();

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    /**
     * Same shape as submitOptionalKey: a null or empty str gives a null body, and otherwise the
     * body has one field under its own decoded key.
     */
    public void submitOptionalTag(String str,
                                  Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_OPTIONAL_TAG);
        JSONObject jsonObject = null;
        // The object is created only after the emptiness check, which is why the null-body case
        // exists.
        if (!TextUtils.isEmpty(str)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            } catch (JSONException e) {
            }
        }

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build())
                .send();

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    /**
     * When imei is empty, the body is an empty object rather than null, so the request is still
     * sent with a JSON body.
     */
    public void submitOptionalQuery(String imei,
                                    Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_OPTIONAL_QUERY);
        JSONObject jsonObject = new JSONObject();
        try {
            // Only a non-empty imei adds a field, so the body has either zero fields or one.
            if (!TextUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
            }
        } catch (JSONException e) {}

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build())
                .send();

        // The timing and print run on the calling thread after send has been called.
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179765L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }
}
