package com.braririo.app.data.db.converters

/**
 * The app's name for the core converter of dates to ISO text (yyyy-MM-dd).
 */
class LocalDateConverter : com.braririo.core.app.data.db.converters.dates.LocalDateConverter()
