/*
 * Exposes the compressAndSaveFile extension as a static method, so Java code can call
 * ImageUtils.compressAndSaveFile(file).
 */
package com.braririo.app.commons

import android.graphics.Bitmap
import com.braririo.kosmo.compressAndSaveFile
import java.io.File

class ImageUtils {

    companion object {

        @JvmStatic
        fun compressAndSaveFile(file: File): Bitmap {
            return file.compressAndSaveFile()
        }
    }

}
