/*
 * Runs a sign-in screen that also holds a reset-password form, and switches between the two with
 * the resettingPass flag. Subclasses supply the views, the background, the auth observer, the
 * sign-in call and stopObserve. setup wires the background, both observers and the click
 * listeners, then shows the container that matches the flag. Sign-in checks and trims both fields
 * and passes them to callLogIn, and the outcome returns through handleCallAuthViewModelObserver.
 * Reset requests go to CoreResetPasswordViewModel through setParams, and its result LiveData
 * drives the loading state and the dialogs.
 */
package com.braririo.core.modules.log_in.presentation

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braririo.core.R
import com.braririo.core.app.commons.extensions.buildErrorMessage
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.modules.reset_password.domain.CoreResetPasswordViewModel
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.kosmo.KosmoViewModel
import com.braririo.kosmo.hideKeyboard
import com.braririo.kosmo.of
import com.braririo.kosmo.resetTextInputLayout
import com.braririo.kosmo.validTextInputEditText
import com.braririo.kosmo.visibilityBy
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

abstract class CoreAbsLogInActivity : DefaultActivity() {

    /**
     * Flag that picks which form is visible; verifyVisibleContent and onBackView read it, and
     * resetsPassword sets it.
     */
    private var resettingPass = false
    /**
     * The trimmed address last sent for a reset, used to word the reset error message; it is set
     * back to "" when the forgot field fails the check.
     */
    private var currentEmail = ""
    /**
     * Built on first access with no locking; setup triggers that access through
     * initResetPasswordObserver. When the model is a KosmoViewModel, it gets a lambda that returns
     * this activity.
     */
    private val coreResetPasswordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(CoreResetPasswordViewModel::class.java).apply {
            if (this is KosmoViewModel) {
                setActivity { this@CoreAbsLogInActivity }
            }
        }
    }
    private val imgBackground by lazy {
        R.id.imgBackground.of<ImageView>(this)
    }

    abstract val containerLogIn: LinearLayout
    abstract val containerResetPassword: LinearLayout
    abstract val edtEmail: TextInputEditText
    abstract val edtPassword: TextInputEditText
    abstract val edtEmailForgot: TextInputEditText
    abstract val inputEmail: TextInputLayout
    abstract val inputPassword: TextInputLayout
    abstract val inputEmailForgot: TextInputLayout
    abstract val btnSignIn: MaterialButton
    abstract val rootContainer: ViewGroup
    abstract val btnSendForgotPassword: MaterialButton
    abstract val imgBack: ImageView
    abstract val nestedScroll: NestedScrollView
    abstract val tvForgotPassword: TextView

    /**
     * The observers are attached before the click listeners, so results started by a click are
     * already observed. verifyVisibleContent runs last, and with resettingPass false it sets up
     * the sign-in form.
     */
    override fun setup() {
        setBackground(imgBackground)
        initAuthViewModelObserver()
        initResetPasswordObserver()
        initOnClicks()
        verifyVisibleContent()
    }

    override fun onDestroy() {
        // stopObserve runs before the superclass teardown.
        stopObserve()
        super.onDestroy()
    }

    abstract fun initAuthViewModelObserver()
    abstract fun setBackground(img: ImageView)
    abstract fun callLogIn(email: String, password: String)
    abstract fun stopObserve()

    /**
     * LOADING turns loading on. SUCCESS with a user sets RESULT_OK and closes the screen. ERROR_DB
     * only turns loading off. Any other status turns loading off and shows the message, if there
     * is one.
     */
    protected fun handleCallAuthViewModelObserver(userResource: CoreResource<CoreUserModel>) {
        when (userResource.status) {
            Status.LOADING -> {
                setLoading(true)
            }

            Status.SUCCESS -> {
                setLoading(false)
                // No user yet: the stored-user read on opening finds nobody signed in.
                if (userResource.data == null) return
                setResult(Activity.RESULT_OK)
                finish()
            }
            Status.ERROR_DB -> {
                setLoading(false)
            }
            else -> {
                setLoading(false)
                userResource.message?.let {
                    showCustomDialog(it, null)
                }
            }
        }
    }

    private fun initResetPasswordObserver() {
        coreResetPasswordViewModel.result.observe(this, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> setLoading(true)
                Status.SUCCESS -> {
                    setLoading(false)
                    // A successful response can still carry errors; only the first one is shown,
                    // worded using currentEmail.
                    if (resource.data != null && resource.data.hasErrors()) {
                        showCustomDialog(resource.data.errors.first().buildErrorMessage(currentEmail), null)
                    } else {
                        showSuccessResetPasswordDialog()
                    }
                }
                else -> {
                    setLoading(false)
                    // Any status other than LOADING or SUCCESS shows the generic error, whatever
                    // the message.
                    showUnknownError()
                }
            }
        })
    }

    private fun showSuccessResetPasswordDialog() {
        // When the success dialog is dismissed, the forgot address is copied into the sign-in
        // email field, all three layouts are reset with true, and the screen goes back to the
        // sign-in form.
        showCustomDialog(
            getString(R.string.my_profile_reset_password_request_sent),
            object : DialogCallback {
                override fun click() {
                    val email = edtEmailForgot.text!!.toString()
                    inputEmail.resetTextInputLayout(true)
                    inputEmailForgot.resetTextInputLayout(true)
                    inputPassword.resetTextInputLayout(true)
                    edtEmail.setText(email)
                    resetsPassword(false)
                }
            }
        )
    }

    private fun initOnClicks() {
        btnSignIn.setOnClickListener {
            if (it is MaterialButton) {
                onClickSignIn()
            }
        }
        btnSendForgotPassword.setOnClickListener {
            if (it is MaterialButton) {
                onClickForgotPassword()
            }
        }
        imgBack.setOnClickListener {
            if( it is ImageView) {
                onBackView()
            }
        }
        tvForgotPassword.setOnClickListener {
            if (it is TextView) {
                resetsPassword(true)
            }
        }
    }

    override fun onBackPressed() {
        onBackView()
    }

    /**
     * In reset mode, the first back press returns to the sign-in form and a second one goes to the
     * default back handling.
     */
    private fun onBackView() {
        if (resettingPass) {
            resettingPass = !resettingPass
            verifyVisibleContent()
        } else {
            super.onBackPressed()
        }
    }

    private fun onClickSignIn() {
        rootContainer.hideKeyboard()
        inputEmail.resetTextInputLayout()
        inputEmailForgot.resetTextInputLayout()
        inputPassword.resetTextInputLayout()

        // Both fields are validated so that each one shows its own error
        val validEmail = validTextInputEditText(edtEmail, inputEmail, getString(R.string.error_mandatory_field))
        val validPassword = validTextInputEditText(
            edtPassword,
            inputPassword,
            getString(R.string.error_mandatory_field)
        )
        if (validEmail && validPassword) {

            // trim drops leading and trailing characters up to and including space, control
            // characters among them, so " pw " is sent as "pw". This applies to the password as
            // well.
            val email = edtEmail.text!!.toString().trim { it <= ' ' }
            val password = edtPassword.text!!.toString().trim { it <= ' ' }
            // Loading is turned on here; it is turned off only when a status reaches
            // handleCallAuthViewModelObserver.
            setLoading(true)
            callLogIn(email, password)
        }
    }

    /**
     * Input that is blank after trimming, such as "   ", enables the layout's error and gives
     * false; otherwise the layout is reset. onClickSignIn uses this three-argument private form,
     * while onClickForgotPassword calls the imported extension form on the edit text.
     */
    private fun validTextInputEditText(
        editText: TextInputEditText,
        textInputLayout: TextInputLayout,
        errorMessage: String
    ): Boolean {
        val valid: Boolean = if (editText.text!!.toString().trim { it <= ' ' }.isEmpty()) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = errorMessage
            false
        } else {
            textInputLayout.resetTextInputLayout()
            true
        }
        return valid
    }

    private fun onClickForgotPassword() {
        rootContainer.hideKeyboard()
        inputEmail.resetTextInputLayout()
        inputEmailForgot.resetTextInputLayout()
        inputPassword.resetTextInputLayout()

        if (edtEmailForgot.validTextInputEditText(
                inputEmailForgot,
                getString(R.string.error_mandatory_field)

            )) {
            // setParams fires only after the check passes, so an empty address never reaches the
            // view model.
            currentEmail = edtEmailForgot.editableText.toString().trim { it <= ' ' }
            coreResetPasswordViewModel.setParams(currentEmail)
        } else {
            currentEmail = ""
        }
    }

    /**
     * Every message, success included, goes through UnknownErrorDialog; the callback runs on
     * dismiss, and a null callback does nothing.
     */
    private fun showCustomDialog(message: String, callback: DialogCallback?) {
        val dialog = UnknownErrorDialog(this@CoreAbsLogInActivity)
        dialog.setErrorMessage(message)
        dialog.setDismissListener {
            callback?.click()
        }
        dialog.show()

    }

    private fun resetsPassword(value: Boolean) {
        resettingPass = value
        // This local currentEmail hides the field of the same name, so the stored reset address
        // stays the same here. The forgot field is filled from the sign-in email, and the cursor
        // is placed at its end.
        val currentEmail = inputEmail.editText?.text.toString().trim { it <= ' ' }
        edtEmailForgot.setText(currentEmail)
        edtEmailForgot.requestFocus()
        edtEmailForgot.setSelection(edtEmailForgot.text?.length ?: 0)
        verifyVisibleContent()
    }

    private fun verifyVisibleContent() {
        // The two containers get opposite conditions, so the flag decides which form applies.
        containerResetPassword.visibilityBy { resettingPass }
        containerLogIn.visibilityBy { !resettingPass }
    }

    interface DialogCallback {
        fun click()
    }
}
