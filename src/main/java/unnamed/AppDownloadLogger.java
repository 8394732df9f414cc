/*
 * Receives the ad SDK's app-download callbacks for progress, pause, failure, completion, install
 * and idle. Only onInstalled produces output: it joins the file name and app name with a decoded
 * separator and sends the result to LogHelper.info. Every other callback takes two timestamps and
 * runs a print branch guarded by their difference, so it adds no behaviour of its own. No state is
 * held between callbacks, so the SDK may call them in any order and any number of times.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadLogger implements TTAppDownloadListener {
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Both timestamps are read back to back, so the print branch depends only on the gap
        // between these two calls.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180319L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180319L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180319L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180319L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // The start time is read before the message is built and logged, so the measured gap
        // covers the LogHelper.info call.
        long startTime = System.currentTimeMillis();
        // The separator comes from the decoder. A null fileName or appName is turned into the text
        // "null" by string concatenation, not an exception.
        String msg = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180319L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180319L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
