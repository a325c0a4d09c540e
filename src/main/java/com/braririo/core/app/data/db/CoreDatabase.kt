/*
 * Declares the shared Room database type for the core modules, adding one abstract DAO property
 * per feature area on top of the build and migration setup inherited from AbsInitDatabase.
 * Instances come from AbsInitDatabase.instance, which receives the concrete class to build, and
 * callers then reach every table only through these properties.
 */
package com.braririo.core.app.data.db

import com.braririo.core.app.data.db.migrate_local_db.AbsInitDatabase
import com.braririo.core.modules.auth.data.db.AuthTokenDao
import com.braririo.core.modules.booking_activity_detail.data.db.BookingActivityDetailDao
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailDao
import com.braririo.core.modules.bookings.bookings_by_city.data.db.CoreBookingDao
import com.braririo.core.modules.bookings_grouped.data.db.CoreBookingGroupedDao
import com.braririo.core.modules.categories.data.db.CategoryDao
import com.braririo.core.modules.cities.data.db.CityDao
import com.braririo.core.modules.braririo_activities.data.db.CoreBraririoActivityDao
import com.braririo.core.modules.braririo_activities_categories.data.BraririoActivityCategoryDao
import com.braririo.core.modules.braririo_activity_details.data.db.CoreBraririoActivityDetailsDao
import com.braririo.core.modules.user.data.db.CoreUserDao
import com.braririo.core.modules.zone_data.data.db.ZoneDao

abstract class CoreDatabase : AbsInitDatabase() {
	/**
	 * Every property here is abstract, so any concrete subclass handed to instance must end up
	 * implementing all twelve DAOs, and a DAO added here must be provided there as well.
	 */
	abstract val userDao : CoreUserDao
	abstract val authTokenDao : AuthTokenDao
	abstract val braririoActivityDao : CoreBraririoActivityDao
	abstract val braririoActivityCategoryDao : BraririoActivityCategoryDao
	abstract val cityDao : CityDao
	abstract val categoryDao : CategoryDao
	abstract val braririoActivityDetailsDao : CoreBraririoActivityDetailsDao
	abstract val bookingDao : CoreBookingDao
	abstract val bookingActivityDetailDao : BookingActivityDetailDao
	abstract val bookingTransferDetailDao : BookingTransferDetailDao
	abstract val bookingGroupedDao : CoreBookingGroupedDao
	abstract val zoneDao : ZoneDao
}
