/*
 * Screen that hosts the password-recovery fragment. setup first creates a new
 * ForgotPasswordFragment and then places it in containerFragmentForgotPassword through
 * setFragment. The creation step must come first: the placement casts the field to Fragment, and
 * that cast fails on null.
 */
package com.braririo.modules.forgot_password.presentation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity

class ForgotPasswordActivity : BaseActivity() {

    companion object {

        fun getCallingIntent(context: Context?): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }


    }

    override val activityLayout: Int = R.layout.activity_forgot_password

    private var forgotPasswordFragment: ForgotPasswordFragment? = null

    override fun setup() {
        initForgotPasswordFragment()
        setupForgotPasswordFragment()

    }


    private fun initForgotPasswordFragment() {
        forgotPasswordFragment = ForgotPasswordFragment.newInstance()
    }

    private fun setupForgotPasswordFragment() {
        setFragment(R.id.containerFragmentForgotPassword, forgotPasswordFragment as Fragment)
    }
}
