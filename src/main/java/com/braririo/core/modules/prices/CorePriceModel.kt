/*
 * Holds one price per supported currency, filled from JSON by Gson through the exposed fields
 * whose serialized names are the currency codes, with each field defaulting to 0.0. Callers read a
 * price back either by display symbol or by ISO-style code. Both lookups fall back to the EUR
 * price for anything they don't recognise.
 */
package com.braririo.core.modules.prices

import com.braririo.core.app.commons.currency.CoreCurrenciesCodes
import com.braririo.core.app.commons.currency.CoreCurrenciesSymbols
import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.kosmo.upperCase
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CorePriceModel: CoreBaseModel() {

    @Expose
    @SerializedName("USD")
    var usd: Double = 0.0

    @Expose
    @SerializedName("EUR")
    var eur: Double = 0.0

    @Expose
    @SerializedName("GBP")
    var gbp: Double = 0.0

    @Expose
    @SerializedName("BRL")
    var brl: Double = 0.0

    @Expose
    @SerializedName("MXN")
    var mxn: Double = 0.0

    @Expose
    @SerializedName("ARS")
    var ars: Double = 0.0

    @Expose
    @SerializedName("COP")
    var cop: Double = 0.0

    @Expose
    @SerializedName("CLP")
    var clp: Double = 0.0

    @Expose
    @SerializedName("PEN")
    var pen: Double = 0.0


    /**
     * Symbols are compared exactly as given, with no case change. Any unmatched input, the euro
     * symbol included, returns eur, so an unknown symbol can't be told apart from a real EUR
     * price.
     */
    open fun getPriceByCurrencySymbol(currencySymbol: String): Double = when (currencySymbol) {

        CoreCurrenciesSymbols.USD_SYMBOL.value -> usd
        CoreCurrenciesSymbols.GBP_SYMBOL.value -> gbp
        CoreCurrenciesSymbols.BRL_SYMBOL.value -> brl
        CoreCurrenciesSymbols.MXN_SYMBOL.value -> mxn
        CoreCurrenciesSymbols.ARS_SYMBOL.value -> ars
        CoreCurrenciesSymbols.COP_SYMBOL.value -> cop
        CoreCurrenciesSymbols.CLP_SYMBOL.value -> clp
        CoreCurrenciesSymbols.PEN_SYMBOL.value -> pen
        else -> eur

    }

    /**
     * The code is upper-cased before matching, so "usd" and "USD" pick the same branch. Unknown
     * codes fall through to eur, just as in the symbol lookup.
     */
    open fun getPriceByCurrencyCode(currencyCode: String): Double = when (currencyCode.upperCase()) {

        CoreCurrenciesCodes.USD_CODE.value -> usd
        CoreCurrenciesCodes.GBP_CODE.value -> gbp
        CoreCurrenciesCodes.BRL_CODE.value -> brl
        CoreCurrenciesCodes.MXN_CODE.value -> mxn
        CoreCurrenciesCodes.ARS_CODE.value -> ars
        CoreCurrenciesCodes.COP_CODE.value -> cop
        CoreCurrenciesCodes.CLP_CODE.value -> clp
        CoreCurrenciesCodes.PEN_CODE.value -> pen
        else -> eur

    }

}
