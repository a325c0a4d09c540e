/*
 * Base fragment for screens with a collapsing toolbar: it wires the toolbar's back icon and cart
 * badge, and turns results from a detail screen into add-to-cart dialogs. setupLayout routes the
 * back icon to the activity's back handling and sets up the cart badge, whose tap opens the cart.
 * onActivityResult first checks for a "KEY_STEP" extra and maps it to a success or error dialog.
 * Without that extra, an OK result for REQUEST_NAVIGATE_TO_CART is passed up and the host activity
 * finishes.
 */
package com.braririo.core.app.presentation.toolbar_cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.cart.prepareCart
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.dialogs.AddToCartSuccessDialogFragment
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.modules.cart.presentation.fragment.CoreCartFragment
import com.braririo.core.modules.braririo_activity_details.presentation.CoreAbsBraririoActivityDetailsActivity
import com.braririo.kosmo.of

abstract class BaseCollapseToolbarCartFragment : CoreBaseFragment() {

    companion object {
        /**
         * Request code checked in onActivityResult; an OK result for it is forwarded to the host
         * activity's caller.
         */
        const val REQUEST_NAVIGATE_TO_CART = 199
    }

    /**
     * Resolved on each use; valid only once the fragment's view exists, which holds from
     * setupLayout onward.
     */
    private val imgBack: ImageView get() = R.id.iconToolbar of getView()!!
    /**
     * Supplied by subclasses; nothing in this class reads it.
     */
    protected abstract val rootView: ViewGroup

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        // The back icon calls the activity's back handling, so it behaves like the system back
        // button.
        imgBack.setOnClickListener {
            if (it is ImageView) {
                activity?.onBackPressed()
            }
        }
        // Badge, icon and count views are found by these ids. The trailing lambda runs on a cart
        // tap and opens the cart with an empty string argument.
        prepareCart(
            cartLay = R.id.containerItemCartBadge,
            cartIcon = R.id.imgCart,
            cartCount = R.id.tvTotalProductsCart,
            cartBadgeColor = R.drawable.bg_menu_badge_default,
            cartTextColor = R.drawable.bg_menu_badge_default,
            cartVisibleColor = R.color.white_100,
            cartSemiVisibleColor = R.color.white_100,
            cartRemoveInActive = true
        ) {
            CoreManager.navigator.navigateToCart(context!!, "")
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A step extra takes priority: when present, the request and result codes are not checked
        // at all.
        if (data != null && data.hasExtra("KEY_STEP")) {
            onBackActrivityDetailsWithAddCart(data.getIntExtra("KEY_STEP", 0))
            // Removing the key means later reads of this same Intent no longer find a step to
            // show.
            data.removeExtra("KEY_STEP")
        } else if (resultCode == Activity.RESULT_OK && requestCode == BaseCollapseToolbarCartFragment.REQUEST_NAVIGATE_TO_CART) {
            // The data is forwarded unchanged to whoever started the host activity.
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }

    }

    private fun onBackActrivityDetailsWithAddCart(step: Int) {
        // Step 3 shows the success dialog and steps 5 and 4 show error dialogs with different
        // messages. Any other value shows nothing.
        when (step) {
            3 -> {
                showDialogAddCartOk()
            }
            5 -> {
                showDialogAddCartKo()
            }
            4 -> {
                showDialogAddCartOverride()
            }
        }
    }


    private fun showDialogAddCartOk() {
        AddToCartSuccessDialogFragment(
            baseActivity as Context,
            {
                // First action: with no cart fragment open the activity just finishes; otherwise
                // the app navigates home.
                if (!isCartFragmentOpen() && activity != null) {
                    activity!!.finish()
                } else {
                    CoreManager.navigator
                        .navigateToHome(requireContext())
                }
            },
            {
                // Second action: with the cart open the activity finishes with OK. Otherwise a
                // detail activity is asked to go to the home cart, and any other host simply
                // finishes.
                if (isCartFragmentOpen() && activity != null) {
                    activity!!.setResult(Activity.RESULT_OK)
                    activity!!.finish()
                } else {
                    val coreAbsBraririoActivityDetailsActivity =
                        activity as? CoreAbsBraririoActivityDetailsActivity
                    coreAbsBraririoActivityDetailsActivity?.navigateHomeCart()
                        ?: baseActivity.finish()
                }
            }
        ).show()
    }

    /**
     * Looks for the cart fragment's simple class name in the text form of the parent manager's
     * fragment list.
     */
    private fun isCartFragmentOpen() = parentFragmentManager.fragments
        .toString().contains(CoreCartFragment::class.java.simpleName)

    private fun showDialogAddCartOverride() {
        showDialogError(getString(R.string.activity_details_add_to_cart_override))
    }

    private fun showDialogAddCartKo() {
        showDialogError(getString(R.string.activity_details_add_to_cart_ko))
    }

    private fun showDialogError(errorMessage: String) {
        // When the fragment is detached, context is null and no dialog is shown.
        context?.let {
            UnknownErrorDialog(it).apply {
                setErrorMessage(errorMessage)
                show()
            }
        }
    }

}
