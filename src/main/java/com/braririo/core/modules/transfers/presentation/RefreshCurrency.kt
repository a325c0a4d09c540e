package com.braririo.core.modules.transfers.presentation

/**
 * A screen whose prices follow the currency the user picked; told when that currency changes.
 */
interface RefreshCurrency {
    fun refreshCurrency()
}
