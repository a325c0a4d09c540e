/*
 * Toggles an activity's favourite state. toggle reads the activity's current flag and, through the
 * repository, deletes or inserts a database record built from the activity. It logs a wishlist
 * event only on insert, then flips the flag on the model itself. favouriteActivities is fetched
 * once from the repository when the view model is created.
 */
package com.braririo.modules.favourites.domain

import androidx.lifecycle.MutableLiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel
import com.braririo.core.modules.favourites.data.db.CoreUserFavorites
import com.braririo.core.modules.favourites.domain.CoreAbsToggleFavouriteViewModel
import com.braririo.modules.favourites.data.FavouriteActivityRepository

class ToggleFavouriteActivityViewModel :
    CoreAbsToggleFavouriteViewModel<LocalActivityModel>() {

  private val repository = FavouriteActivityRepository()

  val favouriteActivities: MutableLiveData<CoreResource<CoreUserFavorites>> = repository.getFavourites()

  override fun toggle(favouriteActivity: LocalActivityModel?) {
    // A null activity is ignored, with no database call and no flag change.
    favouriteActivity?.let {
      if (favouriteActivity.isFavourite) {
        repository.deleteFavouriteActivity(buildFavouriteActivityDb(favouriteActivity))
      } else {
        repository.insertFavouriteActivity(buildFavouriteActivityDb(favouriteActivity))
        sendAddToWishlistEvent(favouriteActivity)
      }
      // Flipping comes last, so both the branch choice and the record built above see the state
      // from before the toggle.
      favouriteActivity.toggleFavourite()
    }
  }

  private fun sendAddToWishlistEvent(favouriteActivity: LocalActivityModel) {
    CoreManager.getAnalytics().logAddToWishlist(
        Params.AddToWishlist.Category.ACTIVITY,
        favouriteActivity.name,
        favouriteActivity.urlAbsolute,
        favouriteActivity.getMinPriceByCurrency(CoreManager.getCurrencyUtils().getCurrentCurrencySymbol()),
        CoreManager.getCurrencyUtils().getCurrentCurrencyCode()
    )
  }

  /**
   * The record is built from the activity's absolute URL, the current language and its id. Every
   * call here uses the default email.
   */
  private fun buildFavouriteActivityDb(
      favouriteActivity: LocalActivityModel,
      email: String = "anonymous"
  ) =
      CoreFavouriteActivityDbModel(
          favouriteActivity.urlAbsolute,
          coreLanguageUtils.getCurrentLanguage(),
          favouriteActivity.id,
          email
      )

}
