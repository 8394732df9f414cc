/*
 * Registers interface-to-implementation pairs with ServiceRegistry, keyed by each interface's
 * canonical name. registerAll is the only public entry and calls registerMapping once per pair in
 * a fixed order, so the four bindings exist only after it has run. Each method times its own body
 * and prints the elapsed time only when it exceeds a threshold parsed from a string literal.
 */
package unnamed;

/**
 * 类映射注册器
 * 用于注册接口和实现类的映射关系
 */
public class ClassMappingRegistry {

    /**
     * The key is the interface's canonical name, while the value is the implementation Class
     * object itself rather than its name.
     */
    private static void registerMapping(Class<?> interfaceClass, Class<?> implementationClass) {
        long startTime = System.currentTimeMillis();
        String interfaceName = interfaceClass.getCanonicalName();
        String implementationName = implementationClass.getCanonicalName();

        ServiceRegistry.register(interfaceName, implementationClass);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180117")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册所有映射
     */
    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        // 应用配置映射
        registerMapping(AppConfig2.class, SdkConfigImpl.class);

        // 城市服务映射
        registerMapping(CityProvider.class, CityWeatherAdapter.class);

        // 广告服务映射
        registerMapping(AdService.class, DelegatingAdService.class);

        // 用户服务映射
        registerMapping(UserService.class, UserInfoFacade.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180117")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }
}
