package unnamed;

import com.android.volley.Request;

/** What a request method of the SDK's API clients hands back: the request it queued. */
public final class ApiResult {

    private final Request<?> request;

    private ApiResult(Request<?> request) {
        this.request = request;
    }

    public static ApiResult of(Request<?> request) {
        return new ApiResult(request);
    }

    public static ApiResult from(Request<?> request) {
        return of(request);
    }

    public static ApiResult fromRequest(Request<?> request) {
        return of(request);
    }

    public static ApiResult wrap(Request<?> request) {
        return of(request);
    }

    public Request<?> getRequest() {
        return request;
    }
}
