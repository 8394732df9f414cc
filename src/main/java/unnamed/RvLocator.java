/*
 * Keeps one process-wide list of debug pages and an application context for opening the panel.
 * Pages build up through chained add and set calls, and then show launches the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug panel's pages: callers add or set the pages, then {@link #show()} opens the panel
 * ({@link DebugPanelActivity}) over them.
 */
public class RvLocator {

    private static volatile RvLocator instance;

    private Context context;
    private final List<DebugModel> models = new ArrayList<>();

    private RvLocator() {
    }

    public static RvLocator getRvInstance(Context context) {
        if (instance == null) {
            synchronized (RvLocator.class) {
                if (instance == null) {
                    instance = new RvLocator();
                }
            }
        }
        // Each call replaces the stored context with the application context, so the singleton
        // never keeps an Activity alive.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public RvLocator addModel(DebugModel model) {
        if (model != null) {
            models.add(model);
        }
        return this;
    }

    /** Makes [model] the panel's only page. */
    public RvLocator setModel(DebugModel model) {
        models.clear();
        return addModel(model);
    }

    /**
     * Returns the live list itself, so changes made through it alter the panel's pages.
     */
    public List<DebugModel> getModels() {
        return models;
    }

    public void show() {
        Intent intent = new Intent(context, DebugPanelActivity.class);
        // Starting an activity from the application context needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
