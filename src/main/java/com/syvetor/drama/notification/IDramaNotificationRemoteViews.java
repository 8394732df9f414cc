package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback;

/**
 * The views of the continue-watching notification: what drama and text they show, and how they
 * bind the newest drama.
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    public String dramaName;
    public String notificationText;
    public String serializedTitle;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Binds the newest drama, then tells the callback whether there is one to show. */
    public void updateContent(ResultCallback<Boolean> callback) {
        bindLatestDrama(callback);
    }

    public abstract void bindLatestDrama(ResultCallback<Boolean> callback);
}
