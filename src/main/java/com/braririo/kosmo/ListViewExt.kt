package com.braririo.kosmo

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

/** On item click listener implementation in kotlin style*/
fun ListView.itemClick(itemClick: (parent: AdapterView<*>, view: View, position: Int, id: Long) -> Unit) {
    // A ListView holds one item click listener, so this replaces any listener set before.
    this.setOnItemClickListener { parent, view, position, id ->
        itemClick(parent, view, position, id)
    }
}
