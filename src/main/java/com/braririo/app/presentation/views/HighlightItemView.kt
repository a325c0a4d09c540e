package com.braririo.app.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.braririo.R
import com.braririo.modules.guide_pages.domain.models.HighlightItemPageCollectionModel

/**
 * A single highlight row that shows only the item's short description. HighlightContainerView
 * creates one per item.
 */
class HighlightItemView : LinearLayout {

    // region Views
    private val tvDescription: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvDescription) }
    // endregion


    //region Init
    constructor(context: Context?) : super(context) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }
    //endregion

    /**
     * Sets view resources.
     */
    private fun setup() {
        // Inflates the layout before setData, so the lazy tvDescription lookup finds its view.
        View.inflate(context, R.layout.view_highlight_item_collection, this)
    }

    /**
     * Sets the highlightItem object passed as a parameter to the view interface.
     *
     * @param highlightItem The object to mount.
     */
    fun setData(highlightItem: HighlightItemPageCollectionModel) {
        setDescription(highlightItem)
    }

    /**
     * Sets the text linked to the highlight item.
     *
     * @param highlightItem The object with the description.
     */
    private fun setDescription(highlightItem: HighlightItemPageCollectionModel) {
        tvDescription.text = highlightItem.shortDescription
    }
}
