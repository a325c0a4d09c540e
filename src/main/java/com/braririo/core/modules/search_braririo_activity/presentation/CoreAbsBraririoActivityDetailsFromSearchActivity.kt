/*
 * Loads one activity's details from a slug taken from the launching intent: either a ready slug
 * extra, or one built from a deep link's language, city and activity segments. setup reads the
 * arguments first and, unless that closed the screen, subscribes to the view model's activity
 * LiveData before passing it the slug, so results come back through the observer. A successful
 * result shows the fragment the subclass builds and logs a view-item event. A null first result
 * shows a no-dates dialog that leads to the splash screen. Any status other than loading or
 * success opens the deep-link URI on the web and closes the screen.
 */
package com.braririo.core.modules.search_braririo_activity.presentation

import androidx.lifecycle.Observer

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.commons.string_utils.CoreStringsTextsUtils
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.modules.braririo_activity_details.presentation.CoreAbsBraririoActivityDetailsFragment
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.search_braririo_activity.domain.CoreAbsSearchBraririoActivityViewModel

abstract class CoreAbsBraririoActivityDetailsFromSearchActivity : DefaultActivity() {

    private var slug: String? = null
    private var activity: LocalActivityModel? = null
    private var coreBraririoActivityDetailsFragment: CoreAbsBraririoActivityDetailsFragment? =
        null

    abstract var searchBraririoActivityViewModel: CoreAbsSearchBraririoActivityViewModel

    override val activityLayout: Int = R.layout.activity_container_fragment

    override fun setup() {
        obtainArguments()
        // Purchase deep links close the screen and carry no slug to load
        if (isFinishing) return
        initBraririoViewModel()
    }

    // Deep links carry language, city and activity segments instead of a ready slug
    private fun obtainArguments() {
        if (isDeepLink) {
            CoreManager.analytics.send(Params.CustomType.DEEP_LINK, getExtraString("deep_link_uri").orEmpty())

            // An empty or absent language becomes "es", so language "", city "madrid" and activity
            // "tour" give the slug "/es/madrid/tour".
            val language = getExtraString(KEY_PARAM_LANGUAGE, "").ifEmpty { "es" }
            val paramA = getExtraString(KEY_PARAM_CITY)
            // The city segment is required on deep links, and the !! throws if it is absent.
            val isPurchase = CoreManager.stringTextUtilsAs(CoreStringsTextsUtils::class.java).isPurchase(language, paramA!!)

            if (!isPurchase) {
                val paramB = getExtraString(KEY_PARAM_ACTIVITY)
                slug = "/%s/%s/%s".format(language, paramA, paramB)
            } else {
                finish()
            }
        } else {
            slug = getExtraString(KEY_SLUG)
        }
    }

    private fun initBraririoViewModel() {
        // LOADING is ignored. SUCCESS hands its data, which may be null, to the fragment setup.
        // Every other status falls back to the web.
        searchBraririoActivityViewModel.activity.observe(this, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> initBraririoActivityDetailsFragment(resource.data)
                else -> openDefaultWeb()
            }
        })
        searchBraririoActivityViewModel.setSlug(buildSlug())
    }

    /**
     * A slug without "/" is used as it is. Deep-link slugs always contain "/" and so go through
     * getFullSlug. Both branches need slug to be non-null.
     */
    private fun buildSlug(): String = when {
        !slug!!.contains("/") -> slug!!
        else -> coreUrlUtils.getFullSlug(slug!!)
    }

    // A missing result after the first one falls back to the web; the activity already shown
    // coming again (its row re-read after each save, the details' own included) keeps its screen
    private fun initBraririoActivityDetailsFragment(localActivity: LocalActivityModel?) {
        if (activity != null && localActivity?.urlAbsolute == activity!!.urlAbsolute) return
        if (activity != null && localActivity == null) {
            openDefaultWeb()
            return
        }
        // Stored before the null check, so a null first result still counts as seen: a later null
        // then opens the web instead of showing the dialog again.
        activity = localActivity

        if (activity != null) {
            coreBraririoActivityDetailsFragment = buildBraririoActivityDetailsFragment(activity!!)
            // The details fragment is placed in the container from activity_container_fragment.
            setFragment(R.id.containerFragment, coreBraririoActivityDetailsFragment!!)

            // The price is logged in the currency currently selected, the same code passed as the
            // currency parameter.
            CoreManager.analytics.logViewItem(
                Params.ViewItem.ContentType.ACTIVITY_DETAIL,
                activity!!.urlAbsolute,
                activity!!.name,
                Params.ViewItem.Category.ACTIVITY_DETAIL,
                CoreManager.currencyUtils.currentCurrencyCode,
                activity!!.minPrice.getPriceByCurrencyCode(CoreManager.currencyUtils.currentCurrencyCode)
            )
        }
        else {
            showDialogHasNoScheduledDates()
        }
    }

    abstract fun buildBraririoActivityDetailsFragment(activity: LocalActivityModel): CoreAbsBraririoActivityDetailsFragment

    private fun openDefaultWeb() {
        // The local copy lets the null check smart-cast the property's value.
        val deepLinkUri = deepLinkUri
        if (deepLinkUri != null) {
            CoreManager.navigator.navigateToDefaultWeb(this, deepLinkUri)
        } else {
            CoreManager.crashlytics.recordException(Exception("deepLinkUri not found"))
        }
        // The screen finishes in both branches, including when no URI was found and only the
        // exception is recorded.
        finish()
    }

    private fun showDialogHasNoScheduledDates() {
        UnknownErrorDialog(this) { navigateSplash() }
            .setErrorMessage(getString(R.string.activity_has_no_scheduled_dates))
            .show()
    }

    abstract fun openSplash()

    private fun navigateSplash() {
        // Loading is shown before the subclass decides how to open the splash screen.
        setLoading(true)
        openSplash()
    }

    companion object {
        private const val KEY_PARAM_LANGUAGE = "language"
        private const val KEY_PARAM_CITY = "paramA"
        private const val KEY_PARAM_ACTIVITY = "paramB"
        private const val KEY_ID_AFFILIATE = "KEY_ID_AFFILIATE"
        private const val KEY_SLUG = "KEY_SLUG"
    }
}
