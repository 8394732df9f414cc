/*
 * Shows a short toast describing a network failure and reports whether the failure was a Volley
 * error. Both public wrappers funnel into showNetworkError, which picks the message and falls back
 * to a generic string resource. It then shows the toast directly on the main thread or posts it
 * there from other threads. Any non-null context gets a toast, even when nothing is an error.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetErrorToaster {

    /**
     * Accepts any result object; only an Exception is passed on, so null or any other value shows
     * the generic message and returns false.
     */
    public static boolean showErrorFromResult(Context context, Object object) {
        long start = System.currentTimeMillis();
        Exception exception = null;
        if (object != null) {
            if (object instanceof Exception) {
                exception = (Exception) object;
            }
        }
        boolean isError = showNetworkError(context, exception, null);
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180474L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return isError;
    }

    /**
     * Does the same as showErrorFromResult for a value already typed as Exception.
     */
    public static boolean showException(Context context, Exception exception) {
        long start = System.currentTimeMillis();
        boolean isError = showNetworkError(context, exception, null);
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180474L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return isError;
    }

    /**
     * Returns true only for a VolleyError; a null context returns false with no toast. The
     * explained text is used only for non-Volley cases, since any Volley error overwrites it.
     */
    public static boolean showNetworkError(final Context context, Exception exception, String explained) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long executeTime = System.currentTimeMillis() - start;
            if (executeTime > 1715239180474L) {
                System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isError = false;
        // A volley error replaces the given text with a message for its type
        if (exception != null && (exception instanceof VolleyError)) {
            isError = true;
            // A YGServerError supplies its own message; if that is null or blank, the fallback
            // below replaces it.
            if (exception instanceof YGServerError) {
                explained = ((YGServerError) exception).getMessage();
            } else {
                if (exception instanceof TimeoutError) {
                    explained = context.getString(R.string.yg_sdk_network_error_timeout_tips);
                } else if (exception instanceof ServerError) {
                    explained = context.getString(R.string.yg_sdk_network_error_server_error_tips);
                } else if (exception instanceof ParseError) {
                    explained = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
                } else if (exception instanceof NetworkError) {
                    // NetworkError, AuthFailureError and any other Volley type all share the
                    // generic network message.
                    explained = context.getString(R.string.yg_sdk_net_work_error);
                } else if (exception instanceof AuthFailureError) {
                    explained = context.getString(R.string.yg_sdk_net_work_error);
                } else {
                    explained = context.getString(R.string.yg_sdk_net_work_error);
                }
            }
        }
        // Null, empty or whitespace-only text becomes the generic message, so a toast always has
        // something to show.
        if (explained == null || TextUtils.isEmpty(explained.trim())) {
            explained = context.getString(R.string.yg_sdk_net_work_error);
        }
        // The toast is shown on the calling thread only when that thread runs the main looper;
        // otherwise the final text is posted there, and the method returns before the toast
        // appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.makeToast(context, explained, Toast.LENGTH_SHORT).show();
        } else {
            final String errorMessage = explained;
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long localStart = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtil.makeToast(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                    long localEnd = System.currentTimeMillis() - localStart;
                    if (localEnd > 1715239180474L) {
                        System.out.println(localEnd + CipherUitl.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180474L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return isError;
    }
}
