package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.AdLoaderFactoryA;
import unnamed.GdtSdkInitializer;
import unnamed.StringDecoder;

/**
 * Registers the GDT ad source (its SDK initialiser and loader factory) with the source registry at start, as
 * KuaishouAdSourceInitializer does for Kuaishou; nothing else registers it. Its key is the platform's hidden name.
 */
public class GdtAdSourceInitializer implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        AdSourceInfo info = new AdSourceInfo();
        info.key = info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.sdkClass = GdtSdkInitializer.class;
        info.loaderClass = AdLoaderFactoryA.class;
        AdSourceManager.registerSourceInfo(info);
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
