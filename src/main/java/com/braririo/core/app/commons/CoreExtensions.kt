/*
 * Exposes the shared services held by CoreManager as top-level properties, and adds
 * location-permission checks for activities and CoreBaseFragment subclasses. Each property getter
 * reads CoreManager again on every access, so it reflects whatever instance CoreManager holds at
 * that moment. The two permission checks first require a non-empty list made up only of coarse or
 * fine location entries. Only then do they ask the kosmo checkPermissions helper about both
 * location permissions.
 */
package com.braririo.core.app.commons

import android.Manifest
import android.app.Activity

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.currency.CoreCurrencyUtilsImpl
import com.braririo.core.app.commons.date.CoreDateUtils
import com.braririo.core.app.commons.date.CoreDateUtilsImpl
import com.braririo.core.app.commons.language.CoreLanguageUtilsImpl
import com.braririo.core.app.commons.permissions.PermissionModel
import com.braririo.core.app.commons.preferences.CoreSharedPreferencesManager
import com.braririo.core.app.commons.url.CoreUrlUtils
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.impl.CoreApiManagerImpl
import com.braririo.core.app.data.db.CoreDatabase
import com.braririo.core.app.data.remote_config.RemoteConfig
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.checkPermissions
import com.google.gson.Gson

/**
 * These are computed getters with no backing field, so CoreManager must already be set up before
 * any of them is read.
 */
val coreUrlUtils: CoreUrlUtils get() = CoreManager.urlUtils
/**
 * The cast runs on every access and throws ClassCastException if CoreManager.dateUtils is not a
 * CoreDateUtilsImpl; the same holds for the casts on languageUtils, apiManager and database below.
 */
val coreDateUtils: CoreDateUtils get() = CoreManager.dateUtils as CoreDateUtilsImpl
val coreLanguageUtils: CoreLanguageUtilsImpl get() = CoreManager.languageUtils as CoreLanguageUtilsImpl
val coreSharedManager: CoreSharedPreferencesManager get() = CoreManager.sharedPreferences
val coreCurrencyUtils: CoreCurrencyUtilsImpl get() = CoreManager.currencyUtils
val coreApi: CoreApiManagerImpl get() = CoreManager.apiManager as CoreApiManagerImpl
val coreNormalEndPoint: CoreApiEndPoint get() = coreApi.coreApiEndPoint
val coreDatabase: CoreDatabase get() = CoreManager.database as CoreDatabase
val coreGson: Gson get() = CoreManager.gson
val coreRemoteConfig: RemoteConfig get() = CoreManager.remoteConfig

// True only if every requested permission is a location permission and both location permissions are granted.
fun <T : Activity> T.checkLocationPermissions(permissions: List<PermissionModel>): Boolean {
    val corePermissionsUtils = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // An empty list starts as false, so it can never reach the grant check. Any entry whose name
    // is neither location permission then turns the flag false.
    var checkPermissions = permissions.isNotEmpty()

    permissions.forEach { permissionModel ->
        if (corePermissionsUtils.none { it == permissionModel.name }) {
            checkPermissions = false
        }
    }

    return when {
        checkPermissions -> {
            // Both location permissions are checked even when only one was requested. For example,
            // a list holding just ACCESS_FINE_LOCATION still leads to a check of
            // ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION.
            checkPermissions(corePermissionsUtils)
        }
        else -> {
            checkPermissions
        }
    }
}

/**
 * Uses the fragment's own permissions property instead of an argument, with the same empty and
 * non-location rules as the Activity version, and asks its host activity for the grants.
 */
fun <T : CoreBaseFragment> T.checkLocationPermissions(): Boolean {
    val corePermissionsUtils = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    var checkPermissions = permissions.isNotEmpty()

    permissions.forEach { permissionModel ->
        if (corePermissionsUtils.none { it == permissionModel.name }) {
            checkPermissions = false
        }
    }

    return when {
        // With no attached activity, grants cannot be checked and the result is false.
        checkPermissions && activity != null -> {
            activity!!.checkPermissions(corePermissionsUtils)
        }
        else -> {
            false
        }
    }
}

/**
 * Reads the same CoreManager.sharedPreferences instance that coreSharedManager returns.
 */
val coreSharedPreferences: CoreSharedPreferencesManager
    get() = CoreManager.sharedPreferences
