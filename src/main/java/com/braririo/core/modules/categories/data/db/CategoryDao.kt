/*
 * Data-access contract for the categories table. It offers bulk writes of category rows and a live
 * list, in one language, of the categories linked to activities in the chosen cities.
 */
package com.braririo.core.modules.categories.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braririo.core.modules.categories.data.CoreCategoryModel

@Dao
interface CategoryDao {

    /**
     * When a row in the batch conflicts with a stored one, the stored row is replaced instead of
     * the insert being aborted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<CoreCategoryModel>)

    /** The categories of the activities of the given cities (image slugs), in one language. */
    @Query("SELECT categories.* FROM categories INNER JOIN activities_categories ON categories.id = activities_categories.categoryIdLanguage INNER JOIN activities ON activities.urlAbsolute = activities_categories.activityUrl WHERE activities.imageSlugCity IN (:cities) AND categories.language LIKE :language GROUP BY categories.id ORDER BY categories.priority, categories.name")
    fun getCategoriesOfActivities(language: String, cities: List<String>): LiveData<List<CoreCategoryModel>>
}
