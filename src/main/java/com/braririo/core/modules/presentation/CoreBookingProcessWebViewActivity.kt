package com.braririo.core.modules.presentation

import android.content.Context
import android.content.Intent

import com.braririo.core.app.presentation.web_views.WebActivity

/**
 * The booking steps of an activity (calendar, ticket types, add to cart) as a web page. The web
 * page reports each step through the mobileApp bridge; an add-to-cart step ends the screen with
 * that step as its result (KEY_STEP), which the calling fragment turns into its dialog.
 */
open class CoreBookingProcessWebViewActivity : WebActivity() {

    companion object {
        fun getCallingIntent(context: Context, url: String): Intent {
            val intent = Intent(context, CoreBookingProcessWebViewActivity::class.java)
            intent.putExtra(KEY_URL, url)
            return intent
        }
    }
}
