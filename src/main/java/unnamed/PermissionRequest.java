package unnamed;

/**
 * A pending runtime-permission request shown behind a rationale: go on with it or drop it.
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
