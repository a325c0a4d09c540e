/*
 * Fragment version of the full-size image screen. newInstance stores the model in the fragment
 * arguments, and setupLayout reads it back, loads the image and title, and then releases the enter
 * transition that onCreate postponed. Tapping the close container pops the back stack, or finishes
 * the host activity when no fragment manager is attached.
 */
package com.braririo.core.app.presentation.gallery

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.transition.TransitionInflater

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.braririo.kosmo.of

class BigImgFragment : CoreBaseFragment() {

    companion object {
        private const val KEY_IMAGE = "KEY_IMAGE"

        fun newInstance(galleryImage: GalleryImageModel): BigImgFragment {
            val frag = BigImgFragment()
            val bundle = Bundle()
            // The model is serialized into the arguments under KEY_IMAGE, so it must be a
            // Serializable GalleryImageModel, and the fragment must be created through newInstance
            // for obtainGalleryImageFromArguments to find it.
            bundle.putSerializable(KEY_IMAGE, galleryImage)
            frag.arguments = bundle
            return frag
        }
    }

    private var galleryImage: GalleryImageModel? = null

    /**
     * These lookups use view!!, so they work only once the fragment view exists. Each lazy
     * resolves on first access and then keeps that result.
     */
    internal val img: ImageView by lazy { of<ImageView>(R.id.img, view!!) }
    internal val containerClose: ViewGroup by lazy { of<ViewGroup>(R.id.containerClose, view!!) }
    internal val tvImageTitle: TextView by lazy { of<TextView>(R.id.tvImageTitle, view!!) }

    override fun onCreateFragment() {
        withViews(R.layout.fragment_big_image)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        obtainGalleryImageFromArguments()
        initBigImg()
        initTitleImage()
        // This runs after the image and title are set. Without it, the enter transition postponed
        // in onCreate would stay on hold.
        startPostponedEnterTransition()

        containerClose.setOnClickListener { view ->
            if (view is ViewGroup)
                closeFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition is held until setupLayout calls startPostponedEnterTransition.
        postponeEnterTransition()

        // Below Lollipop, no shared-element enter transition is assigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // this means our fragment enters using "move" transition
            sharedElementEnterTransition = TransitionInflater.from(context)
                .inflateTransition(android.R.transition.move)
        }
    }

    private fun obtainGalleryImageFromArguments() {
        // This throws if the fragment has no arguments, which happens when it was not built by
        // newInstance.
        galleryImage = arguments!!.getSerializable(KEY_IMAGE) as GalleryImageModel
    }

    private fun initBigImg() {
        CoreManager.imageUtils.with(img.context).load(galleryImage!!.urlRelative).into(img)
    }

    private fun initTitleImage() {
        tvImageTitle.text = galleryImage!!.title
    }

    private fun closeFragment() {
        if (fragmentManager != null) fragmentManager!!.popBackStack()
        else activity!!.finish()
    }

}
