/*
 * An activity whose window ignores all touches, and which sorts the results of a runtime
 * permission request into granted and denied lists. onRequestPermissionsResult walks the
 * permissions and grantResults arrays together by index.
 */
package com.braririo.app.presentation.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

import java.util.LinkedList

class PermissionsActivity : Activity(), ActivityCompat.OnRequestPermissionsResultCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableTouchEvents()
    }

    private fun disableTouchEvents() {
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val grantedPermissions: MutableList<String> = LinkedList()
        val deniedPermissions: MutableList<String> = LinkedList()
        for (index in permissions.indices) {
            val permission = permissions[index]
            // A permission whose result code is none of the three matched values goes into neither
            // list.
            when (grantResults[index]) {
                PackageManager.PERMISSION_GRANTED -> grantedPermissions.add(permission)
                PackageManager.PERMISSION_DENIED, PermissionChecker.PERMISSION_DENIED_APP_OP -> deniedPermissions.add(
                    permission
                )
            }
        }
    }
}
