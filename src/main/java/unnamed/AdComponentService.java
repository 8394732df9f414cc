package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * The ad SDK's service ({@link IAdService}): each request gets an {@link AdSlotController}, the
 * component that runs the position through the engine (AdLoaderWrapper, the worker, its chain).
 * Start-up registers it with {@code ComponentManager}.
 */
public class AdComponentService implements IAdService {

    @Override
    public AdComponent createAdComponent(AdRequest request) {
        return new AdSlotController(request);
    }

    @Override
    public AdComponent createAdLoader(AdRequest request) {
        return createAdComponent(request);
    }

    @Override
    public AdComponent loadAd(AdRequest request, AdLoadListener2 listener) {
        AdComponent component = createAdComponent(request);
        component.setListener(listener);
        return component;
    }

    @Override
    public boolean isAdValid(AInfoAdSourceType source) {
        return source != null && source != AInfoAdSourceType.ERROR;
    }

    @Override
    public void postOnIdle(Runnable task) {
        new Handler(Looper.getMainLooper()).post(() -> Looper.myQueue().addIdleHandler(() -> {
            task.run();
            return false;
        }));
    }

    private final AppContext.InitConfig initConfig = new AppContext.InitConfig();

    @Override
    public void setDebugValue(String value) {
        initConfig.setTestMode(true);
    }

    @Override
    public void configure(Application application, boolean deferRemoteFetch) {
        initConfig.setDeferRemoteFetch(deferRemoteFetch);
    }

    @Override
    public void preInit(Application application, AdRequest2 request) {
        init(application, request);
    }

    @Override
    public void init(Application application, AdRequest2 request) {
        AdConfig6 settings = SdkConfigHolder.getInstance().getConfig(request);
        // the app id is the settings' SDK key (QueryIdManager reads it as the app id); consent is the answer stored from the privacy dialog
        initConfig.setAppId(settings.getTitleText()).setConsentGranted(PrivacyManager.getInstance().isAgreed());
        AppContext.init(application, settings, initConfig);
        AdSourceConfigManager.init(application);
        EventReporter5.getInstance(application).reportSession();
        ReportScheduler.startReporting();
        if (AppContext.isEnabled()) {
            // the SDK's ids once the user has agreed: the OAID (its answer or failure resumes the session) and the query id
            OaidManager.getInstance(application).requestOaid(application, null);
            QueryIdManager.getInstance().init(application, settings);
        }
    }

    @Override
    public int getSDKVersionCode() {
        return ServiceRegistry.get(AppConfig2.class).getSDKVersionCode();
    }

    @Override
    public String getSDKVersionName() {
        return String.valueOf(getSDKVersionCode());
    }
}
