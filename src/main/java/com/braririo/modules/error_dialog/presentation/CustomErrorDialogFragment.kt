/*
 * Shows an error text from the fragment arguments in a dialog and closes it when the OK button is
 * tapped; newInstance stores the text under KEY_ERROR and setup reads it back.
 */
package com.braririo.modules.error_dialog.presentation

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.braririo.R
import com.braririo.app.presentation.dialogs.BaseDialogFragment

/**
 * Diálogo que muestra un mensaje de error con un botón para cerrarlo
 */
@Deprecated("")
class CustomErrorDialogFragment : BaseDialogFragment() {
	/**
	 * Resolved on first access through requireView, which throws if the fragment's view has not
	 * been created yet.
	 */
	private val tvErrorMessage: TextView? by lazy(LazyThreadSafetyMode.NONE) {
		requireView().findViewById<TextView>(R.id.tvErrorMessage)
	}

	private val btnOk: Button by lazy(LazyThreadSafetyMode.NONE) {
		requireView().findViewById<Button>(R.id.btnOk)
	}

	override fun setup() {
		// Both !! throw if the fragment was created without newInstance, because then there are no
		// arguments to read.
		tvErrorMessage!!.text = arguments!!.getString(KEY_ERROR)
		btnOk.setOnClickListener { view: View? ->
			if (view is Button) {
				dismiss()
			}
		}
	}

	override fun getContentView(): Int {
		return R.layout.dialog_fragment_error
	}

	companion object {
		private const val KEY_ERROR = "KEY_ERROR"

		fun newInstance(error: String): CustomErrorDialogFragment {
			val fragment = CustomErrorDialogFragment()
			val bundle = Bundle()
			bundle.putString(KEY_ERROR, error)
			fragment.arguments = bundle
			return fragment
		}

		fun newInstance(errors: Array<String>): CustomErrorDialogFragment {
			// Puts each message on its own line, so ["A", "B"] becomes "A\nB"; an empty array
			// gives an empty message.
			val error = TextUtils.join("\n", errors)
			return newInstance(error)
		}
	}
}
