/*
 * Gates a runtime permission request behind a stored one-day cool-down, and shows a tip dialog
 * that opens a settings screen when the request is refused. requestPermission is the entry point.
 * It returns at once if the permission is held, and goes straight to onDenied while the last
 * stored timestamp is under a day old. Otherwise it stamps a time, schedules a tip through
 * PermissionTipLauncher and hands the request to PermissionUtils, whose result callbacks both
 * cancel that tip. Timestamps live in PrefsStore and are mirrored in fields, which saveRequestTime
 * keeps in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager {

    /**
     * Created lazily by getInstance, so its timestamp fields are shared across the whole process.
     */
    private static PermissionManager instance;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long lastRationaleTime;
    private long lastDeniedTime;

    /**
     * This is 86,400,000 ms, which fits in an int and is compared against long differences.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private PermissionTipLauncher cache;

    /**
     * Reads both stored timestamps once, so the cool-down check needs no storage read per request.
     */
    private PermissionManager() {
        PrefsStore store = new PrefsStore(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRationaleTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cache = new PermissionTipLauncher();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 弹窗告知权限申请理由
     */
    private void showPermissionTip(final Activity activity, String tip) {
        // The first Runnable is the confirm action: it shows a toast, then starts an activity
        // whose data Uri carries this app's package name. FLAG_ACTIVITY_NEW_TASK is added to that
        // start. The second Runnable does nothing.
        final PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(StringDecoder.decode(new byte[]{}, new byte[]{}), tip, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 更新Session状态
     */
    public void updatePermissionState(Context context) {
        // Below API 23 permissions are granted at install time, so the session is posted code 1
        // instead of 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionManager.getInstance().postRequest(1);
            return;
        }
        SessionManager.getInstance().postRequest(2);
    }

    /**
     * 请求权限
     */
    public void requestPermission(final Activity activity, String tip, final Runnable onGranted, final Runnable onDenied) {
        // When the permission is already granted, onGranted runs synchronously and nothing is
        // stored or scheduled.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        // TextUtils.isEmpty also covers null, so a null tip falls back to the decoded default too.
        final String tipStr = TextUtils.isEmpty(tip) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tip;
        // A value of zero counts as no record. For example, with lastDeniedTime at T, a call at T
        // plus 23 hours lands here and runs onDenied before showing the tip. At T plus 25 hours it
        // falls through.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            showPermissionTip(activity, tipStr);
            return;
        } else {
            // Going through saveRequestTime updates both the stored value and the matching cached
            // field before the request starts.
            saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //开启弹窗提示任务
        recordRequest(tipStr);
        // Captured after scheduling, so the 500 ms test below measures only the request's round
        // trip.
        final long requestTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
            .rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                    // Continues the request straight away, with no rationale UI of its own.
                    shouldRequest.again(true);
                }
            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // Cancels the tip scheduled by recordRequest before the caller's callback
                    // runs.
                    resetPermissionState();
                    onGranted.run();
                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied) {
                    resetPermissionState();
                    // The settings tip needs both lists non-empty and a result within 500 ms of
                    // requestTime. A result at requestTime plus 300 shows it; plus 800 does not.
                    // onDenied runs either way.
                    if (deniedForever != null && deniedForever.size() > 0 && denied != null && denied.size() > 0) {
                        // 发起请求后极短时间内即被拒绝，弹窗引导用户前往设置开启权限
                        boolean isTooClose = System.currentTimeMillis() - requestTime < 500;
                        if (isTooClose) {
                            showPermissionTip(activity, tipStr);
                        }
                    }
                    onDenied.run();
                }
            })
            .theme(new PermissionUtils.ThemeCallback() {
                @Override
                public void onActivityCreate(Activity activity) {
                    //沉浸式
                    ScreenUtils.setFullScreen(activity);
                }
            })
            .request();
    }

    /**
     * 重置权限状态
     */
    public void resetPermissionState() {
        // Undoes recordRequest and is called from both result callbacks.
        cache.cancelTip();
    }

    /**
     * 开启弹窗提示任务
     */
    public void recordRequest(String tip) {
        cache.scheduleTip(tip);
    }

    /**
     * 获取本地记录的时间
     */
    public long getRecordedTime(String key) {
        // Opens a fresh store on each call and reads from it directly, bypassing the cached
        // fields.
        return new PrefsStore(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key);
    }

    /**
     * 保存操作的时间
     */
    public void saveRequestTime(String key) {
        long currentTime = System.currentTimeMillis();
        new PrefsStore(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).saveLong(key, currentTime);
        // Only the two recognised keys update a cached field; any other key is only persisted.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRationaleTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = currentTime;
        }
    }
}
