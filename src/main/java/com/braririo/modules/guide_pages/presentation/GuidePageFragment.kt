/*
 * Shows one guide page for a menu item passed in the arguments: the page is loaded by slug through
 * favouritePageViewModel, and a successful result fills the header image, title, intro text, one
 * view per sorted content collection, extra-info rows, a related-activities carousel and a small
 * static map. setupLayout must run first, since it wires the map callback, the dropdown menu of
 * child items, the observers and the cart toolbar. handledData then builds the content and hands
 * related activities to a second view model, whose observer feeds the carousel adapter. The map is
 * filled from both handledData and onMapReady, so the marker appears whichever of the two arrives
 * last. Links in text blocks are passed to urlsViewModel, and taps elsewhere go through the
 * navigator.
 */
package com.braririo.modules.guide_pages.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.crashlytics
import com.braririo.app.commons.navigator
import com.braririo.app.presentation.fragments.BaseToolbarCartFragment
import com.braririo.app.presentation.fragments.showTooltipEmptyCart
import com.braririo.app.presentation.utils.HtmlUtils
import com.braririo.app.presentation.views.GalleryView
import com.braririo.app.presentation.views.HighlightContainerView
import com.braririo.app.presentation.views.WebViewCollectionView
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.cart.prepareCart
import com.braririo.core.app.commons.extensions.gone
import com.braririo.core.app.commons.extensions.visible
import com.braririo.core.app.domain.models.Status
import com.braririo.kosmo.color
import com.braririo.kosmo.lazyViewModel
import com.braririo.kosmo.onClick
import com.braririo.kosmo.string
import com.braririo.modules.favourites.domain.FavouritePageViewModel
import com.braririo.modules.final_page.domain.FavouriteActivitiesRelatedViewModel
import com.braririo.modules.final_page.presentation.CustomInfoWindowAdapter
import com.braririo.modules.gallery.domain.GalleryModel
import com.braririo.modules.guide_pages.domain.models.ComfortItemPageModel
import com.braririo.modules.guide_pages.domain.models.ComfortParentPageModel
import com.braririo.modules.guide_pages.domain.models.CosyImageParentPageCollectionModel
import com.braririo.modules.guide_pages.domain.models.CosyItemPageModel
import com.braririo.modules.guide_pages.domain.models.CosyParentPageCollectionModel
import com.braririo.modules.guide_pages.domain.models.GuidePageActivityRelatedModel
import com.braririo.modules.guide_pages.domain.models.HighlightItemPageCollectionModel
import com.braririo.modules.guide_pages.domain.models.HighlightParentPageCollectionModel
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.guide_pages.domain.models.TextPageModel
import com.braririo.modules.guide_pages.domain.models.UrlsViewModel
import com.braririo.modules.guide_pages.presentation.views.ComfortView
import com.braririo.modules.guide_pages.presentation.views.CosyImgView
import com.braririo.modules.guide_pages.presentation.views.CosyParentImgView
import com.braririo.modules.guide_pages.presentation.views.CosyView
import com.braririo.modules.map_activities.presentation.ActivitiesScrollHorizontalAdapter
import com.braririo.modules.map_activities.presentation.AdditionalInfoView
import com.braririo.modules.map_activities.presentation.NormalActivitiesScrollHorizontalAdapter
import com.braririo.modules.map_filter_pages.presentation.StartSnapHelper
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Collections

/**
 * Also acts as the map's OnMapReadyCallback; getMapAsync in setupLayout registers it, and
 * handledData calls it again once the page data exists.
 */
class GuidePageFragment : BaseToolbarCartFragment(), OnMapReadyCallback {

