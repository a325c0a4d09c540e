package com.braririo.kosmo

import android.text.Html
import androidx.annotation.StringRes
import java.text.Normalizer
import java.util.regex.Pattern

/** Html string cleaner*/
fun String.decodeHtmlText() : String {
    // Empty input returns an empty string without parsing.
    if (isEmpty()) return ""

    // FROM_HTML_MODE_COMPACT needs API 24 (N); older versions use the one-argument overload.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
    else
        Html.fromHtml(this).toString()
}

/** Strips every non-ASCII character after decomposing the accented ones */
fun String.toAscii() : String {
    // NFD splits "é" into "e" plus a combining mark, so the regex keeps the base letter: "Café"
    // gives "Cafe". Characters with no ASCII base, such as "ß", are dropped.
    val input = Normalizer.normalize(this, Normalizer.Form.NFD)
    val regex = "[^\\p{ASCII}]".toRegex()
    return regex.replace(input, "")
}

/**
 * Group 2 is the text inside the last parentheses preceded by whitespace, since the greedy first
 * group takes the rest: "Spain (+34)" gives "+34".
 */
private val PATTERN_COUNTRY_PREFIX = Pattern.compile("(.+)\\s+\\((.+)\\)")

/**
 * Extracts the prefix of a string of the format "MY NAME (PREFIX)".
 */
fun String.getPrefix(): String {
    if (isEmpty()) return ""

    val matcher = PATTERN_COUNTRY_PREFIX.matcher(this)
    // Returns "" when there is no match, e.g. "Spain(+34)" with no space.
    return if (matcher.find()) matcher.group(2) ?: "" else ""
}

/**
 * Removes the first bar present on the String. Use any
 *
 * File path comes with an initial '/' tag : '/flights/Helsinki/HEL/graphics/01.png'
 *
 * @return Removes the first "/" bar. If there is no bar, it does nothing
 */
fun String.removeFirstBar(): String {

    // Var init
    var s = this

    // Check if there is a bar
    if (s.isNotEmpty() && s.indexOf("/") == 0) {

        // Manage the string
        s = s.substring(1, s.length)

    }

    // Output
    return s

}

/**
 * Removes the last bar present on the String. Use any
 *
 * File path comes with a last '/' tag : '/flights/Helsinki/HEL/'
 *
 * @return Removes the last "/" bar. If there is no bar, it does nothing
 */
fun String.removeLastBar(): String {

    // Var init
    var s = this

    // Check if there is a bar
    if (s.isNotEmpty() && s.lastIndexOf("/") == s.length-1) {

        // Manage the string
        s = s.substring(0, s.length-1)

    }

    // Output
    return s

}

/**
 * Removes the bars on the begging and the end of the path
 */
fun String.removeFirstAndLastBar(): String {
    // Strips one bar at each end: "/a/b/" gives "a/b", and "/" gives "".
    return removeFirstBar().removeLastBar()
}

/**
 * Removes all the trailing bars present on the String.
 *
 * File path comes with a last '/' tag : '/flights/Helsinki/HEL/'
 *
 * @return Removes the last "/" bars. If there is no bar, it does nothing
 */
fun String.removeAllLastBars(): String {

    // Var init
    var s = this

    // Check if there is a bar
    if (s.isNotEmpty() && s.lastIndexOf("/") == s.length-1) {

        // Manage the string
        s = s.substring(0, s.length-1)

    }

    // Test and call
    s = if(s.isNotEmpty() && s.last() == '/') s.removeAllLastBars() else s

    // Output
    return s

}

/**------------------------------ COMPARING STRINGS --------------------------------*/
/**
 * Rids the string of all accents from the same.
 * E.g.:
 *   "Le Café" => "Le Cafe"
 */
private val REGEX_WITHOUT_ACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
/**
 * Removes only combining marks, so other non-ASCII characters remain, unlike toAscii.
 */
fun CharSequence.withoutAccent() = Normalizer.normalize(this, Normalizer.Form.NFD).replace(REGEX_WITHOUT_ACCENT, "")

/**
 * Compares both strings ignoring their accent symbols.
 *
 * @param other             String with what compare with.
 * @param ignoreCase        If case differences are ignored on compare.
 */
fun String.equalsWithoutAccent(other:String, ignoreCase: Boolean = false) :Boolean {

    // Strips the accents on both sides before comparing, so "Café" equals "Cafe".
    return this.withoutAccent().equals(other = other.withoutAccent(), ignoreCase = ignoreCase)

}


/** fun getString([@StringRes] id: Int): String Return a localized string from the application's package's default string table */
fun @receiver:StringRes Int.string(vararg formatArgs: Any): String = Kosmo.context().getString(this).format(*formatArgs)

/** A trim is uncapable of delete all the unnecessary whitespaces, so lets do it with a split */
fun String.totalTrim() = this.split(" ").filter { it.isNotEmpty() }.joinToString(" ")

/**
 * A shorter way to do
 *```
 * "WORD".toLowerCase()
 *```
 *
 * @return [lower case] String
 * */
fun String.lowerCase(): String = lowercase(java.util.Locale.getDefault())

/**
 * A shorter way to do
 *```
 * "word".toUpperCase()
 *```
 *
 * @return [UPPER CASE] String
 * */
fun String.upperCase(): String = uppercase(java.util.Locale.getDefault())
