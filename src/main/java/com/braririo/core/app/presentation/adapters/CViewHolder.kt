package com.braririo.core.app.presentation.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This runs from the base constructor, before the subclass's own property initializers, so
     * inflate must not rely on them.
     */
    init {
        inflate(itemView)
    }

    /**
     * inflados del objeto a necesitar
     */
    abstract fun inflate(itemView: View)

    /**
     * binds con los elementos del item (data-binding / click listen)
     */
    abstract fun bind(element: T, listener: (T) -> Unit = {})

}
