/*
 * Holds a registry of module instances keyed by canonical class name, filled once by the static
 * initializer when the class is first used. For each key, `registerModule` reflectively
 * instantiates the class named by a returned string. If that fails, it tries the key plus a
 * returned suffix, and a second failure silently leaves the key unregistered. `getModule` looks an
 * instance up by its class's canonical name, and `initModules` passes the application and config
 * to every registered instance.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

/**
 * 功能：场景化模块注册表
 */
public final class SceneModuleRegistry {
    /**
     * `Hashtable` rejects null keys and values and synchronizes each single operation;
     * `registerModule` only stores non-null instances.
     */
    private static final Map<String, AppCodeProvider> modules = new Hashtable<>();

    static {

        registerModule(AdSceneModule.class.getCanonicalName(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher.class.getCanonicalName(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        registerModule(ContentView.class.getCanonicalName(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        registerModule(ContentEntry.class.getCanonicalName(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader2.class.getCanonicalName(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    public static <T extends AppCodeProvider> T getModule(Class<T> cls) {
        long s = System.currentTimeMillis();
        // Returns null when the key was never registered or both instantiation attempts failed.
        // The cast is unchecked, so a mismatched stored instance only fails where the caller uses
        // it as `T`.
        AppCodeProvider module = modules.get(cls.getCanonicalName());
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185346L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return (T) module;
    }

    public static void initModules(final Application application, final PayConfig config) {
        long s = System.currentTimeMillis();
        // `Hashtable` iteration order is not registration order, so modules cannot rely on another
        // module being initialized first. An exception from one `init` propagates and skips the
        // rest.
        for (final Map.Entry<String, AppCodeProvider> modelEntry : modules.entrySet()) {
            final AppCodeProvider businessModel = modelEntry.getValue();
            if(businessModel != null) {
                businessModel.init(application, config);
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185346L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册场景化模块
     */
    private static void registerModule(String name, String implName) {
        long s = System.currentTimeMillis();
        AppCodeProvider module = null;
        try {
            // Requires an accessible no-argument constructor. Any exception, including
            // class-not-found, instantiation failure or a failed cast, falls through to the second
            // attempt.
            module = (AppCodeProvider) Class.forName(implName).newInstance();
        } catch (Exception d) {
            try {
                module = (AppCodeProvider) Class.forName(name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception e) {
            }
        }
        if (module != null) {
            // Registering the same name twice keeps the later instance.
            modules.put(name, module);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185346L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
