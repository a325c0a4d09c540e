/*
 * Downsamples an image file by a power-of-two factor so its larger side lands near IMAGE_MAX_SIZE,
 * rewrites the same path as JPEG at quality 80, and returns the decoded bitmap. A first
 * bounds-only pass reads the dimensions, and a second pass decodes with the chosen sample size. If
 * decoding yields nothing, the file is left untouched and a 1×1 bitmap is returned.
 */
package com.braririo.kosmo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

internal const val IMAGE_MAX_SIZE = 2048

internal fun File.compressAndSaveFile(): Bitmap {
    val options = BitmapFactory.Options()
    // Bounds-only decoding fills outWidth and outHeight without allocating pixels; if the file
    // can't be read they stay unset and the size check falls through to scale 1.
    options.inJustDecodeBounds = true
    try {
        var fis = FileInputStream(this)
        BitmapFactory.decodeStream(fis, null, options)
        fis.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // Power-of-two sample size that keeps the larger side within IMAGE_MAX_SIZE
    val scale: Int = if (options.outHeight > IMAGE_MAX_SIZE || options.outWidth > IMAGE_MAX_SIZE) {
        // Example: a 5000×3000 image gives log(2048/5000)/log(0.5) ≈ 1.29, ceil 2, so scale 4 and
        // a 1250×750 result.
        Math.pow(
            2.0,
            Math.ceil(
                Math.log(IMAGE_MAX_SIZE / Math.max(options.outHeight, options.outWidth).toDouble()) /
                    Math.log(0.5)
            )
        ).toInt()
    } else {
        1
    }

    var bitmap: Bitmap? = null
    val decodeOptions = BitmapFactory.Options()
    decodeOptions.inSampleSize = scale
    try {
        var fis = FileInputStream(this)
        bitmap = BitmapFactory.decodeStream(fis, null, decodeOptions)
        fis.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // When decoding fails, nothing is written and a 1×1 ARGB bitmap is returned, so callers never
    // receive null.
    if (bitmap != null) {
        // Writes back over the source path, so the original is replaced by JPEG data whatever its
        // earlier format.
        val f = File(this.path)
        try {
            val fos = FileOutputStream(f)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    return bitmap
}
