package com.braririo.app.commons.language_utils

import com.braririo.core.app.commons.language.CoreLanguageUtilsImpl

/** The core language rules over the languages this app's guide exists in. */
class LanguageUtilsImpl : CoreLanguageUtilsImpl(SupportedLanguagesImpl())
