/*
 * Holds one text row of a menu list: it shows a title, can tint its container, and reports clicks
 * on the whole row along with the bound item.
 */
package com.braririo.modules.guide_pages.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.kosmo.on
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

class TextMenuInformationViewHolder(
    itemView: View,
    private val onClickItem: (MenuGuidePageModel) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    var containerTextMenuItem: ViewGroup = on<ViewGroup>(R.id.containerTextMenuItem, itemView)
    var tvMenuInformation: TextView = on<TextView>(R.id.tvMenuInformation, itemView)

    fun setTitle(title: String) {
        tvMenuInformation.text = title
    }

    /**
     * Replaces any earlier listener, so a recycled holder reports only its latest item.
     */
    internal fun setOnClickListener(item: MenuGuidePageModel) {
        itemView.setOnClickListener {
            onClickItem.invoke(item)
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it with the container's context.
     */
    fun setBackground(color: Int) {
        containerTextMenuItem
            .setBackgroundColor(ContextCompat.getColor(containerTextMenuItem.context, color))
    }

}
