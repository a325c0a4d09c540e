/*
 * Wires the shared profile screen rows (help, tutorial, terms, app rating, app sharing and
 * currency) to navigation, analytics and a caller-supplied currency callback. It also writes a
 * currency value into the profile's label. Both extensions work only on fragments that also
 * implement CommonProfileImpl. The host fragment calls commonProfile once with its inflated view,
 * and can then call updateCurrency whenever the currency changes.
 */
package com.braririo.core.modules.user.presenter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.analytics.Params
import com.braririo.kosmo.on
import com.braririo.kosmo.string

fun <T : Fragment, V : View> T.commonProfile(view: V, urlPlayStore: String, urlShareAppDynamicLink: String, currencyChange: () -> Unit) where T : CommonProfileImpl {
    // If the fragment is not attached to an activity, nothing is looked up and no click listeners
    // are set.
    activity?.let { activity ->
        val containerHelp = R.id.containerHelp.on(view) as RelativeLayout
        val containerHowWorks = R.id.containerHowWorks.on(view) as RelativeLayout
        val containerTermsOfUse = R.id.containerTermsOfUse.on(view) as RelativeLayout
        val containerValueUs = R.id.containerValueUs.on(view) as RelativeLayout
        val containerShareApp = R.id.containerShareApp.on(view) as RelativeLayout
        val containerCurrency = R.id.containerCurrency.on(view) as RelativeLayout

        // Each listener acts only when the clicked view is a RelativeLayout.
        containerHelp.setOnClickListener { if (it is RelativeLayout) CoreManager.navigator.navigateToDefaultWeb(activity, string(R.string.help), string(R.string.url_contact)) }
        containerHowWorks.setOnClickListener { if (it is RelativeLayout) CoreManager.navigator.navigatorTutorial(activity, true) }
        containerTermsOfUse.setOnClickListener { if (it is RelativeLayout) CoreManager.navigator.navigateToDefaultWeb(activity, string(R.string.my_profile_item_tems), string(R.string.url_terms)) }
        containerValueUs.setOnClickListener { if (it is RelativeLayout) CoreManager.navigator.navigateOpenAppMarket(activity, R.string.url_id_app_store) }
        containerShareApp.setOnClickListener {
            if (it is RelativeLayout) {
                // The share is logged to analytics before the share sheet opens, using the same
                // dynamic link that is shared.
                CoreManager.analytics.logShare(urlShareAppDynamicLink, Params.Share.ContentType.APP)
                CoreManager.navigator.shareUrl(activity, urlShareAppDynamicLink, string(R.string.my_profile_share_app))
            }
        }
        // The currency row opens nothing itself and leaves the change flow to the caller.
        containerCurrency.setOnClickListener { if (it is RelativeLayout) currencyChange() }
    }
}

/**
 * Sets the current-currency label to value.toString(). Nothing changes when the fragment has no
 * view.
 */
fun <T : Fragment> T.updateCurrency(value: Any) where T : CommonProfileImpl {
    this.view?.let { view ->
        R.id.tvCurrentCurrency.on<TextView>(view)
    }?.let { tvCurrentCurrency ->
        tvCurrentCurrency.text = value.toString()
    }
}
