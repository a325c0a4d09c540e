/*
 * Abstract fragment that lists activities for one city, taken from its arguments, and filters and
 * sorts them through a single mutable request object. setupLayout builds that request first, then
 * wires the filter dialog, the adapters and the view-model observers. Filter changes, sort picks,
 * swipes, resumes, location updates and currency changes all change the request and resubmit it
 * through callActivitiesFilteredPriceAndDuration. The min/max observer fills in the price and
 * duration bounds before resubmitting. The results observer passes the list to
 * favouriteActivitiesFiltered, which keeps a copy so location updates can re-bind it without a new
 * query.
 */
package com.braririo.core.modules.braririo_activities.presentation

import android.Manifest.permission
import android.app.Activity
import android.content.res.ColorStateList
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.commons.permissions.PermissionModel
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.presentation.coreNavigator
import com.braririo.core.app.commons.coreSharedPreferences
import com.braririo.core.app.domain.models.Status.ERROR
import com.braririo.core.app.domain.models.Status.ERROR_DB
import com.braririo.core.app.domain.models.Status.ERROR_NETWORK
import com.braririo.core.app.domain.models.Status.ERROR_UNKNOWN
import com.braririo.core.app.domain.models.Status.LOADING
import com.braririo.core.app.domain.models.Status.SUCCESS
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.categories.data.CoreCategoryModel
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.braririo_activities.domain.CoreOrderByAdapter
import com.braririo.core.modules.braririo_activities.domain.view_models.AbsMinMaxPricesActivitiesViewModel
import com.braririo.core.modules.braririo_activities.domain.view_models.ActivityCategoriesViewModel
import com.braririo.core.modules.braririo_activities.domain.view_models.CoreAbsActivitiesFilteredPriceAndDurationViewModel
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest.OrderBy
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.domain.CoreToggleFavouriteActivityViewModel
import com.braririo.core.modules.favourites_activities.domain.CoreAbsFavouriteActivityViewModel
import com.braririo.core.modules.location.data.CoreLocationModel
import com.braririo.core.modules.transfers.presentation.RefreshCurrency
import com.braririo.core.modules.user.domain.CoreAbsAuthViewModel
import com.braririo.kosmo.itemClick
import com.braririo.kosmo.lazyViewModel
import com.braririo.kosmo.of
import com.google.android.material.appbar.AppBarLayout

/**
 * Subclasses supply the favourite, min/max, auth and filtering view models, which must be usable
 * by the time setupLayout runs because the init methods observe them right away.
 */
