/*
 * Content module for a Baidu source. nativeInit registers an activity timing tracker once per
 * instance, then loads a scene model with minimum version 30000 and reports whether it loaded.
 * loadInfo, after the inherited init check, passes a BaiduContentHandler and a channel list to the
 * style callback. createLoader returns such a handler directly. getCode reports 3001 as this
 * module's code.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduContentHandler;
import unnamed.ConfigLoader2;
import unnamed.ContentLoadCallback;
import unnamed.ContentInitializer;
import unnamed.ContentLoaderFactory;
import unnamed.ContentSource;
import unnamed.LoadConfig;
import unnamed.PayConfig;
import unnamed.SceneModelFactory;
import unnamed.ActivityTimingTracker;
import unnamed.StringDecoder;

public final class BaiduModule extends ContentInitializer implements ContentLoaderFactory {

    public static final String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cleared on the first nativeInit so repeated calls do not register the tracker again.
     */
    private boolean lifecycleRegistered = true;

    @Override
    public boolean nativeInit(Application application, PayConfig payConfig) {
        if (lifecycleRegistered) {
            lifecycleRegistered = false;
            application.registerActivityLifecycleCallbacks(new ActivityTimingTracker());
        }
        ConfigLoader2 builder = SceneModelFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(30000).setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.load(application);
        // Success depends only on the loader's state after load.
        return builder.isLoaded();
    }

    @Override
    public int getCode() {
        return 3001;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadInfo(Context ctx, LoadConfig params, ContentConfig config) {
        // When the inherited check fails, or no callback is set, nothing is delivered and no error
        // is reported.
        if (!checkInit()) {
            return;
        }
        ContentLoadCallback callback = params.getStyle();
        if (null == callback) {
            return;
        }
        List<String> channelIds = config.channelIds;
        // A null list falls back to the single channel "1090"; an empty list passes through
        // unchanged.
        if (null == channelIds) {
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }
        callback.onLoaded(new BaiduContentHandler(ctx, params, config), channelIds);
    }

    @Override
    public ContentSource createLoader(Context ctx, LoadConfig params, ContentConfig config) {
        return new BaiduContentHandler(ctx, params, config);
    }
}
