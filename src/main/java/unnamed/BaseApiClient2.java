/*
 * Base for API clients that build request URLs and send Volley requests on one shared queue from
 * VolleyHelper. The URL helpers join a DeviceInfo2 prefix, the subclass's getFunName() and a
 * sub-path through DeviceInfo2.concatWithTimestamp. Requests made with requestBuilder() are tagged
 * with this instance, so destroy() can cancel just those before dropping the queue and context.
 * get and post forward to NetRequestHelper.requestModel with the matching HTTP method.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseApiClient2 {

    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;

    public Context mContext;
    public RequestQueue mRequestQueue;

    public static final int DEFAULT_AD_TIMEOUT = 5000;

    /**
     * Keeps the application context rather than the one passed in, so a client that outlives an
     * Activity does not hold on to that Activity.
     */
    public BaseApiClient2(Context context) {
        mContext = context.getApplicationContext();
        mRequestQueue = VolleyHelper.getSharedQueue(mContext);
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // 取消请求队列中本客户端发出的请求
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    // Compares by reference, so only requests tagged with this very instance, as
                    // requestBuilder() does, are cancelled; other clients sharing the queue keep
                    // theirs.
                    return request.getTag() == BaseApiClient2.this;
                }
            });
            // Both fields are null afterwards, so requestBuilder() would then hand a null context
            // and queue to the builder.
            mRequestQueue = null;
        }
        mContext = null;
    }

    /**
     * Supplied by each subclass; it becomes the middle segment of every URL built below unless
     * getUrl(funName, subUrl) is given one explicitly.
     */
    public abstract String getFunName();

    public String getTag() {
        return getClass().getSimpleName();
    }

    public String getHost() {
        return DeviceInfo2.getDeviceModel();
    }

    public String getNewUrl(String subUrl) {
        return DeviceInfo2.concatWithTimestamp(DeviceInfo2.getBuildTag(), getFunName(), subUrl);
    }

    public String getHostXmsensors(String subUrl) {
        return DeviceInfo2.concatWithTimestamp(DeviceInfo2.getUserAgent(),getFunName(), subUrl);
    }
    public String getHostCommerceNew(String subUrl) {
        return DeviceInfo2.concatWithTimestamp(DeviceInfo2.getVersionName(),getFunName(), subUrl);
    }


    public String getUrl(String subUrl) {
        return getUrl(getFunName(), subUrl);
    }

    /**
     * The two-argument form lets a caller replace the function segment while keeping the getHost()
     * prefix.
     */
    public String getUrl(String funName, String subUrl) {
        String url = DeviceInfo2.concatWithTimestamp(getHost(), funName, subUrl);
        return url;
    }

    public JsonApiRequest2.Builder requestBuilder() {
        return JsonApiRequest2.Builder.newBuilder(mContext, mRequestQueue).setTag(this);
    }

    public <T extends BaseModel> void get(final Object tag, final String subUrl,
                                                   final Class<T> dataModel,
                                                   @Nullable final ResponseCallback<JSONObject> jsonCallback,
                                                   @NonNull final ResponseCallback<ApiResponse<T>> modelCallback) {

        NetRequestHelper.requestModel(this, tag, Request.Method.GET, subUrl, dataModel, jsonCallback, modelCallback);
    }


    public <T extends BaseModel> void post(final Object tag, final String subUrl,
                                                    final Class<T> dataModel,
                                                    @Nullable final ResponseCallback<JSONObject> jsonCallback,
                                                    @NonNull final ResponseCallback<ApiResponse<T>> modelCallback) {
        NetRequestHelper.requestModel(this, tag, Request.Method.POST, subUrl, dataModel, jsonCallback, modelCallback);
    }

}
