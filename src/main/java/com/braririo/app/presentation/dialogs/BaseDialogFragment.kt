/*
 * Gives the app's dialogs one look and lifecycle: each gets the custom dialog theme with no title
 * bar, and a subclass supplies only a layout id and a setup step that can look up views in it.
 */
package com.braririo.app.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.braririo.R

/**
 * A dialog fragment built from getContentView(); setup() runs once its view exists.
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected abstract fun getContentView(): Int

    protected abstract fun setup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the fragment builds its Dialog, or the theme is not
        // applied.
        setStyle(STYLE_NO_TITLE, R.style.CoreAppTheme_CustomDialog)
    }

    /**
     * attachToRoot is false because the fragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getContentView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }
}
