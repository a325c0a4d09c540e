/*
 * Base screen for activity details that hosts one fragment in a container layout. setup attaches
 * whatever the subclass returns from buildFragment, and each subclass also defines how to navigate
 * to the home cart.
 */
package com.braririo.core.modules.braririo_activity_details.presentation

import com.braririo.core.R
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.favourites.data.LocalActivityModel

/**
 * Activity base de ActivityDetails
 */
abstract class CoreAbsBraririoActivityDetailsActivity : DefaultActivity() {

    companion object {
        /**
         * Intent extra key that obtainBraririoActivity reads the LocalActivityModel from.
         */
        const val	KEY_BRARIRIO_ACTIVITY	= "KEY_BRARIRIO_ACTIVITY"
    }

    override val activityLayout: Int = R.layout.activity_container_fragment

    override fun setup() {
        setFragment(R.id.containerFragment, buildFragment())
    }

    /**
     * Throws if the KEY_BRARIRIO_ACTIVITY extra is missing or is not a LocalActivityModel.
     */
    protected fun obtainBraririoActivity() = getExtra(KEY_BRARIRIO_ACTIVITY) as LocalActivityModel

    abstract fun buildFragment(): CoreBaseFragment

    abstract fun navigateHomeCart()
}
