package com.braririo.core.app.data.api

class CoreSpecialTreatments {

    //region Types
    /**
     * Tipos:
     * - [DOWNLOAD_PDF]
     * - [PKPASS]
     * - [PKPASS_2]
     *
     * You can customize:
     * - [urlPattern] -> Patrón url para identificar el tipo
     * - [valuePattern] -> Patrón para comprobar si un objeto coincide con el tipo
     * - [contentTypePattern] -> Subtype del parámetro contentType: Ejemplo: `application/pdf` {
     *   pdf
     * }
     */
    enum class Type(
            val urlPattern: String = "_______________________________________________",
            val valuePattern: String = "_______________________________________________",
            val contentTypePattern: String = "_______________________________________________",
    ) {
        /**
         * ApiManager compares only contentTypePattern, and only against the response media type's
         * subtype. For example, "application/pdf" gives "pdf". Responses matching any of these
         * types are passed through untouched.
         */
        DOWNLOAD_PDF(
                urlPattern = "",
                valuePattern = "",
                contentTypePattern = "pdf"
        ),
        PKPASS(
                urlPattern = "",
                valuePattern = "",
                contentTypePattern = "vnd.apple.pkpass"
        ),
        /**
         * This matches the Android package archive subtype.
         */
        PKPASS_2(
                urlPattern = "",
                valuePattern = "",
                contentTypePattern = "vnd.android.package-archive"
        )
    }
    //endregion

}
