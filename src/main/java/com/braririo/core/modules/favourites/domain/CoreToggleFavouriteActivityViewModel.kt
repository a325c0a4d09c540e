/*
 * Turns a favourite toggle on a LocalActivityModel into repository writes. A model already marked
 * favourite is deleted; otherwise it is inserted and reported to analytics as an add-to-wishlist.
 * The list exposed to observers is the repository's own favourites LiveData, so whatever the
 * repository posts after these writes reaches the UI.
 */
package com.braririo.core.modules.favourites.domain

import androidx.lifecycle.MutableLiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.favourites.data.CoreFavouriteActivityRepository
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel
import com.braririo.core.modules.favourites.data.db.CoreUserFavorites

open class CoreToggleFavouriteActivityViewModel: CoreAbsToggleFavouriteViewModel<LocalActivityModel>() {


    private val repository: CoreFavouriteActivityRepository = CoreFavouriteActivityRepository()

    val favouriteActivities: MutableLiveData<CoreResource<CoreUserFavorites>> = repository.favourites

    override fun toggle(favourite: LocalActivityModel?) {

        favourite?.let {

            // The flag is read before toggleFavourite flips it, so a model with isFavourite true
            // is deleted. A null favourite skips everything, including the flip.
            if (it.isFavourite) repository.deleteFavouriteActivity(buildFavouriteActivityDb(it))

            else {
                repository.insertFavouriteActivity(buildFavouriteActivityDb(it))
                sendAddToWishlistEvent(it)

            }

            // The local flag flips straight after the repository call is made, whatever that
            // call's outcome.
            it.toggleFavourite()
        }
    }

    private fun sendAddToWishlistEvent(favourite: LocalActivityModel) {

        CoreManager.analytics.logAddToWishlist(
            Params.AddToWishlist.Category.ACTIVITY,
            favourite.name,
            favourite.urlAbsolute,
            favourite.getMinPriceByCurrency(CoreManager.currencyUtils.currentCurrencySymbol),
            CoreManager.currencyUtils.currentCurrencyCode
        )

    }

    /**
     * Both callers use the default, so every record built here carries ANONYMOUS_EMAIL.
     * urlAbsolute becomes the slug, and the language is read when the record is built.
     */
    private fun buildFavouriteActivityDb(favouriteActivity: LocalActivityModel, email: String = CoreFavouriteActivityDbModel.ANONYMOUS_EMAIL) =
        CoreFavouriteActivityDbModel(
            favouriteActivity.urlAbsolute,
            coreLanguageUtils.getCurrentLanguage(),
            favouriteActivity.id,
            email
        )
}
