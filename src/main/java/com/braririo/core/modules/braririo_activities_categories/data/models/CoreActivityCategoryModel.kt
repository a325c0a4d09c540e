package com.braririo.core.modules.braririo_activities_categories.data.models

import com.braririo.core.app.data.models.CoreBaseModel

/**
 * Joins an activity (by its absolute url) to one of its categories in one language.
 */
class CoreActivityCategoryModel(
    val activityUrl: String,
    val categoryIdLanguage: String
) : CoreBaseModel() {
    var activityId: Long = 0
}
