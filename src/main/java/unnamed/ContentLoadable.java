package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/** A module that loads news (info) content for a load config. */
public interface ContentLoadable {
    void loadInfo(Context context, LoadConfig loadConfig, ContentConfig contentConfig);
}
