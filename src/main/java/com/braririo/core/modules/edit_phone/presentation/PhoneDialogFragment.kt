/*
 * Shows a dialog for editing a phone number as a country prefix picked in a spinner plus a typed
 * number, and hands both to callback when accepted. setup must run first. It loads the prefix
 * array, wires both buttons, attaches the adapter, preselects an entry from the given prefix and
 * country, and then fills in the number. On accept, the dialog hides the keyboard, clears the
 * earlier error and validates the number as a mandatory field. Only if that passes does it call
 * callback and hide; cancel just hides the dialog.
 */
package com.braririo.core.modules.edit_phone.presentation

import android.content.Context
import android.widget.Button
import androidx.appcompat.widget.AppCompatSpinner
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog
import com.braririo.kosmo.getPrefix
import com.braririo.kosmo.hideKeyboard
import com.braririo.kosmo.of
import com.braririo.kosmo.resetTextInputLayout
import com.braririo.kosmo.validTextInputEditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PhoneDialogFragment(
    context: Context,
    private val country: String,
    private val prefix: String,
    private val number: String,
    val callback: (prefix: String, number: String) -> Unit = { _, _ -> }
) : CoreBaseDialog(context) {

    private lateinit var prefixes: Array<String>

    private lateinit var tilPhone: TextInputLayout
    private lateinit var tietPhone: TextInputEditText

    private var okAction: Button? = null
    private var cancelAction: Button? = null
    private lateinit var prefixSpinner: AppCompatSpinner

    private val listIsoCountries = ArrayList<String>()

    companion object {
        private const val DEFAULT_PREFIX_CODE_POSITION = 0
    }

    override fun style(): Int {
        return R.style.CoreAppTheme_CustomDialog
    }

    override fun contentView(): Int {
        return R.layout.dialog_fragment_phone
    }

    override fun setup() {
        // This must load before the adapter and selectPrefix, since both index into it.
        prefixes = context.resources.getStringArray(R.array.countries_prefix_codes)

        of<Button>(R.id.ok_action, view).setOnClickListener { if (it is Button) onClickAccept() }
        of<Button>(R.id.cancel_action, view).setOnClickListener { if (it is Button) hide() }

        prefixSpinner = of(R.id.prefix, view) as AppCompatSpinner

        prefixSpinner.adapter = PrefixesAdapter(
            context,
            prefixes,
            R.color.colorTexto,
            R.drawable.bg_clickable_item_gray,
            R.color.colorTexto
        )

        selectPrefix()

        tilPhone = of(R.id.inputPhone, view) as TextInputLayout
        tietPhone = of(R.id.edtPhone, view) as TextInputEditText

        tietPhone.setText(number)
    }

    private fun onClickAccept() {
        view.hideKeyboard()
        tilPhone.resetTextInputLayout()

        val errorMandatoryField = context.getString(R.string.error_mandatory_field)

        if (tietPhone.validTextInputEditText(tilPhone, errorMandatoryField)) {
            // The prefix sent on is getPrefix of the selected entry with every "+" removed, and
            // the number is trimmed. If validation fails, the dialog stays open with the error
            // shown.
            callback(prefixSpinner.selectedItem.toString().getPrefix().replace("+", ""), tietPhone.editableText.toString().trim())
            hide()
        }
    }

    // Matches on "(+prefix)" including both parentheses, so prefix "1" finds "(+1)" but not
    // "(+12)". An empty prefix, or no match, falls back to position 0. A single match, or several
    // matches with an empty country, takes the first match.
    private fun selectPrefix() {
        if (prefix.isEmpty()) {
            prefixSpinner.setSelection(DEFAULT_PREFIX_CODE_POSITION)
            return
        }

        val listPrefixesSelect: MutableList<Int> = ArrayList()
        for (position in prefixes.indices) {
            if (prefixes[position].contains("(+$prefix)")) {
                listPrefixesSelect.add(position)
            }
        }

        if (listPrefixesSelect.size == 0) {
            prefixSpinner.setSelection(DEFAULT_PREFIX_CODE_POSITION)
            return
        }

        if (listPrefixesSelect.size == 1 || country.isEmpty()) {
            prefixSpinner.setSelection(listPrefixesSelect[0])
            return
        }

        // Several countries share this prefix: use the country's ISO code to pick the right entry
        val isoCountries: Array<String> = context.resources.getStringArray(R.array.countries_iso_codes)
        listIsoCountries.clear()
        listIsoCountries.addAll(isoCountries)

        // The country's index in the ISO array is used directly as a position in prefixes, so both
        // arrays must keep the same order. For example, with matches at 3 and 7, a country at ISO
        // index 7 selects 7, while an unknown country or any other index selects 3.
        var positionToSelect = listIsoCountries.indexOf(country)

        if (positionToSelect < 0 || !listPrefixesSelect.contains(positionToSelect)) {
            positionToSelect = listPrefixesSelect[DEFAULT_PREFIX_CODE_POSITION]
        }

        prefixSpinner.setSelection(positionToSelect)
    }

}
