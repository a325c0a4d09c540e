/*
 * Concrete sign-up screen built on the core base activity, with a factory for the intent that
 * opens it.
 */
package com.braririo.modules.sing_up.presentation

import android.content.Context
import android.content.Intent
import com.braririo.core.modules.sign_up.presentation.CoreAbsSignUpActivity

class SignUpActivity : CoreAbsSignUpActivity() {

    companion object {
        /**
         * Only builds the intent; the caller must start it.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, SignUpActivity::class.java)
        }
    }
}
