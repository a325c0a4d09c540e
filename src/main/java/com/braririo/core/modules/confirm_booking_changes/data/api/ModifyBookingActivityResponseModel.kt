/*
 * Response type of a booking-change call; declares nothing beyond BaseResponse.
 */
package com.braririo.core.modules.confirm_booking_changes.data.api

import com.braririo.core.app.data.api.responses.BaseResponse

class ModifyBookingActivityResponseModel : BaseResponse()
