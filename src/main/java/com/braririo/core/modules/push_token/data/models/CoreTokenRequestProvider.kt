/*
 * Maps the push token provider to its numeric code; Android is 1.
 */
package com.braririo.core.modules.push_token.data.models

enum class CoreTokenRequestProvider(val value: Int) {
    ANDROID_PROVIDER(1)
}
