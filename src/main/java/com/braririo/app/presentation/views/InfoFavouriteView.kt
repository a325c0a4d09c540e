/*
 * Shows a favourite-info panel inflated from its layout and hides the panel when it is tapped.
 */
package com.braririo.app.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.braririo.R

/**
 * Every constructor requires a non-null context, because the !! throws NullPointerException before
 * setup runs.
 */
class InfoFavouriteView : RelativeLayout {

    //region Init
    constructor(context: Context?) : super(context!!) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        setup()
    }
    //endregion


    /**
     * Sets view resources and view events.
     */
    private fun setup() {
        View.inflate(context, R.layout.view_info_favourite, this)

        setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (view is InfoFavouriteView) {
                    // INVISIBLE keeps the panel's space in the layout, so neighbouring views do
                    // not shift.
                    visibility = View.INVISIBLE
                }
            }
        })
    }
}
