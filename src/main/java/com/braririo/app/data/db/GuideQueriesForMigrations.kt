/*
 * Builds each legacy migration as a single step from dbVersion to dbVersion + 1 with an empty
 * query list, so every step runs no SQL.
 */
package com.braririo.app.data.db

class GuideQueriesForMigrations: QueriesForMigrations() {

    override fun buildLegacyMigration(dbVersion: Int): CustomMigrationModel {
        return object : CustomMigrationModel(dbVersion, dbVersion + 1) {
            override fun prepareQueries(): List<String> {
                return listOf()
            }
        }
    }
}
