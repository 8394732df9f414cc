/*
 * Measures how long the app stays active in one-minute ticks and reports the collected seconds to
 * the server. One shared instance posts tickRunnable on a Handler. Each tick, pause or stop goes
 * through recordElapsed, which adds the time since startTimeMillis to totalSeconds and then passes
 * control to uploadDuration. totalSeconds is shared with the upload callbacks: success subtracts
 * what was sent, and an error leaves it for a later attempt.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class OnlineDurationTimer {

    private static final String durationKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Zero means no measurement is running, so the next recordElapsed call starts the clock
     * instead of counting time.
     */
    private long startTimeMillis = 0;
    private long totalSeconds = 0;

    private final Runnable tickRunnable = () -> onTick();
    /**
     * Built with the no-argument constructor, so ticks run on the looper of the thread that first
     * calls getInstance.
     */
    private final Handler handler = new Handler();
    private static final int FLUSH_INTERVAL_SECONDS = 60;

    private OnlineDurationTimer() {
    }

    private void onTick() {
        recordElapsed(false);
    }

    private void recordElapsed(boolean upload) {
        if (startTimeMillis == 0) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Nothing is counted on this call; the first interval is measured at the next tick.
            startTimeMillis = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        // The cast binds before the division, so the millisecond gap is narrowed to int and then
        // truncated to whole seconds: 61999 ms gives 61.
        int duration = (int) (SystemClock.elapsedRealtime() - startTimeMillis) / 1000;
        // Gaps outside 0..300 seconds are discarded and restart the measurement
        if (duration < 0 || duration > 300) {
            startTimeMillis = SystemClock.elapsedRealtime();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        totalSeconds += duration;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
        // Only stop passes true: the clock is cleared and no tick is scheduled, so counting
        // resumes only on a later pause or stop call.
        if (upload) {
            startTimeMillis = 0;
        } else {
            startTimeMillis = SystemClock.elapsedRealtime();
            scheduleTick();
        }

        // Without a stored key the seconds stay in totalSeconds and go out with a later upload.
        if (!AppSettings.getInstance().hasStoredKey()) {
            return;
        }

        uploadDuration(upload);
    }

    private void uploadDuration(boolean shouldStop) {
        // Periodic calls upload only once at least 59 seconds have built up, while stop sends any
        // amount. Example: a tick adds 60, 60 is not below 59, so it uploads.
        if (!shouldStop && totalSeconds < FLUSH_INTERVAL_SECONDS - 1) {
            return;
        }

        try {
            // The sent amount is captured so each callback works with exactly that value, even if
            // more time is added while the request is pending.
            int seconds = (int) totalSeconds;
            ApiRequester.getInstance().updateSwitches(isRegisteredToday(), seconds, response -> onUploadSuccess(seconds, response), error -> onUploadError(seconds, error));
        } catch (Exception e) {
        }
    }

    private boolean isRegisteredToday() {
        AuthInfo userInfo = ComponentManager.Companion.getInstance().getAccountService().getUserInfo();
        if (userInfo != null) {
            return DateUtils.isToday(userInfo.registerTime);
        }

        return false;
    }

    private void scheduleTick() {
        // Clearing first keeps at most one tick pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, FLUSH_INTERVAL_SECONDS * DateUtils.SECOND_IN_MILLIS);
    }

    private void onUploadSuccess(int consumedSeconds, JSONObject jsonObject) {
        // Example: 60 is sent, a pause adds 30 meanwhile (total 90), and success leaves 30.
        totalSeconds -= consumedSeconds;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + consumedSeconds +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }


    private void onUploadError(int consumedSeconds, VolleyError volleyError) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + consumedSeconds +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        recordElapsed(true);
    }

    public void pause() {
        // Counts time up to now; because upload is false, the clock then restarts and a new tick
        // is scheduled.
        handler.removeCallbacksAndMessages(null);
        recordElapsed(false);
    }

    public static OnlineDurationTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {

        /**
         * Created when SingletonHolder is first initialised, which happens on the first
         * getInstance call.
         */
        private static final OnlineDurationTimer INSTANCE = new OnlineDurationTimer();

        private SingletonHolder() {
        }

        public static OnlineDurationTimer getInstance() {
            return INSTANCE;
        }
    }
}
