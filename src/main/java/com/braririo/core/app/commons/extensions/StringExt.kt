/*
 * Turns raw numbers and Spanish error texts into user-facing text, fetching Android string
 * resources through the context that CoreManager.contextLambda supplies. Durations in minutes
 * become day or hour strings, prices become currency text or a free label, distances become metre
 * or kilometre strings, and ratings get at most one decimal. Float variants convert and delegate
 * to a Double or Int version, so shared rounding lives in formatNumber and the resource lookups.
 */
package com.braririo.core.app.commons.extensions

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.kosmo.string
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Zero or fewer minutes give the optional text; otherwise whole days are used from 1440 minutes
 * up, else fractional hours. Example: 90 gives 1.5 with the decimals resource, 120 gives 2.0
 * without decimals, 3000 gives 2 days because toDays truncates.
 */
inline fun Int.formattedDurationText(): String {
    return if (this > 0) {
        val days: Long = TimeUnit.MINUTES.toDays(this.toLong())
        val number: Float
        val pluralRes: Int
        if (days > 0) {
            number = days.toFloat()
            pluralRes = R.string.time_in_days_without_decimals
        } else {
            number = this/ 60f
            if (number.toDouble() == floor(number.toDouble())) {
                pluralRes = R.string.time_in_hours_without_decimals
            } else {
                pluralRes = R.string.time_in_hours_with_decimals
            }
        }
        CoreManager.contextLambda.invoke().getString(pluralRes, number)
    } else {
        CoreManager.contextLambda.invoke().getString(R.string.optional)
    }
}

/**
 * The receiver must equal one of the listed texts exactly, case included, to map to its resource;
 * any other text falls through to the else branch.
 */
inline fun String.buildErrorMessage(email: String): String {
    return when (this) {
        "\u00a1Vaya! Hemos tenido un problema para enviarte el correo. Por favor, espera unos minutos e int\u00e9ntalo de nuevo" -> CoreManager.contextLambda.invoke().getString(R.string.error_email_not_working)
        "La direcci\u00f3n de correo no es v\u00e1lida." -> CoreManager.contextLambda.invoke().getString(R.string.error_invalid_email)
        "Contrase\u00f1a no v\u00e1lida." -> CoreManager.contextLambda.invoke().getString(R.string.error_password_invalid_length)
        "No tenemos a ning\u00fan usuario registrado con este email" -> CoreManager.contextLambda.invoke().getString(R.string.error_email_unknown)
        "Esta cuenta ha sido deshabilitada. Ponte en contacto con nosotros para obtener m\u00e1s informaci\u00f3n." -> CoreManager.contextLambda.invoke().getString(R.string.error_account_disabled)
        "Tu cuenta est\u00e1 inactiva. Comprueba el correo electr\u00f3nico que te hemos enviado para ver las instrucciones de activaci\u00f3n." -> CoreManager.contextLambda.invoke().getString(R.string.error_account_inactive)
        "Problema en login autom\u00e1tico." -> CoreManager.contextLambda.invoke().getString(R.string.error_auto_login)
        "Nombre de usuario o contrase\u00f1a no v\u00e1lido." -> CoreManager.contextLambda.invoke().getString(R.string.error_wrong_user_or_password)
        "Ya existe una solicitud de contrase\u00f1a perdida en esta cuenta" -> CoreManager.contextLambda.invoke().getString(R.string.error_reset_password_request_already_sent)
        "Problema en cambio de datos." -> CoreManager.contextLambda.invoke().getString(R.string.error_account_not_updated)
        else -> {
            // This message embeds the address, so it is rebuilt with the given email and compared
            // ignoring case; anything still unmatched yields the unknown-error text.
            val alreadyRegisteredError = String.format("El correo electr\u00f3nico %s ya est\u00e1 registrado", email)
            if (this.equals(alreadyRegisteredError, true)) {
                CoreManager.contextLambda.invoke().getString(R.string.error_email_registered, email)
            } else {
                CoreManager.contextLambda.invoke().getString(R.string.error_unknown)
            }
        }
    }
}

/**
 * Codes are grouped by range: 1 and 10–19 are Spanish, 20 and 100–109 English, then one block of
 * hundreds each for Portuguese, French and Italian; unlisted codes such as 2 or 410 give an empty
 * string.
 */
