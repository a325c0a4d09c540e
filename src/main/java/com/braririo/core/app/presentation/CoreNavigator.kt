/*
 * Opens screens for the core module. Each concrete method builds an Intent, either through the
 * target screen's getCallingIntent or as an ACTION_VIEW Intent for an outside URL. It then hands
 * that Intent to a start helper inherited from NavigatorAnimations, choosing a plain start or a
 * start-for-result with a request code, from a Context, an activity or a fragment. Destinations
 * outside this module are left abstract for the app's subclass, and the top-level coreNavigator
 * reads that instance from CoreManager. The class keeps no state, so calls need no order beyond a
 * usable Context or an attached fragment.
 */
package com.braririo.core.app.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.gallery.BigImageActivity
import com.braririo.core.app.presentation.navigator.NavigatorAnimations
import com.braririo.core.app.presentation.web_views.WebActivity
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel
import com.braririo.core.modules.booking_activity_detail.data.model.VoucherDataModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.presentation.BookingProcessPassengerTypeActivity
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.BarcodeImageActivity
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.CancellationInformationActivity
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.CoreAdditionalInformationActivity
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.QrImageActivity
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.VoucherQrBarcodeActivity
import com.braririo.core.modules.bookings.modify_booking.data.models.CoreBookingCalendarModel
import com.braririo.core.modules.bookings.not_modify_booking.NotModifyBookingActivity
import com.braririo.core.modules.cancel_bookings.presentation.CancelBookingActivity
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.braririo_activity_details.presentation.ModifyOrCancelBookingWebViewActivity
import com.braririo.core.modules.confirm_booking_changes.presentation.ConfirmBookingChangesActivity
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.modify_booking.presentation.ModifyBookingActivity
import com.braririo.core.modules.presentation.BookTransferWebViewActivity
import com.braririo.core.modules.presentation.BookingCalendarActivity
import com.braririo.core.modules.presentation.CoreBookingProcessWebViewActivity
import com.braririo.core.modules.purchase_process.presentation.PurchaseProcessWebViewActivity
import com.braririo.kosmo.string

/** The app's navigator as the core screens reach it (kept with its class, which needs every screen). */
val coreNavigator: CoreNavigator get() = CoreManager.navigator

/**
 * Only targets in this module have bodies here, and a subclass must implement every abstract
 * destination. Default values declared on abstract members apply to all callers, because Kotlin
 * overrides cannot redeclare them.
 */
abstract class CoreNavigator : NavigatorAnimations() {

    /**
     * Builds the same intent as navigateToDefaultWeb(context, title, url) and
     * navigateToWebActivity. WebActivity.getCallingIntent takes url before title, the reverse of
     * this method's parameters, so swapping them would still compile but show the URL as the
     * title.
     */
    fun navigateToDefaultWebCart(context: Context, title: String, url: String) {
        startActivityWithAnimation(context, WebActivity.getCallingIntent(context, url, title))
    }

    fun navigateToDefaultWebCart(fragment: CoreBaseFragment, title: String, url: String) {
        // The !! throws NullPointerException when the fragment has no context, unlike the ?.run
        // variants below, which do nothing in that case.
        startActivityWithAnimationFromFragment(fragment, WebActivity.getCallingIntent(fragment.context!!, url, title))
    }

    fun navigateToExternalWeb(context: Context, url: String) {
        // Uri.parse does not validate the string, so a malformed url only fails once the system
        // looks for something to handle the ACTION_VIEW intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivityWithAnimation(context, intent)
    }

    fun navigateToDefaultWeb(context: Context, url: String) {
        startActivityWithAnimation(context, WebActivity.getCallingIntent(context, url, ""))
    }

    fun navigateHelpWeb(context: Context) {
        // Resolves the title and the contact URL from string resources and reuses the
        // three-argument overload, so the help page opens in WebActivity like any other titled
        // page.
        navigateToDefaultWeb(context, string(R.string.help), string(R.string.url_contact))
    }

    fun navigateToDefaultWeb(context: Context, title: String, url: String) {
        startActivityWithAnimation(context, WebActivity.getCallingIntent(context, url, title))
    }

    fun navigateBookTransferWeb(context: Context, title: String, url: String) {
        startActivityWithAnimation(context, BookTransferWebViewActivity.getCallingIntent(context, url, title))
    }

    fun navigateToDefaultWeb(fragment: CoreBaseFragment, url: String) {
        startActivityWithAnimationFromFragment(fragment, WebActivity.getCallingIntent(fragment.context!!, url, ""))
    }

    fun navigateToWebActivity(context: Context, title: String, url: String) {
        startActivityWithAnimation(context, WebActivity.getCallingIntent(context, url, title))
    }

