package com.braririo.app.presentation.icon_match

/**
 * Gives the text glyph that stands for a guide menu icon name.
 */
interface IconMatch {
    fun getResIcon(iconName: String): String
}
