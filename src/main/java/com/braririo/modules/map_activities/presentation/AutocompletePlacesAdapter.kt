/*
 * Supplies autocomplete suggestions from its own list of AutocompletePlaceModel, which callers
 * fill through setAutocompletePlaces. getCount and getItem read that list, not the ArrayAdapter's
 * storage. The filter does not narrow anything: for any non-null constraint it reports the current
 * list as its result, so the dropdown shows whatever was last set. Each row inflates
 * kk_list_item_search and shows the place name parsed as HTML.
 */
package com.braririo.modules.map_activities.presentation

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.braririo.R
import com.braririo.kosmo.on
import com.braririo.modules.map_activities.domain.AutocompletePlaceModel

class AutocompletePlacesAdapter(
        context: Context,
        textViewResourceId: Int
) : ArrayAdapter<AutocompletePlaceModel>(
        context,
        textViewResourceId
), Filterable {

    /**
     * Items added through ArrayAdapter's own add methods are not seen, because getCount and
     * getItem read only this list.
     */
    private var placesName: MutableList<AutocompletePlaceModel> = mutableListOf()

    override fun getCount(): Int = placesName.size

    override fun getItem(position: Int): AutocompletePlaceModel? = placesName[position]

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (constraint != null) {
                filterResults.values = placesName
                filterResults.count = placesName.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null constraint leaves the result count at zero, as does an empty list. Either
            // case invalidates the dropdown; otherwise the existing rows are refreshed.
            if (results != null && results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }

    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        // Reuses the recycled row when one is given; otherwise it inflates without attaching,
        // since the list attaches the row itself.
        val convertView = view ?: LayoutInflater.from(context)
                .inflate(R.layout.kk_list_item_search, viewGroup, false)

        val textView = on<TextView>(R.id.textViewSearch, convertView)
        val item = getItem(position)
        // Names may carry HTML markup. API 24 and above take the explicit legacy mode flag, while
        // older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(
                    item!!.name,
                    Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION")
            textView.text = Html.fromHtml(
                    item!!.name
            )
        }

        return convertView
    }

    fun setAutocompletePlaces(placesName: List<AutocompletePlaceModel>) {
        // Clearing and refilling the same list object keeps the reference that the filter results
        // point at current.
        this.placesName.clear()
        this.placesName.addAll(placesName)
        notifyDataSetChanged()
    }
}
