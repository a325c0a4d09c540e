/*
 * Shows a sign-up form, checks its fields locally and sends them to CoreSignUpViewModel, then
 * reports the outcome in a dialog. setupLayout observes the view model's loginResponse, fills the
 * country and prefix spinners and wires the listeners. A tap on the sign-up button runs signUp,
 * which stops at the first invalid field and marks it on its TextInputLayout. Only a fully valid
 * form reaches the view model. Its LOADING, SUCCESS or other status then toggles the loading
 * overlay and opens a success or error dialog.
 */
package com.braririo.core.modules.sign_up.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.braririo.core.R
import com.braririo.core.app.commons.extensions.buildErrorMessage
import com.braririo.core.app.components.ViewModelHelper
import com.braririo.core.app.components.observe
import com.braririo.core.app.components.viewModel
import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.dialogs.CoreSuccessDialog
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.modules.edit_phone.presentation.NewPrefixesAdapter
import com.braririo.core.modules.sign_up.domain.CoreSignUpViewModel
import com.braririo.kosmo.getPrefix
import com.braririo.kosmo.of
import com.braririo.kosmo.onTextChanged
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

abstract class AbsSignUpFormFragment : CoreBaseFragment() {

    override fun onCreateFragment() {
        withViews(R.layout.activity_sign_up)
    }

    /**
     * Each view is looked up on first access and cached, and view!! throws if that first access
     * happens while the fragment has no view.
     */
    private val inputEmail by lazy { R.id.inputEmail.of(view!!) as TextInputLayout }
    private val edtEmail by lazy { R.id.edtEmail.of(view!!) as EditText }
    private val inputPass by lazy { R.id.inputPass.of(view!!) as TextInputLayout }
    private val edtPass by lazy { R.id.edtPass.of(view!!) as EditText }
    private val inputRepeatPass by lazy { R.id.inputRepeatPass.of(view!!) as TextInputLayout }
    private val edtRepeatPass by lazy { R.id.edtRepeatPass.of(view!!) as EditText }
    private val inputName by lazy { R.id.inputName.of(view!!) as TextInputLayout }
    private val edtName by lazy { R.id.edtName.of(view!!) as EditText }
    private val inputSurname by lazy { R.id.inputSurname.of(view!!) as TextInputLayout }
    private val edtSurname by lazy { R.id.edtSurname.of(view!!) as EditText }
    private val spinnerCountries by lazy { R.id.spinnerCountries.of(view!!) as Spinner }
    private val inputCity by lazy { R.id.inputCity.of(view!!) as TextInputLayout }
    private val edtCity by lazy { R.id.edtCity.of(view!!) as EditText }
    private val spinnerPrefixes by lazy { R.id.spinnerPrefixes.of(view!!) as Spinner }
    private val inputPhone by lazy { R.id.inputPhone.of(view!!) as TextInputLayout }
    private val edtPhone by lazy { R.id.edtPhone.of(view!!) as EditText }
    private val btnSignUp by lazy { R.id.btnSignUp.of(view!!) as Button }
    private val checkNewsletters by lazy { R.id.checkNewsletters.of(view!!) as CheckBox }
    private val imgBack by lazy { R.id.imgBack.of(view!!) as ImageView }
    private val containerLoading by lazy { R.id.containerLoading.of(view!!) as ViewGroup }
    /**
     * Filled from countries_iso_codes in initSpinnerCountries; its positions must match
     * countries_names so that the selected spinner position picks the matching ISO code.
     */
    private val isoCountries = mutableListOf<String>()

    /**
     * Counts the trimmed password, so "  abcd1234  " has length 8 and passes, while 51 characters
     * fail the 8..50 range.
     */
    private fun isPasswordValidLength(): Boolean {
        val length = edtPass.text.toString().trim().length
        return length in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH
    }

    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        // The observer is registered before any input can trigger signUp, so the first LOADING
        // status already reaches the overlay.
        initSignUpViewModel()
        initSpinnerCountries()
        initSpinnerPrefixes()

