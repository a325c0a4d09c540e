/*
 * Shows a Google map of guide pages and activities as clustered category markers, with a bottom
 * sheet for the tapped item, a place search box and a map menu dialog. setupLayout wires the views
 * and the sheet's state listener, and setupMapView builds the marker manager and cluster renderer
 * and then registers the LiveData observers. Each observer replaces the markers of its own kind
 * and re-clusters. Tapping a marker fills the sheet through clusterItemClick and enlarges the
 * marker through onMarkerClickListener, which tracks markerSelected. After the sheet is filled,
 * currentShowPage and currentShowActivity drive the share, route, favourite and see-more buttons,
 * and each marker's tag is read as an integer category number to pick its icon.
 */
package com.braririo.modules.map_activities.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.crashlytics
import com.braririo.app.commons.navigator
import com.braririo.app.presentation.utils.CommonUtils
import com.braririo.app.presentation.utils.ViewUtils
import com.braririo.app.presentation.views.InfoFavouriteView
import com.braririo.app.presentation.views.web_views.BaseMapFragment
import com.braririo.core.app.commons.snackbar.SnackUtils
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.widget.CustomSnackBarFavourite
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.domain.CoreToggleFavouriteActivityViewModel
import com.braririo.kosmo.color
import com.braririo.kosmo.hideAlphaAnimation
import com.braririo.kosmo.lazyViewModel
import com.braririo.kosmo.onClick
import com.braririo.kosmo.onTextChanged
import com.braririo.kosmo.showAlphaAnimation
import com.braririo.kosmo.stateListener
import com.braririo.kosmo.string
import com.braririo.kosmo.withVectorDrawable
import com.braririo.modules.braririo_activities.domain.view_models.FavouriteActivityViewModel
import com.braririo.modules.favourites.domain.FavouriteListPageViewModel
import com.braririo.modules.favourites.domain.IsFirstTimeFavouriteViewModel
import com.braririo.modules.final_page.domain.FavouriteActivitiesRelatedViewModel
import com.braririo.modules.guide_pages.domain.models.GuidePageActivityRelatedModel
import com.braririo.modules.guide_pages.domain.models.UrlsViewModel
import com.braririo.modules.main.presentation.GuideFragment
import com.braririo.modules.main.presentation.MainActivity
import com.braririo.modules.map_activities.MenuMapPagesDialog
import com.braririo.modules.map_activities.data.models.LocationModel
import com.braririo.modules.map_activities.domain.AutocompletePlaceModel
import com.braririo.modules.map_activities.domain.MapCategoryPageViewModel
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.braririo.modules.map_filter_pages.presentation.StartSnapHelper
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.braririo.modules.what_to_see.domain.ToggleFavouritePageViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.algo.GridBasedAlgorithm
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class MapPagesAndActivitiesFragment : BaseMapFragment() {
    // Views
    private val container by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<ViewGroup>(R.id.rootMapActivities) }

    private val containerTop by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<ViewGroup>(R.id.containerTop) }

    private val autoCompleteTextView by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView) }

    private val tvActivityName by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<TextView>(R.id.tvActivityName) }

    private val tvArrivalTime by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<TextView>(R.id.tvArrivalTime) }
    private val imgDistance by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<ImageView>(R.id.imgDistance) }
    private val tvDistance by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<TextView>(R.id.tvDistance) }

    private val fabCurrentLocation by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<FloatingActionButton>(R.id.fabCurrentLocation) }

    private val fabMenuMap by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<FloatingActionButton>(R.id.fabMenuMap) }

    private val viewDarkBackgroundActivitiesMap by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<View>(R.id.viewDarkBackgroundActivitiesMap) }

    private val recyclerActivitiesNearbyPageGuide by lazy(LazyThreadSafetyMode.NONE) {
        view!!.findViewById<RecyclerView>(R.id.recyclerNearby)
    }

    private val linearAdditionalInfo by lazy(LazyThreadSafetyMode.NONE) {
        view!!.findViewById<LinearLayout>(R.id.linearAdditionalInfo)
    }

    private val containerSeeAndSharePage by lazy(LazyThreadSafetyMode.NONE) {
        view!!.findViewById<RelativeLayout>(R.id.containerSeeAndSharePage)
    }
    private val imgClose by lazy(LazyThreadSafetyMode.NONE) {
        view!!.findViewById<ImageView>(R.id.imgClose)
    }

    private val imgFavorite by lazy(LazyThreadSafetyMode.NONE) {
        view!!.findViewById<ImageView>(R.id.imgFavourite)
    }

    private val btnSeeMoreInfo by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<Button>(R.id.btnSeeMoreInfo) }

    private val fabNav by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<FloatingActionButton>(R.id.fabNav) }

    // Layout Bottom Sheet
    private val layoutBottomSheet by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<LinearLayout>(R.id.layoutBottomSheet) }

    /**
     * Uses the default synchronized lazy; the first access happens in setupLayout, where the sheet
     * is configured before any click can reach it.
     */
    private val sheetBehavior by lazy { BottomSheetBehavior.from(layoutBottomSheet) }

    private val autocompletePlacesAdapter by lazy {
        AutocompletePlacesAdapter(requireContext(), R.layout.kk_list_item_search)
    }
    /**
     * Backs the suggestions shown in the adapter, and an item-click position indexes into this
     * list, so its order must match the adapter's.
     */
    private val autocompletePlaces = mutableListOf<AutocompletePlaceModel>()

    private val geoDataClient by lazy {
        Places.createClient(requireContext())
    }

    /**
     * Holds markers added directly to the map for fetched places, outside the cluster manager.
     */
    private val markersByUser = mutableListOf<Marker>()

    /**
     * Every item handed to customMarkerManager, of both kinds; the add methods use it to find and
     * remove the previous items of one kind before adding a fresh list.
     */
    private var mapItems = mutableListOf<MainMapItem<*>>()

    /**
     * Grows by one for each marker the renderer reports through onClusterMarkerItemRendered.
     */
    private val markers = mutableListOf<Marker>()

    private lateinit var customMarkerManager: CustomMarkerManager<MainMapItem<*>>

    private lateinit var mapClusterRenderer: MapClusterRenderer

    /**
     * Passed to the menu dialog when it is created and to the filter-pages screen on category
     * click; setupMapView resets it to 0.
     */
    private var mapTypeSelected = 0

    /**
     * Set together with currentShowActivity in showAdditionalInfo so that one is null whenever the
     * other is set.
     */
    private var currentShowPage: FavouritePageModel? = null

    private var currentItemShowed: MainMapItem<*>? = null

    private var currentShowActivity: LocalActivityModel? = null

    private var isOpen = false

    private var activitiesScrollHorizontalAdapter: ActivitiesScrollHorizontalAdapter? = null


    /**
     * Set by clickPage; decides whether setupMapView moves to this page or to the default city,
     * and which marker gets the big icon.
     */
    private var selectedGuidePage: FavouritePageModel? = null

    private var guidePages: List<FavouritePageModel>? = null

    private var categoriesPages: List<CategoryPageModel>? = null

    /**
     * The marker currently drawn with the big icon; it is switched back to the small icon before
     * another marker is selected or when the map is tapped.
     */
    private var markerSelected: Marker? = null

    private val toggleFavouritePageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(ToggleFavouritePageViewModel::class.java)
    }

    private val mapCategoryPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(MapCategoryPageViewModel::class.java)
    }

    private val favouriteListPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(FavouriteListPageViewModel::class.java)
    }

    private val favouriteActivitiesRelatedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(FavouriteActivitiesRelatedViewModel::class.java)
    }

    private val favouriteActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(FavouriteActivityViewModel::class.java)
    }

    private val toggleFavouriteActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(CoreToggleFavouriteActivityViewModel::class.java)
    }

    private val urlsViewModel by lazyViewModel<UrlsViewModel>()

    private lateinit var menuMapActivitiesDialog: MenuMapPagesDialog

    private val firstTimeFavouriteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(IsFirstTimeFavouriteViewModel::class.java)
    }

    /**
     * Stays false until the view model reports a result, so a favourite added before then shows a
     * snackbar instead of the info view.
     */
    private var isFirstTimeFavourite = false

    override fun contentView(): Int {
        return R.layout.fragment_map_pages_and_activities
    }

    @Suppress("DEPRECATION")
    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        // The base setup runs first so the layout exists before any lazy view lookup below.
        super.setupLayout(view, layoutInflater, permissionsReady)

        initFirstTimeFavouriteViewModel()
        // With fit-to-contents off, the sheet supports a separate half-expanded state, here at 60%
        // of the parent height.
        sheetBehavior.isFitToContents = false
        sheetBehavior.halfExpandedRatio = 0.6f

        // Only the fully expanded state slides the search bar away and darkens the map; the hidden
        // and expanded states hide the two buttons with a 50 ms fade, and the other three states
        // show them.
        sheetBehavior.stateListener { _: View, newState: Int ->
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    fabNav.showAlphaAnimation(50)

                    fabCurrentLocation.showAlphaAnimation(50)
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    expandBottomSheetActivity()
                    fabNav.hideAlphaAnimation(50)

                    fabCurrentLocation.hideAlphaAnimation(50)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    collapseBottomSheetActivity()
                    fabNav.showAlphaAnimation(50)

                    fabCurrentLocation.showAlphaAnimation(50)
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    collapseBottomSheetActivity()
                    fabNav.hideAlphaAnimation(50)

                    fabCurrentLocation.hideAlphaAnimation(50)
                }

                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    collapseBottomSheetActivity()
                    fabNav.showAlphaAnimation(50)

                    fabCurrentLocation.showAlphaAnimation(50)
                }
            }
        }

        // The sheet starts hidden until a marker is tapped; clusterItemClick then moves it to
        // collapsed.
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Called directly so the close icon and dark overlay start hidden and the search bar in
        // place without waiting for a state callback.
        collapseBottomSheetActivity()

        autoCompleteTextView.onTextChanged {
            onAutoCompleteTextChanged(it)
        }

        fabNav.withVectorDrawable(R.drawable.ic_go_to, R.color.white_100)
        fabNav.setOnClickListener {
            onClickFabRouteWith()
        }

        fabCurrentLocation.setOnClickListener {
            onClickCurrentLocation()
        }
        fabMenuMap.setOnClickListener {
            onClickFabMenuMap()
        }
        viewDarkBackgroundActivitiesMap.setOnClickListener {
            onClickCollapse()
        }
        imgClose.setOnClickListener {
            sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        imgFavorite.setOnClickListener {
            onClickFavourite()
        }

        btnSeeMoreInfo.setOnClickListener {
            onClickSeeMoreInfo()
        }

        // Share is bound by id through the onClick helper rather than a lazy field.
        onClick(R.id.btnShare, view) {
            onClickShare()
        }

        initAutocompletePlacesView()
        initRecyclerNearbyActivities()

        // The categories observer may already have created the dialog; the guard keeps that
        // instance and the categories it holds.
        if (!::menuMapActivitiesDialog.isInitialized) initMenuDialog()

    }

    /**
     * Only SUCCESS results change the flag, and a null value counts as true, so the info view is
     * shown on the first added favourite.
     */
    private fun initFirstTimeFavouriteViewModel() {
        firstTimeFavouriteViewModel.result.observe(this) {
            if (it.status == Status.SUCCESS) {
                val data = it.data

                isFirstTimeFavourite = data ?: true
            }
        }
    }

    /**
     * Needs googleMap to be ready, which is why it runs from setupMapView and not from
     * setupLayout; marker clicks are routed back to onMarkerClickListener.
     */
    private fun initCustomMarkerManager() {

        customMarkerManager =
            CustomMarkerManager<MainMapItem<*>>(
                requireContext(),
                googleMap,
                ::onMarkerClickListener
            )
    }

    /**
     * The dialog receives the map type as it is at creation time; later choices are tracked in
     * mapTypeSelected through the listener.
     */
    private fun initMenuDialog() {
        menuMapActivitiesDialog = MenuMapPagesDialog(context!!, mapTypeSelected,
            object : MenuMapPagesDialog.Listener {
                override fun onClickMapType(mapType: Int) {
                    mapTypeSelected = mapType
                    setMapType(mapType)
                }

                // Opens the filter-pages map for the chosen category with the current map type,
                // then hides the menu.
                override fun onClickCategory(categoryPage: CategoryPageModel) {
                    navigator
                        .navigateToFilterPagesMap(context!!, categoryPage, mapTypeSelected)

                    menuMapActivitiesDialog.hide()
                }

            })
    }


    /**
     * The adapter is created first because the recycler is given it at the end; the list scrolls
     * horizontally and the snap helper is attached after the layout manager is set.
     */
    private fun initRecyclerNearbyActivities() {
        initFilterActivitiesAdapter()

        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerActivitiesNearbyPageGuide.layoutManager = linearLayoutManager

        val snapHelper = StartSnapHelper()

        recyclerActivitiesNearbyPageGuide.setOnFocusChangeListener { _, _ ->
        }

        snapHelper.attachToRecyclerView(recyclerActivitiesNearbyPageGuide)


        recyclerActivitiesNearbyPageGuide.adapter = activitiesScrollHorizontalAdapter
    }

    private fun initFilterActivitiesAdapter() {
        // Tapping an activity card opens that activity's detail screen.
        activitiesScrollHorizontalAdapter =
            MapActivitiesScrollHorizontalAdapter(
                context!!
            ) { model: LocalActivityModel ->
                navigator.navigateToBraririoActivityDetails(context!!, model)
            }
    }

    override fun setupMapView() {
        initMapType()
        // The marker manager must exist before initCluster, which hands it to the renderer and
        // registers its listeners. The observers registered below also add items to it.
        initCustomMarkerManager()
        initCluster()
        initActivitiesViewModel()
        initGuidePagesViewModel()
        initMapCategoryPageViewModel()
        initActivitiesRelatedViewModel()


        // A tap on empty map moves the sheet one step down if it is showing, slides the search bar
        // back, forgets the shown item and restores the small icon of the selected marker. The
        // restore expects that marker's tag to hold a category number.
        googleMap.setOnMapClickListener {
            if (sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                onClickCollapse()
            }
            hideSearch()

            currentItemShowed = null

            markerSelected?.apply {
                setIcon((getIconMapMarkerCategory(tag!!.toString().toInt())))
                markerSelected = null
            }
        }

        // A page chosen through clickPage takes the camera to that page; otherwise the default
        // city from resources is shown.
        if (selectedGuidePage == null) {
            moveToCurrentCity()
        } else {
            moveToPlace()
        }

        markerSelected?.apply {
            setIcon(getIconMapMarkerCategory(tag!!.toString().toInt()))
            markerSelected = null
        }
    }

    private fun initMapType() {
        mapTypeSelected = 0
    }

    /**
     * A SUCCESS result replaces the card list shown for the page's related activities, and relies
     * on initFilterActivitiesAdapter having created the adapter.
     */
    private fun initActivitiesRelatedViewModel() {
        favouriteActivitiesRelatedViewModel.favouriteActivities.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    activitiesScrollHorizontalAdapter!!.setData(it.data!!)
                }
                Status.ERROR -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * Latitude, longitude and zoom come from string resources and are parsed, so a non-numeric
     * resource throws NumberFormatException here.
     */
    private fun moveToCurrentCity() {
        moveToLatLng(
            string(R.string.lat_destino_principal).toDouble(),
            string(R.string.long_destino_principal).toDouble(),
            string(R.string.zoom_destino_principal).toFloat()
        )
    }

    /**
     * Animates to zoom 18 on the selected page; callers must have set selectedGuidePage first.
     */
    private fun moveToPlace() {
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    selectedGuidePage!!.latitude,
                    selectedGuidePage!!.longitude
                ), 18f
            )
        )
    }

    /**
     * Always returns to the default city, whatever page is selected.
     */
    override fun onMapVisible() {
        moveToLatLng(
            string(R.string.lat_destino_principal).toDouble(),
            string(R.string.long_destino_principal).toDouble(),
            string(R.string.zoom_destino_principal).toFloat()
        )
    }

    override fun onBecomesMapVisible() {
    }

    /**
     * A chosen suggestion is not fetched here; its name is sent to whatever app handles geo URIs,
     * and a snackbar is shown for 2000 ms when no app can open it.
     */
    private fun initAutocompletePlacesView() {
        autoCompleteTextView.setAdapter(autocompletePlacesAdapter)
        autoCompleteTextView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                if (autocompletePlaces.isNotEmpty() &&
                    autocompletePlaces.size > position
                ) {
                    val placeId = autocompletePlaces[position].placeId

                    val placeFields = listOf(
                        Place.Field.ID,
                        Place.Field.NAME,
                        Place.Field.LAT_LNG
                    )

                    try {
                        // With geo:0,0 and a q parameter the receiving map app searches for the
                        // encoded name instead of opening a fixed point.
                        val uri =
                            Uri.parse("geo:0,0?q=" + Uri.encode(autocompletePlaces[position].name))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        SnackUtils.show(
                            baseActivity,
                            SnackUtils.SnackType.CANT_OPEN
                        )
                            .hideAfter(
                                baseActivity,
                                SnackUtils.SnackType.CANT_OPEN,
                                2000L
                            )
                    }
                }
            }
    }

    /**
     * Does nothing when the place has no coordinates; otherwise adds a rose default marker tagged
     * with the coordinate text, keeps it in markersByUser, moves the camera there and hides the
     * keyboard.
     */
    private fun geSuccessPlaceByIdListener(response: FetchPlaceResponse) {
        response.place.latLng?.let {
            googleMap.addMarker(
                MarkerOptions()
                    .position(it)
                    .title(response.place.name.toString())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE))
            ).apply {
                tag = it.toString()
                markersByUser.add(this)
            }

            moveAndAnimateToLocation(LocationModel(it.latitude, it.longitude))

            ViewUtils.hideKeyboard(container)
        }
    }

    /**
     * Remembers the item so later map taps can clear it, then fills the sheet.
     */
    private fun setupBottomSheet(mapItem: MainMapItem<*>) {
        currentItemShowed = mapItem

        showContent(mapItem)
    }

    /**
     * Name, distance and time, extra rows and the favourite icon are all refreshed, so nothing
     * from the previously shown item remains.
     */
    private fun showContent(mapItem: MainMapItem<*>) {
        tvActivityName.text = mapItem.title
        tvActivityName.visibility = View.VISIBLE

        showDistanceAndArrivalTime(mapItem)

        showAdditionalInfo(mapItem)

        toggleImgFavourite(mapItem.isFavourite())
    }


    private fun obtainActivitiesRelated(activitiesRelated: List<GuidePageActivityRelatedModel>?) {
        // A null list becomes empty, so the related-activity cards are cleared rather than left
        // from the last page.
        favouriteActivitiesRelatedViewModel.setActivitiesRelated(activitiesRelated ?: emptyList())
    }

    /**
     * Distance is the great-circle distance in meters from the last known location to the item;
     * with no known location both labels are hidden.
     */
    private fun showDistanceAndArrivalTime(mapItem: MainMapItem<*>) {
        if (hasLastLocation()) {
            val distanceInMeters = SphericalUtil.computeDistanceBetween(
                lastLatLng,
                mapItem.position
            )
            // showArrivalTIme must run after showDistance, because it replaces the plain meter
            // count written there with the formatted distance.
            showDistance(distanceInMeters)
            showArrivalTIme(distanceInMeters)
        } else {
            hideDistance()
            hideArrivalTime()
        }
    }

    private fun showAdditionalInfo(mapItem: MainMapItem<*>) {
        // Old rows are removed first because each shown item rebuilds its rows from scratch.
        linearAdditionalInfo.removeAllViews()

        // A page sets currentShowPage and loads its related activities, and an activity sets
        // currentShowActivity; a model of any other type leaves both fields as they were.
        when (mapItem.model) {
            is FavouritePageModel -> {
                btnSeeMoreInfo.text = string(R.string.see_page)

                currentShowPage = (mapItem.model as FavouritePageModel)
                obtainActivitiesRelated(currentShowPage!!.activitiesRelated)
                currentShowActivity = null

                this.showPageAdditionalInfo()
            }
            is LocalActivityModel -> {
                btnSeeMoreInfo.text = string(R.string.see_activity)

                currentShowPage = null
                currentShowActivity = mapItem.model as LocalActivityModel
            }
        }
    }

    /**
     * Rows are appended in a fixed order: location, visiting hours, price, transport and nearby
     * places, each only when the page has that description, on a white background.
     */
    private fun showPageAdditionalInfo() {

        recyclerActivitiesNearbyPageGuide.invalidate()

        linearAdditionalInfo.invalidate()

        if (currentShowPage!!.hasLocationDescription()) {
            val view = AdditionalInfoView(context!!)
            view.build(
                R.string.icon_marker_3,
                R.string.location,
                currentShowPage!!.locationTextDescription!!
            )
            view.setBackgroundColor(color(R.color.white_100))
            view.setWebViewBackgroundColor(color(R.color.white_100))
            linearAdditionalInfo.addView(view)
        }

        if (currentShowPage!!.hasScheduleDescription()) {
            val view = AdditionalInfoView(context!!)
            view.build(
                R.string.icon_time,
                R.string.visiting_hours,
                currentShowPage!!.scheduleDescription!!
            )
            view.setBackgroundColor(color(R.color.white_100))
            view.setWebViewBackgroundColor(color(R.color.white_100))
            linearAdditionalInfo.addView(view)
        }

        if (currentShowPage!!.hasPriceDescription()) {
            val view = AdditionalInfoView(context!!)
            view.build(
                R.string.icon_euro,
                R.string.price,
                currentShowPage!!.priceDescription!!
            )
            view.setBackgroundColor(color(R.color.white_100))
            view.setWebViewBackgroundColor(color(R.color.white_100))
            linearAdditionalInfo.addView(view)
        }

        if (currentShowPage!!.hasTransportDescription()) {
            val view = AdditionalInfoView(context!!)
            view.build(
                R.string.icon_train,
                R.string.transport,
                currentShowPage!!.transportDescription!!
            )
            view.setBackgroundColor(color(R.color.white_100))
            view.setWebViewBackgroundColor(color(R.color.white_100))
            linearAdditionalInfo.addView(view)
        }

        if (currentShowPage!!.hasNearbyPlaces()) {
            // Nearby places become an HTML list whose links use the place url with a leading
            // slash, the title as text and the distance after the link.
            val nearbyDescription = StringBuilder()

            nearbyDescription.append("<ul>")

            currentShowPage!!.nearbyPlaces?.forEach {
                nearbyDescription
                    .append("<li>")
                nearbyDescription.append("<a href=\"/" + it.url + "\" title=\"" + it.title + "\">" + it.title + "</a> " + it.distance)
                nearbyDescription
                    .append("</li>")
            }

            nearbyDescription
                .append("</ul>")

            val view =
                AdditionalInfoView(context!!)

            view.build(
                R.string.icon_compass,
                R.string.nearby_places,
                nearbyDescription.toString()
            )
            view.setBackgroundColor(color(R.color.white_100))
            view.setWebViewBackgroundColor(color(R.color.white_100))
            // A tapped link in the nearby list opens in the default web screen with an empty
            // title.
            view.setLinkCallback {
                navigator.navigateToDefaultWeb(requireContext(), "", it)
            }
            linearAdditionalInfo.addView(view)
        }

        // Both containers are asked to lay out again after their rows change.
        recyclerActivitiesNearbyPageGuide.requestLayout()
        recyclerActivitiesNearbyPageGuide.forceLayout()

        linearAdditionalInfo.requestLayout()
        linearAdditionalInfo.forceLayout()
    }

    private fun hideDistance() {
        imgDistance.visibility = View.GONE
        tvDistance.visibility = View.GONE
    }

    /**
     * INVISIBLE keeps the time label's space in the layout, while the distance views use GONE and
     * give theirs up.
     */
    private fun hideArrivalTime() {
        tvArrivalTime.visibility = View.INVISIBLE
    }

    private fun showDistance(distanceInMeters: Double) {
        // Temporary raw meter count; showArrivalTIme replaces it when a location exists.
        tvDistance.text = distanceInMeters.roundToInt().toString()
        tvDistance.visibility = View.VISIBLE
        imgDistance.visibility = View.VISIBLE
    }


    /**
     * Minutes are rounded meters divided by 75 and multiplied by 1.17, then rounded: 2500 m gives
     * 33.33 × 1.17 = 39 min, and 800 m gives 12 min.
     */
    private fun showArrivalTIme(distanceInMeters: Double) {
        val distanceInMetersRounded = distanceInMeters.roundToInt()
        val arrivalTimeInMinutes = ((distanceInMetersRounded.toDouble() / 75) * 1.17).roundToInt()
        val arrivalTimeInMinutesRounded = arrivalTimeInMinutes
        tvArrivalTime.visibility = View.VISIBLE

        // Integer division, so the km text drops the remainder: 2500 m shows 2 km, 1999 m shows 1
        // km, and anything under 1000 m is shown in meters.
        val value = distanceInMetersRounded / 1_000

        if (value > 0)
            tvDistance.text = resources.getString(
                R.string.distance_in_km,
                value.toString()
            )
        else
            tvDistance.text = resources.getString(
                R.string.distance_in_meters,
                distanceInMetersRounded
            )

        // Over 120 minutes the label is emptied, 60 to 120 is split into hours and minutes, and
        // below 60 only minutes are shown; 4500 m gives 70 min, shown as 1h 10min, while 9000 m
        // gives 140 min and an empty label.
        when {
            arrivalTimeInMinutesRounded > 120 -> {
                tvArrivalTime.text = ""
            }
            arrivalTimeInMinutesRounded >= 60 -> {
                tvArrivalTime.text = String.format(
                    "%sh %smin",
                    arrivalTimeInMinutesRounded / 60,
                    arrivalTimeInMinutesRounded % 60
                )
            }
            else -> {
                tvArrivalTime.text = String.format(
                    "%smin",
                    arrivalTimeInMinutesRounded
                )
            }
        }
    }

    /**
     * The renderer gets the prebuilt icon map and two callbacks, and must be assigned to the
     * manager before the listeners are wired and items are added.
     */
    private fun initCluster() {
        mapClusterRenderer = MapClusterRenderer(
            requireContext(),
            googleMap,
            customMarkerManager,
            buildIconsMarkers(),
            ::onItemSelectedRendered,
            ::onClusterMarkerItemRendered
        )

        customMarkerManager.renderer = mapClusterRenderer

        // Init Cluster manager
        customMarkerManager.setOnClusterClickListener { cluster ->
            val builder = LatLngBounds.builder()
            cluster.items.forEach {
                builder.include(it.position)
            }

            val bounds = builder.build()
            try {
                val height = (resources.displayMetrics.heightPixels * .75).toInt()
                val width = (resources.displayMetrics.widthPixels * .75).toInt()

                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        width,
                        height,
                        100
                    ), 200,
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {

                        }

                        override fun onCancel() {

                        }
                    }
                )


            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returning true consumes the tap, so the map does not run its default marker handling
            // for cluster markers.
            true
        }

        // An item tap fills the sheet and enlarges the rendered marker, then returns false so the
        // map's default marker-click behaviour still runs.
        customMarkerManager.setOnClusterItemClickListener { mapItem: MainMapItem<*> ->
            clusterItemClick(mapItem)

            onMarkerClickListener(mapClusterRenderer.getMarker(mapItem))

            return@setOnClusterItemClickListener false
        }

        // Items are grouped by a grid of screen cells, and grouping is recomputed when the camera
        // stops moving.
        customMarkerManager.algorithm = GridBasedAlgorithm()

        // Camera-idle, marker-click and info-window events all go to the manager, which
        // re-clusters and dispatches to the click listeners set above.
        googleMap.setOnCameraIdleListener(customMarkerManager)

        googleMap.setOnMarkerClickListener(customMarkerManager)

        googleMap.setOnInfoWindowClickListener(customMarkerManager)


        googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(p0: Marker) {
            }

            override fun onMarkerDrag(p0: Marker) {
            }

            // After a drag ends, the selected page's marker is looked up and enlarged again.
            override fun onMarkerDragEnd(p0: Marker) {
                setBigMarkerSelectedPage()
            }
        })
    }

    /**
     * Called for each rendered item marker; a marker at the selected page's exact coordinates is
     * selected at once, so a page from clickPage gets its big icon as soon as its marker appears.
     */
    private fun onClusterMarkerItemRendered(
        marker: Marker
    ) {
        markers.add(marker)


        if (isMarkerEqualsSelectedPage(marker)) {
            onMarkerClickListener(marker)
        }
    }

    private fun onMarkerClickListener(marker: Marker) {
        // The previous selection first goes back to its small icon; a null tag cannot be parsed,
        // so it is only logged and reported.
        markerSelected?.apply {
            if (tag != null) {
                setIcon(getIconMapMarkerCategory(tag!!.toString().toInt()))
            } else {
                try {
                    crashlytics.log("markerSelected -> $markerSelected")
                } catch (e: Exception) {
                    crashlytics.recordException(e)
                }

                crashlytics.recordException("markerSelected.tag cannot be null")
            }
        }

        // The new marker is enlarged only when its tag is non-empty; if the tag is not a number
        // the error is reported and markerSelected is left unchanged.
        if (marker.tag != null && marker.tag.toString().isNotEmpty()) {
            try {
                marker.setIcon(getBigIconMapMarkerCategory(marker.tag!!.toString().toInt()))

                markerSelected = marker
                mapClusterRenderer.setMarkSelected(marker)
            } catch (e: NumberFormatException) {
                crashlytics.recordException(e)
            }

        }
    }

    private fun onItemSelectedRendered() {

    }

    /**
     * A hidden sheet is first brought to collapsed; in any other state it keeps its current height
     * while the content is replaced.
     */
    private fun clusterItemClick(mapItem: MainMapItem<*>) {
        if (sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN)
            onClickExpand()

        setupBottomSheet(mapItem)
    }

    /**
     * A new bitmap is built on every call; only buildIconsMarkers keeps a reusable set.
     */
    private fun getIconMapMarkerCategory(categoryNumber: Int): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(makeIconMarkerCategoryBitmap(categoryNumber))
    }

    private fun getBigIconMapMarkerCategory(categoryNumber: Int): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(makeBigIconMapMarkerCategory(categoryNumber))
    }

    /**
     * Builds the renderer's icons for the even category numbers 2 to 34, 17 entries, plus an
     * ACTIVITY entry drawn with the UNKNOWN category's icon; numbers with no matching constant get
     * the generic marker drawable.
     */
    private fun buildIconsMarkers(): Map<Int, BitmapDescriptor> {
        val futureStudioIconCache = HashMap<Int, BitmapDescriptor>()

        for (index in 2 until 36 step 2) {
            futureStudioIconCache[index] = BitmapDescriptorFactory.fromBitmap(
                makeIconMarkerCategoryBitmap(
                    index
                )
            )
        }

        futureStudioIconCache[CategoryPageModel.ACTIVITY] = BitmapDescriptorFactory.fromBitmap(
            makeIconMarkerCategoryBitmap(
                CategoryPageModel.UNKNOWN
            )
        )

        return futureStudioIconCache
    }


    /**
     * The canvas is the icon size plus 10 px on each side, but the icon is drawn at the origin, so
     * the extra space ends up on the right and bottom: a 40 × 50 icon gives a 60 × 70 bitmap with
     * the icon in its top-left 40 × 50.
     */
    private fun makeIconMarkerCategoryBitmap(
        categoryNumber: Int
    ): Bitmap {

        val density = context!!.resources.displayMetrics.density
        val srcHeight = context!!.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
        val srcWidth = context!!.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width)
        val marge = 10

        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth + marge*2, srcHeight + marge*2, Bitmap.Config.ARGB_8888)
        var icon: Bitmap? = Bitmap.createScaledBitmap(getBitmapByCategory(categoryNumber).bitmap, srcWidth, srcHeight, false)

        var bmOverlay = Bitmap.createBitmap(bitmap!!.width, bitmap.height, bitmap.config)

        var canvas = Canvas(bmOverlay)
        canvas.drawBitmap(bitmap, Matrix(), null)
        canvas.drawBitmap(icon!!, Matrix(), null)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.typeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.montserrat_regular)
            } else {
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            }
        paint.textSize = 11 * density

        return bmOverlay
    }

    /**
     * The drawable must be a bitmap resource; the cast throws ClassCastException for any other
     * drawable type.
     */
    private fun getBitmapByCategory(categoryNumber: Int): BitmapDrawable {
        return context!!.resources.getDrawable(getDrawableByCategory(categoryNumber)) as BitmapDrawable
    }

    /**
     * Maps a category number to its marker drawable; NEARBY_TRIP reuses the tourist-visit drawable
     * and unknown numbers fall back to the generic marker.
     */
    private fun getDrawableByCategory(categoryNumber: Int): Int {
        return when (categoryNumber) {
            CategoryPageModel.AIRPORT -> R.drawable.ic_marker_airport
            CategoryPageModel.TRAIN_STATION -> R.drawable.ic_marker_train
            CategoryPageModel.BUS_STATION -> R.drawable.ic_marker_bus
            CategoryPageModel.PORT -> R.drawable.ic_marker_port
            CategoryPageModel.STREET -> R.drawable.ic_marker_square
            CategoryPageModel.BEACH -> R.drawable.ic_marker_beach
            CategoryPageModel.TOURIST_VISIT -> R.drawable.ic_marker_tourist_visits
            CategoryPageModel.MUSEUM -> R.drawable.ic_marker_museums
            CategoryPageModel.RELIGIOUS_BUILDING -> R.drawable.ic_marker_religious
            CategoryPageModel.PARK -> R.drawable.ic_marker_parks
            CategoryPageModel.SHOPPING -> R.drawable.ic_marker_shopping
            CategoryPageModel.THEME_PARK -> R.drawable.ic_marker_theme_park
            CategoryPageModel.ZOO -> R.drawable.ic_marker_zoo
            CategoryPageModel.LEISURE -> R.drawable.ic_marker_leissure
            CategoryPageModel.BUILDING -> R.drawable.ic_marker_buildings
            CategoryPageModel.HOTEL -> R.drawable.ic_marker_hotels
            CategoryPageModel.RESTAURANT -> R.drawable.ic_marker_restaurants
            CategoryPageModel.NEARBY_TRIP -> R.drawable.ic_marker_tourist_visits
            else -> R.drawable.ic_marker_map
        }
    }

    /**
     * Draws the generic marker like makeIconMarkerCategoryBitmap and, when text is given, adds a
     * black circle badge with white text near the icon's bottom-right corner.
     */
    fun makeBitmap(
        context: Context,
        text: String?
    ): Bitmap {
        val density = context.resources.displayMetrics.density
        val srcHeight = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
        val srcWidth = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width)
        val marge = 10

        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth + marge*2, srcHeight + marge*2, Bitmap.Config.ARGB_8888)
        var icon: Bitmap? = Bitmap.createScaledBitmap((context.resources.getDrawable(R.drawable.ic_marker_map) as BitmapDrawable).bitmap, srcWidth, srcHeight, false)

        var bmOverlay = Bitmap.createBitmap(bitmap!!.width, bitmap.height, bitmap.config)

        var canvas = Canvas(bmOverlay)
        canvas.drawBitmap(bitmap, Matrix(), null)
        canvas.drawBitmap(icon!!, Matrix(), null)

        // Null or empty text returns the plain marker without a badge.
        if (text == null || text.isEmpty())
            return bmOverlay

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        paint.textSize = 11 * density
        val bounds = Rect()
        paint.getTextBounds(
            text,
            0,
            text.length,
            bounds
        )
        // The text's right edge lines up with the icon's right edge and its baseline with the
        // icon's bottom: for a 40 px wide icon and 12 px wide text, x is 28 and the circle of
        // radius 20 is centred at 38, 12 px above the baseline.
        val x = (icon.width - bounds.width())
        val y = (icon.height.toFloat()).toInt()

        val textBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textBgPaint.color = Color.BLACK
        canvas.drawCircle((x + 10).toFloat(), (y.toFloat() - 12), 20f, textBgPaint)
        canvas.drawText(
            text,
            x.toFloat(),
            y.toFloat(),
            paint
        )

        return bmOverlay
    }

    /**
     * Same layout as the small icon at three times the size with the same 10 px margin: a 40 × 50
     * icon becomes 120 × 150 inside a 140 × 170 bitmap.
     */
    fun makeBigIconMapMarkerCategory(
        categoryNumber: Int
    ): Bitmap {

        val density = context!!.resources.displayMetrics.density
        val srcHeight = context!!.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height) * 3
        val srcWidth = context!!.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width) * 3
        val marge = 10

        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth + marge*2, srcHeight + marge*2, Bitmap.Config.ARGB_8888)
        var icon: Bitmap? = Bitmap.createScaledBitmap(getBitmapByCategory(categoryNumber).bitmap, srcWidth, srcHeight, false)

        var bmOverlay = Bitmap.createBitmap(bitmap!!.width, bitmap.height, bitmap.config)

        var canvas = Canvas(bmOverlay)
        canvas.drawBitmap(bitmap, Matrix(), null)
        canvas.drawBitmap(icon!!, Matrix(), null)

        return bmOverlay
    }

    /**
     * Each query builds a new session token, so every keystroke is its own autocomplete session;
     * failed requests leave the current suggestions as they are, while an exception thrown while
     * building or sending the request clears them.
     */
    private fun getAutocompletePlaces(
        query: String
    ) {
        try {
            val token = AutocompleteSessionToken.newInstance()

            val request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(query)
                .build()

            geoDataClient.findAutocompletePredictions(request)
                .addOnSuccessListener { getAutocompletePlacesSuccessListener(it) }
                .addOnFailureListener {
                }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            autocompletePlacesAdapter.setAutocompletePlaces(emptyList())
        }
    }

    private fun getAutocompletePlacesSuccessListener(
        response: FindAutocompletePredictionsResponse
    ) {
        // The list is cleared and refilled in prediction order, storing each place id with its
        // full text without highlight styling, so positions match what the adapter shows.
        autocompletePlaces.clear()
        for (prediction in response.autocompletePredictions) {
            autocompletePlaces.add(
                AutocompletePlaceModel(
                    prediction.placeId, prediction.getFullText(
                        null
                    ).toString()
                )
            )
        }

        autocompletePlacesAdapter.setAutocompletePlaces(autocompletePlaces)
    }

    /**
     * Slides the search bar up by its own height over 200 ms and shows the close icon and dark
     * overlay; the height is read when the sheet expands, so the bar has already been laid out.
     */
    private fun expandBottomSheetActivity() {
        imgClose.showAlphaAnimation(100)
        containerTop
            .animate()
            .translationY(-containerTop.height.toFloat())
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .start()

        viewDarkBackgroundActivitiesMap.showAlphaAnimation()
    }

    /**
     * Undoes expandBottomSheetActivity; hideSearch puts the bar back by resetting its translation
     * to 0.
     */
    private fun collapseBottomSheetActivity() {
        imgClose.hideAlphaAnimation(100)
        hideSearch()
        viewDarkBackgroundActivitiesMap.hideAlphaAnimation()
    }

    private fun hideSearch() {
        containerTop
            .animate()
            .translationY(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .start()
    }

    private fun initActivitiesViewModel() {
        // A SUCCESS result replaces all activity markers; the observer is registered first and the
        // load is then requested with the city name from resources.
        favouriteActivityViewModel.activities.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    addActivityClusterMarkers(it.data!!)
                }
                Status.ERROR -> {
                }
                else -> {
                }
            }
        }

        refreshActivitiesViewModel()
    }

    private fun initGuidePagesViewModel() {
        // Stores the latest page list and rebuilds the page markers from it.
        favouriteListPageViewModel.favouritePages.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    guidePages = it.data

                    // Show the pages as markers
                    addPageClusterMarkers(guidePages!!)
                }
                else -> {
                }
            }
        }
    }

    private fun initMapCategoryPageViewModel() {
        // The dialog is created here if setupLayout has not done so yet, so categories can be
        // handed to it in any call order.
        mapCategoryPageViewModel.categoriesPages.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    categoriesPages = it.data

                    if (!::menuMapActivitiesDialog.isInitialized) initMenuDialog()

                    menuMapActivitiesDialog.setCategoriesPages(categoriesPages!!)
                }
                else -> {
                }
            }
        }
    }


    private fun refreshActivitiesViewModel() {
        favouriteActivityViewModel.setCityName(string(R.string.city_name_search))
    }

    private fun addActivityClusterMarkers(favouriteActivities: List<LocalActivityModel>) {
        // Activities without a location are skipped. Clustering runs once after all items are
        // added, and then the selected page's marker is enlarged again. Each result is the whole
        // list, so the activities shown before are taken off first.
        mapItems.filterIsInstance<ActivityMapItem>().forEach { customMarkerManager.removeItem(it) }
        mapItems.removeAll { it is ActivityMapItem }
        for (index in favouriteActivities.indices) {
            val activity = favouriteActivities[index]

            if (activity.hasLocation()) {
                val mapItem =
                    ActivityMapItem(
                        activity
                    )
                mapItems.add(mapItem)

                customMarkerManager.addItem(mapItem)
            }

        }

        customMarkerManager.cluster()

        setBigMarkerSelectedPage()
    }


    /**
     * Pages are added without a location check. Clustering runs once after the loop. Each result
     * is the whole list, so the pages shown before are taken off first.
     */
    private fun addPageClusterMarkers(favouritePages: List<FavouritePageModel>) {
        mapItems.filterIsInstance<PageMapItem>().forEach { customMarkerManager.removeItem(it) }
        mapItems.removeAll { it is PageMapItem }
        for (page in favouritePages) {
            val mapItem = PageMapItem(page)
            mapItems.add(mapItem)

            customMarkerManager.addItem(mapItem)
        }

        customMarkerManager.cluster()
    }

    /**
     * Enables the location layer for the user before animating to the current location.
     */
    private fun onClickCurrentLocation() {
        setVisibleForUser()
        moveAndAnimateToCurrentLocation()
    }

    /**
     * An activity takes precedence over a page; the activity's latitude and longitude must be
     * non-null here.
     */
    private fun onClickFabRouteWith() {
        if (currentShowActivity != null) {
            navigateToRouteExternalApp(
                currentShowActivity!!.name,
                currentShowActivity!!.latitude!!,
                currentShowActivity!!.longitude!!
            )

        } else if (currentShowPage != null) {
            navigateToRouteExternalApp(
                currentShowPage!!.title,
                currentShowPage!!.latitude,
                currentShowPage!!.longitude
            )
        }
    }

    private fun navigateToRouteExternalApp(
        name: String?,
        latitude: Double,
        longitude: Double
    ) {

        // The name must be non-null when it reaches the navigator.
        navigator.navigateToRouteExternalApp(
            context!!,
            name!!,
            latitude,
            longitude
        )
    }

    private fun onAutoCompleteTextChanged(
        s: Editable
    ) {
        getAutocompletePlaces(s.toString())
    }

    /**
     * Moves the sheet one step up per call, hidden to collapsed to half to full; an expanded sheet
     * stays as it is.
     */
    private fun onClickExpand() {
        when (sheetBehavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

            BottomSheetBehavior.STATE_HIDDEN ->
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            BottomSheetBehavior.STATE_HALF_EXPANDED ->
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Moves the sheet one step down per call, full to half to collapsed to hidden; a hidden sheet
     * stays hidden.
     */
    private fun onClickCollapse() {
        when (sheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED ->
                sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

            BottomSheetBehavior.STATE_COLLAPSED ->
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

            BottomSheetBehavior.STATE_HALF_EXPANDED ->
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun onClickCloseInfoActivity() {
        markerSelected?.apply {
            setIcon(getIconMapMarkerCategory(tag!!.toString().toInt()))
            markerSelected = null
        }
    }

    private fun onClickFabMenuMap() {
        menuMapActivitiesDialog.show()
    }

    /**
     * The message is chosen from the state before the toggle, the icon is flipped right away, and
     * then the view model toggles the stored value; a page is checked before an activity.
     */
    private fun onClickFavourite() {
        when {
            currentShowPage != null -> {
                onFavouriteClicked(currentShowPage!!.isFavourite())

                val isFavourite = !currentShowPage!!.isFavourite()
                toggleImgFavourite(isFavourite)

                toggleFavouritePageViewModel.toggle(currentShowPage)

            }
            currentShowActivity != null -> {
                onFavouriteClicked(currentShowActivity!!.isFavourite)

                val isFavourite = !currentShowActivity!!.isFavourite
                toggleImgFavourite(isFavourite)

                toggleFavouriteActivityViewModel.toggle(currentShowActivity)
            }
        }
    }

    /**
     * The filled icon is tinted with the brand colour and the empty one with light gray.
     */
    private fun toggleImgFavourite(
        isFavourite: Boolean
    ) {
        imgFavorite.setImageResource(
            if (isFavourite) R.drawable.ic_favorites_on else R.drawable.ic_favorites_off
        )

        imgFavorite.setColorFilter(
            if (isFavourite)
                ContextCompat.getColor(context!!, R.color.colorBraririo)
            else
                ContextCompat.getColor(
                    context!!,
                    R.color.light_gray
                )
        )

    }

    /**
     * A page is shared by its slug and an activity by its absolute URL, each with its title as the
     * text.
     */
    private fun onClickShare() {
        when {
            currentShowPage != null -> CommonUtils.shareUrl(
                context!!,
                currentShowPage!!.slug,
                currentShowPage!!.title
            )
            currentShowActivity != null -> CommonUtils.shareUrl(
                context!!,
                currentShowActivity!!.urlAbsolute,
                currentShowActivity!!.name
            )
        }
    }

    /**
     * An activity opens its detail screen, while a page asks the urls view model to prepare the
     * URL for its slug.
     */
    private fun onClickSeeMoreInfo() {
        when {
            currentShowActivity != null -> {
                navigator
                    .navigateToBraririoActivityDetails(context!!, currentShowActivity!!)
            }
            currentShowPage != null -> {
                urlsViewModel.prepareUrl(currentShowPage!!.slug)
            }
        }
    }

    /**
     * Back switches the main pager to the guide tab instead of leaving the screen, and requires
     * the host to be MainActivity.
     */
    override fun onBackPressed() {
        (activity as MainActivity).viewPagerMain.goTo(
            GuideFragment::class
        )
    }

    /**
     * Runs after a 1000 ms delay on the looper of the calling thread: it stores the page as
     * selected, opens the sheet with a new item built from it and animates the camera to it. The
     * page marker itself is enlarged later, when it is rendered or re-selected.
     */
    fun clickPage(
        page: FavouritePageModel
    ) {
        Handler().postDelayed({
            selectedGuidePage = page

            val mapItem =
                PageMapItem(
                    page
                )

            clusterItemClick(mapItem)

            moveToPlace()
        }, 1000)
    }

    /**
     * Compares coordinates with exact double equality and selects only the first matching marker;
     * it does nothing when no page is selected or the manager has no markers yet.
     */
    private fun setBigMarkerSelectedPage() {
        if (selectedGuidePage == null || !hasMarkers()) return

        val filterMarkerSelectedPage = getMarkers().filter { marker ->
            marker.position.latitude == selectedGuidePage!!.latitude &&
                    marker.position.longitude == selectedGuidePage!!.longitude
        }

        if (filterMarkerSelectedPage.isNotEmpty()) {
            onMarkerClickListener(filterMarkerSelectedPage[0])
        }
    }

    /**
     * Counts only the individual item markers in the manager's marker collection, not cluster
     * markers.
     */
    private fun hasMarkers(): Boolean {
        return customMarkerManager.markerCollection.markers.isNotEmpty()
    }

    private fun getMarkers(): Collection<Marker> {
        return customMarkerManager.markerCollection.markers
    }

    private fun isMarkerEqualsSelectedPage(marker: Marker): Boolean {
        return selectedGuidePage != null && selectedGuidePage!!.latitude == marker.position.latitude &&
                selectedGuidePage!!.longitude == marker.position.longitude
    }

    /**
     * Adding a favourite for the first time turns the flag off both here and in storage and shows
     * the info view; every other add and every removal shows a snackbar built from the state
     * before the toggle.
     */
    private fun onFavouriteClicked(isFavourite: Boolean) {
        if (!isFavourite) {
            if (isFirstTimeFavourite) {
                isFirstTimeFavourite = false
                firstTimeFavouriteViewModel.setOffFirstFavourite()
                showInfoFavourite()
            } else {
                showSnackFavourite(isFavourite)
            }

        } else {
            showSnackFavourite(isFavourite)
        }
    }

    private fun showInfoFavourite() {
        // The info view is added to the root container, so it is drawn over the map and the sheet.
        container.addView(InfoFavouriteView(requireContext()))
    }

    private fun showSnackFavourite(isFavourite: Boolean) {
        CustomSnackBarFavourite.show(container, isFavourite)
    }

}
