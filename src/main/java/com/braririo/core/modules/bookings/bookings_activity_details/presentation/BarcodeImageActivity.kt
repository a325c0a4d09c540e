/*
 * Shows a barcode image full screen by reusing BigImageActivity with its own layout, keeping the
 * screen on at full brightness.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.braririo.core.R
import com.braririo.core.app.presentation.gallery.BigImageActivity

class BarcodeImageActivity : BigImageActivity() {

  companion object {
    fun getCallingIntent(
      context: Context,
      galleryImage: GalleryImageModel
    ): Intent {
      val intent = Intent(context, BarcodeImageActivity::class.java)
      // GalleryImageModel must be Parcelable or Serializable for this putExtra overload to
      // compile.
      intent.putExtra("KEY_IMAGE", galleryImage)
      return intent
    }
  }

  override val activityLayout: Int = R.layout.activity_barcode_image

  override fun setup() {
    super.setup()
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    val attr: WindowManager.LayoutParams = window.attributes
    // 1f is the top of the 0 to 1 brightness scale and affects only this window.
    attr.screenBrightness = 1f
    window.attributes = attr
  }
}
