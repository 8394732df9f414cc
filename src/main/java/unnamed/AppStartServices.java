package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.app.IAppService;
import com.syvetor.basis.componentprovider.app.IBackgroundService;
import com.syvetor.basis.componentprovider.app.IComponentService;
import com.syvetor.basis.componentprovider.app.IInitService;
import com.syvetor.basis.componentprovider.app.ILaunchService;
import com.syvetor.basis.componentprovider.app.ILaunchTracker;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.app.IStartupService;
import com.syvetor.basis.componentprovider.syh.ISyhService;

/**
 * The services {@link AppInitializer} reaches through {@link ComponentManager}, over the SDK classes
 * that do the work; {@link #register()} hands them to the manager when the app starts.
 */
public class AppStartServices implements IAppService, ILaunchService, IStartupService, IInitService,
        IBackgroundService, IComponentService, ILaunchTracker {

    public static void register() {
        AppStartServices services = new AppStartServices();
        ComponentManager manager = ComponentManager.Companion.getInstance();
        manager.register(IAppService.class, services);
        manager.register(ILaunchService.class, services);
        manager.register(IStartupService.class, services);
        manager.register(IInitService.class, services);
        manager.register(IBackgroundService.class, services);
        manager.register(IComponentService.class, services);
        manager.register(ILaunchTracker.class, services);
        manager.register(IAdService.class, new AdComponentService());
        manager.register(ISyhService.class, new AdCacheService());
        AccountService.register();
        InnerBuyPayService.register();
        SdkDeviceIdProvider.register();
        // the mappings ServiceRegistry creates the SDK's implementations from (App creates them once the stores are open)
        services.initialize();
    }

    @Override
    public String getAccountId() {
        return AppInfo.getAccountId();
    }

    @Override
    public String getChannel() {
        return AppInfo.getChannel();
    }

    /** Opens the app-info store ahead of its first read on the main thread. */
    @Override
    public void preload() {
        MmkvManager.getInstance().getMMKV(AppInfo.STORE_ID);
    }

    @Override
    public String getSplashActivityName() {
        Context context = AppHelper.getAppContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch == null || launch.getComponent() == null ? null : launch.getComponent().getClassName();
    }

    @Override
    public void onForeground() {
        SessionManager.getInstance().setForeground(true);
    }

    @Override
    public void onBackground() {
        SessionManager.getInstance().setForeground(false);
        // the business module's hook on leaving the app (the main service's membership page)
        IMainBusinessService main = ComponentManager.Companion.getInstance().getService(IMainBusinessService.class);
        if (main != null) {
            main.onAppBackground();
        }
    }

    @Override
    public void refresh() {
        SessionManager.getInstance().checkAndSync();
    }

    @Override
    public void pause() {
        OnlineDurationTimer.getInstance().pause();
    }

    @Override
    public boolean isAdShowing() {
        return AdSourceStack.getInstance().hasAd();
    }

    @Override
    public void openApp() {
        AnalyticsTracker.trackAppOpen();
    }

    /** Asks the server again for the signed-in user of the stored session. */
    @Override
    public void restoreSession() {
        SessionManager.getInstance().requestUser(new LoginCallback2() {
        }, false);
    }

    @Override
    public void start() {
        SessionManager.getInstance().checkAndSync();
    }

    @Override
    public void init(Application application) {
        ServiceRegistry.init(application);
    }

    @Override
    public void attach(Application application) {
        application.registerActivityLifecycleCallbacks(new SessionTracker());
    }

    @Override
    public void stop() {
        OnlineDurationTimer.getInstance().stop();
    }

    /** The interface-to-implementation mappings ServiceRegistry creates its services from. */
    @Override
    public void initialize() {
        ClassMappingRegistry.registerAll();
        ComponentRegistry.registerAll();
    }

    @Override
    public void onLaunch(Context context) {
        AnalyticsTracker2.sendLaunchEvent();
    }
}
