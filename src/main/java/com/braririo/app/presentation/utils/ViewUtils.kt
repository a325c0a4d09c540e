/*
 * Stateless view helpers: cached font loading from assets, a random home drawable, hiding the
 * keyboard, clearing TextInputLayout errors, and blurring bitmaps with RenderScript.
 */
package com.braririo.app.presentation.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.LruCache
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout
import java.util.Random

object ViewUtils {

    const val ANIMATION_DURATION_IN_MILLIS = 300
    const val VIEW_WITH_TRANSPARENCY_ALPHA = 0.7f
    /**
     * Holds at most five typefaces keyed by asset path, and evicts the least recently used one.
     */
    private val sCache = LruCache<String, Typeface>(5)
    private const val DEFAULT_BLUR_RADIUS = 25f

    fun getTypefaceByName(context: Context, fontName: String): Typeface? {
        val assets = context.assets
        val path = "fonts/$fontName"
        var typeface = sCache[path]
        if (typeface == null) {
            // On a cache miss the font loads from the assets fonts folder, and a missing file
            // makes createFromAsset throw.
            typeface = Typeface.createFromAsset(assets, path)
            sCache.put(path, typeface)
        }
        return typeface
    }

    /**
     * Returns a random home image ID.
     */
    fun getRandomImageId(view: View): Int {
        // nextInt(9) + 1 gives 1 to 9, so home1 to home9. getIdentifier returns 0 if that drawable
        // doesn't exist.
        val i = Random().nextInt(9) + 1
        return view.resources.getIdentifier("home$i", "drawable", view.context.packageName)
    }

    fun hideKeyboard(view: View?) {
        if (view != null) {
            val inputMethodManager = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Java callers also get a one-argument overload where resetText is false.
     */
    @JvmOverloads
    fun resetTextInputLayout(textInputLayout: TextInputLayout, resetText: Boolean = false) {
        textInputLayout.isErrorEnabled = false
        textInputLayout.error = null
        if (resetText) {
            // Throws if the layout holds no edit text.
            textInputLayout.editText!!.setText("")
        }
    }
    @Suppress("deprecation")
    fun blur(context: Context?, bitmap: Bitmap?, radius: Float): Bitmap? {
        if (bitmap == null) return null
        val outputBitmap: Bitmap = Bitmap.createBitmap(bitmap)
        val renderScript: RenderScript = RenderScript.create(context)
        val tmpIn: Allocation =
            Allocation.createFromBitmap(renderScript, bitmap)
        val tmpOut: Allocation =
            Allocation.createFromBitmap(renderScript, outputBitmap)
        val theIntrinsic: ScriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // The intrinsic accepts radii above 0 and up to 25.
        theIntrinsic.setRadius(radius)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        // Every call creates its own RenderScript context, so every object made here is destroyed
        // before returning.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        renderScript.destroy()
        return outputBitmap
    }

    fun blur(context: Context?, bitmap: Bitmap?): Bitmap? {
        // Uses the maximum radius the intrinsic allows.
        return blur(context, bitmap, DEFAULT_BLUR_RADIUS)
    }
}
