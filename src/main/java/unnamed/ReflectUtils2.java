package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field by reflection, declared on the given class (which may be a superclass of the
 * object's own class); the ad loaders use it to reach an SDK ad's internal data.
 */
public final class ReflectUtils2 {

    private ReflectUtils2() {
    }

    public static Object getFieldValue(Object target, Class<?> declaringClass, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = declaringClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }
}
