package com.braririo.modules.map_activities.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.braririo.modules.map_activities.domain.models.CategoryPageModel

@Dao
interface CategoryPageDao {

    /** One row for each category that has guide pages with a place on the map. */
    @Query("SELECT DISTINCT categoryNumber FROM guide_pages WHERE categoryNumber IS NOT NULL AND latitude != 0 AND longitude != 0 ORDER BY categoryNumber")
    fun getCategoriesPagesWithLocation(): LiveData<List<CategoryPageModel>>
}
