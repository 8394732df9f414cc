package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the PermissionsDispatcher annotation of this name (not served by the registry):
 * marks a method of a {@link RuntimePermissions} class for the given permissions. Nothing
 * processes it; the dispatcher is hand-written (unnamed.StoragePermissionHelper).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
