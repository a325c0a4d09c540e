/*
 * Small SQL helpers on SupportSQLiteDatabase for hand-written migrations, each running execSQL
 * with the given names pasted into the statement text.
 */
package com.braririo.core.app.data.db

import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase.putOffForeignKeys() = execSQL("PRAGMA foreign_keys = 0")

fun SupportSQLiteDatabase.putOnForeignKeys() = execSQL("PRAGMA foreign_keys = 1")

fun SupportSQLiteDatabase.renameTable(currentTableName : String, futureTableName : String) = execSQL("ALTER TABLE $currentTableName RENAME TO $futureTableName")

fun SupportSQLiteDatabase.dropTable(table : String) = execSQL("DROP TABLE IF EXISTS $table")

fun SupportSQLiteDatabase.deleteTable(table : String) = execSQL("DELETE FROM $table")

/**
 * The old table is dropped before the rename, which frees the name for the default new = old; for
 * example, dropAndRename("city", "city_tmp") leaves only city.
 */
fun SupportSQLiteDatabase.dropAndRename(old : String, temp : String, new : String = old) {
	dropTable(old)
	renameTable(temp, new)
}

fun SupportSQLiteDatabase.dropIndex(vararg indexes : String) {
	indexes.forEach {
		execSQL("DROP INDEX IF EXISTS $it")
	}
}

fun SupportSQLiteDatabase.createIndex(table : String, column : String, index : String = "") {
	// With no index name given, table city and column id yield index_city_id.
	val indexModified = index.ifEmpty { "index_${table}_${column}" }
	execSQL("CREATE INDEX IF NOT EXISTS `$indexModified` ON `$table` (`$column`)")
}
