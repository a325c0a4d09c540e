package com.braririo.core.app.commons.extensions

import com.braririo.core.R
import com.braririo.kosmo.string

/**
 * The text for an activity type code, by the same code ranges buildImageType draws: the guide's
 * language (1 and 10-19 Spanish, 20 and 100-109 English, 200s Portuguese, 300s French, 400s
 * Italian) or the extra (meal, tickets, transport, bus, music). Unknown codes give "".
 */
fun getTextActivityType(type: Int): String = when {
    type == 1 || type in 10..19 -> string(R.string.activity_type_spanish)
    type == 20 || type in 100..109 -> string(R.string.activity_type_english)
    type in 200..209 -> string(R.string.activity_type_portuguese)
    type in 300..309 -> string(R.string.activity_type_french)
    type in 400..409 -> string(R.string.activity_type_italian)
    type == 50 -> string(R.string.activity_type_meal)
    type == 51 -> string(R.string.activity_type_transport_meal)
    type == 60 -> string(R.string.activity_type_tickets)
    type == 61 -> string(R.string.activity_type_transport_tickets)
    type == 70 -> string(R.string.activity_type_transport_accommodation)
    type == 80 -> string(R.string.activity_type_bus)
    type == 90 -> string(R.string.activity_type_music)
    else -> ""
}
