package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** A module that shows a content (video) page for the given options. */
public interface ViewLoader {
    void show(Activity activity, Options options, ContentConfig contentConfig);
}
