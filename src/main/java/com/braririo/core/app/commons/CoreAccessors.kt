/*
 * Top-level getters for the core's shared helpers: the language and currency helpers from
 * CoreManager, and the app endpoint and database from same-package properties.
 */
package com.braririo.core.app.commons

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.currency.CoreCurrencyUtilsImpl
import com.braririo.core.app.commons.language.CoreLanguageUtilsImpl
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.db.CoreDatabase

/*
 * The function forms of CoreExtensions' accessors, as some callers write them.
 */
fun getCoreLanguageUtils(): CoreLanguageUtilsImpl = CoreManager.languageUtils as CoreLanguageUtilsImpl

/**
 * Returns CoreManager.currencyUtils as typed, without the cast the language getter needs.
 */
fun getCoreCurrencyUtils(): CoreCurrencyUtilsImpl = CoreManager.currencyUtils

fun getCoreNormalEndPoint(): CoreApiEndPoint = coreNormalEndPoint

fun getCoreDatabase(): CoreDatabase = coreDatabase
