package com.braririo.modules.cart.presentation

import android.content.Context
import android.content.Intent
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.modules.cart.presentation.activity.CoreCartActivity
import com.braririo.kosmo.upperCase

class CartActivity : CoreCartActivity() {

    companion object {

        private const val KEY_URL = "KEY_URL"

        fun getCallingIntent(context: Context): Intent {

            // Cart id and pin are read once here, so later cart changes don't reach this URL. The
            // currency is upper-cased, e.g. "eur" becomes "&currency=EUR".
            val url = CoreManager.urlUtils.buildNewInitialUrlPurchaseProcess(
                CartManager.getCart().cartId, CartManager.getCart().cartPin
            ) + "&currency=" + CoreManager.sharedPreferences.currencyCodeSelectedByUser.upperCase()

            val intent = Intent(context, CartActivity::class.java)
            intent.putExtra(KEY_URL, url)

            return intent
        }

    }
}
