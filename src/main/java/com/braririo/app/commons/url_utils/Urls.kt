package com.braririo.app.commons.url_utils

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.url.EnumUrl

/** The app's own addresses, read once from CoreManager.buildConfig when first used. */
enum class Urls(val value: String) : EnumUrl {
    URL_INICIO(CoreManager.buildConfig.urlInicio),
    BASE_API_BRARIRIO_URL(CoreManager.buildConfig.baseUrl + "api/v2/");

    override fun toString(): String = value
}
