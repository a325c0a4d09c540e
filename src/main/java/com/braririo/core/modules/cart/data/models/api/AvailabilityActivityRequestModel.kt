/*
 * Reuses CoreAvailabilityActivityRequestModel unchanged under the cart API package and leaves it
 * open for subclassing.
 */
package com.braririo.core.modules.cart.data.models.api

import com.braririo.core.modules.availability_activity.data.model.api.CoreAvailabilityActivityRequestModel

open class AvailabilityActivityRequestModel : CoreAvailabilityActivityRequestModel()
