/*
 * Holds one permission's state: verifyWith reads the grant and rationale flags from an activity,
 * shouldBeAsked decides whether to request it, and asked increments a per-name request counter
 * kept in CoreManager's shared preferences.
 */
package com.braririo.core.app.commons.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.braririo.core.CoreManager

class PermissionModel(var name: String, val optional: Boolean = true) {
    var granted: Boolean = false
    var checked: Boolean = false
    var neverAskAgain: Boolean = false
    private val maxTimes: Int = 2147483647

    fun verifyWith(activity: Activity) {
        granted =
            ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED
        // shouldShowRequestPermissionRationale is also false before the first request, so this is
        // true both for never-asked and for permanently denied permissions.
        neverAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)
    }

    fun shouldBeAsked(): Boolean {
        if (granted) return false
        // Required permissions are asked whenever they are not granted, whatever the stored
        // counter says.
        if (!optional) return true

        return CoreManager.sharedPreferences.getPermissionRequestTimes(name) <= maxTimes
    }

    fun asked(): Boolean {
        val times = CoreManager.sharedPreferences.getPermissionRequestTimes(name)
        return CoreManager.sharedPreferences.setPermissionRequestTimes(name, times + 1)
    }

    fun isLocation(): Boolean {
        return name == Manifest.permission.ACCESS_FINE_LOCATION
                || name == Manifest.permission.ACCESS_FINE_LOCATION
                || name == Manifest.permission.ACCESS_COARSE_LOCATION
    }

}
