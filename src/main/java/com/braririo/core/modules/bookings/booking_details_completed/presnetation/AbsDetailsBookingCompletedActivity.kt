package com.braririo.core.modules.bookings.booking_details_completed.presnetation

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.bookings.booking_completed.presentation.CoreDetailsBookingAdapter
import com.braririo.core.modules.bookings.booking_details_completed.domain.CoreGetDetailsBookingCompletedViewModel
import com.braririo.kosmo.of

/**
 * Summary shown after a purchase: the bookings of the paid cart (activities and transfers), read
 * with the cart token and pin the subclass's calling intent puts in the extras. A tap on a booking
 * opens its details; leaving the screen answers RESULT_OK to the cart.
 */
abstract class AbsDetailsBookingCompletedActivity : DefaultActivity() {

    companion object {
        private const val KEY_CART_TOKEN = "KEY_CART_TOKEN"
        private const val KEY_CART_PIN = "KEY_CART_PIN"
    }

    private val iconToolbar: ImageView by lazy { of(R.id.iconToolbar, this) }
    private val tvToolbarTitle: TextView by lazy { of(R.id.tvToolbarTitle, this) }
    private val tvBookingsEmail: TextView by lazy { of(R.id.tvBookingsEmail, this) }
    private val recyclerBookings: RecyclerView by lazy { of(R.id.recyclerBookings, this) }

    private val adapter: CoreDetailsBookingAdapter by lazy {
        CoreDetailsBookingAdapter(this,
            { CoreManager.navigator.navigateActivityBookingDetails(this, it.id, it.pin) },
            { CoreManager.navigator.navigateTransferBookingDetails(this, it.id, it.pin, it.randomPin) })
    }

    override val activityLayout: Int = R.layout.activity_details_booking_completed

    abstract fun getDetailsBookingCompletedViewModel(): CoreGetDetailsBookingCompletedViewModel

    override fun setup() {
        tvToolbarTitle.text = getString(R.string.booking_completed)
        iconToolbar.setOnClickListener { onBackPressed() }

        recyclerBookings.layoutManager = LinearLayoutManager(this)
        recyclerBookings.adapter = adapter

        val viewModel = getDetailsBookingCompletedViewModel()
        viewModel.bookings.observe(this, Observer { resource ->
            setLoading(resource.isLoading)
            when {
                resource.isSuccess -> {
                    val bookings = resource.data.orEmpty()
                    adapter.setData(bookings)
                    // The e-mail the confirmation went to; the line stays empty when the answer
                    // has none.
                    (bookings.firstOrNull()?.customerEmail as String?)?.takeIf { it.isNotEmpty() }?.let {
                        tvBookingsEmail.text = getString(R.string.booking_completed_email, it)
                    }
                }
                resource.isError -> showUnknownError()
            }
        })
        viewModel.setRequest(getExtraString(KEY_CART_TOKEN, ""), getExtraString(KEY_CART_PIN, ""))
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
