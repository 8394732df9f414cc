package com.rentetro.chyk;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.SettingsProvider;

/**
 * The application named by the manifest: runs the app's own start-up.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SettingsProvider.getInstance().init(this);
        ARouter.init(this);
    }
}