    /**
     * Each view is looked up from requireView on first access and then cached, so none of these
     * may be touched before the fragment's view exists.
     */
    private val tvTitle by lazy { requireView().findViewById<TextView>(R.id.tvTitle) }
    private val containerCartToolbar by lazy { requireView().findViewById<ViewGroup>(R.id.containerCartToolbar) }
    private val imgBackgroundContainer by lazy { requireView().findViewById<ViewGroup>(R.id.imgBackgroundContainer) }
    private val imgBackground by lazy { requireView().findViewById<ImageView>(R.id.imgBackground) }
    private val tvInformation by lazy { requireView().findViewById<TextView>(R.id.tvInformation) }
    private val tvToolbarTitle by lazy { requireView().findViewById<TextView>(R.id.tvToolbarTitle) }
    private val containerGuidePage by lazy { requireView().findViewById<LinearLayout>(R.id.containerGuidePage) }
    private val mapContainer by lazy { requireView().findViewById<CardView>(R.id.mapContainer) }
    private val imgArrow by lazy { requireView().findViewById<ImageView>(R.id.imgArrow) }
    private val recyclerActivitiesRelated by lazy { requireView().findViewById<RecyclerView>(R.id.recyclerActivitiesRelated) }
    private val containerParentGuidePage by lazy { requireView().findViewById<ViewGroup>(R.id.containerParentGuidePage) }
    private val recyclerMenuInformation by lazy { requireView().findViewById<RecyclerView>(R.id.recyclerMenuInformation) }
    private val nestedScrollGuidePage by lazy { requireView().findViewById<NestedScrollView>(R.id.nestedScrollGuidePage) }
    private val linearAdditionalInfo by lazy { requireView().findViewById<LinearLayout>(R.id.linearAdditionalInfo) }


    /**
     * Page content, related activities and link handling each come from their own view model; only
     * the results of the first two are observed here.
     */
    private val favouritePageViewModel by lazyViewModel<FavouritePageViewModel>()
    private val favouriteActivitiesRelatedViewModel by lazyViewModel<FavouriteActivitiesRelatedViewModel>()
    private val urlsViewModel by lazyViewModel<UrlsViewModel>()

    /**
     * Built in setupLayout only when the menu item has child options; otherwise it stays null and
     * the menu list never gets an adapter.
     */
    private var guidePageMenuAdapter: GuidePageMenuAdapter? = null
    /**
     * Must be assigned before the related-activities observer gets a success, because that
     * observer dereferences it with !!.
     */
    private var activitiesScrollHorizontalAdapter: ActivitiesScrollHorizontalAdapter? = null
    /**
     * Null until the first successful load; onMapReady and navigateToPagePoint check for null
     * before using it.
     */
    private var favouritePage: FavouritePageModel? = null

    /**
     * Created in setupLayout, before any result can reach handledData, which uses it with !!.
     */
    private var htmlUtils: HtmlUtils? = null
    private var map: GoogleMap? = null
    /**
     * Root view of the map fragment, kept so onMapReady can disable it and leave the map
     * non-interactive.
     */
    private var mapView: View? = null

    /**
     * onMapReady sets the camera to DEFAULT_ZOOM and bounds the allowed zoom between MIN_ZOOM and
     * MAX_ZOOM.
     */
    private val DEFAULT_ZOOM = 16.0f
    private val MAX_ZOOM = 20.0f
    private var MIN_ZOOM = 0.0f

    override fun onCreateFragment() {
        withViews(R.layout.fragment_guide_page)
    }

    /**
     * Runs inside the toolbar container's scope. The trailing lambda receives the current cart
     * count: a count above zero opens the cart, while zero or less shows the empty-cart tooltip
     * anchored to the page and toolbar containers.
     */
    private fun setupCart() = with(containerCartToolbar) {
        prepareCart(
            viewLifecycleOwner,
            R.id.containerCartToolbar,
            R.id.imgCart,
            R.id.tvTotalProductsCart,
            R.color.transparent,
            R.color.transparent,
            R.color.transparent,
            R.color.transparent,
            R.color.white_100,
            R.color.white_100,
            R.drawable.bg_menu_badge_default,
            R.drawable.bg_menu_badge_default,
            R.color.grey_06,
            R.color.colorBraririo,
            R.color.colorBraririo,
            false
        ) { totalProducts: Int ->
            if (totalProducts > 0) {
                activity?.let { navigator.navigateToCart(it) }
            } else {
                showTooltipEmptyCart(this@GuidePageFragment, containerParentGuidePage, containerCartToolbar)
            }
        }
    }

