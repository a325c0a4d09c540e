/*
 * Blurs a bitmap with RenderScript's Gaussian blur intrinsic: the source and output bitmaps are
 * wrapped in allocations, the script fills the output allocation, and its pixels are copied into
 * the returned bitmap before every RenderScript object is destroyed.
 */
package com.braririo.kosmo

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * The blur intrinsic accepts radii above 0 up to 25, so this default is the strongest blur it
 * allows.
 */
private const val DEFAULT_BLUR_RADIUS = 25F

/**
 * Blurs an already existing Bitmap.
 *
 * @param radius Blur radius to be used
 */
fun Bitmap.blur(radius: Float = DEFAULT_BLUR_RADIUS): Bitmap {
    val inputBitmap = this
    val outputBitmap = Bitmap.createBitmap(inputBitmap)

    val renderScript = RenderScript.create(Kosmo.context())
    val tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap)
    val tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap)

    //Intrinsic Gaussian blur filter
    val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
        setRadius(radius)
        setInput(tmpIn)
        forEach(tmpOut)
    }
    tmpOut.copyTo(outputBitmap)
    script.destroy()
    tmpIn.destroy()
    tmpOut.destroy()
    renderScript.destroy()

    return outputBitmap
}
