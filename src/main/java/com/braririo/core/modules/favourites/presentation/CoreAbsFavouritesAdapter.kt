/*
 * Common base type for favourites list adapters, letting CoreFavouritesFragment hold any of them.
 */
package com.braririo.core.modules.favourites.presentation

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.app.presentation.adapters.CoreAbsAnimatedAdapter

abstract class CoreAbsFavouritesAdapter<VH : RecyclerView.ViewHolder>(context: Context) : CoreAbsAnimatedAdapter<VH>(context){

}
