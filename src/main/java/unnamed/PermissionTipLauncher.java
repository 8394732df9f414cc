/*
 * Opens PermissionTipActivity half a second after a request, with at most one request queued at a
 * time. scheduleTip cancels any earlier request, stores the extra and queues a delayed message on
 * a main-looper Handler; LaunchHandler then starts the activity with the stored extra. cancelTip
 * drops the queued message and posts a sticky TipEvent on the default EventBus.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;
import static unnamed.StringDecoder.decode;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipLauncher {
    /**
     * The only message code this class sends and handles.
     */
    private final int MSG_SHOW_TIP = 1;
    private Handler handler;
    /**
     * Read when the message is handled, so the launch uses the extra from the latest scheduleTip.
     */
    private String pendingExtra;

    public PermissionTipLauncher() {
        this.handler = new LaunchHandler(Looper.getMainLooper());
    }

    public static String getPendingExtra(PermissionTipLauncher k) {
        long tmpT = currentTimeMillis();
        String ret = k.pendingExtra;
        if (currentTimeMillis() - tmpT > 1715239180158L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void cancelTip() {
        long tmpT = currentTimeMillis();
        // Removing the queued message stops a pending launch; the sticky event stays with EventBus
        // for subscribers that register later.
        handler.removeMessages(MSG_SHOW_TIP);
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());
        if (currentTimeMillis() - tmpT > 1715239180158L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleTip(String extra) {
        long tmpT = currentTimeMillis();
        // Cancelling first keeps at most one launch queued.
        cancelTip();
        pendingExtra = extra;
        Message msg = handler.obtainMessage(MSG_SHOW_TIP);
        // 500 ms delay; another scheduleTip within that window replaces this launch.
        handler.sendMessageDelayed(msg, 500);
        if (currentTimeMillis() - tmpT > 1715239180158L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    public class LaunchHandler extends Handler {
        public LaunchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long tmpT = currentTimeMillis();
            if (msg.what == MSG_SHOW_TIP) {
                Context application = SdkEntry.getApplication();
                Intent intent = new Intent();
                // Needed because the activity is started from the application context rather than
                // from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(application, PermissionTipActivity.class);
                intent.putExtra(decode(new byte[]{},new byte[]{}),PermissionTipLauncher.getPendingExtra(PermissionTipLauncher.this));
                application.startActivity(intent);
            }
            if (currentTimeMillis() - tmpT > 1715239180158L) {
                System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
