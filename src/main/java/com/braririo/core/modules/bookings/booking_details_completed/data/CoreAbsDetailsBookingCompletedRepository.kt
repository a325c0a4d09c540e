/*
 * Fetches the bookings of a completed cart from the API using its token and PIN, and turns each
 * raw booking into an activity or transfer model. The result is exposed as LiveData through a
 * bound resource that makes the call, maps the response and passes a mapped list to revenue
 * tracking. For each booking, sendRevenueEvent logs a purchase to the analytics facade and then
 * sends a revenue event to the tracker that matches the booking's type. Subclasses supply
 * buildActivityUrlPartial, which is used only for activity tracking parameters.
 */
package com.braririo.core.modules.bookings.booking_details_completed.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.commons.getCoreNormalEndPoint
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.ApiDbBoundTrackEventResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.data.track_events.AdjustTrackEventManagerImpl
import com.braririo.core.app.data.track_events.TrackEventManager
import com.braririo.core.app.data.track_events.TrackParametersModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.bookings.booking_completed.data.CoreAbsBookingModel
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedActivityModel
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedTransferModel

/**
 * Subclasses must implement buildActivityUrlPartial, because activity revenue events cannot be
 * built without it.
 */
abstract class CoreAbsDetailsBookingCompletedRepository : CoreBaseRepository() {

    /**
     * Each repository instance creates its own tracker.
     */
    private val trackerEvent: TrackEventManager = AdjustTrackEventManagerImpl()
    /**
     * The endpoint is resolved once, when the repository is constructed, and is internal so module
     * code can reuse it.
     */
    internal val api: CoreApiEndPoint = getCoreNormalEndPoint()

    /**
     * The request's cartToken serves twice: it authenticates the API call, and it becomes the
     * order and cart identifier in every tracking event.
     */
    fun getDetailsBookingCompleted(request: RequestDetailsBookingCompletedModel): LiveData<CoreResource<List<CoreAbsBookingModel>>> {

        return object :
            ApiDbBoundTrackEventResource<ParentDetailBookingCompletedModel, List<CoreAbsBookingModel>, List<CoreAbsBookingModel>>(
                appExecutors = CoreManager.executors
            ) {

            /**
             * Both cartToken and cartPin are sent, so a token without its PIN is never enough to
             * build the call.
             */
            override fun createApiCall(): LiveData<ApiResponse<ParentDetailBookingCompletedModel>> =
                api.getDetailsBookingCompleted(
                    cartToken = request.cartToken,
                    cartPin = request.cartPin
                )

            /**
             * A null or empty bookings list yields an empty result, so the non-null assertion
             * below is only reached once the check above has passed.
             */
            override fun transformResultFromApi(model: ParentDetailBookingCompletedModel): List<CoreAbsBookingModel> {
                return if (model.bookings.isNullOrEmpty()) {
                    emptyList()
                } else {
                    processBookings(model.bookings!!)
                }
            }

            /**
             * Uses the same mapping as transformResultFromApi, so both overrides produce equal
             * lists from one response.
             */
            override fun processResponseForDb(model: ParentDetailBookingCompletedModel): List<CoreAbsBookingModel> {
                return if (model.bookings.isNullOrEmpty()) {
                    emptyList()
                } else {
                    processBookings(model.bookings!!)
                }
            }

            /**
             * Sends one revenue event per booking; an empty list sends nothing.
             */
            override fun sendTrackEvent(model: List<CoreAbsBookingModel>) {
                model.forEach {
                    sendRevenueEvent(it = it, cartToken = request.cartToken)
                }
            }

            override fun saveCallResponse(model: List<CoreAbsBookingModel>) {
            }

        }.asLiveData()
    }

    /**
     * Builds the result in response order and drops any booking whose type is neither activity nor
     * transfer. For example, types Activity, hotel and TRANSFER give two models, an activity and
     * then a transfer. A read-only copy is returned.
     */
    internal fun processBookings(bookingsResponse: List<DetailBookingCompletedModel>): List<CoreAbsBookingModel> {
        val bookingsResult = mutableListOf<CoreAbsBookingModel>()

        bookingsResponse.forEach {
            when {
                // The activity check runs first, and each booking produces at most one model.
                isBookingActivity(it.bookingType) -> bookingsResult.add(buildBookingActivity(it))
                isBookingTransfer(it.bookingType) -> bookingsResult.add(buildBookingTransfer(it))
            }
        }
        return bookingsResult.toList()
    }

