/*
 * Shows one activity passed in the fragment arguments and wires the actions on it. setupLayout
 * fills the header views and the HTML sections from that argument first. It then attaches the
 * click listeners and subscribes to the repository, whose successful result re-renders the HTML
 * sections with the fetched model. The argument model is read once, lazily, and the header,
 * favourite, share, meeting point and booking actions all use that same instance. The booking page
 * reports back through onActivityResult, which opens a dialog that can lead to the cart.
 */
package com.braririo.core.modules.braririo_activity_details.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.commons.extensions.buildDuration
import com.braririo.core.app.commons.extensions.buildPriceTextSymbol
import com.braririo.core.app.commons.extensions.formatRating
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.coreNavigator
import com.braririo.core.app.presentation.dialogs.AddToCartSuccessDialogFragment
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.web_views.WebActivity
import com.braririo.core.modules.braririo_activity_details.data.CoreBraririoActivityDetailsRepository
import com.braririo.core.modules.braririo_activity_details.presentation.web_view.BraririoActivityDetailsHtmlTemplate
import com.braririo.core.modules.braririo_activity_details.presentation.web_view.BraririoActivityDetailsHtmlWebView
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.domain.CoreToggleFavouriteActivityViewModel
import com.braririo.kosmo.lazyViewModel
import com.braririo.kosmo.of
import java.io.Serializable

/**
 * One activity: photo, name, rating, duration and price from the model it is given, then its
 * description, prices, reviews and provider sections as HTML from the database and the API.
 * Favourite, share, cart and book act on it. Subclasses open the cart.
 */
abstract class CoreAbsBraririoActivityDetailsFragment : CoreBaseFragment() {

    companion object {
        /**
         * Bundle key that buildArguments writes and the lazy braririoActivity reads back, so both
         * sides must use this same constant.
         */
        const val KEY_BRARIRIO_ACTIVITY = "KEY_BRARIRIO_ACTIVITY"

        /** The arguments of a details fragment: the activity as a Serializable. */
        fun buildArguments(activity: LocalActivityModel) = Bundle().apply {
            // The stored value is later cast back to LocalActivityModel in braririoActivity.
            putSerializable(KEY_BRARIRIO_ACTIVITY, activity as Serializable)
        }
    }

    /**
     * Each getter looks up its widget in the current view on every read; before the view exists or
     * after it is destroyed, the !! throws.
     */
    private val iconToolbar: ImageView get() = R.id.iconToolbar.of<ImageView>(view!!)
    private val tvToolbarTitle: TextView get() = R.id.tvToolbarTitle.of<TextView>(view!!)
    private val tvShare: TextView get() = R.id.tvShare.of<TextView>(view!!)
    private val imgFavourite: ImageView get() = R.id.imgFavourite.of<ImageView>(view!!)
    private val imgCart: ImageView get() = R.id.imgCart.of<ImageView>(view!!)
    private val imgBraririoActivity: ImageView get() = R.id.imgBraririoActivity.of<ImageView>(view!!)
    private val tvName: TextView get() = R.id.tvName.of<TextView>(view!!)
    private val tvRating: TextView get() = R.id.tvRating.of<TextView>(view!!)
    private val tvNumberReviews: TextView get() = R.id.tvNumberReviews.of<TextView>(view!!)
    private val tvDuration: TextView get() = R.id.tvDuration.of<TextView>(view!!)
    private val tvPrice: TextView get() = R.id.tvPrice.of<TextView>(view!!)
    private val tvMeetingPointTitle: TextView get() = R.id.tvMeetingPointTitle.of<TextView>(view!!)
    private val btnBook: Button get() = R.id.btnBook.of<Button>(view!!)
    private val webViewDescription: BraririoActivityDetailsHtmlWebView get() = R.id.webViewDescription.of<BraririoActivityDetailsHtmlWebView>(view!!)
    private val webViewPrices: BraririoActivityDetailsHtmlWebView get() = R.id.webViewPrices.of<BraririoActivityDetailsHtmlWebView>(view!!)
    private val webViewComments: BraririoActivityDetailsHtmlWebView get() = R.id.webViewComments.of<BraririoActivityDetailsHtmlWebView>(view!!)
    private val webViewProviderInfo: BraririoActivityDetailsHtmlWebView get() = R.id.webViewProviderInfo.of<BraririoActivityDetailsHtmlWebView>(view!!)

    /** Throws when the fragment was built without its activity argument. */
    protected val braririoActivity: LocalActivityModel by lazy {
        arguments!!.getSerializable(KEY_BRARIRIO_ACTIVITY) as LocalActivityModel
    }

    /**
     * Created on first use through lazyViewModel; only the favourite click uses it.
     */
    private val toggleFavouriteActivityViewModel: CoreToggleFavouriteActivityViewModel by lazyViewModel()
    /**
     * One template builder wraps each section's raw HTML string into a page before it is loaded.
     */
    private val htmlTemplate = BraririoActivityDetailsHtmlTemplate()

    /**
     * Reached from the cart icon and from the success dialog after a booking step; each subclass
     * decides how the cart is opened.
     */
    abstract fun navigateHomeCart()

    override fun onCreateFragment() {
        withViews(R.layout.fragment_braririo_activity_details)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        // The order matters: the argument's HTML is shown before the fetch starts, so the sections
        // have content until the repository delivers a success.
        showActivity(braririoActivity)
        setOnClicks()
        observeHtmlDetails()
    }