        // Typing in a field removes the error that signUp put on it, so a stale message never sits
        // next to edited text.
        edtEmail.onTextChanged {
            if (inputEmail.isErrorEnabled) {
                inputEmail.isErrorEnabled = false
            }
        }
        edtName.onTextChanged {
            if (inputName.isErrorEnabled) {
                inputName.isErrorEnabled = false
            }
        }
        edtSurname.onTextChanged {
            if (inputSurname.isErrorEnabled) {
                inputSurname.isErrorEnabled = false
            }
        }
        edtPass.onTextChanged {
            if (inputPass.isErrorEnabled) {
                inputPass.isErrorEnabled = false
            }
        }
        edtRepeatPass.onTextChanged {
            if (inputRepeatPass.isErrorEnabled) {
                inputRepeatPass.isErrorEnabled = false
            }
        }
        edtCity.onTextChanged {
            if (inputCity.isErrorEnabled) {
                inputCity.isErrorEnabled = false
            }
        }
        edtPhone.onTextChanged {
            if (inputPhone.isErrorEnabled) {
                inputPhone.isErrorEnabled = false
            }
        }

        imgBack.setOnClickListener {
            if (it is ImageView) {
                activity?.onBackPressed()
            }
        }
        btnSignUp.setOnClickListener {
            if (it is Button) {
                signUp()
            }
        }
    }

    private fun initSignUpViewModel() {
        // LOADING shows the overlay, and every other status hides it before opening a dialog;
        // SUCCESS assumes data is present, because of the !!.
        observe(CoreSignUpViewModel::class, { it.loginResponse }) { resource: CoreResource<CoreLoginResponse> ->
            when (resource.status) {
                Status.LOADING -> {
                    containerLoading.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    containerLoading.visibility = View.GONE
                    showSuccessMessage(resource.data!!.messages)
                }
                else -> {
                    containerLoading.visibility = View.GONE
                    showErrorMessage(resource.message)
                }
            }
        }
    }

    /**
     * This drops the CoreSignUpViewModel that ViewModelHelper keeps for this screen, so the next
     * sign-up screen gets a new one instead of this one's answer.
     */
    override fun onDestroy() {
        // This call comes before super.onDestroy, so the fragment and its activity are still
        // reachable through the lambdas.
        ViewModelHelper.forget(CoreSignUpViewModel::class, { activity as AppCompatActivity }, { this })
        super.onDestroy()
    }

    /**
     * Each message equal to MESSAGE_ACTIVATE_ACCOUNT, ignoring case, is replaced by the localized
     * activation text, and other messages pass through. An empty list yields only the generic
     * registered text.
     */
    private fun showSuccessMessage(messages: List<String>) {
        val messagesSuccess = mutableListOf<String>()
        if (messages.isNotEmpty()) {
            messages.forEach {
                if (it.equals(MESSAGE_ACTIVATE_ACCOUNT, ignoreCase = true)) {
                    messagesSuccess.add(getString(R.string.my_profile_activate_account))
                } else {
                    messagesSuccess.add(it)
                }
            }
        } else {
            messagesSuccess.add(getString(R.string.my_profile_user_registered))
        }
        context?.run {
            CoreSuccessDialog(this).apply {
                // Closing the dialog finishes the hosting activity, so the sign-up screen ends
                // after a success.
                setDismissListener { activity!!.finish() }
                // The body is the list's toString, so two messages appear as "[first, second]"
                // with brackets and a comma.
                setBody(messagesSuccess.toString())
            }.also {
                it.show()
            }
        }
    }

    private fun showErrorMessage(error: String?) {
        // A null error skips buildErrorMessage and setErrorMessage, so the dialog shows with
        // whatever text it has by default. Otherwise the trimmed email is passed to
        // buildErrorMessage.
        val errorMessage = error?.let {
            it.buildErrorMessage(edtEmail.text.toString().trim())
        }
        context?.run {
            UnknownErrorDialog(this).apply {
                errorMessage?.let { setErrorMessage(it) }
            }.also {
                it.show()
            }
        }
    }

    private fun initSpinnerCountries() {
        spinnerCountries.adapter = CoreSignUpAdapter(
            baseActivity,
            resources.getStringArray(R.array.countries_names),
            R.color.white_100,
            R.drawable.bg_clickable_item_accent,
            R.color.white_100
        )
        // Appends the codes rather than replacing them, and this runs after the adapter is set
        // from the parallel names array.
        isoCountries.addAll(resources.getStringArray(R.array.countries_iso_codes).toList())
    }

    private fun initSpinnerPrefixes() {
        spinnerPrefixes.adapter = NewPrefixesAdapter(
            context!!,
            resources.getStringArray(R.array.countries_prefix_codes),
            R.color.white_100,
            R.drawable.bg_clickable_item_accent,
            R.color.white_100
        )
        // Starts on position 0, the first entry of countries_prefix_codes.
        spinnerPrefixes.setSelection(DEFAULT_PREFIX_CODE_POSITION)
    }

    /**
     * Checks run in a fixed order: email (empty, then format), name, surname, city, phone,
     * password length, then password match. Only the first failure is flagged, so a form with an
     * empty email and an empty city marks just the email.
     */
    private fun signUp() {
        if (edtEmail.text.toString().trim().isEmpty()) {
            inputEmail.isErrorEnabled = true
            inputEmail.error = getString(R.string.error_mandatory_field)
        } else if (!isValidEmail(edtEmail.text.toString().trim())) {
            inputEmail.isErrorEnabled = true
            inputEmail.error = getString(R.string.error_invalid_email)
        } else if (edtName.text.toString().trim().isEmpty()) {
            inputName.isErrorEnabled = true
            inputName.error = getString(R.string.error_mandatory_field)
        } else if (edtSurname.text.toString().trim().isEmpty()) {
            inputSurname.isErrorEnabled = true
            inputSurname.error = getString(R.string.error_mandatory_field)
        } else if (edtCity.text.toString().trim().isEmpty()) {
            inputCity.isErrorEnabled = true
            inputCity.error = getString(R.string.error_mandatory_field)
        } else if (edtPhone.text.toString().trim().isEmpty()) {
            inputPhone.isErrorEnabled = true
            inputPhone.error = getString(R.string.error_mandatory_field)
        } else if (!isPasswordValidLength()) {
            // A bad length marks both password fields with the same text, formatted with 8 and 50.
            getString(
                R.string.error_password_invalid_length,
                MIN_PASSWORD_LENGTH,
                MAX_PASSWORD_LENGTH
            ).let {
                inputPass.isErrorEnabled = true
                inputPass.error = it
                inputRepeatPass.isErrorEnabled = true
                inputRepeatPass.error = it
            }
        } else if (!areEqualsPasswords()) {
            inputRepeatPass.isErrorEnabled = true
            inputRepeatPass.error = getString(R.string.error_passwords_must_match)
        } else {
            // The request is sent only while the fragment is attached to an activity, and all text
            // values are trimmed first.
            activity?.also {
                viewModel<CoreSignUpViewModel> {
                    signUp(
                        email = edtEmail.text.toString().trim(),
                        pass = edtPass.text.toString().trim(),
                        name = edtName.text.toString().trim(),
                        surname = edtSurname.text.toString().trim(),
                        city = edtCity.text.toString().trim(),
                        country = isoCountries[spinnerCountries.selectedItemPosition],
                        prefix = spinnerPrefixes.selectedItem.toString().getPrefix()
                            .let { prefix ->
                                if (prefix.startsWith("+")) {
                                    prefix.substring(startIndex = 1)
                                } else prefix
                            },
                        phone = edtPhone.text.toString().trim(),
                        wantNewsletter = checkNewsletters.isChecked
                    )
                }
            }
        }
    }

    /**
     * Both sides are trimmed, so "secret123" and "secret123 " count as equal.
     */
    private fun areEqualsPasswords() =
        edtPass.text.toString().trim() == edtRepeatPass.text.toString().trim()

    /**
     * find is enough here, because the ^ and $ anchors force the whole string to match.
     */
    private fun isValidEmail(email: String): Boolean =
        VALID_EMAIL_ADDRESS_REGEX.matcher(email).find()

    companion object {
        private const val DEFAULT_PREFIX_CODE_POSITION = 0
        val VALID_EMAIL_ADDRESS_REGEX: Pattern =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)
        const val MIN_PASSWORD_LENGTH = 8
        const val MAX_PASSWORD_LENGTH = 50
        // Compared against server messages ignoring case in showSuccessMessage, where a match is
        // swapped for a localized string.
        const val MESSAGE_ACTIVATE_ACCOUNT = "Activación requerida."
    }
}
