package com.braririo.modules.braririo_activities.data.db

import androidx.room.Dao

/**
 * The app's activity category DAO: the core one as it is.
 */
@Dao
interface BraririoActivityCategoryDao : com.braririo.core.modules.braririo_activities_categories.data.BraririoActivityCategoryDao