    fun navigateToDefaultWeb(fragment: CoreBaseFragment, title: String, url: String) {
        startActivityWithAnimationFromFragment(fragment, WebActivity.getCallingIntent(fragment.context!!, url, title))
    }

    /**
     * Passes the caller's requestCode through unchanged, whereas the methods below use fixed
     * codes.
     */
    fun navigateToPurchaseProcessWebViewActivity(activity: BaseActivity, url: String, requestCode: Int) {
        return startActivityForResultWithAnimationFromActivity(
                activity, PurchaseProcessWebViewActivity.getCallingIntent(activity, url), requestCode)
    }

    fun navigateToBookingBraririoActivity(fragment: CoreBaseFragment, url: String) {
        // With no context, the call is skipped without error; this is the receiver of run and is
        // the Context given to getCallingIntent. Request code 30 is also used by
        // navigateBookTransferWeb(fragment, ...), so a result under 30 alone does not show which
        // of the two screens returned it.
        fragment.context?.run {
            startActivityForResultWithAnimationFromFragment(fragment, CoreBookingProcessWebViewActivity.getCallingIntent(this, url), 30)
        }
    }

    fun navigateBookTransferWeb(fragment: CoreBaseFragment, title: String, url: String) {
        fragment.context?.run {
            startActivityForResultWithAnimationFromFragment(fragment, BookTransferWebViewActivity.getCallingIntent(this, url, title), 30)
        }
    }

    fun navigateAdditionalInformation(context: Context, additionalInformation: String){
        startActivityWithAnimation(context, CoreAdditionalInformationActivity.getCallingIntent(context, additionalInformation))
    }

    /**
     * Takes url before title, the opposite of the web methods above, so implementations and
     * callers must keep that order.
     */
    abstract fun shareUrl (context: Context, url: String, title: String)

    abstract fun navigateToCart(context: Context)

    abstract fun navigateToCart(context: Context, url: String)

    abstract fun navigateToCart(activity: BaseActivity, url: String, requestCode: Int)

    abstract fun navigateToCart(fragment: CoreBaseFragment)

    abstract fun navigateToMeetingPoint(context: Context, longitude: Double, latitude: Double, name: String, meetingPoint: String)

    abstract fun navigateToMeetingPoint(context: Context, braririoActivity: CoreBraririoActivityModel)

    abstract fun navigateToHome(context: Context)

    abstract fun navigateToHome(context: Context, positionTab: Int)

    abstract fun navigateToHomeCart(context: Context)

    abstract fun navigateSplash(context: Context)

    abstract fun navigateSignUp(activity: Activity)

    abstract fun navigatorTutorial(activity: Activity, showAgain: Boolean)

    abstract fun navigateDetailsBookingCompleted(activity: BaseActivity, cartToken: String, cartPin: String, requestCode: Int)

    /**
     * Callers that omit transition get CoreActivityTransitions.BROTHER, and the same default
     * applies to navigateTransferBookingDetails.
     */
    abstract fun navigateActivityBookingDetails(context: Context, activityId: Long, pin: Long, transition: CoreActivityTransitions = CoreActivityTransitions.BROTHER)

    abstract fun navigateTransferBookingDetails(context: Context, transferId: Long, pin: Long, randomPin: Long, transition: CoreActivityTransitions = CoreActivityTransitions.BROTHER)

    abstract fun navigateToBraririoActivityDetails(context: BaseActivity, activity: LocalActivityModel)

    abstract fun navigateToBraririoActivityDetails(context: Context, activity: LocalActivityModel)

    abstract fun navigateToBraririoActivityDetailsFromSearch(context: Context, slug: String)

    /**
     * Callers that omit the flags get fromWhatToSee false and swipeEnabled true.
     */
    abstract fun navigateToGuidePageFromSearch(context: Context, slug: String, fromWhatToSee: Boolean = false, swipeEnabled: Boolean = true)

    /**
     * This method and the two after it differ only in the target activity, and all three take a
     * GalleryImageModel.
     */
    fun navigateBigImg(context: Context, qr: GalleryImageModel){
        startActivityWithAnimation(context, BigImageActivity.getCallingIntent(context, qr))
    }

    fun navigateBarcodeImg(context:Context, qr: GalleryImageModel){
        startActivityWithAnimation(context, BarcodeImageActivity.getCallingIntent(context, qr))
    }

    fun navigateQrImg(context:Context, qr: GalleryImageModel){
        startActivityWithAnimation(context, QrImageActivity.getCallingIntent(context, qr))
    }

