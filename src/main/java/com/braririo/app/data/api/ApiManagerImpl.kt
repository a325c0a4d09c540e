/*
 * API manager that uses the app's base URL from urlUtils and a fixed client identifier.
 */
package com.braririo.app.data.api

import com.braririo.app.commons.urlUtils
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.impl.CoreApiManagerImpl

class ApiManagerImpl : CoreApiManagerImpl(false, "braririo-android-app/4.2.1-build.447/com.braririo.malta") {

    /**
     * The reified parameter lets callers write getInstance<ApiEndPoint>().
     */
    inline fun <reified Q> getInstance(): Q {
        return getInstance(Q::class.java, urlUtils.apiUrl)
    }

    /**
     * Each read calls getInstance again.
     */
    override val coreApiEndPoint: CoreApiEndPoint
        get() = getInstance(CoreApiEndPoint::class.java, urlUtils.apiUrl)
}
