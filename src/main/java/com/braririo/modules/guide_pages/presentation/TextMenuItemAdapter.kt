/*
 * Turns a possibly null list of menu pages into text rows with a light white background and passes
 * clicks on to onClickItem. getItemCount reports 0 for a null list, so RecyclerView never asks to
 * bind a row in that case.
 */
package com.braririo.modules.guide_pages.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.braririo.R
import com.braririo.app.presentation.adapters.BaseAdapter
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

class TextMenuItemAdapter(
    context: Context,
    private val items: List<MenuGuidePageModel>?,
    private val onClickItem: (MenuGuidePageModel) -> Unit
) :
    BaseAdapter<TextMenuInformationViewHolder>(context) {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextMenuInformationViewHolder {
        return TextMenuInformationViewHolder(
            inflater.inflate(R.layout.item_menu_information_text, parent, false)
        ) {
            onClickItem.invoke(it)
        }
    }

    /**
     * items!! is reached only when getItemCount was above 0, which needs a non-null list; the
     * later items[position] relies on the smart cast.
     */
    override fun onBindViewHolder(holder: TextMenuInformationViewHolder, position: Int) {

        holder.setTitle(items!![position].title)
        holder.setBackground(R.color.light_white)
        holder.setOnClickListener(items[position])
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    interface Listener{
        fun onClick(braririoActivity : MenuGuidePageModel)
    }

}
