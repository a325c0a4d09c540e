/*
 * Turns a page slug into repository results: each non-empty slug passed to setSlugPage starts a
 * new getFavouritePageBySlug lookup, and result follows only the latest one.
 */
package com.braririo.modules.favourites.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.favourites.data.FavouritePagesRepository
import com.braririo.modules.what_to_see.domain.FavouritePageModel

class FavouritePageViewModel : BaseKtViewModel() {

  private val repository = FavouritePagesRepository()

  private val slugMutable = MutableLiveData<String>()

  val result: LiveData<CoreResource<FavouritePageModel>> = Transformations.switchMap(slugMutable) { slug ->
    repository.getFavouritePageBySlug(slug)
  }

  fun setSlugPage(slug: String?) {
    // Null or empty slugs are ignored, so result keeps the last page. Setting the same slug again
    // still repeats the lookup.
    if (!slug.isNullOrEmpty()) slugMutable.value = slug
  }
}
