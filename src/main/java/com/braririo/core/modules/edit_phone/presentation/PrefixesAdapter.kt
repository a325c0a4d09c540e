/*
 * Feeds the phone dialog's prefix spinner from a string array of country entries. The closed
 * spinner shows getPrefix of the chosen entry in the selected colour, and the open list shows the
 * full entry with the default colour and background. The colour ints and the drawable are resolved
 * once, in the constructor. A row view passed back for reuse skips inflation, but its label colour
 * and text, and in the list its background, are set again on every call.
 */
package com.braririo.core.modules.edit_phone.presentation

import android.content.Context
import android.graphics.drawable.Drawable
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
import org.jetbrains.anko.textColor

class PrefixesAdapter(
        private val context: Context,
        private val mData: Array<String>,
        defaultColorId: Int,
        defaultBgId: Int,
        selectedColorId: Int
) : BaseAdapter(), SpinnerAdapter {

    private val mDefaultColor: Int = ContextCompat.getColor(context, defaultColorId)
    private val mDefaultBg: Drawable? = ContextCompat.getDrawable(context, defaultBgId)
    private val mSelectedColor: Int = ContextCompat.getColor(context, selectedColorId)

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int): Any {
        return mData[position]
    }

    /**
     * Ids are simply positions. The array is never changed here, so an id always names the same
     * entry.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var newView = view

        if (newView == null) {
            newView = LayoutInflater.from(context).inflate(R.layout.dropdown_simple_item_selected, parent, false)
        }

        val labelTextView = of(R.id.tvSimpleItemSelected, newView!!) as TextView
        labelTextView.textColor = mSelectedColor
        labelTextView.text = mData[position].getPrefix()

        return newView
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        var newView = view

        if (newView == null) {
            newView = LayoutInflater.from(context).inflate(R.layout.dropdown_simple_item, parent, false)
        }

        val labelTextView = of(R.id.tvSimpleItem, newView!!) as TextView
        labelTextView.textColor = mDefaultColor
        labelTextView.background = mDefaultBg
        labelTextView.text = mData[position]

        return newView
    }

}
