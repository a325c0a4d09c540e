/*
 * Toggles a page's favourite state by queueing an insert or a delete of its database record, then
 * flipping the in-memory model. Each view model creates its own repository and re-exposes that
 * repository's favourites data to observers.
 */
package com.braririo.modules.what_to_see.domain

import com.braririo.app.commons.getLanguageUtils
import com.braririo.core.modules.favourites.domain.CoreAbsToggleFavouriteViewModel
import com.braririo.modules.what_to_see.data.FavouritePageRepository
import com.braririo.modules.what_to_see.data.db.FavouritePageDbModel

class ToggleFavouritePageViewModel : CoreAbsToggleFavouriteViewModel<FavouritePageModel>() {

    private val repository = FavouritePageRepository()

    val favouritePages = repository.favourites

    /**
     * Null input does nothing.
     */
    override fun toggle(favouritePage: FavouritePageModel?) {
        favouritePage?.let { fp ->

            if (fp.isFavourite) repository.deleteFavouritePage(buildFavouritePageDb(fp))
            else repository.insertFavouritePage(buildFavouritePageDb(fp))

            // The flag flips as soon as the write is queued, before the disk work finishes.
            // Observers of the model therefore see the new state at once.
            fp.toggleFavourite()
        }
    }

    /**
     * No caller here passes an email, so every record gets the default value.
     */
    private fun buildFavouritePageDb(favouritePage: FavouritePageModel, email: String = "anonymous") =
        FavouritePageDbModel(
            favouritePage.slug,
            getLanguageUtils().getCurrentLanguage(),
            favouritePage.id,
            email
        )
}
