/*
 * Feeds an array of values to a Spinner and shows each value as its toString() text. The closed
 * spinner inflates one layout and uses the selected text color. The open drop-down list inflates
 * another layout and uses the default color and background. The constructor resolves the colors
 * and the background drawable once from resource ids, and item ids are simply positions.
 */
package com.braririo.core.modules.sign_up.presentation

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
import com.braririo.kosmo.of

/**
 * T needs a meaningful toString(), since that is the only text shown for each item.
 */
class CoreSignUpAdapter<T>(private val context: Context, private val data: Array<T>, defaultColorId: Int, defaultBgId: Int, selectedColorId: Int) : BaseAdapter(), SpinnerAdapter {
    private val defaultColor: Int = ContextCompat.getColor(context, defaultColorId)
    private val selectedColor: Int
    /**
     * Nullable because getDrawable can return null; a null here removes the row background when it
     * is set.
     */
    private val defaultBackground: Drawable? = ContextCompat.getDrawable(context, defaultBgId)
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): T {
        return data[position]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A recycled row is reused as it is, and only a null convertView inflates a new one, so
        // every text, color and background below must be set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.dropdown_simple_item_selected_new, parent, false)
        }
        val spinnerText: TextView = of(R.id.tvText, convertView)
        spinnerText.setTextColor(selectedColor)
        spinnerText.setText(data[position].toString())
        return convertView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.dropdown_simple_item_new, parent, false)
        }
        val spinnerText: TextView = of(R.id.tvText, convertView)
        spinnerText.setTextColor(defaultColor)
        spinnerText.setBackground(defaultBackground)
        spinnerText.setText(data[position].toString())
        return convertView
    }

    init {
        // Resolved from the same Context as the default color and background.
        selectedColor = ContextCompat.getColor(this.context, selectedColorId)
    }
}
