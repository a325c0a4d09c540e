/*
 * Checks that CartManager keeps a registered CartView's badge in step with the cart and also
 * stores the cart in shared preferences. CoreManager's context and preferences are set first,
 * because CartManager reaches them through CoreManager. The view is built from plain widgets and
 * registered in CartManager.views. startCart and an observer that calls processView must be in
 * place before setCart, since processView is what updates the views. After each change the looper
 * is idled before the assertions.
 */
package com.braririo.core.app.commons.cart

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.braririo.app.commons.preferences.SharedPreferencesManagerImpl
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.data.models.CartModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cart badge follows the cart: its count while the cart has items, hidden once it is empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartBadgeTest {

    @Test
    fun badgeShowsTheCountAndHidesWhenTheCartEmpties() {
        val context = RuntimeEnvironment.getApplication()
        CoreManager.contextLambda = { context }
        CoreManager.sharedPreferences = SharedPreferencesManagerImpl()
        val container = FrameLayout(context)
        val count = TextView(context)
        val icon = ImageView(context)
        CartManager.views.add(CartView().apply {
            internalContainerCart = container
            internalTvCart = count
            internalIvCart = icon
            hideOnEmpty = true
            // Sets all eleven colour properties, through property references, to one colour
            // resource, so the outcome doesn't depend on which state's colours get applied.
            listOf(::backgroundDefault, ::backgroundWithData, ::backgroundSelected, ::textColorDefault,
                ::textColorWithData, ::textColorSelected, ::textBackgroundWithData, ::textBackgroundSelected,
                ::imgColorDefault, ::imgColorWithData, ::imgColorSelected).forEach { it.set(R.color.white_100) }
        })
        // As prepareCart joins a badge to the cart.
        CartManager.startCart()
        CartManager.cartData.observeForever { CartManager.processView(it) }

        // A cart of three items: the badge text is expected to read "3" and the stored cart to
        // total 3.
        CartManager.setCart(CartModel("c1", "p1", 3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3", count.text.toString())
        assertEquals(View.VISIBLE, count.visibility)
        // Reading back from preferences checks that setCart also saved the cart.
        assertEquals(3, CoreManager.sharedPreferences.getNewCart().totalItems)

        // Because hideOnEmpty was set above, the empty cart hides the count instead of showing 0.
        CartManager.removeCart()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, count.visibility)
        assertEquals(0, CartManager.getCart().totalItems)
    }
}
