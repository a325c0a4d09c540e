package com.braririo.app.commons.string_utils

import com.braririo.core.app.commons.string_utils.CoreStringsTextsUtils

/** The app's texts and path segments are the core ones, read from the app's resources. */
class StringsTextsUtils : CoreStringsTextsUtils()
