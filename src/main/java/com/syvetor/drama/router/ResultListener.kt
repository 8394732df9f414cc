package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/**
 * Hands the permission screen's answer on to the host shell's [PermissionCallback].
 */
class ResultListener(private val callback: PermissionCallback?) :
    DramaCheckPermissionActivity.DramaPermissionCallback {

    override fun onPermissionAllowed() {
        callback?.onGranted()
    }

    override fun onPermissionRejected() {
        callback?.onDenied()
    }
}
