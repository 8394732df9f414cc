/*
 * Volley request for a JSON object whose body is gzip-compressed and whose headers gain one extra
 * entry on top of those from ApiRequest3. Both constructors forward all their arguments to the
 * parent, and the seven-argument form also passes maxNum.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用于发送JSON对象请求的请求类，请求体经压缩后发送，并附加请求头。
 */
public class JsonObjectRequest extends ApiRequest3 {

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, String contentTypeNo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, contentTypeNo, listener, errorListener);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, String contentTypeNo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int maxNum) {
        super(method, url, jsonRequest, contentTypeNo, listener, errorListener, maxNum);
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The parent serialises the JSON first, and its bytes are then compressed, so the body on
        // the wire is the gzip form of the parent's body.
        byte[] body = FileUtils3.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // The extra header is written into the map the parent returned. An existing entry with the
        // same name is overwritten, and put throws if that map cannot be modified.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }
}
