package com.braririo.core.app.commons.currency;

/**
 * Currency codes, symbols and price formats. Java, so Kotlin callers may read
 * getCurrentCurrencyCode() as currentCurrencyCode as well.
 */
public interface CoreCurrencyUtils {
    String formatPrice(double price, String currencyCode);

    String getSymbolForCurrencyCode(String currencyCode);

    String getCurrencyCodeForCurrencySymbol(String symbol);

    String getCurrentCurrencyCode();

    String getCurrentCurrencySymbol();
}
