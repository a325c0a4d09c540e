/*
 * Shows a MapFilterActivitiesFragment built from a CategoryPageModel and a map type carried as
 * intent extras; getCallingIntent packs both values, and setup later reads them back to build and
 * attach the fragment.
 */
package com.braririo.modules.map_filter_pages.presentation

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.modules.map_activities.domain.models.CategoryPageModel

import java.io.Serializable

class MapFilterPagesActivity : BaseActivity() {

    companion object {
        private val KEY_CATEGORY_PAGE: String = "KEY_CATEGORY_PAGE"
        private val KEY_MAP_TYPE: String = "KEY_MAP_TYPE"

        fun getCallingIntent(context: Context, categoryPage: CategoryPageModel, mapType: Int): Intent {
            val intent = Intent(context, MapFilterPagesActivity::class.java)
            // The cast picks the Serializable overload of putExtra, and
            // obtainCategoryPageFromExtras casts the extra back, so the model must stay
            // serializable.
            intent.putExtra(KEY_CATEGORY_PAGE, categoryPage as Serializable)
            intent.putExtra(KEY_MAP_TYPE, mapType)
            return intent
        }

    }

    /**
     * Order matters: the fragment field is null until the first call fills it, and casting null to
     * Fragment in the second call would throw.
     */
    override fun setup() {
        setupFilterActivitiesMapFragment()
        initMapFilterActivitiesFragment()
    }

    override val activityLayout: Int = R.layout.activity_filter_activities_map

    //region FILTER ACTIVITIES MAP FRAGMENT --------------------------------------------------------
    private var mapFilterActivitiesFragment: MapFilterActivitiesFragment? = null

    private fun setupFilterActivitiesMapFragment() {
        mapFilterActivitiesFragment = MapFilterActivitiesFragment
                .newInstance(obtainCategoryPageFromExtras(), obtainMapTypeFromExtras())
    }

    private fun obtainCategoryPageFromExtras(): CategoryPageModel {
        val categoryPageTag = KEY_CATEGORY_PAGE
        return getExtra(categoryPageTag) as CategoryPageModel
    }

    private fun obtainMapTypeFromExtras(): Int {
        // If the extra is absent, the map type falls back to 0.
        return getExtraInt(KEY_MAP_TYPE, 0)
    }

    private fun initMapFilterActivitiesFragment() {
        setFragment(R.id.containerFilterActivitiesMapFragment, mapFilterActivitiesFragment as Fragment)
    }
    //endregion
}
