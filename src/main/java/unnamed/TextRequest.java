/*
 * Volley string request that decodes the response body with a fixed charset name rather than one
 * read from the headers. It falls back to the platform default charset when that name is
 * unsupported. The cache entry still comes from HttpHeaderParser.parseCacheHeaders, so caching
 * follows the response headers. The two constructors mirror StringRequest's, with and without an
 * explicit HTTP method.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;
import java.io.UnsupportedEncodingException;

public class TextRequest extends StringRequest {
    public TextRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long start = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, Codec2.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Response<String> success = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long end = System.currentTimeMillis();
        if (end - start > 1715239180479L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    public TextRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
