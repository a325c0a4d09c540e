/*
 * Shows one row per passenger price type with its label, unit price, people count and total price,
 * plus minus and plus buttons. setData copies a list into the adapter and redraws every row;
 * onCreateViewHolder inflates the row layout and hands the adapter's two click callbacks to each
 * holder, and bind fills the views. A tap only reports the row's model and position through a
 * callback, since nothing here changes the counts, so a new count shows only after data is set
 * again.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.presentation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.R
import com.braririo.core.app.commons.coreCurrencyUtils
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.presentation.adapters.CoreBaseAdapter
import com.braririo.core.modules.bookings.booking_process_passenger_type.presentation.models.BookingPassengerPriceTypeAdapterModel
import com.braririo.kosmo.of

import kotlin.properties.Delegates


class BookingPricesAdapter(
    context: Context,
    private val onClickMinus: (BookingPassengerPriceTypeAdapterModel, position: Int) -> Unit,
    private val onClickPlus: (BookingPassengerPriceTypeAdapterModel, position: Int) -> Unit
) : CoreBaseAdapter<BookingPricesAdapter.BookingPricesViewHolder>(context), AutoUpdatableAdapter {

    /**
     * Backs getItemCount and onBindViewHolder, and is replaced as a whole by setData.
     */
    private var productsTypes: MutableList<BookingPassengerPriceTypeAdapterModel> = mutableListOf()

    // Items are considered the same when their people count matches
    var items: List<BookingPassengerPriceTypeAdapterModel> by Delegates.observable(
        emptyList()
    ) { _, old, new ->
        autoNotify(old, new) { o, n -> o.people == n.people }
    }

    class BookingPricesViewHolder(
        val containerView: View,
        private val onClickMinus: (BookingPassengerPriceTypeAdapterModel, position: Int) -> Unit,
        private val onClickPlus: (BookingPassengerPriceTypeAdapterModel, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Each view is looked up once per holder on first bind, then reused when the holder is
         * recycled.
         */
        private val tvTypePassenger by lazy { of<TextView>(R.id.tvTypePassenger, containerView) }
        private val tvPrice by lazy { of<TextView>(R.id.tvPrice, containerView) }
        private val tvPeople by lazy { of<TextView>(R.id.tvPeople, containerView) }
        private val tvTotalPrice by lazy { of<TextView>(R.id.tvTotalPrice, containerView) }
        private val btnMinus by lazy { of<Button>(R.id.btnMinus, containerView) }
        private val btnPlus by lazy { of<Button>(R.id.btnPlus, containerView) }

        fun bind(passengerPriceType: BookingPassengerPriceTypeAdapterModel, position: Int) {
            tvTypePassenger.text = passengerPriceType.label
            // The currency symbol is read at bind time, so a currency change shows only on rows
            // that are bound again.
            tvPrice.text =
                PriceUtilsImpl().formatPriceWithCurrencySymbol(
                    passengerPriceType.price,
                    coreCurrencyUtils.getCurrentCurrencySymbol()
                )
            tvPeople.text = passengerPriceType.people.toString()
            tvTotalPrice.text =
                PriceUtilsImpl().formatPriceWithCurrencySymbol(
                    passengerPriceType.getTotalPrice(),
                    coreCurrencyUtils.getCurrentCurrencySymbol()
                )
            // The listener is set again on every bind, so a recycled holder reports the model and
            // position from its latest bind, not an earlier one.
            btnMinus.isEnabled = passengerPriceType.canSubtract
            btnMinus.setOnClickListener {
                // The position is the one captured at bind, and it stays stale if rows move
                // without being bound again.
                if (it is Button) onClickMinus(passengerPriceType, position)
            }

            btnPlus.isEnabled = passengerPriceType.canAdd
            btnPlus.setOnClickListener {
                if (it is Button) onClickPlus(
                    passengerPriceType,
                    position
                )
            }
        }
    }

    override fun getItemCount() = productsTypes.size

    override fun onBindViewHolder(holder: BookingPricesViewHolder, position: Int) {
        holder.bind(productsTypes[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingPricesViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        val view = inflater.inflate(R.layout.item_booking_process_passenger_type, parent, false)
        return BookingPricesViewHolder(
            view,
            onClickMinus = onClickMinus,
            onClickPlus = onClickPlus
        )
    }

    fun setData(items: List<BookingPassengerPriceTypeAdapterModel>) {
        // Copying the list means later changes to the caller's list do not change the rows shown.
        productsTypes = items.toMutableList()
        // Every row is redrawn, with no comparison of old and new items.
        notifyDataSetChanged()
    }

}
