package com.rentetro.chyk;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The application named by the manifest: runs the app's own start-up.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
