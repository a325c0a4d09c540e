/*
 * A custom LinearLayout showing an icon-code text, a title and a description in a
 * WebViewCollectionView. Every constructor inflates the same layout into this view and sets a
 * white background. build then fills the three parts. The remaining methods pass a background
 * color, a link callback and URL handling straight to the description view. The child views are
 * found lazily, on first use.
 */
package com.braririo.modules.map_activities.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.braririo.R
import com.braririo.app.presentation.views.WebViewCollectionView
import com.braririo.kosmo.on

class AdditionalInfoView : LinearLayout {
    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    /**
     * lateinit because setup assigns it in each constructor body; the lazy lookups below read it
     * only when first used.
     */
    private lateinit var view: View
    private val tvIconCode by lazy { on<TextView>(R.id.tvIconCode, view) }
    private val tvTitle by lazy { on<TextView>(R.id.tvTitle, view) }
    private val webViewDescription by lazy { on<WebViewCollectionView>(R.id.webViewDescription, view) }

    private fun setup() {
        // With this as the root, inflate attaches the layout's children to this view and returns
        // this view, so the lookups search this view's own children.
        view = inflate(context, R.layout.item_additional_info, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white_100))
    }

    /**
     * Both ids must be string resources, since they go to TextView.setText(int); the description
     * text goes to the web view as given.
     */
    fun build(@StringRes resIconCode: Int,
              @StringRes restTitle: Int,
              additionalInfoText: String) {
        inflateIconCode(resIconCode)
        inflateTitle(restTitle)
        inflateDescription(additionalInfoText)
    }

    private fun inflateIconCode(resIconCode: Int) {
        tvIconCode.setText(resIconCode)
    }

    private fun inflateTitle(resTitle: Int) {
        tvTitle.setText(resTitle)
    }

    private fun inflateDescription(text: String) {
        webViewDescription.setDataText(text)
    }

    fun setWebViewBackgroundColor(color: Int) {
        webViewDescription.setBackgroundColor(color)
    }

    fun setLinkCallback(navigateToUrl: (String) -> Unit) {
        webViewDescription.setLinkWebViewCallback(navigateToUrl)
    }

    fun withUrlManager() {
        webViewDescription.withUrlManager()
    }

}
