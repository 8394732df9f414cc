/*
 * Builds the custom notification layout for a drama reminder and fills it from DataCenter. The
 * constructor wires the close button to a broadcast PendingIntent and converts the cover
 * dimensions to pixels. bindLatestDrama picks the current drama, falls back to the selected one,
 * and as a last resort requests the drama list, whose first entry handleDramaList binds. bindDrama
 * writes the title, the subtitle and the tracking fields inherited from the parent class, then
 * reports success through the callback. It also loads the cover asynchronously with Glide and
 * reports success again once the bitmap is set.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppHelper;
import unnamed.DimenResolver;
import unnamed.DramaItem;
import unnamed.PushEventTracker;
import unnamed.RemoteViewsCallback;
import unnamed.ResultCallback;
import unnamed.RoundedCornersTransformation;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    public static final String notificationAction = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private final int cornerRadius;
    private final int coverWidth;
    private final int coverHeight;
    private final Context context;
    /**
     * Boxed so that null means the ROM check has not run yet; bindDrama fills it on first use and
     * reuses the stored answer afterwards.
     */
    private Boolean isXiaomiRom;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        // 构建Intent对象
        Intent intent = new Intent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // With request code 0 every instance built with this action shares one PendingIntent,
        // which FLAG_UPDATE_CURRENT updates in place instead of creating another.
        int requestCode = 0;
        // The two tracking hooks are called around getBroadcast, so the analytics SDK sees the
        // Intent before creation and the resulting PendingIntent after it.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 设置关闭按钮点击事件
        setOnClickPendingIntent(R.id.close, broadcast);
        // Converted once here so each bind reuses them for the corner radius and the Glide target
        // size.
        cornerRadius = DimenResolver.dpToPx(R.dimen.gz_dp_5);
        coverWidth = DimenResolver.dpToPx(R.dimen.gz_dp_55);
        coverHeight = DimenResolver.dpToPx(R.dimen.gz_dp_72);
    }

    @Override
    public void bindLatestDrama(ResultCallback<Boolean> callback) {
        // The current drama binds with isNewUser true and gets the fixed subtitle. The selected
        // drama binds with false and gets the episode subtitle. With neither, the list is
        // requested with this instance and the callback.
        DramaItem currentDrama = DataCenter.Companion.getInstance().getCurrentDrama();
        if (currentDrama == null) {
            currentDrama = DataCenter.Companion.getInstance().getSelectedDrama();
            if (currentDrama != null) {
                bindDrama(currentDrama, false, callback);
            } else {
                DataCenter.Companion.getInstance().requestDramaList(new RemoteViewsCallback(this, callback));
            }
        } else {
            bindDrama(currentDrama, true, callback);
        }
    }

    private void bindDrama(DramaItem dramaItem, boolean isNewUser, ResultCallback<Boolean> callback) {
        // A drama with a null or empty name leaves the views untouched and returns before the
        // callback is invoked.
        if (TextUtils.isEmpty(dramaItem.getDramaName())) {
            return;
        }
        if (null == isXiaomiRom) {
            isXiaomiRom = RomUtils.isXiaomi();
        }
        // On Xiaomi ROMs both padding views receive an int setter call with value 8; on other ROMs
        // they keep the layout's values.
        if (isXiaomiRom) {
            setInt(R.id.l_padding, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), 8);
        }
        dramaName = dramaItem.getDramaName();

        // 如果名字过长，则截取前8个字符，并在后面追加后缀
        String coverTitle = dramaName;
        int maxLength = 8;
        // A 10-character name keeps its first 8 characters plus the suffix, while a name of
        // exactly 8 characters stays whole.
        if (coverTitle.length() > maxLength) {
            coverTitle = coverTitle.substring(0, maxLength) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        setTextViewText(R.id.title, coverTitle);
        if (isNewUser) {
            notificationText = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            setTextViewText(R.id.sub_title, notificationText);
        } else {
            notificationText = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + dramaItem.getCurrentEpisode() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            setTextViewText(R.id.sub_title, notificationText);
        }
        // These inherited fields are what NotificationPolytechnicActivity reads for its click
        // tracking event.
        serializedTitle = dramaItem.serializedTitle;
        // Success is reported before the cover loads, so the caller can show text alone;
        // onResourceReady reports true a second time once the bitmap is in place.
        callback.onResult(true);
        String url = dramaItem.getCoverUrl();
        try {
            // Clearing the old cover first keeps a previous drama's image from staying visible if
            // the new load fails; exceptions from this call are swallowed.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
        }
        // The application context ties the request to the app lifetime rather than to an Activity,
        // and submit with a fixed width and height loads without a view target.
        Glide.with(AppHelper.getAppContext())
                .asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default handling; a failed load leaves the
                        // cover cleared and sends no second callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception e) {
                        }
                        callback.onResult(true);
                        return false;
                    }

                })
                .optionalTransform(new RoundedCornersTransformation(cornerRadius))
                .load(url)
                .submit(coverWidth, coverHeight);
        PushEventTracker.trackPushEvent(dramaName, notificationText, serializedTitle);
    }

    /**
     * A null list, an empty list or a null first element all end in callback false; otherwise the
     * first item binds with the episode subtitle.
     */
    private Unit bindFirstItem(ResultCallback<Boolean> callback, List<DramaItem> items) {
        if (items != null && !items.isEmpty()) {
            final DramaItem firstItem = items.get(0);
            if (firstItem != null) {
                bindDrama(firstItem, false, callback);
                return null;
            }
        }

        callback.onResult(false);
        return null;
    }

    /**
     * Delegates to bindFirstItem, so the callback receives false when the list gives nothing to
     * bind.
     */
    public Unit handleDramaList(ResultCallback<Boolean> callback, List<DramaItem> items) {
        bindFirstItem(callback, items);
        return null;
    }
}
