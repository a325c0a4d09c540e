/*
 * Shows a clickable header row above exactly one content child, and shows or hides that child as a
 * vertical LinearLayout. Attributes read at construction set the header, title and chevron styling
 * and the initial expanded state, and initHeader builds the header and inserts it as the first
 * child. Once attached, a global layout listener checks the child structure and syncs the child's
 * visibility to the state without animating. Later toggles flip the state, play the chevron
 * animation and animate the bounds change. Views marked unique collapse their expanded unique
 * siblings when they expand.
 */
package com.braririo.app.presentation.views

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

import com.braririo.R

class ExpandableView : LinearLayout {

   /**
    * Starts from styleable index 0 (default false). After that only toggleState flips it, and
    * reDrawChild makes the content child's visibility follow it.
    */
   var isExpanded = false
      private set

   private var imageCollapsedId = 0
   private var imageExpandedId = 0
   private var imageWidth = 0f
   private var imageHeight = 0f
   /**
    * Holds a color resource id, not a color value like titleColor, because initHeader passes it to
    * getColorStateList for the chevron tint.
    */
   private var imageColor = 0
   private var titleColor = 0
   private var titleSize = 0f
   private var headerPaddingVertical = 0f
   private var headerPaddingHorizontal = 0f
   private var headerBackgroundColor = 0
   private lateinit var containerHeader: RelativeLayout
   /**
    * Comes from styleable index 14. When true, expanding this view by a user toggle collapses
    * expanded unique siblings in the same parent.
    */
   private var isUnique = false
   private var titleMargin = 0f
   private var titleAllCaps = false
   /**
    * Stays false until the first global layout pass finishes. While it is false, reDrawChild syncs
    * the child without playing the chevron animation.
    */
   private var mInitialized = false
   private lateinit var imgChevron: ImageView
   private lateinit var tvTitle: TextView
   private lateinit var viewSeparator: View
   private var callback: Callback? = null
   private var headerListener: HeaderListener? = null
   private var title = ""
   private var titleFont: String? = null
   private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

