/*
 * Opens the app's screens by asking each target activity for its calling intent and passing that
 * intent to the start helpers inherited from CoreNavigator, with or without a request code.
 * Several methods override CoreNavigator entry points, so shared core code can reach app-only
 * screens through this subclass. Screens that report back are started for a result under a
 * RequestCode constant or a request code the caller supplies. Sharing a URL and opening a map
 * location in another app skip the helpers and call Context.startActivity on a system intent.
 */
package com.braririo.app.presentation.navigators

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.braririo.R
import com.braririo.app.commons.urlUtils
import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.core.app.presentation.CoreActivityTransitions
import com.braririo.core.app.presentation.CoreNavigator
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.braririo.core.modules.cart.presentation.activity.CoreCartActivity
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.modules.booking_transfer_detail.presentation.BookingTransferDetailsActivity
import com.braririo.modules.bookings.presentation.BookingsActivity
import com.braririo.modules.bookings_details_completed.presentation.BookingActivityDetailActivity
import com.braririo.modules.bookings_details_completed.presentation.DetailsBookingCompletedActivity
import com.braririo.modules.cart.presentation.CartActivity
import com.braririo.modules.braririo_activity_details.presentation.BraririoActivityDetailsActivity
import com.braririo.modules.edit_profile.presentation.EditProfileActivity
import com.braririo.modules.favourites.presentation.FavouritesActivity
import com.braririo.modules.final_page.presentation.FinalPageActivity
import com.braririo.modules.forgot_password.presentation.ForgotPasswordActivity
import com.braririo.modules.full_search_query.presentation.FullSearchQueryActivity
import com.braririo.modules.gallery.presentation.GalleryActivity
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.guide_pages.presentation.GuidePageActivity
import com.braririo.modules.guide_pages.presentation.GuidePageFromSearchActivity
import com.braririo.modules.log_in.presentation.LogInActivity
import com.braririo.modules.main.domain.SearchResponse
import com.braririo.modules.main.presentation.MainActivity
import com.braririo.modules.map_activities.data.models.LocationModel
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.braririo.modules.map_activities.presentation.MapItem
import com.braririo.modules.map_filter_pages.presentation.MapFilterPagesActivity
import com.braririo.modules.map_meeting_point.presentation.MapMeetingPointActivity
import com.braririo.modules.map_page_point.MapInteractiveActivity
import com.braririo.modules.nearby.presentation.NearbyActivity
import com.braririo.modules.route.presentation.RouteMapActivity
import com.braririo.modules.search_braririo_activity.presentation.BraririoActivityDetailsFromSearchActivity
import com.braririo.modules.sing_up.presentation.SignUpActivity
import com.braririo.modules.splash.presentation.SplashActivity
import com.braririo.modules.tutorial.presentation.TutorialActivity
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.braririo.modules.what_to_see.presentation.WhatToSeeActivity

/** The app's navigator, typed as the app's own (kept with its class, which needs every screen). */
fun getNavigator() = CoreManager.navigatorAs(Navigator::class.java)


/**
 * The only state is inherited from CoreNavigator; each method builds a new intent per call, so
 * calls need no particular order.
 */
class Navigator : CoreNavigator() {

    // Request codes for screens started for a result; callers that check results compare against
    // these values, so each one must stay distinct.
    interface RequestCode {
        companion object {
            const val LOGIN = 10
            const val EDIT_PROFILE = 20
            const val BOOKING = 30
            const val FAVOURITES = 50
        }
    }

    override fun navigateSplash(context: Context) {
        val intent = SplashActivity.getCallingIntent(context)
        startActivityWithAnimation(context, intent)
    }

    // Passes FADE explicitly, while most methods here use the helper form that takes no
    // transition.
    fun navigateMainActivity(activity: BaseActivity) {
        val intent = MainActivity.getCallingIntent(activity)
        startActivityWithAnimation(activity, intent, CoreActivityTransitions.FADE)
    }

