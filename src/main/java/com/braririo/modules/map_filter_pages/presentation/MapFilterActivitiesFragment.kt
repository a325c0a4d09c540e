/*
 * Shows the guide pages of one category as numbered, clustered markers on a Google map, with a
 * horizontal card list kept in step with the markers. The category and map type come in through
 * the arguments set by newInstance, and the category number is passed to
 * FilterFavouritePageViewModel, whose loaded pages feed both the marker manager and the adapter.
 * Snapping the list to a card moves the camera and highlights the marker whose tag is that card's
 * position plus one. Tapping a marker scrolls the list back the other way. markerSelected is the
 * one marker drawn with the highlighted bitmap, and every path that changes the selection first
 * redraws the old marker plainly.
 */
package com.braririo.modules.map_filter_pages.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.presentation.navigators.getNavigator
import com.braririo.app.presentation.views.web_views.BaseMapFragment
import com.braririo.core.app.domain.models.Status
import com.braririo.kosmo.withVectorDrawable
import com.braririo.modules.map_activities.MenuMapPagesDialog
import com.braririo.modules.map_activities.domain.MapCategoryPageViewModel
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.braririo.modules.map_activities.presentation.CategoryNameMatch
import com.braririo.modules.map_activities.presentation.CustomMarkerManager
import com.braririo.modules.map_activities.presentation.MapItem
import com.braririo.modules.map_filter_pages.domain.FilterFavouritePageViewModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MapFilterActivitiesFragment : BaseMapFragment() {

    companion object{
        private const val KEY_CATEGORY_PAGE = "KEY_CATEGORY_PAGE"
        private const val KEY_MAP_TYPE = "KEY_MAP_TYPE"

        /**
         * Builds the fragment with its two inputs stored under the keys above. The map type is
         * boxed through putSerializable, and obtainMapTypeSelected reads it back with getInt.
         */
        fun newInstance(categoryPageModel: CategoryPageModel, mapType: Int):MapFilterActivitiesFragment{
            val fragment = MapFilterActivitiesFragment()
            val bundle = Bundle()
            bundle.apply {
                putSerializable(KEY_CATEGORY_PAGE, categoryPageModel)
                putSerializable(KEY_MAP_TYPE, mapType)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    private val imgClose by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<ImageView>(R.id.imgClose) }
    private val container by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<ViewGroup>(R.id.rootMapActivities) }
    private val tvToolbarTitle by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<TextView>(R.id.tvToolbarTitle) }
    private val fabRouteWith by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<FloatingActionButton>(R.id.fabRouteWith) }
    private val fabCurrentLocation by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<FloatingActionButton>(R.id.fabCurrentLocation) }
    private val fabMenuMap by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<FloatingActionButton>(R.id.fabMenuMap) }
    private val recyclerFilterActivities by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<RecyclerView>(R.id.recyclerFilterActivities) }
    private val country: String get() = getString(R.string.country_name_translated_image)
    private val city: String get() = getString(R.string.city_name_translated_image)
    /**
     * The only marker drawn with makeSelectedBitmap, or null when none is highlighted.
     */
    private var markerSelected: Marker? = null




    private val filterFavouritePageViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(FilterFavouritePageViewModel::class.java) }
    private val mapCategoryPageViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(MapCategoryPageViewModel::class.java) }
    /**
     * A cache of the manager's markers, filled from markerCollection the first time it is empty
     * when a marker or snap callback needs it.
     */
    private var markers = mutableListOf<Marker>()

    private val filterPagesAdapter: FilterPagesAdapter by lazy { FilterPagesAdapter(requireContext()) { onClickPage(it) } }
    /**
     * Backing list for the cards and the route button, indexed by card position; its contents are
     * replaced in place on each successful load.
     */
    private var filterPages: MutableList<FavouritePageModel> = mutableListOf()
    private lateinit var customMarkerManager: CustomMarkerManager<FilterActivityMapItem>

    private var currentCategoryPage:CategoryPageModel? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var snapToBlock: SnapToBlock? = null
    /**
     * Card index last reached by snapping, read by onClickFabRouteWith; it stays 0 until the first
     * snap.
     */
    private var currentPositionShow = 0
    private var currentItemShowed: MapItem<*>? = null
    private var menuMapActivitiesDialog: MenuMapPagesDialog? = null
    private var categoriesPages: List<CategoryPageModel>? = null
    private var mapTypeSelected = 0

    private lateinit var hashMapMarkers: HashMap<Int, Marker>

    override fun contentView(): Int {
        return R.layout.fragment_map_filter_activities
    }

    /**
     * obtainArgs must run before initPagesViewModel, because that method does nothing while
     * currentCategoryPage is still null.
     */
    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        super.setupLayout(view, layoutInflater, permissionsReady)

        fabRouteWith.withVectorDrawable(R.drawable.ic_go_to, R.color.white_100)
        fabRouteWith.setOnClickListener { onClickFabRouteWith() }
        fabCurrentLocation.setOnClickListener { onClickCurrentLocation() }
        fabMenuMap.setOnClickListener { onClickFabMenuMap() }
        imgClose.setOnClickListener { onClickClose() }

        obtainArgs()
        initPagesViewModel()
        initMapCategoryPageViewModel()
        initRecyclerFilterActivities()
    }

    /**
     * initCustomMarkerManager must run before initCluster, which registers that manager with the
     * map. A tap on empty map space redraws the selected marker with the plain bitmap and clears
     * the selection.
     */
    override fun setupMapView() {
        setMapType(mapTypeSelected)
        initCustomMarkerManager()
        initCluster()
        googleMap.setOnMapClickListener {
            if (markerSelected != null){
                val marker = markerSelected!!
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(makeBitmap(requireContext(), marker.tag.toString())))
                markerSelected = null
            }
        }
        initMenuDialog()
        setToolbarTitle()
    }

    private fun initCustomMarkerManager(){
        // The callback receives a Marker and treats its tag as a 1-based card number, so a marker
        // tagged 3 scrolls the list to position 2. The previous selection is redrawn plain before
        // the new marker gets the highlighted bitmap.
        customMarkerManager = CustomMarkerManager(requireContext(), googleMap){
            if (markers.isEmpty()){
                markers.addAll(customMarkerManager.markerCollection.markers)
            }
            if (markerSelected != null) markerSelected!!.setIcon(BitmapDescriptorFactory.fromBitmap(makeBitmap(requireContext(), markerSelected!!.tag.toString())))
            recyclerFilterActivities.scrollToPosition((it.tag as Int) -1)
            markerSelected = it
            it.setIcon(BitmapDescriptorFactory.fromBitmap(makeSelectedBitmap(requireContext(), it.tag.toString())))
        }
    }

    private fun obtainArgs(){
        obtainMapTypeSelected()
        obtainCategoryPageFromArgs()
    }

    private fun setToolbarTitle(){
        // Needs a category from the arguments; currentCategoryPage is asserted non-null here.
        val text = CategoryNameMatch().getTitleByCategoryNumber(currentCategoryPage!!.number)
        tvToolbarTitle.setText(text)
    }

    private fun obtainMapTypeSelected(){
        // Falls back to map type 0 when there are no arguments or the key is absent.
        mapTypeSelected = if (arguments != null  && requireArguments().containsKey(KEY_MAP_TYPE)){
            requireArguments().getInt(KEY_MAP_TYPE)
        }else{
            0
        }
    }

    private fun initMenuDialog(){
        // The dialog starts on the current map type. Choosing a type updates mapTypeSelected, so a
        // later category switch carries the new type with it.
        menuMapActivitiesDialog = MenuMapPagesDialog(requireContext(), mapTypeSelected, object : MenuMapPagesDialog.Listener {
            override fun onClickMapType(mapType: Int) {
                mapTypeSelected = mapType
                setMapType(mapType)
            }

            override fun onClickCategory(categoryPage: CategoryPageModel) {
                // Navigates only when a different category is picked; picking the shown one just
                // hides the dialog.
                if (currentCategoryPage!!.number != categoryPage.number){
                    getNavigator().navigateToFilterPagesMap(requireContext(),categoryPage, mapTypeSelected)
                }
                menuMapActivitiesDialog?.hide()
            }
        })
    }

    private fun initMapCategoryPageViewModel(){
        // Only SUCCESS results are used. The list is stored and passed to the menu dialog if that
        // dialog exists at that point.
        mapCategoryPageViewModel.categoriesPages.observe(this, Observer { resource ->
            if (resource.status == Status.SUCCESS){
                categoriesPages = resource.data
                menuMapActivitiesDialog?.setCategoriesPages(categoriesPages!!)
            }
        })
    }

    override fun onMapVisible() {
        moveToCurrentLocation()
    }

    private fun initRecyclerFilterActivities(){
        // Horizontal, non-reversed layout, so adapter position 0 is the leftmost card.
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerFilterActivities.layoutManager = linearLayoutManager

        // SnapToBlock is built with 1, and its onBlockSnap callback drives the map-side effects of
        // scrolling.
        snapToBlock = SnapToBlock(1)
        snapToBlock!!.attachToRecyclerView(recyclerFilterActivities)
        snapToBlock!!.setSnapBlockCallback(object : SnapToBlock.SnapBlockCallback {
            override fun onBlockSnap(snapPosition: Int) {
                // The card at snapPosition leads to marker tag snapPosition + 1, so snapping to
                // card 0 centres the map at zoom 17 on that page and highlights the marker tagged
                // 1.
                val model = filterPages[snapPosition]
                moveAndAnimateToLocation(model.latitude, model.longitude, 17f)
                // The neighbours on each side are marked as not in view, within the list bounds.
                // At snapPosition 0 only position 1 is touched, and at the last card only the one
                // before it.
                if (snapPosition-1 >= 0 && snapPosition-1 < filterPages.size){
                    filterPagesAdapter.onItemNotView(snapPosition-1)
                }
                if (snapPosition + 1 < filterPages.size){
                    filterPagesAdapter.onItemNotView(snapPosition+1)
                }

                currentPositionShow = snapPosition
                filterPagesAdapter.onItemView(snapPosition)
                if (markerSelected != null) markerSelected!!.setIcon(BitmapDescriptorFactory.fromBitmap(makeBitmap(context!!, markerSelected!!.tag.toString())))
                if (markers.isEmpty()){
                    markers.addAll(customMarkerManager.markerCollection.markers)
                }
                // Every cached marker is checked, and the one whose tag equals snapPosition + 1
                // becomes the selection with the highlighted bitmap.
                for (marker in markers){
                    if (marker.tag == snapPosition + 1){
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(makeSelectedBitmap(context!!, (snapPosition + 1).toString())))
                        markerSelected = marker
                    }
                }
            }
            // Nothing happens when the snap settles; all the work is done in onBlockSnap.
            override fun onBlockSnapped(snapPosition: Int) {
            }
        })
        recyclerFilterActivities.adapter = filterPagesAdapter
    }

    /**
     * Opens the guide page for the tapped card using its slug.
     */
    internal fun onClickPage(page: FavouritePageModel){
        getNavigator().navigateToGuidePageFromSearch(requireContext(), page.slug)
    }

    private fun initCluster(){
        // The item click callback returns false. The manager is set as both the camera-idle and
        // the marker-click listener, so clustering and marker taps go through it.
        customMarkerManager.setOnClusterItemClickListener { false }
        customMarkerManager.setRenderer(MapFilterActivitiesClusterRenderer(requireContext(), googleMap, customMarkerManager, currentCategoryPage!!.number))
        googleMap.setOnCameraIdleListener(customMarkerManager)
        googleMap.setOnMarkerClickListener(customMarkerManager)
    }

    /**
     * Draws the plain marker: the category icon is scaled to the icon dimensions and placed at the
     * top left of a transparent canvas 2 × 10 px larger in each direction. White text then sits on
     * a black circle of radius 20 near the icon's bottom-right corner.
     */
    fun makeBitmap(context: Context, text:String):Bitmap{
        val scale = context.resources.displayMetrics.density
        val height = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
        val width = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width)

        val padding = 10
        val bgBitmap = Bitmap.createBitmap(width+2*padding, height+2*padding, Bitmap.Config.ARGB_8888)

        // The icon comes from the category number via getDrawableByCategory and is read as a
        // BitmapDrawable.
        val drawable = (context.resources.getDrawable(getDrawableByCategory(currentCategoryPage!!.number)) as BitmapDrawable).bitmap
        val markerBitmap = Bitmap.createScaledBitmap(drawable, width, height, false)

        val newBitmap = Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, bgBitmap.config)
        val canvas = Canvas(newBitmap)

        canvas.drawBitmap(bgBitmap,  Matrix(), null)
        canvas.drawBitmap(markerBitmap,  Matrix(), null)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE

        paint.typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        // Text size is 11 scaled by screen density, for example 22 px at density 2.
        paint.textSize = (11 * scale)

        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // The text's right edge lines up with the icon's right edge, and its baseline with the
        // icon's bottom. For an icon 60 px wide and text bounds 14 px wide, x = 46, and the circle
        // is centred at (56, height − 12).
        val x = (markerBitmap.width - bounds.width())
        val y = markerBitmap.height

        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint2.color = Color.BLACK

        val radius = 20f

        canvas.drawCircle((x+10).toFloat(), (y-12).toFloat(), radius, paint2)
        canvas.drawText(text, x.toFloat(), y.toFloat(), paint)

        return newBitmap
    }

    /**
     * Same layout as makeBitmap, but with the colours swapped: black text on a white circle with a
     * 1 px black outline marks the highlighted marker.
     */
    fun makeSelectedBitmap(context: Context, text:String):Bitmap{
        val scale = context.resources.displayMetrics.density
        val height = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
        val width = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width)

        val padding = 10
        val bgBitmap = Bitmap.createBitmap(width+2*padding, height+2*padding, Bitmap.Config.ARGB_8888)

        val drawable = (context.resources.getDrawable(getDrawableByCategory(currentCategoryPage!!.number)) as BitmapDrawable).bitmap
        val markerBitmap = Bitmap.createScaledBitmap(drawable, width, height, false)

        val newBitmap = Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, bgBitmap.config)
        val canvas = Canvas(newBitmap)

        canvas.drawBitmap(bgBitmap,  Matrix(), null)
        canvas.drawBitmap(markerBitmap,  Matrix(), null)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK

        paint.typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        paint.textSize = (11 * scale)

        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // Text placement matches makeBitmap, so switching between the plain and the highlighted
        // bitmap keeps the number in the same spot.
        val x = (markerBitmap.width - bounds.width())
        val y = markerBitmap.height

        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint2.color = Color.WHITE

        val paint3 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint3.color = Color.BLACK
        paint3.strokeWidth = 1f
        paint3.style = Paint.Style.STROKE

        val radius = 20f

        // White filled circle with a black outline behind the number
        canvas.drawCircle((x+10).toFloat(), (y-12).toFloat(), radius, paint2)
        canvas.drawCircle((x+10).toFloat(), (y-12).toFloat(), radius, paint3)
        canvas.drawText(text, x.toFloat(), y.toFloat(), paint)

        return newBitmap
    }

    /**
     * Maps the category constant to its marker icon. NEARBY_TRIP shares the tourist-visit icon,
     * and ACTIVITY and any unknown number use the generic map icon.
     */
    private fun getDrawableByCategory(categoryNumber: Int):Int{
        return when(categoryNumber){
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
            CategoryPageModel.ACTIVITY -> R.drawable.ic_marker_map
            else -> R.drawable.ic_marker_map
        }

    }

    /**
     * Nothing needs to happen here; the camera is moved in onMapVisible and after data or location
     * arrives.
     */
    override fun onBecomesMapVisible() {}

    private fun initPagesViewModel(){
        if (currentCategoryPage != null){
            // On success the list is replaced, each page is added to the marker manager and the
            // map is re-clustered. The cards are shown only once a last known position exists.
            // addActivityClusterMarkers needs customMarkerManager, which setupMapView creates.
            filterFavouritePageViewModel.listFavouritePage.observe(this, Observer {resource ->
                when(resource.status){
                    Status.SUCCESS -> {
                        filterPages.clear()
                        filterPages.addAll(resource.data!!)
                        addActivityClusterMarkers(filterPages)
                        val lastLatLng = this.lastLatLng
                        if (lastLatLng != null) showData(filterPages, lastLatLng)
                    }
                    else -> {}
                }
            })
            // Setting the category number on the view model is what starts the load observed
            // above.
            refreshPagesViewModel()
        }
    }

    private fun obtainCategoryPageFromArgs(){
        // Leaves currentCategoryPage null when no category was passed, which turns off page
        // loading in initPagesViewModel and refreshPagesViewModel.
        currentCategoryPage = if (arguments != null  && requireArguments().containsKey(
                KEY_CATEGORY_PAGE
            )
        ){
            requireArguments().getSerializable(KEY_CATEGORY_PAGE) as CategoryPageModel
        }else{
            null
        }
    }

    private fun refreshPagesViewModel(){
        if (currentCategoryPage != null){
            filterFavouritePageViewModel.setCategoryPage(currentCategoryPage!!.number)
        }
    }

    private fun addActivityClusterMarkers(data:List<FavouritePageModel>){
        // Items are numbered from 1, so the page at list index i gets number i + 1, the same
        // number the snap and marker callbacks compare tags against.
        data.forEachIndexed{ index, page ->
            customMarkerManager.addItem(FilterActivityMapItem(page, index + 1 ))
        }
        customMarkerManager.cluster()
    }

    private fun onClickCurrentLocation(){
        moveAndAnimateToCurrentLocation()
    }

    private fun onClickFabRouteWith(){
        // Routes to the card at the last snapped position, or to the first card before any snap. A
        // missing title is sent as an empty string.
        val page = filterPages[currentPositionShow]
        getNavigator().navigateToRouteExternalApp(requireContext(), page.title ?: "" , page.latitude, page.longitude)
    }

    private fun onClickFabMenuMap(){
        menuMapActivitiesDialog?.show()
    }

    private fun onClickClose(){
        // Closing goes through the activity's back handling rather than removing this fragment
        // directly.
        activity?.onBackPressed()
    }

    /**
     * Each location update, once pages are loaded, hands the new position to the adapter and
     * recentres the camera on the first page.
     */
    override fun locationChanged(location: Location) {
        super.locationChanged(location)
        if (filterPages.isNotEmpty()){
            val lastLatLng = this.lastLatLng
            if (lastLatLng != null) showData(filterPages, lastLatLng)
        }
    }
    
    /**
     * Passes the user's position and the pages to the adapter, then moves the camera at zoom 17 to
     * the page at index 0. The list must hold at least one page.
     */
    private fun showData(filterPages: List<FavouritePageModel>, lastLatLng: LatLng){
        filterPagesAdapter.setData(lastLatLng, filterPages)
        filterPages[0].let {
            moveAndAnimateToLocation(it.latitude, it.longitude, 17f)
        }
    }

}
