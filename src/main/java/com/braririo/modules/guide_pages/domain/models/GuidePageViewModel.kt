/*
 * Exposes a guide page for the slug last set: switchMap calls repository.getGuidePage for each
 * slug and swaps guidePage to the newest source.
 */
package com.braririo.modules.guide_pages.domain.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.data.GuidePageRepository

class GuidePageViewModel : BaseKtViewModel() {

    //region Variables

    private val repository = GuidePageRepository()

    private val slugMutable = MutableLiveData<String>()
    val guidePage: LiveData<CoreResource<GuidePageModel>> = init()

    //endregion

    //region Init

    private fun init(): LiveData<CoreResource<GuidePageModel>> {

        // Runs only while guidePage has an active observer; results from an earlier slug stop
        // reaching guidePage once a new slug arrives.
        return Transformations.switchMap(slugMutable) { slug ->
            repository.getGuidePage(slug)
        }
    }

    //endregion

    //region Public Methods

    fun setSlugGuidePage(slug: String?) {

        if (!slug.isNullOrEmpty()) {
            // Uses value, so this must be called on the main thread.
            slugMutable.value = slug
        }
    }

    //endregion

}
