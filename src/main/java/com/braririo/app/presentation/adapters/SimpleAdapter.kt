/*
 * Spinner adapter over a fixed array that shows each element as text, with one layout for the
 * closed spinner and another for the drop-down rows. The colors and background are resolved once
 * from resource ids at construction and shared by every row. The closed view gets the selected
 * color, while drop-down rows get the default color and background. A recycled convertView is
 * reused when given; otherwise a new view is inflated. Item ids are just positions.
 */
package com.braririo.app.presentation.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braririo.R
import com.braririo.kosmo.of

class SimpleAdapter<T>(
    private val context: Context,
    private val data: Array<T>,
    defaultColorId: Int,
    defaultBgId: Int,
    selectedColorId: Int
) : android.widget.BaseAdapter(), SpinnerAdapter {

    private val defaultColor: Int = ContextCompat.getColor(context, defaultColorId)
    private val defaultBackground: Drawable? = ContextCompat.getDrawable(context, defaultBgId)
    private val selectedColor: Int = ContextCompat.getColor(context, selectedColorId)

    override fun getCount(): Int = data.count()

    override fun getItem(position: Int): Any = data[position] as Any

    override fun getItemId(i: Int): Long = i.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.dropdown_simple_item_selected, parent, false)
        (of<TextView>(R.id.tvSimpleItemSelected, view)).apply {
            setTextColor(selectedColor)
            // Elements must be Strings at runtime; any other T makes this cast throw when the row
            // is bound.
            text = ( data[position] as String)
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.dropdown_simple_item, parent, false)
        (of<TextView>(R.id.tvSimpleItem, view)).apply {
            setTextColor(defaultColor)
            background = defaultBackground
            text = (data[position] as String)
        }

        return view
    }
}
