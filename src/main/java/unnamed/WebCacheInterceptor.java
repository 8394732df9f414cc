/*
 * An OkHttp interceptor that always sends the request on first and then adjusts the response
 * according to a policy header on the request. The header is compared with the enum ordinal
 * written as a string; for example, if NORMAL is the first constant it matches "0". A NORMAL match
 * returns the response unchanged. A GZ_REVIEW_FORCE match removes two headers and sets one fixed
 * header. Any other value, or a missing header, returns an unmodified rebuilt copy.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class WebCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String policyHeader = request.header(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        Response response = chain.proceed(request);

        if (!TextUtils.isEmpty(policyHeader) && String.valueOf(GZCacheType.NORMAL.ordinal())
                .equals(policyHeader)) {
            return response;
        } else if (!TextUtils.isEmpty(policyHeader) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal())
                .equals(policyHeader)) {
            return response.newBuilder()
                    .removeHeader(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    .removeHeader(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    .header(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    .build();

        } else {
            return response.newBuilder().build();
        }

    }


}
