/*
 * Adapts SQLiteAssetHelper to the SupportSQLiteDatabase interface by wrapping the framework
 * database it opens in a FrameworkSQLiteDatabase. One wrapper is cached and handed out for both
 * readable and writable requests until close clears it, after which the next request wraps a fresh
 * handle.
 */
package com.braririo.core.app.data.db.migrate_local_db

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class AbsOpenHelper(
    context: Context, name: String, factory: SQLiteDatabase.CursorFactory,
    version: Int, errorHandler: DatabaseErrorHandler
) : SQLiteAssetHelper(context, name, null, factory, version, errorHandler) {
    
    internal var mWrappedDb: FrameworkSQLiteDatabase? = null

    fun getWritableSupportDatabase(): SupportSQLiteDatabase {
        return getWrappedDb(super.getWritableDatabase()) as SupportSQLiteDatabase
    }

    fun getReadableSupportDatabase(): SupportSQLiteDatabase {
        return getWrappedDb(super.getReadableDatabase()) as SupportSQLiteDatabase
    }

    /**
     * Once a wrapper is cached, it is returned even if a later call passes a different
     * SQLiteDatabase.
     */
    fun getWrappedDb(sqLiteDatabase: SQLiteDatabase): FrameworkSQLiteDatabase {
        if (mWrappedDb == null) {
            mWrappedDb = FrameworkSQLiteDatabase(sqLiteDatabase)
        }
        return mWrappedDb as FrameworkSQLiteDatabase
    }

    @Synchronized
    override fun close() {
        super.close()
        mWrappedDb = null
    }
}
