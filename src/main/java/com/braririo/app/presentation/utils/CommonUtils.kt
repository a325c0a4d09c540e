/*
 * Stateless helpers for the presentation layer: a Play Services check, form field validation,
 * country prefix parsing, price formatting, URL sharing, decisions on when to close a WebView,
 * currency lookup and glob search text. The URL checks compile regexes read from string resources
 * on every call. The currency methods read the user's selected code from CoreManager's shared
 * preferences.
 */
package com.braririo.app.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.kosmo.string
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.floor

object CommonUtils {

    /**
     * If Google Play Services is available, returns true.
     */
    fun isGooglePlayServicesAvailable(context: Context?, activity: Activity?): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        // On failure, the resolution dialog is shown only for user-resolvable errors when an
        // activity is given, but false is returned either way.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result) && activity != null) {
                googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show()
            }
            return false
        }
        return true
    }

    fun validTextInputEditText(
        editText: TextInputEditText,
        textInputLayout: TextInputLayout,
        errorMessage: String?
    ): Boolean {
        var response = true
        // Trimming every char up to a space removes spaces and control characters, so a
        // whitespace-only field counts as empty.
        val text = editText.text.toString().trim { it <= ' ' }
        if (text.isEmpty()) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = errorMessage
            response = false
        } else {
            ViewUtils.resetTextInputLayout(textInputLayout)
        }
        return response
    }

    /**
     * Compares the arrays element by element with `==`, which calls equals, so arrays of different
     * lengths are unequal.
     */
    fun <T> equals(param1: Array<T>, params2: Array<T>): Boolean {

        if (param1 == null || param1 == null) {

            return false
        }


        val length = param1.size
        if (params2 == null) {
            throw NullPointerException()
        }
        if (length != params2.size) {
            return false
        }

        for (i in 0 until param1.size) {
            if (param1[i] != params2[i])
                return false
        }

        return true
    }

    /**
     * Returns the text inside the last parenthesised part after whitespace, e.g. "Spain (+34)"
     * gives "+34". Empty input or no match gives "".
     */
    fun getPrefix(countryAndPrefix: String?): String {
        if (TextUtils.isEmpty(countryAndPrefix)) return ""
        var prefix = ""
        val matcher = PATTERN_COUNTRY_PREFIX.matcher(countryAndPrefix)
        if (matcher.find()) {
            prefix = matcher.group(2)
        }
        return prefix
    }

    fun formatPrice(price: Double): String {
        // Whole values skip locale formatting, e.g. 10.0 gives "10.0". Otherwise at least two
        // decimals are shown with the default maximum of three, so 10.5 gives "10.50" (or "10,50"
        // in a comma locale) and 10.1234 gives "10.123".
        if (floor(price) == price) return price.toString()
        val df = NumberFormat.getInstance(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Locale.getDefault(Locale.Category.DISPLAY)
            else Locale.getDefault()
        )
        df.minimumFractionDigits = 2
        return df.format(price)
    }

    /**
     * Method to share a url through the app chosen by the user.
     */
    fun shareUrl(context: Context, url: String?, title: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Add data to the intent, the receiving app will decide what to do with it.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        // The chooser lets the user pick the receiving app, with a title from resources.
        context.startActivity(Intent.createChooser(shareIntent, context.resources.getString(R.string.share_url_to)))

    }

    /**
     * True for a null WebView, an empty URL, or a URL that fully matches the purchase,
     * booking-confirmed, booking-cancelled or booking-modified pattern.
     */
    fun shouldCloseWebView(webView: WebView?): Boolean {
        //Close if webview is null
        if (webView == null) return true
        val urlToLoad = webView.url
        //Close if URL to load is empty
        if (TextUtils.isEmpty(urlToLoad)) return true
        val context = webView.context

        //Does the cart has been paid?
        if (isPurchasedUrl(urlToLoad)) return true
        //Booking confirmed
        if (Pattern.compile(context.getString(R.string.url_pattern_booking_confirmed)).matcher(urlToLoad).matches()) return true
        //Booking cancelled
        if (Pattern.compile(context.getString(R.string.url_pattern_booking_cancelled)).matcher(urlToLoad).matches()) return true
        //Booking modified
        return if (Pattern.compile(context.getString(R.string.url_pattern_booking_modified)).matcher(urlToLoad).matches()) true else false
    }


    fun isPurchasedUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        val pattern = Pattern.compile(string(R.string.url_pattern_cart_purchased))
        // matches() needs the whole URL to fit the pattern, not just a part of it.
        return if (pattern.matcher(url).matches()) true else false
    }

    fun getCurrencySymbol(context: Context) : String {
        val currency = CoreManager.sharedPreferences.currencyCodeSelectedByUser
        // Any code other than USD and GBP, including unknown ones, keeps this default, the same
        // symbol EUR gets.
        var simbol = "\u20AC"
        if (currency == "EUR"){
            simbol = "\u20AC"
        } else if (currency == "USD"){
            simbol = "$"
        } else if (currency == "GBP"){
            simbol = "\u00a3"
        }
        return simbol
    }

    fun getCurrentCurrency(context: Context) : String {
        return CoreManager.sharedPreferences.currencyCodeSelectedByUser
    }

    fun getAsciiString(string : String?): String {
        // NFD splits an accented letter into base letter plus combining mark, and dropping
        // non-ASCII removes the mark, so "café" becomes "cafe". Characters with no ASCII base are
        // removed completely.
        return Normalizer.normalize(string, Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")

    }

    /**
     * Spaces become wildcards and each other char becomes a two-case class, e.g. "ab c" gives
     * "*[Aa][Bb]*[Cc]*". Empty input gives "".
     */
    fun getGlobSearchText(string : String) : String {
        var globText = ""
        if (TextUtils.isEmpty(string)) return globText
        val str = StringBuilder("*")
        for (char in string.toCharArray()) {
            if (char.equals(' ')) {
                str.append("*")
            } else {
                str.append("[").append(char.uppercaseChar()).append(char.lowercaseChar())
                    .append("]")
            }
        }
        str.append("*")
        globText = str.toString()

        return globText
    }

    private const val PLAY_SERVICES_RESOLUTION_REQUEST = 1112
    /**
     * Group 2 holds the text inside the final parentheses, and the greedy group 1 takes any
     * earlier ones.
     */
    private val PATTERN_COUNTRY_PREFIX = Pattern.compile("(.+)\\s+\\((.+)\\)")
}
