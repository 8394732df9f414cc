package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

import unnamed.AdComponent;
import unnamed.AdLoadListener2;
import unnamed.AdRequest;
import unnamed.PermissionCallback;
import unnamed.ServiceCallback;
import unnamed.TaggedValue;

/**
 * The launcher activity: lets the main business service set the window up, check what it needs
 * and ask for permissions, starts its SDKs and player, shows the splash ad of the ad engine's splash
 * position (when the service allows one and the ad service is there), then tells the service the splash
 * is over, which goes home itself or leaves it to the splash, and runs what the service has pending once the splash is gone.
 */
public class SplashScreen extends AppCompatActivity {

    /** The position under which the ad server configures the launch splash ad. */
    public static final String SPLASH_POSITION = "splash";

    private IMainBusinessService service;
    private AdComponent splashAd;
    private boolean finished;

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
        IAdService adService = ComponentManager.Companion.getInstance().getService(IAdService.class);
        if (adService != null && service.isSplashEnabled() && !service.isSplashSkipped()
                && service.canShowAd(SPLASH_POSITION)) {
            showSplashAd(adService);
        } else {
            finishSplash();
        }
    }

    /** Loads the splash position's ad into the screen and shows it; its close or failure ends the splash. */
    private void showSplashAd(IAdService adService) {
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdRequest request = new AdRequest();
        request.setActivity(this);
        request.setContainer(container);
        request.setAdPosition(SPLASH_POSITION);
        splashAd = adService.createAdComponent(request);
        splashAd.setListener(new AdLoadListener2() {
            @Override
            public void onLoaded() {
                if (!finished) {
                    splashAd.show(SplashScreen.this);
                }
            }

            @Override
            public void onClosed() {
                if (!finished) {
                    service.onSplashAdClosed(splashAd);
                    finishSplash();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (!finished) {
                    service.onSplashAdFailed(splashAd);
                    finishSplash();
                }
            }

            @Override
            public void onError(TaggedValue errorInfo) {
                onFailed(errorInfo != null ? errorInfo.getMessage() : null);
            }
        });
        splashAd.load();
    }

    private void finishSplash() {
        if (finished) {
            return;
        }
        finished = true;
        // the service goes home itself when it says so (its route); else the splash opens the main screen
        if (service == null || !service.onSplashAdDismissed()) {
            openMain();
        } else {
            finish();
        }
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
        if (splashAd != null) {
            splashAd.release();
        }
        if (service != null) {
            service.onSplashActivityDestroyed(this);
            ServiceCallback dismissed = service.getAdDismissCallback();
            if (dismissed != null) {
                dismissed.onCallback();
            }
        }
    }
}
