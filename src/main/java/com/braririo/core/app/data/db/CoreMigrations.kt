package com.braririo.core.app.data.db

import androidx.room.migration.Migration

/**
 * The migrations AbsInitDatabase adds to the Room builder.
 */
abstract class CoreMigrations {
    abstract fun getMigrations(): Iterable<Migration>
}
