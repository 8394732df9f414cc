/*
 * Hosts the main fragment and passes the screen's life to the IMainBusinessService found through
 * ComponentManager: creation, each new intent, resume, activity results, back presses and
 * destruction. On create the service sets up the window, learns of the creation and the launch
 * intent, then hands over the fragment to place in main_container. Without a service the layout
 * stays empty, each callback skips the service, and back keeps its default behaviour.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rentetro.chyk.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.RouteParams;

/**
 * The main screen: holds the main fragment the main business service loads, and passes the
 * screen's life and results on to the service.
 */
public class MainActivity extends AppCompatActivity {

    private IMainBusinessService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // When no service is registered the screen keeps only its layout; every later callback
        // checks for null.
        service = ComponentManager.Companion.getInstance().getService(IMainBusinessService.class);
        if (service == null) {
            return;
        }
        service.setupMainWindow(this);
        service.onMainActivityCreated(this, savedInstanceState);
        service.onMainIntent(this, getIntent());
        // The fragment replaces whatever is in main_container; commitAllowingStateLoss lets the
        // commit go through even if the callback comes after the state was saved, at the cost of
        // that change being lost on restore.
        service.loadMainFragment(this, new RouteParams(), fragment -> getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, fragment)
                .commitAllowingStateLoss());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent returning the latest one, not the launch intent.
        setIntent(intent);
        if (service != null) {
            service.onMainIntent(this, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (service != null) {
            service.onMainActivityResumed(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (service != null) {
            service.onMainActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The service gets the back press first; when it returns true the screen stays as it is.
        if (service != null && service.interceptBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // super runs first here, so the service is told after the activity has done its own
        // teardown.
        super.onDestroy();
        if (service != null) {
            service.onMainActivityDestroyed(this);
        }
    }
}
