/*
 * Room data access for the single-row user table, read either as observable LiveData or
 * synchronously.
 */
package com.braririo.core.modules.user.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.braririo.core.modules.user.data.models.CoreUserModel

@Dao
interface CoreUserDao {

    /**
     * LIMIT 1 returns the first row only; the LiveData emits again whenever the table changes.
     */
    @Query("SELECT * FROM user LIMIT 1")
   fun getUser(): LiveData<CoreUserModel>

    @Query("SELECT * FROM user LIMIT 1")
    fun getUserWithoutLiveData(): CoreUserModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(userModel: CoreUserModel)

    /**
     * Returns the number of rows updated, which is zero when no row has the model's primary key.
     */
    @Update
    fun update(userModel: CoreUserModel): Int

    /**
     * Empties the table, so later reads return no row and the nullable getter gives null.
     */
    @Query("DELETE FROM user")
    fun deleteAll()
}
