/*
 * Provides the shared screen logic for editing the signed-in user's profile, while each subclass
 * supplies the views and the auth view model wiring through abstract members. A loaded or updated
 * user arrives through handleCallAuth, which stores it in userModel, resets editUserParams from it
 * and fills the fields. Text listeners mirror every edit into editUserParams and show the save
 * icon only while the params differ from userModel. Saving runs onEditProfile, which validates,
 * copies the fields into editUserParams and calls callAuthViewModel. handleCallAuthViewModel then
 * sends the edit only if it changes something, and its result comes back through handleCallAuth
 * again.
 */
package com.braririo.core.modules.edit_profile.presentation

import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import com.braririo.core.R
import com.braririo.core.app.commons.extensions.invisibleAnimated
import com.braririo.core.app.commons.extensions.showAnimated
import com.braririo.core.app.commons.extensions.updatesAnything
import com.braririo.core.app.commons.snackbar.SnackUtils
import com.braririo.core.app.components.updateMutableData
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.modules.edit_phone.presentation.PhoneDialogFragment
import com.braririo.core.modules.user.data.models.CoreEditUserParams
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.core.modules.user.domain.CoreAbsAuthViewModel
import com.braririo.core.modules.user.domain.CoreUserViewModel
import com.braririo.kosmo.delay
import com.braririo.kosmo.focusChanged
import com.braririo.kosmo.hideKeyboard
import com.braririo.kosmo.onTextChanged
import com.braririo.kosmo.resetTextInputLayout
import com.braririo.kosmo.trimmedText
import com.braririo.kosmo.validTextInputEditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

abstract class CoreAbsEditProfileActivity: DefaultActivity() {
    companion object {
        /**
         * Intent extra read by setFocus: the value 1 moves focus to the current password field,
         * and a missing extra defaults to -1, which focuses nothing.
         */
        const val KEY_FOCUS_ON = "KEY_FOCUS_ON"
        const val KEY_FOCUS_PASSWORD = 1
        const val KEY_FOCUS_NOTHING = -1
    }

    /**
     * Single mutable copy of the edit, written by the text listeners, the phone dialog callback, a
     * successful load and onEditProfile, then sent as is by handleCallAuthViewModel.
     */
    protected val editUserParams = CoreEditUserParams()
    /**
     * Set only by a successful result in handleCallAuth; showPhoneDialog and
     * checkShowImgSaveProfile return early until then.
     */
    private lateinit var userModel: CoreUserModel
    private lateinit var phoneDialogFragment: PhoneDialogFragment
    /**
     * True from the start of an edit request until its result arrives, so the delayed
     * UPDATING_PROFILE snack is skipped when the request has already ended.
     */
    private var updatingProfile = false

