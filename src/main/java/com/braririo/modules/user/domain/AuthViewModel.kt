/*
 * Extends the core auth view model so that refresh runs during construction.
 */
package com.braririo.modules.user.domain

import com.braririo.core.modules.user.domain.CoreAbsAuthViewModel

class AuthViewModel : CoreAbsAuthViewModel() {

    init {
        // Refresh user on creation.
        refresh()
    }

}
