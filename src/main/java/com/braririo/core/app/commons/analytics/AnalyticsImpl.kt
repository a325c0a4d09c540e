/*
 * Sends app events and user properties to Firebase Analytics through one shared Analytics
 * instance. getInstance builds that instance on the first call and runs setup, which creates the
 * FirebaseAnalytics client only when both isTest and isDebug are false, using the context from
 * CoreManager.contextLambda. The log methods and setUserProperty build a Bundle from Params enum
 * values and plain arguments and pass it to that client through a safe call, so while the client
 * is null they do nothing. send, sendVersionEvent and setUserId first run the Analytics
 * interface's own implementation, so that part runs even with no client.
 */
package com.braririo.core.app.commons.analytics

import android.os.Bundle
import com.braririo.core.CoreManager
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsImpl: Analytics{
    /**
     * Stays null unless setup ran with both flags false; every Firebase call below goes through a
     * safe call on it.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    companion object{
        /**
         * Holds the single instance; the isInitialized check in getInstance is the only guard
         * before it is read.
         */
        private lateinit var instance: AnalyticsImpl

        /**
         * Funciones que comporta el patron Sigleton
         */
        fun getInstance(
            isTest: Boolean,
            isDebug: Boolean
        ): Analytics {
            // The flags count only on the first call: a later getInstance(isTest = true, ...)
            // returns the instance built with the first flags and does not run setup again.
            if(!::instance.isInitialized) {
                instance = AnalyticsImpl()
                instance.setup(isTest = isTest, isDebug = isDebug)
            }
            return instance
        }
    }

    /**
     * Only the Analytics interface's implementation handles custom events; nothing here reaches
     * Firebase.
     */
    override fun send(type: Params.CustomType, value: String, l: Long) {
        super.send(type, value, l)
    }

    override fun sendVersionEvent(value: String) {
        super.sendVersionEvent(value)
    }

    private fun setup(
        isTest: Boolean,
        isDebug: Boolean
    ) {
        if (!isTest && !isDebug) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(CoreManager.contextLambda.invoke())
        }
    }

    /**
     * The interface's implementation runs first; the Firebase user ID is set only when
     * CoreManager.isDebugOrTest() is false and a client exists.
     */
    override fun setUserId(identifier: String) {
        super.setUserId(identifier)

        if (!CoreManager.isDebugOrTest()) {
            firebaseAnalytics?.setUserId(identifier)
        }
    }

    /**
     * The login method travels as its Params.Login string, e.g. Login.GOOGLE is logged as METHOD
     * "google".
     */
    override fun logLoginEvent(method: Params.Login) {
        firebaseAnalytics?.let { it ->
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.METHOD, method.value)

            it.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
        }
    }

    override fun logSignUpEvent() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            // Sign-up is always logged with method "email", since SignUp has only EMAIL.
            bundle.putString(FirebaseAnalytics.Param.METHOD, Params.SignUp.EMAIL.value)

            it.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
        }
    }

    override fun logQuery(searchTerm: String) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)

            it.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        }
    }

    override fun logSelectContent(url: String, contentType: Params.SelectContent.ContentType) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.value)

            it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }

    override fun logShare(url: String, contentType: Params.Share.ContentType) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.value)

            it.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
        }
    }

    override fun logTutorialBegin() {
        firebaseAnalytics?.let {
            // Events with no parameters share Bundle.EMPTY instead of a new Bundle.
            it.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, Bundle.EMPTY)
        }
    }

    override fun logTutorialComplete() {
        firebaseAnalytics?.let {
            it.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, Bundle.EMPTY)
        }
    }

    override fun logAddPaymentInfo() {
        firebaseAnalytics?.let {
            it.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, Bundle.EMPTY)
        }
    }

    /**
     * The url argument is stored under ITEM_ID, the same key logSelectContent and logShare use for
     * their urls.
     */
    override fun logAddToCart(
        itemCategory: Params.AddToCart.Category,
        itemName: String,
        url: String
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory.value)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url)

            it.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
        }
    }

    override fun logAddToWishlist(
        itemCategory: Params.AddToWishlist.Category,
        itemName: String,
        url: String,
        price: Double,
        currency: String
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory.value)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url)
            // PRICE is stored as a double and CURRENCY as a string, in separate keys.
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)

            it.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
        }
    }

    override fun logBeginCheckout(
        currency: String,
        contentType: Params.BeginCheckout.ContentType,
        cartId: String
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.value)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartId)

            it.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
        }
    }

    /**
     * The earning goes under PRICE, while VALUE is filled from the context supplied by
     * CoreManager.
     */
    override fun logPurchase(
        earning: Double,
        currency: String,
        contentType: Params.BeginCheckout.ContentType,
        cartId: String
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.value)
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, earning)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartId)
            // The package name is read on each purchase event, so CoreManager.contextLambda must
            // be able to supply a context at that time.
            bundle.putString(FirebaseAnalytics.Param.VALUE, CoreManager.contextLambda.invoke().packageName)

            it.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)
        }
    }

    override fun logViewItem(
        contentType: Params.ViewItem.ContentType,
        url: String,
        itemName: String,
        category: Params.ViewItem.Category,
        currency: String,
        value: Double
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.value)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category.value)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            // VALUE holds the text form of the double, e.g. 12.5 is stored as "12.5".
            bundle.putString(FirebaseAnalytics.Param.VALUE, value.toString())

            it.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }
    }

    override fun logViewItemList(category: Params.ViewItemList.Category) {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category.value)

            it.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
        }
    }

    /**
     * The event key's string is used as the property name, e.g. EventKey.LANGUAGE sets the
     * property "language".
     */
    override fun setUserProperty(key: Params.EventKey, value: String) {
        firebaseAnalytics?.setUserProperty(key.value, value)
    }

    /**
     * The caller's Bundle goes to Firebase unchanged, and the event name is the key's string, e.g.
     * DEEP_LINK logs "app_deep_link".
     */
    override fun logEvent(key: Params.EventKey, params: Bundle) {
        firebaseAnalytics?.let {
            it.logEvent(key.value, params)
        }
    }


}
