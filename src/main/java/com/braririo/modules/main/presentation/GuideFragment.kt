/*
 * Shows a city guide screen whose grid of guide menu pages slides up over the header and slides
 * away again. Data comes from ListMenuPageViewModel: each loaded list is filtered to
 * MenuGuidePageModel items, stored in listMenuPage and handed to GuideItemsAdapter. That same list
 * drives the grid span sizes and the mapping from a clicked position to a page. guidesSwitcher
 * holds the only open/closed state (showed) and animates the panel, chevron, title, where-to-go
 * and nearby views together. Once the panel first has a real height, a layout listener collapses
 * it.
 */
package com.braririo.modules.main.presentation

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braririo.R
import com.braririo.app.commons.GuidesFragmentManager
import com.braririo.app.commons.navigator
import com.braririo.core.app.commons.extensions.goneAnimated
import com.braririo.core.app.commons.extensions.showAnimated
import com.braririo.core.app.components.ViewModelHelper
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.on
import com.braririo.kosmo.spanSize
import com.braririo.kosmo.string
import com.braririo.kosmo.toPxIn
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.main.domain.ListMenuPageViewModel

class GuideFragment : CoreBaseFragment() {

    /**
     * Duration in milliseconds shared by every animation in guidesSwitcher, so all views move in
     * step.
     */
    private val duration = 300L

    /**
     * Looked up in the fragment's view on first read, so it must not be read before the view
     * exists; NONE means no locking.
     */
    private val imgChevronMenuItems by lazy(LazyThreadSafetyMode.NONE) {
        view!!.findViewById<ImageView>(R.id.imgChevronMenuItems)
    }
    /**
     * Pixels the city title moves upward while the menu panel is shown.
     */
    private val titleTranslationY = 200f
    /**
     * True while the panel is shown; guidesSwitcher sets it and onBackPressed reads it.
     */
    private var showed: Boolean = false
    private lateinit var containerMenuItems: ViewGroup
    private lateinit var containerFragmentGuide: ViewGroup
    private lateinit var whereToGo: LinearLayout
    private lateinit var containerNearBy: LinearLayout
    private lateinit var cityTitle: RelativeLayout
    private lateinit var guidesContent: LinearLayout

    /**
     * Set once the first-layout collapse has run, so it cannot run twice.
     */
    private var isFirstTimeExecuted: Boolean = false

    private lateinit var recyclerItemGuide: RecyclerView

    private lateinit var adapter: GuideItemsAdapter

    /**
     * Optional observer; guidesSwitcher calls expand when showing and collapse when hiding.
     */
    private var onMenuItemsExpandListener: OnMenuItemsListener? = null
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var tvStampTopDestinations: TextView


    override fun onCreateFragment() {
        withViews(R.layout.fragment_guide)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {

        cityTitle = R.id.cityTitle.on(view)

        guidesContent = R.id.guidesContent.on(view)
        // With no argument, guidesSwitcher toggles from the current state.
        guidesContent.setOnClickListener { if (it is LinearLayout) guidesSwitcher() }

        whereToGo = R.id.whereToGo.on(view)

        containerNearBy = R.id.containerNearby.on(view)
        containerNearBy.setOnClickListener { clicked ->
            if (clicked is LinearLayout) {
                activity?.let { navigator.navigateToNearby(it) }
            }
        }
        tvStampTopDestinations = R.id.tvStampTopDestinations.on(view)
        tvStampTopDestinations.text = Html.fromHtml(R.string.special_code_stamp_top_destinations.string())
        containerMenuItems = R.id.containerMenuItems.on(view)

        containerFragmentGuide = R.id.containerFragmentGuide.on(view)
        // Passing false always takes the show branch, whatever the current state.
        containerFragmentGuide.setOnClickListener { if (it is ViewGroup) guidesSwitcher(false) }
        imgChevronMenuItems.setOnClickListener { if (it is ImageView) guidesSwitcher() }

        recyclerItemGuide = R.id.recyclerItemGuide.on(view)

        // Passing true always takes the hide branch.
        recyclerItemGuide.setOnClickListener { if (it is RecyclerView) guidesSwitcher(true) }
        // Three columns. With 7 pages, 7 % 3 == 1, so position 6 spans all 3 columns; with 8 pages
        // every item spans 1. The lambda reads listMenuPage at layout time, so it follows the
        // latest data. An empty list never matches, since position never equals -1.
        gridLayoutManager = GridLayoutManager(recyclerItemGuide.context, 3)

        // The last item fills the whole row when it would otherwise be alone in it
        gridLayoutManager.spanSize { position ->
            if (position == listMenuPage.size - 1 && listMenuPage.size % 3 == 1)
                3 else 1
        }

        // Agregamos linea separadora
        recyclerItemGuide.context.let { context ->
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerItemGuide.context, R.drawable.background_divider_item_decoration)!!)

            recyclerItemGuide.addItemDecoration(dividerItemDecoration)
        }

        // This decoration draws lines between columns, while the vertical one draws lines between
        // rows, so together they form a grid.
        val dividerItemDecoration2 = DividerItemDecoration(recyclerItemGuide.context, DividerItemDecoration.HORIZONTAL)
        dividerItemDecoration2.setDrawable(ContextCompat.getDrawable(recyclerItemGuide.context, R.drawable.background_divider_item_decoration)!!)
        recyclerItemGuide.addItemDecoration(dividerItemDecoration2)

