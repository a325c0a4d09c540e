package com.braririo.core.app.commons.cart

import com.braririo.core.CoreManager

/**
 * The cart icon's default tap (prepareCart's navigateToCart): opens the cart screen, from an
 * activity, a fragment or a view alike.
 */
object CartNavigator {

    fun cartNavigateFromActivity() = navigateToCart()

    fun cartNavigateFromFragment() = navigateToCart()

    fun cartNavigateFromView() = navigateToCart()

    private fun navigateToCart() = CoreManager.navigator.navigateToCart(CoreManager.contextLambda())
}
