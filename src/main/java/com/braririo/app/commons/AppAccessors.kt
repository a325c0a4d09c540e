/*
 * Top-level accessors that let the app's code reach the services held in CoreManager's companion
 * without naming it, narrowed to the app's own types where it needs them. Nothing is cached here,
 * so a read only works once setupCoreManager has filled the matching CoreManager field, or, for
 * database, once the app's database setup has stored it.
 */
package com.braririo.app.commons

import android.content.Context
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.app.data.db.AppDatabase
import com.braririo.app.presentation.navigators.Navigator
import com.braririo.app.presentation.navigators.getNavigator
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.crashlytics.Crashlytics
import com.braririo.core.app.commons.currency.CoreCurrencyUtilsImpl
import com.braririo.core.app.commons.language.CoreLanguageUtils
import com.braririo.core.app.commons.logger.Logger
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.presentation.image.ImageTools
import com.google.gson.Gson

/*
 * The app's short names for CoreManager's members; each one reads CoreManager on every access.
 */
val context: Context get() = CoreManager.contextLambda()
val crashlytics: Crashlytics get() = CoreManager.crashlytics
val logger: Logger get() = CoreManager.logger
val executors: AppExecutors get() = CoreManager.executors
val gson: Gson get() = CoreManager.gson
val imageUtils: ImageTools get() = CoreManager.imageUtils
val languageUtils: CoreLanguageUtils get() = CoreManager.languageUtils
val currencyUtils: CoreCurrencyUtilsImpl get() = CoreManager.currencyUtils
/**
 * Narrowed with a cast, which throws ClassCastException if CoreManager holds any CoreUrlUtils
 * other than the UrlUtilsImpl that setupCoreManager stores.
 */
val urlUtils: UrlUtilsImpl get() = CoreManager.urlUtils as UrlUtilsImpl
val database: AppDatabase get() = CoreManager.database as AppDatabase
/**
 * Unlike the others, this comes from getNavigator in the navigators package, not from CoreManager.
 */
val navigator: Navigator get() = getNavigator()
