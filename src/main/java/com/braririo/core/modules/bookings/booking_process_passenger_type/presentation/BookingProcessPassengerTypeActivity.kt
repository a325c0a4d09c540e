/*
 * Reads the activity, date and optional hour from the intent extras, asks BookingPricesViewModel
 * for that activity's passenger price types in the current currency, and lists them with a running
 * total. items is the one piece of state shared by the observer, the plus and minus callbacks and
 * showItems. Each successful answer replaces it. A tap on minus or plus goes through changePeople,
 * which edits the count at that position. showItems then recomputes which buttons are enabled,
 * hands the list to the adapter and rewrites the total.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.presentation

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.bookings.booking_process_passenger_type.domain.BookingPricesViewModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.presentation.adapters.BookingPricesAdapter
import com.braririo.core.modules.bookings.booking_process_passenger_type.presentation.models.BookingPassengerPriceTypeAdapterModel
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.kosmo.of

/**
 * The passenger types of an activity on the chosen date and hour with their prices: people are
 * added and removed per type (a type that cannot be booked alone needs another one first) and the
 * total follows.
 */
class BookingProcessPassengerTypeActivity : DefaultActivity() {

    companion object {
        private const val KEY_ACTIVITY = "KEY_ACTIVITY"
        private const val KEY_DATE = "KEY_DATE"
        private const val KEY_HOUR = "KEY_HOUR"

        /**
         * hour may be null, and is then passed on to the view model request as null.
         */
        fun getCallingIntent(context: Context, activity: CoreBraririoActivityModel, date: String, hour: String?): Intent =
            Intent(context, BookingProcessPassengerTypeActivity::class.java).apply {
                putExtra(KEY_ACTIVITY, activity)
                putExtra(KEY_DATE, date)
                putExtra(KEY_HOUR, hour)
            }
    }

    override val activityLayout: Int = R.layout.activity_booking_process_passenger_type

    private var items: List<BookingPassengerPriceTypeAdapterModel> = emptyList()
    private lateinit var adapter: BookingPricesAdapter

    override fun setup() {
        val activity = getExtra(KEY_ACTIVITY) as CoreBraririoActivityModel
        of<ImageView>(R.id.iconToolbar, this).setOnClickListener { onBackPressed() }
        of<TextView>(R.id.tvToolbarTitle, this).text = activity.name
        // Both callbacks use the tapped position as an index into items, with -1 for minus and +1
        // for plus.
        adapter = BookingPricesAdapter(this, { _, position -> changePeople(position, -1) }, { _, position -> changePeople(position, 1) })
        of<RecyclerView>(R.id.recyclerPassengerTypes, this).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val viewModel = ViewModelProviders.of(this).get(BookingPricesViewModel::class.java)
        viewModel.bookingPrices.observe(this, Observer { response ->
            when (response!!.status) {
                Status.LOADING -> setLoading(true)
                Status.SUCCESS -> {
                    setLoading(false)
                    // The list is rebuilt from scratch on every successful answer, replacing the
                    // earlier items and any counts they held. A missing answer or price list gives
                    // an empty list.
                    items = response.data?.passengersPricesTypes?.map {
                        BookingPassengerPriceTypeAdapterModel(it.ticketTypeId, it.productTypeId, it.label, it.price,
                            it.offerPrice, 0, it.canBookAlone, false, it.canBookAlone)
                    } ?: emptyList()
                    showItems()
                }
                Status.ERROR_NETWORK -> {
                    setLoading(false)
                    showNetworkError()
                }
                else -> {
                    setLoading(false)
                    showUnknownError()
                }
            }
        })
        // A missing date extra becomes an empty string. Setting the request is what starts the
        // load that the observer above reacts to.
        viewModel.setRequest(activity.id, getExtraString(KEY_DATE) ?: "", getExtraString(KEY_HOUR),
            CoreManager.currencyUtils.getCurrentCurrencyCode())
    }

    private fun changePeople(position: Int, delta: Int) {
        // The count never drops below zero: at 1, minus gives 0, and at 0, minus gives maxOf(0,
        // -1), which is 0.
        items[position].people = maxOf(0, items[position].people + delta)
        showItems()
    }

    /** Minus needs someone of that type; plus needs a type bookable alone, or someone booked already. */
    private fun showItems() {
        // With every count at 0, anyone is false, so only types bookable alone can be increased.
        // After one person of such a type is added, anyone becomes true and every type can be.
        val anyone = items.any { it.people > 0 }
        items.forEach {
            it.canSubtract = it.people > 0
            it.canAdd = it.canBookAlone || anyone
        }
        adapter.setData(items)
        // The total is the sum of each item's getTotalPrice, formatted with the symbol of the
        // current currency.
        of<TextView>(R.id.tvTotal, this).text = PriceUtilsImpl().formatPriceWithCurrencySymbol(
            items.sumByDouble { it.getTotalPrice() }, CoreManager.currencyUtils.getCurrentCurrencySymbol())
    }
}
