/*
 * Shows a dialog that cannot be cancelled, where the user picks one of nine currencies with radio
 * buttons. setup reads the saved code from shared preferences into currencyCurrent and checks the
 * matching radio button. Each radio click only changes the pending currencySelected. OK saves the
 * pending code and calls the callback, but only when it differs from the saved one. Cancel resets
 * the pending code and the radio buttons. Both buttons call hide(), so the dialog object and both
 * fields stay as they are.
 */
package com.braririo.core.modules.currency_selector.presentation

import android.content.Context
import android.widget.RadioButton
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.currency.CoreCurrenciesCodes
import com.braririo.core.app.presentation.CoreBaseDialog
import com.braririo.kosmo.of
import com.google.android.material.button.MaterialButton

/**
 * currencyChanged receives the new currency code once per OK press that actually changes the saved
 * currency.
 */
class CurrencyDialog(
    context: Context,
    private val currencyChanged: (String) -> Unit
) : CoreBaseDialog(context) {

    /**
     * Holds the code last saved or read from preferences. It is lateinit and assigned in setup, so
     * reading it before setup throws.
     */
    private lateinit var currencyCurrent: String
    /**
     * Holds the pending pick. Radio clicks write it, OK commits it and Cancel overwrites it with
     * currencyCurrent.
     */
    private lateinit var currencySelected: String

    init {
        // Back press and outside taps cannot close the dialog, so it can only end through OK or
        // Cancel, and both of them reconcile the two fields.
        setCancelable(false)
    }

    override fun contentView() = R.layout.dialog_select_currency

    override fun style(): Int = R.style.CoreAppTheme_CustomDialog

    override fun setup() {
        currencyCurrent = CoreManager.sharedPreferences.currencyCodeSelectedByUser
        // Starting the pending pick equal to the saved one means pressing OK with no radio click
        // saves nothing and does not call the callback.
        currencySelected = currencyCurrent
        initRadioCurrencies(currencyCurrent)
        // Each radio listener only records its code. Nothing is stored until OK.
        of<RadioButton>(R.id.radioCurrencyEuro, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.EUR_CODE.value
            }
        }
        of<RadioButton>(R.id.radioCurrencyDollar, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.USD_CODE.value
            }
        }
        of<RadioButton>(R.id.radioCurrencyPound, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.GBP_CODE.value
            }
        }
        of<RadioButton>(R.id.radioCurrencyBrazilianReal, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.BRL_CODE.value
            }
        }
        of<RadioButton>(R.id.radioCurrencyMexicanPeso, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.MXN_CODE.value
            }
        }
        of<RadioButton>(R.id.radioCurrencyColombianPeso, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.COP_CODE.value
            }
        }
        of<RadioButton>(R.id.radioCurrencyArgentinePeso, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.ARS_CODE.value
            }
        }
        of<RadioButton>(R.id.radioCurrencyChileanPeso, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.CLP_CODE.value
            }
        }
        of<RadioButton>(R.id.radioCurrencyPeruvianSol, view).setOnClickListener { view ->
            if(view is RadioButton) {
                currencySelected = CoreCurrenciesCodes.PEN_CODE.value
            }
        }

        of<MaterialButton>(R.id.btnOk, view).setOnClickListener { view ->
            if(view is MaterialButton) {
                // For example, with EUR saved, tapping Dollar then OK stores USD, sends USD to the
                // callback and makes USD the current code. Tapping Dollar, then Euro, then OK
                // sends nothing.
                if(currencyCurrent != currencySelected) {
                    CoreManager.sharedPreferences.setCurrencyCodeSelected(currencySelected)
                    currencyChanged(currencySelected)
                    // Updating the saved copy lets a later Cancel or OK compare against the new
                    // value instead of the old one.
                    currencyCurrent = currencySelected
                }
                hide()
            }
        }

        of<MaterialButton>(R.id.btnCancel, view).setOnClickListener { view ->
            if(view is MaterialButton) {
                // Discard the pending choice and restore the saved currency
                currencySelected = currencyCurrent
                // The radio buttons are re-checked from the saved code so the next showing does
                // not display the discarded pick.
                initRadioCurrencies(currencyCurrent)
                hide()
            }
        }

    }

    /**
     * The parameter shadows the field of the same name. Both call sites pass the field itself.
     */
    private fun initRadioCurrencies(currencyCurrent: String) {
        when(currencyCurrent) {
            CoreCurrenciesCodes.USD_CODE.value -> of<RadioButton>(R.id.radioCurrencyDollar, view).isChecked = true
            CoreCurrenciesCodes.GBP_CODE.value -> of<RadioButton>(R.id.radioCurrencyPound, view).isChecked = true
            CoreCurrenciesCodes.BRL_CODE.value -> of<RadioButton>(R.id.radioCurrencyBrazilianReal, view).isChecked = true
            CoreCurrenciesCodes.MXN_CODE.value -> of<RadioButton>(R.id.radioCurrencyMexicanPeso, view).isChecked = true
            CoreCurrenciesCodes.COP_CODE.value -> of<RadioButton>(R.id.radioCurrencyColombianPeso, view).isChecked = true
            CoreCurrenciesCodes.ARS_CODE.value -> of<RadioButton>(R.id.radioCurrencyArgentinePeso, view).isChecked = true
            CoreCurrenciesCodes.CLP_CODE.value -> of<RadioButton>(R.id.radioCurrencyChileanPeso, view).isChecked = true
            CoreCurrenciesCodes.PEN_CODE.value -> of<RadioButton>(R.id.radioCurrencyPeruvianSol, view).isChecked = true
            // Any other code falls back to euro
            else -> of<RadioButton>(R.id.radioCurrencyEuro, view).isChecked = true
        }
    }
}
