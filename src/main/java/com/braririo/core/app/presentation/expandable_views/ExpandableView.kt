/*
 * A vertical LinearLayout that builds its own clickable header, a title plus an animated chevron,
 * at index 0, and expands or collapses by showing or hiding its last child. The constructors read
 * attributes into fields before initView builds the header, because initHeader styles its views
 * from those fields. Header clicks, expand and collapse flip isExpanded and call reDrawChild.
 * reDrawChild swaps the chevron drawable, animates the visibility change with a ChangeBounds
 * transition and, for unique views, collapses expanded unique siblings. While attached, a global
 * layout listener brings the content's visibility in line with isExpanded after every layout pass.
 */
package com.braririo.core.app.presentation.expandable_views

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.braririo.core.R

class ExpandableView : LinearLayout {

    /* Listeners */
    private var callback: Callback? = null
    /**
     * Called before the toggle on a header click, so it fires even when the toggle is dropped
     * during a running chevron animation.
     */
    private var headerListener: HeaderListener? = null

    /**
     * Starts from the expanded attribute and changes only through expand, collapse or toggleState.
     */
    var isExpanded = false
        private set
    /**
     * When true, expanding this view collapses every other expanded unique ExpandableView in the
     * same parent.
     */
    private var isUnique = false
    /**
     * Stays false until the first global layout has run; while false, reDrawChild changes
     * visibility without playing the chevron animation.
     */
    private var mInitialized = false
    private var headerPaddingVertical = 0f
    private var headerPaddingHorizontal = 0f
    private var headerBackgroundColor = 0
    private var title: String? = ""
    /**
     * Holds pixels, or WRAP_CONTENT as a float (-2f) by default; initHeader converts it back to an
     * int, so -2 still means wrap content.
     */
    private var imageWidth = 0f
    private var imageHeight = 0f
    /**
     * Holds a color resource id, not a color value, because it is read with getResourceId and
     * resolved through getColorStateList.
     */
    private var imageColor = 0
    /**
     * Both image ids must inflate as animated vector drawables; assertData checks this on every
     * measure.
     */
    private var imageCollapsedId = 0
    private var imageExpandedId = 0
    private var titleSize = 0f
    private var titleColor = 0
    private var titleMargin = 0f
    private var titleAllCaps = false

    private lateinit var containerHeader: RelativeLayout
    private lateinit var imgChevron: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var viewSeparator : View
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    constructor(context: Context) : super(context) {
        // Without an attribute set, initAttrs is skipped and every field keeps its declared
        // initial value.
        imgChevron = ImageView(context)
        tvTitle = TextView(context)
        viewSeparator = View(context)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The inner views get the same attribute set, so standard view attributes written on this
        // layout are applied to them too.
        imgChevron = ImageView(context, attrs)
        tvTitle = TextView(context, attrs)
        viewSeparator = View(context, attrs)
        initAttrs(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        imgChevron = ImageView(context, attrs, defStyleAttr)
        tvTitle = TextView(context, attrs, defStyleAttr)
        viewSeparator = View(context, attrs, defStyleAttr)
        initAttrs(context, attrs)
        initView()
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs,
        defStyleAttr, defStyleRes
    ) {
        imgChevron = ImageView(context, attrs, defStyleAttr, defStyleRes)
        tvTitle = TextView(context, attrs, defStyleAttr, defStyleRes)
        viewSeparator = View(context, attrs, defStyleAttr, defStyleRes)
        initAttrs(context, attrs)
        initView()
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        // Style arguments are passed as 0 here, so only the XML attributes and the theme feed
        // these values, not the constructor's defStyleAttr or defStyleRes.
        val attributes = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.ExpandableView, 0, 0
        )
        try {
            isExpanded = attributes.getBoolean(R.styleable.ExpandableView_expanded, false)
            isUnique = attributes.getBoolean(R.styleable.ExpandableView_unique, false)

            // The default is half of container_padding, using integer division: a 17px padding
            // gives 8px.
            headerPaddingVertical = attributes.getDimensionPixelSize(
                R.styleable.ExpandableView_headerPaddingVertical,
                resources.getDimensionPixelOffset(R.dimen.container_padding) / 2
            ).toFloat()
            headerPaddingHorizontal = attributes.getDimensionPixelSize(
                R.styleable.ExpandableView_headerPaddingHorizontal,
                resources.getDimensionPixelOffset(R.dimen.container_padding)
            ).toFloat()

            headerBackgroundColor = attributes.getColor(
                R.styleable.ExpandableView_headerBackgroundColor,
                ContextCompat.getColor(context, R.color.white_100)
            )

            title = attributes.getString(R.styleable.ExpandableView_titleText)
            titleSize = attributes.getDimensionPixelSize(
                R.styleable.ExpandableView_titleSize,
                resources.getDimensionPixelOffset(R.dimen.global_text_size)
            ).toFloat()
            titleColor = attributes.getColor(
                R.styleable.ExpandableView_titleColor,
                ContextCompat.getColor(context, R.color.braririoBlack)
            )
            titleMargin = attributes.getDimensionPixelSize(
                R.styleable.ExpandableView_titleMargin,
                resources.getDimensionPixelOffset(R.dimen.global_layout_margin)
            ).toFloat()
            // Titles are upper-cased unless the attribute turns this off.
            titleAllCaps = attributes.getBoolean(R.styleable.ExpandableView_titleAllCaps, true)

            imageColor = attributes.getResourceId(
                R.styleable.ExpandableView_imageColor,
                R.color.grey_06
            )

            imageCollapsedId = attributes.getResourceId(
                R.styleable.ExpandableView_imageCollapsed,
                R.drawable.avd_chevron_down
            )

            imageExpandedId = attributes.getResourceId(
                R.styleable.ExpandableView_imageExpanded,
                R.drawable.avd_chevron_up
            )
            imageWidth = attributes.getDimension(
                R.styleable.ExpandableView_imageWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
            )
            imageHeight = attributes.getDimension(
                R.styleable.ExpandableView_imageHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
            )

        } finally {
            attributes.recycle()
        }
    }

