package com.braririo.app.data.db

import androidx.room.migration.Migration
import com.braririo.core.app.data.db.CoreMigrations

/**
 * One legacy migration for each step from version 1 up to DATABASE_VERSION.
 */
abstract class QueriesForMigrations : CoreMigrations() {

    abstract fun buildLegacyMigration(dbVersion: Int): CustomMigrationModel

    override fun getMigrations(): Iterable<Migration> =
        (1 until DatabaseVersion.DATABASE_VERSION).map { buildLegacyMigration(it) }
}
