/*
 * Opens activity details reached from a search. Callers build the Intent from a slug, optionally
 * with an affiliate id, and the core base class works through the overrides here. They supply the
 * app's search view model, build the details fragment for a loaded LocalActivityModel and, in
 * openSplash, go to the splash screen and close this screen.
 */
package com.braririo.modules.search_braririo_activity.presentation

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import com.braririo.app.commons.navigator
import com.braririo.core.modules.braririo_activity_details.presentation.CoreAbsBraririoActivityDetailsFragment
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.search_braririo_activity.domain.CoreAbsSearchBraririoActivityViewModel
import com.braririo.core.modules.search_braririo_activity.presentation.CoreAbsBraririoActivityDetailsFromSearchActivity
import com.braririo.modules.activity_details.presentation.BraririoActivityDetailsFragment
import com.braririo.modules.search_braririo_activity.domain.SearchBraririoActivityViewModel

class BraririoActivityDetailsFromSearchActivity : CoreAbsBraririoActivityDetailsFromSearchActivity() {

    companion object {

        private val KEY_PARAM_CITY = "city"
        private val KEY_PARAM_LANGUAGE = "language"
        private val KEY_PARAM_ACTIVITY = "activity"
        private val KEY_SLUG = "KEY_SLUG"
        private val KEY_ID_AFFILIATE = "KEY_ID_AFFILIATE"

        fun getCallingIntent(
            context: Context,
            slug: String
        ): Intent {
            val intent = Intent(context, BraririoActivityDetailsFromSearchActivity::class.java)
            // Only one trailing slash is removed, so "abc/def/" becomes "abc/def" while "abc//"
            // becomes "abc/", and an empty slug passes through unchanged.
            var slug = slug
            if (slug.endsWith("/")) {
                slug = slug.substring(0, slug.length - 1)
            }
            intent.putExtra(KEY_SLUG, slug)
            return intent
        }

        fun getCallingIntent(
            context: Context,
            slug: String,
            idAffiliate: String
        ): Intent {
            val intent = Intent(context, BraririoActivityDetailsFromSearchActivity::class.java)
            var slug = slug
            if (slug.endsWith("/")) {
                slug = slug.substring(0, slug.length - 1)
            }
            intent.putExtra(KEY_SLUG, slug)
            // The affiliate id is stored next to the trimmed slug under its own key, and the
            // one-argument overload leaves this extra absent.
            intent.putExtra(KEY_ID_AFFILIATE, idAffiliate)
            return intent
        }
    }

    /**
     * ViewModelProviders.of(this) keeps one SearchBraririoActivityViewModel for each activity
     * scope, so repeated reads of this getter return the same instance while the activity lives.
     */
    override var searchBraririoActivityViewModel: CoreAbsSearchBraririoActivityViewModel
        get() = ViewModelProviders.of(this)[SearchBraririoActivityViewModel::class.java]
        /**
         * The value is ignored; the view model is always obtained through the getter.
         */
        set(value) { }

    override fun buildBraririoActivityDetailsFragment(it: LocalActivityModel): CoreAbsBraririoActivityDetailsFragment {
        return BraririoActivityDetailsFragment.newInstance(it)
    }

    override fun openSplash() {
        navigator.navigateSplash(this)
        // finish closes this screen after starting the splash, so going back from the splash does
        // not return here.
        finish()
    }
}
