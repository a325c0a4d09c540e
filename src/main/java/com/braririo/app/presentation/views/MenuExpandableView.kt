/*
 * Builds a collapsible section: a vertical LinearLayout whose first child is a generated header (a
 * title plus an animated chevron) and whose last child is the content view declared in XML. The
 * constructors read the styled attributes first, then initHeader builds the header and inserts it
 * at index 0. A click on the title, the chevron or the header flips isExpanded through
 * toggleState. reDrawChild then plays the chevron animation, animates the content with a
 * ChangeBounds transition, shows or hides it, and notifies the Callback. A global-layout listener,
 * registered only while attached, runs reDrawChild after each layout pass so the content's
 * visibility follows isExpanded.
 */
package com.braririo.app.presentation.views

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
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
import com.braririo.R

@SuppressLint("CustomViewStyleable")
class MenuExpandableView : LinearLayout {
    /**
     * Set from the isExpanded attribute at inflation; after that only toggleState changes it,
     * because the setter is private.
     */
    var isExpanded: Boolean = false
        private set

    private var title: String = ""
    private var titleColor: Int = 0
    private var titleSize: Float = 0.toFloat()
    private var titleMargin: Float = 0.toFloat()
    private var titleAllCaps: Boolean = false
    private var titleFont: String? = null

    private var headerBackgroundColor: Int = 0
    private var headerPaddingVertical: Float = 0.toFloat()
    private var headerPaddingHorizontal: Float = 0.toFloat()
    private var containerHeader: RelativeLayout? = null
    private var headerListener: HeaderListener? = null

    private var imageHeight: Float = 0.toFloat()
    private var imageWidth: Float = 0.toFloat()
    private var imageColor: Int = 0
    private var imageCollapsedId: Int = 0
    private var imageExpandedId: Int = 0

    private var mInitialized: Boolean = false
    private var callback: Callback? = null
    private lateinit var tvTitle: TextView
    private lateinit var imgChevron: ImageView
    private lateinit var viewSeparator: View

    /**
     * When true, reDrawChild reports each expansion not marked isFromUnique to
     * callback.expanded().
     */
    private var isUnique = false

