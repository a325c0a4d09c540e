/*
 * Supplies the fragments for the main tabs and the tutorial pager, and tests whether a URL slug
 * names a what-to-see page. Both list getters create new fragment instances and read string
 * resources on every access. A caller that needs the same fragments again must keep the list it
 * got, because reading the property again gives different instances. The keyword test reads only
 * the private slug list.
 */
package com.braririo.app.commons

import com.braririo.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.kosmo.Kosmo
import com.braririo.kosmo.lowerCase
import com.braririo.kosmo.string
import com.braririo.modules.account.presentation.AccountFragment
import com.braririo.modules.braririo_activities.presentation.BraririoActivitiesFragment
import com.braririo.modules.main.presentation.GuideFragment
import com.braririo.modules.main.presentation.TutorialViewPageFragment
import com.braririo.modules.map_activities.presentation.MapPagesAndActivitiesFragment
import com.braririo.modules.transfers.presentation.TransfersFragment

class GuidesFragmentManager {

    companion object {

        /**
         * Slugs in several languages. A value matches if any one of them appears anywhere in it,
         * so the order of entries and any overlap between them do not change the result.
         */
        private val whatToSeeValues = listOf(
            "top-attractions",
            "what-to-see",
            "attractions",
            "places-to-see",
            "que-ver",
            "que-voir",
            "cosa-vedere",
            "cosa-vedere-e-fare",
            "o-que-ver",
            "o-que-visitar",
            "o-que-ver-e-fazer"
        )

        /** New tab fragments for each main screen: a fragment serves one activity's views. */
        val mainFragments: List<CoreBaseFragment>
            get() = listOf(
                GuideFragment(),
                BraririoActivitiesFragment.newInstance(CoreCityModel().apply {
                    // The activities tab starts on the default city name and the url_inicio path,
                    // not on a city chosen by the user.
                    imageSlugCity = getCityTextsImpl().getDefaultCityNameSearch()
                    urlPartial = R.string.url_inicio.string()
                }),
                TransfersFragment.newInstance("${R.string.url_inicio.string()}/${R.string.relative_url_transfers.string()}"),
                MapPagesAndActivitiesFragment(),
                AccountFragment()
            )
        val tutorialFragments: List<TutorialViewPageFragment>
            get() = buildTutorialFragments()

        /**
         * Both sides are lower-cased before the substring test. "Paris-TOP-Attractions-Guide"
         * becomes "paris-top-attractions-guide", which contains "top-attractions", so the result
         * is true. An empty value contains none of the entries, so the result is false.
         */
        fun isWhatToSee(value: String): Boolean {
            return whatToSeeValues.any { value.lowerCase().contains(it.lowerCase()) }
        }

        /**
         * Runs on each access to [tutorialFragments]. The tutorial pages built here are new
         * instances, so each serves one activity. Their strings are resolved with the locale active at
         * that moment.
         */
        private fun buildTutorialFragments(): List<TutorialViewPageFragment> {
            // The list order is the page order. Only the first title takes a format argument,
            // which is the city_name string.
            return listOf(
                TutorialViewPageFragment.newInstance(Kosmo.context().getString(R.string.tutorial_title_page_1, Kosmo.context().getString(R.string.city_name)), Kosmo.context().getString(R.string.tutorial_body_page_1)),
                TutorialViewPageFragment.newInstance(Kosmo.context().getString(R.string.tutorial_title_page_2), Kosmo.context().getString(R.string.tutorial_body_page_2)),
                TutorialViewPageFragment.newInstance(Kosmo.context().getString(R.string.tutorial_title_page_3), Kosmo.context().getString(R.string.tutorial_body_page_3)),
                TutorialViewPageFragment.newInstance(Kosmo.context().getString(R.string.tutorial_title_page_4), Kosmo.context().getString(R.string.tutorial_body_page_4)),
                TutorialViewPageFragment.newInstance(Kosmo.context().getString(R.string.tutorial_title_page_5), Kosmo.context().getString(R.string.tutorial_body_page_5))
            )
        }
    }
}
