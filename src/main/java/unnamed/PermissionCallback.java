package unnamed;

/**
 * Outcome of the host shell's permission check: the permission screen is shown, or the
 * permissions were granted or denied.
 */
public interface PermissionCallback {
    void onRequest();

    void onGranted();

    void onDenied();
}