abstract class CoreAbsBraririoActivitiesFragment:
    CoreBaseFragment(), RefreshCurrency {

    /**
     * Attributes
     */
    /** Layouts **/
    protected val rootView: ViewGroup get() = R.id.rootView.of(view!!) as ViewGroup
    /**
     * These lookups must run while the fragment has a view, because view!! throws otherwise.
     */
    private val appBarBraririoActivities: AppBarLayout get() = R.id.appBarBraririoActivities.of(view!!) as AppBarLayout
    /**
     * Each of these custom getters looks the view up again on every access instead of caching it.
     */
    private val swipeRefreshBraririoActivities: SwipeRefreshLayout get() = R.id.swipeRefreshBraririoActivities.of(view!!) as SwipeRefreshLayout
    private val containerFilterAndSort: ViewGroup get() = R.id.containerFilterAndSort.of(view!!) as ViewGroup
    private val containerOrderList: ViewGroup get() = R.id.containerOrderList.of(view!!) as ViewGroup
    private val containerOrder: ViewGroup get() = R.id.containerOrder.of(view!!) as ViewGroup
    private val listItemOrder: ListView get() = R.id.listItemOrder.of(view!!) as ListView
    private val imgOrder: ImageView get() = R.id.imgOrder.of(view!!) as ImageView
    private val containerFilters: ViewGroup get() = R.id.containerFilters.of(view!!) as ViewGroup
    private val tvNumberFilters: TextView get() = R.id.tvNumberFilters.of(view!!) as TextView
    private val recycleBraririoActivities: RecyclerView get() = R.id.recyclerActivities.of(view!!) as RecyclerView
    protected val containerActivities: ViewGroup get() = R.id.containerActivities.of(view!!) as ViewGroup

    /** Models **/
    protected val city: CoreCityModel by lazy { arguments!!.getSerializable(KEY_CITY) as CoreCityModel }
    /**
     * Null until the first location update; it is passed to adapter.setData together with each
     * list.
     */
    private var lastLocation: Location? = null
    /**
     * Copy of the last result list, kept so refreshActivitiesAdapter can re-bind it when only the
     * location changes.
     */
    private val currentActivities = mutableListOf<LocalActivityModel>()

    /** Adapters **/
    private lateinit var adapter: CoreBraririoActivitiesAdapter
    /**
     * Sorted labels from buildOrderList. onItemClickListOrder maps a clicked position back to an
     * OrderBy by comparing label text, so the list order does not have to match OrderBy.
     */
    private val orderOptionList = mutableListOf<String>()

    /** View models **/
    private val activityCategoriesViewModel: ActivityCategoriesViewModel by lazyViewModel()
    /**
     * The subclass provides this view model; initActivitiesViewModel reads its activities LiveData
     * only to drive the swipe spinner.
     */
    abstract var favouriteActivityViewModel: CoreAbsFavouriteActivityViewModel
    private lateinit var toggleFavouriteActivityViewModel: CoreToggleFavouriteActivityViewModel
    abstract var minMaxPricesActivitiesViewModel: AbsMinMaxPricesActivitiesViewModel
    abstract val authViewModel: CoreAbsAuthViewModel
    abstract var activitiesFilteredPriceAndDurationViewModel: CoreAbsActivitiesFilteredPriceAndDurationViewModel

    /** Dialog **/
    private lateinit var filterActivitiesDialog: CoreFilterActivitiesDialog

    /** Other **/
    private lateinit var activitiesFilteredPriceAndDurationRequest: CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
    /**
     * Copied into the request when it is created, and changed afterwards only by a sort choice.
     */
    private var orderBy = 0
    /**
     * -1 means no result has arrived yet. Only the first result's size is stored. For example, if
     * the first response has 1 activity, the value becomes 1 and every later response collapses
     * the app bar again.
     */
    private var resultSize = -1
    /**
     * When true, the next location update resubmits the request once and clears the flag.
     */
    private var pendingToRefresh = false

    /**
     *
     * ABSTRACT METHODS
     *
     */
    abstract fun onFavouriteClicked(isFavourite: Boolean)

    /**
     *
     * BASE METHODS OVERRIDEN
     *
     */
    override fun onCreateFragment() {
        // Gives CoreBaseFragment the layout and the two location permissions; missingPermissions
        // and locationChanged below are its callbacks.
        withViews(R.layout.fragment_braririo_activitites)
        withPermissions(PermissionModel(permission.ACCESS_FINE_LOCATION),
            PermissionModel(permission.ACCESS_COARSE_LOCATION))
    }

    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        // Shows the loader at once; the results observer and favouriteActivitiesFiltered hide it
        // again.
        setLoading(true)
        // The request must exist first, because the dialog callbacks, the observers and the
        // submission at the end of initActivitiesFilteredPriceAndDurationViewModel all read this
        // lateinit field.
        initActivitiesFilteredPriceAndDurationRequest()
        initFilterActivitiesDialog()
        initFavouritePageViewModel()
        initSwipeRefreshLayout()
        // The adapter must be created before initRecyclerActivities attaches it and before any
        // result reaches favouriteActivitiesFiltered.
        initBraririoActivitiesAdapter()
        // Sets containerOrder's tag to CLOSE, which the click listeners in setOnClicks later cast
        // to Int.
        initOrderListView()
        initActivitiesViewModel()
        initRecyclerActivities()
        initCategoriesViewModel()
        initAuthViewModel()
        // Starts the min/max fetch; its observer resubmits the request whenever it emits.
        initMinMaxPricesViewModel()

        initActivitiesFilteredPriceAndDurationViewModel()
        setOnClicks()
    }

    override fun missingPermissions(
        optional: List<PermissionModel>,
        needed: List<PermissionModel>
    ) {
        super.missingPermissions(optional, needed)
        // Only the required list matters here: if any needed permission is missing, the screen
        // closes through a back press.
        if (needed.isNotEmpty())
            baseActivity.onBackPressed()
    }

    override fun locationChanged(location: Location) {
        super.locationChanged(location)
        // The location goes into the request before a pending refresh runs, so that submission
        // carries the new coordinates.
        activitiesFilteredPriceAndDurationRequest.lastLocation = CoreLocationModel(location.latitude, location.longitude)

        if (pendingToRefresh) {
            pendingToRefresh = false
            callActivitiesFilteredPriceAndDuration()
        }

        // Stored for the adapter; the cached list is then re-bound with the new location and no
        // new query.
        lastLocation = location
        refreshActivitiesAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Resubmits the current request on every resume, so filters and sort order chosen earlier
        // are kept.
        callActivitiesFilteredPriceAndDuration()
    }

    /**
     *
     * UI FUNCTIONS
     *
     */
    private fun initCategoriesViewModel() {
        // On SUCCESS the categories are only written into the request; they take effect with the
        // next submission.
        activityCategoriesViewModel.categories.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                SUCCESS -> {
                    activitiesFilteredPriceAndDurationRequest.categories = it.data
                }
                else -> {}
            }
        })

        // Asks for the categories of this one city by its image slug.
        activityCategoriesViewModel.setData(listOf(city.imageSlugCity) as List<String>)
    }

    private fun initAuthViewModel() {
        // On each successful user emission, the user's email, or "anonymous" if the user or its
        // email is null, is written into the request. The request is then submitted with the
        // one-argument setActivitiesFilteredRequest, unlike the two-argument call used elsewhere.
        authViewModel.user.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                SUCCESS -> {
                    activitiesFilteredPriceAndDurationRequest.email = res.data?.email ?: "anonymous"
                    activitiesFilteredPriceAndDurationViewModel.setActivitiesFilteredRequest(activitiesFilteredPriceAndDurationRequest)
                }
                else -> {}
            }
        })
    }

    private fun initActivitiesFilteredPriceAndDurationRequest() {
        // A new request covers just this city, the user's saved currency and the current orderBy.
        activitiesFilteredPriceAndDurationRequest = CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest()
        activitiesFilteredPriceAndDurationRequest.setCity(listOf(city))
        activitiesFilteredPriceAndDurationRequest.currency = coreSharedPreferences.currencyCodeSelectedByUser
        // The -9 values fill all four bounds until the min/max observer replaces them; the
        // observer writes the same value back when the server reports a zero range.
        activitiesFilteredPriceAndDurationRequest.minDuration = -9
        activitiesFilteredPriceAndDurationRequest.maxDuration = -9
        activitiesFilteredPriceAndDurationRequest.minPrice = -9.0
        activitiesFilteredPriceAndDurationRequest.maxPrice = -9.0
        activitiesFilteredPriceAndDurationRequest.orderBy = orderBy
    }

    private fun initFilterActivitiesDialog() {
        // Each dialog callback writes its change into the shared request and resubmits it at once,
        // so every slider or checkbox change triggers a query.
        filterActivitiesDialog =
            CoreFilterActivitiesDialog(
                baseActivity,
                object : CoreFilterActivitiesDialog.FilterActivitiesCallback {

                    override fun onDurationRangeChange(minDuration: Int, maxDuration: Int) {
                        activitiesFilteredPriceAndDurationRequest.minDuration = minDuration
                        activitiesFilteredPriceAndDurationRequest.maxDuration = maxDuration
                        callActivitiesFilteredPriceAndDuration()
                    }

                    override fun onPriceRangeChange(minPrice: Double, maxPrice: Double) {
                        activitiesFilteredPriceAndDurationRequest.minPrice = minPrice
                        activitiesFilteredPriceAndDurationRequest.maxPrice = maxPrice
                        callActivitiesFilteredPriceAndDuration()
                    }

                    override fun setNumberOfFilters(filters: Int) {
                        // This callback can arrive when the fragment has no view. The
                        // lookup's view!! then throws, so the exception is recorded instead of
                        // crashing.
                        try {
                            tvNumberFilters?.visibility = if (filters > 0) View.VISIBLE else View.INVISIBLE
                            tvNumberFilters?.text = filters.toString()
                        } catch (e: Exception) {
                            CoreManager.crashlytics.recordException(e)
                        }
                    }

                    override fun onCategoryCheckedChanged(
                        category: CoreCategoryModel,
                        isChecked: Boolean
                    ) {
                        // Adds or removes the category according to isChecked before the request
                        // is resubmitted.
                        activitiesFilteredPriceAndDurationRequest.toggleCategoryChecked(category, isChecked)
                        callActivitiesFilteredPriceAndDuration()
                    }

                    override fun onResetFilters() {
                        resetFilters()
                    }
                }
            )
    }

    /**
     * Resets the request to its defaults under the current currency, pushes it to the dialog with
     * the extra flag set to true, then resubmits. refreshCurrency also goes through here.
     */
    private fun resetFilters() {
        activitiesFilteredPriceAndDurationRequest.apply {
            resetData(coreSharedPreferences.currencyCodeSelectedByUser)
        }
        filterActivitiesDialog.setData(activitiesFilteredPriceAndDurationRequest, true)
        callActivitiesFilteredPriceAndDuration()
    }

    private fun setOnClicks() {
        // The container's tag holds a ListOrderState value. A click in CLOSE shows the list and
        // clears the icon tint; any other value stores CLOSE, restores the tinted order icon and
        // hides the list. The cast needs the tag that initOrderListView sets.
        containerOrder.setOnClickListener {
            if (it is ViewGroup) {
                if (it.getTag() as Int == ListOrderState.CLOSE) {
                    containerOrderList.visibility = View.VISIBLE
                    containerOrder.setTag(ListOrderState.OPEN)
                    imgOrder.setImageResource(R.drawable.ic_closer_order)
                    ImageViewCompat.setImageTintList(imgOrder, null)
                } else {
                    containerOrder.setTag(ListOrderState.CLOSE)
                    imgOrder.setImageResource(R.drawable.ic_order)
                    ImageViewCompat.setImageTintList(
                        imgOrder, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                imgOrder.context,
                                R.color.colorBraririo
                            )
                        )
                    )
                    containerOrderList.visibility = View.INVISIBLE
                }
            }
        }

        // Opens the filter dialog with the current request whenever the filter container is
        // clicked.
        containerFilters.setOnClickListener {
            if (it is ViewGroup) {
                openFilters()
            }
        }
    }

    private fun initFavouritePageViewModel() {
        // Obtained from ViewModelProviders scoped to this fragment, unlike the abstract view
        // models that subclasses supply.
        toggleFavouriteActivityViewModel = ViewModelProviders.of(this).get(
            CoreToggleFavouriteActivityViewModel::class.java
        )
    }

    private fun initSwipeRefreshLayout() {
        swipeRefreshBraririoActivities.setColorSchemeResources(R.color.colorPrimary)
        // A swipe resubmits the request and turns the spinner off right away; the observers then
        // set the indicators again as results arrive.
        swipeRefreshBraririoActivities.setOnRefreshListener {
            callActivitiesFilteredPriceAndDuration()
            swipeRefreshBraririoActivities.isRefreshing = false
        }
    }

    private fun initBraririoActivitiesAdapter() {
        // The first lambda supplies the host activity on demand, the second logs the selection and
        // opens the detail screen, and the third handles favourite toggles.
        adapter = CoreBraririoActivitiesAdapter(
            { baseActivity },
            { item ->
                CoreManager.analytics
                    .logSelectContent(item.urlAbsolute, Params.SelectContent.ContentType.ACTIVITY_SELECT)
                coreNavigator.navigateToBraririoActivityDetails(baseActivity, item)
            },
            { activity ->
                onFavouriteClicked(activity.isFavourite)
                toggleFavouriteActivityViewModel
                    .toggle(activity)
                adapter.notifyDataSetChanged()
            }
        )
    }

    private fun initOrderListView() {
        orderOptionList.clear()
        orderOptionList.addAll(buildOrderList())
        // The order list starts closed; onItemClickListOrder and the container click both read
        // this tag.
        containerOrder.setTag(ListOrderState.CLOSE)
        listItemOrder.adapter = CoreOrderByAdapter(
            activity as Activity,
            orderOptionList
        )
        listItemOrder.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Item clicks are forwarded with all four arguments so the handler can mark the clicked
        // row as selected.
        listItemOrder.itemClick { parent, view, position, id ->
            onItemClickListOrder(parent, view, position, id)
        }
    }

    private fun initActivitiesViewModel() {
        // This observer only drives the swipe spinner: LOADING turns it on, SUCCESS turns it off
        // once res.isLoading is false, and other statuses are ignored.
        favouriteActivityViewModel.activities.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                LOADING -> {
                    swipeRefreshBraririoActivities.isRefreshing = true
                }

                SUCCESS -> {

                    if (!res.isLoading) {
                        if (swipeRefreshBraririoActivities.isRefreshing)
                            swipeRefreshBraririoActivities.isRefreshing = false
                    }
                }
                else -> {}
            }
        })
    }

    private fun initRecyclerActivities() {
        recycleBraririoActivities.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycleBraririoActivities.adapter = adapter
    }

    /**
     * Sorted by natural String order, so the displayed order depends on the translated labels of
     * the active language.
     */
    private fun buildOrderList(): List<String> {
        val options = mutableListOf(
            getString(R.string.popularity),
            getString(R.string.best_reviewed),
            getString(R.string.price),
            getString(R.string.distance)
        )

        options.apply {
            sort()
        }

        return options
    }

    private fun openFilters() {
        // Passes the request without the reset flag, so the dialog shows the current selections
        // before it opens.
        filterActivitiesDialog.setData(activitiesFilteredPriceAndDurationRequest)
        filterActivitiesDialog.show()
    }

    private fun initMinMaxPricesViewModel() {
        minMaxPricesActivitiesViewModel.minMaxPriceAndDuration.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                // A null payload skips all the copying, but the request is still resubmitted at
                // the end of the observer.
                SUCCESS -> if (it.data != null) {
                    // A duration range of 0 to 0 is replaced by -9 in the request bounds and again
                    // in the Show bounds; any other range is copied unchanged. For example, min 30
                    // and max 120 go into both pairs as they are.
                    if (it.data != null && it.data!!.minDuration == 0 && it.data!!.maxDuration == 0) {
                        activitiesFilteredPriceAndDurationRequest.minDuration = -9
                        activitiesFilteredPriceAndDurationRequest.maxDuration = -9
                    } else {
                        activitiesFilteredPriceAndDurationRequest.minDuration = it.data!!.minDuration
                        activitiesFilteredPriceAndDurationRequest.maxDuration = it.data!!.maxDuration
                    }

                    if (it.data!!.minDuration == 0 && it.data!!.maxDuration == 0) {
                        activitiesFilteredPriceAndDurationRequest.minDurationShow = -9
                        activitiesFilteredPriceAndDurationRequest.maxDurationShow = -9
                    } else {
                        activitiesFilteredPriceAndDurationRequest.minDurationShow = it.data!!.minDuration
                        activitiesFilteredPriceAndDurationRequest.maxDurationShow = it.data!!.maxDuration
                    }

                    // Prices follow the same rule: 0.0 and 0.0 become -9.0 in both pairs, while
                    // 0.0 and 50.0 are kept, because only both values at zero count.
                    if (it.data!!.minPrice == 0.0 && it.data!!.maxPrice == 0.0) {
                        activitiesFilteredPriceAndDurationRequest.minPrice = -9.0
                        activitiesFilteredPriceAndDurationRequest.maxPrice = -9.0
                    } else {
                        activitiesFilteredPriceAndDurationRequest.minPrice = it.data!!.minPrice
                        activitiesFilteredPriceAndDurationRequest.maxPrice = it.data!!.maxPrice
                    }
                    if (it.data!!.minPrice == 0.0 && it.data!!.maxPrice == 0.0) {
                        activitiesFilteredPriceAndDurationRequest.minPriceShow = -9.0
                        activitiesFilteredPriceAndDurationRequest.maxPriceShow = -9.0
                    } else {
                        activitiesFilteredPriceAndDurationRequest.minPriceShow = it.data!!.minPrice
                        activitiesFilteredPriceAndDurationRequest.maxPriceShow = it.data!!.maxPrice
                    }
                }
                else -> {}
            }

            // This runs for every status, including LOADING and errors, so the request is
            // submitted each time this LiveData emits.
            callActivitiesFilteredPriceAndDuration()
        })

        callMinMaxPrices()
    }

    private fun callMinMaxPrices() {
        // Keyed by the city slug, the selected currency and the current language; refreshCurrency
        // calls this again so the bounds follow a new currency.
        minMaxPricesActivitiesViewModel.setData(
            listOf(city.imageSlugCity) as List<String>,
            coreSharedPreferences.currencyCodeSelectedByUser,
            coreLanguageUtils.getCurrentLanguage()
        )
    }

    private fun initActivitiesFilteredPriceAndDurationViewModel() {
        activitiesFilteredPriceAndDurationViewModel.favouriteActivitiesFiltered.observe(
            viewLifecycleOwner, Observer {
                when (it.status) {
                    LOADING -> {
                        // The full-screen loader is shown only if the swipe spinner is off, which
                        // avoids showing both indicators at once.
                        if (!swipeRefreshBraririoActivities.isRefreshing)
                            setLoading(true)
                    }

                    SUCCESS -> {
                        swipeRefreshBraririoActivities.isRefreshing = false
                        setLoading(false)
                        // A null list is passed on as an empty one, so the adapter and the dialog
                        // are cleared instead of keeping old items.
                        it.data?.let { favouriteActivitiesFiltered(it) } ?: favouriteActivitiesFiltered(arrayListOf())
                    }

                    ERROR, ERROR_DB, ERROR_NETWORK, ERROR_UNKNOWN -> {
                        swipeRefreshBraririoActivities.isRefreshing = false
                        setLoading(false)
                        // On any error status the previous list stays bound and the container is
                        // made visible.
                        containerActivities.visibility = View.VISIBLE
                    }
                }
            }
        )
        // First submission, made once this observer is registered.
        callActivitiesFilteredPriceAndDuration()
    }

    private fun callActivitiesFilteredPriceAndDuration() {
        // Skipped while the fragment has no context. Dialog callbacks, location updates and
        // currency changes can all call this at any time.
        if (context != null)
            activitiesFilteredPriceAndDurationViewModel.setActivitiesFilteredRequest(
                activitiesFilteredPriceAndDurationRequest, true)
    }

    private fun favouriteActivitiesFiltered(activities: List<LocalActivityModel>) {
        currentActivities.clear()
        currentActivities.addAll(activities)

        // Only the first result sets resultSize; later, narrower results do not change whether the
        // app bar gets locked.
        if (resultSize == -1)
            resultSize = activities.size

        if (resultSize == 1)
            lockAppBarClosed()

        // The adapter and the filter dialog receive the same list, and the adapter gets whatever
        // location is known at that moment.
        adapter.setData(lastLocation, activities)
        filterActivitiesDialog.setActivities(activities)
        containerActivities.visibility = View.VISIBLE
        setLoading(false)
    }

    private fun lockAppBarClosed() {
        // Collapses the bar without animation, deactivates it and sets its layout height to 0.
        appBarBraririoActivities.setExpanded(false, false)
        appBarBraririoActivities.isActivated = false
        (appBarBraririoActivities.layoutParams as CoordinatorLayout.LayoutParams).height = 0
    }

    private fun onItemClickListOrder(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        arg3: Long
    ) {
        // Marks the chosen row and hides the list before the tag is switched.
        view.isSelected = true
        containerOrderList.visibility = View.INVISIBLE
        // The list is visible only after the container click has stored OPEN, so the OPEN branch
        // is the one normally taken here; it restores CLOSE and the tinted icon.
        when (containerOrder.getTag() as Int) {
            ListOrderState.CLOSE -> {
                containerOrder.setTag(ListOrderState.OPEN)
                imgOrder.setImageResource(R.drawable.ic_closer_order)
                ImageViewCompat.setImageTintList(imgOrder, null)
            }

            ListOrderState.OPEN -> {
                containerOrder.setTag(ListOrderState.CLOSE)
                imgOrder.setImageResource(R.drawable.ic_order)
                ImageViewCompat.setImageTintList(
                    imgOrder, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            imgOrder.context,
                            R.color.colorBraririo
                        )
                    )
                )
            }
        }

        // The chosen label is compared with the localized strings to pick an OrderBy: price means
        // ascending price and distance means ascending distance. A label that matches none leaves
        // orderBy unchanged.
        when (orderOptionList[position]) {
            resources.getString(R.string.popularity) -> orderBy = OrderBy.POPULARITY
            resources.getString(R.string.best_reviewed) -> orderBy = OrderBy.RATING
            resources.getString(R.string.price) -> orderBy = OrderBy.PRICE_ASC
            resources.getString(R.string.distance) -> orderBy = OrderBy.DISTANCE_ASC
        }

        activitiesFilteredPriceAndDurationRequest.orderBy = orderBy
        callActivitiesFilteredPriceAndDuration()
        // Jumps back to the top, because the resubmitted query returns the list in its new order.
        recycleBraririoActivities.scrollToPosition(0)
    }

    private fun refreshActivitiesAdapter() {
        // Re-binds the cached list with the latest location and makes no new request.
        adapter.setData(lastLocation, currentActivities)
    }

    /**
     * Redraws the rows, resets the filters under the new currency (which resubmits), and fetches
     * new bounds, whose observer resubmits once more.
     */
    override fun refreshCurrency() {
        adapter.notifyDataSetChanged()
        resetFilters()
        callMinMaxPrices()
    }

    /**
     * Values stored in containerOrder's tag; the click handlers cast the tag to Int and compare it
     * with these.
     */
    private object ListOrderState {
        const val OPEN = 0
        const val CLOSE = 1
    }

    companion object {
        /**
         * Argument key for the city. The lazy city property expects a serializable CoreCityModel
         * under it and throws if the arguments are missing.
         */
        const val KEY_CITY = "KEY_CITY"
    }
}
