/*
 * Runs pending main-looper work first, so the window is drawn in its current state. The folder
 * comes from the screenshots.dir property, else target/screenshots, and a file of the same name is
 * overwritten.
 */
package com.braririo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Draws the activity's window (decor view) into a PNG under target/screenshots. */
object Screenshots {
    fun save(activity: Activity, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        // createBitmap rejects a zero size, so a window not yet laid out fails here and reports
        // its size.
        check(decor.width > 0 && decor.height > 0) { "decor view not laid out: ${decor.width}x${decor.height}" }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshots.dir", "target/screenshots"))
        dir.mkdirs()
        val out = File(dir, "$name.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${decor.width}x${decor.height})")
        return out
    }
}
