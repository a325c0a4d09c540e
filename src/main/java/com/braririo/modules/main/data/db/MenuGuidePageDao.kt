/*
 * Room access to the menu_page table. Inserts replace any row with the same primary key. Deletion
 * clears the rows of one language only. The reads return LiveData that re-runs the query whenever
 * the table changes.
 */
package com.braririo.modules.main.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

@Dao
interface MenuGuidePageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg value: MenuGuidePageModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(menuGuideList: List<MenuGuidePageModel>)

    @Query("DELETE FROM menu_page WHERE language = :language")
    fun deleteAllMenuGuide(language: String)

    /**
     * With no row for the slug, the LiveData holds null.
     */
    @Query("SELECT * FROM menu_page WHERE slug = :slug")
    fun getMenuPageBySlug(slug: String): LiveData<MenuGuidePageModel>

    @Query("SELECT * FROM menu_page WHERE parentId = :parentId")
    fun getMenuPageList(parentId: String): LiveData<List<MenuGuidePageModel>>
}
