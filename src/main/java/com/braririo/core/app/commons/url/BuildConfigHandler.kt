/*
 * An immutable holder for the start, base and CDN URLs that a build is configured with.
 */
package com.braririo.core.app.commons.url

data class BuildConfigHandler(
    val urlInicio: String,
    val baseUrl: String,
    val urlCdnNotSecure: String,
    val urlCdn: String,
)
