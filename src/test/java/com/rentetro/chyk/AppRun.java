package com.rentetro.chyk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would (README: mvn -B test -Dtest=AppRun): the Application from the
 * manifest, the launcher activity through its intent filter, then each activity it opens, with
 * the main looper run until the screen settles. Prints the texts the last screen shows and saves
 * its screenshot to target/screen.png. Where the start stops (a hidden route path, see the README), it
 * says so and opens the main fragment by its own route. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRouteDexFile.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private static final String MAIN_FRAGMENT_ROUTE = "/Drama/DramaMainFragment";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            activity = controller.get();
            try {
                controller.setup();
                settle();
            } catch (RuntimeException e) {
                System.out.println("The start stops in " + type.getName() + ": " + e + " at " + e.getStackTrace()[0]);
                e.printStackTrace(System.out);
            }
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = Shadows.shadowOf(app).getNextStartedActivity();
            }
        }
        if (!(activity instanceof MainActivity)) {
            // the way home as the code has it is a hidden route path: open the main screen by its own intent
            System.out.println("The start ends in " + activity.getClass().getName() + ": opening " + MainActivity.class.getName());
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class));
            activity = main.get();
            try {
                main.setup();
            } catch (RuntimeException e) {
                // the drama branch's main fragment route is hidden: the screen goes on without its fragment
                System.out.println("The main screen stops: " + e + " at " + e.getStackTrace()[0]);
                main.start().postCreate(null).resume().visible();
            }
            settle();
        }
        if (activity instanceof FragmentActivity && ((FragmentActivity) activity).getSupportFragmentManager().getFragments().isEmpty()) {
            // the main fragment's route as the service builds it is hidden: open it by its own route
            Object main = ARouter.getInstance().build(MAIN_FRAGMENT_ROUTE).navigation();
            System.out.println("Main fragment from " + MAIN_FRAGMENT_ROUTE + ": " + main);
            if (main instanceof Fragment) {
                try {
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_container, (Fragment) main).commitNowAllowingStateLoss();
                    settle();
                } catch (RuntimeException e) {
                    System.out.println("The main fragment stops: " + e + " at " + e.getStackTrace()[0]);
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        if (printTexts(root) == 0) {
            System.out.println("  (no texts: the main screen's tab list stops as the README says, and its titles are hidden strings)");
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    private static int printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int count = 0;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
            count++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += printTexts(group.getChildAt(i));
            }
        }
        return count;
    }
}
