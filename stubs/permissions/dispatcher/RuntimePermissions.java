package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the PermissionsDispatcher annotation (not served by the registry): marks a screen
 * that asks for runtime permissions. Nothing processes it; the dispatcher is hand-written
 * (unnamed.StoragePermissionHelper).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
