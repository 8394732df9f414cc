/*
 * Exercises DramaMainBusinessService under Robolectric, with each test getting a local
 * MockWebServer and an initialised ad service and utilcode beforehand. The permission tests call
 * checkPermission with a callback that appends each answer to a shared list, catch the permission
 * screen the service starts, and feed that screen a simulated system result. Another test checks
 * that the splash hook runs its continuation and that the ad-dismiss callback it leaves is removed
 * once run. The last test checks that the debug page's upload button shows its loading dialog on
 * the activity it was pressed from.
 */
package com.syvetor.drama.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.permission.DramaCheckPermissionActivity;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdRequest2;
import unnamed.PermissionCallback;

/** The splash's hooks in the main business service: the permission check through its screen, the ad's end. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainBusinessServiceTest {

    /**
     * Both storage permissions, in the order the result arrays below pair them with grant codes;
     * the denial test flags only the first one for a rationale.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Callback words in call order, compared whole against the expected lists; JUnit builds a new
     * test object per test, so each test starts with it empty.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * Bound in setUp to a fixed loopback port, so it has to be shut down before the next test can
     * bind the same port again.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // the screen reports each answer through the SDK's statistics, which need its configuration
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new AdRequest2()); // the SDK settings, as the app's start makes them
        // the screen is started through utilcode's Application, which an earlier test may have set
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Frees port 8080 for the next test's setUp.
        server.shutdown();
    }

    /**
     * Stands in for the splash: each callback appends its own word, so the order in which the
     * service and the screen call it shows up in answers.
     */
    private final PermissionCallback splash = new PermissionCallback() {
        @Override public void onRequest() { answers.add("request"); }
        @Override public void onGranted() { answers.add("granted"); }
        @Override public void onDenied() { answers.add("denied"); }
    };

    /**
     * Asks through the service; answers the permission screen it opens, not yet created: its onCreate spans
     * hidden (here empty) texts and stops there, so the tests hand it the system's answer directly.
     */
    private DramaCheckPermissionActivity check(DramaMainBusinessService service) {
        Application app = RuntimeEnvironment.getApplication();
        service.checkPermission(splash);
        // Robolectric records started activities instead of launching them; this is the screen
        // checkPermission started, or null when it started none, as on the second ask of the same
        // day.
        Intent screen = shadowOf(app).getNextStartedActivity();
        if (screen == null) {
            return null;
        }
        // Fails the test if the service started any activity other than the permission screen.
        assertEquals(DramaCheckPermissionActivity.class.getName(), screen.getComponent().getClassName());
        // get() without create(), so onCreate never runs and the screen only serves as the
        // receiver of the result.
        return Robolectric.buildActivity(DramaCheckPermissionActivity.class, screen).get();
    }

    @Test
    public void grantedPermissionsLetTheSplashGoOn() {
        DramaCheckPermissionActivity screen = check(new DramaMainBusinessService());
        // Request code 1 with both permissions granted.
        screen.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The splash heard the request and then the grant, with no denial, and the screen closed
        // itself.
        assertEquals(List.of("request", "granted"), answers);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDenialGoesOnAndIsNotAskedAgainTheSameDay() {
        DramaMainBusinessService service = new DramaMainBusinessService();
        DramaCheckPermissionActivity screen = check(service);
        // The shadow package manager is told a rationale should be shown for the first permission
        // before the screen reads the denial.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(STORAGE[0], true);
        screen.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals(List.of("request", "denied"), answers);
        // A second ask within the same simulated day starts no screen, so check answers null.
        assertNull(check(service));
        // Instead the splash is told granted straight away, so it goes on despite the earlier
        // denial.
        assertEquals(List.of("request", "denied", "granted"), answers);
    }

    @Test
    public void theSplashAdsEndLeavesACallbackForTheShell() {
        DramaMainBusinessService service = new DramaMainBusinessService();
        List<String> steps = new ArrayList<>();
        // The continuation runs synchronously here, because "next" is in the list as soon as
        // checkBeforeSplash returns.
        service.checkBeforeSplash(Robolectric.buildActivity(Activity.class).get(), () -> steps.add("next"));
        assertEquals(List.of("next"), steps);

        // True means the dismissal was handled and a callback was left for the shell to run.
        assertTrue(service.onSplashAdDismissed());
        assertNotNull(service.getAdDismissCallback());
        service.getAdDismissCallback().onCallback();
        // The callback is one-shot: running it removes it from the service.
        assertNull(service.getAdDismissCallback());
    }

    /** The debug page's upload, pressed on the page opened again, shows its loading on that page. */
    @Test
    public void theDebugUploadShowsItsLoadingOnThePageOpenedAgain() {
        // Item 2 of the debug model is the upload button, and the cast fails if the items are
        // reordered.
        DebugModelItemButtonFac.MISettingButton upload = (DebugModelItemButtonFac.MISettingButton)
                new DramaMainBusinessService().getDebugModel().getItems().get(2).getIDebugModelItemSetting();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // The first press and its cancelled dialog belong to an activity that is destroyed right
        // after, so the second press has to find the new one.
        upload.onClick(first.get());
        ShadowDialog.getLatestDialog().cancel();
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        upload.onClick(second);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // A dialog wraps the context it is given in a theme wrapper, so its base context is what
        // is compared with the second activity.
        assertSame(second, ((ContextWrapper) loading.getContext()).getBaseContext());
    }
}
