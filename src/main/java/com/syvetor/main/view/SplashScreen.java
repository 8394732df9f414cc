package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

import unnamed.PermissionCallback;

/**
 * The launcher activity: lets the main business service set the window up, check what it needs
 * and ask for permissions, starts its SDKs and player, then opens the main screen and tells the
 * service the splash is over.
 */
public class SplashScreen extends AppCompatActivity {

    private IMainBusinessService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ComponentManager.Companion.getInstance().getService(IMainBusinessService.class);
        if (service == null) {
            openMain();
            return;
        }
        service.setupSplashWindow(this);
        service.checkBeforeSplash(this, () -> service.checkPermission(new PermissionCallback() {
            @Override
            public void onRequest() {
                // the permission screen answers through onGranted or onDenied
            }

            @Override
            public void onGranted() {
                startApp();
            }

            @Override
            public void onDenied() {
                startApp();
            }
        }));
    }

    private void startApp() {
        service.initSdk();
        service.initVideoPlayer();
        openMain();
        service.onSplashAdDismissed();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (service != null) {
            service.onSplashActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (service != null) {
            service.onSplashActivityDestroyed(this);
        }
    }
}
