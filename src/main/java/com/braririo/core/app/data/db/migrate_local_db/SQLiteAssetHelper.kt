package com.braririo.core.app.data.db.migrate_local_db

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/**
 * An SQLiteOpenHelper whose database starts as the one shipped in the assets: on the first open,
 * while no database file exists yet, `databases/<name>` is copied from the assets, or, where the
 * assets keep it as SQL, `databases/<name>.sql` is run into a new file. The version handling
 * (onCreate, onUpgrade, onDowngrade, onOpen) is then SQLiteOpenHelper's own.
 * [storageDirectory], when given, is the folder that holds the file instead of the app's
 * databases folder. A null name (a database in memory) has nothing to copy.
 */
abstract class SQLiteAssetHelper(
    private val context: Context,
    private val name: String?,
    private val storageDirectory: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
    errorHandler: DatabaseErrorHandler?
) : SQLiteOpenHelper(
    context,
    if (storageDirectory == null || name == null) name else File(storageDirectory, name).path,
    factory, version, errorHandler
) {

    @Synchronized
    override fun getWritableDatabase(): SQLiteDatabase {
        copyDatabaseFromAssets()
        return super.getWritableDatabase()
    }

    @Synchronized
    override fun getReadableDatabase(): SQLiteDatabase {
        copyDatabaseFromAssets()
        return super.getReadableDatabase()
    }

    private fun copyDatabaseFromAssets() {
        val name = name ?: return
        val file = if (storageDirectory == null) context.getDatabasePath(name) else File(storageDirectory, name)
        if (file.exists()) return
        file.parentFile?.mkdirs()
        val assets = context.assets
        val shipped = assets.list(ASSET_FOLDER).orEmpty()
        when {
            name in shipped -> assets.open("$ASSET_FOLDER/$name").use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            "$name.sql" in shipped -> {
                val script = assets.open("$ASSET_FOLDER/$name.sql").bufferedReader().use { it.readText() }
                val db = SQLiteDatabase.openOrCreateDatabase(file, null)
                try {
                    db.beginTransaction()
                    try {
                        // One statement a line-end semicolon; a semicolon inside a text value is
                        // kept as long as it does not end a line.
                        script.split(STATEMENT_END).map { it.trim() }.filter { it.isNotEmpty() }
                            .forEach { db.execSQL(it) }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } catch (e: Exception) {
                    db.close()
                    file.delete()
                    throw e
                }
                db.close()
            }
        }
    }

    companion object {
        private const val ASSET_FOLDER = "databases"
        private val STATEMENT_END = Regex(";\\s*\\r?\\n")
    }
}