    private fun initView() {
        orientation = VERTICAL
        initHeader()
    }

    private fun assertData() {
        // childCount includes the header at index 0, so exactly two children are required: the
        // header and one content view.
        if (childCount - 1 != 1) throw IllegalStateException("ExpandableView must host one direct child")
        // The drawables are created only as a check and then discarded; create returning null for
        // either id throws.
        AnimatedVectorDrawableCompat.create(
            context,
            imageCollapsedId
        ) ?: throw IllegalStateException("Collapsed image is null")
        AnimatedVectorDrawableCompat.create(
            context,
            imageExpandedId
        ) ?: throw IllegalStateException("Expanded image is null")
    }

    /**
     * Built during construction, before the inflater adds XML children, so the header stays first
     * and the content stays last.
     */
    private fun initHeader() {
        containerHeader = RelativeLayout(context)
        val lParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        containerHeader.layoutParams = lParams
        containerHeader.setBackgroundColor(headerBackgroundColor)
        containerHeader.setPadding(
            headerPaddingHorizontal.toInt(),
            headerPaddingVertical.toInt(),
            headerPaddingHorizontal.toInt(),
            headerPaddingVertical.toInt()
        )

        /* Chevron */imgChevron.id = View.generateViewId()
        // Shows the current state's drawable without animating, so the chevron already matches the
        // initial state.
        imgChevron.setImageDrawable(
            AnimatedVectorDrawableCompat.create(
                context,
                if (isExpanded) imageExpandedId else imageCollapsedId
            )
        )
        // Fixed 12 raw pixels each side, not scaled by density.
        imgChevron.setPadding(12, 0, 12, 0)
        ImageViewCompat.setImageTintList(
            imgChevron, ContextCompat.getColorStateList(
                context, imageColor
            )
        )


        val chevronLParams = RelativeLayout.LayoutParams(
            imageWidth.toInt(),
            imageHeight.toInt()
        )
        // The chevron is pinned right and centred; the title is placed LEFT_OF it, so a long title
        // ellipsizes before it reaches the chevron.
        chevronLParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        chevronLParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        imgChevron.layoutParams = chevronLParams
        containerHeader.addView(imgChevron)

        // The title view is styled always but attached only for a non-empty title; a later
        // setTitle on an empty one attaches it then.
        tvTitle.id = View.generateViewId()
        tvTitle.text = title
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        tvTitle.setTextColor(titleColor)
        tvTitle.maxLines = 1
        tvTitle.ellipsize = TextUtils.TruncateAt.END
        tvTitle.isAllCaps = titleAllCaps
        val typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        tvTitle.typeface = typeface

        val tvTitleLParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tvTitleLParams.setMargins(0, 0, titleMargin.toInt(), 0)
        tvTitleLParams.addRule(RelativeLayout.LEFT_OF, imgChevron.id)
        tvTitleLParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        tvTitleLParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        tvTitle.layoutParams = tvTitleLParams
        if (!TextUtils.isEmpty(title)) containerHeader.addView(tvTitle)
        // Every header click notifies the listener first and then toggles.
        containerHeader.setOnClickListener {
            if (headerListener != null) {
                headerListener!!.onClick(this)
            }
            toggleState()
        }
        // Index 0 keeps the header ahead of any child added later, which reDrawChild relies on
        // when it takes the last child as content.
        addView(containerHeader, 0)
        // This listener is registered while attached, so it runs after every layout pass. The first
        // pass hides or shows the content to match the initial state before mInitialized is set, so
        // no chevron animation plays for it.
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                assertData()
                reDrawChild()
                mInitialized = true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach registers the listener again, paired with its removal on detach.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Runs after every measure, so a missing or extra content child, or an unusable chevron id,
     * throws as soon as the view is first measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        assertData()
    }

