/*
 * Room access to saved auth tokens. The read is LiveData that Room reruns when auth_tokens
 * changes, so it updates after each insertToken; an insert replaces any row it conflicts with.
 */
package com.braririo.core.modules.auth.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel

@Dao
interface AuthTokenDao {

    /** The token that expires last; none while no token was saved. */
    @Query("SELECT * FROM auth_tokens ORDER BY expiresIn DESC LIMIT 1")
    fun getAuthToken(): LiveData<CoreAuthTokenModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToken(token: CoreAuthTokenModel)
}
