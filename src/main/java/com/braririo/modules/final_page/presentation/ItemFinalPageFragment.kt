/*
 * Shows one guide page: it reads a menu page from the arguments, asks two view models to load a
 * favourite-page model and a guide page by that page's slug, and renders everything once all three
 * are present. Both load observers call handledData, and it does nothing until favoritePage,
 * guidePage and currentMenuPage are all non-null. It then fills the header, description, typed
 * collection views, additional info and related activities, and hides the loading view. The map
 * marker depends on guidePage and the map being ready, in either order. The distance label depends
 * on favoritePage and the last location fix, also in either order. Favourite, share, cart and back
 * controls work on the same shared fields.
 */
package com.braririo.modules.final_page.presentation

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.app.commons.crashlytics
import com.braririo.app.commons.imageUtils
import com.braririo.app.commons.urlUtils
import com.braririo.app.commons.preferences.SharedPreferencesManagerImpl
import com.braririo.app.presentation.fragments.showTooltipEmptyCart
import com.braririo.app.presentation.tooltip.DarkYellowTooltipImpl
import com.braririo.app.presentation.tooltip.base.Tooltip
import com.braririo.app.presentation.utils.CommonUtils
import com.braririo.app.presentation.utils.HtmlUtils
import com.braririo.app.presentation.views.GalleryView
import com.braririo.app.presentation.views.HighlightContainerView
import com.braririo.app.presentation.views.InfoFavouriteView
import com.braririo.app.presentation.views.WebViewCollectionView
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.commons.cart.prepareCart
import com.braririo.core.app.commons.extensions.formatDistance
import com.braririo.core.app.commons.extensions.gone
import com.braririo.core.app.commons.extensions.visible
import com.braririo.core.app.commons.permissions.PermissionModel
import com.braririo.core.app.commons.snackbar.SnackUtils
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.widget.CustomSnackBarFavourite
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.kosmo.Kosmo
import com.braririo.kosmo.color
import com.braririo.kosmo.lazyViewModel
import com.braririo.kosmo.of
import com.braririo.kosmo.on
import com.braririo.kosmo.onClickOverView
import com.braririo.kosmo.secureWaitForHeight
import com.braririo.modules.favourites.domain.FavouritePageViewModel
import com.braririo.modules.favourites.domain.IsFirstTimeFavouriteViewModel
import com.braririo.modules.final_page.domain.FavouriteActivitiesRelatedViewModel
import com.braririo.modules.gallery.domain.GalleryModel
import com.braririo.modules.guide_pages.domain.models.ComfortItemPageModel
import com.braririo.modules.guide_pages.domain.models.ComfortParentPageModel
import com.braririo.modules.guide_pages.domain.models.CosyImageParentPageCollectionModel
import com.braririo.modules.guide_pages.domain.models.CosyItemPageModel
import com.braririo.modules.guide_pages.domain.models.CosyParentPageCollectionModel
import com.braririo.modules.guide_pages.domain.models.GuidePageActivityRelatedModel
import com.braririo.modules.guide_pages.domain.models.GuidePageModel
import com.braririo.modules.guide_pages.domain.models.GuidePageViewModel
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
import com.braririo.modules.what_to_see.domain.ToggleFavouritePageViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import java.util.Collections

/**
 * Fragment for a single guide page, and also the map-ready callback for the embedded
 * SupportMapFragment.
 */
class ItemFinalPageFragment : CoreBaseFragment(), OnMapReadyCallback {

    /**
     * Each view model property gets an explicit JVM getter name because its default getter name
     * would clash with the private get…ViewModel() accessors declared at the end of the class.
     */
    @get:JvmName("favouritePageViewModelValue")
    private val favouritePageViewModel: FavouritePageViewModel by lazyViewModel()
    @get:JvmName("guidePageViewModelValue")
    private val guidePageViewModel: GuidePageViewModel by lazyViewModel()
    @get:JvmName("toggleFavouritePageViewModelValue")
    private val toggleFavouritePageViewModel: ToggleFavouritePageViewModel by lazyViewModel()
    @get:JvmName("favouriteActivitiesRelatedViewModelValue")
    private val favouriteActivitiesRelatedViewModel: FavouriteActivitiesRelatedViewModel by lazyViewModel()
    @get:JvmName("urlsViewModelValue")
    private val urlsViewModel: UrlsViewModel by lazyViewModel()
    @get:JvmName("firstTimeFavouriteViewModelValue")
    private val firstTimeFavouriteViewModel: IsFirstTimeFavouriteViewModel by lazyViewModel()

    /**
     * Set true by onBecomesVisible and false by onPause. Only showTooltipMap reads it, so the map
     * tooltip is never shown while the page is not in front.
     */
    private var isVisibleForUser = false

    /**
     * State shared by the observers and handledData. currentMenuPage comes from the arguments,
     * favoritePage and guidePage come from their view models, and lastMapLocation comes from
     * locationChanged.
     */
    private var currentMenuPage: MenuGuidePageModel? = null
    private var favoritePage: FavouritePageModel? = null
    private var guidePage: GuidePageModel? = null
    private var lastMapLocation: Location? = null

    /**
     * Stays false until the view model answers with SUCCESS. A SUCCESS with null data counts as a
     * first time (true), and onFavouriteClicked sets it back to false after use.
     */
    private var isFirstTimeFavourite = false

    /**
     * Set by onMapReady, which handledData calls again so that the marker is drawn with whatever
     * guidePage holds at that moment.
     */
    private var map: GoogleMap? = null
    /**
     * View of the SupportMapFragment, disabled in onMapReady so the static map takes no direct
     * touch input.
     */
    private var mapView: View? = null


