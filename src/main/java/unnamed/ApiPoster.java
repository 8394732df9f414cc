/*
 * Records analytics events and issues a one-shot fetch. postDataAsync hands a task to
 * BackgroundExecutor2; that task calls postDataTimed, which calls postData, which forwards the id
 * and params to the EventTracker2 instance looked up from the inherited mContext. fetchData uses
 * the inherited requestBuilder to queue a request whose URL is the given id and whose success
 * handler only writes a log line. Each method times its own body with wall-clock milliseconds and
 * writes that duration, followed by a decoded suffix, to standard output only when it exceeds a
 * fixed constant.
 */
package unnamed;

import android.content.Context;

import java.io.PrintStream;

import org.json.JSONObject;

public class ApiPoster extends BaseApiClient2 {
    public ApiPoster(Context context) {
        super(context);
    }

    /**
     * Runs on the background task started by postDataAsync, so the duration it measures includes
     * the EventTracker2 call.
     */
    private void postDataTimed(String eventId, JSONObject params) {
        long startTime = System.currentTimeMillis();

        postData(eventId, params);

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // The duration is compared with a fixed constant, and the print runs only when the
        // duration is greater. The same check appears at the end of every method in this class.
        if (currentTimeMillis > 1715239180411L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    /**
     * Decodes the name again on each call instead of caching it. The timing print runs before the
     * return and does not change the returned string.
     */
    @Override // unnamed.BaseApiClient2
    public String getFunName() {
        long startTime = System.currentTimeMillis();

        byte[] dataBytes = new byte[]{};
        byte[] keyBytes = new byte[]{};
        String decodedString = StringDecoder.decode(dataBytes, keyBytes);

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239180411L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] logDataBytes = new byte[]{};
            byte[] logKeyBytes = new byte[]{};
            sb.append(StringDecoder.decode(logDataBytes, logKeyBytes));
            printStream.println(sb.toString());
        }

        return decodedString;
    }

    /**
     * Returns as soon as the task is handed off, so the time measured here covers only the
     * hand-off and not the event logging. params is captured by reference, so changes the caller
     * makes before the task runs are seen by it.
     */
    public void postDataAsync(String eventId, JSONObject params) {
        long startTime = System.currentTimeMillis();

        BackgroundExecutor2.executeAsync(() -> {
            postDataTimed(eventId, params);
        });

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239180411L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    public void postData(String eventId, JSONObject params) {
        long startTime = System.currentTimeMillis();

        // The tracker is fetched on each call with mContext, so postData works without any setup
        // done elsewhere in this class.
        EventTracker2.getInstance(mContext).logEvent(eventId, params);

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239180411L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    /**
     * eventId is used as the whole URL, and the retry count is set to zero. No error listener is
     * set in this chain, so a failure produces no callback here.
     */
    public void fetchData(String eventId) {
        long startTime = System.currentTimeMillis();

        // enqueue queues the request. The listener runs later, whenever the response arrives, not
        // inside fetchData.
        requestBuilder().setUrl(eventId).setRetryCount(0).setSuccessListener(response -> {
            long callStartTime = System.currentTimeMillis();

            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long currentTimeMillis = System.currentTimeMillis() - callStartTime;
            if (currentTimeMillis > 1715239180411L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis);
                byte[] dataBytes = new byte[]{};
                byte[] keyBytes = new byte[]{};
                sb.append(StringDecoder.decode(dataBytes, keyBytes));
                printStream.println(sb.toString());
            }
        }).build().enqueue();

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239180411L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }
}
