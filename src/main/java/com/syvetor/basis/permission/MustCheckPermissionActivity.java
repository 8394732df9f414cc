package com.syvetor.basis.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.activity.BaseActivity;

import unnamed.PermissionRequest;
import unnamed.StoragePermissions;

/**
 * A screen that asks for the storage permissions when it opens; {@link StoragePermissions}
 * reports the outcome to the hooks below.
 */
public abstract class MustCheckPermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoragePermissions.requestStorage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** The storage permissions are granted. */
    public abstract void checkStorageNeedPermission();

    public abstract void onStorageShowRationale(PermissionRequest request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    /** The storage permissions without the phone state are granted. */
    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateShowRationale(PermissionRequest request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();
}
