/*
 * Reports a timestamp and a sequence number as a statistics event when run. run checks the
 * timestamp, then sendReport packs both values into a JSON object, logs them and passes the object
 * to the shared StatsCollector instance. Both methods time themselves and print the elapsed
 * milliseconds past a fixed constant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingReportTask implements Runnable {
    private final long timestamp;
    private final int sequence;

    public TimingReportTask(long timestamp, int sequence) {
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    private void sendReport() {
        long l = System.currentTimeMillis();
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sequence);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence);
            StatsCollector.getInstance().reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson);
        } catch (JSONException e) {
            // If either put fails, the event is not sent, but the task still finishes normally.
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180078L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long l = System.currentTimeMillis();
        // Zero counts as valid; only a negative timestamp skips the report.
        if (timestamp >= 0) {
            sendReport();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180078L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
