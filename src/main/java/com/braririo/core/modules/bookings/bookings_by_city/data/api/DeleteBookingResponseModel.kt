/*
 * Adds nothing to BaseResponse and only gives this response its own type.
 */
package com.braririo.core.modules.bookings.bookings_by_city.data.api

import com.braririo.core.app.data.api.responses.BaseResponse

class DeleteBookingResponseModel : BaseResponse()
