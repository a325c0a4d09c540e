/*
 * Binds one list row made of an expandable header, whose title and clicks are wired here, and a
 * nested vertical RecyclerView of MenuGuidePageModel items. Clicks on nested items, on the header
 * title and on the row itself all go to the onClickItem callback given at construction.
 */
package com.braririo.modules.guide_pages.presentation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.presentation.views.MenuExpandableView
import com.braririo.kosmo.on
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

class ExpandableMenuInformationViewHolder(itemView: View, private val onClickItem: (MenuGuidePageModel) -> Unit) : RecyclerView.ViewHolder(itemView) {

    var expandableMenuInformation: MenuExpandableView
    var recyclerExpandableMenuInformation: RecyclerView

    init {
        expandableMenuInformation = on(R.id.expandableMenuInformation, itemView)
        recyclerExpandableMenuInformation = on(R.id.recyclerExpandableMenuInformation, itemView)
        setLayoutManager()
    }

    private fun setLayoutManager() {
        recyclerExpandableMenuInformation.layoutManager = LinearLayoutManager(recyclerExpandableMenuInformation.context, RecyclerView.VERTICAL, false)
    }

    fun setTitle(title: String) {
        expandableMenuInformation.setTitle(title)
    }

    fun setData(values: List<MenuGuidePageModel>) {
        // A new adapter replaces the old one on every call, so a recycled holder shows only the
        // latest values.
        recyclerExpandableMenuInformation.adapter = TextMenuItemAdapter(recyclerExpandableMenuInformation.context, values) {
            onClickItem(it)
        }
    }

    fun setOnClickListener(item: MenuGuidePageModel) {
        expandableMenuInformation.setOnClickListener(object : MenuExpandableView.HeaderListener {
            override fun onClickTitle(view: MenuExpandableView) {
                // Title taps open the item only while the header is expanded; when it is collapsed
                // they do nothing, and only the arrow toggles the state.
                if (expandableMenuInformation.isExpanded) onClickItem(item)
            }

            override fun onClickArrow(view: MenuExpandableView) {
                expandableMenuInformation.toggleState()
            }
        })

        // This row-level listener forwards the item whatever the expansion state.
        itemView.setOnClickListener {
            onClickItem(item)
        }
    }
}
