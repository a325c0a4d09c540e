/*
 * Applies the app-wide locale held by CoreApplication to every activity that extends this class by
 * wrapping the base context before it is attached, and offers two helpers that show an
 * UnknownErrorDialog with a fixed message. On API 24 and later a new configuration context is
 * returned; on older devices the existing resources are updated in place and the same context is
 * returned.
 */
package com.braririo.core.app.presentation.activities

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import com.braririo.core.R
import com.braririo.core.app.CoreApplication
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import java.util.Locale

/**
 * Default Activity for base Activities with Properties
 *
 */
abstract class DefaultActivity : BaseActivity() {

    override fun attachBaseContext(context: Context) {
        // The locale must be applied here, before super attaches the context, so resources the
        // activity loads afterwards resolve in that locale.
        super.attachBaseContext(updateBaseContextLocale(context))
    }

    /**
     * método para actualizar el idioma
     */
    private fun updateBaseContextLocale(context: Context): Context {

        val locale: Locale = CoreApplication.coreApplication.currentLocale
        // Also changes the JVM default, so Locale-dependent formatting elsewhere in the process
        // follows the same locale.
        Locale.setDefault(locale)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResourcesLocale(context, locale)
        } else {
            updateResourcesLocaleLegacy(context, locale)
        }
    }

    /**
     * actualizar el idioma en dispositivos Android N o superiores
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }

    /**
     * actualizar el idioma en los dispositivos anteriores a Android N
     */
    @Suppress("DEPRECATION")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale

        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }

    /**
     * generic error dialog.
     */
    fun showUnknownError() {
        UnknownErrorDialog(this).setErrorMessage(getString(R.string.error_unknown)).show()
    }

    /**
     * generic error dialog.
     */
    fun showNetworkError() {
        UnknownErrorDialog(this).setErrorMessage(getString(R.string.error_no_internet)).show()
    }

}
