package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdResult;
import unnamed.DramaMainView;
import unnamed.FragmentConfig;

/**
 * The new user's red pocket (withdraw-guide code 5): the loading view shows while the first ad loads; when
 * no ad comes (the ad SDKs here fill none) the loading view goes and the red-pocket dialog opens; the red pocket's
 * ad, loaded through the compare center, fails too and its listener hears it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserRedPocketFlowTest {

    /** The main screen as the presenter drives it: records what it is asked to show. */
    private static final class Screen implements DramaMainView {
        final List<String> shown = new CopyOnWriteArrayList<>();
        @Override public void showTabPage(List<FragmentConfig> mainTabs) { }
        @Override public void showNewUserRedPocketLoadingView() { shown.add("loading"); }
        @Override public void dismissNewUserRedPocketLoadingView() { shown.add("loading gone"); }
        @Override public void showNewUserRedPocketLoadingView2() { }
        @Override public void dismissNewUserRedPocketLoadingView2() { }
        @Override public void showNewUserRedPocketDialog(boolean enableOpenTimber) { shown.add("red pocket"); }
        @Override public void startNewUserRedPocketDialogOpenTimber() { }
        @Override public void pauseNewUserRedPocketDialogOpenTimber() { }
        @Override public void resumeNewUserRedPocketDialogOpenTimber() { }
        @Override public boolean newUserRedPocketDialogIsDismiss() { return false; }
        @Override public void showNewUserTip(boolean show) { }
        @Override public void showNewUserUnLockSuccessTip() { }
        @Override public void showFloatWindow() { }
        @Override public void goToInnerBuyPage(boolean isNewUser) { }
        @Override public void receiveAward(boolean isGetGoldCoinAward, AdResult award) { }
    }

    @Test
    public void loadingThenNoAdThenTheRedPocketDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the data request's device JSON asks for the window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        // the main business service runs the flow's work as it is handed over
        ComponentManager.getInstance().register(IMainBusinessService.class, (IMainBusinessService) Proxy.newProxyInstance(
                IMainBusinessService.class.getClassLoader(), new Class<?>[]{IMainBusinessService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("runCallback")) ((Runnable) args[0]).run();
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Screen screen = new Screen();
        DramaMainPresenter presenter = new DramaMainPresenter();
        presenter.attachView(screen);

        new MainFlowInvoker(presenter, activity).invoke(true, 5);
        assertEquals(List.of("loading"), screen.shown);

        long deadline = System.currentTimeMillis() + 15_000;
        while (screen.shown.size() < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(List.of("loading", "loading gone", "red pocket"), screen.shown);

        // the red pocket's own ad goes through the compare center, whose failure its listener hears (onAdFailed marks
        // the tip ready)
        Field tipReady = DramaMainPresenter.class.getDeclaredField("tipReady");
        tipReady.setAccessible(true);
        while (!((AtomicBoolean) tipReady.get(presenter)).get() && System.currentTimeMillis() < deadline + 15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(((AtomicBoolean) tipReady.get(presenter)).get());
    }
}
