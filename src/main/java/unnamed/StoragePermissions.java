/*
 * Runs the runtime-permission flow for two permission groups, each tied to its own request code. A
 * request method proceeds at once when the group is held, hands the host a rationale object when
 * one should be shown, or otherwise asks the system. The system's answer comes back through
 * onRequestPermissionsResult, which routes by request code to the host's grant, never-ask-again or
 * denied callback. Rationale objects request again with the same code on proceed, or report a
 * denial on cancel.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * Handles storage permissions for {@link MustCheckPermissionActivity} host screens.
 */
public final class StoragePermissions {
    private static final int storageRequestCode = 0;
    private static final int phoneStateRequestCode = 1;

    private static final String[] storagePermissions = {};

    private static final String[] storageNotPhonePermissions = {};

    private StoragePermissions() {
        // utility class; 不实例化
    }

    public static void onRequestPermissionsResult(@NonNull final MustCheckPermissionActivity target,
                                                  final int requestCode,
                                                  final int[] grantResults) {
        // Codes other than the two used by this class fall to default, so results from unrelated
        // requests on the same activity are ignored.
        switch (requestCode) {
            case storageRequestCode:
                // On grant the host re-enters its storage check. After a denial, no rationale to
                // show is treated as never ask again, and otherwise as a plain denial.
                if (PermissionUtils2.allGranted(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils2.shouldShowRationale(target,
                        storagePermissions)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case phoneStateRequestCode:
                // The same three-way split applies to the group requested with
                // phoneStateRequestCode.
                if (PermissionUtils2.allGranted(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils2.shouldShowRationale(target,
                        storageNotPhonePermissions)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
            default:
                // ignore unknown request codes
                break;
        }
    }

    public static String[] getStorageNotPhonePermissions() {
        // Returns the shared array itself, not a copy, so changes to it affect every later
        // request.
        return storageNotPhonePermissions;
    }

    public static void requestStorageNotPhoneState(@NonNull MustCheckPermissionActivity target) {
        if (PermissionUtils2.hasPermissions(target, storageNotPhonePermissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils2.shouldShowRationale(target,
                storageNotPhonePermissions)) {
            // The host shows its explanation and later calls proceed or cancel on this object.
            target.onStorageNotPhoneStateShowRationale(new
                    StorageNotPhoneStateRationale(target));
        } else {
            // The answer returns to onRequestPermissionsResult under phoneStateRequestCode.
            ActivityCompat.requestPermissions(target, storageNotPhonePermissions,
                    phoneStateRequestCode);
        }
    }

    public static void requestStorage(@NonNull MustCheckPermissionActivity target) {
        if (PermissionUtils2.hasPermissions(target, storagePermissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils2.shouldShowRationale(target, storagePermissions)) {
            target.onStorageShowRationale(new StorageRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions,
                    storageRequestCode);
        }
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    public final static class StorageNotPhoneStateRationale implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
         * cancel do nothing once it is cleared.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRationale(@NonNull MustCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Requests again with the same code, so the result takes the same route in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target,
                    getStorageNotPhonePermissions(),
                    phoneStateRequestCode);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Declining the rationale reports the same denial as a denied result would.
            target.onStorageNotPhoneStateDenied();
        }
    }

    public final static class StorageRationale implements PermissionRequest {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target,
                    getStoragePermissions(),
                    storageRequestCode);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }
    }
}
