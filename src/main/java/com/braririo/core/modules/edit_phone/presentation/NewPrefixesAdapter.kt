/*
 * Supplies a spinner with country prefix entries from a string array. The closed spinner shows
 * getPrefix of the chosen entry in the selected colour, while the open list shows the full entry
 * in the default colour and background. Both colours and the drawable are resolved from their
 * resource ids once, when the adapter is built, and each view method then reuses them. Rows come
 * from the dropdown_simple_item_selected_new and dropdown_simple_item_new layouts and reach their
 * label through the tvText id.
 */
package com.braririo.core.modules.edit_phone.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.braririo.core.R
import com.braririo.kosmo.getPrefix
import com.braririo.kosmo.of

class NewPrefixesAdapter(
    private val context: Context,
    private val data: Array<String>,
    defaultColorId: Int,
    defaultBgId: Int,
    selectedColorId: Int
) : BaseAdapter(), SpinnerAdapter {

    private val defaultColor = ContextCompat.getColor(context, defaultColorId)
    private val defaultBackground = ContextCompat.getDrawable(context, defaultBgId)
    private val selectedColor = ContextCompat.getColor(context, selectedColorId)

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * A row handed back for reuse skips inflation. Its colour and text are still set on every
     * call, so it never keeps the label of an earlier position.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var newView = view

        if (newView == null) {
            newView = LayoutInflater.from(context).inflate(R.layout.dropdown_simple_item_selected_new, parent, false)
        }

        (of(R.id.tvText, newView!!) as TextView)
            .setTextColor(selectedColor)
        (of(R.id.tvText, newView) as TextView)
            .text = data[position].getPrefix()

        return newView
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        var newView = view

        if (newView == null) {
            newView = LayoutInflater.from(context).inflate(R.layout.dropdown_simple_item_new, parent, false)
        }

        (of(R.id.tvText, newView!!) as TextView)
            .setTextColor(defaultColor)
        (of(R.id.tvText, newView) as TextView)
            .background = defaultBackground
        (of(R.id.tvText, newView) as TextView)
            .text = data[position]

        return newView
    }

}
