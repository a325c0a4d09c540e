/*
 * Bulk write of activity-to-category join rows. A row that clashes with a stored one on a unique
 * key replaces it.
 */
package com.braririo.core.modules.braririo_activities_categories.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.braririo.core.modules.braririo_activities_categories.data.models.CoreActivityCategoryModel

@Dao
interface BraririoActivityCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activitiesCategories: List<CoreActivityCategoryModel>)
}
