/*
 * Wires a cart icon, made of a container, an image and a badge text view, to the shared cart data
 * in CartManager. The Activity and Fragment overloads only choose a root view and a lifecycle
 * owner, then hand off to the View overload. That overload builds a CartView with the colours,
 * registers it in CartManager.views and starts the cart. After that, each cartData value runs
 * processView and badgeWithData until the owner is destroyed.
 */
package com.braririo.core.app.commons.cart

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.of
import com.braririo.kosmo.on

// Funciones para gestionar la visualización y estados del icono de carrito en la app
fun <T : BaseActivity> T.prepareCart(
    @IdRes container: Int,
    @IdRes imageId: Int,
    @IdRes badgeId: Int,
    @ColorRes backgroundDefault: Int,
    @ColorRes backgroundWithData: Int,
    @ColorRes backgroundSelected: Int = backgroundWithData,
    @ColorRes textColorDefault: Int,
    @ColorRes textColorWithData: Int,
    textColorSelected: Int = textColorWithData,
    textBackgroundWithData: Int = backgroundDefault,
    textBackgroundSelected: Int = backgroundSelected,
    imgColorDefault: Int = textColorDefault,
    imgColorWithData: Int = textColorWithData,
    imgColorSelected: Int = imgColorDefault,
    hideOnEmpty: Boolean = false,
    navigateToCart: ((cartCount: Int) -> Unit) = { CartNavigator.cartNavigateFromActivity() }
) {
    // The activity's content root is where the ids are searched and the activity is the lifecycle
    // owner; if that lookup yields null, nothing is set up.
    on<View>(android.R.id.content, this)?.prepareCart(
        this,
        container,
        imageId,
        badgeId,
        backgroundDefault,
        backgroundWithData,
        backgroundSelected,
        textColorDefault,
        textColorWithData,
        textColorSelected,
        textBackgroundWithData,
        textBackgroundSelected,
        imgColorDefault,
        imgColorWithData,
        imgColorSelected,
        hideOnEmpty,
        navigateToCart
    )
}


fun <T : CoreBaseFragment> T.prepareCart(
    @IdRes container: Int,
    @IdRes imageId: Int,
    @IdRes badgeId: Int,
    @ColorRes backgroundDefault: Int,
    @ColorRes backgroundWithData: Int,
    @ColorRes backgroundSelected: Int = backgroundWithData,
    @ColorRes textColorDefault: Int,
    @ColorRes textColorWithData: Int,
    textColorSelected: Int = textColorWithData,
    textBackgroundWithData: Int = backgroundDefault,
    textBackgroundSelected: Int = backgroundSelected,
    imgColorDefault: Int = textColorDefault,
    imgColorWithData: Int = textColorWithData,
    imgColorSelected: Int = imgColorDefault,
    hideOnEmpty: Boolean = false,
    navigateToCart: ((cartCount: Int) -> Unit) = { CartNavigator.cartNavigateFromFragment() }
) {
    // Uses viewLifecycleOwner, so registration and observation end with the fragment's view, not
    // the fragment; while view is null, nothing is set up.
    view?.prepareCart(
        viewLifecycleOwner,
        container,
        imageId,
        badgeId,
        backgroundDefault,
        backgroundWithData,
        backgroundSelected,
        textColorDefault,
        textColorWithData,
        textColorSelected,
        textBackgroundWithData,
        textBackgroundSelected,
        imgColorDefault,
        imgColorWithData,
        imgColorSelected,
        hideOnEmpty,
        navigateToCart
    )
}


/**
 * Colour defaults chain onto earlier parameters: passing only backgroundDefault=A,
 * backgroundWithData=B, textColorDefault=C and textColorWithData=D gives selected background B,
 * text background with data A, selected text background B and image colours C, D, C, because
 * imgColorSelected falls back to imgColorDefault.
 */
fun <T : View> T.prepareCart(
    lifecycleOwner: LifecycleOwner,
    @IdRes container: Int,
    @IdRes imageId: Int,
    @IdRes badgeId: Int,
    @ColorRes backgroundDefault: Int,
    @ColorRes backgroundWithData: Int,
    @ColorRes backgroundSelected: Int = backgroundWithData,
    @ColorRes textColorDefault: Int,
    @ColorRes textColorWithData: Int,
    textColorSelected: Int = textColorWithData,
    textBackgroundWithData: Int = backgroundDefault,
    textBackgroundSelected: Int = backgroundSelected,
    imgColorDefault: Int = textColorDefault,
    imgColorWithData: Int = textColorWithData,
    imgColorSelected: Int = imgColorDefault,
    hideOnEmpty: Boolean = false,
    navigateToCart: ((cartCount: Int) -> Unit) = { CartNavigator.cartNavigateFromView() }
) {
    val view = CartView().apply {
        internalContainerCart = on<ViewGroup>(container, this@prepareCart)
        internalTvCart = on<TextView>(badgeId, this@prepareCart)
        internalIvCart = on<ImageView>(imageId, this@prepareCart)
        this.hideOnEmpty = hideOnEmpty

        // navigateToCart gets totalItems of the latest cart value, or 0 while cartData holds none,
        // and is called only when the clicked view is a ViewGroup.
        containerCart.setOnClickListener {
            if(it is ViewGroup)
                navigateToCart(CartManager.cartData.value?.totalItems ?: 0)
        }

        this.backgroundDefault = backgroundDefault
        this.backgroundWithData = backgroundWithData
        this.backgroundSelected = backgroundSelected
        this.textColorDefault = textColorDefault
        this.textColorWithData = textColorWithData
        this.textColorSelected = textColorSelected
        this.textBackgroundWithData = textBackgroundWithData
        this.textBackgroundSelected = textBackgroundSelected
        this.imgColorDefault = imgColorDefault
        this.imgColorWithData = imgColorWithData
        this.imgColorSelected = imgColorSelected
    }

    // The shared views collection is not tied to this screen, so the ON_DESTROY observer below
    // removes this same CartView again; without it, entries for destroyed screens would stay
    // there.
    CartManager.views.add(view)
    CartManager.startCart()
    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) CartManager.views.remove(view)
    })

    // Updates are tied to lifecycleOwner and stop when it is destroyed.
    CartManager.cartData.observe(lifecycleOwner) { cartModel ->
        CartManager.processView(cartModel)
        // The container is found again by id and given the badge state together with
        // CartManager.selected.
        CartManager.badgeWithData(of<ViewGroup>(container), CartManager.selected)
    }
    // Applies a cart value that is already present at once; while value is null, the icon keeps
    // its initial look until the observer fires.
    CartManager.cartData.value?.let {
        CartManager.processView(it)
        CartManager.badgeWithData(of<ViewGroup>(container), CartManager.selected)
    }
}
