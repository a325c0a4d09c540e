/*
 * Holds the construction context and a LayoutInflater made from it, for subclasses that inflate
 * item views.
 */
package com.braririo.core.app.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.app.commons.getCoreCurrencyUtils

abstract class CoreBaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH> {

    protected val context : Context
    protected val inflater: LayoutInflater

    constructor(context: Context) : super() {
        this.context = context
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * Reads the symbol anew from the currency utilities on each access.
     */
    @Deprecated(message = "")
    protected val currentCurrencySymbol: String
        get() = getCoreCurrencyUtils().getCurrentCurrencySymbol()

}
