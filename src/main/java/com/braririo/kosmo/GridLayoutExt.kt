package com.braririo.kosmo

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Installs a SpanSizeLookup whose span for each adapter position comes from the given lambda.
 */
fun <T : GridLayoutManager> T.spanSize(action: (Int) -> Int) {
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = action.invoke(position)
    }
}
