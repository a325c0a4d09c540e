/*
 * Passes download requests from the UI to DownloadPdfRepository. Each downloadFile call starts a
 * new request and returns that request's own LiveData result.
 */
package com.braririo.core.modules.download_pdfs.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.download_pdfs.data.DownloadPdfRepository

class DownloadFileViewModel: CoreBaseKtViewModel() {

    val repository = DownloadPdfRepository()
    val result = MutableLiveData<Boolean>()

    fun downloadFile(fileUrl: String, fileName: String): LiveData<Boolean> {
        return repository.downloadFile(fileUrl, fileName)
    }
}
