/*
 * Shows a non-cancelable dialog with a message and two buttons, each of which notifies an optional
 * callback and then closes the dialog. newInstance stores the message in the arguments and sets
 * the style, onCreateView inflates the layout, and onActivityCreated binds the text and click
 * handlers through lazily resolved views. The array overload joins messages with newlines, so
 * ["A", "B"] shows as two lines.
 */
package com.braririo.modules.add_cart.presentation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.braririo.R
import com.braririo.kosmo.of

@Deprecated("")
class AddToCartSuccessDialogFragment : DialogFragment() {

    private var callback: Callback? = null

    /**
     * These lazy lookups read view!!, so they are first touched only in onActivityCreated, after
     * onCreateView has returned the layout.
     */
    private val tvBody: TextView by lazy { of<TextView>(R.id.tvBody, view!!) }
    private val btnBookMore: Button by lazy { of<Button>(R.id.btnBookMore, view!!) }
    private val btnFinishBooking: Button by lazy { of<Button>(R.id.btnFinishBooking, view!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_success_add_to_cart, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initBody()
        initBtnBookMore()
        initBtnFinishBooking()
    }

    private fun initBody() {
        // Requires arguments set by newInstance; a fragment built with the bare constructor throws
        // here.
        tvBody.text = arguments!!.getString(KEY_MESSAGE)
    }

    private fun initBtnBookMore() {
        btnBookMore.setOnClickListener { v ->
            if (v is Button) {
                // A null callback is skipped, yet the dialog still dismisses.
                callback?.onClickBookMore()

                dismiss()
            }
        }
    }

    private fun initBtnFinishBooking() {
        btnFinishBooking.setOnClickListener { v ->
            if (v is Button) {
                callback?.onClickFinishBooking()

                dismiss()
            }
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    companion object {
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun newInstance(message: String): AddToCartSuccessDialogFragment {
            val fragment = AddToCartSuccessDialogFragment()

            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog)
            // With cancel disabled, back presses and outside taps do nothing, so the user closes
            // the dialog through the buttons.
            fragment.isCancelable = false

            val bundle = Bundle().apply {
                putString(KEY_MESSAGE, message)
            }

            fragment.arguments = bundle

            return fragment
        }

        fun newInstance(messages: Array<String>): AddToCartSuccessDialogFragment {
            val message = TextUtils.join("\n", messages)

            return newInstance(message)
        }
    }

    interface Callback {
        fun onClickBookMore()
        fun onClickFinishBooking()
    }
}
