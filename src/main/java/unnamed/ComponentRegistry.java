/*
 * Registers five interface-to-implementation pairs with ServiceRegistry, keying each
 * implementation class by its interface's canonical name string.
 */
package unnamed;

public class ComponentRegistry {
    /**
     * Lookups must use the interface's canonical name, and the implementation is passed as a
     * Class, not an instance.
     */
    private static void registerMapping(Class<?> interfaceClass, Class<?> implementClass) {
        String canonicalName = interfaceClass.getCanonicalName();
        implementClass.getCanonicalName();
        ServiceRegistry.register(canonicalName, implementClass);
    }

    public static void registerAll() {
        ComponentRegistry.registerMapping(WxPayManager.class, AlipayManager.class);
        ComponentRegistry.registerMapping(InnerBuyService.class, InnerBuyService3.class);
        ComponentRegistry.registerMapping(AdApi.class, AppModule.class);
        ComponentRegistry.registerMapping(AdLifecycleCallback.class, AdSdkBootstrap.class);
        ComponentRegistry.registerMapping(WxApiListener.class, WxAuthPayHandler.class);

    }
}
