/*
 * Response type for a cancel-booking call; adds nothing to BaseResponse's fields.
 */
package com.braririo.core.modules.cancel_bookings.data.api

import com.braririo.core.app.data.api.responses.BaseResponse

class CancelBookingActivityResponseModel : BaseResponse()
