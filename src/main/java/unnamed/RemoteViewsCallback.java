/*
 * Passes the drama list it is given, with the Boolean callback it was built with, on to the
 * notification views' handler, then returns Kotlin's Unit.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the dramas the notification asked for to its views, which bind the first one.
 */
public final class RemoteViewsCallback implements Function1<List<? extends DramaItem>, Unit> {

    private final DramaNotificationRemoteViews remoteViews;
    private final ResultCallback<Boolean> callback;

    public RemoteViewsCallback(DramaNotificationRemoteViews remoteViews, ResultCallback<Boolean> callback) {
        this.remoteViews = remoteViews;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(List<? extends DramaItem> items) {
        // The unchecked cast only narrows the element wildcard; the same list object is passed on.
        remoteViews.handleDramaList(callback, (List<DramaItem>) items);
        return Unit.INSTANCE;
    }
}
