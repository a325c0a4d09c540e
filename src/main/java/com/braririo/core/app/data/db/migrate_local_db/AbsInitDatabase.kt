/*
 * Builds a Room database of the requested subclass. TEST gives an in-memory database that allows
 * main-thread queries and ignores the name, factory, callbacks and migrations. DEFAULT and
 * ROBOLECTRIC_TEST both open the named file through AssetSQLiteOpenHelperFactory, forward Room's
 * create and open callbacks to the supplied lambdas, and register any given migrations. Each call
 * builds a new instance, and any exception thrown while building goes to exception, with null
 * returned.
 */
package com.braririo.core.app.data.db.migrate_local_db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.braririo.core.CoreManager
import com.braririo.core.app.data.db.CoreAbsRebaseTablesDatabase
import com.braririo.core.app.data.db.CoreMigrations

abstract class AbsInitDatabase : RoomDatabase() {

    enum class RoomDbType { DEFAULT, TEST, ROBOLECTRIC_TEST }

    companion object {

        @JvmStatic
        fun <DatabaseType : AbsInitDatabase> instance(
                clazz: Class<DatabaseType>,
                databaseName: String,
                databaseTempName: String,
                rebaseTablesDatabase: CoreAbsRebaseTablesDatabase? = null,
                migrations: CoreMigrations? = null,
                onCreate: (SupportSQLiteDatabase) -> Unit = {},
                onOpen: (SupportSQLiteDatabase) -> Unit = {},
                exception: (java.lang.Exception) -> Unit = {},
                test: Boolean = false,
                roomDbType: RoomDbType = RoomDbType.DEFAULT
        ): DatabaseType? = synchronized(clazz.javaClass) {
            // The lock is clazz.javaClass, which is the Class object of Class itself, so all calls
            // share one monitor whatever subclass is being built.
            return@synchronized try {
                when(roomDbType){
                    AbsInitDatabase.RoomDbType.TEST -> {
                        Room.inMemoryDatabaseBuilder(
                                CoreManager.contextLambda.invoke(),
                                clazz
                        ).allowMainThreadQueries()
                    }
                    else -> {
                        val builder = Room.databaseBuilder(
                                CoreManager.contextLambda.invoke(),
                                clazz,
                                databaseName
                        ).openHelperFactory(AssetSQLiteOpenHelperFactory(databaseTempName, rebaseTablesDatabase))
                                .addCallback(object : Callback() {
                                    override fun onCreate(db: SupportSQLiteDatabase) {
                                        super.onCreate(db)
                                        onCreate.invoke(db)
                                    }

                                    override fun onOpen(db: SupportSQLiteDatabase) {
                                        super.onOpen(db)
                                        onOpen.invoke(db)
                                    }
                                })


                        // A null migrations object adds nothing to the builder.
                        migrations?.getMigrations()?.forEach {
                            builder.addMigrations(it)
                        }

                        builder
                    }
                }.build()
            } catch (e : java.lang.Exception) {
                // Callers must handle a null result, because the failure is reported only through
                // the exception lambda.
                exception.invoke(e)
                null
            }
        }

    }
}
