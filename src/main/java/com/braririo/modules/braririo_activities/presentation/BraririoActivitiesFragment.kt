/*
 * Activities screen for one city that plugs this module's view models into the core fragment and
 * adds a one-time favourite hint. After the core layout is set up, the fragment observes
 * IsFirstTimeFavouriteViewModel, and a successful result sets the isFirstTimeFavourite flag. A
 * favourite click with isFavourite false while that flag is set clears the flag and tells the view
 * model. It then shows InfoFavouriteView once. Every other click shows the favourite snackbar.
 */
package com.braririo.modules.braririo_activities.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.braririo.app.presentation.views.InfoFavouriteView
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.widget.CustomSnackBarFavourite
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.braririo_activities.domain.view_models.AbsMinMaxPricesActivitiesViewModel
import com.braririo.core.modules.braririo_activities.domain.view_models.CoreAbsActivitiesFilteredPriceAndDurationViewModel
import com.braririo.core.modules.braririo_activities.presentation.CoreAbsBraririoActivitiesFragment
import com.braririo.core.modules.favourites_activities.domain.CoreAbsFavouriteActivityViewModel
import com.braririo.core.modules.user.domain.CoreAbsAuthViewModel
import com.braririo.kosmo.KosmoViewModel
import com.braririo.modules.braririo_activities.domain.view_models.ActivitiesFilteredPriceAndDurationViewModel
import com.braririo.modules.braririo_activities.domain.view_models.FavouriteActivityViewModel
import com.braririo.modules.braririo_activities.domain.view_models.MinMaxPricesActivitiesViewModel
import com.braririo.modules.favourites.domain.IsFirstTimeFavouriteViewModel
import com.braririo.modules.user.domain.AuthViewModel

class BraririoActivitiesFragment : CoreAbsBraririoActivitiesFragment() {

    companion object {
        /**
         * The city goes into the arguments Bundle under "KEY_CITY", so the framework restores it
         * when it re-creates the fragment.
         */
        fun newInstance(city: CoreCityModel): BraririoActivitiesFragment = BraririoActivitiesFragment().apply {
            arguments = Bundle().also {
                it.putSerializable("KEY_CITY", city)
            }
        }
    }

    /**
     * Starts false, so clicks made before the first successful result never show the info view.
     */
    private var isFirstTimeFavourite = false

    /**
     * Built directly instead of through a ViewModelProvider, so each fragment instance creates its
     * own AuthViewModel.
     */
    override val authViewModel: CoreAbsAuthViewModel = AuthViewModel()

    // The setters are intentionally no-ops: each getter always resolves the view model from the provider
    override var favouriteActivityViewModel: CoreAbsFavouriteActivityViewModel
        get() = ViewModelProviders.of(this).get(FavouriteActivityViewModel::class.java)
        set(value) {}

    override var minMaxPricesActivitiesViewModel: AbsMinMaxPricesActivitiesViewModel
        get() = ViewModelProviders.of(this).get(MinMaxPricesActivitiesViewModel::class.java)
        set(value) {}

    override var activitiesFilteredPriceAndDurationViewModel: CoreAbsActivitiesFilteredPriceAndDurationViewModel
        get() = ViewModelProviders.of(this).get(ActivitiesFilteredPriceAndDurationViewModel::class.java)
        set(value) {}

    /**
     * NONE skips locking, which holds only while the property is read on one thread. The provider
     * is queried on first access, and the same instance is returned afterwards.
     */
    private val firstTimeFavouriteViewModelDelegate = lazy(LazyThreadSafetyMode.NONE) {
        val model = ViewModelProvider(this).get(IsFirstTimeFavouriteViewModel::class.java)
        // Only a KosmoViewModel gets the fragment supplier. The lambda returns this fragment each
        // time it is invoked.
        if (model is KosmoViewModel) {
            model.setFragment { this@BraririoActivitiesFragment }
        }
        model
    }

    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        // The core layout runs first. The observer is then bound to viewLifecycleOwner, so it is
        // dropped when the view is destroyed and registered again on the next setupLayout.
        super.setupLayout(view, layoutInflater, permissionsReady)
        initFirstTimeFavouriteViewModel()
    }

    private fun initFirstTimeFavouriteViewModel() {
        firstTimeFavouriteViewModel.result.observe(viewLifecycleOwner, Observer {
            if(it.status == Status.SUCCESS){
                // A success with null data counts as first time, so the hint can still appear.
                // Non-success results leave the flag as it was.
                isFirstTimeFavourite = it.data ?: true
            }
        })
    }

    override fun onFavouriteClicked(isFavourite: Boolean) {
        if(!isFavourite){
            if(isFirstTimeFavourite){
                // Cleared locally before the view model persists the change, so a quick second
                // click cannot show the hint again.
                isFirstTimeFavourite = false
                firstTimeFavouriteViewModel.setOffFirstFavourite()

                showInfoFavourite()
            }else{
                showSnackFavourite(isFavourite)
            }
        }else{
            showSnackFavourite(isFavourite)
        }
    }

    private fun showInfoFavourite() {
        // Each call adds a fresh InfoFavouriteView on top of rootView's children.
        rootView.addView(InfoFavouriteView(requireContext()))
    }

    private fun showSnackFavourite(isFavourite: Boolean) {
        CustomSnackBarFavourite.show(rootView, isFavourite)
    }

    /**
     * Reading this triggers the lazy delegate, so the first read in
     * initFirstTimeFavouriteViewModel creates and configures the view model.
     */
    private val firstTimeFavouriteViewModel: IsFirstTimeFavouriteViewModel
        get() = firstTimeFavouriteViewModelDelegate.value
}
