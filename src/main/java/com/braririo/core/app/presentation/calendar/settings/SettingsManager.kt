package com.braririo.core.app.presentation.calendar.settings

import androidx.annotation.ColorRes
import com.braririo.core.R
import java.util.Calendar

/**
 * How the calendar looks: the first day of the week and the colours of its texts.
 */
class SettingsManager(
    val firstDayOfWeek: Int = Calendar.MONDAY,
    @ColorRes val monthTextColor: Int = R.color.braririoBlack,
    @ColorRes val dayTextColor: Int = R.color.braririoBlack,
    @ColorRes val disabledDayTextColor: Int = R.color.grey_04,
    @ColorRes val selectedDayTextColor: Int = R.color.white_100,
    @ColorRes val selectedDayBackgroundColor: Int = R.color.colorBraririo,
    @ColorRes val otherDayTextColor: Int = R.color.grey_04
)
