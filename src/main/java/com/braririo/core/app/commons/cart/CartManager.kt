package com.braririo.core.app.commons.cart

import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.core.R
import com.braririo.core.app.commons.coreSharedPreferences
import com.braririo.core.app.commons.extensions.goneAnimated
import com.braririo.core.app.commons.extensions.showAnimated
import com.braririo.core.app.commons.extensions.gone
import com.braririo.core.app.commons.extensions.visible
import com.braririo.core.app.data.models.CartModel
import com.braririo.kosmo.Kosmo
import com.braririo.kosmo.then
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

/**
 * CartManager keeps all of its state in the companion object, so every caller shares one cart, one
 * list of registered badge views and one selection flag.
 */
class CartManager {
    companion object {
        /**
         * processView, clean and badgeWithData restyle the badges registered here; nothing in this
         * class removes entries.
         */
        val views: MutableList<CartView> = ArrayList()
        /**
         * Holds totalItems from the last model given to processView, and badgeWithData uses it to
         * choose between with-data and default styling, so it reads 0 until processView has run.
         */
        private var totalItems: Int = 0
        /**
         * Holds the last selection passed to badgeWithData, and processView reuses it so a later
         * cart update keeps the selected look.
         */
        internal var selected = false

        internal val cartData: LiveData<CartModel> get() = internalCart

        internal lateinit var internalCart: MutableLiveData<CartModel>
        /**
         * Calls startCart first so the LiveData exists and is filled from preferences; the !!
         * throws if that stored value is null.
         */
        fun getCart(): CartModel {
                startCart()
                return cartData.value!!
            }
        /**
         * Publishes through setValue, which LiveData requires on the main thread, and then
         * persists the same model, so observers run before the save.
         */
        fun setCart(value: CartModel) {
                startCart().setValue(value)
                updateCart(value)
            }

        /**
         * Clears cookies and the stored cart before publishing an empty CartModel, which setCart
         * then saves again.
         */
        fun removeCart() {
            removeCartCookie()
            coreSharedPreferences.removeNewCart()
            setCart(CartModel())
        }

        private fun removeCartCookie() {
            // removeAllCookie clears every cookie in the WebView cookie store, not only
            // cart-related ones.
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
        }

        /**
         * Only empties and hides the counter text, leaving images and backgrounds as they were.
         */
        fun clean() {
            views.forEach {
                it.tvCart.text = ""
                it.tvCart.gone()
            }
        }

        /**
         * The flag is stored globally even when view matches no registered CartView. A CartView
         * matches if view is its image, counter or container. For example, selected false with
         * totalItems 3 gives the with-data colours, and totalItems 0 gives the default ones.
         */
        fun badgeWithData(view: ViewGroup, selected: Boolean) {
            this.selected = selected
            views.filter { it.imgCart == view || it.tvCart == view || it.containerCart == view }.forEach {
                if (selected) {
                    it.tvCart.setBackgroundResource(it.textBackgroundSelected)
                    it.tvCart.textColor = ContextCompat.getColor(Kosmo.context(), it.textColorSelected)
                    it.tvCart.backgroundResource = it.textBackgroundSelected
                    it.imgCart.setColorFilter(ContextCompat.getColor(Kosmo.context(), it.imgColorSelected))
                    it.containerCart.backgroundResource = it.backgroundSelected
                } else
                    if (totalItems > 0) {
                        it.tvCart.setBackgroundResource(it.textBackgroundWithData)
                        it.tvCart.textColor = ContextCompat.getColor(Kosmo.context(), it.textColorWithData)
                        it.tvCart.backgroundResource = it.textBackgroundWithData
                        it.imgCart.setColorFilter(ContextCompat.getColor(Kosmo.context(), it.imgColorWithData))
                        it.containerCart.backgroundResource = it.backgroundWithData
                    } else {
                        it.tvCart.setBackgroundResource(it.backgroundDefault)
                        it.tvCart.textColor = ContextCompat.getColor(Kosmo.context(), it.textColorDefault)
                        it.tvCart.backgroundResource = it.backgroundDefault
                        it.imgCart.setColorFilter(ContextCompat.getColor(Kosmo.context(), it.imgColorDefault))
                        it.containerCart.backgroundResource = it.backgroundDefault
                    }
            }
        }

        /**
         * setCart does not call this, so badges change only when it is invoked with a model.
         */
        internal fun processView(model: CartModel) {
            totalItems = model.totalItems
            // With 3 items each badge shows "3" with the filled cart icon and selected or
            // with-data colours, while 0 or fewer takes the empty branch.
            if (totalItems > 0) {
                views.forEach {
                    it.tvCart.visible()
                    it.tvCart.text = model.totalItems.toString()
                    // The elvis supplies the with-data resource whenever selected.then(...) yields
                    // null.
                    it.tvCart.backgroundResource = (selected.then(it.textBackgroundSelected)
                            ?: it.textBackgroundWithData)
                    it.tvCart.textColor = ContextCompat.getColor(
                        Kosmo.context(),
                        (selected.then(it.textColorSelected) ?: it.textColorWithData)
                    )
                    it.imgCart.imageResource = R.drawable.ic_cart_with_items
                    it.imgCart.setColorFilter(
                        ContextCompat.getColor(
                            Kosmo.context(),
                            (selected.then(it.imgColorSelected) ?: it.imgColorWithData)
                        )
                    )
                    it.containerCart.backgroundResource = (selected.then(it.backgroundSelected)
                            ?: it.backgroundWithData)
                    it.containerCart.showAnimated()
                }
            } else {
                views.forEach {
                    it.imgCart.imageResource = R.drawable.ic_cart
                    it.tvCart.gone()
                    // Views with hideOnEmpty collapse entirely, while the rest stay visible with
                    // the empty icon and default colours.
                    if (it.hideOnEmpty) it.containerCart.goneAnimated()
                    else {
                        it.imgCart.setColorFilter(ContextCompat.getColor(Kosmo.context(), it.imgColorDefault))
                        it.containerCart.backgroundResource = it.backgroundDefault
                    }
                }
            }
        }

        // Lazily loads the stored cart on first access
        fun startCart(): MutableLiveData<CartModel> {
            // Only the first call loads from preferences, and later calls return the same instance
            // without rereading stored data.
            if (!::internalCart.isInitialized) {
                internalCart = MutableLiveData()
                internalCart.value = coreSharedPreferences.getNewCart()
            }
            return internalCart
        }

        /**
         * Saves the cart to shared preferences so a later first startCart can restore it.
         */
        private fun updateCart(cart: CartModel) {
            coreSharedPreferences.saveNewCart(cart)
        }

    }
}
