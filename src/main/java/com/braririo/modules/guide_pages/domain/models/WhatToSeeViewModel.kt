/*
 * Holds a slug and exposes the repository's result for it as LiveData, switching to a fresh
 * repository source each time a new slug is set.
 */
package com.braririo.modules.guide_pages.domain.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.data.WhatToSeePageRepository

class WhatToSeeViewModel : BaseKtViewModel() {

    private val repository: WhatToSeePageRepository = WhatToSeePageRepository()
    private val slugMutable = MutableLiveData<String>()

    /**
     * Declared after repository and slugMutable, so both exist when init runs in this initializer.
     */
    val whatToSeeMenuPage: LiveData<CoreResource<WhatToSeeMenuPageModel>> = init()

    private fun init()  = Transformations.switchMap(slugMutable) {
                repository.getWhatToSeeMenuPage(it)
            }

    fun setSlugGuidePage(slug: String?) {
        // Null or empty slugs are ignored, so the last result stays in place.
        if (slug?.isNotEmpty() == true) slugMutable.value = slug
    }

}