    /**
     * Copies the fields straight across without changing any value; transfer-only fields such as
     * vehicle are not carried over.
     */
    private fun buildBookingActivity(detail: DetailBookingCompletedModel): CoreBookingCompletedActivityModel {
        return CoreBookingCompletedActivityModel(
            activityType = detail.activityType,
            activityLanguage = detail.activityLanguage,
            actUrl = detail.actUrl,
            cityId = detail.cityId,
            cityName = detail.cityName,
            cityUrl = detail.cityUrl,
            currency = detail.currency,
            currencySymbol = detail.currencySymbol,
            date = detail.date,
            deposit = detail.deposit,
            depositAmount = detail.depositAmount,
            depositCurrency = detail.depositCurrency,
            depositCurrencySymbol = detail.depositCurrencySymbol,
            customerEmail = detail.customerEmail,
            earningEuros = detail.earningEuros,
            id = detail.id,
            isAgencyBooking = detail.isAgencyBooking,
            language = detail.language,
            latitude = detail.latitude,
            longitude = detail.longitude,
            urlImg = detail.urlImg,
            meetingPoint = detail.meetingPoint,
            pin = detail.pin,
            requestInvoiceBraririo = detail.requestInvoiceBraririo,
            requestInvoiceProvider = detail.requestInvoiceProvider,
            targetBraririo = detail.targetBraririo,
            time = detail.time,
            name = detail.name,
            totalPaxes = detail.totalPaxes,
            totalPrice = detail.totalPrice,
            totalPriceInDisplayCurrency = detail.totalPriceInDisplayCurrency
        )
    }

    /**
     * The drop-off, pick-up and journey texts are turned from null into empty strings;
     * activity-only fields such as deposit and meetingPoint are not carried over.
     */
    private fun buildBookingTransfer(detail: DetailBookingCompletedModel): CoreBookingCompletedTransferModel {
        return CoreBookingCompletedTransferModel(
            cityId = detail.cityId,
            cityName = detail.cityName,
            cityUrl = detail.cityUrl,
            currency = detail.currency,
            currencySymbol = detail.currencySymbol,
            date = detail.date,
            depositAmount = detail.depositAmount,
            dropOffZoneNameTranslate = detail.dropOffZoneNameTranslate.orEmpty(),
            customerEmail = detail.customerEmail,
            earningEuros = detail.earningEuros,
            id = detail.id,
            isAgencyBooking = detail.isAgencyBooking,
            paidAmount = detail.paidAmount,
            paidCurrency = detail.paidCurrency,
            paidCurrencySymbol = detail.paidCurrencySymbol,
            pickUpZoneNameTranslate = detail.pickUpZoneNameTranslate.orEmpty(),
            pin = detail.pin,
            randomPin = detail.randomPin,
            requestInvoiceBraririo = detail.requestInvoiceBraririo,
            requestInvoiceProvider = detail.requestInvoiceProvider,
            targetBraririo = detail.targetBraririo,
            time = detail.time,
            totalPaxes = detail.totalPaxes,
            totalPrice = detail.totalPrice,
            totalPriceInDisplayCurrency = detail.totalPriceInDisplayCurrency,
            journeyText = detail.journeyText.orEmpty(),
            vehicle = detail.vehicle
        )
    }

    /**
     * The comparison ignores case, so "ACTIVITY" matches but "activities" does not.
     */
    private fun isBookingActivity(bookingTypeText: String): Boolean =
        bookingTypeText.equals("activity", true)

    private fun isBookingTransfer(bookingTypeText: String): Boolean =
        bookingTypeText.equals("transfer", true)

    /**
     * Reports each booking to two sinks in turn: the analytics purchase log for every booking, and
     * then the tracker, but only for activity or transfer models.
     */
    fun sendRevenueEvent(it: CoreAbsBookingModel, cartToken: String) {
        // The purchase is logged with the booking's euro earnings and currency code, tagged as a
        // checkout-cart purchase and keyed by the cart token.
        CoreManager.analytics.logPurchase(
            earning = it.earningEuros,
            currency = it.currencyCode,
            contentType = Params.BeginCheckout.ContentType.CHECKOUT_CART,
            cartId = cartToken
        )


        // A booking of any other subtype gets only the analytics purchase above.
        when (it) {
            is CoreBookingCompletedActivityModel -> {
                // orderId is the cart token, so all bookings of one cart share it while bookingId
                // tells them apart.
                trackerEvent.sendActivityRevenueCompletedPurchase(
                    cartToken = cartToken,
                    earningEuros = it.earningEuros,
                    parameters = listOf(
                        TrackParametersModel("orderId", cartToken),
                        TrackParametersModel("bookingId", it.id.toString()),
                        TrackParametersModel("cityId", it.cityId.toString()),
                        TrackParametersModel("actUrlTotal", buildActivityUrlPartial(it)),
                        TrackParametersModel("bookingType", "activity")
                    )
                )
            }

            is CoreBookingCompletedTransferModel -> {
                // Transfer events carry the same identifiers as activity events, but no
                // actUrlTotal.
                trackerEvent.sendTransferRevenueCompletedPurchase(
                    cartToken = cartToken,
                    earningEuros = it.earningEuros,
                    parameters = listOf(
                        TrackParametersModel("orderId", cartToken),
                        TrackParametersModel("bookingId", it.id.toString()),
                        TrackParametersModel("cityId", it.cityId.toString()),
                        TrackParametersModel("bookingType", "transfer")
                    )
                )
            }
        }
    }

    /**
     * The returned text is sent as the actUrlTotal parameter of activity revenue events.
     */
    abstract fun buildActivityUrlPartial(it: CoreBookingCompletedActivityModel): String
}