    /**
     * The header views are created before initView because initHeader configures them. This
     * constructor skips initAttrs, so every styled field keeps its declared default rather than
     * the attribute defaults.
     */
    constructor(context: Context) : super(context) {
        this.imgChevron = ImageView(context)
        this.tvTitle = TextView(context)
        this.viewSeparator = View(context)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attrs is also handed to the inner ImageView, TextView and View, so standard android
        // attributes on the XML tag are applied to them as well as to this layout.
        this.imgChevron = ImageView(context, attrs)
        this.tvTitle = TextView(context, attrs)
        this.viewSeparator = View(context, attrs)
        initAttrs(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        this.imgChevron = ImageView(context, attrs, defStyleAttr)
        this.tvTitle = TextView(context, attrs, defStyleAttr)
        this.viewSeparator = View(context, attrs, defStyleAttr)
        initAttrs(context, attrs)
        initView()
    }

    /**
     * The four-argument View constructors exist only from API 21, the level this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        this.imgChevron = ImageView(context, attrs, defStyleAttr, defStyleRes)
        this.tvTitle = TextView(context, attrs, defStyleAttr, defStyleRes)
        this.viewSeparator = View(context, attrs, defStyleAttr, defStyleRes)
        initAttrs(context, attrs)
        initView()
    }

    @SuppressLint("Recycle")
    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        // Each getter below supplies a fallback for an absent attribute, and the finally block
        // recycles the TypedArray even if a read throws.
        val a = context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.ExpandableView, 0, 0
        )

        try {
            isExpanded = a.getBoolean(R.styleable.ExpandableView_isExpanded, false)
            isUnique = a.getBoolean(R.styleable.ExpandableView_isUnique, false)

            // Vertical padding defaults to half of container_padding, using integer division, and
            // horizontal padding to the full value. For example, 15px gives 7px top and bottom and
            // 15px left and right.
            headerPaddingVertical = a.getDimensionPixelSize(
                R.styleable.ExpandableView_headerPaddingVertical,
                resources.getDimensionPixelOffset(R.dimen.container_padding) / 2
            ).toFloat()
            headerPaddingHorizontal = a.getDimensionPixelSize(
                R.styleable.ExpandableView_headerPaddingHorizontal,
                resources.getDimensionPixelOffset(R.dimen.container_padding)
            ).toFloat()
            headerBackgroundColor = a.getColor(
                R.styleable.ExpandableView_headerBackgroundColor, ContextCompat.getColor(
                    context, R.color.white_100
                )
            )

            title = a.getString(R.styleable.ExpandableView_title) ?: ""
            // Stored in pixels and later applied with COMPLEX_UNIT_PX, so the dimension is not
            // scaled a second time.
            titleSize = a.getDimensionPixelSize(
                R.styleable.ExpandableView_titleSize,
                resources.getDimensionPixelOffset(R.dimen.global_text_size)
            ).toFloat()
            titleColor = a.getColor(
                R.styleable.ExpandableView_titleColor,
                ContextCompat.getColor(context, R.color.braririoBlack)
            )
            titleMargin = a.getDimensionPixelSize(
                R.styleable.ExpandableView_titleMargin,
                resources.getDimensionPixelOffset(R.dimen.global_layout_margin)
            ).toFloat()
            titleAllCaps = a.getBoolean(R.styleable.ExpandableView_titleAllCaps, true)
            // Holds a color resource id, not a color value; initHeader resolves it to a
            // ColorStateList for the chevron tint.
            imageColor = a.getResourceId(R.styleable.ExpandableView_imageColor, R.color.grey_06)
            imageCollapsedId = a.getResourceId(
                R.styleable.ExpandableView_imageCollapsed, R.drawable.avd_chevron_down
            )
            imageExpandedId = a.getResourceId(
                R.styleable.ExpandableView_imageExpanded, R.drawable.avd_chevron_up
            )
            // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so without these attributes the
            // chevron wraps its drawable; initHeader truncates these floats with toInt.
            imageWidth = a.getDimension(R.styleable.ExpandableView_imageWidth, -2f)
            imageHeight = a.getDimension(R.styleable.ExpandableView_imageHeight, -2f)
        } finally {
            a.recycle()
        }
    }

    private fun initView() {
        // Vertical orientation stacks the header above the content child.
        orientation = LinearLayout.VERTICAL
        initHeader()
    }

    private fun assertData() {
        // The header counts as one child, so there must be exactly two children: the header and
        // one content view. A childCount of 1 or 3 throws.
        if (childCount - 1 != 1) {
            throw IllegalStateException("MenuExpandableView must host one direct child")
        }
        // Both chevron resources must load as AnimatedVectorDrawableCompat, because toggleState
        // casts the current drawable to Animatable.
        AnimatedVectorDrawableCompat.create(context, imageCollapsedId)
            ?: throw IllegalStateException("Collapsed image is null")
        AnimatedVectorDrawableCompat.create(context, imageExpandedId)
                ?: throw IllegalStateException("Expanded image is null")
    }

    private fun initHeader() {
        containerHeader = RelativeLayout(context)
        val containerParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        containerHeader?.apply {
            layoutParams = containerParams
            setBackgroundColor(headerBackgroundColor)
            setPadding(
                    headerPaddingHorizontal.toInt(),
                    headerPaddingVertical.toInt(),
                    headerPaddingHorizontal.toInt(),
                    headerPaddingVertical.toInt()
            )
        }

        // A generated id is needed because the title's LEFT_OF rule refers to the chevron by id.
        imgChevron.id = View.generateViewId()
        // The starting image follows the inflated isExpanded value, so a view that starts expanded
        // shows the expanded image with no animation.
        imgChevron.setImageDrawable(AnimatedVectorDrawableCompat.create(context, if (isExpanded) imageExpandedId else imageCollapsedId))
        // These padding values are raw pixels, not dp.
        imgChevron.setPadding(12, 0, 12, 0)
        ImageViewCompat.setImageTintList(
                imgChevron, ContextCompat.getColorStateList(context, imageColor)
        )
        val imgParams = RelativeLayout.LayoutParams(imageWidth.toInt(), imageHeight.toInt()).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        imgChevron.layoutParams = imgParams
        containerHeader?.addView(imgChevron)

        // With an empty title the TextView is not attached until a title is set, so it takes no
        // space in the header.
        run {
            // The title is fully configured even when it is not attached, so setTitle later only
            // has to set the text and add the view.
            tvTitle.id = View.generateViewId()
            tvTitle.text = title
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            tvTitle.setTextColor(titleColor)
            tvTitle.maxLines = 1
            tvTitle.ellipsize = TextUtils.TruncateAt.END
            tvTitle.isAllCaps = titleAllCaps
            val font = ResourcesCompat.getFont(context, R.font.montserrat_regular)
            tvTitle.typeface = font
            val tvParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // LEFT_OF together with ALIGN_PARENT_LEFT confines the title between the left edge
                // and the chevron; with one line and END ellipsizing, a long title ends in an
                // ellipsis.
                rightMargin = titleMargin.toInt()
                addRule(RelativeLayout.LEFT_OF, imgChevron.id)
                addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            }
            tvTitle.layoutParams = tvParams
            if (!TextUtils.isEmpty(title)) containerHeader?.addView(tvTitle)
        }

        // All three targets toggle. The title and the whole header report onClickTitle; only the
        // chevron reports onClickArrow.
        tvTitle.setOnClickListener {
            headerListener?.onClickTitle(this)
            this.toggleState()
        }
        imgChevron.setOnClickListener {
            headerListener?.onClickArrow(this)
            this.toggleState()
        }
        containerHeader?.setOnClickListener {
            headerListener?.onClickTitle(this)
            this.toggleState()
        }

        // Index 0 puts the header first. Children inflated from XML are added after the
        // constructor and appended behind it, which is why the content is found at childCount - 1.
        addView(containerHeader, 0)

        // This listener is registered while the view is attached and runs after every layout
        // pass. The first pass syncs the child's visibility while mInitialized is still false,
        // so the arrow animation is skipped then.
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Because this runs on every layout pass, a layout with the wrong number of
                // children throws here too.
                assertData()
                reDrawChild()
                mInitialized = true
            }
        }
    }

    /**
     * Assigned in initHeader, which every constructor reaches through initView before
     * onAttachedToWindow can read it.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        // Unregistering on detach pairs with the registration in onAttachedToWindow, so a detached
        // view gets no layout callbacks from the old tree.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Checking on every measure makes a wrong child structure fail at the first measure pass.
        assertData()
    }

    fun toggleState() {
        // Passes false, so an external toggle counts like a tap and can fire callback.expanded().
        toggleState(false)
    }

    private fun toggleState(isFromUnique: Boolean) {
        val drawable = imgChevron.drawable as Animatable
        // Toggles are dropped while the chevron animates, so rapid taps cannot flip the state
        // mid-animation.
        if (drawable.isRunning) {
            return
        }
        // The state flips before redrawing, because reDrawChild's early returns compare the
        // child's visibility with the new value.
        isExpanded = !isExpanded
        reDrawChild(isFromUnique)
    }

    private fun reDrawHeader() {
        if (isExpanded) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white_100))
            containerHeader?.setBackgroundColor(ContextCompat.getColor(context, R.color.finestBlack))
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_04))
            containerHeader?.setBackgroundColor(ContextCompat.getColor(context, R.color.white_100))
        }
    }

    @SuppressLint("NewApi")
    private fun reDrawChild(isFromUnique: Boolean = false) {
        val child = getChildAt(childCount - 1)
        // Nothing to do when the child already matches the current state
        when {
            // For example, an expanded view whose child is already visible returns here, so
            // repeated layout passes start no transition.
            child.visibility == View.VISIBLE && isExpanded -> return
            child.visibility == View.GONE && !isExpanded -> return
            // A real change reaches this branch. Once initialized, the animation starts from the
            // previous state's image: after expanding it plays imageCollapsedId, and at its end it
            // is replaced by the resting imageExpandedId.
            mInitialized -> {
                val arrow = AnimatedVectorDrawableCompat.create(context, if (isExpanded) imageCollapsedId else imageExpandedId)
                imgChevron.setImageDrawable(arrow)
                arrow!!.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        // Clearing the callbacks keeps this one-shot listener from staying on the
                        // finished drawable.
                        arrow.clearAnimationCallbacks()
                        imgChevron.setImageDrawable(AnimatedVectorDrawableCompat.create(context, if (isExpanded) imageExpandedId else imageCollapsedId))
                    }
                })
                arrow.start()
            }
        }

        // Just when expand and is Unique
        if (isUnique && !isFromUnique && isExpanded) {
            // The public toggleState and onGlobalLayout both pass false here.
            callback?.expanded()
        }

        // Ending any running transition first makes a quick second toggle start from settled
        // bounds rather than stacking two ChangeBounds runs.
        TransitionManager.endTransitions(this)

        val changeBounds = ChangeBounds()
        // Resize clipping clips the content to its animating bounds, so it is revealed or hidden
        // gradually.
        changeBounds.setResizeClip(true)
        changeBounds.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

        // This must come before the visibility change so the transition records bounds before it
        // and animates to the bounds after it.
        TransitionManager.beginDelayedTransition(this, changeBounds)
        child.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // Fires as soon as the transition is scheduled, not when it finishes, and also on the
        // first layout sync.
        callback?.end()
    }

    /**
     * A separate overload from View.setOnClickListener; the header's own click handlers forward to
     * this listener.
     */
    fun setOnClickListener(listener:HeaderListener?){
        headerListener = listener
    }

    /**
     * A null title is ignored. An empty title updates the text but leaves a detached TextView
     * detached, while the first non-empty title attaches it. Once attached, it stays even if the
     * title later becomes empty.
     */
    fun setTitle(title: String?){
        if(title == null) return
        this.title = title
        tvTitle.text = title
        if (tvTitle.parent == null && title.isNotEmpty()) containerHeader?.addView(tvTitle)
    }

    /**
     * end runs after every visibility change that reDrawChild schedules; expanded runs only for
     * isUnique views on expansion.
     */
    interface Callback {
        fun end()
        fun expanded()
    }

    interface HeaderListener{
        fun onClickTitle(element: MenuExpandableView)
        fun onClickArrow(element: MenuExpandableView)
    }

}
