/*
 * Singleton that builds one tagged notification backed by custom remote views and reposts it in
 * either a sound variant or a vibrate-without-sound variant. The public show, exit and clear calls
 * only send request objects through DataCenter. The on*GroupChanged handlers skip when the result
 * is 2 or the region test is enabled; otherwise they lazily run initNotification, which sets up
 * the receiver, content PendingIntent, builder, remote views and channels. They then ask the
 * remote views to update and post from the update callback. A shared rebuildCount forces fresh
 * remote views once more than MAX_REBUILD_COUNT posts have used the current ones.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.BackgroundExecutor;
import unnamed.PushEventTracker;
import unnamed.NotificationHelper;
import unnamed.SilentSettingRequest;
import unnamed.AppConstants;
import unnamed.ClearNotificationTask;
import unnamed.ResultCallback;
import unnamed.ChannelInfo;
import unnamed.NotificationHelper2;
import unnamed.AppHelper;
import unnamed.SoundSettingRequest;
import unnamed.AppSettings;
import unnamed.StringDecoder;
import unnamed.VibrateSettingRequest;
import kotlin.Unit;

public class DramaNotificationManagement {

    public static final String NOTIFICATION_ACTION;
    public static String DEFAULT_TEXT;

    private static final String SOUND_CHANNEL_ID;
    private static final String VIBRATE_CHANNEL_ID;
    private static final String SILENT_CHANNEL_ID;
    private static final String ROUTER_ACTION;
    private static final String NOTIFICATION_TAG;
    private static final int NOTIFICATION_ID;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile DramaNotificationManagement instance;

    private final ChannelInfo soundCallbackHolder = new ChannelInfo(StringDecoder.decode(new byte[0], new byte[0]),
            StringDecoder.decode(new byte[0], new byte[0]));
    private final ChannelInfo vibrateCallbackHolder = new ChannelInfo(StringDecoder.decode(new byte[0], new byte[0]),
            StringDecoder.decode(new byte[0], new byte[0]));
    /**
     * This stays null until initNotification runs refreshRemoteViews. It is replaced by a fresh
     * instance when rebuildCount passes MAX_REBUILD_COUNT.
     */
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * This counts posts made with the current remote views. The sound callback changes it on
     * BackgroundExecutor, and the vibrate callback changes it on the caller's thread.
     */
    private int rebuildCount;
    
    /**
     * This guard makes initNotification register the receiver and build the builder and channels
     * once per instance.
     */
    private boolean receiverRegistered = false;
    private Notification.Builder builder;
    private static final int MAX_REBUILD_COUNT = 10;

    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is reported to the analytics helper before the null check, so even a
            // null intent is passed on.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(action)) {
                IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();

                // The remote views are null if initNotification has not yet run in this process,
                // and in that case the click is not tracked.
                if (remoteViews != null){
                    PushEventTracker.trackPushElementEvent(remoteViews.dramaName, remoteViews.notificationText,
                            StringDecoder.decode(new byte[0], new byte[0]), remoteViews.serializedTitle);
                }
                DramaNotificationManagement.getInstance().clearNotificationState();
                NotificationHelper2.invokeHiddenServiceMethod(AppHelper.getAppContext());
            }
        }
    }
    
    private DramaNotificationManagement() {

    }
    
    private Unit onSoundGroupResult(Integer result) {
        // A result of 2, or an enabled region test, means nothing is posted.
        if (result == 2) {
            return null;
        }
        if (UserGroupTestManager.Companion.getInstance().isRegionEnabled()) {
            return null;
        }
        showSoundNotification();
        return null;
    }


    private void refreshRemoteViews() {
        // The builder must already exist, which is why this runs only after initNotification has
        // created it.
        remoteViews = new DramaNotificationRemoteViews(AppHelper.getAppContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    private static boolean hasActiveNotification() {
        final NotificationManager manager = (NotificationManager) AppHelper.getAppContext()
                .getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        // An active notification counts only if both the tag and the id match. On Android O and
        // later it must also sit on the sound or silent channel; below O the channel check always
        // passes.
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            final boolean tagMatched = TextUtils.equals(notification.getTag(), NOTIFICATION_TAG);
            final boolean idMatched = notification.getId() == NOTIFICATION_ID;
            boolean channelMatched = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelMatched = TextUtils.equals(notification.getNotification().getChannelId(),
                        SOUND_CHANNEL_ID) || TextUtils.equals(notification.getNotification().getChannelId(), SILENT_CHANNEL_ID);
            }
            if (tagMatched && idMatched && channelMatched) {
                return true;
            }
        }
        return false;
    }

    private void dispatchRemoteCallback(ResultCallback<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.updateContent(callback);
        }
    }

    private Unit onVibrateGroupResult(Integer result) {
        if (result == 2) {
            return null;
        }
        if (UserGroupTestManager.Companion.getInstance().isRegionEnabled()) {
            return null;
        }
        showVibrateNotification();
        return null;
    }

    private void showSoundNotification() {
        if (!AppSettings.getInstance().isEnabledAndNotOverridden()) {
            return;
        }
        initNotification();

        // More than MAX_REBUILD_COUNT means 11 or more. After the 11th successful post, the next
        // show call rebuilds the views and resets the count to 0.
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            refreshRemoteViews();
        }

        final ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The sound callback hands off to BackgroundExecutor before touching the shared
                // builder.
                BackgroundExecutor.execute(() -> showSoundNotificationResult(result));
            }
            private void showSoundNotificationResult(Boolean result) {
                // A false result posts nothing and leaves rebuildCount unchanged.
                if (!result) {
                    return;
                }
                rebuildCount++;
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT).setVibrate(new long[]{});
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                // setShowWhen(true) with a fresh time stamps each repost, whereas the initial
                // builder hides the time.
                NotificationHelper.getInstance(AppHelper.getAppContext()).notifyTagged(NOTIFICATION_TAG, NOTIFICATION_ID, vibrateCallbackHolder, builder, true, false);
            }
        };

        dispatchRemoteCallback(callback);

    }

    private Unit onSilentGroupResult(Integer result) {
        if (result == 2) {
            return null;
        }
        if (UserGroupTestManager.Companion.getInstance().isRegionEnabled()) {
            return null;
        }
        // The notification is only refreshed while it is still displayed, and the vibrate path is
        // used, which clears the sound.
        if (hasActiveNotification()) {
            showVibrateNotification();
        }
        return null;
    }

    public static DramaNotificationManagement getInstance() {
        // The unsynchronized first check avoids taking the lock once the instance exists; the
        // second check stops two threads from both creating one.
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    private void showVibrateNotification() {
        if (!AppSettings.getInstance().isEnabledAndNotOverridden()) {
            return;
        }
        initNotification();

        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            refreshRemoteViews();
        }

        final ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (!result){ return;}
                rebuildCount++;
                // setSound(null) matters because the builder is shared, and it clears any sound
                // left there by the sound path.
                builder.setVibrate(new long[]{}).setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper.getInstance(AppHelper.getAppContext()).notifyTagged(NOTIFICATION_TAG, NOTIFICATION_ID, soundCallbackHolder, builder, false ,true);
            }
        };

        dispatchRemoteCallback(callback);
    }

    public void requestSoundSetting() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new SoundSettingRequest(this));
    }

    public void clearNotificationState() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(ClearNotificationTask.INSTANCE);
    }

    public void requestVibrateSetting() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new VibrateSettingRequest(this));
    }

    public void requestSilentSetting() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new SilentSettingRequest(this));
    }

    /** Shows the continue-watching notification (with sound). */
    public void showNotification() {
        requestSoundSetting();
    }

    /** On leaving the app: refreshes a notification still shown, silently. */
    public void onExit() {
        requestSilentSetting();
    }

    public void initNotification() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;

        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFICATION_ACTION);
        filter.addAction(StringDecoder.decode(new byte[0], new byte[0]));
        AppHelper.getAppContext().registerReceiver(receiver, filter);
        // The content intent opens NotificationPolytechnicActivity with NOTIFICATION_ACTION.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its
        // extras.
        Intent resultIntent = new Intent(NOTIFICATION_ACTION);
        resultIntent.setClass(AppHelper.getAppContext(), NotificationPolytechnicActivity.class);
        Application application = AppHelper.getAppContext();
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(application, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(resultPendingIntent, application, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // setDefaults replaces rather than combines, so only the second value, 16, stays in
        // effect.
        builder = new Notification.Builder(AppHelper.getAppContext())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[0], new byte[0]))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(resultPendingIntent);

        // This must follow the builder's creation, because refreshRemoteViews calls
        // builder.setContent.
        refreshRemoteViews();
        NotificationHelper.getInstance(AppHelper.getAppContext()).createOrUpdateChannel(soundCallbackHolder, true, true);
        NotificationHelper.getInstance(AppHelper.getAppContext()).createOrUpdateChannel(vibrateCallbackHolder, true, false);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    static {
        byte[] bytes = new byte[0];
        byte[] bytes1 = new byte[0];
        NOTIFICATION_ACTION = StringDecoder.decode(bytes, bytes1);
        SOUND_CHANNEL_ID = StringDecoder.decode(new byte[0], new byte[0]);
        VIBRATE_CHANNEL_ID = StringDecoder.decode(new byte[0], new byte[0]);
        SILENT_CHANNEL_ID = StringDecoder.decode(new byte[0], new byte[0]);
        ROUTER_ACTION = StringDecoder.decode(new byte[0], new byte[0]);
        DEFAULT_TEXT = StringDecoder.decode(new byte[0], new byte[0]);
        NOTIFICATION_TAG = AppConstants.SDK_KEY;
        // The id is derived from the numeric tag; for example, tag "123" gives 100123. A
        // non-numeric tag makes parseInt throw NumberFormatException during class initialization.
        NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    }

    public Unit onSoundGroupChanged(Integer groupId) {
        onSoundGroupResult(groupId);
        return null;
    }

    public Unit onVibrateGroupChanged(Integer groupId) {
        onVibrateGroupResult(groupId);
        return null;
    }

    public Unit onSilentGroupChanged(Integer groupId) {
        onSilentGroupResult(groupId);
        return null;
    }

    public static Unit onCancelGroupResult(Integer groupId) {
        // This uses the same skip rules as the show handlers, then cancels by the shared tag and
        // id.
        if (groupId == 2) {
            return null;
        }
        if (UserGroupTestManager.Companion.getInstance().isRegionEnabled()) {
            return null;
        }
        NotificationHelper.getInstance(AppHelper.getAppContext()).cancelNotification(NOTIFICATION_TAG, NOTIFICATION_ID);
        return null;
    }

    public static int incrementRebuildCount(DramaNotificationManagement management) {
        // The post-increment returns the old value, so with a count of 4 this returns 4 and leaves
        // 5.
        return management.rebuildCount++;
    }

    public static Notification.Builder getBuilder(DramaNotificationManagement management) {
        // This returns null until initNotification has run.
        return management.builder;
    }

    public static ChannelInfo getSoundCallbackHolder(DramaNotificationManagement management) {
        return management.soundCallbackHolder;
    }

    public static ChannelInfo getVibrateCallbackHolder(DramaNotificationManagement management) {
        return management.vibrateCallbackHolder;
    }
}
