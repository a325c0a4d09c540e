/*
 * Static helpers fill a TextView with resource-formatted text: a duration, an activity type label
 * or a price. Durations switch between whole days and hours. Activity labels use the same type
 * ranges as ImageBindingAdapters. Prices append a currency symbol, or show a free label when the
 * price is zero or less.
 */
package com.braririo.app.presentation.binding_adapters

import android.text.TextUtils
import android.widget.TextView

import com.braririo.R
import com.braririo.app.presentation.utils.CommonUtils

import java.util.concurrent.TimeUnit

class TextBindingAdapters {
    companion object {

        @JvmStatic
        fun setDuration(textView: TextView?, durationInMinutes: Float) {

            // A null TextView is ignored, so binding before the view exists does nothing.
            if (textView == null) {
                return
            }

            // Both steps truncate: 1500.9 minutes becomes 1500, which is 1 day. From 1440 minutes
            // upward the text shows whole days and drops the leftover hours.
            val totalDays: Long = TimeUnit.MINUTES.toDays(durationInMinutes.toLong())
            val valueFormat: Int
            val value: Float

            if (totalDays > 0) {
                value = totalDays.toFloat()
                valueFormat = R.string.time_in_days_without_decimals
            } else {
                // Below one day, hours keep their fraction. 90 minutes gives 1.5 and uses the
                // with-decimals format, while 120 gives 2.0, which equals its floor, so it uses
                // the without-decimals format.
                value = durationInMinutes / 60
                valueFormat = if (value.toDouble() == Math.floor(value.toDouble())) {
                    R.string.time_in_hours_without_decimals
                } else {
                    R.string.time_in_hours_with_decimals
                }
            }

            // Each chosen format string receives a Float as its only argument, so each one needs a
            // floating-point placeholder, or formatting throws.
            textView.text = textView.context.getString(valueFormat, value)
        }

        @JvmStatic
        fun setActivityType(textView: TextView, type: Int) {

            // The ranges match ImageBindingAdapters.setActivityType. A code matched nowhere leaves
            // the previous text in place.
            if (type == 1 || type in 10..19) {
                textView.text = textView.resources.getString(R.string.spanish)
            } else if (type == 20 || type in 100..109) {
                textView.text = textView.resources.getString(R.string.english)
            } else if (type in 200..209) {
                textView.text = textView.resources.getString(R.string.portuguese)
            } else if (type in 300..309) {
                textView.text = textView.resources.getString(R.string.frances)
            } else if (type in 400..409) {
                textView.text = textView.resources.getString(R.string.italian)
            } else {
                when (type) {
                    50 -> {
                        textView.text = textView.resources.getString(R.string.meal)
                    }
                    51 -> {
                        textView.text = textView.resources.getString(R.string.transport_and_meal)
                    }
                    60 -> {
                        textView.text = textView.resources.getString(R.string.ticket)
                    }
                    61 -> {
                        textView.text = textView.resources.getString(R.string.bus_and_ticket)
                    }
                    70 -> {
                        textView.text =
                            textView.resources.getString(R.string.transport_and_accommodation)
                    }
                    80 -> {
                        textView.text = textView.resources.getString(R.string.only_transport)
                    }
                    90 -> {
                        textView.text = textView.resources.getString(R.string.only_music)
                    }
                }
            }
        }

        @JvmStatic
        fun setPrice(textView: TextView, price: Double, currencySymbol: String) {

            val symbol = if (TextUtils.isEmpty(currencySymbol)) "" else currencySymbol
            val priceText: String

            // Zero and negative prices both show the free label. Positive prices put the symbol
            // after the formatted number, with no space added.
            if (price > 0.0) {
                priceText = CommonUtils.formatPrice(price) + symbol
            } else {
                priceText = textView.resources.getString(R.string.gratis)
            }

            textView.text = priceText
        }
    }
}
