/*
 * Builds the intent that opens the gallery screen with an image list and a starting index, and
 * gives the inherited gallery screen its full image URLs. Each URL is built from an image's
 * relative path plus the translated country and city names taken from string resources.
 */
package com.braririo.modules.gallery.presentation

import android.content.Context
import android.content.Intent
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.CoreAbsGalleryActivity
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.braririo.kosmo.string
import java.io.Serializable

class GalleryActivity: CoreAbsGalleryActivity() {

    companion object {

        /**
         * The list is cast to Serializable to fit into the extras, so callers must pass a
         * serializable list implementation.
         */
        fun getCallingIntent(context: Context, galleryImg: List<GalleryImageModel>,
                             imgPosition: Int): Intent {

            val intent = Intent(context, GalleryActivity::class.java)

            intent.putExtra("KEY_LIST_GALLERY_IMAGES", galleryImg as Serializable)
            intent.putExtra("KEY_IMG_POSITION", imgPosition)

            return intent
        }
    }

    /**
     * The same relative path gives a different URL if the two translated resource strings differ.
     */
    override fun buildImageUrl(urlRelative: String): String {

        return CoreManager.getUrlUtils().getFullUrlGalleryImage(
            string(R.string.country_name_translated_image),
            string(R.string.city_name_translated_image),
            urlRelative)
    }
}
