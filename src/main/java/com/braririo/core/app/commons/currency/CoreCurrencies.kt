/*
 * Two enums of currency data, codes and display symbols, listed in the same order, so each
 * currency sits at the same position in both, e.g. BRL fourth.
 */
package com.braririo.core.app.commons.currency

enum class CoreCurrenciesCodes(val value: String) {
    EUR_CODE("EUR"),
    USD_CODE("USD"),
    GBP_CODE("GBP"),
    BRL_CODE("BRL"),
    MXN_CODE("MXN"),
    COP_CODE("COP"),
    ARS_CODE("ARS"),
    CLP_CODE("CLP"),
    PEN_CODE("PEN")
}

enum class CoreCurrenciesSymbols(val value: String) {
    EUR_SYMBOL("€"),
    USD_SYMBOL("$"),
    GBP_SYMBOL("£"),
    BRL_SYMBOL("R$"),
    MXN_SYMBOL("MX$"),
    COP_SYMBOL("COL$"),
    ARS_SYMBOL("AR$"),
    CLP_SYMBOL("CLP$"),
    PEN_SYMBOL("S/")
}