    /**
     * Zoom levels used in onMapReady: the camera animates to 16, and the preferences clamp zoom
     * between MIN_ZOOM and 20.
     */
    private val DEFAULT_ZOOM = 16f
    private var MIN_ZOOM = 0f
    private val MAX_ZOOM = 20f

    /**
     * Read from the arguments with a default of true, and only used as a crash-report key in
     * sendInfoException.
     */
    private var swipeEnabled = false

    private lateinit var rootView: RelativeLayout
    private lateinit var tooltipRootView: RelativeLayout
    private lateinit var container: ViewGroup
    private lateinit var toolbarWhite: ViewGroup
    private lateinit var toolbarTransparent: ViewGroup
    private lateinit var containerToolbarWhite: ViewGroup
    private lateinit var containerDistance: ViewGroup
    private lateinit var containerTitleAndDistance: ViewGroup
    private lateinit var containerCartToolbarTransparent: ViewGroup

    private lateinit var imgBackTransparent: ImageView
    private lateinit var imgBackWhite: ImageView

    private lateinit var viewDummy: View
    private lateinit var tvInformation: TextView

    private lateinit var nestedScrollFinalItemPage: NestedScrollView

    private lateinit var tvTitleBottom: TextView
    private lateinit var tvTitleTopWhite: TextView
    private lateinit var tvDistance: TextView
    private lateinit var viewSeparatorContainerGuidePage: View

    private lateinit var imgBackground: ImageView
    private lateinit var imgBackgroundShadow: ImageView
    private lateinit var containerGuidePage: LinearLayout

    private lateinit var imgFavouriteItemFinalPageWhite: ImageView
    private lateinit var imgFavouriteItemFinalPageTransparent: ImageView

    private lateinit var recyclerActivitiesRelated: RecyclerView
    private lateinit var linearAdditionalInfo: LinearLayout
    private lateinit var mapContainer: CardView


    private lateinit var activitiesScrollHorizontalAdapter: ActivitiesScrollHorizontalAdapter

    private var infoWindow: View? = null

    /**
     * Computed when the fragment object is built, so it uses the application context from Kosmo
     * rather than the fragment's context. For example, an action bar size of 56dp at density 3
     * gives 168 px, doubled to 336 px.
     */
    private val doubleToolbarHeight: Int = getToolbarHeight() * 2

    private var isContainerToolbarShown = false
    private var isBackgroundWhiteShown = false

