/*
 * Registers one ad source with AdSourceManager when AndroidX App Startup runs this initializer.
 * The source is described by a decoded key and name, an SDK initializer class, a loader factory
 * class, source id 30002 and a decoded app id. The initializer declares no dependencies, so
 * startup does not order it after any other initializer.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.AdLoaderFactoryB;
import unnamed.KsSdkInitializer;
import unnamed.StringDecoder;

public class KuaishouAdSourceInitializer implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        // The Boolean from registerAdSource is the value App Startup keeps for this initializer.
        return registerAdSource(context);
    }

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        return true;
    }

    private AdSourceInfo newAdSourceInfo() {
        AdSourceInfo info = new AdSourceInfo();
        // Key and name share the same decoded string.
        info.key = info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.sdkClass = KsSdkInitializer.class;
        info.loaderClass = AdLoaderFactoryB.class;
        info.sourceId = 30002;
        info.appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        return info;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
