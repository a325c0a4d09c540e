/*
 * RecyclerView adapter that lists menu guide pages, showing each page's title and an icon glyph
 * looked up by icon name. setData replaces the whole backing list and redraws everything. A tap on
 * a row hands that row's adapter position to the callback set through setOnClickListener, which
 * defaults to doing nothing.
 */
package com.braririo.modules.main.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.presentation.adapters.BaseAdapter
import com.braririo.app.presentation.icon_match.IconMatch
import com.braririo.app.presentation.icon_match.IconMatchImpl
import com.braririo.kosmo.on
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

class GuideItemsAdapter(context: Context)
    : BaseAdapter<GuideItemsAdapter.GuideItemHolder>(context) {

    private val inflater = LayoutInflater.from(context)
    private val guideItemList = ArrayList<MenuGuidePageModel>()
    /**
     * No-op default, so clicks are harmless before a listener is set.
     */
    private var action: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideItemHolder {
        val view = inflater.inflate(R.layout.item_guide, parent, false)
        return GuideItemHolder(view)
    }

    override fun onBindViewHolder(holder: GuideItemHolder, position: Int) {
        val menuGuidePageModel = guideItemList[position]
        holder.setGuideItemName(menuGuidePageModel.title)
        // A missing icon name becomes an empty string, so the icon lookup always receives a
        // non-null key.
        holder.setIcon(menuGuidePageModel.iconName ?: "")
        // The position is captured when the row is bound; rebinding after setData replaces the
        // listener with the new position.
        holder.setOnClickListener(position)
    }

    fun setData(data: List<MenuGuidePageModel>) {
        guideItemList.clear()
        guideItemList.addAll(data)
        // Triggers a full redraw, because the list is replaced wholesale without computing which
        // rows changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return guideItemList.size
    }

    fun setOnClickListener(action: (Int) -> Unit = {}) {
        this.action = action
    }

    inner class GuideItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containerItemGuide: ViewGroup = on(R.id.containerItemGuide, itemView)
        var tvImgGuideItem: TextView = on(R.id.tvImgGuideItem, itemView)
        var tvGuideItemName : TextView = on(R.id.tvGuideItemName, itemView)
        /**
         * Each holder creates its own matcher, so there is one IconMatchImpl per recycled view.
         */
        private val iconMatch: IconMatch = IconMatchImpl()

        fun setGuideItemName(name: String) {
            tvGuideItemName.text = name
        }

        fun setOnClickListener(position : Int) {
            // Reads the adapter's current action at click time, so a listener set after binding
            // still receives the click.
            containerItemGuide.setOnClickListener { action(position) }
        }

        fun setIcon(iconName : String) {
            // The matcher's result is placed as text, so the icon is drawn as a character in the
            // TextView rather than as an image.
            tvImgGuideItem.text = iconMatch.getResIcon(iconName)
        }
    }

}
