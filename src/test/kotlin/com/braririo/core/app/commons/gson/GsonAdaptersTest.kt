/*
 * Checks the app's Gson adapters on hand-written JSON, with the LocalDate, Double and prices-HTML
 * adapters registered on one builder. The details response gets no adapter here and is read by
 * Gson's reflection. Date strings that include a time become plain dates, empty or null prices
 * read as 0.0, and dates are written back as "yyyy-MM-dd". Both HTML responses expose their pieces
 * joined in all, and numbered price pieces are joined in numeric order, not in JSON order.
 */
package com.braririo.core.app.commons.gson

import com.braririo.core.app.data.serializers.CoreEmptyStringToDoubleTypeAdapter
import com.braririo.core.modules.braririo_activity_details.data.api.BraririoActivityDetailsHtmlResponse
import com.braririo.core.modules.braririo_activity_details.data.api.BraririoActivityPricesHtmlResponse
import com.google.gson.GsonBuilder
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GsonAdaptersTest {

    /**
     * A private holder, so that the adapters are reached through field types: date goes through
     * the LocalDate adapter and price through the Double one.
     */
    private class Priced(val date: LocalDate?, val price: Double)

    private val gson = GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, CoreLocalDateGsonAdapter())
        .registerTypeAdapter(Double::class.java, CoreEmptyStringToDoubleTypeAdapter())
        .registerTypeAdapter(BraririoActivityPricesHtmlResponse::class.java, CoreBraririoActivityPricesHtmlGsonAdapter())
        .create()

    @Test
    fun readsServerDatesAndEmptyPrices() {
        val read = gson.fromJson("""{"date":"2021-05-03T10:00:00","price":""}""", Priced::class.java)
        assertEquals(LocalDate(2021, 5, 3), read.date)
        assertEquals(0.0, read.price, 0.0)
        assertEquals(12.5, gson.fromJson("""{"price":"12.5"}""", Priced::class.java).price, 0.0)
        /**
         * A null price comes before the date, so this also checks that the Double adapter consumes
         * the null and reading goes on to the next field.
         */
        val noPrice = gson.fromJson("""{"price":null,"date":"2021-05-03T10:00:00"}""", Priced::class.java)
        assertEquals(0.0, noPrice.price, 0.0)
        assertEquals(LocalDate(2021, 5, 3), noPrice.date)
        assertEquals("\"2021-05-03\"", gson.toJson(LocalDate(2021, 5, 3)))
    }

    @Test
    fun readsTheActivityHtmlSentInPieces() {
        val details = gson.fromJson("""{"initDiv":"<div>","instructions":"<p>Show your voucher</p>","endDiv":"</div>"}""",
            BraririoActivityDetailsHtmlResponse::class.java)
        assertEquals("<div><p>Show your voucher</p></div>", details.all)
        // numIndex "2" with key "2" placed before "1": the expected text puts "a" first, and
        // nothing is added after the numbered pieces.
        val prices = gson.fromJson("""{"numIndex":"2","initDiv":"<div>","2":"<p>b</p>","1":"<p>a</p>"}""",
            BraririoActivityPricesHtmlResponse::class.java)
        assertEquals("<div><p>a</p><p>b</p>", prices.all)
    }
}
