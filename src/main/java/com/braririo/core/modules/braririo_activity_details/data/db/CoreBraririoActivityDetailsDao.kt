/*
 * Declares persistence operations for activity details: updating one or several activity models,
 * and observing a stored activity looked up by language and relative URL.
 */
package com.braririo.core.modules.braririo_activity_details.data.db

import androidx.lifecycle.LiveData

import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.favourites.data.LocalActivityModel

interface CoreBraririoActivityDetailsDao {

    fun update(braririoActivityModel: CoreBraririoActivityModel)

    fun update(braririoActivityModelList: List<CoreBraririoActivityModel>)

    fun getActivityDetails(language: String, urlRelativeActivity: String): LiveData<LocalActivityModel>
}
