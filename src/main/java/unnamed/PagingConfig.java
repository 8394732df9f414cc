/*
 * A mutable settings holder for paged requests: page size, texts, a handler, a timeout, retry,
 * cache and logging switches, tags, and a page number starting at 1. ResultCode holds the status
 * codes.
 */
package unnamed;

import java.util.List;

public class PagingConfig {

    public interface ResultCode {
        int SUCCESS = 200;
        int FAILURE = -1;
        int TIMEOUT = -2;
        int SERVER_ERROR = 500;
    }


    public int pageSize;
    public String title;
    public String subtitle;
    public ResponseHandler handler;
    public long timeoutMillis;
    public int retryCount;
    public boolean cacheEnabled;
    public boolean verbose;
    public List<String> tags;
    public boolean enabled = true;
    /**
     * This field is nullable. When it is set, isEnabled returns it instead of enabled; when it is
     * null, the plain enabled flag decides, and that flag defaults to true.
     */
    public Boolean enabledOverride;
    public int pageNumber = 1;

    public boolean isEnabled() {
        long l = System.currentTimeMillis();
        // For example, enabled true with enabledOverride FALSE gives false.
        if (enabledOverride != null) {
            boolean enabledOverrideValue = enabledOverride;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715239180087L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabledOverrideValue;
        }
        boolean enabledValue = enabled;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715239180087L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabledValue;
    }
}
