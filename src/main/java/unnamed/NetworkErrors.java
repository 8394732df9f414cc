/*
 * Static helpers that turn failures into VolleyError values and choose user-facing text.
 * toServerError maps an exception's type to a YGServerError with a fixed negative code and decoded
 * message, passes an existing YGServerError through and returns null for cancellation. The two
 * text getters pick between two strings by the AppConfig2 mode from ServiceRegistry.
 * withLocalizedMessage replaces null, no-connection and network errors with new VolleyErrors whose
 * messages come from the app's string resources.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class NetworkErrors {

    private NetworkErrors() {
        // Throwing here keeps the class from being instantiated, even through reflection.
        throw new RuntimeException(NetworkErrors.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public static VolleyError toServerError(Exception exception) {

        // Returning YGServerError as a VolleyError shows it is a subtype, so it passes through
        // unchanged.
        if (exception instanceof YGServerError) {

            return (VolleyError) exception;
        } else if (exception instanceof JSONException) {

            String errorText = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError yGServerError = new YGServerError();
            yGServerError.setErrorCode(-11110002);
            yGServerError.setMessage(errorText);
            return yGServerError;
        } else if (exception instanceof ConnectException) {

            String errorText = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError yGServerError = new YGServerError();
            yGServerError.setErrorCode(-11110003);
            yGServerError.setMessage(errorText);
            return yGServerError;
        } else if (exception instanceof SocketTimeoutException) {

            String errorText = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError yGServerError = new YGServerError();
            yGServerError.setErrorCode(-11110004);
            yGServerError.setMessage(errorText);
            return yGServerError;
        } else if (exception instanceof CancellationException) {

            // Cancellation yields null, so callers must handle a missing error.
            return null;
        } else if (exception instanceof UnknownHostException || exception instanceof UnknownServiceException || exception instanceof SocketException) {

            // ConnectException is a SocketException subclass; it is caught by the earlier branch
            // and gets -11110003, not -11110005.
            String errorText = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError yGServerError = new YGServerError();
            yGServerError.setErrorCode(-11110005);
            yGServerError.setMessage(errorText);
            return yGServerError;
        } else {

            // Any other exception, and a null argument since instanceof is false for null, gets
            // -11110001.
            String errorText = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError yGServerError = new YGServerError();
            yGServerError.setErrorCode(-11110001);
            yGServerError.setMessage(errorText);
            return yGServerError;
        }
    }

    public static String getNetworkErrorText() {

        // Mode 0 selects the first text; every other mode selects the second.
        if (ServiceRegistry.get(AppConfig2.class).getMode() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String getNetworkStatusText() {

        if (ServiceRegistry.get(AppConfig2.class).getMode() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @NonNull
    public static VolleyError withLocalizedMessage(VolleyError error) {
        // The context is fetched before the null check, so the module must be registered even when
        // the error is passed through.
        Context appContext = SceneModuleRegistry.getModule(AdSceneModule.class).getApplicationContent();
        if (error == null) {
            error = new VolleyError(appContext.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            // Volley's NoConnectionError extends NetworkError, so it must be tested first to get
            // the no-network message.
            error = new VolleyError(appContext.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(appContext.getString(R.string.content_sdk_error_message_network_error));
        }
        // Any other error is returned as the same instance; the result is never null.
        return error;
    }
}