   /**
    * This constructor skips initAttrs, so every attribute-backed field keeps its Kotlin default.
    */
   constructor(context: Context) : super(context) {
      imgChevron = ImageView(context)
      tvTitle = TextView(context)
      viewSeparator = View(context)
      initView()
   }

   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
      // The inner views are built from the same attribute set as this layout, so any of those
      // attributes that these view types read are applied to them as well.
      imgChevron = ImageView(context, attrs)
      tvTitle = TextView(context, attrs)
      viewSeparator = View(context, attrs)
      // initAttrs must run before initView because initHeader reads the fields it fills.
      initAttrs(context, attrs)
      initView()
   }

   constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
   ) {
      imgChevron = ImageView(context, attrs, defStyleAttr)
      tvTitle = TextView(context, attrs, defStyleAttr)
      viewSeparator = View(context, attrs, defStyleAttr)
      initAttrs(context, attrs)
      initView()
   }

   constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int,
      defStyleRes: Int
   ) : super(context, attrs, defStyleAttr, defStyleRes) {
      imgChevron = ImageView(context, attrs, defStyleAttr, defStyleRes)
      tvTitle = TextView(context, attrs, defStyleAttr, defStyleRes)
      viewSeparator = View(context, attrs, defStyleAttr, defStyleRes)
      initAttrs(context, attrs)
      initView()
   }

   private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
      // Attributes are read by index from the ExpandableView styleable, with no default style
      // attribute or resource.
      val typedArray = context.theme.obtainStyledAttributes(
         attributeSet,
         R.styleable.ExpandableView,
         0,
         0
      )
      try {
         isExpanded = typedArray.getBoolean(0, false)
         isUnique = typedArray.getBoolean(14, false)
         // Defaults to half of container_padding. For example, a 16px container_padding gives 8px
         // top and bottom, while the horizontal padding below keeps the full 16px.
         headerPaddingVertical =
            typedArray.getDimensionPixelSize(3,
               (resources.getDimensionPixelOffset(R.dimen.container_padding) / 2)).toFloat()
         headerPaddingHorizontal =
            typedArray.getDimensionPixelSize(2,
               resources.getDimensionPixelOffset(R.dimen.container_padding)).toFloat()
         headerBackgroundColor = typedArray.getColor(1,
            ContextCompat.getColor(context, R.color.white_100))
         // The title attribute is required. If it is missing, getString returns null and the !!
         // throws, and finally still recycles the array.
         title = typedArray.getString(13)!!

         // Title
         titleSize =
            typedArray.getDimensionPixelSize(12,
               resources.getDimensionPixelOffset(R.dimen.global_text_size)).toFloat()
         titleColor = typedArray.getColor(10,
            ContextCompat.getColor(context, R.color.braririoBlack))
         titleMargin =
            typedArray.getDimensionPixelSize(11,
               resources.getDimensionPixelOffset(R.dimen.global_layout_margin)).toFloat()
         titleAllCaps = typedArray.getBoolean(9, true)

         // Image
         imageColor = typedArray.getResourceId(5,
            R.color.grey_06)
         imageCollapsedId =
            typedArray.getResourceId(4,
               R.drawable.avd_chevron_down)
         imageExpandedId =
            typedArray.getResourceId(6,
               R.drawable.avd_chevron_up)
         // Without an attribute the size stays WRAP_CONTENT as -2f, which initHeader turns back
         // into the -2 layout param so the chevron wraps its drawable.
         imageWidth =
            typedArray.getDimension(8,
               ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
         imageHeight =
            typedArray.getDimension(7,
               ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
      } finally {
         // Recycling sits in finally so the TypedArray is released even when a read throws.
         typedArray.recycle()
      }
   }

   private fun initView() {
      orientation = VERTICAL
      initHeader()
   }

   private fun assertData() {
      // The header is child 0, so exactly two children must exist: the header plus one content
      // child. Any other count throws IllegalStateException on the next measure or layout pass.
      check(childCount - 1 == 1) { "ExpandableView must host one direct child" }
      // Both ids must load as animated vector drawables, because toggleState casts the chevron
      // drawable to Animatable and reDrawChild starts it.
      checkNotNull(AnimatedVectorDrawableCompat.create(context,
         imageCollapsedId)) { "Collapsed image is null" }
      checkNotNull(AnimatedVectorDrawableCompat.create(context,
         imageExpandedId)) { "Expanded image is null" }
   }

   private fun initHeader() {
      containerHeader = RelativeLayout(context).apply {
         layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
         )
         setBackgroundColor(headerBackgroundColor)
         setPadding(headerPaddingHorizontal.toInt(),
            headerPaddingVertical.toInt(),
            headerPaddingHorizontal.toInt(),
            headerPaddingVertical.toInt())
      }
      // The chevron starts on the image for the initial state, right-aligned and vertically
      // centred. Its 12 side padding is in raw pixels.
      imgChevron = imgChevron.apply {
         id = View.generateViewId()
         setImageDrawable(AnimatedVectorDrawableCompat.create(context,
            if (isExpanded) imageExpandedId else imageCollapsedId))

         setPadding(12, 0, 12, 0)
         ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, imageColor))
         layoutParams = RelativeLayout.LayoutParams(imageWidth.toInt(), imageHeight.toInt()).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
         }
      }
      containerHeader.addView(imgChevron)
      // The title view is styled always but attached only for a non-empty title; a later
      // setTitle on an empty one attaches it then.
      tvTitle = tvTitle.apply {
         id = View.generateViewId()
         text = title
         setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
         setTextColor(titleColor)
         maxLines = 1
         ellipsize = TextUtils.TruncateAt.END
         isAllCaps = titleAllCaps
         typeface = ResourcesCompat.getFont(context, R.font.montserrat_light)
         // The title is bounded by the parent's left edge and the chevron, so a long title is
         // ellipsized before the chevron instead of overlapping it.
         layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
         ).apply {
            rightMargin = titleMargin.toInt()
            addRule(RelativeLayout.LEFT_OF, imgChevron.id)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
         }
      }
      if (!TextUtils.isEmpty(title)) containerHeader.addView(tvTitle)

      // The header listener runs before the toggle, so it still sees the old isExpanded value.
      containerHeader.setOnClickListener {
         headerListener?.onClick(this)
         toggleState()
      }

      // Index 0 places the header ahead of the content child that XML inflation appends
      // afterwards, which assertData and reDrawChild rely on.
      addView(containerHeader, 0)

      // This listener is registered while attached, so it runs on every global layout pass. The first pass
      // runs before mInitialized is set, so the child's visibility is synced to isExpanded without
      // animating the chevron.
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
      // Adding here and removing in onDetachedFromWindow keeps the listener registered only while
      // the view is attached.
      viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
   }

   override fun onDetachedFromWindow() {
      viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
      super.onDetachedFromWindow()
   }

   fun setCallback(callback: Callback?) {
      this.callback = callback
   }

   override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      // The structure is also checked on every measure, so a wrong child count fails before any
      // layout callback.
      assertData()
   }

   fun toggleState() {
      // The public toggle counts as a user action, so a unique view still collapses its siblings.
      toggleState(false)
   }

   private fun toggleState(isFromUnique: Boolean) {
      // A toggle that arrives while the chevron animation runs is dropped, so the state cannot
      // move ahead of the animation.
      if ((imgChevron.drawable as Animatable).isRunning) {
         return
      }
      isExpanded = !isExpanded
      reDrawChild(isFromUnique)
   }

   private fun reDrawHeader() {
      if (isExpanded) {
         tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white_100))
         containerHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.finestBlack))
      } else {
         tvTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_04))
         containerHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.white_100))
      }
   }

   private fun reDrawChild(isFromUnique: Boolean = false) {
      // Takes the last child as the content, which assertData guarantees is the single child after
      // the header.
      val child = getChildAt(childCount - 1)
      // Nothing to do when the child already matches the current state
      if (child.visibility == View.VISIBLE && isExpanded || child.visibility == View.GONE && !isExpanded) return

      if (mInitialized) {
         // Plays the animation for the previous state. Going from collapsed to expanded,
         // isExpanded is already true, so the collapsed image animates. On its end, the new
         // state's drawable replaces it so the next toggle starts from there.
         val drawable =
            AnimatedVectorDrawableCompat.create(
               context,
               if (isExpanded) imageCollapsedId
               else imageExpandedId
            )
         imgChevron.setImageDrawable(drawable)
         drawable!!.registerAnimationCallback(object :
            Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(ignored: Drawable) {
               drawable.clearAnimationCallbacks()
               imgChevron.setImageDrawable(
                  AnimatedVectorDrawableCompat.create(
                     context,
                     if (isExpanded) imageExpandedId
                     else imageCollapsedId
                  ))
            }
         })
         drawable.start()
      }

      // Expanding a unique view collapses every expanded unique sibling under the same parent.
      // Those siblings get toggleState(true), so they do not cascade again or fire expanded().
      // This view itself is skipped.
      if (isUnique && !isFromUnique && isExpanded) {
         // This fires before any sibling is collapsed.
         callback?.expanded()
         if (parent != null && parent is ViewGroup) {
            val viewgroup = parent as ViewGroup
            for (i in 0 until viewgroup.childCount) if (viewgroup.getChildAt(i) is ExpandableView) {
               val expandable = viewgroup.getChildAt(i) as ExpandableView
               if (expandable !== this && expandable.isExpanded && expandable.isUnique) {
                  // A sibling whose chevron is still animating ignores this call and stays
                  // expanded.
                  expandable.toggleState(true)
               }
            }
         }
      }
      // Ending any running transition lets the new one start from the current bounds. ChangeBounds
      // with a resize clip animates the height change over the platform's medium animation time.
      TransitionManager.endTransitions(this)
      val trans = ChangeBounds()
      trans.setResizeClip(true)
      trans.duration = resources.getInteger(android.R.integer.config_mediumAnimTime)
        .toLong()
      TransitionManager.beginDelayedTransition(this, trans)

      // Visibility changes after beginDelayedTransition so that the transition captures it.
      child.visibility = if (isExpanded) View.VISIBLE else View.GONE
      // Fires as soon as visibility is set, including the unanimated first sync, not when the
      // bounds animation finishes.
      callback?.end()
   }

   fun setOnClickListener(listener: HeaderListener?) {
      headerListener = listener
   }

   fun setTitle(title: String?) {
      // A null title is ignored and the current one is kept.
      title ?: return
      this.title = title
      tvTitle.text = title
      if (tvTitle.parent == null) containerHeader.addView(tvTitle)
   }

   /**
    * Notified when the child is redrawn and when a unique view gets expanded
    */
   interface Callback {
      fun end()
      fun expanded()
   }

   interface HeaderListener {
      /**
       * Receives this view before its state flips.
       */
      fun onClick(view: ExpandableView?)
   }
}
