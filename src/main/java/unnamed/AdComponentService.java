package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.syvetor.basis.componentprovider.IAdService;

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
        component.load();
        return component;
    }

    @Override
    public void postOnIdle(Runnable task) {
        new Handler(Looper.getMainLooper()).post(() -> Looper.myQueue().addIdleHandler(() -> {
            task.run();
            return false;
        }));
    }
}
