package com.braririo.modules.activity_details.presentation

import com.braririo.app.commons.navigator
import com.braririo.core.modules.braririo_activity_details.presentation.CoreAbsBraririoActivityDetailsFragment
import com.braririo.core.modules.favourites.data.LocalActivityModel

/**
 * The app's activity details: the core screen, with the cart opened by the app's navigator.
 */
class BraririoActivityDetailsFragment : CoreAbsBraririoActivityDetailsFragment() {

    companion object {
        fun newInstance(activity: LocalActivityModel): BraririoActivityDetailsFragment =
            BraririoActivityDetailsFragment().apply { arguments = buildArguments(activity) }
    }

    override fun navigateHomeCart() {
        navigator.navigateToHomeCart(requireContext())
    }
}
