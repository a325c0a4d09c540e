/*
 * Asks for fine location permission through PermissionsImpl and passes a grant or denial on to a
 * PermissionLocation.Callback, while rationale events are dropped. show builds the whole request
 * chain in one pass. It supplies the root view that hosts the denial snackbar, plus the snackbar
 * message and the settings-button label. Each label is read from the activity first and from the
 * application resources if that gives nothing, and every NullPointerException along the way is
 * recorded through getCrashlytics().
 */
package com.braririo.app.presentation.permissions_location

import android.app.Activity
import android.view.View

import com.braririo.R
import com.braririo.app.CityGuidesApplication
import com.braririo.app.commons.getCrashlytics
import com.braririo.app.presentation.permissions.Permissions
import com.braririo.app.presentation.permissions.PermissionsImpl

class PermissionLocationImpl(private val activity: Activity) : PermissionLocation {

    private val permissions: Permissions = PermissionsImpl(activity)

    fun show(rootView: View?, callback: PermissionLocation.Callback) {
        permissions
            .with(activity)
            .withPermission("android.permission.ACCESS_FINE_LOCATION")
            .withListener(
                object : Permissions.Listener {
                    override fun onPermissionGranted() {
                        callback.onPermissionGranted()
                    }

                    override fun onPermissionDenied() {
                        callback.onPermissionDenied()
                    }

                    override fun onPermissionRationaleShouldBeShown() {}
                },
                rootView!!,
                getDeniedText()!!,
                getAllowText()!!
            )
            .check()
    }

    private fun getDeniedText(): String? {
        var text: String? = ""
        try {
            text = activity.getString(R.string.permission_location_denied)
        } catch (exception: NullPointerException) {
            getCrashlytics().recordException(exception)
        }
        // Runs when the activity lookup threw and left the starting empty string. If the
        // application lookup also throws, the empty string is returned.
        if (text.isNullOrEmpty()) {
            try {
                text = CityGuidesApplication.application.resources.getString(R.string.permission_location_denied)
            } catch (exception: NullPointerException) {
                getCrashlytics().recordException(exception)
            }
        }
        return text
    }

    private fun getAllowText(): String? {
        var text: String? = ""
        try {
            text = activity.getString(R.string.allow)
        } catch (exception: NullPointerException) {
            getCrashlytics().recordException(exception)
        }
        // Same two-step lookup as getDeniedText, here for the settings-button label.
        if (text.isNullOrEmpty()) {
            try {
                text = CityGuidesApplication.application.resources.getString(R.string.allow)
            } catch (exception: NullPointerException) {
                getCrashlytics().recordException(exception)
            }
        }
        return text
    }

}