    override fun navigatorTutorial(activity: Activity, showAgain: Boolean) {
        val intent = TutorialActivity.getCallingIntent(activity)
        startActivityWithAnimation(activity, intent)
    }

    // The three navigateToHome overloads differ only in what they pass to
    // MainActivity.getCallingIntent: the given extras bundle, nothing, or a tab position.
    fun navigateToHome(context: Context, extras: Bundle) {
        startActivityWithAnimation(
            context,
            MainActivity.getCallingIntent(context, extras)
        )
    }

    override fun navigateToHome(context: Context) {
        startActivityWithAnimation(
            context,
            MainActivity.getCallingIntent(context)
        )
    }

    override fun navigateToHome(context: Context, positionTab: Int) {
        startActivityWithAnimation(
            context,
            MainActivity.getCallingIntent(context, positionTab)
        )
    }

    // Home-cart requests open the plain CartActivity screen, the same as navigateToCart(context).
    override fun navigateToHomeCart(context: Context) {

        navigateToCart(context)
    }

    // An empty url opens the local CartActivity, and any other url opens CoreCartActivity with
    // that url, so "" and a real address reach different screens.
    override fun navigateToCart(context: Context, url: String) {
        if (url.isEmpty()) {
            navigateToCart(context)
        } else {
            startActivityWithAnimation(
                context,
                CoreCartActivity.getCallingIntent(context, url)
            )
        }
    }

    // A non-empty url starts CoreCartActivity for a result under the caller's requestCode. An
    // empty url falls back to the Context overload, which starts CartActivity without requestCode.
    override fun navigateToCart(activity: BaseActivity, url: String, requestCode: Int) {
        if (url.isEmpty()) {
            navigateToCart(activity)
        } else {
            startActivityForResultWithAnimationFromActivity(
                activity, CoreCartActivity.getCallingIntent(activity, url),
                requestCode
            )
        }
    }

    // Uses CartActivity, unlike the url overloads, which use CoreCartActivity for non-empty urls.
    override fun navigateToCart(context: Context) {
        startActivityWithAnimation(
            context,
            CartActivity.getCallingIntent(context)
        )
    }

    // The fragment must be attached: a null context makes !! throw NullPointerException before
    // anything starts.
    override fun navigateToCart(fragment: CoreBaseFragment) {
        fragment.context!!.let { appContext ->
            startActivityWithAnimationFromFragment(
                fragment, CartActivity.getCallingIntent(appContext)
            )
        }
    }

