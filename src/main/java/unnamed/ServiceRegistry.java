/*
 * Registers implementation classes by key and, in init, creates one instance of each through its
 * no-argument constructor, calls init with the Application and stores it under the same key. get
 * looks instances up by the canonical name of the class it is given, so a key must equal that name
 * for get to find its instance. Classes must be registered before init, because once any instance
 * exists a later init does nothing. The maps are plain static collections with no synchronization.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口对象的注册与管理类
 *
 */
public class ServiceRegistry {

    /**
     * Registering an existing key again replaces its class but keeps its original place in the
     * iteration order.
     */
    private static final Map<String, Class<?>> classes = new LinkedHashMap<>(); // created in the order registered: the config first
    private static final Map<String, AdLoadCallback> instances = new HashMap<>();

    /**
     * 初始化
     */
    public static void init(Application context) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // The guard checks the instance map rather than a flag: if every class failed to
        // instantiate, the map stays empty and a later init tries them all again.
        if (!instances.isEmpty()) {
            // 防止重复初始化
            long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
            if (stringDecoderTime > 1715239180487L) {
                System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 遍历已注册的类型，逐个实例化并初始化
        for (Map.Entry<String, Class<?>> entry : classes.entrySet()) {
            String interfaces = entry.getKey();
            Class<?> clazz = entry.getValue();

            AdLoadCallback instance = null;
            try {
                // This needs an accessible no-argument constructor; any failure, including a class
                // that is not an AdLoadCallback, is logged and that entry is skipped.
                instance = (AdLoadCallback) clazz.newInstance();
            } catch (Exception e) {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (null != instance) {
                // init is called before put, so if init throws, the exception leaves this method,
                // this instance is not stored and the remaining classes are not created.
                instance.init(context);
                instances.put(interfaces, instance);
            }
        }

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180487L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册类型
     * @param key 实例的key
     * @param clazz 对应的实现类型
     */
    public static void register(String key, Class<?> clazz) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        classes.put(key, clazz);

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180487L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取已实例化的对象
     */
    @Nullable
    public static <T extends AdLoadCallback> T get(Class<T> interfaces) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        AdLoadCallback object = instances.get(interfaces.getCanonicalName());
        // The unchecked cast trusts the key; if the instance stored under this name is not a T,
        // the ClassCastException appears at the caller's assignment.
        T result = (null == object) ? null : (T) object;
        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180487L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
