package com.rentetro.chyk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.dp.DPSdk;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.permission.DramaCheckPermissionActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;

import unnamed.AdRequest2;
import unnamed.AppConfig2;
import unnamed.OaidManager;
import unnamed.PrivacyManager;
import unnamed.SdkConfigImpl;
import unnamed.ServiceRegistry;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRouteDexFile.class)
public class StartTest {

    @Test
    public void launcherStartsThroughTheApplicationAndTheMainBusinessService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // the start created the SDK's services from the registries' mappings
        assertTrue(ServiceRegistry.get(AppConfig2.class) instanceof SdkConfigImpl);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        // the main business service (its ARouter provider) asks for the permissions first
        assertEquals(DramaCheckPermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The main screen's start hands the SDK the app's settings: the app id is its product key, the consent the user's. */
    @Test
    public void mainScreenStartsTheSdkWithTheAppsSettingsAndTheUsersConsent() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyManager.markAgreedOn(PrivacyManager.getInstance()); // the privacy dialog's Agree
        // the start stops at the SDK's OAID store (below) or, where the SDK's singletons keep an earlier test's
        // Application and so another store, at the main fragment's hidden route (README)
        assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(MainActivity.class).create());
        AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
        assertEquals(app.getString(R.string.sdk_key), config.getAppId());
        assertTrue(config.isConsentGranted());
    }

    /**
     * With the consent the SDK's start asks for the OAID; its store has the hidden name and key the consent is kept
     * under, so it reads the consent as text and the start stops there (README): the session never resumes.
     */
    @Test
    public void withConsentTheSdkStartStopsAtItsOaidStore() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyManager.markAgreedOn(PrivacyManager.getInstance()); // the privacy dialog's Agree
        // kept in this Application's store too (the manager may hold an earlier test's): hidden name and key, both ""
        app.getSharedPreferences("", 0).edit().putBoolean("", true).commit();
        ClassCastException stop = assertThrows(ClassCastException.class,
                () -> ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()));
        assertEquals(OaidManager.class.getName(), stop.getStackTrace()[2].getClassName());
    }

    /** The drama business switch is on in the app's configuration: the content SDK's start runs. */
    @Test
    public void theContentSdkStartsUnderTheAppsDramaSwitch() {
        ComponentManager.Companion.getThirdGGSdkService().initContentSdk(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        assertTrue(DPSdk.isStarted());
    }
}
