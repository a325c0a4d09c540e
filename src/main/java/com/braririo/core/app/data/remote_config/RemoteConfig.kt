package com.braririo.core.app.data.remote_config

import androidx.lifecycle.LiveData
import com.braririo.core.app.domain.models.CoreResource

/**
 * Values the app reads at run time from outside its own build (update policy, rate prompt, ...).
 */
interface RemoteConfig {
    fun <T> getValue(key: String, clazz: Class<T>): LiveData<CoreResource<T>>
}