    override fun setupLayout(
        view: View,
        inflater: LayoutInflater,
        havePermissionLocationAccess: Boolean
    ) {
        // Looks up the embedded map fragment among the child fragments; if it is absent,
        // onMapReady is only ever called from handledData, and then with a null map.
        with(childFragmentManager) {
            val map: SupportMapFragment? = (findFragmentById(R.id.map) as SupportMapFragment?)
            if (map != null) {
                mapView = map.view
                map.getMapAsync(this@GuidePageFragment)
            }
        }
        // Back uses onBackPressed, so an open menu is closed before the activity is finished.
        R.id.imgBack.onClick(view) { onBackPressed() }
        // Both the toolbar title and the arrow toggle the dropdown menu.
        listOf<View>(tvToolbarTitle, imgArrow).forEach {
            it.setOnClickListener { view ->
                if (view is View) {
                    onClickMenu()
                }
            }
        }

        htmlUtils = HtmlUtils()

        // Requires the arguments set by newInstance; a missing argument or one of another type
        // throws here.
        val menuGuidePageModel: MenuGuidePageModel = arguments!!.getSerializable(KEY_ITEM) as MenuGuidePageModel
        tvToolbarTitle.text = menuGuidePageModel.title

        // The dropdown exists only for items with child options; for other items the arrow is
        // hidden and tapping the title just toggles an empty list.
        if (menuGuidePageModel.hasOptions()) {
            val context: Context = context!!
            val childrens: List<MenuGuidePageModel> = menuGuidePageModel.children!!
            // Closes the menu, then finds the selected item's parent two levels deep. Example:
            // menu A with children B (which has child C) and D; picking C gives parent B and
            // picking D gives parent A. An item that has options of its own opens another guide
            // page; a leaf opens the final page with that parent.
            val onItemClickListener: (MenuGuidePageModel) -> Unit = { itemSelected ->
                hideMenuInformation()
                var parentModel: MenuGuidePageModel? = null
                for (model in menuGuidePageModel.children!!) {
                    if (model.hasOptions()) {
                        if (model.children!!.contains(itemSelected)) {
                            parentModel = model
                            break
                        }
                    }
                    if (model == itemSelected) {
                        parentModel = menuGuidePageModel
                        break
                    }
                }
                if (itemSelected.hasOptions()) {
                    navigator.navigateToGuidePage(this@GuidePageFragment.context!!, itemSelected)
                } else {
                    // parentModel stays null if the selected item is deeper than two levels, and
                    // !! throws then.
                    navigator.navigateToFinalPage(this@GuidePageFragment.context!!, parentModel!!, itemSelected)
                }
            }

            guidePageMenuAdapter = GuidePageMenuAdapter(
                context = context,
                items = childrens,
                onClickItem = onItemClickListener
            )

            recyclerMenuInformation.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerMenuInformation.adapter = guidePageMenuAdapter

            imgArrow.visibility = View.VISIBLE
        } else {
            imgArrow.visibility = View.GONE
        }

        // Only SUCCESS is handled; loading and error results are ignored, so the page stays empty
        // on failure.
        favouritePageViewModel.result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> handledData(it.data!! as FavouritePageModel)
                else -> {}
            }
        })

        // Starts the page load by slug; the result reaches handledData through the observer
        // registered above.
        favouritePageViewModel.setSlugPage(menuGuidePageModel.slug)

        // Related activities are wired before any page result can push data to them; the cart is
        // set up last.
        initActivitiesRelated()
        setupCart()
    }

    private fun showMenuInformation() {
        recyclerMenuInformation.visibility = View.VISIBLE
        // rotation sets the end angle, so the arrow finishes at 180 degrees when the menu is open
        // and back at 0 when it closes.
        imgArrow.animate().rotationBy(0f).rotation(180f).start()
    }

    private fun hideMenuInformation() {
        recyclerMenuInformation.visibility = View.GONE
        imgArrow.animate().rotationBy(180f).rotation(0f).start()
    }

    /**
     * The order is observer, then adapter, then recycler; the recycler needs the adapter to exist
     * before it is attached.
     */
    private fun initActivitiesRelated() {
        initActivitiesRelatedViewModel()
        initActivitiesRelatedAdapter()
        initRecyclerActivitiesRelated()
    }

    private fun initActivitiesRelatedViewModel() {
        favouriteActivitiesRelatedViewModel.favouriteActivities.observe(this, Observer {
            when (it.status) {
                // An empty list leaves the adapter with whatever data it already had.
                Status.SUCCESS -> if (it.data!!.isNotEmpty()) {
                    activitiesScrollHorizontalAdapter!!.setData(it.data!!)
                }
                else -> {}
            }
        })
    }

    private fun initActivitiesRelatedAdapter() {
        // Tapping an activity card opens that activity's detail screen.
        activitiesScrollHorizontalAdapter = NormalActivitiesScrollHorizontalAdapter(
            context = context!!,
            listener = { model ->
                navigator.navigateToBraririoActivityDetails(context!!, model)
            }
        )
    }

    private fun initRecyclerActivitiesRelated() {
        // Horizontal carousel; the snap helper aligns scrolled items after a fling or drag ends.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerActivitiesRelated.layoutManager = layoutManager
        StartSnapHelper().attachToRecyclerView(recyclerActivitiesRelated)
        recyclerActivitiesRelated.adapter = activitiesScrollHorizontalAdapter
    }

    private fun showActivitiesRelated() {
        // This is the first of two pushes of the same list into the view model; setAdditionalInfo
        // pushes it again without the hasActivitiesRelated check.
        if (favouritePage!!.hasActivitiesRelated()) {
            favouriteActivitiesRelatedViewModel.setActivitiesRelated(favouritePage!!.activitiesRelated!!)
        }
    }

    /**
     * Called for every successful page result. It stores the page, refreshes the map, and fills
     * the header and content. Collection views are appended to containerGuidePage, which is not
     * cleared here.
     */
    private fun handledData(result: FavouritePageModel) {
        favouritePage = result

        // If the map became ready before the data arrived, the earlier onMapReady call hid it;
        // calling it again now places the marker.
        map?.run { onMapReady(this) }

        showActivitiesRelated()

        if (result.hasPicture()) {
            imgBackgroundContainer.visible()
            // The image URL is built from translated country and city strings plus the page's
            // relative image path, which defaults to an empty string.
            CoreManager.imageUtils.with(imgBackground.context)
                .load(CoreManager.urlUtils.getFullUrlGuideImage(string(R.string.country_name_translated_image), string(R.string.city_name_translated_image), result.imageUrl ?: ""))
                .into(imgBackground)
        } else {
            imgBackgroundContainer.gone()
        }

        tvTitle.text = result.title

        // Uses the introduction if present, else the description, with HTML markup removed.
        tvInformation.text = htmlUtils!!.removeHtml(getTextDescription(result))

        val collections = result.collectionGuidePage!!.collections
        // Sorts the model's own list in place by the collections' natural order, so content
        // appears in that order and not in the order received.
        Collections.sort(collections)
        collections.forEach { collectionSelected ->
            when (collectionSelected) {
                is TextPageModel -> {
                    // Text blocks are shown in a web view; tapped links go to
                    // urlsViewModel.prepareUrl rather than opening directly.
                    val webViewCollectionView = WebViewCollectionView(context!!)
                    webViewCollectionView.setDataText(collectionSelected.text!!)
                    webViewCollectionView.setBackgroundColor(color(R.color.light_grey))
                    webViewCollectionView.setLinkWebViewCallback { urlsViewModel.prepareUrl(it) }
                    webViewCollectionView.withUrlManager()
                    containerGuidePage.addView(webViewCollectionView)
                }

                is HighlightParentPageCollectionModel -> {
                    // A highlight's "read more" opens the linked page by slug; a null item or slug
                    // throws.
                    val highlightView = HighlightContainerView(context!!)
                    highlightView.setData(collectionSelected)
                    highlightView.setOnHighlightClickListener(object : HighlightContainerView.OnHighlightClickListener {
                        override fun onClickReadMore(highlightItemPageCollection: HighlightItemPageCollectionModel?) {
                            navigateToFinalPage(highlightItemPageCollection!!.slug)
                        }
                    })
                    containerGuidePage.addView(highlightView)
                }
                is GalleryModel -> {
                    // If building the gallery throws, the page title, language and slug are
                    // attached as crash keys and the exception is recorded; that gallery is
                    // skipped and the loop goes on with the remaining collections.
                    try {
                        val galleryView = GalleryView(context!!)
                        galleryView.setData(collectionSelected)
                        galleryView.setOnGalleryClickListener(object : GalleryView.OnGalleryClickListener {
                            override fun onFirstImageClickListener(view: ImageView) {
                                // The first image and "see more" both open the gallery at index 0;
                                // the second image opens it at index 1.
                                navigator.navigateToGallery(activity!!, collectionSelected.galleryItems, 0)
                            }

                            override fun onSecondImageClickListener(view: ImageView) {
                                navigator.navigateToGallery(activity!!, collectionSelected.galleryItems, 1)
                            }

                            override fun onClickSeeMore() {
                                navigator.navigateToGallery(activity!!, collectionSelected.galleryItems, 0)
                            }
                        })
                        containerGuidePage.addView(galleryView)
                    }catch (throwable: Exception){
                        val title = result.title ?: ""
                        crashlytics.setCustomKey("pageTitle", title)
                        val language = result.language ?: ""
                        crashlytics.setCustomKey("pageLanguage", language)
                        crashlytics.setCustomKey("pageSlug", result.slug)
                        crashlytics.recordException(throwable)
                    }
                }
                is ComfortParentPageModel -> collectionSelected.comfortItems!!.forEach { itemSelected ->
                    val comfortView = ComfortView(context!!)
                    comfortView.setData(itemSelected)
                    comfortView.setOnComfortClickListener(object : ComfortView.OnComfortClickListener {
                        override fun onClick(comfortItem: ComfortItemPageModel?) {
                            navigateToFinalPage(comfortItem!!.slug)
                        }
                    })
                    containerGuidePage.addView(comfortView)
                }

                is CosyParentPageCollectionModel -> collectionSelected.cosyItems!!.forEach { itemSelected ->
                    val cosyView = CosyView(context!!)
                    cosyView.setData(itemSelected)
                    cosyView.setCosyItemOnClickListener(object : CosyView.OnCosyItemClickListener {
                        override fun onClick(cosyItem: CosyItemPageModel?) {
                            navigateToFinalPage(cosyItem?.slug)
                        }
                    })
                    containerGuidePage.addView(cosyView)
                }

                is CosyImageParentPageCollectionModel -> {
                    // A header view for the whole collection is added first, followed by one
                    // tappable image view per item.
                    val cosyView = CosyParentImgView(context!!)
                    cosyView.setData(collectionSelected)
                    containerGuidePage.addView(cosyView)
                    collectionSelected.cosyImgItems!!.forEach { itemSelected ->
                        val cosyImgView = CosyImgView(context!!)
                        cosyImgView.setData(itemSelected)
                        cosyImgView.setOnClickListener {
                            navigateToFinalPage(itemSelected.slug)
                        }
                        containerGuidePage.addView(cosyImgView)
                    }
                }

                else -> {
                    // Unknown collection types add no view; they are recorded with a key built
                    // from "collection" plus the collection id, together with its string form.
                    crashlytics.setCustomKey("collection" + collectionSelected.getMasterCollectionId(), collectionSelected.toString())
                    crashlytics.recordException("Collection not found")

                }
            }
        }
        setAdditionalInfo()
    }

    private fun setAdditionalInfo() {
        // Rows are cleared first, so calling this again rebuilds the section instead of repeating
        // it.
        linearAdditionalInfo.removeAllViews()

        // Requires the loaded page to have a non-null activitiesRelated list, or this throws.
        val activitiesRelated = favouritePage!!.activitiesRelated!!

        obtainActivitiesRelated(activitiesRelated)

        showPageAdditionalInfo()

    }

    private fun obtainActivitiesRelated(activitiesRelated: List<GuidePageActivityRelatedModel>) {
        favouriteActivitiesRelatedViewModel.setActivitiesRelated(activitiesRelated)
    }

    private fun showPageAdditionalInfo() {
        // The invalidate calls here and the requestLayout and forceLayout calls at the end make
        // the scroll view measure and draw the newly added rows again.
        recyclerActivitiesRelated.invalidate()
        linearAdditionalInfo.invalidate()
        nestedScrollGuidePage.invalidate()
        linearAdditionalInfo.invalidate()

        /**
         * Muestro la sección con la ubicación si existe
         */
        if (favouritePage!!.hasLocationDescription()) {
            // Location, schedule, price and transport rows share one pattern: build with an icon
            // string, a label and the HTML text, then send tapped links to urlsViewModel.
            val locationView = AdditionalInfoView(context!!)
            locationView.build(R.string.icon_marker_3, R.string.location, favouritePage!!.locationTextDescription!!)
            locationView.setLinkCallback { urlsViewModel.prepareUrl(it!!) }
            locationView.withUrlManager()
            linearAdditionalInfo.addView(locationView)
        }
        /**
         * Muestro la información del horario si existe
         */
        if (favouritePage!!.hasScheduleDescription()) {
            val scheduleView = AdditionalInfoView(context!!)
            scheduleView.build(R.string.icon_time, R.string.visiting_hours, favouritePage!!.scheduleDescription!!)
            scheduleView.setLinkCallback { urlsViewModel.prepareUrl(it!!) }
            scheduleView.withUrlManager()
            linearAdditionalInfo.addView(scheduleView)
        }
        /**
         * Muestro la información del precio si existe
         */
        if (favouritePage!!.hasPriceDescription()) {
            val costView = AdditionalInfoView(context!!)
            costView.build(R.string.icon_euro, R.string.price, favouritePage!!.priceDescription!!)
            costView.setLinkCallback { urlsViewModel.prepareUrl(it!!) }
            costView.withUrlManager()
            linearAdditionalInfo.addView(costView)
        }
        /**
         * Muestro la información del transporte si existe
         */
        if (favouritePage!!.hasTransportDescription()) {
            val transportView = AdditionalInfoView(context!!)
            // build runs only when the description is not null, but the view is added either way.
            favouritePage!!.transportDescription?.run {
                transportView.build(R.string.icon_train, R.string.transport, this)
            }
            transportView.setLinkCallback { urlsViewModel.prepareUrl(it!!) }
            transportView.withUrlManager()
            linearAdditionalInfo.addView(transportView)
        }
        /**
         * Muestro los lugares cercanos si existen
         */
        if (favouritePage!!.hasNearbyPlaces()) {
            // Builds an HTML list with one item per nearby place. For example, url "park" and
            // title "Park" give <li><a href="/park" title="Park">Park</a> followed by the distance
            // as given.
            val builder: StringBuilder = StringBuilder()
            builder.append("<ul>")
            favouritePage!!.nearbyPlaces?.forEach {
                builder.append("<li>")
                builder.append("<a href=\"/" + it.url + "\" title=\"" + it.title + "\">" + it.title + "</a> " + it.distance)
                builder.append("</li>")
            }
            builder.append("</ul>")
            val nearbyPlacesView = AdditionalInfoView(context!!)
            nearbyPlacesView.build(R.string.icon_compass, R.string.nearby_places, builder.toString())
            // Unlike the other rows, links here open through the navigator's default web screen,
            // and withUrlManager is not called for this view.
            nearbyPlacesView.setLinkCallback { navigator.navigateToDefaultWeb(requireContext(), "", it!!) }
            linearAdditionalInfo.addView(nearbyPlacesView)
        }
        recyclerActivitiesRelated.requestLayout()
        recyclerActivitiesRelated.forceLayout()

        linearAdditionalInfo.requestLayout()
        linearAdditionalInfo.forceLayout()

        nestedScrollGuidePage.requestLayout()
        nestedScrollGuidePage.forceLayout()
    }

    /**
     * Falls back from introduction to description, then to an empty string.
     */
    private fun getTextDescription(model: FavouritePageModel) = model.introduction ?: model.description ?: ""

    /**
     * Pages linked from collections open through the search-style guide page route, which needs a
     * non-null slug and context.
     */
    private fun navigateToFinalPage(slug: String?) {
        navigator.navigateToGuidePageFromSearch(context!!, slug!!)
    }

    private fun onClickMenu() {
        // isShown also needs all ancestors visible, so this follows the menu list's effective
        // on-screen state.
        if (recyclerMenuInformation.isShown) {
            hideMenuInformation()
        } else {
            showMenuInformation()
        }
    }

    override fun onBackPressed() {
        // Closes an open menu first; otherwise finishes the whole host activity, not just this
        // fragment.
        if (recyclerMenuInformation.isShown) hideMenuInformation() else activity!!.finish()
    }

    /**
     * Called by the map library and again from handledData. The map is shown only when both the
     * map and the page exist and both coordinates are non-zero; for example, latitude 0.0 and
     * longitude 5.0 hide it.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        if (googleMap != null && favouritePage != null) {
            if (favouritePage!!.latitude != 0.0 && favouritePage!!.longitude != 0.0) {
                mapContainer.visibility = View.VISIBLE
                // The map is a static preview: the view is disabled and all gestures are off, so
                // taps arrive only through the click listeners below.
                mapView?.isEnabled = false
                map?.uiSettings?.setAllGesturesEnabled(false)

                val latitude: Double = favouritePage!!.latitude
                val longitude: Double = favouritePage!!.longitude
                val position: LatLng = LatLng(latitude, longitude)

                map?.setMinZoomPreference(MIN_ZOOM)
                map?.setMaxZoomPreference(MAX_ZOOM)

                // The marker drawable is scaled to the activity meeting-point icon size; the cast
                // requires ic_marker_map to resolve to a bitmap drawable.
                val heightMapMarker: Int = resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
                val widthMapMarker: Int = resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width)
                val originalMapMarker: Drawable = resources.getDrawable(R.drawable.ic_marker_map)
                val scaledMapMarker: Bitmap = Bitmap.createScaledBitmap((originalMapMarker as BitmapDrawable).bitmap, widthMapMarker, heightMapMarker, false)
                val icon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(scaledMapMarker)
                val markerOptions: MarkerOptions = MarkerOptions().position(position).title(favouritePage!!.title).icon(icon)
                val markerTemp: Marker? = map?.addMarker(markerOptions)
                // The tag carries the guide page model, which CustomInfoWindowAdapter reads.
                markerTemp?.run { tag = favouritePage!!.guidePage }
                // Returning false keeps the map's default marker behaviour of centring on the
                // marker and showing its info window.
                map?.setOnMarkerClickListener { false }

                // Tapping either the info window or the map opens the interactive map, but only
                // when the page has a location.
                map?.setOnInfoWindowClickListener { navigateToPagePoint() }

                map?.setInfoWindowAdapter(CustomInfoWindowAdapter(requireContext()))

                map?.setOnMapClickListener {
                    navigateToPagePoint()
                }
                // Animates the camera to the page position at DEFAULT_ZOOM.
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, DEFAULT_ZOOM))
                mapContainer.visibility = View.VISIBLE
            } else {
                mapContainer.visibility = View.GONE
            }
        } else {
            mapContainer.visibility = View.GONE
        }
    }

    private fun navigateToPagePoint() {
        if (favouritePage != null && favouritePage!!.hasLocation()) {
            navigator.navigateToInteractiveMap(requireContext(), favouritePage!!)
        }
    }

    companion object {
        private const val KEY_ITEM = "KEY_ITEM"
        /**
         * Stores the menu item as a serializable argument under KEY_ITEM, where setupLayout reads
         * it back.
         */
        fun newInstance(informationMenuItem: MenuGuidePageModel): GuidePageFragment {
            val fragment: GuidePageFragment = GuidePageFragment()
            val args: Bundle = Bundle()
            args.putSerializable(KEY_ITEM, informationMenuItem)
            fragment.arguments = args
            return fragment
        }
    }

}
