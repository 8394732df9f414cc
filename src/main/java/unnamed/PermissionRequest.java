package unnamed;

/**
 * A pending permission request shown behind a rationale: go on with it, or give it up.
 */
public interface PermissionRequest {

    void proceed();

    void cancel();
}
