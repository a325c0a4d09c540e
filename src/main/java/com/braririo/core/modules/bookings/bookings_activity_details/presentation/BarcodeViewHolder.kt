/*
 * Binds one voucher reference row: title text, reference text, and a barcode image loaded from
 * valueImage or hidden when it is null or empty; tapping the row calls the given callback with the
 * item.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.modules.booking_activity_detail.data.model.VoucherOtherReferencesModel
import com.braririo.kosmo.of

import org.jetbrains.anko.sdk27.coroutines.onClick

class BarcodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  /**
   * Resolved lazily on first use and then cached, unlike tvTitle and imgBarcode, which are looked
   * up on every bind.
   */
  private val tvReference: TextView by lazy { of<TextView>(R.id.tvReference, itemView) }

  fun bind(
    item: VoucherOtherReferencesModel,
    onClickBarcode: (VoucherOtherReferencesModel) -> Unit
  ) {
    // Set again on each bind so a recycled holder calls back with its current item.
    itemView.onClick {
      onClickBarcode(item)
    }

    val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    tvTitle.text = item.text

    val valueImage = item.valueImage
    if (!valueImage.isNullOrEmpty()) {
      val imgBarcode = itemView.findViewById<ImageView>(R.id.imgBarcode)
      imgBarcode.visibility = View.VISIBLE
      CoreManager.imageUtils.with(imgBarcode.context).load(valueImage).into(imgBarcode)
    } else {
      val imgBarcode = itemView.findViewById<ImageView>(R.id.imgBarcode)
      imgBarcode.visibility = View.GONE
    }

    tvReference.text = item.valueText
  }
}