        recyclerItemGuide.layoutManager = gridLayoutManager
        recyclerItemGuide.setHasFixedSize(true)
        // The adapter is created before initMenuPageViewModel, because the data callback and the
        // click listener both use it.
        adapter = GuideItemsAdapter(context!!)
        recyclerItemGuide.adapter = adapter
        initMenuPageViewModel()
    }

    /**
     * Back first closes an open panel; only a closed panel lets back finish the activity.
     */
    override fun onBackPressed() {
        if (showed) {
            guidesSwitcher()
        } else activity?.finish()
    }


    /**
     * A resource with null data is ignored, so the previous list and adapter contents stay.
     */
    private fun initMenuPageViewModel() {
        val entity = ViewModelHelper.ScreenEntity(
                { activity as AppCompatActivity },
                ListMenuPageViewModel::class,
                { this },
                List::class,
                { resource: CoreResource<List<*>> ->
                    resource.data?.let { listMenuPage ->
                        this.listMenuPage = listMenuPage.filterIsInstance<MenuGuidePageModel>()
                        adapter.setData(this.listMenuPage)
                    }
                })
        // The view model's LiveData is treated as the List resource type the entity was built for;
        // the cast is unchecked at runtime.
        ViewModelHelper.observe(ListMenuPageViewModel::class, List::class, entity) { viewModel: ListMenuPageViewModel ->
            @Suppress("UNCHECKED_CAST")
            (viewModel.listMenuPage as LiveData<CoreResource<List<*>>>)
        }
        // A menu item opens its guide page, or the what-to-see list for a what-to-see page.
        adapter.setOnClickListener { position ->
            val menuGuidePageModel = listMenuPage[position]
            // The position indexes listMenuPage, the same list last given to the adapter, so
            // clicks map to the shown item.
            if (GuidesFragmentManager.isWhatToSee(menuGuidePageModel.slug)) openWhatToSee(menuGuidePageModel)
            else openGuidePage(menuGuidePageModel)
        }

        // Asks the shared view model to select the page named by the url_inicio string; results
        // arrive through the observer above.
        activity?.let { fragmentActivity ->
            ViewModelHelper.viewModel(ListMenuPageViewModel::class, { fragmentActivity as AppCompatActivity }, { this })
                    .setMenuPageSelected(R.string.url_inicio.string())
        }

        // Collapsing needs a real height, because the hide animation moves the panel down by its
        // own height; at height 0 it would not move.
        containerMenuItems.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                if (containerMenuItems.height > 0 && !isFirstTimeExecuted) {
                    isFirstTimeExecuted = true
                    guidesSwitcher(true)
                    // The listener removes itself after the first collapse, so later layouts do
                    // not trigger it.
                    containerMenuItems.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private var listMenuPage: List<MenuGuidePageModel> = ArrayList()

    /**
     * The argument is the state being left: true hides and false shows. The default uses showed,
     * so a call with no argument toggles.
     */
    internal fun guidesSwitcher(isShowed: Boolean = this.showed) {
        if (isShowed) {

            // se va a ocultar
            showed = false

            // The chevron drops to the bottom of the panel, at panel height minus its own height,
            // while it fades out.
            imgChevronMenuItems.animate()
                    .translationY(containerMenuItems.height.toFloat() - imgChevronMenuItems.height)
                    .setDuration(duration)
            imgChevronMenuItems.goneAnimated(duration)

            // The panel slides down by its full height and fades, which moves it out of its
            // visible area.
            containerMenuItems.animate()
                    .translationY(containerMenuItems.height.toFloat())
                    .alpha(0f).setDuration(duration)

            whereToGo.animate()
                    .alpha(1f)
                    .scaleX(1f).scaleY(1f)
                    .translationY(0f)
                    .setDuration(duration)

            cityTitle.animate().translationY(0f)
                    .setDuration(duration)

            containerNearBy.animate()
                    .alpha(1f)
                    .scaleY(1f).scaleX(1f)
                    .setDuration(duration)

            // The cast to MainActivity throws if the fragment is hosted by any other activity.
            onMenuItemsExpandListener?.collapse()
            (activity as MainActivity).inactiveItemGuideBottom()
        } else {
            // se va a mostrar
            showed = true
            // The chevron rises 24 units, converted by toPxIn, above its resting place.
            imgChevronMenuItems.animate()
                    .translationY(-24.toPxIn(baseActivity).toFloat())
                    .setDuration(duration)
            imgChevronMenuItems.showAnimated(duration)

            // Made visible before animating, so the slide-in can be seen.
            containerMenuItems.visibility = View.VISIBLE

            containerMenuItems.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(duration)

            // Where-to-go shrinks to zero and moves up by its own height, leaving room for the
            // panel.
            whereToGo.animate()
                    .alpha(0f)
                    .scaleX(0f).scaleY(0f)
                    .translationY(-whereToGo.height.toFloat())
                    .setDuration(duration)


            cityTitle.animate().translationY(-titleTranslationY)
                    .setDuration(duration)

            containerNearBy.animate()
                    .alpha(0f)
                    .scaleY(0f).scaleX(0f)
                    .setDuration(duration)

            onMenuItemsExpandListener?.expand()
        }
    }


    /**
     * context!! throws if the fragment is detached when a page is opened.
     */
    fun openGuidePage(menuGuidePageModel: MenuGuidePageModel) {
        navigator.navigateToGuidePage(context!!, menuGuidePageModel)
    }

    fun openWhatToSee(menuGuidePageModel: MenuGuidePageModel) {
        navigator.navigateToWhatToSee(context!!, menuGuidePageModel)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    internal fun onMenuItemsExpandListener(listener: OnMenuItemsListener) {
        onMenuItemsExpandListener = listener
    }

    /**
     * Callbacks fired by guidesSwitcher after it starts the show or hide animations.
     */
    interface OnMenuItemsListener {
        fun expand()
        fun collapse()
    }
}
