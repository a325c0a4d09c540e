package com.braririo.core.app.commons.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import com.braririo.core.CoreManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Se encarga de controlar los eventos de conexion a internet
 */
class CoreNetworkUtilsImpl : CoreNetworkUtils {

    /**
     * Comprueba si hay una red activa conectada.
     * En modo test devuelve el valor de conexion configurado en CoreManager.
     */
    override fun isInternetAvailable(): Boolean {

        // In test mode the device is never queried; the answer comes only from
        // CoreManager.withConnection.
        if (CoreManager.testMode) return CoreManager.withConnection

        val context: Context = CoreManager.contextLambda()

        val connectivityManager: ConnectivityManager?
        var result = false
        // A missing connectivity service and having no active network both count as offline.
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        result =
            connectivityManager != null && connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected

        return result
    }

    /**
     * comprueba si el movil esta conectado por Wifi
     */
    override fun isWiFiConnected(): Boolean {

        val context: Context = CoreManager.contextLambda()

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return net?.isConnected == true
    }

    /**
     * Indica si el dispositivo esta en modo Doze sin estar excluido de la optimizacion de bateria
     */
    override fun isDozing(context: Context): Boolean {
        // isDeviceIdleMode and isIgnoringBatteryOptimizations need API 23 (M), so older devices
        // never report dozing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            return pm.isDeviceIdleMode && !pm.isIgnoringBatteryOptimizations(context.packageName)
        }
        return false
    }

    override fun isConnected(context: Context): Boolean {
        // While dozing without a battery exemption, the device reports offline even if a network
        // is up.
        if (isDozing(context)) return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unlike isInternetAvailable, a network that is still connecting counts here.
        val ni = cm.activeNetworkInfo
        return ni != null && ni.isConnectedOrConnecting
    }

    /**
     * Only these three exception types count as lost connectivity. Null returns false, and so does
     * any other error, because causes are not inspected.
     */
    override fun isNoConnectionError(throwable: Throwable?): Boolean {
        return if (throwable != null) {
            (throwable is ConnectException || throwable is SocketTimeoutException || throwable is UnknownHostException)
        } else {
            false
        }
    }

}
