/*
 * Flattens a what-to-see menu page into one list of rows and draws it. setData walks the page
 * depth first: its own sights, then, for each option, the option's title followed by that option's
 * rows, recursively. getItemViewType tells a title from a sight by the row's class. PageHolder
 * binds the name, image and heart and wires the two callbacks. positionOf lets the activity find a
 * sight after setData.
 */
package com.braririo.modules.what_to_see.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.adapters.CoreBaseAdapter
import com.braririo.modules.guide_pages.domain.models.WhatToSeeMenuPageModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel

/**
 * The what-to-see pages: first the page's own sights, then each group under its title. A row
 * opens its page; its heart toggles the favourite.
 */
class WhatToSeeAdapter(
    context: Context,
    private val onClickPage: (FavouritePageModel) -> Unit,
    private val onClickFavourite: (FavouritePageModel) -> Unit
) : CoreBaseAdapter<RecyclerView.ViewHolder>(context) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PAGE = 1
    }

    /** A String is a group title, a FavouritePageModel a sight. */
    private var rows: List<Any> = emptyList()

    /**
     * Builds a new list, swaps it in whole and redraws every row.
     */
    fun setData(whatToSee: WhatToSeeMenuPageModel) {
        val rows = ArrayList<Any>()
        addGroup(rows, whatToSee)
        this.rows = rows
        notifyDataSetChanged()
    }

    /**
     * Take sights A and B, plus options X (with sight C) and Y (with option Z, which has sight D):
     * the rows become A, B, X, C, Y, Z, D. A null sight or option list adds nothing.
     */
    private fun addGroup(rows: MutableList<Any>, group: WhatToSeeMenuPageModel) {
        group.getFavouritePages()?.let { rows.addAll(it) }
        group.getOptions()?.forEach { option ->
            rows.add(option.title)
            addGroup(rows, option)
        }
    }

    /** The row of the sight with this slug, or -1. */
    fun positionOf(slug: String): Int = rows.indexOfFirst { it is FavouritePageModel && it.slug == slug }

    override fun getItemCount() = rows.size

    /**
     * Any String is a header and anything else a page, so setData must add only these two kinds.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is String) TYPE_HEADER else TYPE_PAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) HeaderHolder(inflater.inflate(R.layout.search_header, parent, false))
        else PageHolder(inflater.inflate(R.layout.item_guide_page, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // The holder was made for this row's view type, so the cast matches the row.
        if (holder is HeaderHolder) holder.tvTitle.text = row as String
        else if (holder is PageHolder) holder.bind(row as FavouritePageModel)
    }

    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    }

    inner class PageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgPage: ImageView = itemView.findViewById(R.id.imgPage)
        private val imgFavourite: ImageView = itemView.findViewById(R.id.imgFavoriteBraririoActivity)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)

        init {
            // Done once per holder, since these rows never show a distance.
            itemView.findViewById<View>(R.id.containerDistance).visibility = View.GONE
        }

        fun bind(page: FavouritePageModel) {
            tvName.text = page.title
            showFavourite(page)
            // Loads only when the page has a picture and a URL, building the URL from the
            // translated country and city names.
            if (page.hasPicture() && page.imageUrl != null) {
                CoreManager.imageUtils.with(imgPage.context)
                    .load(CoreManager.urlUtils.getFullUrlGuideImage(
                        imgPage.context.getString(R.string.country_name_translated_image),
                        imgPage.context.getString(R.string.city_name_translated_image),
                        page.imageUrl))
                    .into(imgPage)
            } else {
                // Clears the image so a recycled holder shows no earlier page's picture.
                imgPage.setImageDrawable(null)
            }
            // Set on every bind so a recycled holder calls back with the page it now shows.
            itemView.setOnClickListener { onClickPage(page) }
            imgFavourite.setOnClickListener {
                onClickFavourite(page)
                // The toggle flips the page's flag at once, so the heart follows it.
                showFavourite(page)
            }
        }

        private fun showFavourite(page: FavouritePageModel) {
            imgFavourite.setImageResource(if (page.isFavourite) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off)
        }
    }
}
