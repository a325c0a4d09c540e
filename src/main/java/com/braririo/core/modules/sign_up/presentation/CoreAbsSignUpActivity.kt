package com.braririo.core.modules.sign_up.presentation

import com.braririo.core.R
import com.braririo.core.app.presentation.activities.DefaultActivity

/**
 * Sign-up screen: hosts the sign-up form, which sends the request, shows the answer and finishes
 * this activity once the account is created.
 */
abstract class CoreAbsSignUpActivity : DefaultActivity() {

    override val activityLayout: Int = R.layout.activity_core_sign_up

    override fun setup() {
        // After a re-creation the fragment manager has already put the form back.
        if (getFragment(R.id.containerSignUp) == null) {
            setFragment(R.id.containerSignUp, SignUpFormFragment())
        }
    }

    /** The form as it is; a public class so the fragment manager can re-create it. */
    class SignUpFormFragment : AbsSignUpFormFragment()
}
