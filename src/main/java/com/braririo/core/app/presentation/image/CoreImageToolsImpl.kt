/*
 * Builds and runs a Glide image request through a fluent chain that implements ImageLoad and
 * ImageRequest. with must come first, because it stores the RequestManager that load and
 * cancelRequest use. load then creates the pending builder, apply and listener refine it, and into
 * sends it to an ImageView. Both stages live in mutable fields, so one instance holds one request
 * at a time and a later load replaces the earlier one.
 */
package com.braririo.core.app.presentation.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

@SuppressLint("CheckResult")
open class CoreImageToolsImpl : ImageTools, ImageLoad, ImageRequest {

    private var instanceImageLoading: RequestManager? = null
    private var requestBuilder: RequestBuilder<Drawable>? = null

    override fun with(context: Context): CoreImageToolsImpl {
        instanceImageLoading = Glide.with(context)
        // Raises Glide's memory budget for the whole process, not only for this request manager.
        Glide.get(context).setMemoryCategory(MemoryCategory.HIGH)
        return this
    }

    override fun applyDefaultOptions(requestOptions: CustomRequestOptions): CoreImageToolsImpl {
        // Without a prior with call this step is skipped silently instead of failing the way load
        // does.
        instanceImageLoading?.applyDefaultRequestOptions(requestOptions.requestOptions)
        return this
    }

    override fun load(url: String): CoreImageToolsImpl {
        // Throws NullPointerException if with has not been called yet.
        requestBuilder = instanceImageLoading!!.load(url)
        return this
    }

    override fun load(drawable: Drawable): CoreImageToolsImpl {
        requestBuilder = instanceImageLoading!!.load(drawable)
        return this
    }

    override fun apply(requestOptions: CustomRequestOptions): CoreImageToolsImpl {
        requestBuilder = requestBuilder!!.apply(requestOptions.requestOptions)
        return this
    }

    override fun listener(listener: ImageRequestListener): ImageRequest {
        // Callbacks are posted to the handler of the calling thread
        val handler = Handler()

        // Called before load, there is no builder yet, so the listener is dropped while the chain
        // still continues.
        requestBuilder?.let {
            it.listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    handler.post { listener.onLoadFailed() }
                    // Returning false lets Glide go on to its usual handling, so the ImageView
                    // still gets its error drawable or its image.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    handler.post { listener.onResourceReady() }
                    return false
                }
            })
        }
        return this
    }

    override fun into(imageView: ImageView) {
        requestBuilder!!.into(imageView)
    }


    /**
     * Cancels any load bound to this view and releases its resource; with must have run first.
     */
    override fun cancelRequest(imageView: ImageView) = instanceImageLoading!!.clear(imageView)
}
