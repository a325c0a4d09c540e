/*
 * Reads JSON files bundled in the app's assets and parses them with the shared gson instance for
 * subclasses, either a single object by full path or a list from a named folder. Both loaders read
 * through loadFile. The list loader first checks the folder listing, then joins folder and file
 * name with buildFullPathFile.
 */
package com.braririo.modules.guide_pages.data.local

import android.content.res.AssetManager
import com.braririo.app.CityGuidesApplication
import com.braririo.app.commons.gson
import com.braririo.modules.splash.domain.ListOfSomething
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

open class LocalStore {

    /**
     * Taken from the application once, when the store is constructed.
     */
    private val assetManager: AssetManager = CityGuidesApplication.application.assets

    protected fun <T> loadObjectFromAssets(typeToken: Class<T>, nameFile: String): T {
        val fileContent = loadFile(nameFile)
        return gson.fromJson(fileContent, typeToken)
    }

    protected fun <T> loadListFromAssets(typeToken: Class<T>, path: String, nameFile: String): List<T> {
        try {
            // A file missing from the folder listing skips parsing, as does an IOException from
            // listing, and both cases return an empty list.
            if (Arrays.asList(*assetManager.list(path)).contains(nameFile)) {
                val fileContent = loadFile(buildFullPathFile(path, nameFile))
                // Plain-text HTML entities are replaced before parsing. The backslash form must be
                // handled before bare &#039;, so \&#039; becomes ' with no leftover backslash.
                val fixFileContent = fileContent.replace(" &amp; ".toRegex(), " & ").replace("\\\\&#039;".toRegex(), "'").replace("&#039;".toRegex(), "'")
                return gson.fromJson(fixFileContent, ListOfSomething(typeToken))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return emptyList()
    }

    /**
     * Strips one leading and one trailing slash from path and makes sure nameFile starts with a
     * slash, so "/guides/" and "pages.json" give "guides/pages.json".
     */
    private fun buildFullPathFile(path: String, nameFile: String): String {
        var path = path
        var nameFile = nameFile
        if (path.startsWith("/")) {
            path = path.substring(1)
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length - 1)
        }
        if (!nameFile.startsWith("/")) {
            nameFile = "/" + nameFile
        }
        if (nameFile.endsWith("/")) {
            nameFile = nameFile.substring(0, nameFile.length - 1)
        }
        return path + nameFile
    }

    private fun loadFile(nameFile: String): String {
        var content: String
        try {
            val inputStream: InputStream = assetManager.open(nameFile)
            // Sizes the buffer from available() and does a single read, then decodes the bytes
            // with the platform default charset.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            content = String(buffer)
        } catch (e: IOException) {
            // A read failure yields empty content instead of propagating the exception.
            e.printStackTrace()
            content = ""
        }

        return content
    }
}
