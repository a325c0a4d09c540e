/*
 * Lists a voucher's other references in a RecyclerView, showing each one with one of two row
 * layouts. TEXT references get a text row. Any other type gets a barcode row whose click calls the
 * onClickBarcode callback passed in by the owner. setData swaps in a new list and redraws every
 * row.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.R
import com.braririo.core.modules.booking_activity_detail.data.model.TypesVoucherOtherReferences
import com.braririo.core.modules.booking_activity_detail.data.model.VoucherOtherReferencesModel

class OthersReferencesAdapter(
    context: Context,
    private val onClickBarcode: (othersReferencesModel: VoucherOtherReferencesModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var voucherOtherReferences: List<VoucherOtherReferencesModel>

    init {
        voucherOtherReferences = emptyList()
    }

    companion object {
        const val TYPE_BARCODE = 0
        const val TYPE_TEXT_CODE = 1
    }

    /**
     * Only TEXT maps to the text layout; every other reference type, including any added later,
     * falls back to the barcode layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (voucherOtherReferences[position].referenceType) {
            TypesVoucherOtherReferences.TEXT -> TYPE_TEXT_CODE
            else -> TYPE_BARCODE
        }
    }

    /**
     * The else branch is reached only if getItemViewType returns an unknown value, and it uses the
     * barcode row just as the default type does.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BARCODE -> {
                val view: View = inflater.inflate(R.layout.item_barcode, parent, false)
                BarcodeViewHolder(view)
            }
            TYPE_TEXT_CODE -> {
                val view: View = inflater.inflate(R.layout.item_text_code, parent, false)
                TextCodeViewHolder(view)
            }
            else -> {
                val view: View = inflater.inflate(R.layout.item_barcode, parent, false)
                BarcodeViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return voucherOtherReferences.size
    }

    /**
     * The casts depend on onCreateViewHolder having built the holder class that matches its view
     * type; a mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = voucherOtherReferences[position]
        when (holder.itemViewType) {
            TYPE_TEXT_CODE -> {
                (holder as TextCodeViewHolder).bind(item)
            }
            else -> {
                (holder as BarcodeViewHolder).bind(item, onClickBarcode)
            }
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and notifyDataSetChanged rebinds
     * every row without item animations.
     */
    internal fun setData(othersReferences: List<VoucherOtherReferencesModel>) {
        voucherOtherReferences = othersReferences
        notifyDataSetChanged()
    }
}
