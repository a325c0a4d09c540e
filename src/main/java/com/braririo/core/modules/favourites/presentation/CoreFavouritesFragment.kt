/*
 * Base screen for a favourites list, with subclasses supplying the views, adapter and view model.
 * setupLayout wires the RecyclerView and pull-to-refresh. observeFavourites runs on every resume
 * and on every swipe, so subclasses load data there and then choose between
 * showFavouritesContainer and showEmptyFavourites. Navigation and visibility changes go out
 * through three replaceable callbacks.
 */
package com.braririo.core.modules.favourites.presentation

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.braririo.core.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.favourites.domain.CoreAbsToggleFavouriteViewModel

abstract class CoreFavouritesFragment: CoreBaseFragment() {


    protected abstract val adapter: CoreAbsFavouritesAdapter<*>
    protected abstract val toggleFavouriteViewModel: CoreAbsToggleFavouriteViewModel<*>
    protected abstract val swipeFavourites: SwipeRefreshLayout
    protected abstract val nestedEmptyFavourites: ViewGroup
    protected abstract val containerFavourites: CoordinatorLayout
    protected abstract val recyclerFavourites: RecyclerView
    protected abstract val btnEmpty: Button

    /**
     * Each callback defaults to an empty function, so calls made before setCallback do nothing and
     * never fail.
     */
    var navigateToSearch: () -> Unit = ::navigateToSearchAction

    private fun navigateToSearchAction() {}

    var navigateToReservations: () -> Unit = ::navigateToReservationsAction

    private fun navigateToReservationsAction() {}

    var onShowFavourites: (Boolean) -> Unit = ::onShowFavouritesAction

    private fun onShowFavouritesAction(showFavourites: Boolean) {}

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        // initAdapter runs before the adapter is attached, so a subclass can prepare the adapter
        // before the RecyclerView first uses it.
        initAdapter()
        initSwipeRefreshLayout()

        recyclerFavourites.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerFavourites.adapter = adapter

    }

    /**
     * Replaces all three callbacks at once. A host should call this before the fragment shows
     * content, or the earlier events reach only the no-op defaults.
     */
    fun  setCallback(
        navigateToSearch: () -> Unit,
        navigateToReservations: () -> Unit,
        onShowFavourites: (Boolean) -> Unit
    ){
        this.navigateToSearch = navigateToSearch
        this.navigateToReservations = navigateToReservations
        this.onShowFavourites = onShowFavourites
    }

    abstract fun initAdapter()
    abstract fun observeFavourites()

    /**
     * The list and the empty view are always switched together, so exactly one is visible, and the
     * host learns which through onShowFavourites.
     */
    protected open fun showFavouritesContainer() {
        recyclerFavourites.visibility = View.VISIBLE
        nestedEmptyFavourites.visibility = View.GONE
        onShowFavourites(true)
    }

    protected open fun showEmptyFavourites() {
        recyclerFavourites.visibility = View.GONE
        nestedEmptyFavourites.visibility = View.VISIBLE
        onShowFavourites(false)
    }

    private fun initSwipeRefreshLayout() {
        swipeFavourites.setColorSchemeResources(R.color.colorBraririo)
        // A swipe reloads through the same path as onResume.
        swipeFavourites.setOnRefreshListener { observeFavourites() }
    }

    override fun onResume() {
        super.onResume()
        observeFavourites()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result that carries request code 1490 moves the host to reservations;
        // any other result is ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1490) {
            navigateToReservations()
        }
    }

}
