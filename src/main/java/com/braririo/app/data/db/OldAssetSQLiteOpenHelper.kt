package com.braririo.app.data.db

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.braririo.core.app.data.db.migrate_local_db.FrameworkSQLiteDatabase
import com.braririo.core.app.data.db.migrate_local_db.SQLiteAssetHelper

/** The earlier names of the asset helper and of its database wrapper, kept by OldAbsOpenHelper. */
typealias OldSQLiteAssetHelper = SQLiteAssetHelper
typealias OldFrameworkSQLiteDatabase = FrameworkSQLiteDatabase

/**
 * The earlier Room open helper over the asset database (no temp name, no table rebase): Room's
 * callback gets every lifecycle call of an OldAbsOpenHelper.
 */
class OldAssetSQLiteOpenHelper(
    context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int,
    errorHandler: DatabaseErrorHandler?, callback: SupportSQLiteOpenHelper.Callback
) : SupportSQLiteOpenHelper {

    private val delegate = object : OldAbsOpenHelper(context, name, factory, version, errorHandler) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(getWrappedDb(db))

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(getWrappedDb(db), oldVersion, newVersion)

        override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(getWrappedDb(db))

        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onDowngrade(getWrappedDb(db), oldVersion, newVersion)

        override fun onOpen(db: SQLiteDatabase) = callback.onOpen(getWrappedDb(db))
    }

    override fun getDatabaseName(): String? = delegate.databaseName

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) = delegate.setWriteAheadLoggingEnabled(enabled)

    override fun getWritableDatabase(): SupportSQLiteDatabase = delegate.writableSupportDatabase

    override fun getReadableDatabase(): SupportSQLiteDatabase = delegate.readableSupportDatabase

    override fun close() = delegate.close()
}
