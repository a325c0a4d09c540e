/*
 * Abstract RecyclerView adapter base whose only addition is a protected Context kept for
 * subclasses.
 */
package com.braririo.app.presentation.adapters

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

@Deprecated("Use CoreBaseAdapter.kt")
abstract class BaseAdapter<VH : RecyclerView.ViewHolder>(protected val context: Context) :
    RecyclerView.Adapter<VH>()
