/*
 * A filter panel for the activities list that shares the host activity's ListActivitiesViewModel
 * instead of creating its own. It inflates its own binding and runs setupView each time it becomes
 * visible. The toolbar back button and the see-activities action both close it the same way:
 * inside HomeActivity, they hide the filters container and show the app bar again.
 */
package com.braririo.modules.main.presentation.activities

import com.braririo.activities.modules.listActivities.presentation.listActivities.viewModels.ListActivitiesViewModel
import com.braririo.coreActivities.databinding.FragmentFiltersActivitiesBinding
import com.braririo.core_base.commons.lifecycle.CoreCustomFragmentManager
import com.braririo.core_base.commons.lifecycle.CoreCustomFragmentManagerImpl
import com.braririo.kosmo.gone
import com.braririo.kosmo.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuideFiltersActivitiesFragment :
    CoreFiltersFragment<ListActivitiesViewModel>(),
    CoreCustomFragmentManager by CoreCustomFragmentManagerImpl() {

    override val isSameViewModelAsActivity: Boolean
        get() = true
    override val viewModelClass: Class<ListActivitiesViewModel>
        get() = ListActivitiesViewModel::class.java
    override fun getViewBinding(): FragmentFiltersActivitiesBinding =
        FragmentFiltersActivitiesBinding.inflate(layoutInflater)

    override fun onBecomeVisible() {
        setupView()
    }

    override fun onClickImgBackToolbar() {
        onClickSeeActivities()
    }

    /**
     * Because of the safe cast and safe call, nothing happens when the host is not a HomeActivity,
     * the fragment is detached, or the binding is null.
     */
    override fun onClickSeeActivities() {
        (activity as? HomeActivity)?.binding?.apply {
            containerHomeFiltersListActivities.gone()
            appBarLayout.visible()
        }
    }
}
