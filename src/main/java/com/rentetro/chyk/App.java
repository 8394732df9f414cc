package com.rentetro.chyk;

import android.app.Application;

/**
 * The application named by the manifest: runs the app's own start-up.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
