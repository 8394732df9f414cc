/*
 * Specializes JsonApiRequest by supplying its API path, which comes from getHostXmsensors called
 * with a fixed key decoded at class load. flush and sendRequest only delegate to the parent class
 * and add the elapsed-time print used across these classes, so sending behaves exactly as
 * JsonApiRequest defines it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class SensorsDataReporter extends JsonApiRequest {
    /**
     * The key is decoded once, but it is looked up through getHostXmsensors on every getApiPath
     * call, so the path reflects whatever that lookup returns at call time.
     */
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SensorsDataReporter(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long methodStartTime = System.currentTimeMillis();
        super.flush();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715239180415L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getApiPath() {
        long methodStartTime = System.currentTimeMillis();
        String hostXmsensors = getHostXmsensors(hostKey);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715239180415L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hostXmsensors;
    }

    @Override
    public void sendRequest(JSONObject data) {
        long methodStartTime = System.currentTimeMillis();
        super.sendRequest(data);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715239180415L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
