package com.braririo.app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A migration from startVersion to endVersion that runs the queries it prepares, in order.
 */
abstract class CustomMigrationModel(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    abstract fun prepareQueries(): List<String>

    override fun migrate(database: SupportSQLiteDatabase) {
        prepareQueries().forEach { database.execSQL(it) }
    }
}
