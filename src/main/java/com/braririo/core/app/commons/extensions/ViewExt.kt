package com.braririo.core.app.commons.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse

// Observa el LiveData de forma permanente, registrando el observador desde el hilo principal
fun <T> LiveData<ApiResponse<T>>.backObserve(observer: (ApiResponse<T>)-> Unit) {
    // observeForever must be called on the main thread. Registration is posted there, so it may
    // happen after this returns.
    CoreManager.executors.mainThread().execute {
        this.observeForever(Observer { apiResponse -> observer(apiResponse) })
    }
}
