/*
 * Shows each option of a parent menu model as one page in a view pager, with a dot indicator and a
 * footer that names the previous and next options. newInstance puts the parent, the selected item
 * and a swipe flag into the fragment arguments. setupLayout binds the views and registers the
 * listeners, then reads the arguments and builds the pager. Both the page-change listener and the
 * initial setup refresh the same three things: the dots, the previous label and the next label.
 * When swiping is disabled, the footer is hidden and paging is turned off.
 */
package com.braririo.modules.final_page.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.braririo.R
import com.braririo.core.app.components.SimpleViewPagerAdapter
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.view_pagers.CustomViewPager
import com.braririo.kosmo.on
import com.braririo.kosmo.onPageChange
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.hrskrs.instadotlib.InstaDotView

class FinalPageFragment : CoreBaseFragment() {

    companion object {

        private const val KEY_ITEM_PARENT = "KEY_ITEM_PARENT"
        private const val KEY_ITEM_SELECTED = "KEY_ITEM_SELECTED"
        private const val KEY_ITEM_SWIPE_ENABLED = "KEY_ITEM_SWIPE_ENABLED"

        @JvmOverloads
        fun newInstance(
            itemParent: MenuGuidePageModel,
            itemSelected: MenuGuidePageModel,
            swipeEnabled: Boolean = true,
        ): FinalPageFragment {
            val fragment = FinalPageFragment()

            val args = Bundle()
            args.putSerializable(KEY_ITEM_PARENT, itemParent)
            args.putSerializable(KEY_ITEM_SELECTED, itemSelected)
            args.putSerializable(KEY_ITEM_SWIPE_ENABLED, swipeEnabled)
            fragment.arguments = args

            return fragment
        }

    }

    private lateinit var viewPagerItemsFinalPage: CustomViewPager
    private lateinit var viewPagerDots: InstaDotView
    private lateinit var containerFooterViewPager: ViewGroup

    private lateinit var containerPreviousItemFinalPage: ViewGroup
    private lateinit var tvPreviousItemFinalPage: TextView
    private lateinit var containerNextItemFinalPage: ViewGroup
    private lateinit var tvNextItemFinalPage: TextView
    private lateinit var imgArrowPrevious: ImageView
    private lateinit var imgArrowNext: ImageView


    private lateinit var menuParent: MenuGuidePageModel
    private lateinit var menuItemSelected: MenuGuidePageModel

    /**
     * Read from the arguments in initViewPager and passed to every page fragment, so the false
     * initializer only holds until the pager is set up.
     */
    private var swipeEnabled: Boolean = false

    private lateinit var simpleViewPagerAdapter: SimpleViewPagerAdapter<CoreBaseFragment>

    override fun onCreateFragment() {
        withViews(R.layout.fragment_final_page)
    }

    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        setLoading(true)

        viewPagerItemsFinalPage = on(R.id.viewPagerItemsFinalPage, view)
        viewPagerDots = on(R.id.viewPagerDots, view)
        containerFooterViewPager = on(R.id.containerFooterViewPager, view)

        containerPreviousItemFinalPage = on(R.id.containerPreviousItemFinalPage, view)
        tvPreviousItemFinalPage = on(R.id.tvPreviousItemFinalPage, view)
        containerNextItemFinalPage = on(R.id.containerNextItemFinalPage, view)
        tvNextItemFinalPage = on(R.id.tvNextItemFinalPage, view)
        imgArrowPrevious = on(R.id.imgArrowPrevious, view)
        imgArrowNext = on(R.id.imgArrowNext, view)

        // Each page change recomputes the dots and both neighbour labels from the new position.
        // The starting position is applied separately in setupViewPager.
        viewPagerItemsFinalPage.onPageChange { position ->
            showDotsCurrentPosition(position)
            setVisibilityPreviousItem(position)
            setVisibilityNextItem(position)
        }

        containerPreviousItemFinalPage.setOnClickListener { layout ->
            if (layout is ViewGroup) {
                imgArrowPrevious.performClick()
                viewPagerItemsFinalPage.setCurrentItem(
                    viewPagerItemsFinalPage.currentItem - 1, true)
            }
        }

        containerNextItemFinalPage.setOnClickListener { layout ->
            if (layout is ViewGroup) {
                imgArrowNext.performClick()
                viewPagerItemsFinalPage.setCurrentItem(
                    viewPagerItemsFinalPage.currentItem + 1, true)
            }
        }

