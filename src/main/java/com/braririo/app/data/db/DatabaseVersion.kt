/*
 * Holds the database schema version number as a compile-time constant.
 */
package com.braririo.app.data.db

/**
 * Database Version number
 */
interface DatabaseVersion {
    companion object {
        const val DATABASE_VERSION = 106
    }
}