    private fun showActivity(activity: LocalActivityModel) {
        tvToolbarTitle.text = activity.name
        tvName.text = activity.name
        CoreManager.imageUtils.with(imgBraririoActivity.context)
            .load(CoreManager.urlUtils.getUrlImageBraririoActivity(activity))
            .into(imgBraririoActivity)
        // Without reviews, both rating views keep whatever the layout gave them.
        if (activity.hasReviews()) {
            tvRating.text = activity.rating.formatRating()
            tvNumberReviews.text = "${activity.numReviews} ${getString(R.string.reviews)}"
        }
        tvDuration.text = activity.duration.buildDuration()
        // The minimum price is read for the currency chosen now; 0 or lower shows the free label,
        // while 25, for example, goes through buildPriceTextSymbol.
        val price = activity.minPrice.getPriceByCurrencyCode(CoreManager.currencyUtils.currentCurrencyCode)
        tvPrice.text = if (price > 0) price.buildPriceTextSymbol() else getString(R.string.gratis)
        showFavourite(activity.isFavourite)
        // The meeting point title is hidden when the model has no location, so its click listener
        // can only fire when a location exists.
        tvMeetingPointTitle.visibility = if (activity.hasLocation()) View.VISIBLE else View.GONE
        showHtml(activity)
    }

    private fun showFavourite(isFavourite: Boolean) {
        imgFavourite.setImageResource(if (isFavourite) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off)
    }

    /** A section without HTML keeps what it showed; the description falls back to the plain text. */
    private fun showHtml(activity: LocalActivityModel) {
        when {
            // The description section always loads something: the HTML version when present, else
            // the plain description, both through the same template.
            activity.hasDescriptionHtml() -> load(webViewDescription, htmlTemplate.getHtmlTemplateDescription(activity.descriptionHtml))
            else -> load(webViewDescription, htmlTemplate.getHtmlTemplateDescription(activity.description))
        }
        if (activity.hasPricesHtml()) load(webViewPrices, htmlTemplate.getHtmlTemplatePrices(activity.pricesHtml))
        if (activity.hasCommentsHtml()) load(webViewComments, htmlTemplate.getHtmlTemplateComments(activity.commentsHtml))
        if (activity.hasProviderInfoHtml()) load(webViewProviderInfo, htmlTemplate.getHtmlTemplateProviderInfo(activity.providerInfoHtml))
    }

    private fun load(webView: BraririoActivityDetailsHtmlWebView, html: String) {
        // The CDN is the base, so the template's root-relative stylesheet resolves against it.
        webView.loadDataWithBaseURL(coreUrlUtils.getUrlCdn(), html, "text/html", "UTF-8", null)
        // Links reported by the web view go to openLink, and the callback is attached again on
        // each load of that view.
        webView.setLinkWebViewCallback { url -> openLink(url) }
    }

    /** Relative links from the HTML open on the site. */
    private fun openLink(url: String) {
        // Anything not starting with http is joined to the base URL with exactly one slash, so
        // "tours/7" and "/tours/7" give the same address, whether or not the base ends in a slash.
        val urlAbsolute = if (url.startsWith("http")) url else coreUrlUtils.baseUrl.toString().trimEnd('/') + "/" + url.trimStart('/')
        coreNavigator.navigateToDefaultWeb(this, urlAbsolute)
    }

    private fun setOnClicks() {
        // While the fragment is detached, activity is null and the back click does nothing.
        iconToolbar.setOnClickListener { activity?.onBackPressed() }
        imgFavourite.setOnClickListener {
            // toggle flips the model's flag after writing, so the icon follows the new state.
            toggleFavouriteActivityViewModel.toggle(braririoActivity)
            showFavourite(braririoActivity.isFavourite)
        }
        tvShare.setOnClickListener {
            coreNavigator.shareUrl(requireContext(), braririoActivity.urlAbsolute, braririoActivity.name)
        }
        imgCart.setOnClickListener { navigateHomeCart() }
        tvMeetingPointTitle.setOnClickListener {
            coreNavigator.navigateToMeetingPoint(requireContext(), braririoActivity.activity)
        }
        btnBook.setOnClickListener {
            coreNavigator.navigateToBookingBraririoActivity(this, braririoActivity.urlAbsolute)
        }
    }

    /** The booking page's add-to-cart step: added (book more or finish in the cart), replaced or refused. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked; only the step extra picks the branch. A null
        // Intent gives null and a missing extra gives 0, and neither matches, so no dialog
        // appears. Step 3 opens the success dialog, whose two callbacks finish the host activity
        // or open the cart. Steps 4 and 5 show the error dialog with two different messages.
        when (data?.getIntExtra(WebActivity.KEY_STEP, 0)) {
            3 -> AddToCartSuccessDialogFragment(requireContext(), { activity?.finish() }, { navigateHomeCart() }).show()
            4 -> UnknownErrorDialog(requireContext()).setErrorMessage(getString(R.string.activity_details_add_to_cart_override)).show()
            5 -> UnknownErrorDialog(requireContext()).setErrorMessage(getString(R.string.activity_details_add_to_cart_ko)).show()
        }
    }

    private fun observeHtmlDetails() {
        // A new repository is built on each call. Observing with viewLifecycleOwner stops updates
        // when the view is destroyed, and a recreated view subscribes afresh through setupLayout.
        CoreBraririoActivityDetailsRepository().getActivityHtmlDetails(braririoActivity)
            .observe(viewLifecycleOwner, Observer { resource ->
                when (resource.status) {
                    // Only a success carrying data re-renders; other statuses leave the sections
                    // from the argument in place. The re-render reloads the description and each
                    // section whose HTML the fetched model has.
                    Status.SUCCESS -> resource.data?.let { showHtml(it) }
                    else -> {}
                }
            })
    }
}