    fun expand() {
        // The cast requires the chevron drawable to be Animatable; a call made while its animation
        // runs is dropped, not queued.
        if ((imgChevron.drawable as Animatable).isRunning) return
        isExpanded = true
        reDrawChild(false)
    }

    fun collapse() {
        // Same rule as expand: collapsing during a chevron animation does nothing.
        if ((imgChevron.drawable as Animatable).isRunning) return
        isExpanded = false
        reDrawChild(false)
    }

    fun toggleState() {
        toggleState(false)
    }

    /**
     * isFromUnique is true only when a unique sibling collapses this view; it stops that collapse
     * from starting another sweep over siblings.
     */
    private fun toggleState(isFromUnique: Boolean) {
        if ((imgChevron.drawable as Animatable).isRunning) return
        isExpanded = !isExpanded
        reDrawChild(isFromUnique)
    }

    /**
     * The fixed state colours here replace the titleColor and headerBackgroundColor attribute
     * values.
     */
    private fun reDrawHeader() {
        if (isExpanded) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white_100))
            containerHeader.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.finestBlack
                )
            )
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_04))
            containerHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.white_100))
        }
    }

    /**
     * The content is always the last child. The early returns make repeated layout passes no-ops
     * once visibility matches the state. An INVISIBLE child matches neither return, so it is
     * treated as needing a change.
     */
    private fun reDrawChild(isFromUnique: Boolean = false) {

        // Get child and check state
        val child = getChildAt(childCount - 1)

        val visibility = child.visibility


        if (visibility == View.VISIBLE && isExpanded) return
        if (visibility == View.GONE && !isExpanded) return

        // Chevron
        if (mInitialized) {
            // Plays the drawable of the state being left: after expanding, the collapsed-image
            // animation runs. When it ends, the callback installs the new state's drawable.
            val drawable = AnimatedVectorDrawableCompat.create(
                context,
                if (isExpanded) imageCollapsedId else imageExpandedId
            )
            imgChevron.setImageDrawable(drawable)
            // Clearing the callbacks on end drops this one-shot listener from the finished
            // drawable.
            drawable!!.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(ignored: Drawable) {
                    drawable.clearAnimationCallbacks()
                    imgChevron.setImageDrawable(
                        AnimatedVectorDrawableCompat.create(
                            context,
                            if (isExpanded) imageExpandedId else imageCollapsedId
                        )
                    )
                }
            })
            drawable.start()
        }

        // Check uniqueness
        if (isUnique && !isFromUnique && isExpanded) {
            // All others stay closed
            callback?.expanded()
            val parent : Any? = parent
            if (parent is ViewGroup) {
                for (i in 0 until parent.childCount) {
                    if (parent.getChildAt(i) is ExpandableView) {
                        val expandedParent = parent.getChildAt(i) as ExpandableView
                        if (expandedParent !== this) {
                            if (expandedParent.isExpanded && expandedParent.isUnique) {
                                expandedParent.toggleState(true)
                            }
                        }
                    }
                }
            }
        }

        // Begin changes
        TransitionManager.endTransitions(this)
        val sceneRoot =  this
        val transition = ChangeBounds()
        // Clips the content to its changing bounds, so it is revealed or hidden gradually instead
        // of drawing outside the shrinking area.
        transition.isResizeClip = true
        transition.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
        // Only this visibility change, made after beginDelayedTransition, is animated by the
        // transition.
        child.visibility = if (isExpanded) View.VISIBLE else View.GONE


        // propagate events
        callback?.end()
    }

    /**
     * An overload taking a HeaderListener; it only stores the listener that the header's own click
     * handler calls.
     */
    fun setOnClickListener(listener: HeaderListener) {
        headerListener = listener
    }

    /**
     * Null is ignored. If the title was empty at construction, the text view is added to the
     * header now.
     */
    fun setTitle(title: String?) {
        title ?: return
        this@ExpandableView.title = title
        tvTitle.text = this@ExpandableView.title
        if (tvTitle.parent == null) containerHeader.addView(tvTitle)
    }

    /**
     * Both methods are called from reDrawChild, expanded() before unique siblings are collapsed
     * and end() after the visibility change starts.
     */
    interface Callback {
        fun expanded()
        fun end()
    }

    interface HeaderListener {
        /**
         * Receives this ExpandableView whenever its header is clicked.
         */
        fun onClick(view: ExpandableView?)
    }
}
