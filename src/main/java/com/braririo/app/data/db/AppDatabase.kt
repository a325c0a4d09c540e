package com.braririo.app.data.db

import com.braririo.core.CoreManager
import com.braririo.core.app.data.db.CoreDatabase
import com.braririo.core.app.data.db.migrate_local_db.AbsInitDatabase
import com.braririo.modules.braririo_activities.data.db.BraririoActivityCategoryDao
import com.braririo.modules.braririo_activities.data.db.BraririoActivityDao
import com.braririo.modules.favourites.data.data.db.FavouriteActivitiesDao
import com.braririo.modules.favourites.data.data.db.FavouritesDao
import com.braririo.modules.guide_pages.data.db.GuidePageDao
import com.braririo.modules.main.data.db.MenuGuidePageDao
import com.braririo.modules.map_activities.data.db.CategoryPageDao
import com.braririo.modules.nearby.data.db.NearbyActivitiesDao

/**
 * Every abstract property hands out one DAO. A concrete subclass must supply all of them, in
 * addition to whatever CoreDatabase already declares.
 */
abstract class AppDatabase : CoreDatabase() {
    abstract val guidePageDao : GuidePageDao
    abstract val menuGuidePageDao: MenuGuidePageDao
    abstract val favouritesDao: FavouritesDao
    abstract val favouriteActivitiesDao : FavouriteActivitiesDao
    /**
     * The app's type of the activities DAO; CoreDatabase's braririoActivityDao hands out the
     * same instance.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getBraririoActivityDao_2")
    abstract val appBraririoActivityDao: BraririoActivityDao
    abstract val activityCategoryDao: BraririoActivityCategoryDao
    abstract val nearbyActivitiesDao: NearbyActivitiesDao
    abstract val categoryPageDao: CategoryPageDao

    companion object {
        /** The guide database, opened from the assets' databases/guide.db(.sql) at first use. */
        const val DATABASE_NAME = "guide.db"

        /**
         * Opens the app's database with the asset open helper and the legacy migrations and hands
         * it to CoreManager.database; null (logged) when it can't be opened.
         */
        @JvmStatic
        fun init(): AppDatabase? = AbsInitDatabase.instance(
            AppDatabase::class.java,
            DATABASE_NAME,
            "${DATABASE_NAME}_temp",
            migrations = GuideQueriesForMigrations(),
            exception = { CoreManager.logger.e(it) }
        )?.also { CoreManager.database = it }
    }
}
