package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** A module that opens a content page for an action. */
public interface ContentNavigator {
    void launch(Activity activity, ActionConfig actionConfig, ContentConfig contentConfig);
}
