/*
 * Shows a supplier's contact details in a dialog: the provider name, a vertical list of phones, a
 * vertical list of emails, and a button that hands control back through onClickAddToContacts. The
 * init block does all of the wiring in a fixed order. It runs after CoreBaseDialog's constructor,
 * so the dialog and its views must already exist by then. setup() adds nothing.
 */
package com.braririo.core.modules.booking_activity_detail.presentation

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog
import com.google.android.material.button.MaterialButton

class ContactSupplierDialog(
    context: Context,
    providerName: String,
    private val providerPhones: List<String>,
    private val providerEmails: List<String>,
    val onClickAddToContacts: () -> Unit
) : CoreBaseDialog(context) {

    /**
     * Each adapter is assigned only when its list has a non-empty entry. When a section is hidden,
     * its adapter stays uninitialized, and reading it would throw.
     */
    private lateinit var phonesAdapter: ContactPhonesAdapter
    private lateinit var emailsAdapter: ContactEmailsAdapter

    init {
        setupProviderName(providerName)
        setupProviderPhones()
        setupProviderEmails()
        setupBtnAddToContacts()
    }

    override fun style() = R.style.CoreAppTheme_CustomDialog
    override fun contentView() = R.layout.dialog_contact_supplier
    override fun setup() {}

    private fun setupProviderName(providerName: String) {
        // When the name is empty, the container keeps whatever visibility the layout gives it.
        if (providerName.isNotEmpty()) {
            dialog.findViewById<LinearLayout>(R.id.containerProvider).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.tvProvider).text = providerName
        }
    }

    private fun setupProviderPhones() {
        // A section shows when at least one entry is non-empty, and setupProviderEmails follows
        // the same rule. For example, listOf("", "555") shows the phones and passes both strings
        // to the adapter. An empty list or listOf("") sets the section GONE.
        if (providerPhones.any { it.isNotEmpty() }) {
            phonesAdapter = ContactPhonesAdapter(context)
            phonesAdapter.setData(providerPhones)
            dialog.findViewById<LinearLayout>(R.id.containerPhones).visibility = View.VISIBLE
            dialog.findViewById<RecyclerView>(R.id.recyclerPhones).apply {
                // The qualifier picks the dialog's context rather than the RecyclerView's own,
                // which inside apply would otherwise win.
                layoutManager = LinearLayoutManager(this@ContactSupplierDialog.context, RecyclerView.VERTICAL, false)
                adapter = phonesAdapter
            }
        } else {
            dialog.findViewById<LinearLayout>(R.id.containerPhones).visibility = View.GONE
        }
    }

    private fun setupProviderEmails() {
        if (providerEmails.any { it.isNotEmpty() }) {
            emailsAdapter = ContactEmailsAdapter(context)
            emailsAdapter.setData(providerEmails)
            dialog.findViewById<LinearLayout>(R.id.containerEmails).visibility = View.VISIBLE
            dialog.findViewById<RecyclerView>(R.id.recyclerEmails).apply {
                layoutManager = LinearLayoutManager(this@ContactSupplierDialog.context, RecyclerView.VERTICAL, false)
                adapter = emailsAdapter
            }
        } else {
            dialog.findViewById<LinearLayout>(R.id.containerEmails).visibility = View.GONE
        }
    }

    private fun setupBtnAddToContacts() {
        // The click only runs the callback; this class does not dismiss the dialog.
        dialog.findViewById<MaterialButton>(R.id.btnAddToContacts).setOnClickListener {
            onClickAddToContacts()
        }
    }
}
