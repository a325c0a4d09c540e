/*
 * Adapts a framework-style open helper to the SupportSQLiteOpenHelper interface, so that a
 * support-library callback can manage a named database file. The constructor builds a single
 * delegate, an anonymous AbsOpenHelper subclass. Its framework lifecycle hooks for configure,
 * create, upgrade, downgrade and open each pass the raw SQLiteDatabase to the supplied callback as
 * a SupportSQLiteDatabase. Every public method then forwards to that delegate, and the helper
 * holds no other state.
 */
package com.braririo.core.app.data.db.migrate_local_db

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.braririo.core.app.data.db.CoreAbsRebaseTablesDatabase

class AssetSQLiteOpenHelper(context: Context, databaseName: String, databaseTempName: String, rebaseTablesDatabase: CoreAbsRebaseTablesDatabase?, factory: SQLiteDatabase.CursorFactory,
                            version: Int, errorHandler: DatabaseErrorHandler,
                            callback: SupportSQLiteOpenHelper.Callback) : SupportSQLiteOpenHelper {
    /**
     * Assigned once in init, before any interface method can run, because every override below
     * reads it.
     */
    private val mDelegate: AbsOpenHelper

    init {
        mDelegate = createDelegate(context, databaseName, databaseTempName, rebaseTablesDatabase, factory, version, errorHandler, callback)
    }

    private fun createDelegate(context: Context, databaseName: String, databaseTempName: String, rebaseTablesDatabase: CoreAbsRebaseTablesDatabase?, factory: SQLiteDatabase.CursorFactory,
                               version: Int, errorHandler: DatabaseErrorHandler,
                               callback: SupportSQLiteOpenHelper.Callback): AbsOpenHelper {
        // Only the context, name, factory, version and error handler reach the delegate's
        // constructor; the callback is captured by the overriding hooks instead.
        return object : AbsOpenHelper(context, databaseName, factory, version, errorHandler) {
            override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
                // onCreate builds a new wrapper and stores it in mWrappedDb before it calls the
                // callback, while the other hooks get their wrapper through getWrappedDb.
                mWrappedDb = FrameworkSQLiteDatabase(sqLiteDatabase)
                callback.onCreate(mWrappedDb as SupportSQLiteDatabase)
            }

            override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                // Old and new version numbers are passed through unchanged, so the callback
                // decides what each upgrade step does.
                callback.onUpgrade(getWrappedDb(sqLiteDatabase) as SupportSQLiteDatabase, oldVersion, newVersion)
            }

            override fun onConfigure(db: SQLiteDatabase) {
                callback.onConfigure(getWrappedDb(db) as SupportSQLiteDatabase)
            }

            override fun onDowngrade(db: SQLiteDatabase,
                                     oldVersion: Int,
                                     newVersion: Int) {
                callback.onDowngrade(getWrappedDb(db) as SupportSQLiteDatabase, oldVersion, newVersion)
            }

            override fun onOpen(db: SQLiteDatabase) {
                callback.onOpen(getWrappedDb(db) as SupportSQLiteDatabase)
            }
        }
    }

    override fun getDatabaseName(): String {
        return mDelegate.databaseName
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        mDelegate.setWriteAheadLoggingEnabled(enabled)
    }

    override fun getWritableDatabase(): SupportSQLiteDatabase {
        // Opening is left entirely to the delegate, which is where the lifecycle hooks above are
        // triggered.
        return mDelegate.getWritableSupportDatabase()
    }

    override fun getReadableDatabase(): SupportSQLiteDatabase {
        return mDelegate.getReadableSupportDatabase()
    }

    override fun close() {
        mDelegate.close()
    }
}
