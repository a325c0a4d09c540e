/*
 * Serves as the base fragment for pages whose toolbar holds a back button and a cart badge. On
 * each resume it reads the cart's item count from CartManager. That count drives both the badge's
 * look and the cart click: a non-empty cart opens the cart screen, and an empty one shows a short
 * tooltip styled by the subclass. A returning result either carries a KEY_STEP code that picks an
 * add-to-cart outcome dialog, or, on RESULT_OK for REQUEST_NAVIGATE_TO_CART, closes the host
 * activity and passes the data up. Subclasses supply the tooltip style and the root view the
 * tooltip is drawn into.
 */
package com.braririo.app.presentation.fragments

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.app.presentation.FragmentUtils
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.onClick
import com.braririo.modules.add_cart.presentation.AddToCartSuccessDialogFragment
import com.braririo.modules.error_dialog.presentation.CustomErrorDialogFragment
import com.fenchtose.tooltip.Tooltip
import com.fenchtose.tooltip.TooltipAnimation

abstract class BasePageToolbarCartFragment : CoreBaseFragment() {

    companion object {
        const val REQUEST_NAVIGATE_TO_CART = 199
    }
    //TooltipTypes
    protected interface TooltipType {
        /**
         * These are the values a subclass returns from getTypeOfTooltip; any value other than DARK
         * is styled as LIGHT.
         */
        companion object {
            const val LIGHT = 0;
            const val DARK = 1;
        }
    }
    // layout
    private val imgBack: ImageView by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById(R.id.imgBack) }
    /**
     * Each view is found on first use and then cached, so none may be touched before the
     * fragment's view exists; NONE skips synchronization.
     */
    private val imgCart: ImageView by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById(R.id.imgCart)  }
    private val tvTotalProductsCart: TextView by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById(R.id.tvTotalProductsCart)  }

    /**
     * Refreshed only in onResume; both the badge and onClickCart read this copy.
     */
    private var totalItemsCart : Int = 0



    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {

        imgBack.setOnClickListener {
            if (it is ImageView) {
                onClickBack()
            }
        }
        // The click target is the badge container, and the tapped view becomes the tooltip's
        // anchor.
        onClick(R.id.containerItemCartBadge, view) {
            onClickCart(it)
        }
    }



    override fun onResume() {
        super.onResume()
        // Refreshing here picks up items added on screens opened from this page once the user
        // returns.
        updateItemCountCart()
    }

    private fun obtainTotalItemsCart() {
        totalItemsCart = CartManager.getCart().totalItems
    }

    private fun updateItemCountCart() {

        obtainTotalItemsCart()
        // Example: 3 items shows the badge reading "3" with the tinted full-cart icon; 0 hides the
        // badge and tints the empty-cart icon light gray.
        if(totalItemsCart > 0){
            tvTotalProductsCart?.visibility = View.VISIBLE
            tvTotalProductsCart?.text = totalItemsCart.toString()

            imgCart?.setImageResource(R.drawable.ic_cart_with_items)
            imgCart?.setColorFilter(ContextCompat.getColor(context!!, R.color.colorBraririo))
        }else{
            imgCart?.setImageResource(R.drawable.ic_cart)
            tvTotalProductsCart?.visibility = View.GONE
            imgCart?.setColorFilter(ContextCompat.getColor(context!!, R.color.light_gray))
        }
        // The badge background is reset on both paths.
        tvTotalProductsCart?.setBackgroundResource(R.drawable.bg_menu_badge_default)
    }

    protected abstract fun getTypeOfTooltip() : Int

    private fun onClickCart(imgCart: View) {
        if(totalItemsCart > 0){
            navigator.navigateToCart(this@BasePageToolbarCartFragment)
        }else{
            showTooltipEmptyCart(imgCart)
        }

    }


    protected abstract fun getRootView() : ViewGroup
    private fun showTooltipEmptyCart(imgCart: View) {
        // Inflated without a parent; the layout root must be a ViewGroup for the cast below.
        val view = layoutInflater.inflate(R.layout.tooltip_text_view,null)
        val viewGroup = view as ViewGroup
        val dimenTooltipTip = resources.getDimensionPixelSize(R.dimen.tip_dimen_small)
        // The tooltip anchors below the tapped view, is added into the subclass's root view, and
        // auto-cancels after 1000.
        val ibuilder = Tooltip.Builder(context!!)
                .anchor(imgCart, Tooltip.BOTTOM)
                .content(viewGroup)
                .animate(TooltipAnimation(2, 200))
                .into(getRootView())
                .autoCancel(1000)
        var withTip : Tooltip.Tip? = null
        // DARK gives white text on the brand colour with a brand-coloured tip; every other value
        // gives black text on white with a white tip.
        if(getTypeOfTooltip() == TooltipType.DARK){
            viewGroup.findViewById<TextView>(R.id.tvTooltipEmptyCart).setTextColor(ContextCompat.getColor(context!!,R.color.white_100));
        viewGroup.findViewById<TextView>(R.id.tvTooltipEmptyCart).setBackgroundColor(ContextCompat.getColor(context!!,R.color.colorBraririo));
            withTip = Tooltip.Tip(dimenTooltipTip, dimenTooltipTip, ContextCompat.getColor(context!!,R.color.colorBraririo));

        }else{//LIGHT
        viewGroup.findViewById<TextView>(R.id.tvTooltipEmptyCart).setTextColor(ContextCompat.getColor(context!!,R.color.black_100));
            viewGroup.findViewById<TextView>(R.id.tvTooltipEmptyCart).setBackgroundColor(ContextCompat.getColor(context!!,R.color.white_100));
        withTip = Tooltip.Tip(dimenTooltipTip, dimenTooltipTip,ContextCompat.getColor(context!!,R.color.white_100));
        }
        ibuilder!!.withTip(withTip!!)

        ibuilder!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // KEY_STEP takes priority over the cart request code and is removed after use, so this
        // Intent is not handled twice.
        if(data != null && data!!.hasExtra("KEY_STEP")){
            onBackActrivityDetailsWithAddCart(data!!.getIntExtra("KEY_STEP", 0))
            data!!.removeExtra("KEY_STEP")
        }else{
            // Passes the cart screen's result to whoever started this activity, then closes it.
            if (resultCode == RESULT_OK && requestCode == REQUEST_NAVIGATE_TO_CART) {
                activity!!.setResult(RESULT_OK,data)
                activity!!.finish()
            }
        }
    }

    private fun onBackActrivityDetailsWithAddCart(addCartStep : Int) {
        // Step 3 maps to the success dialog, 4 to the override message and 5 to the failure
        // message; any other value shows nothing.
        when(addCartStep){
            3 -> {
                showDialogAddCartOk()
            }
            4 -> {
                showDialogAddCartOverride()
            }
            5 -> {
                showDialogAddCartKo()
            }
        }
    }

    /**
     * Every outcome leaves this page: "book more" and any dismissal finish the activity, and
     * "finish booking" opens the cart.
     */
    private fun showDialogAddCartOk(){
        val title = getString(R.string.what_do_you_want_to_do_now);
        val modalAddToCart = AddToCartSuccessDialogFragment.newInstance(title)
        modalAddToCart.setCallback(object : AddToCartSuccessDialogFragment.Callback{
            override fun onClickBookMore() {
                activity!!.finish()
            }

            override fun onClickFinishBooking() {
                navigateToCart()
            }
        })
        showDialog(modalAddToCart)
        // Requires the fragment's dialog to exist once showDialog returns, since the !! throws
        // otherwise.
        modalAddToCart.dialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener{
            override fun onDismiss(dialog: DialogInterface?) {
                activity!!.finish()
            }
        } )
    }

    private fun navigateToCart(){
        navigator.navigateToCart(this@BasePageToolbarCartFragment)
    }

    private fun showDialogAddCartOverride(){
        showDialogError(getString(R.string.activity_details_add_to_cart_override))
    }

    private fun showDialogAddCartKo(){
        showDialogError(getString(R.string.activity_details_add_to_cart_ko))
    }

    private fun showDialogError(errorMessage : String){
        val dialog = CustomErrorDialogFragment.newInstance(errorMessage)
        showDialog(dialog)
    }

    private fun showDialog(dialog: DialogFragment) {
        // Shown through the host activity, so the fragment must still be attached.
        FragmentUtils.showDialogFragment(activity!!,dialog)
    }

    //BACK
    private fun onClickBack() {
        activity!!.onBackPressed()
    }

}