    /**
     * Resolves the theme's actionBarSize into pixels, and returns 0 when the attribute does not
     * resolve.
     */
    private fun getToolbarHeight(): Int {
        var toolbarHeightPx = 0
        val tv = TypedValue()
        if (Kosmo.context().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
            toolbarHeightPx = TypedValue.complexToDimension(tv.data, Kosmo.context().resources.displayMetrics).toInt()
        return toolbarHeightPx
    }

    companion object {

        /**
         * Builds the fragment with the menu page serialized under KEY_MENU_PAGE_SELECTED and the
         * swipe flag. obtainMenuPage and obtainSwipeEnabled read both values back in setupLayout.
         */
        fun newInstance(item: MenuGuidePageModel, swipeEnabled: Boolean): ItemFinalPageFragment {
            val fragment = ItemFinalPageFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_MENU_PAGE_SELECTED, item)
            bundle.putBoolean(KEY_SWIPE_ENABLED, swipeEnabled)
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_MENU_PAGE_SELECTED = "KEY_MENU_PAGE_SELECTED"
        private const val KEY_SWIPE_ENABLED = "KEY_SWIPE_ENABLED"

    }

    /**
     * Declares the layout and asks for fine and coarse location permissions, which the distance
     * label depends on.
     */
    override fun onCreateFragment() {
        withViews(R.layout.fragment_item_final_page)
        withPermissions(
            PermissionModel(Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionModel(Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    /**
     * Wires the views and starts loading. The loading view shown first is hidden either by
     * handledData after a full render or by the guide page observer on a status that is neither
     * loading nor success.
     */
    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {

        showLoading()

        // Registered before any click handler exists, so the first-time flag is usually known by
        // the time the user taps favourite.
        initFirstTimeFavouriteViewModel()

        CartManager.badgeWithData(this.of(R.id.containerItemCartBadge), false)

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.let {
            mapView = it.view
            it.getMapAsync(this)
        }


        rootView = view.of(R.id.rootView)
        tooltipRootView = view.of(R.id.tooltipRootView)
        container = view.of(R.id.container)
        toolbarWhite = view.of(R.id.toolbarWhite)
        containerToolbarWhite = view.of(R.id.containerToolbarWhite)
        toolbarTransparent = view.of(R.id.toolbarTransparent)
        viewDummy = view.of(R.id.viewDummy)
        tvInformation = view.of(R.id.tvInformation)
        nestedScrollFinalItemPage = view.of(R.id.nestedScrollFinalItemPage)
        containerTitleAndDistance = view.of(R.id.containerTitleAndDistance)
        mapContainer = view.on(R.id.mapContainer)
        // Tapping the distance row hands the page's coordinates to an external maps app through
        // openMaps.
        containerDistance = view.of<ViewGroup>(R.id.containerDistance).apply {
            setOnClickListener { if (it is ViewGroup) openMaps() }
        }
        tvTitleBottom = view.of(R.id.tvTitleBottom)
        tvTitleTopWhite = view.of(R.id.tvTitleTopWhite)
        tvDistance = view.of(R.id.tvDistance)
        viewSeparatorContainerGuidePage = view.of(R.id.viewSeparatorContainerGuidePage)
        imgBackground = view.of(R.id.imgBackgroundItemFinalPage)
        imgBackgroundShadow = view.of(R.id.imgBackgroundShadow)
        containerGuidePage = view.of(R.id.containerGuidePage)

        imgFavouriteItemFinalPageWhite = view.of(R.id.imgFavouriteItemFinalPageWhite)
        imgFavouriteItemFinalPageTransparent = view.of(R.id.imgFavouriteItemFinalPageTransparent)

        // Both favourite icons share one handler, and the order matters. onFavouriteClicked reads
        // isFavourite before toggle runs, so its snackbar or info view reflects the state before
        // the tap. After that, showFavourite repaints both icons from favoritePage.
        for (image in listOf<ImageView>(imgFavouriteItemFinalPageWhite, imgFavouriteItemFinalPageTransparent)) {
            image.setOnClickListener {
                if (it is ImageView) {
                    onFavouriteClicked()
                    getToggleFavouritePageViewModel().toggle(favoritePage)
                    showFavourite()
                }
            }
        }

        // With at least one item in the cart this opens the cart screen. An empty cart shows a
        // tooltip anchored to the tapped view instead.
        containerCartToolbarTransparent = view.of<ViewGroup>(R.id.containerCartToolbarTransparent).apply {
            setOnClickListener { clicked ->
                if (clicked is ViewGroup) {
                    if (CartManager.getCart().totalItems > 0) activity?.let { activity -> navigator.navigateToCart(activity) }
                    else showTooltipEmptyCart(this@ItemFinalPageFragment, container, clicked)
                }
            }
        }
        setupCarts()

        recyclerActivitiesRelated = view.of(R.id.recyclerActivitiesRelated)
        linearAdditionalInfo = view.of(R.id.linearAdditionalInfo)

        imgBackTransparent = view.of(R.id.imgBackTransparent)
        imgBackWhite = view.of(R.id.imgBackWhite)
        for (image in listOf<ImageView>(imgBackTransparent, imgBackWhite)) {
            image.setOnClickListener {
                if (it is ImageView) {
                    activity?.onBackPressed()
                }
            }
        }

        // Shares the loaded page's slug and title. It does nothing until favoritePage has arrived
        // or when the fragment has no context.
        listOf(R.id.imgShareTransparent, R.id.imgShareWhite).onClickOverView<View>(view) {
            context?.let { ctx ->
                favoritePage?.let { page ->
                    CommonUtils.shareUrl(ctx, page.slug, page.title)
                }
            }
        }


        // obtainMenuPage must run before the two observe calls, because each of them triggers
        // loading with currentMenuPage's slug. While currentMenuPage is null, nothing is
        // requested.
        obtainMenuPage()
        obtainSwipeEnabled()
        observeFavorites()
        observeGuidePages()
        // Doubles the white toolbar height and installs the scroll listener that switches between
        // the transparent and white toolbars.
        handledNestedScroll()
        // Registers the related-activities observer first and creates the adapter right after,
        // before any data is pushed from handledData.
        initActivitiesRelated()

        container.visibility = View.VISIBLE

    }

    /**
     * Caches whether this is the first favourite ever made. Non-success statuses leave the current
     * value unchanged.
     */
    private fun initFirstTimeFavouriteViewModel() {
        getFirstTimeFavouriteViewModel().result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isFirstTimeFavourite = it.data ?: true
                }
                else -> {
                }
            }
        })
    }


    /**
     * Builds a geo URI with the coordinates and a labelled query. For latitude 40.1, longitude
     * -3.2 and title X, it produces geo:40.1,-3.2?q= followed by the encoded text 40.1,-3.2(X). If
     * no app handles the intent, a can't-open snackbar appears and hides after 2000 ms.
     */
    private fun openMaps() {

        favoritePage?.let { favoritePage ->
            try {
                val uri = Uri.parse(
                    "geo:" + favoritePage.latitude + ',' + favoritePage.longitude + "?q=" + Uri.encode(
                        favoritePage.latitude.toString() + ',' + favoritePage.longitude + "(" + favoritePage.title + ")"
                    )
                )
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                SnackUtils.show(baseActivity, SnackUtils.SnackType.CANT_OPEN).hideAfter(baseActivity, SnackUtils.SnackType.CANT_OPEN, 2000)
            }
        }

    }

    /**
     * Shows the map tooltip over the distance row at most once, per the flag in preferences, and
     * only while the page is visible. The flag is stored right away, even though the tooltip
     * itself is posted 750 ms later and is skipped if the context is gone by then.
     */
    private fun showTooltipMap() {
        if (!(CoreManager.sharedPreferences as SharedPreferencesManagerImpl).isTooltipMapShown() && isVisibleForUser) {

            Handler().postDelayed({
                context?.let { ctx -> DarkYellowTooltipImpl(ctx).show(tooltipRootView, containerDistance, Tooltip.AnchorType.TOP, R.string.tooltip_map, R.drawable.ic_go_to) }
            }, 750)

            (CoreManager.sharedPreferences as SharedPreferencesManagerImpl).setTooltipMapShown()
        }
    }

    private fun initActivitiesRelated() {
        observeActivitiesRelated()
        initActivitiesRelatedAdapter()
        initRecyclerActivitiesRelated()
    }

    /**
     * On SUCCESS with a non-empty list, it replaces the adapter data and scrolls the page back to
     * the top. An empty list leaves the adapter's previous data in place.
     */
    private fun observeActivitiesRelated() {
        getFavouriteActivitiesRelatedViewModel().favouriteActivities.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isNotEmpty()) {
                        activitiesScrollHorizontalAdapter.setData(it.data as List<LocalActivityModel>)
                        nestedScrollFinalItemPage.scrollTo(0, 0)
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Each tapped related activity opens its detail screen.
     */
    private fun initActivitiesRelatedAdapter() {
        activitiesScrollHorizontalAdapter = NormalActivitiesScrollHorizontalAdapter(requireContext(), {
            navigator.navigateToBraririoActivityDetails(requireContext(), it)
        })
    }

    /**
     * Horizontal list whose items snap to the start edge after a fling.
     */
    private fun initRecyclerActivitiesRelated() {
        recyclerActivitiesRelated.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        StartSnapHelper().attachToRecyclerView(recyclerActivitiesRelated)
        recyclerActivitiesRelated.adapter = activitiesScrollHorizontalAdapter
    }

    private fun obtainMenuPage() {
        currentMenuPage = arguments!!.getSerializable(KEY_MENU_PAGE_SELECTED) as MenuGuidePageModel
    }

    private fun obtainSwipeEnabled() {
        // A missing key falls back to true.
        swipeEnabled = arguments!!.getBoolean(KEY_SWIPE_ENABLED, true)
    }

    /**
     * The observer is attached before setSlugPage, so the load started by the slug is delivered to
     * it. SUCCESS with null data is ignored, and every other status does nothing here.
     */
    private fun observeFavorites() {
        getFavouritePageViewModel().result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        favoritePage = it.data!!
                        handledData()
                    }
                }
                else -> {
                }
            }
        })

        currentMenuPage?.let { it ->
            getFavouritePageViewModel().setSlugPage(it.slug)
        }

    }

    /**
     * Loading and null success data change nothing. Any other status ends the spinner without
     * rendering, since handledData never gets a guide page.
     */
    private fun observeGuidePages() {
        getGuidePageViewModel().guidePage.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    if (it.data != null) {
                        guidePage = it.data!!
                        handledData()
                    }
                }
                else -> hideLoading()
            }
        })

        currentMenuPage?.let { page ->
            getGuidePageViewModel().setSlugGuidePage(page.slug)
        }
    }

    /**
     * Once the white toolbar has a measured height, it is resized to twice the action bar height.
     */
    private fun handledNestedScroll() {
        toolbarWhite.secureWaitForHeight(baseActivity) {
            toolbarWhite.layoutParams = toolbarWhite.layoutParams.apply {
                height = doubleToolbarHeight
            }
        }
        // Recomputes which toolbar shows on every scroll. For example, with content 3000 px, a
        // title block of 200 px and a transparent toolbar of 150 px, the threshold is 2650. A
        // viewport of 1800 px scrolled to 900 gives 2700, which is not below 2650, so the title
        // counts as scrolled out and the separator hides. The white container appears once scrollY
        // passes the dummy view's height.
        nestedScrollFinalItemPage.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val scroll = nestedScrollFinalItemPage.scrollY + nestedScrollFinalItemPage.height
            val isVisibleTitle = scroll < nestedScrollFinalItemPage.getChildAt(0).height - (containerTitleAndDistance.height + toolbarTransparent.height)
            val isVisibleDummy = nestedScrollFinalItemPage.scrollY < viewDummy.height

            toolbarTransparent.visibility = if (isVisibleTitle && isVisibleDummy) View.VISIBLE else View.GONE
            containerToolbarWhite.visibility = if (!isVisibleDummy) View.VISIBLE else View.GONE
            toolbarWhite.visibility = if (isVisibleDummy) View.VISIBLE else View.GONE
            if (!isVisibleTitle) viewSeparatorContainerGuidePage.visibility = View.GONE
            else viewSeparatorContainerGuidePage.visibility = View.VISIBLE

        })
        // The white toolbar starts hidden, and the scroll listener reveals it when the dummy area
        // is in view.
        toolbarWhite.gone()
    }

    /**
     * Entry point for both the favourites observer and the guide page observer. The map is
     * refreshed first with the current guidePage. The page is rendered only when all three models
     * are present, so whichever observer answers last draws it.
     */
    private fun handledData() {

        map?.let { onMapReady(it) }


        if (favoritePage != null && guidePage != null && currentMenuPage != null) {
            setTitleGuidePage()
            setDistanceIfHas()
            showFavourite()
            showActivitiesRelated()


            // A page with a picture keeps the transparent toolbar over the image, which is loaded
            // from a URL built from the translated country and city names and the page's imageUrl.
            // Without a picture, the layout switches to the white-toolbar style: the dummy spacer
            // is removed and the title moves to the top.
            if (favoritePage!!.hasPicture()) {
                toolbarTransparent.visibility = View.VISIBLE

                imageUtils.with(CoreManager.contextLambda())
                    .load(urlUtils.getFullUrlGuideImage(getString(R.string.country_name_translated_image), getString(R.string.city_name_translated_image), favoritePage!!.imageUrl!!))
                    .into(imgBackground)
            } else {
                containerToolbarWhite.visibility = View.VISIBLE
                toolbarTransparent.visibility = View.GONE
                viewDummy.visibility = View.GONE
                tvTitleBottom.visibility = View.INVISIBLE
                tvTitleTopWhite.visibility = View.VISIBLE
                viewSeparatorContainerGuidePage.visibility = View.INVISIBLE
                toolbarWhite.visibility = View.VISIBLE

                // INVISIBLE keeps the distance row's space. setDistance makes it visible again
                // when a location fix arrives later.
                if (favoritePage!!.hasLocation()) {
                    containerDistance.visibility = View.INVISIBLE
                }

                containerTitleAndDistance.setBackgroundColor(color(android.R.color.transparent))
            }

            // Prefers the introduction, falls back to the description, and strips HTML before
            // showing it as plain text.
            tvInformation.text = HtmlUtils().removeHtml(getTextDescription(favoritePage!!))


            // Sorts the collections in place, then appends one or more views per collection to
            // containerGuidePage in that sorted order, picked by the collection's type.
            for (collectionPage in favoritePage!!.collectionGuidePage!!.collections.apply { Collections.sort(this) }) {
                when (collectionPage) {
                    is TextPageModel -> {
                        // Text collection shown in a web view. Taps on links go to
                        // urlsViewModel.prepareUrl.
                        WebViewCollectionView(context!!)
                            .also {
                                it.setDataText(collectionPage.text!!)
                                it.setLinkWebViewCallback { url ->
                                    getUrlsViewModel().prepareUrl(url)
                                }
                                it.withUrlManager()
                            }.let { webView ->
                                containerGuidePage.addView(webView)
                            }
                    }
                    is HighlightParentPageCollectionModel -> {
                        // Highlight group. Read more opens the linked page by its slug.
                        HighlightContainerView(context!!)
                            .also { it.setData(collectionPage) }
                            .also {
                                it.setOnHighlightClickListener(object : HighlightContainerView.OnHighlightClickListener {
                                    override fun onClickReadMore(highlightItemPageCollection: HighlightItemPageCollectionModel?) {
                                        navigateToFinalPage(highlightItemPageCollection!!.slug!!)
                                    }
                                })
                            }.let { highlightContainerView ->
                                containerGuidePage.addView(highlightContainerView)
                            }
                    }
                    is GalleryModel -> {
                        // Gallery views get the activity as their context when there is one. The
                        // first image and see-more open the gallery at index 0, and the second
                        // image opens it at index 1.
                        try {
                            GalleryView(activity?.let { it } ?: context!!)
                                .also {
                                    it.setData(collectionPage)
                                    it.setOnGalleryClickListener(object : GalleryView.OnGalleryClickListener {
                                        override fun onFirstImageClickListener(view: ImageView) {
                                            navigator.navigateToGallery(getActivity()!!, collectionPage.galleryItems, 0)
                                        }

                                        override fun onSecondImageClickListener(view: ImageView) {
                                            navigator.navigateToGallery(getActivity()!!, collectionPage.galleryItems, 1)
                                        }

                                        override fun onClickSeeMore() {
                                            navigator.navigateToGallery(getActivity()!!, collectionPage.galleryItems, 0)
                                        }
                                    })
                                }.let { galleryContainerView ->
                                    containerGuidePage.addView(galleryContainerView)
                                }
                        } catch (exception: OutOfMemoryError) {
                            sendInfoException(exception)
                            activity?.let { it.finish() }
                        } catch (exception: Exception) {
                            sendInfoException(exception)
                        }
                    }
                    is ComfortParentPageModel -> {

                        // One ComfortView per comfort item, each opening its own page by slug.
                        for (comfortItemPage in collectionPage.comfortItems!!) {
                            ComfortView(context!!)
                                .also {
                                    it.setData(comfortItemPage)
                                    it.setOnComfortClickListener(object : ComfortView.OnComfortClickListener {
                                        override fun onClick(comfortItem: ComfortItemPageModel?) {
                                            navigateToFinalPage(comfortItem!!.slug)
                                        }
                                    })
                                }.let { comfortView ->
                                    containerGuidePage.addView(comfortView)
                                }
                        }

                    }
                    is CosyParentPageCollectionModel -> {
                        // One CosyView per cosy item, each opening its own page by slug.
                        for (cosyEquipmentPage in collectionPage.cosyItems!!) {
                            CosyView(context!!)
                                .also {
                                    it.setData(cosyEquipmentPage)
                                    it.setCosyItemOnClickListener(object : CosyView.OnCosyItemClickListener {
                                        override fun onClick(cosyItem: CosyItemPageModel?) {
                                            navigateToFinalPage(cosyItem!!.slug)
                                        }
                                    })
                                }.let { cosyView ->
                                    containerGuidePage.addView(cosyView)
                                }
                        }
                    }
                    is CosyImageParentPageCollectionModel -> {
                        // The parent image header comes first, followed by one clickable image
                        // view per item, each opening that item's page.
                        val parentImg = CosyParentImgView(context!!)
                        parentImg.setData(collectionPage)
                        containerGuidePage.addView(parentImg)

                        collectionPage.cosyImgItems!!.forEach { cosyImage ->
                            val imgItem = CosyImgView(context!!)
                            imgItem.setData(cosyImage)
                            imgItem.setOnClickListener { navigateToFinalPage(cosyImage.slug!!) }
                            containerGuidePage.addView(imgItem)
                        }
                    }
                    else -> {
                        // An unrecognised collection type is not drawn. Instead, its string form
                        // is stored under a key built from its master collection id, and a
                        // non-fatal exception is recorded.
                        crashlytics.setCustomKey("collection${collectionPage.getMasterCollectionId()}", collectionPage.toString())
                        crashlytics.recordException("Collection not found")
                    }
                }
            }

            // Runs after every collection view is added: it scrolls back to the top, rebuilds the
            // additional info list, and ends the loading state started in setupLayout.
            nestedScrollFinalItemPage.scrollTo(0, 0)
            setAdditionalInfo()
            hideLoading()
        }
    }

    /**
     * Attaches the menu page, the loaded page and the swipe flag as crash keys, then records the
     * throwable. Null strings become empty strings, and a missing model is marked with a boolean
     * key instead.
     */
    private fun sendInfoException(exception: Throwable) {
        if (currentMenuPage == null) crashlytics.setCustomKey("currentMenuPageNull", true)
        else {
            crashlytics.setCustomKey("currentMenuPageTitle", currentMenuPage!!.title)
            crashlytics.setCustomKey("currentMenuPageParentId", currentMenuPage!!.parentId)
            crashlytics.setCustomKey("currentMenuPageId", currentMenuPage!!.id)
            crashlytics.setCustomKey("currentMenuPageParentSlug", currentMenuPage!!.parentSlug ?: "")
            crashlytics.setCustomKey("currentMenuPageSlug", currentMenuPage!!.slug)
            crashlytics.setCustomKey("currentMenuPageLanguage", currentMenuPage!!.language ?: "")
        }

        if (favoritePage == null) crashlytics.setCustomKey("pageNull", true)
        else {
            crashlytics.setCustomKey("pageTitle", favoritePage!!.title ?: "")
            crashlytics.setCustomKey("pageSlug", favoritePage!!.slug)
            crashlytics.setCustomKey("pageLanguage", favoritePage!!.language ?: "")
        }
        crashlytics.setCustomKey("swipeEnabled", swipeEnabled)
        crashlytics.recordException(exception)
    }

    /**
     * Introduction wins over description. An empty string comes back when both are null.
     */
    private fun getTextDescription(favouritePage: FavouritePageModel): String {
        return if (favouritePage.introduction != null) favouritePage.introduction!!
        else if (favouritePage.description != null) favouritePage.description!!
        else ""
    }

    private fun navigateToFinalPage(slug: String) {
        navigator.navigateToGuidePageFromSearch(context!!, slug)
    }

    /**
     * Both icons get the on or off drawable, but only the white-toolbar icon is tinted: brand
     * colour when favourited, light grey otherwise.
     */
    private fun showFavourite() {
        var icon = R.drawable.ic_favorites_off

        if (favoritePage!!.isFavourite) {
            icon = R.drawable.ic_favorites_on
            imgFavouriteItemFinalPageWhite.setColorFilter(color(R.color.colorBraririo))
        } else imgFavouriteItemFinalPageWhite.setColorFilter(color(R.color.light_gray))

        imgFavouriteItemFinalPageWhite.setImageResource(icon)
        imgFavouriteItemFinalPageTransparent.setImageResource(icon)
    }

    /**
     * Sets the same title on the bottom and top-white labels. Failures are reported instead of
     * thrown.
     */
    private fun setTitleGuidePage() {
        try {
            tvTitleBottom.text = favoritePage!!.title
            tvTitleTopWhite.text = favoritePage!!.title
        } catch (exception: Exception) {
            sendInfoException(exception)
        }
    }

    // region Distance

    private fun setDistanceIfHas() {
        // Skipped while the fragment is not added. A page without a location hides the whole
        // distance row. A page with a location but no fix yet hides only the text. With both,
        // setDistance draws the label.
        if(isAdded){
            try {
                if (favoritePage != null && favoritePage!!.hasLocation()) {
                    if (lastMapLocation == null) {
                        tvDistance.visibility = View.GONE
                    } else setDistance()
                } else {
                    containerDistance.visibility = View.GONE
                }
            }catch (exception: Exception){
                sendInfoException(exception)
            }
        }

    }

    /**
     * Computes the great-circle distance in metres between the last fix and the page's
     * coordinates, formats it, and may then show the one-time map tooltip. The else branch repeats
     * the hiding rules of setDistanceIfHas.
     */
    private fun setDistance() {
        if (lastMapLocation != null) {

            containerDistance.visibility = View.VISIBLE
            tvDistance.visibility = View.VISIBLE
            val location = LatLng(favoritePage!!.latitude, favoritePage!!.longitude)

            val myLocation = LatLng(lastMapLocation!!.latitude, lastMapLocation!!.longitude)
            val distance = SphericalUtil.computeDistanceBetween(myLocation, location)

            tvDistance.text = distance.formatDistance()
            showTooltipMap()
        } else {
            if (favoritePage!!.hasLocation()) {
                tvDistance.visibility = View.GONE
            } else {
                containerDistance.visibility = View.GONE
            }
        }
    }

    // endregion

    // region Activities Related

    private fun showActivitiesRelated() {
        // Pushes related activities to the view model only when the page says it has some. The
        // observer then fills the horizontal list.
        favoritePage?.let { favouritePageModel ->
            if (favouritePageModel.hasActivitiesRelated()) {
                getFavouriteActivitiesRelatedViewModel().setActivitiesRelated(favouritePageModel.activitiesRelated ?: emptyList())
            }
        }
    }

    // endregion

    //region Location
    override fun locationChanged(location: Location) {
        // Keeps the latest fix so that a later handledData can also use it, then updates the label
        // right away.
        super.locationChanged(location)
        lastMapLocation = location

        refreshDistance()
    }

    private fun refreshDistance() {
        setDistanceIfHas()
    }

    //endregion

    //region Visibility
    override fun onPause() {
        super.onPause()
        isVisibleForUser = false
    }

    override fun onBecomesVisible() {
        super.onBecomesVisible()
        isVisibleForUser = true
    }
    //endregion

    //region Google Maps
    private fun navigateToPagePoint() {
        // Opens the interactive map for the page. It does nothing when the page has no location.
        // The map click, the info-window click and the marker flow all lead here.
        favoritePage?.let { favoritePageModel ->
            if (favoritePageModel.hasLocation()) {
                navigator.navigateToInteractiveMap(
                    requireContext(),
                    favoritePageModel
                )
            }
        }
    }
    //endregion

    // region Set Info Data
    private fun setAdditionalInfo() {
        // Clears the list first, so rebuilding it never leaves earlier rows behind. Related
        // activities are pushed again unconditionally, as an empty list when the page has none.
        linearAdditionalInfo.removeAllViews()
        obtainActivitiesRelated(favoritePage!!.activitiesRelated ?: emptyList())
        showPageAdditionalInfo()
    }

    private fun obtainActivitiesRelated(activitiesRelated: List<GuidePageActivityRelatedModel>) {
        getFavouriteActivitiesRelatedViewModel().setActivitiesRelated(activitiesRelated)
    }

    /**
     * Adds one row per description the page has, in a fixed order: location, visiting hours,
     * price, transport, nearby places. Links in the first four go through urlsViewModel.
     */
    private fun showPageAdditionalInfo() {

        recyclerActivitiesRelated.invalidate()
        linearAdditionalInfo.invalidate()


        nestedScrollFinalItemPage.invalidate()
        linearAdditionalInfo.invalidate()

        // Whether the list container is visible is decided here, by the location row alone.
        if (favoritePage!!.hasLocationDescription()) {
            linearAdditionalInfo.visible()
            val locationAdditionalInfoView = AdditionalInfoView(context!!)
            locationAdditionalInfoView.build(R.string.icon_marker_3, R.string.location, favoritePage!!.locationTextDescription!!)
            locationAdditionalInfoView.setLinkCallback { url ->
                getUrlsViewModel().prepareUrl(url!!)
            }
            locationAdditionalInfoView.withUrlManager()
            linearAdditionalInfo.addView(locationAdditionalInfoView)
        } else {
            linearAdditionalInfo.gone()
        }
        if (favoritePage!!.hasScheduleDescription()) {
            val locationAdditionalInfoView = AdditionalInfoView(context!!)
            locationAdditionalInfoView.build(R.string.icon_time, R.string.visiting_hours, favoritePage!!.scheduleDescription!!)
            locationAdditionalInfoView.setLinkCallback { url ->
                getUrlsViewModel().prepareUrl(url!!)
            }
            locationAdditionalInfoView.withUrlManager()
            linearAdditionalInfo.addView(locationAdditionalInfoView)
        }
        if (favoritePage!!.hasPriceDescription()) {
            val priceAdditionalInfoView = AdditionalInfoView(context!!)
            priceAdditionalInfoView.build(R.string.icon_euro, R.string.price, favoritePage!!.priceDescription!!)
            priceAdditionalInfoView.setLinkCallback { url ->
                getUrlsViewModel().prepareUrl(url!!)
            }
            priceAdditionalInfoView.withUrlManager()
            linearAdditionalInfo.addView(priceAdditionalInfoView)
        }
        // The transport row is added even when transportDescription is null. In that case build is
        // simply not called for it.
        if (favoritePage!!.hasTransportDescription()) {
            val priceAdditionalInfoView = AdditionalInfoView(context!!)
            favoritePage!!.transportDescription?.let { transportDescription ->
                priceAdditionalInfoView.build(R.string.icon_train, R.string.transport, transportDescription)
            }
            priceAdditionalInfoView.setLinkCallback { url ->
                getUrlsViewModel().prepareUrl(url!!)
            }
            priceAdditionalInfoView.withUrlManager()
            linearAdditionalInfo.addView(priceAdditionalInfoView)
        }
        if (favoritePage!!.hasNearbyPlaces()) {

            // Builds an HTML list for the nearby-places row. A place with url museum, title Museum
            // and distance 300 m becomes one li holding a link to /museum titled Museum, followed
            // by 300 m.
            val sb = StringBuilder()
                .append("<ul>")

            favoritePage!!.nearbyPlaces?.let { nearbyPlaces ->
                for (nearbyPlaceModel in nearbyPlaces) {

                    sb.apply {
                        append("<li>")
                        append("<a href=\"/${nearbyPlaceModel.url}\" title=\"${nearbyPlaceModel.title}\">${nearbyPlaceModel.title}</a> ${nearbyPlaceModel.distance}")
                        append("</li>")
                    }

                }
            }
            sb.append("</ul>")

            val priceAdditionalInfoView = AdditionalInfoView(context!!)
            priceAdditionalInfoView.build(R.string.icon_compass, R.string.nearby_places, sb.toString())
            // Unlike the other rows, nearby-place links open directly in the default web screen
            // instead of going through urlsViewModel.
            priceAdditionalInfoView.setLinkCallback {
                navigator.navigateToDefaultWeb(requireContext(), "", it!!)
            }
            linearAdditionalInfo.addView(priceAdditionalInfoView)
        }

        // Marks the list, the info container and the scroll view for a new measure pass, so the
        // newly added rows take their space.
        recyclerActivitiesRelated.requestLayout()
        recyclerActivitiesRelated.forceLayout()
        linearAdditionalInfo.requestLayout()
        linearAdditionalInfo.forceLayout()
        nestedScrollFinalItemPage.requestLayout()
        nestedScrollFinalItemPage.forceLayout()
    }

    // endregion

    // region Google Maps
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap

        if (googleMap == null || guidePage == null || guidePage!!.latitude == 0.0 || guidePage!!.longitude == 0.0) {
            mapContainer.visibility = View.GONE
            return
        }

        mapView?.isEnabled = false

        // With gestures off, touches only reach the click listeners set below, and those all lead
        // to the interactive map.
        map?.uiSettings?.setAllGesturesEnabled(false)

        val coordinates = LatLng(guidePage!!.latitude, guidePage!!.longitude)
        map?.setMinZoomPreference(MIN_ZOOM)
        map?.setMaxZoomPreference(MAX_ZOOM)

        val height = resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
        val width = resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width)
        val drawable = resources.getDrawable(R.drawable.ic_marker_map) as BitmapDrawable

        // Scales the marker bitmap to the meeting-point icon dimensions. The final false means no
        // filtering is applied while scaling.
        val b = Bitmap.createScaledBitmap(drawable.bitmap, width, height, false)

        map?.let { it ->
            it.addMarker(
                MarkerOptions()
                    .position(coordinates)
                    .title(guidePage!!.title)
                    .icon(BitmapDescriptorFactory.fromBitmap(b))
            )?.apply {
                tag = guidePage!!
            }
        }
        // Returning true consumes the click, so the map's default marker handling, such as moving
        // the camera, does not run. Only the custom info window opens.
        map?.setOnMarkerClickListener { marker ->
            marker.showInfoWindow()
            true
        }
        map?.setOnInfoWindowClickListener { navigateToPagePoint() }
        map?.setInfoWindowAdapter(CustomInfoWindowAdapter(requireContext()))
        map?.setOnMapClickListener { navigateToPagePoint() }
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, DEFAULT_ZOOM))

        mapContainer.visibility = View.VISIBLE
    }

    //endregion

    //region Favorites

    private fun onFavouriteClicked() {
        // Runs before the toggle, so isFavourite still holds the old state. The first time a page
        // is added to favourites, the flag is cleared locally and through the view model, and the
        // info view is shown. Every other tap shows the snackbar with the old state.
        favoritePage?.let { favouritePageModel ->
            if (!favouritePageModel.isFavourite) {
                if (isFirstTimeFavourite) {
                    isFirstTimeFavourite = false
                    getFirstTimeFavouriteViewModel().setOffFirstFavourite()

                    showInfoFavourite()
                } else {
                    showSnackFavourite(favouritePageModel.isFavourite)
                }
            } else {
                showSnackFavourite(favouritePageModel.isFavourite)
            }
        }
    }


    private fun showInfoFavourite() {
        // The info view is added on top of rootView, over the rest of the page.
        rootView.addView(InfoFavouriteView(requireContext()))
    }

    private fun showSnackFavourite(isFavourite: Boolean) {
        CustomSnackBarFavourite.show(rootView, isFavourite)
    }

    //endregion

    private fun setupCarts(){
        // Sets up two cart widgets with separate colour sets: the one in the transparent toolbar
        // and the item badge. Both callbacks open the cart when it holds products and otherwise
        // anchor the empty-cart tooltip to the transparent toolbar's cart.
        containerCartToolbarTransparent.prepareCart(viewLifecycleOwner,
            R.id.containerCartToolbarTransparent, R.id.imgCart, R.id.tvTotalProductsCart,
            R.color.transparent, R.drawable.bg_menu_badge_default,R.color.transparent,R.color.transparent,R.color.white_100,
            R.color.white_100,R.drawable.bg_menu_badge_default,R.color.transparent,R.color.white_100,R.color.white_100,R.color.white_100,false ){ totalProducts ->
            if(totalProducts > 0){
                activity?.let { activity -> navigator.navigateToCart(activity)}
            } else {
                showTooltipEmptyCart(this@ItemFinalPageFragment, container, containerCartToolbarTransparent)
            }
        }
        prepareCart(
            R.id.containerItemCartBadge, R.id.imgCart, R.id.tvTotalProductsCart,
            R.color.transparent, R.color.transparent,R.color.transparent,R.color.transparent,R.color.white_100,
            R.color.white_100,R.drawable.bg_menu_badge_default,R.drawable.bg_menu_badge_default,R.color.grey_06,R.color.colorBraririo,R.color.colorBraririo,false ){ totalProducts ->
            if(totalProducts > 0){
                activity?.let { activity -> navigator.navigateToCart(activity)}
            } else {
                showTooltipEmptyCart(this@ItemFinalPageFragment, container, containerCartToolbarTransparent)
            }
        }
    }

    //region Getters
    private fun getFavouriteActivitiesRelatedViewModel(): FavouriteActivitiesRelatedViewModel {
        return favouriteActivitiesRelatedViewModel
    }

    private fun getFavouritePageViewModel(): FavouritePageViewModel {
        return favouritePageViewModel
    }

    private fun getFirstTimeFavouriteViewModel(): IsFirstTimeFavouriteViewModel {
        return firstTimeFavouriteViewModel
    }


    private fun getGuidePageViewModel(): GuidePageViewModel {
        return guidePageViewModel
    }

    private fun getToggleFavouritePageViewModel(): ToggleFavouritePageViewModel {
        return toggleFavouritePageViewModel
    }

    private fun getUrlsViewModel(): UrlsViewModel {
        return urlsViewModel
    }
//endregion


}
