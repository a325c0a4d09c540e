/*
 * Shows one city's bookings for a year as a list grouped under year headers, and lets the user
 * open, pay, review or delete a booking. setupLayout reads the city and year arguments, sets up
 * the swipe refresh, list and retry button, then the two view models. The booking LiveData then
 * switches the screen between loading, no-internet, empty and list states. Row actions go through
 * navigateToBooking, which picks a cart, web review or details screen. Deletion runs through a
 * confirmation dialog and CoreDeleteBookingViewModel, then calls the callback and goes back.
 * Subclasses supply the booking view model and the sort order.
 */
package com.braririo.core.modules.bookings.bookings_by_city.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.commons.extensions.gone
import com.braririo.core.app.commons.extensions.show
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.CoreActivityTransitions
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.modules.bookings.bookings_by_city.domain.CoreAbsBookingViewModel
import com.braririo.core.modules.bookings.bookings_by_city.domain.CoreDeleteBookingViewModel
import com.braririo.core.modules.bookings.bookings_by_city.presentation.dialogs.DeleteBookingConfirmationDialog
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.bookings_by_city.presentation.BookingActions
import java.util.Collections

/**
 * The order of steps in setupLayout matters: cityName must be read before initBookingsViewModel,
 * and the adapter must exist before the first SUCCESS reaches showData.
 */
abstract class CoreAbsBookingsByCityFragment : CoreBaseFragment() {

    /**
     * Created in initAdapter through initRecycler, which setupLayout runs before the observers
     * that call adapter.setData.
     */
    private lateinit var adapter: CoreBookingsAdapter

