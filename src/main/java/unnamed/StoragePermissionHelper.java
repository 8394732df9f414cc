/*
 * Drives two runtime-permission flows for a DramaCheckPermissionActivity. A request method first
 * checks whether the permissions are already held and, if so, calls the activity's success
 * callback at once. Otherwise it either hands the activity a PermissionRequest so it can show a
 * rationale, or asks the system directly with request code 0 or 1. The activity must forward its
 * permission result to handleRequestPermissionsResult, which uses that code to pick the matching
 * granted, denied or never-ask-again callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * 对存储权限的帮助类
 */
public final class StoragePermissionHelper {
    /**
     * STORAGE_PERMISSIONS also includes READ_PHONE_STATE, while PHONE_STATE_PERMISSIONS holds only
     * the two storage permissions. Each array pairs with the callbacks of its own flow.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * These request codes tie a system result back to its flow, so the two values must stay
     * distinct.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_PHONE_STATE = 1;

    private StoragePermissionHelper() {
    }

    /**
     * On denial, a false rationale check is taken to mean the user chose not to be asked again, so
     * never-ask-again is reported instead of a plain denial. Request codes other than 0 and 1 are
     * ignored.
     */
    public static void handleRequestPermissionsResult(@NonNull DramaCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE: {

                if (PermissionUtils2.allGranted(grantResults)) {

                    activity.checkStorageNeedPermission();
                } else {

                    if (!PermissionUtils2.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }

                }

                break;
            }
            case REQUEST_PHONE_STATE: {

                if (PermissionUtils2.allGranted(grantResults)) {

                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {

                    if (!PermissionUtils2.shouldShowRationale(activity, PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }

                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes what later
     * requests ask for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * The rationale comes before the system dialog: when shouldShowRationale is true, the activity
     * receives a request object and decides whether to proceed or cancel.
     */
    public static void requestPhoneStatePermissions(@NonNull DramaCheckPermissionActivity activity) {
        String[] permissions = PHONE_STATE_PERMISSIONS;

        // 先检查是否拥有权限
        if (PermissionUtils2.hasPermissions(activity, permissions)) {

            activity.checkStorageNotPhoneStateNeedPermission();
        } else {

            if (PermissionUtils2.shouldShowRationale(activity, permissions)) {

                activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
            } else {

                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PHONE_STATE);
            }
        }
    }

    public static void requestStoragePermissions(@NonNull DramaCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;

        if (PermissionUtils2.hasPermissions(activity, permissions)) {

            activity.checkStorageNeedPermission();
        } else {

            if (PermissionUtils2.shouldShowRationale(activity, permissions)) {

                activity.onStorageShowRationale(new StoragePermissionRequest(activity));
            } else {

                ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
            }
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Holds the activity only weakly, so a pending rationale does not keep it alive; once the
     * activity is collected, cancel and proceed do nothing. proceed issues the same system request
     * as the direct path, so its result comes back through handleRequestPermissionsResult.
     */
    public static final class PhoneStatePermissionRequest implements PermissionRequest {

        private final WeakReference<DramaCheckPermissionActivity> weakTarget;

        private PhoneStatePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;

            target.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;

            ActivityCompat.requestPermissions(target, getPhoneStatePermissions(), REQUEST_PHONE_STATE);
        }

    }

    /**
     * Storage counterpart of PhoneStatePermissionRequest: cancel reports a plain denial, and
     * proceed asks for STORAGE_PERMISSIONS with code 0.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {

        private final WeakReference<DramaCheckPermissionActivity> weakTarget;

        private StoragePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;

            target.onStorageDenied();
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;

            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_STORAGE);
        }

    }
}
