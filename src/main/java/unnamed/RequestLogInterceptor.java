/*
 * OkHttp interceptor that rewrites one JSON-valued header and logs each call. intercept parses
 * that header as a JSON object; if a certain key is present it removes it and sends a rebuilt
 * request carrying the re-serialised header, and otherwise the request passes through unchanged.
 * Logging runs around chain.proceed and only when LogUtils.isEnabled(), covering the method, URL,
 * a request-id header and body text. The header and key names and the log text all come from
 * lil11lll.li1llI1ll.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestLogInterceptor implements Interceptor {

    private void logRequest(Request request) {
        if (!LogUtils.isEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        // Null when the request lacks this header; string concatenation then prints it as "null".
        String requestId = request.header(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        String method = request.method();
        String bodyStr = readRequestBody(request.body());

        LogUtils.logDebugWithTag(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + method
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + url
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + requestId
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + bodyStr
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies the body by writing it into a new Buffer; on IOException it logs and returns whatever
     * reached the buffer, decoded with the content type's charset or UTF-8.
     */
    private String readRequestBody(@Nullable RequestBody requestBody) {
        if (requestBody == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            LogUtils.logExceptionWithTag(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), e);
        }
        Charset charset = null;
        MediaType type = requestBody.contentType();
        if (type != null) {
            charset = type.charset(StandardCharsets.UTF_8);
        }
        // MediaType.charset(UTF_8) already falls back to UTF-8 when no charset is named, so the
        // null check only covers a missing content type.
        return buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    private void logResponse(Request request, Response response) {
        if (!LogUtils.isEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        String requestId = request.header(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestStr = readRequestBody(request.body());
        String bodyStr = readResponseBody(response.body());

        LogUtils.logDebugWithTag(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + method
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + url
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + requestId
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + requestStr
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + bodyStr
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private String readResponseBody(@Nullable ResponseBody responseBody) {
        if (responseBody == null) {
            return "";
        }
        BufferedSource source = responseBody.source();
        long len = responseBody.contentLength();
        try {
            // Asks the source to buffer the whole body; an I/O error is ignored and the log then
            // shows only what was buffered.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType type = responseBody.contentType();
        if (type != null) {
            charset = type.charset(StandardCharsets.UTF_8);
        }
        // A declared length of 0 gives an empty string, while -1 for an unknown length still falls
        // through and reads the buffer.
        if (len == 0) {
            return "";
        }
        String bodyStr = null;
        if (charset != null) {
            // Reads from a clone so the buffered bytes stay in the source and the caller can still
            // consume the response body.
            bodyStr = buffer.clone().readString(charset);
        } else {
            bodyStr = buffer.clone().readString(StandardCharsets.UTF_8);
        }
        return bodyStr;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Headers originalHeaders = originalRequest.headers();
        String headerStr = originalHeaders.get(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // A missing or empty header is replaced by a fallback string before parsing.
        if (headerStr == null || headerStr.isEmpty()) {
            headerStr = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        }

        // 从请求头的JSON中删除一个字段
        Request newRequest = null;
        try {
            JSONObject object = new JSONObject(headerStr);
            if (object.has(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                object.remove(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                // set replaces any existing values for this header name rather than adding a
                // second one.
                Headers newHeaders = originalHeaders.newBuilder()
                        .set(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), object.toString())
                        .build();
                newRequest = originalRequest.newBuilder()
                        .headers(newHeaders)
                        .build();
            }
        } catch (JSONException exception) {
            // On a parse failure newRequest stays null, so the original request is sent unchanged.
            LogUtils.logExceptionWithTag(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), exception);
        }
        if (newRequest == null) {
            newRequest = originalRequest;
        }

        // Logging uses originalRequest while newRequest goes to the network; if proceed throws,
        // logResponse is skipped and the exception propagates.
        logRequest(originalRequest);
        Response response = chain.proceed(newRequest);
        logResponse(originalRequest, response);
        return response;
    }
}
