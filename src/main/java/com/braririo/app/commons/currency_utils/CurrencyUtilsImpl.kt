package com.braririo.app.commons.currency_utils

import com.braririo.core.app.commons.currency.CoreCurrencyUtilsImpl

/** The app's currencies are the core ones. */
class CurrencyUtilsImpl : CoreCurrencyUtilsImpl()
