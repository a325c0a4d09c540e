/*
 * Turns grouped search results into one flat list for a RecyclerView, with a header string before
 * each group's results. setData builds that list: each group adds a "name (total)" string followed
 * by its results, then the whole list is redrawn. getItemViewType treats any String element as a
 * header and everything else as a result. onCreateViewHolder inflates the layout for that type,
 * and onBindViewHolder casts the element back to fill the row. Tapping a result row passes its
 * SearchResult to the listener.
 */
package com.braririo.modules.main.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.core.app.presentation.adapters.CoreBaseAdapter
import com.braririo.modules.guide_pages.domain.models.GroupedSearch
import com.braririo.modules.guide_pages.domain.models.SearchResult
import kotlin.LazyThreadSafetyMode

/**
 * The context!! throws a NullPointerException during construction when a null context is passed.
 */
class SearchAdapter(context: Context?, val listener: Listener) :
    CoreBaseAdapter<RecyclerView.ViewHolder>(context!!) {
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * Holds header strings and SearchResult objects mixed together in display order. It starts
     * empty, so the count is 0 until setData runs.
     */
    private var items: List<Any?>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_HEADER -> {
                return SearchHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.search_header, parent, false)
                )
            }
            TYPE_ITEM -> {
                return SearchItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.search_item, parent, false)
                )
            }
        }
        // Only reached for a view type other than the two that getItemViewType returns.
        throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    private fun isPositionHeader(position: Int): Boolean {
        // Headers are recognised only by being a String. Every other element is cast to
        // SearchResult in onBindViewHolder, so any other type there fails with a
        // ClassCastException.
        return getItem(position) is String
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchHeaderViewHolder) {
            val header = getItem(position) as String
            holder.setHeaderTitle(header)
        } else if (holder is SearchItemViewHolder) {
            val searchResult = getItem(position) as SearchResult

            holder.setItemName(searchResult.getName())
            holder.setOnClickListener(searchResult)
        }
    }

    private fun getItem(position: Int): Any {
        // Throws when the position is out of range or the stored element is null.
        return items!![position]!!
    }

    fun setData(data: List<Pair<String, GroupedSearch>>) {
        val items = ArrayList<Any>()

        for (pair in data) {
            // For example, a group named "Beaches" whose getTotal() returns 12 becomes the header
            // "Beaches (12)". The number comes from getTotal(), not from the size of the list
            // added on the next line. A null group throws here.
            items.add("${pair.first} (${pair.second!!.getTotal()})")
            items.addAll(pair.second!!.getData())
        }

        // Replaces the list as a whole and refreshes every row, because no diff is computed.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    interface Listener {
        fun onClick(position: SearchResult)
    }


    /**
     * -----------------------------------------------------------------------------------------
     * VIEW HOLDER
     * -----------------------------------------------------------------------------------------
     */
    inner class SearchHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up on first use and then cached for this holder, without
         * synchronisation.
         */
        private val tvTitle: TextView? by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.tvTitle) }

        fun setHeaderTitle(title: String?) {
            tvTitle!!.text = title
        }
    }

    inner class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val containerItemGuide: ViewGroup? by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<ViewGroup>(R.id.containerItemGuide) }
        private val tvTitle: TextView? by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.tvTitle) }

        fun setItemName(name: String?) {
            tvTitle!!.text = name
        }

        fun setOnClickListener(searchResult: SearchResult?) {
            // The lambda keeps the result bound at this moment. Rebinding a recycled row replaces
            // the click listener, so a tap always reports the row's current result.
            containerItemGuide!!.setOnClickListener { listener.onClick(searchResult!!) }
        }
    }
}
