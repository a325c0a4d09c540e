/*
 * Loads a guide page by slug: setSlugGuidePage pushes a non-empty slug into slugMutable, and
 * switchMap turns each slug into the repository's LiveData, which guidePage then mirrors.
 */
package com.braririo.modules.guide_pages.domain.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.data.GuidePageRepository

class GuidePageFromSearchViewModel: BaseKtViewModel() {

    //region Variables

    private val repository = GuidePageRepository()

    private val slugMutable = MutableLiveData<String>()
    /**
     * Declared after slugMutable and repository, since init reads them while this initializer
     * runs.
     */
    val guidePage: LiveData<CoreResource<GuidePageModel>> = init()

    //endregion

    //region Init

    private fun init(): LiveData<CoreResource<GuidePageModel>> {

        return Transformations.switchMap(slugMutable) { slug ->
            repository.getGuidePage(slug)
        }
    }

    //endregion

    //region Public Methods

    fun setSlugGuidePage(slug: String?) {

        // Null or empty slugs are ignored, so the last loaded page stays in place.
        if (!slug.isNullOrEmpty()) {
            slugMutable.value = slug
        }
    }

    //endregion

}
