package com.braririo.core.app.data.db.migrate_local_db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.IOException

class CurrentDbHandler(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, factory, version) {

    private val dbPath: String

    init {
        // Resolved the same way SQLiteOpenHelper locates its file, so the existence check looks at
        // the right path.
        dbPath = context.getDatabasePath(name).toString()
    }

    @Throws(IOException::class)
    fun createDataBase() {
        val dbExist = checkDataBase()
        // An existing file is left unopened, so no version check or upgrade runs here.
        if (!dbExist) {
            //Opening the database creates the file if it does not exist yet
            this.readableDatabase
            //After this, I close this connection and continue
            this.close()
        }
    }

    private fun checkDataBase(): Boolean {
        val dbFile = File(dbPath)
        return dbFile.exists()
    }

    /**
     * Left empty, so a newly created file gets its version but no tables.
     */
    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
