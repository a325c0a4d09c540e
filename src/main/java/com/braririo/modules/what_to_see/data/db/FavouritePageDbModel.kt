package com.braririo.modules.what_to_see.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A guide page the user marked as favourite (table favourite_pages), saved with the time it was marked. */
@Entity(tableName = "favourite_pages")
class FavouritePageDbModel(
    @PrimaryKey
    val slug: String,
    val language: String,
    val pageId: Int = 0,
    val email: String = "anonymous"
) {
    var updatedAt: Date? = Date()
}
