/*
 * Routes an incoming deep link to the home screen. setup reads the deep_link_uri extra. When that
 * extra is present, the intent extras go to the navigator and the URI is reported to analytics;
 * otherwise home opens with no extras. The activity finishes itself in onStop, so it does not
 * linger behind the screen it opened.
 */
package com.braririo.app.presentation.deep_links

import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.presentation.activities.DefaultActivity

@WebDeepLinkSpec(
    "",
    "/",
    "/{paramA}",
    "/{paramA}/",
    "/{paramA}/{paramB}",
    "/{paramA}/{paramB}/"
)
class DeepLinkManager : DefaultActivity() {

    override val activityLayout = R.layout.activity_container_fragment

    override fun setup() {
        handleDeepLink()
    }

    private fun handleDeepLink() {
        // A null extra means the activity started without a link, which falls back to the plain
        // home route.
        val mUri = getExtraString("deep_link_uri")
        if (mUri != null) {
            openDeepLink(mUri)
            CoreManager.analytics.send(Params.CustomType.DEEP_LINK, mUri)
        } else {
            navigateToHome()
        }
    }

    override fun onStop() {
        super.onStop()

        // Finishing here removes this routing screen once the target screen covers it, so Back
        // does not return to it.
        finish()
    }

    private fun openDeepLink(uri: String) {
        // Empty-string defaults let the comparisons below run without null checks; the keys match
        // the placeholders in the annotation above.
        val paramA = getExtraString("paramA", "")
        val paramB = getExtraString("paramB", "")

        // Extras are checked here because every branch below dereferences the bundle with !!.
        if (intent.extras != null) {
            if (paramA == getString(R.string.activities_default_lower)) {
                when (paramB) {
                    "" -> {
                        navigator.navigateToHome(this, intent.extras!!)
                    }
                    else -> {
                        navigator.navigateToHome(this, intent.extras!!)
                    }
                }
            } else if (paramA == getString(R.string.transfers_default_lower)) {
                navigator.navigateToHome(this, intent.extras!!)
            } else {
                navigator.navigateToHome(this, intent.extras!!)
            }
        } else {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        navigator.navigateToHome(this)
        // Finishes at once rather than waiting for onStop.
        finish()
    }
}
