/*
 * Creates OldAssetSQLiteOpenHelper from a support open-helper configuration, passing on its
 * context, name, callback version and callback.
 */
package com.braririo.app.data.db

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class OldAssetSQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // name!! throws for a null name, as an in-memory configuration has, and corruption reports
        // go to a handler that does nothing.
        return OldAssetSQLiteOpenHelper(
            configuration.context, configuration.name!!,
            null, configuration.callback.version,
            object : DatabaseErrorHandler {
                override fun onCorruption(database: SQLiteDatabase?){
                    /* NO-OP */
                }
            }, configuration.callback
        )
    }
}
