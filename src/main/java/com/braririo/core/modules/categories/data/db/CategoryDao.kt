package com.braririo.core.modules.categories.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.braririo.core.modules.categories.data.CoreCategoryModel

@Dao
interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<CoreCategoryModel>)
}
