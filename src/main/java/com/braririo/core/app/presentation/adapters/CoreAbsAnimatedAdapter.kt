/*
 * Animates each item view bottom-to-top when it binds at a position beyond the furthest one
 * animated so far.
 */
package com.braririo.core.app.presentation.adapters

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R

abstract class CoreAbsAnimatedAdapter<VH : RecyclerView.ViewHolder> : CoreBaseAdapter<VH> {

    private var lastPosition : Int = -1

    constructor(context: Context) : super(context)

    override fun onBindViewHolder(holder: VH, position: Int) {
        setItemAnimation(holder.itemView, position)
    }

    private fun setItemAnimation(viewToAnimate: View, position: Int) {

        // Rows scrolled back into view bind without animation; lastPosition starts at -1, so
        // position 0 animates.
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.down_to_up))
            lastPosition = position
        }
    }

}
