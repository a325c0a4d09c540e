/*
 * Edit-profile screen that fills in the hooks of CoreAbsEditProfileActivity. It gives the base its
 * layout id and form views and routes the AuthViewModel user LiveData into handleCallAuth. It also
 * adds a logout row. Logout does not sign anything out here: it returns RESULT_OK with KEY_LOG_OUT
 * set to true and finishes, so the starting activity can act on it. The view model is reached two
 * ways: a lazily fetched ViewModelProvider instance for observing, and ViewModelHelper lookups for
 * calls, updates and forgetting.
 */
package com.braririo.modules.edit_profile.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braririo.R
import com.braririo.core.app.components.ViewModelHelper
import com.braririo.core.app.components.updateMutableData
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.edit_profile.presentation.CoreAbsEditProfileActivity
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.kosmo.KosmoViewModel
import com.braririo.kosmo.hideKeyboard
import com.braririo.kosmo.of
import com.braririo.modules.user.domain.AuthViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class EditProfileActivity : CoreAbsEditProfileActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must come from the main thread,
     * as initAuthObserve does. The provider scopes the model to this activity, so the model
     * outlives configuration changes.
     */
    private val authViewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val model = ViewModelProvider(this).get(AuthViewModel::class.java)
        // Kosmo view models get access to the hosting activity
        if (model is KosmoViewModel) {
            // The block runs once per activity instance. After a configuration change, the
            // recreated activity passes itself on its own first access.
            model.setActivity { this }
        }
        model
    }

    /**
     * Views are looked up on first access. They must not be read before the layout from
     * activityLayout is set.
     */
    override val imgBack: ImageView by lazy { of(R.id.imgBack, this) as ImageView }
    override val imgSave: ImageView by lazy { of(R.id.imgSave, this) as ImageView }

    /**
     * Each cast throws ClassCastException if the id in the layout belongs to a different widget
     * type.
     */
    override val inputName: TextInputLayout by lazy { of(R.id.inputName, this) as TextInputLayout }
    override val edtName: TextInputEditText by lazy { of(R.id.edtName, this) as TextInputEditText }
    override val inputSurname: TextInputLayout by lazy { of(R.id.inputSurname, this) as TextInputLayout }
    override val edtSurname: TextInputEditText by lazy { of(R.id.edtSurname, this) as TextInputEditText }
    override val inputEmail: TextInputLayout by lazy { of(R.id.inputEmail, this) as TextInputLayout }
    override val edtEmail: TextInputEditText by lazy { of(R.id.edtEmail, this) as TextInputEditText }
    override val inputCurrentPassword: TextInputLayout by lazy { of(R.id.inputCurrentPassword, this) as TextInputLayout }
    override val edtCurrentPassword: TextInputEditText by lazy { of(R.id.edtCurrentPassword, this) as TextInputEditText }
    override val inputPhone: TextInputLayout by lazy { of(R.id.inputPhone, this) as TextInputLayout }
    override val edtPhone: TextInputEditText by lazy { of(R.id.edtPhone, this) as TextInputEditText }
    override val inputNewPassword: TextInputLayout by lazy { of(R.id.inputNewPassword, this) as TextInputLayout }
    override val edtNewPassword: TextInputEditText by lazy { of(R.id.edtNewPassword, this) as TextInputEditText }
    override val inputRepeatNewPassword: TextInputLayout by lazy { of(R.id.inputRepeatNewPassword, this) as TextInputLayout }
    override val edtRepeatNewPassword: TextInputEditText by lazy { of(R.id.edtRepeatNewPassword, this) as TextInputEditText }


    /**
     * This view is not part of the base contract; only setup here uses it.
     */
    private val containerLogout: LinearLayout by lazy { of(R.id.containerLogOut, this) as LinearLayout }


    override fun setup() {
        // The base setup runs before the logout listener is added.
        super.setup()

        containerLogout.setOnClickListener {
            if (it is LinearLayout) {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                hideKeyboard()
                logOut()
            }
        }
    }

    override fun initAuthObserve() {
        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is dropped on destroy.
        authViewModel.user.observe(this, Observer {
            handleCallAuth(it)
        })
    }


    override fun callAuthViewModel() {
        handleCallAuthViewModel(ViewModelHelper.viewModel(AuthViewModel::class, { this }))
    }

    override fun updateAuthViewModel(resourceUpdated: CoreResource<CoreUserModel>) {
        // The lambda picks user, the same LiveData observed in initAuthObserve, as the target for
        // resourceUpdated.
        updateMutableData(
            AuthViewModel::class,
            CoreUserModel::class,
            { viewModel: AuthViewModel -> viewModel.user },
            resourceUpdated
        )
    }

    private fun logOut() {
        val resultIntent = Intent().apply {
            putExtra(KEY_LOG_OUT, true)
        }
        // The caller gets RESULT_OK and must check KEY_LOG_OUT to tell logout apart from other
        // results.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun forgetAuthViewModel() {
        ViewModelHelper.forget(AuthViewModel::class, { this })
    }

    /**
     * The lazy view lookups above need this layout to be set first.
     */
    override val activityLayout: Int = R.layout.activity_edit_profile

    companion object {

        /**
         * This is the boolean extra in the result intent that logOut sets to true.
         */
        const val KEY_LOG_OUT = "KEY_LOG_OUT"

        /**
         * focusOn travels as the int extra KEY_FOCUS_ON that the base reads: the password field or nothing.
         */
        fun getCallingIntent(context: Context, focusOn: Boolean): Intent {
            return Intent(context, EditProfileActivity::class.java).apply {
                putExtra(KEY_FOCUS_ON, if (focusOn) KEY_FOCUS_PASSWORD else KEY_FOCUS_NOTHING)
            }
        }
    }
}
