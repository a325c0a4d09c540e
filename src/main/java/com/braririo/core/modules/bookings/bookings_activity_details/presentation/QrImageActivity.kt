/*
 * Shows one gallery image at large size by reusing BigImageActivity with its own layout. While it
 * is open it keeps the screen on and raises the window brightness to full.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.content.Context
import android.content.Intent
import android.view.WindowManager

import com.braririo.core.R
import com.braririo.core.app.presentation.gallery.BigImageActivity

import java.io.Serializable

class QrImageActivity : BigImageActivity() {

    companion object {
        /**
         * The model is passed as a Serializable extra under KEY_IMAGE, so its runtime class must
         * be serializable or the cast throws.
         */
        fun getCallingIntent(context: Context, galleryImage: GalleryImageModel): Intent {
            val intent = Intent(context, QrImageActivity::class.java)
            intent.putExtra("KEY_IMAGE", galleryImage as Serializable)
            return intent
        }
    }

    override val activityLayout = R.layout.activity_qr_image

    /**
     * The base setup runs first, then the window flags; the brightness of 1f applies only to this
     * window and ends when the activity closes.
     */
    override fun setup() {
        super.setup()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val layoutParams = window.attributes
        layoutParams.screenBrightness = 1f
        window.attributes = layoutParams
    }

}
