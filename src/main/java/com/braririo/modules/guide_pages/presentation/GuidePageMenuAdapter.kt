/*
 * Lists menu guide pages in a RecyclerView, using an expandable row for pages with options and a
 * plain text row for the rest. getItemViewType decides the row kind from hasOptions,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back by
 * the same type. Both holders pass clicks to onClickItem with the row's item.
 */
package com.braririo.modules.guide_pages.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.presentation.adapters.BaseAdapter
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

class GuidePageMenuAdapter(
    context: Context,
    private val items: List<MenuGuidePageModel>,
    private val onClickItem: (MenuGuidePageModel) -> Unit
) :
    BaseAdapter<RecyclerView.ViewHolder>(context) {

    private val inflater = LayoutInflater.from(context)

    companion object {
        private const val VIEW_TYPE_EXPANDABLE = 0
        private const val VIEW_TYPE_WITHOUT_EXPANDABLE = 1
    }

    /**
     * Any view type other than VIEW_TYPE_EXPANDABLE gets a text row, and getItemViewType only ever
     * returns the two constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EXPANDABLE -> {
                ExpandableMenuInformationViewHolder(
                    inflater.inflate(R.layout.item_menu_information_expandable, parent, false),
                    onClickItem
                )
            }

            else -> {
                TextMenuInformationViewHolder(
                    inflater.inflate(R.layout.item_menu_information_text, parent, false),
                    onClickItem
                )
            }

        }
    }

    /**
     * The casts hold because getItemViewType returns the same value RecyclerView used when it
     * created this holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            VIEW_TYPE_EXPANDABLE -> onBindExpandableHolder(
                holder as ExpandableMenuInformationViewHolder,
                items[position]
            )

            VIEW_TYPE_WITHOUT_EXPANDABLE -> onBindTextHolder(
                holder as TextMenuInformationViewHolder,
                items[position]
            )
        }
    }

    /**
     * Expects children to be non-null for a page whose hasOptions is true; a null children throws
     * here.
     */
    private fun onBindExpandableHolder(
        holder: ExpandableMenuInformationViewHolder,
        item: MenuGuidePageModel
    ) {
        holder.setTitle(item.title)
        holder.setData(item.children!!)
        holder.setOnClickListener(item)
    }

    private fun onBindTextHolder(
        holder: TextMenuInformationViewHolder,
        item: MenuGuidePageModel
    ) {

        holder.setTitle(item.title)
        holder.setOnClickListener(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An item with options gives 0 (expandable) and one without gives 1 (text).
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].hasOptions())
            VIEW_TYPE_EXPANDABLE
        else
            VIEW_TYPE_WITHOUT_EXPANDABLE
    }

}
