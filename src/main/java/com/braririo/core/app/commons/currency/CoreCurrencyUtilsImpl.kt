/*
 * Formats prices and maps currency codes to symbols and back for eight fixed currencies, with the
 * euro as the fallback for anything else. The user's selected currency is read from the
 * preferences held by CoreManager and upper-cased. The current symbol is found from that code with
 * the same table that getSymbolForCurrencyCode uses. The class keeps no state, so every call sees
 * the latest stored selection.
 */
package com.braririo.core.app.commons.currency

import com.braririo.core.CoreManager
import com.braririo.kosmo.upperCase

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

open class CoreCurrencyUtilsImpl : CoreCurrencyUtils {
    /**
     * Uses the default locale's currency layout with the given ISO 4217 code, and
     * Currency.getInstance throws IllegalArgumentException for a code it does not know. FLOOR
     * rounds toward negative infinity, and the 0–2 fraction range drops trailing zero decimals. So
     * 12.999 shows as 12.99, 10.5 as 10.5 and 10.0 as 10, each with the currency sign where the
     * locale puts it.
     */
    override fun formatPrice(price: Double, currencyCode: String): String =
        NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(currencyCode)
            roundingMode = RoundingMode.FLOOR
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }.format(price)

    /**
     * Matching is exact and case-sensitive, so a lower-case "usd" or any unlisted code returns the
     * euro symbol.
     */
    override fun getSymbolForCurrencyCode(currencyCode: String): String = when (currencyCode) {
        CoreCurrenciesCodes.USD_CODE.value -> CoreCurrenciesSymbols.USD_SYMBOL.value
        CoreCurrenciesCodes.GBP_CODE.value -> CoreCurrenciesSymbols.GBP_SYMBOL.value
        CoreCurrenciesCodes.BRL_CODE.value -> CoreCurrenciesSymbols.BRL_SYMBOL.value
        CoreCurrenciesCodes.MXN_CODE.value -> CoreCurrenciesSymbols.MXN_SYMBOL.value
        CoreCurrenciesCodes.COP_CODE.value -> CoreCurrenciesSymbols.COP_SYMBOL.value
        CoreCurrenciesCodes.ARS_CODE.value -> CoreCurrenciesSymbols.ARS_SYMBOL.value
        CoreCurrenciesCodes.CLP_CODE.value -> CoreCurrenciesSymbols.CLP_SYMBOL.value
        CoreCurrenciesCodes.PEN_CODE.value -> CoreCurrenciesSymbols.PEN_SYMBOL.value
        else -> CoreCurrenciesSymbols.EUR_SYMBOL.value
    }

    /**
     * This is the inverse of getSymbolForCurrencyCode. Branches are tried in order, so if two
     * symbol values were equal the earlier code would win, and any unmatched symbol gives the euro
     * code.
     */
    override fun getCurrencyCodeForCurrencySymbol(symbol: String): String = when (symbol) {
        CoreCurrenciesSymbols.USD_SYMBOL.value -> CoreCurrenciesCodes.USD_CODE.value
        CoreCurrenciesSymbols.GBP_SYMBOL.value -> CoreCurrenciesCodes.GBP_CODE.value
        CoreCurrenciesSymbols.BRL_SYMBOL.value -> CoreCurrenciesCodes.BRL_CODE.value
        CoreCurrenciesSymbols.MXN_SYMBOL.value -> CoreCurrenciesCodes.MXN_CODE.value
        CoreCurrenciesSymbols.COP_SYMBOL.value -> CoreCurrenciesCodes.COP_CODE.value
        CoreCurrenciesSymbols.ARS_SYMBOL.value -> CoreCurrenciesCodes.ARS_CODE.value
        CoreCurrenciesSymbols.CLP_SYMBOL.value -> CoreCurrenciesCodes.CLP_CODE.value
        CoreCurrenciesSymbols.PEN_SYMBOL.value -> CoreCurrenciesCodes.PEN_CODE.value
        else -> CoreCurrenciesCodes.EUR_CODE.value
    }

    /**
     * The stored value is only upper-cased and is not checked against the known codes, so the code
     * returned may be one the tables here map to the euro.
     */
    override fun getCurrentCurrencyCode(): String {
        return CoreManager.sharedPreferences.getCurrencyCodeSelectedByUser()
            .upperCase()
    }

    /**
     * This matches the stored code upper-cased, as getCurrentCurrencyCode does, and anything
     * unmatched gives the euro symbol.
     */
    override fun getCurrentCurrencySymbol(): String {
        // Preferences are read on each call, so a newly saved selection takes effect at once.
        return when (CoreManager.sharedPreferences.getCurrencyCodeSelectedByUser().upperCase()) {
            CoreCurrenciesCodes.USD_CODE.value -> CoreCurrenciesSymbols.USD_SYMBOL.value
            CoreCurrenciesCodes.GBP_CODE.value -> CoreCurrenciesSymbols.GBP_SYMBOL.value
            CoreCurrenciesCodes.BRL_CODE.value -> CoreCurrenciesSymbols.BRL_SYMBOL.value
            CoreCurrenciesCodes.MXN_CODE.value -> CoreCurrenciesSymbols.MXN_SYMBOL.value
            CoreCurrenciesCodes.COP_CODE.value -> CoreCurrenciesSymbols.COP_SYMBOL.value
            CoreCurrenciesCodes.ARS_CODE.value -> CoreCurrenciesSymbols.ARS_SYMBOL.value
            CoreCurrenciesCodes.CLP_CODE.value -> CoreCurrenciesSymbols.CLP_SYMBOL.value
            CoreCurrenciesCodes.PEN_CODE.value -> CoreCurrenciesSymbols.PEN_SYMBOL.value
            else -> CoreCurrenciesSymbols.EUR_SYMBOL.value
        }
    }
}
