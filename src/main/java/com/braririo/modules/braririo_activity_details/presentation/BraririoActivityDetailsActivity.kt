/*
 * Details screen that plugs into CoreAbsBraririoActivityDetailsActivity. It supplies the fragment
 * that BraririoActivityDetailsFragment builds from obtainBraririoActivity() and sends the
 * home-cart action to the shared navigator. Callers start it through getCallingIntent, which packs
 * the LocalActivityModel into the intent.
 */
package com.braririo.modules.braririo_activity_details.presentation

import android.content.Context
import android.content.Intent
import com.braririo.app.commons.navigator
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.braririo_activity_details.presentation.CoreAbsBraririoActivityDetailsActivity
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.modules.activity_details.presentation.BraririoActivityDetailsFragment
import java.io.Serializable

class BraririoActivityDetailsActivity : CoreAbsBraririoActivityDetailsActivity() {

    override fun buildFragment(): CoreBaseFragment {
        return BraririoActivityDetailsFragment.newInstance(obtainBraririoActivity())
    }

    override fun navigateHomeCart() {
        navigator.navigateToHomeCart(this)
    }

    companion object {

        /**
         * Builds the intent for this screen, with the model attached under
         * "KEY_BRARIRIO_ACTIVITY".
         */
        fun getCallingIntent(context: Context, model: LocalActivityModel): Intent {
            return Intent(context, BraririoActivityDetailsActivity::class.java).apply {
                // The cast picks the Serializable overload of putExtra. A model that is not
                // Serializable throws ClassCastException here, before the intent is built.
                putExtra("KEY_BRARIRIO_ACTIVITY", model as Serializable)
            }
        }
    }
}
