package com.braririo.core.app.commons.price

import com.braririo.core.CoreManager
import java.text.NumberFormat

/**
 * Prices as the screens show them: whole amounts without decimals, others with two, in the
 * device's number format.
 */
open class PriceUtilsImpl {

    fun formatPrice(price: Double): String {
        val format = NumberFormat.getNumberInstance()
        format.minimumFractionDigits = if (price % 1.0 == 0.0) 0 else 2
        format.maximumFractionDigits = 2
        return format.format(price)
    }

    /** The symbol follows the amount, as in "12,50 €". */
    fun formatPriceWithCurrencySymbol(price: Double, symbol: String): String =
        "${formatPrice(price)} $symbol"

    fun formatPriceWithCurrencyCode(price: Double, code: String): String =
        formatPriceWithCurrencySymbol(price, CoreManager.currencyUtils.getSymbolForCurrencyCode(code))
}
