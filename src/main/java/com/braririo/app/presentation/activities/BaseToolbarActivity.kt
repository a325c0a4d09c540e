/*
 * Base for activities with a cart icon in the toolbar. setup hands the cart layout to prepareCart
 * with fixed colours, badge drawables and a callback that receives the cart count. The views are
 * found by id lazily, on first access, once the layout is in place.
 */
package com.braririo.app.presentation.activities

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.app.presentation.fragments.showTooltipEmptyCart
import com.braririo.core.app.commons.cart.prepareCart
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.kosmo.of

abstract class BaseToolbarActivity : DefaultActivity() {
    /**
     * NONE mode skips locking, so this view should only be read from the main thread; the other
     * three views use the default synchronized lazy.
     */
    private val layoutIconCart by lazy(LazyThreadSafetyMode.NONE) { of(R.id.layoutIconCart, this) as ViewGroup }
    protected val containerItemCartBadge by lazy { of(R.id.containerItemCartBadge, this) as ViewGroup }
    protected val imgCart by lazy { of(R.id.imgCart, this) as ImageView }
    protected val tvTotalProductsCart by lazy { of(R.id.tvTotalProductsCart, this) as TextView }

    override fun setup() {
        setupCart()
    }

    internal fun setupCart() {
        layoutIconCart.prepareCart(
            this,
            R.id.layoutIconCart, R.id.imgCart, R.id.tvTotalProductsCart,
            R.color.transparent,
            R.color.transparent,
            R.color.transparent,
            R.color.transparent,
            R.color.white_100,
            R.color.white_100,
            R.drawable.bg_menu_badge_default,
            R.drawable.bg_menu_badge_default,
            R.color.grey_06,
            R.color.colorBraririo,
            R.color.colorBraririo,
            false
        ) { shoppingCartCount ->
            if(shoppingCartCount > 0) {
                // A count above zero opens the cart; zero or a negative count falls through to the
                // tooltip.
                navigator.navigateToCart(this)
            }
            else{
                // containerItemCartBadge is passed for both view arguments.
                showTooltipEmptyCart(this, containerItemCartBadge, containerItemCartBadge)
            }
        }
    }
}
