/*
 * Nearby-activities screen built on CoreAbsNearbyActivitiesFragment, supplying its adapter, view
 * model wiring and navigation. initNearbyItemsViewModel subscribes to
 * NearbyActivitiesViewModel.nearbyActivities and sends each emission to
 * observeNearbyActivitiesViewModel. refreshNearbyItemsViewModel pushes lastLocation into that view
 * model as request data, and forgetNearbyViewModel releases it through ViewModelHelper.
 * initAdapter must run before getNearbyActivitiesAdapter, because adapter is lateinit.
 */
package com.braririo.modules.nearby.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData

import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.core.app.components.ViewModelHelper
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.nearby.presentation.CoreAbsNearbyActivitiesFragment
import com.braririo.core.modules.nearby.presentation.CoreNearbyActivitiesAdapter
import com.braririo.kosmo.string
import com.braririo.modules.nearby.domain.NearbyActivitiesViewModel

class NearbyActivitiesFragment: CoreAbsNearbyActivitiesFragment() {
    
    companion object {
        fun newInstance() = NearbyActivitiesFragment()
    }
    
    override fun initAdapter() {
        // Click and favourite callbacks go to the base class handlers through super. context!!
        // throws when the fragment is not attached.
        adapter = NearbyActivitiesAdapter(context!!, { super.onClickItemAdapter(it) },
            { super.onFavouriteItemAdapter(it) })
    }
    
    override var titleFragment: String = string(R.string.activities)
    
    override fun navigateBraririoActivityDetails(it: LocalActivityModel) {
        // requireContext throws IllegalStateException if the fragment is detached.
        navigator.navigateToBraririoActivityDetails(requireContext(), it)
    }
    
    private lateinit var adapter: NearbyActivitiesAdapter
    override fun getNearbyActivitiesAdapter(): CoreNearbyActivitiesAdapter {
        return adapter
    }
    
    override fun initNearbyItemsViewModel() {
        // The cast widens the element type to List<*> to match elementClass = List::class, and it
        // is not checked at runtime.
        ViewModelHelper.observe(
            clazz = NearbyActivitiesViewModel::class,
            elementClass = List::class,
            ViewModelHelper.ScreenEntity(
                screenRetriever = { activity as AppCompatActivity },
                clazz = NearbyActivitiesViewModel::class,
                fragmentRetriever = { this@NearbyActivitiesFragment },
                elementClass = List::class,
                callback = { this@NearbyActivitiesFragment.observeNearbyActivitiesViewModel(it) }
            ),
            what = {viewModel ->
                @Suppress("UNCHECKED_CAST")
                (viewModel.nearbyActivities as LiveData<CoreResource<List<*>>>)
            }
        )
    }
    
    override fun refreshNearbyItemsViewModel() {
        // Skipped when the fragment has no activity. lastLocation!! throws if no location has been
        // recorded yet.
        activity?.let{
            val nearbyActivitiesViewModel = ViewModelHelper.viewModel(
                clazz = NearbyActivitiesViewModel::class,
                screenRetriever = { it as AppCompatActivity },
                fragmentRetriever = { this }
            )
            nearbyActivitiesViewModel.setRequestData(
                latitude = lastLocation!!.latitude,
                longitude = lastLocation!!.longitude
            )
        }
    }
    
    override fun forgetNearbyViewModel() {
        activity?.let {
            ViewModelHelper.forget(
                clazz = NearbyActivitiesViewModel::class,
                screenRetriever = { it as AppCompatActivity },
                fragmentRetriever = { this }
            )
        }
    }
}
