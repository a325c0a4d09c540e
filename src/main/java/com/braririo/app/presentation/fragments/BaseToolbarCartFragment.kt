/*
 * Fragments built on this base react to the result of an activity they launched. A result carrying
 * a step code opens the matching add-to-cart dialog. An OK result for the cart navigation request
 * is passed up to the host activity, which then finishes. Every dialog is shown on the host
 * activity through one shared helper.
 */
package com.braririo.app.presentation.fragments

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.app.presentation.FragmentUtils
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.modules.add_cart.presentation.AddToCartSuccessDialogFragment
import com.braririo.modules.error_dialog.presentation.CustomErrorDialogFragment

abstract class BaseToolbarCartFragment : CoreBaseFragment() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A step extra takes priority over the result code, so the cart branch runs only when no
        // step is present; the extra is removed once it has been handled.
        if (data != null && data.hasExtra("KEY_STEP")) {
            onBackActrivityDetailsWithAddCart(data.getIntExtra("KEY_STEP", 0))
            data.removeExtra("KEY_STEP")
        } else if (resultCode == Activity.RESULT_OK && requestCode == BasePageToolbarCartFragment.REQUEST_NAVIGATE_TO_CART) {
            // Passes the same result intent on to whoever started the host activity, so the cart
            // request's outcome travels one level further up.
            activity!!.setResult(Activity.RESULT_OK, data)
            activity!!.finish()
        }
    }

    private fun onBackActrivityDetailsWithAddCart(step: Int) {
        // Only steps 3, 4 and 5 show a dialog; any other value is ignored, including 0 when the
        // extra is not an int.
        when (step) {
            3 -> {
                // addToCartSuccess
                showDialogAddCartOk()
            }
            4 -> {
                // addToCartOverride
                showDialogAddCartOverride()
            }
            5 -> {
                // addToCartKo
                showDialogAddCartKo()
            }
        }
    }

    private fun showDialogAddCartOk() {
        val dialog = AddToCartSuccessDialogFragment.newInstance(getString(R.string.what_do_you_want_to_do_now))
        dialog.setCallback(object : AddToCartSuccessDialogFragment.Callback {
            override fun onClickBookMore() {
                activity!!.finish()
            }

            override fun onClickFinishBooking() {
                navigator.navigateToCart(context!!)
            }
        })
        showDialog(dialog)
        // Any dismissal of the success dialog also finishes the host activity, on top of what its
        // two buttons do.
        dialog.dialog!!.setOnDismissListener { activity!!.finish() }
    }

    /**
     * The override and failure cases share the error dialog path and differ only in their message.
     */
    private fun showDialogAddCartOverride() {
        showDialogError(getString(R.string.activity_details_add_to_cart_override))
    }

    private fun showDialogAddCartKo() {
        showDialogError(getString(R.string.activity_details_add_to_cart_ko))
    }

    private fun showDialogError(errorMessage: String) {
        showDialog(CustomErrorDialogFragment.newInstance(errorMessage))
    }

    private fun showDialog(dialogFragment: DialogFragment) {
        FragmentUtils.showDialogFragment(activity!!, dialogFragment)
    }
}
