/*
 * Exposes the asset helper's framework SQLiteDatabase as a SupportSQLiteDatabase through one
 * cached OldFrameworkSQLiteDatabase wrapper, shared by the readable and writable accessors.
 * Closing the helper drops the cache so the next access wraps again.
 */
package com.braririo.app.data.db

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class OldAbsOpenHelper(
    context: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
    errorHandler: DatabaseErrorHandler?
) : OldSQLiteAssetHelper(context, name, null, factory, version, errorHandler) {

    @JvmField
    var mWrappedDb: OldFrameworkSQLiteDatabase? = null

    val writableSupportDatabase: SupportSQLiteDatabase
        get() = getWrappedDb(super.writableDatabase)

    val readableSupportDatabase: SupportSQLiteDatabase
        get() = getWrappedDb(super.readableDatabase)

    fun getWrappedDb(sqLiteDatabase: SQLiteDatabase): OldFrameworkSQLiteDatabase {
        // Only the first database passed in is wrapped; later calls return that wrapper even if a
        // different SQLiteDatabase is passed.
        if (mWrappedDb == null) {
            mWrappedDb = OldFrameworkSQLiteDatabase(sqLiteDatabase)
        }
        return mWrappedDb!!
    }

    @Synchronized
    override fun close() {
        super.close()
        // Cleared after super.close so a wrapper around a closed database isn't handed out again.
        mWrappedDb = null
    }
}
