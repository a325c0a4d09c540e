/*
 * Shows a booking modify-or-cancel page in a web view and returns the outcome to the caller as an
 * activity result. A JavaScript bridge exposed to the page as "mobileApp" reports a status code
 * through a listener, and the listener stores it in modifyOrCancelStatus. Three ways out all
 * finish with RESULT_OK and that status under KEY_MODIFY_OR_CANCEL: the toolbar close icon, back
 * press, or navigating to a URL that fully matches the booking-cancelled pattern.
 */
package com.braririo.core.modules.braririo_activity_details.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.braririo.core.R
import com.braririo.core.app.presentation.web_views.WebActivity
import com.braririo.core.app.presentation.web_views.default_web_view.DefaultWebViewClient
import com.braririo.core.modules.booking_activity_detail.presentation.bridge.ModifyOrCancelBookingBridge
import com.braririo.core.modules.booking_activity_detail.presentation.bridge.ModifyOrCancelBridgeStatus

open class ModifyOrCancelBookingWebViewActivity : WebActivity() {

	companion object {

		const val KEY_MODIFY_OR_CANCEL = "KEY_MODIFY_OR_CANCEL"

		private const val KEY_TITLE = "KEY_TITLE"
		private const val KEY_URL = "KEY_URL"

		fun getCallingIntent(context: Context, title: String, url: String): Intent {
			val intent = Intent(context, ModifyOrCancelBookingWebViewActivity::class.java)
			val bundle = Bundle()
			bundle.putString(KEY_TITLE, title)
			bundle.putString(KEY_URL, url)
			intent.putExtras(bundle)
			return intent
		}
	}

	/**
	 * Starts as NONE, so closing before the bridge reports anything returns the value of NONE.
	 */
	private var modifyOrCancelStatus = ModifyOrCancelBridgeStatus.NONE.value

	private fun getOnModifyOrCancelListener() = object : ModifyOrCancelBookingBridge.OnModifyOrCancelListener {
        override fun onAction(modifyCancelStatus: Int) {
            modifyOrCancelStatus = modifyCancelStatus
        }
    }

    override fun setup() {
		super.setup()
        findViewById<ImageView>(R.id.iconToolbar).setImageResource(R.drawable.ic_close)
        findViewById<ImageView>(R.id.iconToolbar).setOnClickListener {
            finishModifyOrCancelBooking()
        }
    }

	private fun finishModifyOrCancelBooking() {
		val intent = Intent()
		intent.putExtra(KEY_MODIFY_OR_CANCEL, modifyOrCancelStatus)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun initWebView() {
		super.initWebView()
		// Both steps use defaultWebView. setClient casts its webClient to DefaultWebViewClient, so
		// a client of another type would throw ClassCastException.
		addModifyOrCancelBridge()
		setClient()
	}

    private fun addModifyOrCancelBridge() {
        val bridge = ModifyOrCancelBookingBridge(this, defaultWebView, getOnModifyOrCancelListener())
        defaultWebView.addJavascriptInterface(bridge, "mobileApp")
    }

	private fun setClient() {
		(defaultWebView.webClient as DefaultWebViewClient).setOnShouldOverrideUrlLoading { _, url ->
			val regex = getString(R.string.new_url_pattern_booking_cancelled).toRegex()
			if (url.matches(regex)) {
				finishModifyOrCancelBooking()
				return@setOnShouldOverrideUrlLoading true
			}

			return@setOnShouldOverrideUrlLoading false
		}
	}

	override fun onBackPressed() {
		// The result is set before the default back handling runs, so the caller still receives
		// the status.
		finishModifyOrCancelBooking()
		super.onBackPressed()
	}
}
