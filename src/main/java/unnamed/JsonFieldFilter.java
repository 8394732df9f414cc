/*
 * fastjson property pre-filter that limits serialisation of one EventPayload subclass to the names
 * in its fields' @JSONField annotations, minus an exclusion set. The constructor reads the
 * annotations once. apply then decides for each property, and it lets through every property of a
 * null source or of an object of another class. The exclusion set starts empty and changes only
 * through the live set that getExcludedNames returns.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> annotatedNames = new HashSet<>();
    /**
     * Starts empty; no method here adds to it, so callers fill it through getExcludedNames.
     */
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends EventPayload> clazz) {
        this.targetClass = clazz;
        for (Field f : clazz.getDeclaredFields()) {
            JSONField jf = f.getAnnotation(JSONField.class);
            if (jf != null) annotatedNames.add(jf.name());
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Objects that are not of the target class pass every property unfiltered.
        if (targetClass != null && !targetClass.isInstance(source)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (excludedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty annotation set means there is no whitelist, so every name not excluded passes.
        if (annotatedNames.size() != 0 && !annotatedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the set itself, not a copy, so adding names to it changes the results of later apply
     * calls.
     */
    public Set<String> getExcludedNames() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return excludedNames;
    }

    /**
     * Also the live set, so changes made through it affect apply directly.
     */
    public Set<String> getAnnotatedNames() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return annotatedNames;
    }

    public Class<?> getTargetClass() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetClass;
    }
}
