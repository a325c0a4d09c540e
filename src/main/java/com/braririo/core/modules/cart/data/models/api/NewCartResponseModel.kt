/*
 * Cart-creation response that passes cart id, action and items straight to
 * CoreNewCartResponseModel.
 */
package com.braririo.core.modules.cart.data.models.api

import com.braririo.core.modules.cart.data.api.CoreNewCartResponseModel

class NewCartResponseModel(cartId: String, action: String, items: List<Any>) : CoreNewCartResponseModel(cartId, action, items)
