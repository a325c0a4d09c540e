/*
 * Shows the tag title of a CosyImageParentPageCollectionModel in a single text view. Each
 * constructor inflates the layout through setup. setData stores the model and writes its tagTitle
 * into the lazily found view.
 */
package com.braririo.modules.guide_pages.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.braririo.R
import com.braririo.modules.guide_pages.domain.models.CosyImageParentPageCollectionModel

class CosyParentImgView : FrameLayout {
    private val tvTitleParentCosyImg by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvTitleParentCosyImg) }

    private var item: CosyImageParentPageCollectionModel? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        View.inflate(context, R.layout.view_parent_cosy_img, this)
    }

    fun setData(item: CosyImageParentPageCollectionModel) {
        this.item = item

        setTitle()
    }

    /**
     * The item is only assigned by setData, which calls this right after storing it, so the
     * non-null assertion holds on that path.
     */
    private fun setTitle() {
        tvTitleParentCosyImg.text = item!!.tagTitle
    }
}