    /**
     * Subclasses implement initAuthObserve to start observing, so results can reach handleCallAuth
     * once setup has run.
     */
    override fun setup() {
        setFocus()
        initToolbar()
        initAuthObserve()
        initPhone()
        initEditListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_profile, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The menu save action and the toolbar save image both go through onEditProfile, so
            // validation is the same for either.
            R.id.actionSave -> {
                onEditProfile()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    abstract fun initAuthObserve()

    abstract fun forgetAuthViewModel()

    override fun onDestroy() {
        // The subclass releases its auth view model before the activity itself is torn down.
        forgetAuthViewModel()

        super.onDestroy()
    }

    private fun setFocus() {
        when (intent.getIntExtra(KEY_FOCUS_ON, KEY_FOCUS_NOTHING)) {
            KEY_FOCUS_PASSWORD -> {
                edtCurrentPassword.requestFocus()
            }
        }
    }

    abstract fun callAuthViewModel()

    private fun initToolbar() {
        imgBack.setOnClickListener { backView ->
            when (backView) {
                is ImageView -> onBackPressed()
            }
        }
        imgSave.setOnClickListener { saveView ->
            when (saveView) {
                is ImageView -> onEditProfile()
            }
        }
    }

    /**
     * LOADING only shows the loader; every other status clears it, ends updatingProfile and hides
     * the UPDATING_PROFILE snack. ERROR_NETWORK shows nothing more, and any other status shows a
     * dialog only when a message is present.
     */
    protected fun handleCallAuth(resource: CoreResource<CoreUserModel>) {
        when (resource.status) {
            Status.LOADING -> setLoading(true)

            Status.SUCCESS -> {
                setLoading(false)
                updatingProfile = false
                SnackUtils.hide(this, SnackUtils.SnackType.UPDATING_PROFILE)
                // userModel is assigned before defineValues, so the text listeners fired by
                // setText already compare against the new model; a SUCCESS with null data leaves
                // the fields untouched.
                resource.data?.let { data ->
                    this.userModel = data
                    this.editUserParams.setUser(data)
                    defineValues(editUserParams)
                }
            }

            Status.ERROR_NETWORK -> {
                setLoading(false)
                updatingProfile = false
                SnackUtils.hide(this, SnackUtils.SnackType.UPDATING_PROFILE)
            }

            else -> {
                setLoading(false)
                updatingProfile = false
                SnackUtils.hide(this, SnackUtils.SnackType.UPDATING_PROFILE)
                resource.message?.let { message ->
                    UnknownErrorDialog(this).apply {
                        setErrorMessage(message)
                    }.show()
                }
            }
        }
    }

    private fun defineValues(editUserParams: CoreEditUserParams) {
        edtName.setText(editUserParams.name)
        edtSurname.setText(editUserParams.surname)
        edtEmail.setText(editUserParams.currentEmail)
        // Shows the phone in display form: a prefix of 34 with phone 600111222 becomes "+34
        // 600111222". The phone field has no text listener, so this string never flows back into
        // editUserParams.
        edtPhone.setText("+" + editUserParams.prefix + " " + editUserParams.phone)
    }

    private fun onEditProfile() {
        hideKeyboard()
        inputName.resetTextInputLayout()
        inputSurname.resetTextInputLayout()
        inputPhone.resetTextInputLayout()
        inputCurrentPassword.resetTextInputLayout()
        inputNewPassword.resetTextInputLayout()
        inputRepeatNewPassword.resetTextInputLayout()
        // All four fields are validated so that every error is shown at once
        val nameValid = edtName.validTextInputEditText(inputName, R.string.error_mandatory_field)
        val surnameValid = edtSurname.validTextInputEditText(inputSurname, R.string.error_mandatory_field)
        val phoneValid = edtPhone.validTextInputEditText(
            inputPhone, R.string.error_mandatory_field
        )
        val emailValid = edtEmail.validTextInputEditText(
            inputEmail, R.string.error_mandatory_field
        )
        if (nameValid && surnameValid && phoneValid && emailValid) {
            val name = edtName.text!!.toString().trim()
            val surname = edtSurname.text!!.toString().trim()
            val email = edtEmail.text!!.toString().trim()
            val currentPassword = edtCurrentPassword.text!!.toString()
            val newPassword = edtNewPassword.text!!.toString()
            val repeatPassword = edtRepeatNewPassword.text!!.toString()
            val newPasswordEmpty: Boolean = TextUtils.isEmpty(newPassword)
            val repeatPasswordEmpty: Boolean = TextUtils.isEmpty(repeatPassword)
            // The current password is only required when a new password is typed
            if ((newPassword.isEmpty() && repeatPassword.isEmpty()) ||
                edtCurrentPassword.validTextInputEditText(
                    inputCurrentPassword, R.string.error_mandatory_field
                )
            ) {
                // Passes when both new password fields are empty, or both are filled and equal.
                // For example, new "abc12345" with an empty repeat makes the xor true and shows
                // the mismatch error. Both empty passes without a length check.
                if (!(newPasswordEmpty xor repeatPasswordEmpty) && (newPassword == repeatPassword)) {
                    // The allowed length is 8 to 50 characters inclusive: 7 characters shows the
                    // error on both fields, and 8 goes through.
                    if (!newPasswordEmpty && (newPassword.length < 8 || newPassword.length > 50)) {
                        val errorMessage = getString(
                            R.string.error_password_invalid_length,
                            8,
                            50
                        )
                        inputNewPassword.isErrorEnabled = true
                        inputNewPassword.error = errorMessage
                        inputRepeatNewPassword.isErrorEnabled = true
                        inputRepeatNewPassword.error = errorMessage
                    } else {
                        // Name, surname and email are trimmed, but passwords are stored as typed
                        // here, replacing the trimmed values the listeners wrote. The typed email
                        // becomes both the current and the new email, and the repeat is set from
                        // newPassword because the check above has already made them equal.
                        this.editUserParams.name = name
                        this.editUserParams.surname = surname
                        this.editUserParams.currentEmail = email
                        this.editUserParams.newEmail = email
                        this.editUserParams.currentPassword = currentPassword
                        this.editUserParams.newPassword = newPassword
                        this.editUserParams.repeatNewPassword = newPassword

                        callAuthViewModel()
                    }
                } else {
                    inputRepeatNewPassword.isErrorEnabled = true
                    inputRepeatNewPassword.error = getString(R.string.error_passwords_must_match)
                    inputNewPassword.isErrorEnabled = true
                    inputNewPassword.error = getString(R.string.error_passwords_must_match)
                }
            }
        }
    }

    abstract fun updateAuthViewModel(resourceUpdated: CoreResource<CoreUserModel>)

    /**
     * Nothing is sent when updatesAnything reports no change; a NO_CHANGES snack appears after 500
     * ms and hides 2000 ms later. Otherwise the result callback hands the resource to the subclass
     * and also pushes it into CoreUserViewModel's user data.
     */
    protected fun handleCallAuthViewModel(authViewModel: CoreAbsAuthViewModel) {
        if (authViewModel.updatesAnything(editUserParams)) {
            authViewModel.editUser(editUserParams) { resourceUpdated ->
                updateAuthViewModel(resourceUpdated)
                updateMutableData(
                    CoreUserViewModel::class,
                    CoreUserModel::class,
                    { userViewModel: CoreUserViewModel -> userViewModel.user },
                    resourceUpdated
                )
            }
            // Loading and updatingProfile are set right after editUser is called, so a result that
            // arrives synchronously would run handleCallAuth first and then be overwritten here.
            setLoading(true)
            updatingProfile = true
            // The snack appears 500 ms after the request is started, unless it has already ended.
            500.delay {
                if (updatingProfile) SnackUtils.show(
                    this, SnackUtils.SnackType.UPDATING_PROFILE
                )
            }
        } else {
            500.delay {
                SnackUtils.show(
                    this, SnackUtils.SnackType.NO_CHANGES
                ).hideAfter(
                    this,
                    SnackUtils.SnackType.NO_CHANGES,
                    2000L
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Focus opens the dialog on the first tap, and the click listener covers taps while the field
     * is already focused. Clearing keyListener keeps the keyboard from editing the text directly.
     */
    private fun initPhone() {
        edtPhone.focusChanged { view, isFocused ->
            if (isFocused) {
                view.hideKeyboard()
                showPhoneDialog()
            }
        }
        edtPhone.setOnClickListener { phoneView ->
            when (phoneView) {
                is TextInputEditText -> {
                    phoneView.hideKeyboard()
                    showPhoneDialog()
                }
            }
        }
        edtPhone.keyListener = null
    }

    private fun showPhoneDialog() {
        // The dialog is built once, from userModel as it is at the first tap, and reused after
        // that. Until a successful load sets userModel, a tap does nothing.
        if (!::userModel.isInitialized) return
        if (!isPhoneDialogInitialized()) {
            phoneDialogFragment = PhoneDialogFragment(
                this@CoreAbsEditProfileActivity,
                userModel.country,
                userModel.prefix,
                userModel.phone
            ) { prefix, phone ->
                this@CoreAbsEditProfileActivity.editUserParams.prefix = prefix
                this@CoreAbsEditProfileActivity.editUserParams.phone = phone
                defineValues(this@CoreAbsEditProfileActivity.editUserParams)
            }
        }
        phoneDialogFragment.show()
    }

    private fun isPhoneDialogInitialized() = ::phoneDialogFragment.isInitialized

    /**
     * Views supplied by the subclass, with each input layout showing the errors for the edit field
     * that follows it.
     */
    abstract val imgBack: ImageView
    abstract val imgSave: ImageView
    abstract val inputName: TextInputLayout
    abstract val edtName: TextInputEditText
    abstract val inputSurname: TextInputLayout
    abstract val edtSurname: TextInputEditText
    abstract val inputPhone: TextInputLayout
    abstract val edtPhone: TextInputEditText
    abstract val inputEmail: TextInputLayout
    abstract val edtEmail: TextInputEditText
    abstract val inputCurrentPassword: TextInputLayout
    abstract val edtCurrentPassword: TextInputEditText
    abstract val inputNewPassword: TextInputLayout
    abstract val edtNewPassword: TextInputEditText
    abstract val inputRepeatNewPassword: TextInputLayout
    abstract val edtRepeatNewPassword: TextInputEditText

    /**
     * Each keystroke stores the trimmed text into the matching param and re-evaluates the save
     * icon. The email listener writes newEmail, while currentEmail keeps the loaded value.
     */
    private fun initEditListeners() {
        edtName.onTextChanged {
            editUserParams.name = it.trimmedText()
            checkShowImgSaveProfile()
        }
        edtSurname.onTextChanged {
            editUserParams.surname = it.trimmedText()
            checkShowImgSaveProfile()
        }
        edtEmail.onTextChanged {
            editUserParams.newEmail = it.trimmedText()
            checkShowImgSaveProfile()
        }
        edtCurrentPassword.onTextChanged {
            editUserParams.currentPassword = it.trimmedText()
            checkShowImgSaveProfile()
        }
        edtNewPassword.onTextChanged {
            editUserParams.newPassword = it.trimmedText()
            checkShowImgSaveProfile()
        }
        edtRepeatNewPassword.onTextChanged {
            editUserParams.repeatNewPassword = it.trimmedText()
            checkShowImgSaveProfile()
        }
    }

    private fun checkShowImgSaveProfile() {
        if (!::userModel.isInitialized) return
        // Hides the save icon while the params still match the loaded user and shows it as soon as
        // any tracked value differs.
        if (editUserParams.isEquals(userModel)) {
            imgSave.invisibleAnimated()
        } else {
            imgSave.showAnimated()
        }
    }
}
