/*
 * Shows one text field per AccommodationModel in a RecyclerView and writes what the user types
 * back onto those same models. setData swaps the whole list and redraws every row.
 * onBindViewHolder fills each row's hint and text from its model and keeps the row's
 * TextInputLayout in inputs. Each EditText holds its current model in its tag, so the single
 * change listener on a recycled view updates the model that view shows now.
 */
package com.braririo.core.modules.modify_booking.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R
import com.braririo.core.app.presentation.input_texts.onChanged
import com.braririo.core.app.presentation.input_texts.showErrorIfIsEmpty
import com.braririo.core.modules.booking_activity_detail.data.model.AccommodationModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AccommodationInformationAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inflater del recycler
     */
    private val inflater = LayoutInflater.from(context)

    var accommodations: List<AccommodationModel> = emptyList()
    /**
     * Collects each distinct row layout seen while binding. The contains check stops a recycled
     * holder's layout from being added twice, so the list grows with the number of created
     * holders, not with positions.
     */
    var inputs = mutableListOf<TextInputLayout>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_accommodation_information, parent, false)
        return AccommodationInformationViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = accommodations[position]
        val input = holder.itemView.findViewById<TextInputLayout>(R.id.inputAccommodationInformation)
        if (!inputs.contains(input)) inputs.add(input)
        holder.itemView.findViewById<TextInputLayout>(R.id.inputAccommodationInformation).hint =
            item.textField
        val editText = holder.itemView.findViewById<TextInputEditText>(R.id.edtAccommodationInformation)
        // A null tag means this EditText has never been bound. The listener below is therefore
        // attached once per view, even though the holder is rebound many times.
        val firstBind = editText.tag == null
        editText.tag = item
        editText.setText(
            item.value
        )
        holder.itemView.findViewById<TextInputEditText>(R.id.edtAccommodationInformation)
            .showErrorIfIsEmpty()
        // Each edit overwrites value on the row's currently bound object from setData, so that list
        // holds the user's current text.
        if (firstBind) editText
            .onChanged { (editText.tag as? AccommodationModel)?.value = it }
    }

    override fun getItemCount(): Int {
        return accommodations.size
    }

    internal fun setData(accommodations: List<AccommodationModel>) {
        this.accommodations = accommodations
        notifyDataSetChanged()
    }

    inner class AccommodationInformationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
