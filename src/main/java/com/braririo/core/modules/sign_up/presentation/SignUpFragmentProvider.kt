/*
 * Holds a fragment alongside sign-up form values, visible within the module. Invoking it returns
 * only the fragment and reads none of the other values.
 */
package com.braririo.core.modules.sign_up.presentation

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Ref

class SignUpFragmentProvider(
    internal val fragment: Fragment,
    internal val email: String,
    internal val pass: String,
    internal val name: String,
    internal val surname: String,
    internal val city: String,
    internal val isoCountry: String,
    internal val prefix: Ref.ObjectRef<*>,
    internal val phone: String,
    internal val wantNewsletter: Boolean
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
