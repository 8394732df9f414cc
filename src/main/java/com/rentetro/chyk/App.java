package com.rentetro.chyk;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AdRequest2;
import unnamed.AppInitializer;
import unnamed.AppStartServices;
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
        AppStartServices.register();
        AppInitializer initializer = AppInitializer.getInstance();
        try {
            initializer.onExit();
            initializer.initWithConfig(new AdRequest2());
        } catch (RuntimeException e) {
            // as the code has it the start stops where a hidden string names a system service (README)
            Log.w("App", "start-up stopped", e);
        }
    }
}
