package com.braririo.app.data.api

import com.braririo.core.app.data.api.CoreAcceptLanguageHeaderInterceptor

/**
 * Configures the core Accept-Language interceptor with a false flag and a fixed client identifier
 * string.
 */
class AcceptLanguageHeaderInterceptor : CoreAcceptLanguageHeaderInterceptor(
    false, "braririo-android-app/4.2.1-build.447/com.braririo.malta"
)
