/*
 * Shows a single tutorial page whose title and body come from the fragment arguments. newInstance
 * stores both strings in a Bundle. onCreateFragment sets the layout, and setupLayout looks up the
 * two TextViews before filling them from the arguments.
 */
package com.braririo.modules.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.braririo.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.of

class TutorialViewPageFragment : CoreBaseFragment() {
    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_BODY = "KEY_BODY"

        fun newInstance(
            title: String,
            body: String
        ): TutorialViewPageFragment {
            val fragment = TutorialViewPageFragment()
            val args = Bundle()
            // Both strings are stored as Serializable under these keys, and getArgumentString
            // reads them back with the same keys.
            args.putSerializable(KEY_TITLE, title)
            args.putSerializable(KEY_BODY, body)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvBody: TextView

    override fun onCreateFragment() {
        withViews(R.layout.fragment_tutorial)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        tvTitle = of(R.id.tvTitle, view)
        tvBody = of(R.id.tvBody, view)

        // Must come after the two lookups above, because the lateinit fields would throw if they
        // were read first.
        this.setTitle()
        this.setBody()
    }

    /**
     * Establecemos el título de la página del tutorial.
     */
    private fun setTitle() {
        tvTitle.text = getArgumentString(KEY_TITLE)
    }


    /**
     * Establecemos la descripción de la página del tutorial.
     */
    private fun setBody() {
        tvBody.text = getArgumentString(KEY_BODY)
    }
}
