/*
 * Lists the app's URL strings and format templates, most built by concatenating BASE_URL or
 * URL_CDN with a path. Enum entries are created once when the class initializes, so values from
 * CoreManager.buildConfig are read a single time and later changes are not reflected.
 */
package com.braririo.core.app.commons.url

import com.braririo.core.CoreManager

enum class CoreUrls(val value: String) : EnumUrl {
    BASE_URL(CoreManager.buildConfig.baseUrl),
    BASE_API_URL(BASE_URL.value + "api/app/"),
    DRIVE_VIEWER_PDF("https://docs.google.com/gview?embedded=true&url="),
    URL_CDN_NOT_SECURE(CoreManager.buildConfig.urlCdnNotSecure),
    URL_CDN(CoreManager.buildConfig.urlCdn),
    /**
     * String.format fills the %1s, %2s and %3s slots in argument order, so callers must pass the
     * arguments in that order.
     */
    URL_DOWNLOAD_ACTIVITY_VOUCHER_PDF(BASE_URL.value + "%1s/voucher/%2s/%3s/1/pdf"),
    URL_DOWNLOAD_TRANSFER_VOUCHER_PDF(BASE_URL.value + "%1s/voucher/%2s/%3s/2/pdf"),
    URL_DOWNLOAD_ACTIVITY_PKPASS("https://api.tours-app.example/v2/items/%1s/%2s/passbook"),
    /**
     * The "-m.jpg" suffix equals IMAGE_PREFIX_SIZE followed by IMAGE_EXTENSION.
     */
    URL_IMAGE_FORMAT(URL_CDN.value + "%1s/%2s/%3s-m.jpg"),
    URL_RELATIVE_PRINT_PDF_FROM_DRIVE("print=true"),
    GUIDE_IMAGE_PREFIX_SIZE("-portada-m"),
    IMAGE_PREFIX_SIZE("-m"),
    IMAGE_EXTENSION(".jpg"),
    URL_AJAX_SEARCH_SHORT(BASE_URL.value + "%1s/ajaxsearch/%2s"),
    URL_AJAX_SEARCH_ALL(BASE_URL.value + "%1s/ajaxsearchall/%2s"),
    TRANSFERS_URL(BASE_URL.value + "%1s/%2s/%3s");

    /**
     * Returning the value makes string templates and concatenation yield the URL rather than the
     * entry name.
     */
    override fun toString(): String {
        return value
    }
}
