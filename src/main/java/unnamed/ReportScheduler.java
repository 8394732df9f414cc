/*
 * Runs reportNow on a schedule: first 5 minutes after startReporting, then every 25 minutes. When
 * both the app's targetSdkVersion and the device are at API level S or higher it uses a
 * java.util.Timer; otherwise it uses an AlarmScheduler from SpManager with task type 4. reportNow
 * runs the ad load manager's tasks, sends a JSON event and then calls flushPending. Both
 * schedulers are static fields, so each startReporting call replaces the earlier schedule instead
 * of adding a second one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 定时上报器。用于统一按时上报事件数据
 */
public class ReportScheduler {

    private static final String TAG = MethodNameSaver.decode(new byte[]{}, new byte[]{});
    // 第一次延迟上报（在启动 startReporting() 后延迟多久上报一次）
    private static final int DELAY_MS = 5 * 60 * 1000;
    // 每次定时上报的间隔时间
    private static final int INTERVAL_MS = 25 * 60 * 1000;
    /**
     * Only used on the S-and-above path; its background thread runs reportNow.
     */
    private static Timer scheduler;
    private static AlarmScheduler reporter;

    /**
     * 启动定时上报（按系统版本选择 Timer 或 AlarmScheduler）
     */
    public static void startReporting() {
        long $start = System.currentTimeMillis();
        try {
            log(formatNow() + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            // 检查系统版本及设置
            int targetVersion = AppContext.getApplication().getApplicationInfo().targetSdkVersion;
            // Both checks must pass. For example, an app targeting API 30 on an API 33 device
            // still takes the alarm branch.
            if (targetVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 目标及系统版本均为 Android 12 及以上时使用 Timer
                if (scheduler != null) {
                    // Cancels the old Timer first; a cancelled Timer cannot take new tasks, so a
                    // fresh one is created below.
                    scheduler.cancel();
                    scheduler = null;
                }
                scheduler = new Timer();
                scheduler.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        long $start = System.currentTimeMillis();
                        try {
                            reportNow();
                        }finally {
                            long $end = System.currentTimeMillis();
                            if ($end - $start > 1715239180094L) {
                                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }, DELAY_MS, INTERVAL_MS);
            } else {
                // 否则交由 reporter 定时执行
                if (reporter != null) {
                    // Reuses the existing reporter and cancels task type 4, so the call below
                    // replaces the schedule rather than adding another one.
                    reporter.cancel(4);
                } else {
                    reporter = SpManager.getInstance(AppContext.getApplication()).getOrCreate(MethodNameSaver.decode(new byte[]{}, new byte[]{}));
                }
                // Uses the same task type 4 that is cancelled above, with the same first delay and
                // interval as the Timer path.
                reporter.scheduleRepeating(4, DELAY_MS, INTERVAL_MS, true, new AlarmScheduler.AlarmCallback() {
                    @Override
                    public void onAlarm(int taskType) {
                        long $start = System.currentTimeMillis();
                        try {
                            reportNow();
                        }finally {
                            long $end = System.currentTimeMillis();
                            if ($end - $start > 1715239180094L) {
                                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            }
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239180094L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static String formatNow() {
        long $start = System.currentTimeMillis();
        try {
            Date now = new Date();
            // A new SimpleDateFormat on each call, because instances are not thread-safe and this
            // method runs on the Timer thread as well as the caller's thread.
            SimpleDateFormat sdf = new SimpleDateFormat(MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            return sdf.format(now);
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239180094L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 立即执行一次上报
     */
    public static void reportNow() {
        long $start = System.currentTimeMillis();
        try {
            Application appContext = AppContext.getApplication();
            // Without an application the report work is skipped, but the log line below is still
            // written.
            if (appContext != null) {
                // 执行实际上报逻辑
                AdLoadManager.getInstance().runAll();
                // Sent with no fields, so the event carries only its name.
                JSONObject jo = new JSONObject();
                EventReporter3.reportJson(MethodNameSaver.decode(new byte[]{}, new byte[]{}), jo);
                flushPending(appContext);
            }
            log(formatNow() + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239180094L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void log(String message) {
        long $start = System.currentTimeMillis();
        try {
            // 可选：输出调试日志
            if (AppContext.isDebugBuild()) {
                // Writes to Logcat only in debug builds; this check is separate from the settings
                // check below, so both outputs may happen.
                Log.i(MethodNameSaver.decode(new byte[]{}, new byte[]{}), message);
            }
            // Checks getSettings for null first, because the same call is made again to read the
            // log flag.
            if (AppContext.getSettings() != null && AppContext.getSettings().isLogEnabled()) {
                LogHelper.createTag(TAG).appendLog(message);
            }
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239180094L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void flushPending(Context context) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239180094L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
