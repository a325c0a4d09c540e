/*
 * Connection checks: reachability, Wi-Fi, doze state, and whether an error means no connection.
 */
package com.braririo.core.app.commons.network

import android.content.Context

interface CoreNetworkUtils {
    fun isInternetAvailable(): Boolean
    fun isWiFiConnected(): Boolean
    fun isDozing(context: Context): Boolean
    fun isConnected(context: Context): Boolean
    fun isNoConnectionError(throwable: Throwable?): Boolean
}
