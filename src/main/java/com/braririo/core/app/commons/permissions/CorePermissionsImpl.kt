/*
 * Builds and runs a single-permission request through Dexter as a fluent chain, and separately
 * checks whether fine location permission is already granted. Each step stores Dexter's
 * intermediate builder in a field and returns this under a narrower interface, so callers must
 * call with, withPermission, withListener and then check in that order; skipping a step makes the
 * next step's !! throw. The state lives in the instance, so starting a new chain overwrites the
 * previous one.
 */
package com.braririo.core.app.commons.permissions

import android.Manifest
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
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener

/**
 * Dexter permission library
 *
 */
class CorePermissionsImpl: Permissions, Permissions.PermissionInstance,
    Permissions.PermissionName, Permissions.PermissionListener {

    private var dexterInitialization: DexterBuilder.Permission? = null
    private var dexterListener: DexterBuilder.SinglePermissionListener? = null

    private var listener: Permissions.Listener? = null

    private var dexterBuilder: DexterBuilder? = null

    /**
     * Comprueba si los permisos de localización están concedidos
     */
    override fun isLocationPermissionGranted(activity: Activity): Boolean {
        return isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun with(activity: Activity): Permissions.PermissionInstance {
        dexterInitialization = Dexter.withActivity(activity)
        return this
    }

    override fun withPermission(permission: String): Permissions.PermissionName {
        // Throws a NullPointerException if with() has not been called on this instance first.
        dexterListener = dexterInitialization!!.withPermission(permission)
        return this
    }

    override fun withListener(listener: Permissions.Listener, container: View, snackBarText: String,
                              settingsText: String): Permissions.PermissionListener {

        // On denial this shows a Snackbar in container with a button that opens the app settings;
        // the empty callback reacts to no Snackbar events.
        val snackBarPermissionListener = SnackbarOnDeniedPermissionListener.Builder
            .with(container, snackBarText).withOpenSettingsButton(settingsText)
            .withCallback(object : Snackbar.Callback() {})
            .build()

        // Forwards each Dexter outcome to the listener parameter passed to this call.
        val dexterPermissionListener = object : com.karumi.dexter.listener.single.PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                listener.onPermissionGranted()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                listener.onPermissionDenied()
            }

            // continuePermissionRequest lets Dexter go straight on to the system dialog, so the
            // caller is only told that a rationale applies and cannot delay the request.
            override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest,
                                                            token: PermissionToken) {
                // permiso rechazado (primera vez), habria que dar una explicacion y volver a pedir
                token.continuePermissionRequest()
                listener.onPermissionRationaleShouldBeShown()
            }
        }

        // Hands each event to both listeners, so a denial reaches the caller's callback and also
        // shows the Snackbar.
        val compositePermissionListener = CompositePermissionListener(dexterPermissionListener,
            snackBarPermissionListener)

        // Kept for check(); calling withListener again replaces it.
        dexterBuilder = dexterListener!!.withListener(compositePermissionListener)
        return this
    }

    override fun check() {
        dexterBuilder!!.check()
    }

    /**
     * Comprueba si los permisos están concedidos
     */
    private fun isPermissionGranted(activity: Activity, permission: String): Boolean {
        // Reads the current grant state only and never prompts the user.
        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED
    }
}
