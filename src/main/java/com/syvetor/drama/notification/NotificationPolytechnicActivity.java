/*
 * Handles a tap on the drama notification. For the expected action it records a click event from
 * the fields of the current notification views. It then routes to the play page through ARouter,
 * either at once or after a login result arrives. jumpToDramaPagePlay asks DataCenter for the
 * newest episode id, falls back to the current or selected drama, and relaunches the app when none
 * is known. Every path ends onCreate by calling a helper with the app context and finishing, all
 * in the same call.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.AppHelper;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.DramaItem;
import unnamed.Function1;
import unnamed.NotificationHelper2;
import unnamed.OrientationFixer;
import unnamed.PushEventTracker;
import unnamed.ResultCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

public class NotificationPolytechnicActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so it is applied before the Activity's creation completes.
        OrientationFixer.applyOrientationFix(this);
        super.onCreate(savedInstanceState);
        // Any other action skips tracking and navigation but still reaches the helper call and
        // finish below.
        String action = getIntent().getAction();
        // 执行跳转通知栏跳转逻辑
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // When no remote views exist, the click is not tracked but navigation still proceeds.
            if (remoteViews != null) {
                PushEventTracker.trackPushElementEvent(remoteViews.dramaName, remoteViews.notificationText, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.serializedTitle);
            }
            // When isLoggedIn returns false the page opens right away; otherwise navigation waits
            // for the next login result from the user service.
            if (!ComponentManager.accessor.getInstance().getUserService().isLoggedIn()) {
                jumpToDramaPagePlay();
            } else {
                ComponentManager.accessor.getInstance().getUserService().addLoginListener(
                        new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean isSuccess) {
                                // A false result skips navigation, and either way the listener
                                // then removes itself so it handles only one result.
                                if (isSuccess) {
                                    // 等待100ms后跳转播放页
                                    BackgroundExecutor.executeDelayed(() -> jumpToDramaPage(), 100L);
                                }
                                // Here this refers to the anonymous listener, so exactly the
                                // instance that was added gets unregistered.
                                ComponentManager.accessor.getInstance().getUserService().removeLoginListener(this);
                            }

                            private void jumpToDramaPage() {
                                jumpToDramaPagePlay();
                            }
                        });
            }
        }
        // Sits outside the action check, so it runs for unmatched actions and for the
        // wait-for-login branch as well.
        NotificationHelper2.invokeHiddenServiceMethod(AppHelper.getAppContext());
        // The Activity finishes right after scheduling its work, so the login listener and the
        // delayed or background navigation run after it is gone and rely only on app-level state.
        finish();
    }

    private void jumpToDramaPagePlay() {
        // The newest episode id takes precedence, and a null id switches to the drama item
        // fallback below.
        DataCenter.Companion.getInstance().getNewestEpisodeId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String episodeId) {
                if (null != episodeId) {
                    // The route carries the episode id, an int extra of 1 and a fixed string
                    // extra.
                    Postcard postcard = ARouter.getInstance().build(
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}))
                            //实际跳转的短剧ID
                            .withString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}), episodeId)
                            .withInt(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}), 1)
                            .withString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                    // Two more extras are added only when no DramaPlayActivity is in the back
                    // stack, so a cold open differs from returning to an existing player.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}), StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})).
                                withInt(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}), 1);
                    }
                    // Navigation is posted to the background executor rather than run inline in
                    // the callback.
                    BackgroundExecutor.execute(postcard::navigation);
                } else {
                    // Same fallback order as bindLatestDrama: the current drama first, then the
                    // selected one.
                    DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
                    if (null == dramaItem) {
                        dramaItem = DataCenter.Companion.getInstance().getSelectedDrama();
                    }
                    if (null != dramaItem) {
                        // The drama id, converted to a string, fills the same extra that the
                        // episode id fills above, and the other extras match that branch.
                        Postcard postcard = ARouter.getInstance().build(
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}))
                                //实际跳转的短剧ID
                                .withString(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}), String.valueOf(dramaItem.getDramaId()))
                                .withInt(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}), 1)
                                .withString(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}), StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}), StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{})).
                                    withInt(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}), 1);
                        }
                        BackgroundExecutor.execute(postcard::navigation);
                    } else {
                        // With neither an episode id nor a drama, the app is launched by its
                        // package name instead of being routed.
                        AppUtils2.launchApp(AppHelper.getAppContext(), AppUtils.getAppPackageName());
                    }
                }
                // Returning null stands for Unit in this Kotlin Function1.
                return null;
            }
        });
    }
}
