/*
 * Lets Volley send its requests through OkHttp by implementing Volley's HttpStack. performRequest
 * copies the Volley request's headers, method, body and URL into an OkHttp request and runs it
 * synchronously on the calling thread. It then rebuilds the result as an Apache HttpResponse with
 * status line, body entity and headers. Each private static helper handles one step of that
 * conversion. The OkHttpClient given to the constructor is never changed; each call derives its
 * own client from it.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;

import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Maps Volley's method codes -1 to 7 onto the builder, and any other code throws
     * IllegalStateException. The URL is not set here; the caller adds it afterwards.
     */
    private static void applyRequest(Request.Builder builder, com.android.volley.Request<?> request) throws IOException, AuthFailureError {

        // Set Request Body
        switch (request.getMethod()) {
            // The legacy code posts only when getPostBody returns bytes; with no body the builder
            // keeps its default GET.
            case -1: { // DEPRECATED_GET_OR_POST
                byte[] body = request.getPostBody();
                if (body != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), body));
                }
                break;
            }
            case 0: // GET
                builder.get();
                break;
            case 1: // POST
                builder.post(buildRequestBody(request));
                break;
            case 2: // PUT
                builder.put(buildRequestBody(request));
                break;
            case 3: // DELETE
                builder.delete();
                break;
            case 4: // HEAD
                builder.head();
                break;
            case 5: // OPTIONS
                // OPTIONS and TRACE are set by a decoded method name with no body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 6: // TRACE
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 7: // PATCH
                builder.patch(buildRequestBody(request));
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static RequestBody buildRequestBody(com.android.volley.Request<?> request) throws AuthFailureError {
        // A null body becomes an empty byte array with no media type, so POST, PUT and PATCH still
        // get the non-null body OkHttp requires for them.
        byte[] body = request.getBody();
        if(body == null) {
            return RequestBody.create(null, new byte[0]);
        } else {
            return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        }
    }
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // Converts OkHttp's protocol to the major and minor numbers of an Apache ProtocolVersion
        // under a decoded protocol name. For example, HTTP_1_1 gives 1.1 and HTTP_2 gives 2.0. Any
        // other protocol throws, which makes performRequest fail for that response.
        switch(protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        // The entity reads straight from the response's byte stream, so the body is not buffered
        // and stays open until the consumer reads or closes it. The content length is passed as
        // OkHttp reports it, which is -1 when unknown. The encoding is a response header read
        // under a decoded name.
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    @Override public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException,     AuthFailureError {

        // Generate a new OkHttpClient with the timeout in the Request.
        int timeoutMs = request.getTimeoutMs();
        // Volley's per-request timeout, in milliseconds, is applied to read, connect and write
        // alike. newBuilder shares the base client's connection pool and dispatcher, so no new
        // pool is created per call.
        OkHttpClient client =  this.client.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        // Build Request (URL / Headers / Body)
        Request.Builder okHttpRequestBuilder = new Request.Builder();
        // Request headers are added before the additional ones, and addHeader appends, so a name
        // present in both maps is sent twice.
        for(Map.Entry<String, String> i : request.getHeaders().entrySet()) {    // Headers of the Request
            okHttpRequestBuilder.addHeader(i.getKey(), i.getValue());
        }
        for (Map.Entry<String, String> i : additionalHeaders.entrySet()) {    // Additional headers
            okHttpRequestBuilder.addHeader(i.getKey(), i.getValue());
        }
        applyRequest(okHttpRequestBuilder, request);
        Request okHttpRequest = okHttpRequestBuilder.url(request.getUrl()).build();
        // Blocks until the response headers arrive; a network failure reaches Volley as an
        // IOException.
        Response response = client.newCall(okHttpRequest).execute();

        // Generate HttpResponse
        BasicStatusLine statusLine = new BasicStatusLine(toProtocolVersion(response.protocol()), response.code(), response.message());
        BasicHttpResponse httpResponse = new BasicHttpResponse(statusLine);
        httpResponse.setEntity(toHttpEntity(response));

        // Response Headers
        final Headers headers = response.headers();
        // Headers are copied by index so that repeated names keep every value; an entry with a
        // null name is skipped.
        final int HEADER_COUNT = headers.size();
        for (int i = 0; i < HEADER_COUNT; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (name != null) {
                httpResponse.addHeader(new BasicHeader(name, value));
            }
        }
        return httpResponse;
    }
}