    // Builds a plain-text ACTION_SEND intent carrying title as the subject and url as the text.
    override fun shareUrl(context: Context, url: String, title: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, url)
        }

        // Wrapping the intent in a chooser titled from R.string.share_url_to lets the user pick a
        // target app each time. This call bypasses the animation helpers.
        context.startActivity(
            Intent.createChooser(
                sendIntent,
                context.resources.getString(R.string.share_url_to)
            )
        )
    }

    // Longitude comes before latitude and is passed on in that order; both are Double, so swapped
    // arguments still compile and open the wrong point.
    override fun navigateToMeetingPoint(
        context: Context,
        longitude: Double,
        latitude: Double,
        name: String,
        meetingPoint: String
    ) {
        startActivityWithAnimation(
            context,
            MapMeetingPointActivity.getCallingIntent(
                context,
                longitude,
                latitude,
                name,
                meetingPoint
            )
        )
    }

    // Hands the whole activity model to MapMeetingPointActivity instead of separate coordinates
    // and names.
    override fun navigateToMeetingPoint(
        context: Context,
        braririoActivity: CoreBraririoActivityModel
    ) {
        startActivityWithAnimation(
            context,
            MapMeetingPointActivity.getCallingIntent(
                context,
                braririoActivity
            )
        )
    }

    // Starts login for a result under RequestCode.LOGIN, so the fragment receives the outcome; the
    // fragment must be attached, or !! throws.
    fun navigateToLogin(fragment: CoreBaseFragment, from: Int) {
        fragment.context!!.let { appContext ->
            startActivityForResultWithAnimationFromFragment(
                fragment,
                LogInActivity.getCallingIntent(appContext),
                RequestCode.LOGIN
            )
        }
    }

    // Starts profile editing for a result under RequestCode.EDIT_PROFILE, passing false as the
    // intent's second argument; the fragment must be attached.
    fun navigateToEditProfile(fragment: CoreBaseFragment) {
        fragment.context!!.let { appContext ->
            startActivityForResultWithAnimationFromFragment(
                fragment,
                EditProfileActivity.getCallingIntent(appContext, false),
                RequestCode.EDIT_PROFILE
            )
        }
    }

    fun navigateToBookings(context: Context) {
        startActivityWithAnimation(
            context, BookingsActivity.getCallingIntent(context)
        )
    }

    fun navigateToInteractiveMap(context: Context, page: FavouritePageModel) {
        startActivityWithAnimation(
            context, MapInteractiveActivity.getCallingIntent(context, page)
        )
    }

    fun navigateToNearby(context: Context) {
        startActivityWithAnimation(
            context, NearbyActivity.getCallingIntent(context)
        )
    }

    // The star projection lets a MapItem of any item type be passed.
    fun navigateToRouteMap(context: Context, currentItemShowed: MapItem<*>) {
        startActivityWithAnimation(
            context, RouteMapActivity.getCallingIntent(context, currentItemShowed)
        )
    }

    fun navigateToFilterPagesMap(context: Context, categoryPage: CategoryPageModel, mapType: Int) {
        startActivityWithAnimation(
            context,
            MapFilterPagesActivity.getCallingIntent(context, categoryPage, mapType)
        )
    }

    fun navigateToWhatToSee(context: Context, menuPage: MenuGuidePageModel) {
        startActivityWithAnimation(
            context, WhatToSeeActivity.getCallingIntent(context, menuPage, "")
        )
    }

    fun navigateToWhatToSee(context: Context, menuPage: MenuGuidePageModel, slugIndex: String) {
        startActivityWithAnimation(
            context, WhatToSeeActivity.getCallingIntent(context, menuPage, slugIndex)
        )
    }

    fun navigateToGuidePage(context: Context, item: MenuGuidePageModel) {
        startActivityWithAnimation(
            context, GuidePageActivity.getCallingIntent(context, item)
        )
    }

    // The slug first goes through urlUtils.getCompletedUrlFromRelative, and the screen receives
    // that result instead of the raw slug; both flags are passed on unchanged.
    override fun navigateToGuidePageFromSearch(
        context: Context,
        slug: String,
        fromWhatToSee: Boolean,
        swipeEnabled: Boolean
    ) {
        val completedSlug = urlUtils.getCompletedUrlFromRelative(slug)

        startActivityWithAnimation(
            context,
            GuidePageFromSearchActivity.getCallingIntent(
                context,
                completedSlug,
                fromWhatToSee,
                swipeEnabled
            )
        )
    }

    fun navigateToFinalPage(
        context: Context,
        itemParent: MenuGuidePageModel,
        itemSelected: MenuGuidePageModel
    ) {
        startActivityWithAnimation(
            context,
            FinalPageActivity.getCallingIntent(context, itemParent, itemSelected)
        )
    }

    // The list and imgPosition go to GalleryActivity unchanged; no bounds check happens here.
    fun navigateToGallery(context: Activity, galleryItems: List<GalleryImageModel>, imgPosition: Int) {
        startActivityWithAnimation(
            context,
            GalleryActivity.getCallingIntent(context, galleryItems, imgPosition)
        )

    }

    // Started for a result under RequestCode.FAVOURITES, so the calling activity is told when the
    // favourites screen closes.
    fun navigateToFavourites(activity: BaseActivity) {
        startActivityForResultWithAnimationFromActivity(
            activity,
            FavouritesActivity.getCallingIntent(activity),
            RequestCode.FAVOURITES
        )

    }

    fun navigateToFullSearchQuery(
        context: Context,
        query: String,
        searchResponse: SearchResponse
    ) {
        startActivityWithAnimation(
            context,
            FullSearchQueryActivity.getCallingIntent(context, query, searchResponse)
        )
    }


    // Takes latitude and longitude from the model and delegates to the coordinate overload.
    fun navigateToRouteExternalApp(context: Context, textToShow: String, location: LocationModel) {
        navigateToRouteExternalApp(context, textToShow, location.latitude, location.longitude)
    }

    // Builds a geo URI with the label in its query. For example, latitude 41.4, longitude 2.17 and
    // text "Central Park" give "geo:41.4,2.17?q=41.4%2C2.17(Central%20Park)". Uri.encode escapes
    // the comma and the space but leaves the parentheses as they are.
    fun navigateToRouteExternalApp(
        context: Context,
        textToShow: String,
        latitude: Double,
        longitude: Double
    ) {
        val uri =
            "geo:$latitude,$longitude?q=" + Uri.encode("$latitude,$longitude($textToShow)")

        // Uses the plain Context.startActivity with ACTION_VIEW, so any installed app that handles
        // geo URIs can open it. If none can, Android throws ActivityNotFoundException, and this
        // method does not catch it.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    fun navigateToForgotPassword(context: Context) {
        startActivityWithAnimation(context, ForgotPasswordActivity.getCallingIntent(context))
    }

    override fun navigateSignUp(activity: Activity) {
        startActivityWithAnimation(activity, SignUpActivity.getCallingIntent(activity))
    }

    // The cart token and pin go into the intent, and the screen starts for a result under the
    // caller's requestCode, not a RequestCode constant.
    override fun navigateDetailsBookingCompleted(
        activity: BaseActivity,
        cartToken: String,
        cartPin: String,
        requestCode: Int
    ) {
        startActivityForResultWithAnimationFromActivity(
            activity, DetailsBookingCompletedActivity.getCallingIntent(
                activity,
                cartToken,
                cartPin
            ), requestCode
        )
    }

    // The caller chooses the transition, which is passed straight to the helper along with the
    // activity id and pin.
    override fun navigateActivityBookingDetails(
        context: Context,
        activityId: Long,
        pin: Long,
        transition: CoreActivityTransitions
    ) {
        startActivityWithAnimation(context, BookingActivityDetailActivity.getCallingIntent(context, activityId, pin), transition)
    }

    // Passes three Long values in a fixed order (transfer id, pin, random pin); swapping them
    // still compiles.
    override fun navigateTransferBookingDetails(
        context: Context,
        transferId: Long,
        pin: Long,
        randomPin: Long,
        transition: CoreActivityTransitions
    ) {
        startActivityWithAnimation(context, BookingTransferDetailsActivity.getCallingIntent(context, transferId, pin, randomPin), transition)
    }

    // The slug is passed as given, unlike navigateToGuidePageFromSearch, which completes it
    // through urlUtils first.
    override fun navigateToBraririoActivityDetailsFromSearch(context: Context, slug: String) {
        startActivityWithAnimation(
            context,
            BraririoActivityDetailsFromSearchActivity.getCallingIntent(context, slug)
        )
    }

    // Overload for a plain Context; it builds the same BraririoActivityDetailsActivity intent from
    // the LocalActivityModel.
    override fun navigateToBraririoActivityDetails(
        context: Context,
        activity: LocalActivityModel
    ) {
        startActivityWithAnimation(
            context,
            BraririoActivityDetailsActivity.getCallingIntent(context, activity)
        )
    }

    // Kotlin picks this more specific overload when the caller's static type is BaseActivity; the
    // body matches the Context version.
    override fun navigateToBraririoActivityDetails(
        context: BaseActivity,
        activity: LocalActivityModel
    ) {

        startActivityWithAnimation(
            context,
            BraririoActivityDetailsActivity.getCallingIntent(context, activity)
        )
    }
}
