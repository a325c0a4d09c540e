/*
 * Runs the forgot-password form. A tap on send hides the keyboard, clears the previous field error
 * and checks the e-mail field. If the check passes, it hands the trimmed address to
 * CoreResetPasswordViewModel. That view model's result LiveData toggles the loader, then shows
 * either the first returned error or a success dialog, and dismissing the success dialog finishes
 * the activity. sentEmail keeps the last address sent so the error text can include it.
 */
package com.braririo.modules.forgot_password.presentation

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braririo.R
import com.braririo.core.app.commons.extensions.buildErrorMessage
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.dialogs.CoreSuccessDialog
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.reset_password.domain.CoreResetPasswordViewModel
import com.braririo.kosmo.hideKeyboard
import com.braririo.kosmo.of
import com.braririo.kosmo.resetTextInputLayout
import com.braririo.kosmo.validTextInputEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Asks for the e-mail of the account and sends the reset-password request; the answer's first
 * error, or the "request sent" message, is shown in a dialog.
 */
class ForgotPasswordFragment : CoreBaseFragment() {

    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }

    /**
     * LazyThreadSafetyMode.NONE skips the locking lazy would otherwise do. Here it is read only
     * from setupLayout and the send button's click listener, both on the main thread.
     */
    private val resetPasswordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(CoreResetPasswordViewModel::class.java)
    }

    /**
     * Both lateinit fields are assigned in setupLayout, before the send button gets its listener.
     * sendRequest therefore never sees them uninitialised.
     */
    private lateinit var inputEmail: TextInputLayout
    private lateinit var edtEmail: TextInputEditText
    /**
     * Starts empty and is replaced only when a request is actually sent, so error messages name
     * the address of the latest request.
     */
    private var sentEmail = ""

    override fun onCreateFragment() {
        withViews(R.layout.fragment_forgot_password)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        inputEmail = of(R.id.inputEmail, view)
        edtEmail = of(R.id.edtEmail, view)
        of<ImageView>(R.id.imgBack, view).setOnClickListener { activity?.onBackPressed() }
        of<MaterialButton>(R.id.btnSendForgotPassword, view).setOnClickListener { sendRequest(view) }
        // Observed with viewLifecycleOwner, so the observer is removed with the view and a
        // recreated view registers a fresh one.
        resetPasswordViewModel.result.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> setLoading(true)
                Status.SUCCESS -> {
                    setLoading(false)
                    // A SUCCESS result can still carry server errors; only the first one is shown,
                    // built with the address that was sent.
                    if (resource.data != null && resource.data.hasErrors()) {
                        showError(resource.data.errors.first().buildErrorMessage(sentEmail))
                    } else {
                        showRequestSent()
                    }
                }
                else -> {
                    // Covers ERROR and any other status: the loader is stopped and a generic
                    // message is shown.
                    setLoading(false)
                    showError(getString(R.string.error_unknown))
                }
            }
        })
    }

    private fun sendRequest(view: View) {
        view.hideKeyboard()
        inputEmail.resetTextInputLayout()
        // If the field fails validation, nothing is sent and sentEmail keeps its previous value.
        if (edtEmail.validTextInputEditText(inputEmail, getString(R.string.error_mandatory_field))) {
            // Trimmed, so leading or trailing spaces typed around the address are not sent.
            sentEmail = edtEmail.text.toString().trim()
            resetPasswordViewModel.setParams(sentEmail)
        }
    }

    private fun showRequestSent() {
        // No dialog is shown if the fragment has already lost its context.
        context?.let {
            CoreSuccessDialog(it).apply {
                setBody(getString(R.string.my_profile_reset_password_request_sent))
                // Once the mail is on its way there is nothing left to do on this screen.
                setDismissListener { activity?.finish() }
            }.show()
        }
    }

    private fun showError(message: String) {
        context?.let { UnknownErrorDialog(it).setErrorMessage(message).show() }
    }
}
