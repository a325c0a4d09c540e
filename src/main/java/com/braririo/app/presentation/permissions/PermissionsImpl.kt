/*
 * Wraps the Dexter library in a fluent builder that requests one runtime permission, reports the
 * outcome to a Permissions.Listener and shows a snackbar on denial. The calls must run in the
 * order with, withPermission, withListener, then check. Each call stores a Dexter object in a
 * nullable field, and the next call dereferences that field with !!, so skipping a step throws.
 * isLocationPermissionGranted reads the fine location state straight from the activity, outside
 * the builder chain.
 */
package com.braririo.app.presentation.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener

class PermissionsImpl(private val activity: Activity) : Permissions, Permissions.PermissionInstance, Permissions.PermissionName, Permissions.PermissionListener {
    companion object {
        private const val PERMISSION_REQUEST = 5000
    }

    private var dexterInitialization: DexterBuilder.Permission? = null
    private var dexterListener: DexterBuilder.SinglePermissionListener? = null
    private var dexterBuilder: DexterBuilder? = null
    private var listener: Permissions.Listener? = null

    override fun with(activity: Activity): Permissions.PermissionInstance {
        // Uses the activity passed to the constructor; the argument is not read.
        this.dexterInitialization = Dexter.withActivity(this.activity)
        return this
    }

    override fun withPermission(permission: String): Permissions.PermissionName {
        dexterListener = dexterInitialization!!.withPermission(permission)
        return this
    }

    override fun withListener(listener: Permissions.Listener, container: View, snackBarText: String, settingsText: String): Permissions.PermissionListener {
        val dexterPermissionListener = object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                listener.onPermissionGranted()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                listener.onPermissionDenied()
            }

            override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                // Continuing the token makes Dexter go on to the system dialog at once, with no
                // rationale UI, and the listener is told only after that.
                token.continuePermissionRequest()
                listener.onPermissionRationaleShouldBeShown()
            }
        }

        val snackBarListener = SnackbarOnDeniedPermissionListener.Builder
            .with(container, snackBarText)
            .withOpenSettingsButton(settingsText)
            .withCallback(object : Snackbar.Callback() {})
            .build()

        // Both listeners receive every result: the caller's listener, and a snackbar whose button
        // opens the app settings when the permission is denied.
        val compositeListener = CompositePermissionListener(dexterPermissionListener, snackBarListener)
        this.dexterBuilder = dexterListener!!.withListener(compositeListener)
        return this
    }

    override fun check() {
        this.dexterBuilder!!.check()
    }

    override fun isLocationPermissionGranted(): Boolean = isPermissionGranted("android.permission.ACCESS_FINE_LOCATION")

    override fun requestLocationPermission() {}

    /**
     * Any result other than PERMISSION_GRANTED, including a denial, reads as false.
     */
    private fun isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
