/*
 * Hosts the cart screen. setup reads an optional URL extra, sets the toolbar title and places a
 * CoreCartFragment in containerCart, giving it one callback that closes the activity and one that
 * installs the fragment's toolbar as the action bar. Back presses from the system, the toolbar
 * icon or the home item go to the fragment first, and the activity closes only when the fragment
 * cannot go back. Any activity result is passed on as this activity's result before it finishes.
 */
package com.braririo.core.modules.cart.presentation.activity

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.modules.cart.presentation.fragment.CoreCartFragment
import com.braririo.core.modules.device_pay.presentation.CoreDevicePayActivity
import com.braririo.kosmo.of

open class CoreCartActivity : CoreDevicePayActivity() {

    companion object {

        private const val KEY_URL = "KEY_URL"

        const val REQUEST_CODE_FROM_CART = 7020

        /**
         * The url parameter defaults to empty, matching how setup treats a missing extra.
         */
        fun getCallingIntent(context: Context, url: String = ""): Intent {
            val intent = Intent(context, CoreCartActivity::class.java)
            intent.putExtra(KEY_URL, url)
            return intent
        }
    }

    /**
     * Overrides the parent's button property and resolves it lazily from this activity's layout,
     * so it must not be read before the content view is set.
     */
    override val btnTestGooglePay: Button by lazy { R.id.btnTestGooglePay.of<Button>(this) }
    private val toolbar: Toolbar by lazy { R.id.toolbar.of<Toolbar>(this) }
    open val tvToolbarTitle: TextView by lazy { R.id.tvToolbarTitle.of<TextView>(this) }

    override val activityLayout: Int
        get() = R.layout.activity_cart

    override fun setup() {
        super.setup()

        // Logged on every setup call, including when the activity is recreated.
        CoreManager.analytics.logAddPaymentInfo()

        val url = getExtraString(KEY_URL) ?: ""

        initToolbar()

        // The first lambda closes the activity. The trailing lambda's toolbar parameter shadows
        // the private toolbar field and becomes the support action bar with up navigation enabled.
        setFragment(
            R.id.containerCart, CoreCartFragment.newInstance(url,
                {
                    finish()
                }) { toolbar ->
                    setSupportActionBar(toolbar)
                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(true)
                        setHomeButtonEnabled(true)
                    }
                }
        )
    }

    private fun initToolbar() {
        tvToolbarTitle.text = getString(R.string.payment)

        findViewById<ImageView>(R.id.iconToolbar).setOnClickListener {
            if (it is ImageView?) {
                onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This return leaves onOptionsItemSelected with true directly, so the home item is
            // consumed. Any other item returns false for default handling.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> false
        }
    }

    override fun onBackPressed() {
        // Falls back to the default back behaviour both when the container holds no fragment and
        // when the fragment reports it cannot go back.
        val f = getFragment(R.id.containerCart) as CoreCartFragment?

        f?.let {
            when {
                it.canGoBack() -> it.goBack()
                else -> super.onBackPressed()
            }

        } ?: super.onBackPressed()

    }

    fun navigateDetailsBookingCompleted(cartToken: String, cartPin: String) {
        CoreManager.navigator.navigateDetailsBookingCompleted(
            this, cartToken, cartPin,
            REQUEST_CODE_FROM_CART
        )
    }

    /**
     * Handles every request code the same way. Only resultCode is forwarded, without the data
     * intent, and then the activity closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        setResult(resultCode)

        finish()
    }

}
