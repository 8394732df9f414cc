/*
 * Run as a Runnable, it fetches the image at imageUrl as a bitmap with Glide, sets it into the
 * given image view of the notification's RemoteViews, then posts the notification under its id and
 * reports the post to Sensors push tracking. A failed load still posts the notification, only
 * without the image, so the user gets the message either way. The notification and RemoteViews are
 * built by the caller; this class only fills in the picture and posts.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Loads a custom notification's image, puts it in the notification's view and then posts the
 * notification (without the image when it cannot be loaded).
 */
public class NotificationIconLoader implements Runnable {

    private final Context context;
    private final String imageUrl;
    private final NotificationManager manager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int imageViewId;

    public NotificationIconLoader(NotificationHelper helper, Context context, String imageUrl, NotificationManager manager,
                                  int notificationId, Notification notification, RemoteViews remoteViews, int imageViewId) {
        // The application context keeps the pending Glide load from holding on to an activity.
        this.context = context.getApplicationContext();
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap must be set before post(), because notify sends the RemoteViews as
                // they are at that moment.
                remoteViews.setImageViewBitmap(imageViewId, resource);
                post();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                post();
            }

            // The target keeps no reference to the bitmap, so there is nothing to let go of here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void post() {
        // With no manager the notification is neither posted nor tracked.
        if (manager != null) {
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
    }
}
