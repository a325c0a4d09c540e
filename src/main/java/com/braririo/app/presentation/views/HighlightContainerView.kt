package com.braririo.app.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.modules.guide_pages.domain.models.HighlightItemPageCollectionModel
import com.braririo.modules.guide_pages.domain.models.HighlightParentPageCollectionModel

/**
 * Shows a highlight's image and title, then adds one HighlightItemView row per item.
 */
class HighlightContainerView : LinearLayout {

    // region Attributes
    private var highlightItemPageCollection: HighlightItemPageCollectionModel? = null
    private var onHighlightClickListener: OnHighlightClickListener? = null
    // endregion

    // region Views
    private val imgHighlight: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.imgHighlight) }
    private val tvInformation: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvInformation) }
    private val containerHighlightItems: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.containerHighlightItems) }
    private val tvReadMore: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvReadMore) }
    // endregion


    //region Init
    constructor(context: Context?): super(context) {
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
     * Sets view resources and view events.
     */
    private fun setup() {
        View.inflate(context, R.layout.view_highlight_parent_collection, this)

        initOnClicks()
    }

    /**
     * Sets the click event of the "read more" text.
     */
    private fun initOnClicks() {
        tvReadMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (view is TextView) {
                    // Passes the last item added by setItems. This is null if setData has not run.
                    onHighlightClickListener?.onClickReadMore(highlightItemPageCollection)
                }
            }
        })
    }

    /**
     * Sets the highlightParent object passed as a parameter to the view interface.
     *
     * @param highlightParent The object to mount.
     */
    fun setData(highlightParent: HighlightParentPageCollectionModel) {
        // items must be non-null and non-empty, or this throws. The header image comes from the
        // first item.
        setImage(highlightParent.items!![0])
        setInformation(highlightParent)
        setItems(highlightParent)
    }


    /**
     * Sets the image of the highlight.
     *
     * @param highlightItem Highlight with image.
     */
    private fun setImage(highlightItem: HighlightItemPageCollectionModel) {
        val country = context.getString(R.string.country_name_translated_image)
        val city = context.getString(R.string.city_name_translated_image)

        // The first item's imageUrl must be non-null, or the !! throws.
        CoreManager.imageUtils.with(context)
            .load(CoreManager.urlUtils.getFullUrlGuideImage(country, city, highlightItem.imageUrl!!))
            .into(imgHighlight)
    }

    /**
     * Shows information about the highlight.
     *
     * @param highlightParent The highlight parent.
     */
    private fun setInformation(highlightParent: HighlightParentPageCollectionModel) {
        tvInformation.text = highlightParent.title
    }

    /**
     * Creates as many views as items in the highlight.
     *
     * @param highlightParent Highlight.
     */
    private fun setItems(highlightParent: HighlightParentPageCollectionModel) {
        // Rows from an earlier setData call are removed before the new rows are added.
        containerHighlightItems.removeAllViews()
        for (highlightItem in highlightParent.items!!) {
            // This is overwritten on every pass. After the loop it holds the last item, e.g. the
            // third of three.
            highlightItemPageCollection = highlightItem
            val highlightItemView = HighlightItemView(context)
            highlightItemView.setData(highlightItem)
            containerHighlightItems.addView(highlightItemView)
        }
    }

    /**
     * Setter method for highlight event.
     *
     * @param onHighlightClickListener The listener.
     */
    fun setOnHighlightClickListener(onHighlightClickListener: OnHighlightClickListener?) {
        this.onHighlightClickListener = onHighlightClickListener
    }

    /**
     * Interface in charge of handling the click of the View.
     */
    interface OnHighlightClickListener {
        fun onClickReadMore(highlightItemPageCollection: HighlightItemPageCollectionModel?)
    }
}