        // This must run before setupViewPager, because every pager step reads the lateinit menu
        // fields, and reading them before they are assigned throws.
        obtainArguments()

        setupViewPager()

    }

    private fun obtainArguments() {
        // The !! throws if the fragment was created without arguments, for example without going
        // through newInstance.
        menuParent = arguments!!.getSerializable(KEY_ITEM_PARENT) as MenuGuidePageModel
        menuItemSelected = arguments!!.getSerializable(KEY_ITEM_SELECTED) as MenuGuidePageModel
    }

    /*
    * VIEW PAGER
    * */

    private fun setupViewPager() {
        initViewPager()
        fillViewPager()

        // The starting index comes from matching slugs in menuParent.children, while the pages
        // themselves are built from menuParent.options.
        val currentPosition = obtainCurrentPosition()

        setVisibilityPreviousItem(currentPosition)
        setVisibilityNextItem(currentPosition)
        setPagerTotalPages()
        // Jumping without animation opens straight on the selected page, and the dots are then set
        // to match that page.
        showPagerCurrentPosition(currentPosition)
    }

    private fun initViewPager() {
        // The Boolean stored with putSerializable is read back here, and true is used if the key
        // is absent.
        swipeEnabled = arguments!!.getBoolean(KEY_ITEM_SWIPE_ENABLED, true)
        // GONE removes the footer from the layout entirely while swiping is off.
        containerFooterViewPager.visibility = if (swipeEnabled) View.VISIBLE else View.GONE
        viewPagerItemsFinalPage.pagingEnabled = swipeEnabled
        simpleViewPagerAdapter =
            SimpleViewPagerAdapter<CoreBaseFragment>(childFragmentManager)
    }

    private fun fillViewPager() {
        val list = mutableListOf<CoreBaseFragment>()

        // The !! throws when the parent has no options list. Pages keep the order of options, so
        // page i shows options[i], and the footer labels depend on that.
        menuParent.options!!.forEach { menu ->
            val fragment = ItemFinalPageFragment.newInstance(menu, swipeEnabled)
            list.add(fragment)
        }

        // Clearing before addAll keeps the adapter's list exactly equal to the options, with no
        // leftover pages.
        simpleViewPagerAdapter.viewPages.clear()
        simpleViewPagerAdapter.viewPages.addAll(list)

        viewPagerItemsFinalPage.adapter = simpleViewPagerAdapter
    }

    /**
     * Returns the index of the first child whose slug equals the selected item's slug, or 0 when
     * none matches. For example, a match at children[2] returns 2.
     */
    private fun obtainCurrentPosition(): Int {
        for (i in 0 until menuParent.children!!.size) {
            if (menuItemSelected.slug == menuParent.children!![i].slug) {
                return i
            }
        }

        return 0
    }

    /*
    * ARROWS VISIBILITY
    * */

    private fun setVisibilityPreviousItem(currentPosition: Int) {
        // INVISIBLE rather than GONE keeps the container's space in the layout on the first page.
        if (currentPosition == 0) {
            containerPreviousItemFinalPage.visibility = View.INVISIBLE
        } else {
            tvPreviousItemFinalPage.text = menuParent.options!![currentPosition - 1].title

            containerPreviousItemFinalPage.visibility = View.VISIBLE
        }
    }

    private fun setVisibilityNextItem(currentPosition: Int) {
        // With 3 options, position 2 hides this container, while position 1 shows
        // options[2].title.
        if (currentPosition == menuParent.options!!.size - 1) {
            containerNextItemFinalPage.visibility = View.INVISIBLE
        } else {
            tvNextItemFinalPage.text = menuParent.options!![currentPosition + 1].title

            containerNextItemFinalPage.visibility = View.VISIBLE
        }
    }

    /*
    * PAGER STATES
    * */

    private fun setPagerTotalPages() {
        // The dot count equals the number of options, which is also the page count built in
        // fillViewPager.
        viewPagerDots.setNoOfPages(menuParent.options!!.size)
    }

    private fun showPagerCurrentPosition(currentPosition: Int) {
        viewPagerItemsFinalPage.setCurrentItem(currentPosition, false)
        showDotsCurrentPosition(currentPosition)
    }

    private fun showDotsCurrentPosition(currentPosition: Int) {
        // Passes the pager position to the dot view, which uses it to mark the current dot.
        viewPagerDots.onPageChange(currentPosition)
    }

}
