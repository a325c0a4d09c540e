/*
 * Holds the settings for one bottom navigation entry as mutable fields: an item id, int drawable
 * and text values, padding, an optional target fragment class, a tutorial flag, and dot and
 * notification values. The two AttributeSet constructors leave every field at its default. The
 * keyword constructor fills them from arguments and takes its Context from
 * CoreManager.contextLambda().
 */
package com.braririo.core.app.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.fragments.CoreBaseFragment

import kotlin.reflect.KClass

class ItemBottomNavigation<T : CoreBaseFragment> : LinearLayout {

    var active: Boolean = false
    var imageView: AppCompatImageView? = null
    var textView: AppCompatTextView? = null
    /**
     * Starts at -1 until a position is assigned.
     */
    var index: Int = -1
    var itemId: String = ""
    var drawable: Int = 0
    var text: Int = 0
    var padding: Int = 0
    var fragment: KClass<T>? = null
    var isFromTutorial: Boolean = false
    /** A badge over the icon; it shows notificationValue when that is above 0. */
    var showDot: Boolean = false
    var notificationValue: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * The id argument is stored as itemId so it stays apart from View's integer id. No
     * AttributeSet is passed up, so XML attributes do not apply to items built this way.
     */
    constructor(
        id: String,
        drawable: Int,
        text: Int,
        padding: Int = 0,
        fragment: KClass<T>? = null,
        isFromTutorial: Boolean = false,
        showDot: Boolean = false,
        notificationValue: Int = 0
    ) : super(CoreManager.contextLambda()) {

        this.itemId = id
        this.drawable = drawable
        this.text = text
        this.padding = padding
        this.fragment = fragment
        this.isFromTutorial = isFromTutorial
        this.showDot = showDot
        this.notificationValue = notificationValue
    }
}