    fun navigateConfirmChanges(context: Activity, bookingOriginal: CoreBookingActivityDetailModel, bookingChange: CoreBookingActivityDetailModel) {
        // Passes both the original booking and the changed one into the intent. Request code 50 is
        // used by no other method in this class.
        startActivityForResultWithBrotherAnimationFromActivity(
            context,
            intent = ConfirmBookingChangesActivity.getCallingIntent(
                context,
                bookingOriginal,
                bookingChange
            ),
            50
        )
    }

    fun navigateNotModifyBooking(context: Activity, booking: CoreBookingActivityDetailModel){
        // Request code 40 is shared with navigateModifyOrCancelBookingWeb and
        // navigateModifyOrCancelBooking, so a caller that gets 40 back cannot tell these three
        // flows apart by the code alone.
        startActivityForResultWithBrotherAnimationFromActivity(context, intent = NotModifyBookingActivity.getCallingIntent(context, booking), 40)
    }

    fun navigateCancelBooking(context: Activity, booking: CoreBookingActivityDetailModel){
        // Request code 60 is used only here.
        startActivityForResultWithBrotherAnimationFromActivity(context, intent = CancelBookingActivity.getCallingIntent(context, booking), 60)
    }

    fun navigateModifyOrCancelBookingWeb(activity: BaseActivity, title: String, url: String){
        // This getCallingIntent takes title before url, the opposite of WebActivity's order. The
        // transition is set explicitly to BROTHER.
        startActivityForResultWithAnimationFromActivity(
            activity,
            intent = ModifyOrCancelBookingWebViewActivity.getCallingIntent(
                activity,
                title,
                url
            ),
            transition = CoreActivityTransitions.BROTHER,
            requestCode = 40
        )
    }

    fun navigateModifyOrCancelBooking(
        activity: BaseActivity,
        bookingActivityDetail: CoreBookingActivityDetailModel,
        calendar: CoreBookingCalendarModel
    ){
        // Mixes a named intent argument with positional transition and request code. Kotlin
        // accepts this only while the named argument stays in its own position, so the order must
        // match the helper's parameters.
        startActivityForResultWithAnimationFromActivity(activity, intent = ModifyBookingActivity.getCallingIntent(activity, bookingActivityDetail, calendar), CoreActivityTransitions.BROTHER, 40)
    }

    fun navigateCancellationInformation(context: Context, cancellationInformation: String) {
        startActivityWithAnimation(context, CancellationInformationActivity.getCallingIntent(context, cancellationInformation))
    }

    fun navigateToVoucherQrBarcode(
        context: Context,
        bookingNumber: String,
        imgUrl: String,
        vouchers: List<VoucherDataModel>,
        title: String,
        originalTitle: String,
        providerCode: String,
        totalPriceText: String,
        email: String,
        phone: String,
        name: String
    ) {
        // All eleven values are forwarded by position, so their order must match
        // getCallingIntent's signature. Most of them are Strings, so a swap would compile without
        // error.
        startActivityWithAnimation(
            context,
            VoucherQrBarcodeActivity.getCallingIntent(
                context,
                bookingNumber,
                imgUrl,
                vouchers,
                title,
                originalTitle,
                providerCode,
                totalPriceText,
                email,
                phone,
                name
            ),
            transition = CoreActivityTransitions.BROTHER
        )
    }


    fun navigateBookingCalendar(context: Context, activity: CoreBraririoActivityModel, bookingCalendar: CoreBookingCalendarModel){
        startActivityWithAnimation(context, BookingCalendarActivity.getCallingIntent(context, activity, bookingCalendar))
    }

    fun navigateBookingPrices(context: Context, activity: CoreBraririoActivityModel, date: String, hour: String?){
        // hour may be null and is passed on as is, and date is forwarded with no format check
        // here.
        startActivityWithAnimation(context, BookingProcessPassengerTypeActivity.getCallingIntent(context, activity, date, hour))
    }

    fun navigateOpenAppMarket(context: Context, resId: Int) {
        // Resolves resId to text, then delegates to the String overload.
        navigateOpenAppMarket(context, string(resId))
    }

    fun navigateOpenAppMarket(context: Context, query: String) {
        // Calls context.startActivity directly instead of an animation helper, with the URI built
        // from the open_app_market resource formatted with query. If no installed app handles that
        // URI, Android throws ActivityNotFoundException here.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(string(R.string.open_app_market, query))))
    }

    fun navigateSearchQueryMarket(context: Context, query: String) {
        // Starts the same way as navigateOpenAppMarket but with the search_query_market resource,
        // so it can throw the same exception.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(string(R.string.search_query_market, query))))
    }

    /**
     * Holds a named request code whose value, 7000, differs from the literal codes 30, 40, 50 and
     * 60 passed in this class.
     */
    interface RequestCode{
        companion object{
            const val NAVIGATE_TO_BOOKINGS = 7000
        }
    }

}
