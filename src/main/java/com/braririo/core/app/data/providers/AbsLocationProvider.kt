/*
 * Declares per-activity location tracking generic over the platform request type L: register an
 * activity, start tracking with caller options applied to a built request, then stop and clean up.
 */
package com.braririo.core.app.data.providers

import com.braririo.core.app.presentation.BaseActivity

interface AbsLocationProvider<L>: LocationProviderRequest {

  fun <T: BaseActivity> locationProviderSupport(activity: T)
  fun <T: BaseActivity> cleanLocationProviderSupport(activity: T)
  fun <T: BaseActivity> startTrack(activity: T, options: (LocationProviderRequest) -> Unit)
  fun <T: BaseActivity> stopTrack(activity: T)
  fun <T: BaseActivity> prepareUpdates(activity: T, locationRequest: L)
  fun <T: BaseActivity> stopUpdates(activity: T)
  fun buildLocationRequest(): L

}
