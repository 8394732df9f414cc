package unnamed;

/**
 * The registered service that knows the running application (see {@link ServiceRegistry#get}).
 */
public interface AppInfo extends AdLoadCallback {
}