    /**
     * Each view is looked up once, on first use, through requireView, so none of these may be
     * touched before the fragment's view exists.
     */
    private val containerNotInternet by lazy { requireView().findViewById<ViewGroup>(R.id.containerNotInternet) }
    private val containerNotBookings by lazy { requireView().findViewById<ViewGroup>(R.id.containerNotBookings) }
    private val swipeRefreshBookings by lazy { requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshBookings) }
    private val recyclerBookings by lazy { requireView().findViewById<RecyclerView>(R.id.recyclerBookings) }
    private val btnRetryConnectionInternet by lazy { requireView().findViewById<Button>(R.id.btnRetryConnectionInternet) }

    protected abstract val bookingViewModel: CoreAbsBookingViewModel

    /**
     * Starts as the ALL_YEARS marker and is replaced by the KEY_YEAR argument in setupLayout.
     */
    protected var year = ALL_YEARS
    protected var cityName: String? = null

    private var deleteBookingViewModel: CoreDeleteBookingViewModel? = null
    private var onDeleteBookingCallback: () -> Unit = {}
    /**
     * False until the first SUCCESS reaches showData, which uses it to skip that first non-empty
     * result.
     */
    private var isFromApi = false
    /**
     * Holds both Int year headers and CoreBookingModel rows, in display order. The network-error
     * branch checks whether it is empty to decide between keeping the old list and showing the
     * no-internet view.
     */
    private var dataOrdered: MutableList<Any> = mutableListOf()

    companion object {
        const val KEY_YEAR = "KEY_YEAR"
        // Also the starting value of lastYearInList in showData, so the first booking always gets
        // a header unless its year equals this value.
        const val ALL_YEARS = -9
        const val KEY_CITY_NAME = "KEY_CITY_NAME"
    }

    /**
     * Only ASCENDANT is compared in showData; any other value from getOrderBookings reverses the
     * sorted list.
     */
    interface OrderBookings {
        companion object {
            const val ASCENDANT = 0
            const val DESCENDANT = 1
        }
    }

    override fun onCreateFragment() {
        withViews(R.layout.fragment_bookings)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        containerNotBookings.gone()
        showLoading()
        obtainCityFromArgs()
        obtainYearFromArgs()
        initSwipeRefreshLayout()
        initRecycler()
        initBtnTryAgain()
        initBookingsViewModel()
        initDeleteBookingViewModel()
    }

    override fun onResume() {
        super.onResume()
        defineYearAndCityName()
    }

    private fun obtainYearFromArgs() {
        year = getArgumentInt(KEY_YEAR)
    }

    private fun obtainCityFromArgs() {
        cityName = getArgumentString(KEY_CITY_NAME)
    }

    //region Init adapter
    private fun initAdapter() {
        // Delete opens the confirmation dialog; review, pay and a plain row click all go to
        // navigateToBooking.
        adapter = CoreBookingsAdapter(context = baseActivity, actions = object : BookingActions {
            override fun onClickDelete(element: CoreBookingModel) {
                showDialogDeleteBooking(element)
            }

            override fun onClickReview(element: CoreBookingModel) {
                navigateToBooking(element)
            }

            override fun onClickPay(element: CoreBookingModel) {
                navigateToBooking(element)
            }
        }, listener = { navigateToBooking(it) })
    }

    /**
     * Bookings with statusInt 4 or marked cancelled open nothing, and neither does a detached
     * fragment. Otherwise activities and transfers follow the same steps: status 0 opens the cart,
     * and statusInt 3 with no rating status opens the review web page. Any other case logs
     * analytics and opens the details screen for its type.
     */
    private fun navigateToBooking(booking: CoreBookingModel) {
        if (booking.statusInt == 4) return


        val context = context ?: return

        if (booking.isCancelled) return

        if (booking.isActivity) {

            if (booking.status == 0) { //Incomplete
                CoreManager.navigator.navigateToCart(context, getUrlBooking(booking))
            } else {
                if (booking.statusInt == 3 && booking.rating?.status == null) { //Pending review
                    CoreManager.navigator.navigateToDefaultWebCart(this,
                            context.getString(R.string.reviews).capitalize(),
                            getUrlBooking(booking))
                } else {
                    // On this path the event is logged only when activityUrl, activityName and
                    // currencySymbol are non-null; the transfer path also records the booking otherwise.
                    if (booking.activityUrl != null && booking.activityName != null && booking.currencySymbol != null)
                        CoreManager.analytics.logViewItem(Params.ViewItem.ContentType.ACTIVITY_BOOKING_DETAIL, booking.activityUrl!!, booking.activityName!!, Params.ViewItem.Category.ACTIVITY, CoreManager.currencyUtils.getCurrencyCodeForCurrencySymbol(booking.currencySymbol!!), booking.totalPrice)
                    // A missing activityPin is passed as 0.
                    CoreManager.navigator.navigateActivityBookingDetails(context, booking.id, booking.activityPin?.toLong() ?: 0, CoreActivityTransitions.BROTHER)
                }
            }
        } else {

            if (booking.status == 0) { //Incomplete
                CoreManager.navigator.navigateToCart(context, getUrlBooking(booking))
            } else {
                if (booking.statusInt == 3 && booking.rating?.status == null) { //Pending review
                    CoreManager.navigator.navigateToDefaultWebCart(this,
                            context.getString(R.string.reviews).capitalize(),
                            getUrlBooking(booking))
                } else {
                    sendAnalyticsEvent(booking)
                    // Transfers pass both pins, each null one as 0.
                    CoreManager.navigator.navigateTransferBookingDetails(context, booking.id, booking.transferPin?.toLong()
                            ?: 0,
                            booking.activityPin?.toLong() ?: 0, CoreActivityTransitions.BROTHER)
                }
            }
        }
    }

    /**
     * Logs a transfer view-item event when URL, name and currency symbol are all present.
     * Otherwise it writes the booking to crashlytics as an invalid model, and an exception thrown
     * by that logging is itself recorded.
     */
    private fun sendAnalyticsEvent(booking: CoreBookingModel) {
        if (booking.activityUrl != null && booking.activityName != null && booking.currencySymbol != null) {
            CoreManager.analytics.logViewItem(Params.ViewItem.ContentType.TRANSFER_BOOKING_DETAIL, booking.activityUrl!!, booking.activityName!!, Params.ViewItem.Category.TRANSFER, CoreManager.currencyUtils.getCurrencyCodeForCurrencySymbol(booking.currencySymbol!!), booking.totalPrice)

        } else {
            //Log error
            try {
                CoreManager.crashlytics.let {
                    it.log("Booking model not valid - $booking")
                    it.recordException("Booking model not valid")
                }
            } catch (ex: Exception) {
                CoreManager.crashlytics.recordException(ex)
            }
        }
    }

    private fun showDialogDeleteBooking(booking: CoreBookingModel) {
        // deleteBookingViewModel is set in setupLayout, and the delete runs only once the user
        // confirms.
        DeleteBookingConfirmationDialog(baseActivity, { deleteBookingViewModel!!.deleteBookingId(booking) }).show()
    }

    /**
     * Example: statusInt 0 with totalPrice 25 on an activity gives url_pay_activity. With
     * totalPrice 0 it gives url_confirm_activity, for transfers as well. For statusInt 3, a
     * missing rating or a rating with null status gives the review URL for the type, and a rating
     * with a status gives url_booking_details.
     */
    private fun getUrlBooking(booking: CoreBookingModel): String {
        val pinCode = if (booking.isActivity) booking.activityPin else booking.transferPin

        val urlId = when {
            booking.statusInt == 0 -> if (booking.totalPrice > 0) if (booking.isActivity) R.string.url_pay_activity else R.string.url_pay_transfer else R.string.url_confirm_activity
            booking.statusInt == 3 -> {
                when {
                    booking.rating == null -> if (booking.isActivity) R.string.url_review_activity else R.string.url_review_transfer
                    booking.rating!!.status != null -> R.string.url_booking_details
                    else -> if (booking.isActivity) R.string.url_review_activity else R.string.url_review_transfer
                }
            }

            else -> R.string.url_booking_details
        }

        // The chosen string is formatted with the booking id and the pin of the booking's type.
        return getString(urlId, booking.id, pinCode)
    }
    //endregion

    //region Init list
    protected abstract fun getOrderBookings(): Int

    private fun initSwipeRefreshLayout() {
        swipeRefreshBookings.setColorSchemeResources(R.color.colorPrimary)
        // Pull to refresh repeats the same year and city request, and the observer ends the
        // spinner through stopRefresh.
        swipeRefreshBookings.setOnRefreshListener { defineYearAndCityName() }
    }

    private fun defineYearAndCityName() {
        // Throws if the KEY_CITY_NAME argument was absent, because cityName stays null.
        bookingViewModel.setBookingRequest(year, cityName!!)
    }

    private fun initRecycler() {
        initAdapter()
        recyclerBookings.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerBookings.adapter = adapter
    }

    private fun initBtnTryAgain() {

        btnRetryConnectionInternet.setOnClickListener { view ->
            when (view) {
                is Button -> defineYearAndCityName()
            }
        }
    }
    //endregion

    //region View model
    private fun initBookingsViewModel() {
        // The request is sent before observing, so the first value the observer receives may
        // already be this request's loading or database result.
        defineYearAndCityName()

        bookingViewModel.bookings.observe(this, Observer { model ->
            when (model!!.status) {
                Status.LOADING -> showLoading()

                Status.SUCCESS -> showData(model.data)

                // The spinner and loader end, but a list already shown stays visible; the
                // no-internet view appears only when there is nothing to show.
                Status.ERROR_NETWORK -> {
                    stopRefresh()
                    hideLoading()

                    if (dataOrdered.isEmpty()) {
                        containerNotInternet.show()
                    }
                }

                else -> {
                    // Any other status hides the no-internet view and reports the failure in a
                    // dialog, leaving the current list as it was.
                    containerNotInternet.gone()
                    stopRefresh()
                    hideLoading()
                    showUnknownError()
                }
            }
        })
    }

    private fun stopRefresh() {
        // Reset only when a pull refresh is active, so loads started elsewhere leave the widget
        // untouched.
        if (swipeRefreshBookings.isRefreshing)
            swipeRefreshBookings.isRefreshing = false
    }

    /**
     * The first SUCCESS after the fragment is created (the database's) flips isFromApi and, when it
     * holds bookings, is dropped, so the loading state stays until the server's answer. An empty
     * first answer is shown: the server's empty answer equals it and never arrives.
     */
    private fun showData(data: List<CoreBookingModel>?) {
        if (!isFromApi) {
            isFromApi = true
            if (!data.isNullOrEmpty()) return
        }

        stopRefresh()
        hideLoading()
        // Rebuilt from scratch on every shown result, so old headers and rows never carry over.
        dataOrdered = mutableListOf()
        var lastYearInList: Int = ALL_YEARS

        if (data != null) {

            //Order ascending Bookings
            val orderBookings = getOrderBookings()
            // Sorts the received list in place by CoreBookingModel's own ordering. Reversing after
            // sorting gives the descending order.
            Collections.sort(data)
            //Revert list if desired
            if (orderBookings != OrderBookings.ASCENDANT)
                Collections.reverse(data)

            // A header is added whenever the year changes. Example: sorted years 2019, 2019, 2020
            // give [2019, b1, b2, 2020, b3].
            data.forEach { booking ->

                //Show title with year
                if (lastYearInList != booking.year) {
                    lastYearInList = booking.year
                    dataOrdered.add(lastYearInList)
                }

                //Show bookings
                dataOrdered.add(booking)
            }
        }

        //Actions depend on the data
        when {
            dataOrdered.isNotEmpty() -> {
                containerNotBookings.gone()
                containerNotInternet.gone()
                recyclerBookings.show()
                adapter.setData(dataOrdered)
            }
            else -> {
                containerNotInternet.gone()
                recyclerBookings.gone()
                // The adapter also gets the empty list, so rows from an earlier result are cleared
                // before the empty view shows.
                adapter.setData(dataOrdered)
                containerNotBookings.show()
            }
        }

    }
    //endregion

    //region Delete booking
    private fun initDeleteBookingViewModel() {
        // Scoped to this fragment, so the instance lives as long as the fragment's ViewModel
        // store.
        deleteBookingViewModel = ViewModelProviders.of(this).get(CoreDeleteBookingViewModel::class.java)

        deleteBookingViewModel!!.result.observe(this, Observer { response ->
            when (response!!.status) {

                //Nothing to do
                Status.LOADING -> {
                }

                //Booking eliminate, now we return to previous fragment
                Status.SUCCESS -> {
                    // The callback, a no-op unless setCallback was called, runs before the back
                    // press leaves this screen.
                    onDeleteBookingCallback()
                    activity!!.onBackPressed()
                }

                //Service error, show dialog
                else -> {
                    // The error dialog is skipped when the fragment is no longer attached.
                    context?.let {
                        val unknownErrorDialog = UnknownErrorDialog(it)
                        unknownErrorDialog.setErrorMessage(getString(R.string.remove_booking_error_message))
                        unknownErrorDialog.show()
                    }
                }
            }
        })
    }
    //endregion

    private fun showUnknownError() {
        context?.let { UnknownErrorDialog(it).setErrorMessage(getString(R.string.error_unknown)).show() }
    }

    /**
     * Replaces any earlier callback; only the last one set runs after a successful delete.
     */
    fun setCallback(onDeleteBooking: () -> Unit) {
        onDeleteBookingCallback = onDeleteBooking
    }
}
