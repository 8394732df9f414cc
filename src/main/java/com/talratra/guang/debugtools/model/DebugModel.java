package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One page of the debug panel: a title and its rows, or a title that runs an action when opened.
 */
public class DebugModel {

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    private final Context context;
    private final String title;
    private final Runnable onOpen;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable onOpen) {
        this.context = context;
        this.title = title;
        this.onOpen = onOpen;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable onOpen) {
        return new DebugModel(context, title, onOpen);
    }

    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public long getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }

    /** Runs the page's action, if it has one; returns whether it had. */
    public boolean open() {
        if (onOpen == null) {
            return false;
        }
        onOpen.run();
        return true;
    }
}
