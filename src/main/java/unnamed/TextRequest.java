package unnamed;

import java.io.UnsupportedEncodingException;

public class TextRequest extends ApiStringRequest {
    public TextRequest(int method, String url, RequestCallbacks.SuccessCallback<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public RequestCallbacks<String> parseNetworkResponse(RawResponse response) {
        long start = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, Codec2.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        RequestCallbacks<String> success = RequestCallbacks.success(parsed, CacheHeaderParser.parseCacheHeaders(response));
        long end = System.currentTimeMillis();
        if (end - start > 1715239180479L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    public TextRequest(String url, RequestCallbacks.SuccessCallback<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
