/*
 * Supplies an AssetSQLiteOpenHelper for each support-SQLite configuration, carrying the temp name
 * and rebase database given to the factory. create insists on a database name, then builds the
 * helper from the configuration's context, callback and callback version. It adds a cursor factory
 * and a corruption handler, and both of them only write log entries.
 */
package com.braririo.core.app.data.db.migrate_local_db

import android.database.Cursor
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.braririo.core.app.commons.logger.LoggerImpl
import com.braririo.core.app.data.db.CoreAbsRebaseTablesDatabase

class AssetSQLiteOpenHelperFactory(private val databaseTempName: String,
                                   private val rebaseTablesDatabase: CoreAbsRebaseTablesDatabase?) : SupportSQLiteOpenHelper.Factory {

    /**
     * Shared by the cursor factory and the error handler built in create, which both log under the
     * DatabaseMigration tag.
     */
    private val logger = LoggerImpl()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // A configuration without a name, as Room uses for in-memory databases, is rejected here.
        val name = configuration.name ?: throw NullPointerException()
        val context = configuration.context

        val factory = object : SQLiteDatabase.CursorFactory {
            override fun newCursor(db: SQLiteDatabase?,
                                   masterQuery: SQLiteCursorDriver?,
                                   editTable: String?,
                                   query: SQLiteQuery?): Cursor? {
                // Logs each query that asks this factory for a cursor.
                logger.d("DatabaseMigration", "newCursor in AssetSQLiteOpenHelperFactory $query")
                return null
            }
        }

        return AssetSQLiteOpenHelper(
                context,
                name,
                databaseTempName,
                rebaseTablesDatabase,
                factory,
                configuration.callback.version,
                object : DatabaseErrorHandler {
                    // Only logs the event, so nothing else is done to the database file when
                    // corruption is reported.
                    override fun onCorruption(dbObj: SQLiteDatabase?) {
                        logger.e("DatabaseMigration", "onCorruption in AssetSQLiteOpenHelperFactory")
                    }
                },
                configuration.callback
        )
    }
}
