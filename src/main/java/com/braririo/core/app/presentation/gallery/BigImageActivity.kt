/*
 * Shows one gallery image full-size with its title, taking the image model from the launching
 * intent. setup reads the extra into galleryImage first, because the image and title steps that
 * follow dereference it with !!, and then wires the close container to finish the activity.
 */
package com.braririo.core.app.presentation.gallery

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.braririo.kosmo.of

open class BigImageActivity : DefaultActivity() {
    companion object {
        const val KEY_IMAGE = "KEY_IMAGE"
        /**
         * Builds the launch intent with the model stored under KEY_IMAGE, the same key
         * obtainGalleryImageFromExtras reads back.
         */
        fun getCallingIntent(context: Context, galleryImage: GalleryImageModel): Intent {
            return Intent(context, BigImageActivity::class.java).apply {
                putExtra(KEY_IMAGE, galleryImage)
            }
        }
    }

    /**
     * Stays null until setup runs, and the later steps assert it is non-null.
     */
    private var galleryImage: GalleryImageModel? = null
    private val tvImageTitle: TextView by lazy { of<TextView>(R.id.tvImageTitle, this) }
    private val img: ImageView by lazy { of<ImageView>(R.id.img, this) }
    private val containerClose: RelativeLayout by lazy { of<RelativeLayout>(R.id.containerClose, this) }

    override val activityLayout: Int = R.layout.activity_big_image

    override fun setup() {
        obtainGalleryImageFromExtras()
        initBigImg()
        initTitleImage()
        setupClose()
    }

    private fun obtainGalleryImageFromExtras() {
        // The cast throws unless the stored extra is a GalleryImageModel.
        galleryImage = getExtra(KEY_IMAGE) as GalleryImageModel
    }

    private fun initBigImg() {
        CoreManager.imageUtils.with(img.context).load(galleryImage!!.urlRelative).into(img)
    }

    private fun initTitleImage() {
        tvImageTitle.text = galleryImage!!.title
    }

    private fun setupClose() {
        containerClose.setOnClickListener { view ->
            if (view is RelativeLayout)
                finish()
        }
    }
}
