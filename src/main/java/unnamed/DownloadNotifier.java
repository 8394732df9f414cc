/*
 * Shows a system notification that tracks one download's progress. createNotifier hands out a new
 * ProgressNotifier per download and ignores the cache key. The constructor posts the notification
 * at once, progress callbacks re-post it as the percentage rises, and success or failure cancels
 * it. On success the completion handler from the outer instance's downloadOptions runs with the
 * current top activity, so each ProgressNotifier depends on the DownloadNotifier that created it.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 下载管理通知
 */
public class DownloadNotifier extends NotifierFactory {

    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ChannelInfo newChannelInfo(){
        return new ChannelInfo(channelId, channelName);
    }

    /**
     * Static accessor the inner class uses to reach the outer instance's download options.
     */
    public static DownloadOptions getTaskRunner(DownloadNotifier mDownloadNotifier) {
        return mDownloadNotifier.downloadOptions;
    }

    @Override
    public DownloadProgressCallback createNotifier(CacheKey key, Activity activity) {
        return new ProgressNotifier(activity);
    }

    /**
     * Inner, non-static class, so onSuccess can reach DownloadNotifier.this; its fields are public
     * and mutable.
     */
    public class ProgressNotifier implements DownloadProgressCallback {

        public int notificationId;
        /**
         * Highest percentage already shown. It starts at 0, so a 0% report never triggers an
         * update.
         */
        public int progress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;

        public ProgressNotifier(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int iconRId;
            // The small-icon variant depends on DeviceUtils.isDeviceOnline().
            if (DeviceUtils.isDeviceOnline()) {
                iconRId = R.drawable.business_app_icon_small;
            } else {
                iconRId = R.drawable.business_app_icon_small_white;
            }

            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils2.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(iconRId)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0L})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // 通知栏适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android O and later a notification must belong to a channel, so one is
                // created with high importance and its sound and vibration cleared before the
                // builder is bound to a channel id.
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // A network type of 5 adds the ongoing flag; otherwise only auto-cancel is set. These
            // flags apply only to this first post, since later builder.build() calls make new
            // notifications without them.
            if (DeviceUtils.getNetworkType() == 5) {
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id per notifier keeps concurrent downloads in separate notifications and
            // lets cancel target this one.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(
                    notificationId,
                    notification);
            // Each post is also reported to the analytics SDK's push tracker.
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onSuccess(File file) {
            notificationManager.cancel(notificationId);
            // Cancels before handing control to the completion handler; onFailure only cancels and
            // runs no handler.
            getTaskRunner(DownloadNotifier.this).getCompletionHandler().onComplete(ActivityUtils.getTopActivity());
        }

        @Override
        public void onFailure(Throwable throwable) {
            notificationManager.cancel(notificationId);
        }

        @Override
        public void showNotification() {
            // Re-posts whatever state the builder currently holds, under the same id.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long bytesReceived, long totalBytes) {
            // The percentage uses float math: 512 of 2048 bytes gives 0.25 × 100 = 25. A
            // totalBytes of 0 yields NaN or Infinity, which the int cast turns into 0 or
            // Integer.MAX_VALUE.
            int progress = (int) (bytesReceived * 1.0f / totalBytes * 100f);
            // Only a strictly higher percentage re-posts, so repeated callbacks within the same
            // percent cause no notification update.
            if (this.progress < progress) {
                this.progress = progress;
                builder.setProgress(100, progress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }
    }
}
