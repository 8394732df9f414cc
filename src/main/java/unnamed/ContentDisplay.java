package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** A module that prepares a content page for the given options. */
public interface ContentDisplay {
    void prepareContent(Activity activity, Options options, ContentConfig contentConfig);
}
