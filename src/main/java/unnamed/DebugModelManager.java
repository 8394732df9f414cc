/*
 * Lazily creates one process-wide holder of DebugModel entries, using double-checked locking on a
 * volatile instance. The constructor ignores its Context. getModels returns the backing list
 * itself, so callers read and change the same list. addModel and clearModels return the manager so
 * calls can be chained.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    private static volatile DebugModelManager instance;
    private List<DebugModel> models = new ArrayList<>();

    public static DebugModelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(context);
                }
            }
        }
        return instance;
    }

    private DebugModelManager(Context context) {

    }

    public List<DebugModel> getModels() {

        return models;
    }

    public DebugModelManager addModel(DebugModel model) {
        // Null models are skipped, so getModel never meets a null element.
        if (model != null) {
            models.add(model);
        }
        return this;
    }

    public DebugModel getModel(long id) {
        // Linear search that returns the first model with a matching id, or null when none
        // matches.
        for (DebugModel model : models) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    public DebugModelManager clearModels() {

        models.clear();
        return this;
    }

    public void removeModel(DebugModel model) {
        models.remove(model);
    }

    public void release() {

    }
}
