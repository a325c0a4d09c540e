/*
 * Downloads a file from a dynamic URL with Retrofit, saves it into the app's internal files
 * directory and reports success as a Boolean through LiveData. The call is enqueued
 * asynchronously, so the returned LiveData has no value until the callback sets it, once.
 */
package com.braririo.core.modules.download_pdfs.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.repositories.CoreBaseRepository

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

class DownloadPdfRepository: CoreBaseRepository() {
    /**
     * The endpoint client is built from CoreApiEndPoint against the configured API base URL.
     */
    private val api = CoreManager.apiManager.getInstance(
        CoreApiEndPoint::class.java,
        CoreManager.urlUtils.apiUrl
    )

    fun downloadFile(fileUrl: String, fileName: String): LiveData<Boolean>{
        val result = MutableLiveData<Boolean>()
        // On Android, Retrofit's enqueue delivers callbacks on the main thread, which allows
        // setting LiveData.value directly.
        api.downloadFileWithDynamicUrlSync(fileUrl).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        response.body()?.byteStream()?.let{
                            saveToFile(it, fileName)
                        }
                        // True for any successful response that saves without an I/O error, even
                        // when the body is null and no file is written.
                        result.value = true
                    } catch (e: IOException) {
                        // A write failure reports false, but part of the file may already have
                        // been written.
                        result.value = false
                    }
                } else {
                    result.value = false
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // there is more than just a failing request (like: no internet connection)
                result.value = false
            }
        })

        return result
    }

    /**
     * Writes to filesDir/fileName, replacing any existing file of that name, and returns the byte
     * count from copyTo. The use blocks close both streams even when copying throws.
     */
    private fun saveToFile(inputStream: InputStream, fileName: String): Long {
        return inputStream.use { input ->
            val pathToStorage = CoreManager.contextLambda.invoke().filesDir.absolutePath + File.separator + fileName
            FileOutputStream(File(pathToStorage)).use { output ->
                input.copyTo(output)
            }
        }
    }
}