inline val Int.textActivityType: String
    get() = when (this) {
        1, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> R.string.spanish.string()
        20, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109 -> R.string.english.string()
        200, 201, 202, 203, 204, 205, 206, 207, 208, 209 -> R.string.portuguese.string()
        300, 301, 302, 303, 304, 305, 306, 307, 308, 309 -> R.string.frances.string()
        400, 401, 402, 403, 404, 405, 406, 407, 408, 409 -> R.string.italian.string()
        50 -> R.string.meal.string()
        51 -> R.string.transport_and_meal.string()
        60 -> R.string.ticket.string()
        61 -> R.string.bus_and_ticket.string()
        70 -> R.string.transport_and_accommodation.string()
        80 -> R.string.only_transport.string()
        90 -> R.string.only_music.string()
        else -> ""
    }

inline fun Float.buildPriceTextSymbol(currencySymbol: String = CoreManager.currencyUtils.getCurrentCurrencySymbol()): String =
        toDouble().buildPriceTextSymbol(currencySymbol)

/**
 * Zero and negative amounts both show the free label. The default symbol is read from
 * currencyUtils on every call.
 */
fun Double.buildPriceTextSymbol(currencySymbol: String = CoreManager.currencyUtils.getCurrentCurrencySymbol()): String {
    return if (this > 0) {
        CoreManager.priceUtils.formatPriceWithCurrencySymbol(this, currencySymbol)
    } else {
        R.string.gratis.string()
    }
}

/**
 * Minutes from 0 to 60 give "< 1h", so 45 and 60 both do, while 61 gives about 1.0167 with the
 * decimals resource. Negative minutes are not caught here: their hours fall below 0 and use the
 * hours resources.
 */
fun Int.buildDuration(): String {
    val days: Long = TimeUnit.MINUTES.toDays(this.toLong())
    return if (days > 0) {
        CoreManager.contextLambda().getString(R.string.time_in_days_without_decimals, days.toFloat())
    } else {
        val hours = this/ 60f
        if (hours >= 0.0 && hours <= 1.0) {
            "< 1h"
        } else {
            val pluralRes: Int = if (hours.toDouble() == floor(hours.toDouble())){
                R.string.time_in_hours_without_decimals
            } else {
                R.string.time_in_hours_with_decimals
            }
            CoreManager.contextLambda().getString(pluralRes, hours)
        }
    }
}

inline fun Int.removeAllDashes() = this.string().removeAllDashes()

/**
 * Removes every hyphen, so "12-34-5" becomes "12345".
 */
inline fun String.removeAllDashes() = this.replace("-", "")

private fun Int.formatNumber() = this.toDouble().formatNumber()

private fun Double.formatNumber(): String {
    // The "0.#" pattern keeps at most one fraction digit and drops it when it is zero, with
    // default-locale symbols. For example, 3.0 gives "3" and 3.46 gives "3.5".
    val format = DecimalFormat("0.#", DecimalFormatSymbols())
    return format.format(this)
}

fun Int.formatDistance(): String {
    // Only values above 1000 switch to kilometres, so 1000 reads as metres, while 1001 becomes
    // 1.001 km and shows as "1".
    return if (this > 1000) {
        (this / 1000f).formatDistanceInKm()
    } else {
        formatDistanceInMeters()
    }
}

/**
 * Rounds to the nearest whole metre first, so 999.6 becomes 1000 and stays in metres.
 */
fun Float.formatDistance() = this.roundToInt().formatDistance()

fun Double.formatDistance() = this.roundToInt().formatDistance()

private fun Float.formatDistanceInMeters() = CoreManager.contextLambda.invoke().getString(R.string.distance_in_meters, this)

private fun Int.formatDistanceInMeters() = CoreManager.contextLambda.invoke().getString(R.string.distance_in_meters, this)

/**
 * The kilometre value is passed to the resource as already formatted text, not as a number.
 */
private fun Float.formatDistanceInKm() = CoreManager.contextLambda.invoke().getString(R.string.distance_in_km, this.toDouble().formatNumber())

private fun Int.formatDistanceInKm() = CoreManager.contextLambda.invoke().getString(R.string.distance_in_km, this.formatNumber())

fun Float.formatRating() =this.toDouble().formatRating()

/**
 * Ratings share the one-decimal formatting used for distances, so 4.0 shows as "4".
 */
fun Double.formatRating() = this.formatNumber()
