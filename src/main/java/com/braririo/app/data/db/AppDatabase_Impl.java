/*
 * Sets up the app's Room database. It supplies the SQL that creates, drops and empties seventeen
 * tables plus Room's room_master_table, checks on open that each table matches the expected
 * columns, keys and indices, and hands out one lazily built DAO per getter. createOpenHelper wires
 * a RoomOpenHelper delegate whose callbacks create tables on a new file, drop them on a
 * destructive migration, validate the schema, and in onOpen publish the connection and start
 * invalidation tracking. The table list appears in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding or renaming a table
 * means changing all five together. Every DAO is cached in a volatile field guarded by a lock on
 * this database object.
 */
package com.braririo.app.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.braririo.core.modules.auth.data.db.AuthTokenDao;
import com.braririo.core.modules.auth.data.db.AuthTokenDao_Impl;
import com.braririo.core.modules.booking_activity_detail.data.db.BookingActivityDetailDao;
import com.braririo.core.modules.booking_activity_detail.data.db.BookingActivityDetailDao_Impl;
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailDao;
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailDao_Impl;
import com.braririo.core.modules.bookings.bookings_by_city.data.db.CoreBookingDao;
import com.braririo.core.modules.bookings.bookings_by_city.data.db.CoreBookingDao_Impl;
import com.braririo.core.modules.bookings_grouped.data.db.CoreBookingGroupedDao;
import com.braririo.core.modules.bookings_grouped.data.db.CoreBookingGroupedDao_Impl;
import com.braririo.core.modules.categories.data.db.CategoryDao;
import com.braririo.core.modules.categories.data.db.CategoryDao_Impl;
import com.braririo.core.modules.cities.data.db.CityDao;
import com.braririo.core.modules.cities.data.db.CityDao_Impl;
import com.braririo.core.modules.braririo_activities.data.db.CoreBraririoActivityDao;
import com.braririo.core.modules.braririo_activities_categories.data.BraririoActivityCategoryDao;
import com.braririo.core.modules.braririo_activities_categories.data.BraririoActivityCategoryDao_Impl;
import com.braririo.core.modules.braririo_activity_details.data.db.CoreBraririoActivityDetailsDao;
import com.braririo.core.modules.braririo_activity_details.data.db.CoreBraririoActivityDetailsDao_Impl;
import com.braririo.core.modules.user.data.db.CoreUserDao;
import com.braririo.core.modules.user.data.db.CoreUserDao_Impl;
import com.braririo.core.modules.zone_data.data.db.ZoneDao;
import com.braririo.core.modules.zone_data.data.db.ZoneDao_Impl;
import com.braririo.modules.braririo_activities.data.db.BraririoActivityDao;
import com.braririo.modules.braririo_activities.data.db.BraririoActivityDao_Impl;
import com.braririo.modules.favourites.data.data.db.FavouriteActivitiesDao;
import com.braririo.modules.favourites.data.data.db.FavouriteActivitiesDao_Impl;
import com.braririo.modules.favourites.data.data.db.FavouritesDao;
import com.braririo.modules.favourites.data.data.db.FavouritesDao_Impl;
import com.braririo.modules.guide_pages.data.db.GuidePageDao;
import com.braririo.modules.guide_pages.data.db.GuidePageDao_Impl;
import com.braririo.modules.main.data.db.MenuGuidePageDao;
import com.braririo.modules.main.data.db.MenuGuidePageDao_Impl;
import com.braririo.modules.map_activities.data.db.CategoryPageDao;
import com.braririo.modules.map_activities.data.db.CategoryPageDao_Impl;
import com.braririo.modules.nearby.data.db.NearbyActivitiesDao;
import com.braririo.modules.nearby.data.db.NearbyActivitiesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is assigned only inside its getter, under the lock and only
     * while still null, so each field is set at most once per database object. Because the field
     * is volatile, the unlocked first read in a getter sees either null or a fully constructed
     * DAO, never a half-built one. The double-checked locking in the getters depends on this.
     */
    private volatile CoreBraririoActivityDetailsDao _coreBraririoActivityDetailsDao;

    private volatile AuthTokenDao _authTokenDao;

    private volatile CategoryDao _categoryDao;

    private volatile BraririoActivityCategoryDao _braririoActivityCategoryDao;

    /**
     * The field is typed and named after CoreUserDao, but the getter that fills it is getUserDao,
     * so the field name and getter name differ. Search by type when tracing where this instance
     * comes from.
     */
    private volatile CoreUserDao _coreUserDao;

    /**
     * This field is filled by getBookingDao, whose name drops the Core prefix. Only that getter
     * writes it.
     */
    private volatile CoreBookingDao _coreBookingDao;

    /**
     * This field is filled by getBookingGroupedDao. Like the other DAO fields it is never reset to
     * null anywhere in this class.
     */
    private volatile CoreBookingGroupedDao _coreBookingGroupedDao;

    private volatile BookingActivityDetailDao _bookingActivityDetailDao;

    private volatile CityDao _cityDao;

    private volatile ZoneDao _zoneDao;

    private volatile BookingTransferDetailDao _bookingTransferDetailDao;

    /**
     * Fully qualified because core and modules each have an interface named
     * BraririoActivityCategoryDao; the core one owns the plain import. The two are separate types
     * and separate instances, cached in different fields.
     */
    private volatile com.braririo.modules.braririo_activities.data.db.BraririoActivityCategoryDao _moduleActivityCategoryDao;

    private volatile CategoryPageDao _categoryPageDao;

    private volatile GuidePageDao _guidePageDao;

    private volatile MenuGuidePageDao _menuGuidePageDao;

    private volatile FavouriteActivitiesDao _favouriteActivitiesDao;

    private volatile FavouritesDao _favouritesDao;

    private volatile NearbyActivitiesDao _nearbyActivitiesDao;

    private volatile BraririoActivityDao _braririoActivityDao;

    /**
     * Builds the low-level open helper behind every connection. The RoomOpenHelper callback
     * decides what happens when the file is new, needs migrating or is being opened, and the
     * helper made by the configured factory calls into it. Every step in the delegate works on the
     * SupportSQLiteDatabase passed in, not on mDatabase, because mDatabase is only set once onOpen
     * runs.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The integer given to the Delegate is the schema version the open helper compares with
        // the version stored in the file. That comparison decides between creating, migrating or
        // only opening the file, so table changes below go hand in hand with this value.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(106) {
            // Runs on a brand-new file. Every statement uses IF NOT EXISTS, so running it on a
            // file that already has some of these tables only adds the missing ones. It never
            // alters an existing table whose columns differ; onValidateSchema reports that case
            // instead.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Names with a group prefix and an underscore, such as paymentAccepted_acceptsEUR
                // or vehicle_bagsCapacity, are plain columns of this one table. FROM and TO are
                // SQL keywords, so the backquotes are what let them serve as column names, and any
                // hand-written query on this table must quote them the same way. Only id is the
                // key, so pin and randomPin may repeat across rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookings_transfer_details` (`pin` INTEGER NOT NULL, `randomPin` INTEGER NOT NULL, `additionalInformation` TEXT, `cancellation` TEXT NOT NULL, `currency` TEXT NOT NULL, `date` TEXT NOT NULL, `deposit` REAL NOT NULL, `depositCurrency` TEXT, `dropOffDataA` TEXT NOT NULL, `dropOffDataB` TEXT NOT NULL, `dropOffZoneType` INTEGER NOT NULL, `email` TEXT NOT NULL, `checkedLuggage` INTEGER NOT NULL, `id` INTEGER NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL, `paidAmount` REAL NOT NULL, `paidCurrency` TEXT NOT NULL, `phone` TEXT NOT NULL, `phonePrefix` TEXT NOT NULL, `pickUpDataA` TEXT NOT NULL, `pickUpDataB` TEXT NOT NULL, `pickUpZoneType` INTEGER NOT NULL, `providerEmail` TEXT, `providerName` TEXT NOT NULL, `providerPhone` TEXT, `surname` TEXT NOT NULL, `time` TEXT NOT NULL, `people` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `totalPriceInDisplayCurrency` REAL NOT NULL, `textRoute` TEXT NOT NULL, `vehicle` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `paymentAccepted_acceptsEUR` INTEGER NOT NULL, `paymentAccepted_acceptsUSD` INTEGER NOT NULL, `paymentAccepted_acceptsLocal` INTEGER NOT NULL, `vehicle_imageUrl` TEXT, `vehicle_description` TEXT, `vehicle_bagsCapacity` INTEGER NOT NULL, `vehicle_handbagsCapacity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The key is the pair (activityUrl, categoryIdLanguage). One activity can appear
                // once per categoryIdLanguage value, and inserting the same pair again hits the
                // primary-key constraint instead of adding a duplicate. activityId is not part of
                // the key, so two rows with different activityUrl values may share it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activities_categories` (`activityUrl` TEXT NOT NULL, `categoryIdLanguage` TEXT NOT NULL, `activityId` INTEGER NOT NULL, PRIMARY KEY(`activityUrl`, `categoryIdLanguage`))");
                // token is the whole primary key, so two rows never share a token. expiresIn is
                // declared TEXT NOT NULL, so SQL comparisons on it work on text, not on numbers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_tokens` (`token` TEXT NOT NULL, `expiresIn` TEXT NOT NULL, PRIMARY KEY(`token`))");
                // Keyed on id alone. The four meetingPointBooking_ columns are nullable, including
                // the two REAL coordinates, while the booking's own latitude and longitude are NOT
                // NULL. A row with no meeting point keeps those four columns NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookings_activities_details` (`pin` INTEGER NOT NULL, `accommodations` TEXT, `activityId` INTEGER NOT NULL, `additionalInformation` TEXT NOT NULL, `cancelPolicyText` TEXT, `cancelPrice` TEXT, `cityName` TEXT NOT NULL, `cityUrl` TEXT NOT NULL, `comments` TEXT, `currency` TEXT NOT NULL, `date` TEXT NOT NULL, `deposit` REAL NOT NULL, `depositCurrency` TEXT NOT NULL, `email` TEXT NOT NULL, `bookingDate` TEXT NOT NULL, `headerImageUrl` TEXT NOT NULL, `id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `notModifiableText` TEXT, `peopleAsText` TEXT NOT NULL, `peopleTypes` TEXT, `phone` TEXT NOT NULL, `phonePrefix` TEXT NOT NULL, `providerCode` TEXT, `providerEmail` TEXT, `providerName` TEXT NOT NULL, `providerPhone` TEXT, `surname` TEXT NOT NULL, `time` TEXT, `title` TEXT NOT NULL, `originalTitle` TEXT, `people` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `totalPriceInDisplayCurrency` REAL NOT NULL, `tourGrade` TEXT NOT NULL, `url` TEXT NOT NULL, `voucher` INTEGER NOT NULL, `voucherData` TEXT, `warnings` TEXT, `meetingPointBooking_address` TEXT, `meetingPointBooking_fullAddress` TEXT, `meetingPointBooking_longitude` REAL, `meetingPointBooking_latitude` REAL, PRIMARY KEY(`id`))");
                // bookings_grouped_past and bookings_grouped_pending have the same shape but are
                // separate tables. Each holds at most one row per year, because year is the
                // primary key. cities is one TEXT value per year, not one row per city.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookings_grouped_past` (`year` INTEGER NOT NULL, `cities` TEXT NOT NULL, PRIMARY KEY(`year`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookings_grouped_pending` (`year` INTEGER NOT NULL, `cities` TEXT NOT NULL, PRIMARY KEY(`year`))");
                // Unlike the detail tables, most columns here are nullable. The NOT NULL columns
                // are id, status, totalPrice, totalPaxes, activityDeposit and transferDeposit.
                // activityPin and transferPin are nullable INTEGERs, so a row can carry one pin
                // and leave the other NULL, and the vehicle_ and rating_ groups may be NULL
                // throughout.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookings` (`id` INTEGER NOT NULL, `cityId` TEXT, `cityName` TEXT, `cityUrl` TEXT, `bookingType` TEXT, `activityType` TEXT, `target` TEXT, `date` TEXT, `time` TEXT, `status` INTEGER NOT NULL, `currencySymbol` TEXT, `totalPrice` REAL NOT NULL, `totalPaxes` INTEGER NOT NULL, `activityPin` INTEGER, `activityTitle` TEXT, `activityImageUrl` TEXT, `activityLanguage` TEXT, `activityDeposit` REAL NOT NULL, `activityUrl` TEXT, `transferDeposit` REAL NOT NULL, `transferRoute` TEXT, `transferPin` INTEGER, `transferFrom` TEXT, `transferTo` TEXT, `vehicle_imageUrl` TEXT, `vehicle_description` TEXT, `vehicle_bagsCapacity` INTEGER, `vehicle_handbagsCapacity` INTEGER, `rating_status` TEXT, `rating_comment` TEXT, `rating_answer` TEXT, `rating_activityRating` TEXT, `rating_transferPunctuality` TEXT, `rating_transferVehicle` TEXT, `rating_transferDriver` TEXT, `rating_transferRecommended` INTEGER, PRIMARY KEY(`id`))");
                // The three-part key (id, categoryId, language) lets the same id and categoryId be
                // stored once per language; for example, two rows may differ only in language.
                // priority is nullable TEXT, so ordering on it in SQL is a text ordering, in which
                // '10' sorts before '9'.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` TEXT, `language` TEXT NOT NULL, PRIMARY KEY(`id`, `categoryId`, `language`))");
                // Keyed on url. latitude, longitude and the four sine and cosine columns are all
                // NOT NULL REAL, so every inserted city must supply all six numbers. name,
                // synonyms and the country and zone columns may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`url` TEXT NOT NULL, `urlPartial` TEXT NOT NULL, `urlTranslated` TEXT NOT NULL, `imageSlugCity` TEXT, `imageSlugCountry` TEXT, `name` TEXT, `priority` INTEGER NOT NULL, `synonyms` TEXT, `guideId` TEXT, `guideUrl` TEXT, `transfers` INTEGER NOT NULL, `numActivities` INTEGER NOT NULL, `numPeople` INTEGER NOT NULL, `numReviews` INTEGER NOT NULL, `rating` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `latitudeSinRad` REAL NOT NULL, `latitudeCosRad` REAL NOT NULL, `longitudeSinRad` REAL NOT NULL, `longitudeCosRad` REAL NOT NULL, `countryName` TEXT, `countryUrl` TEXT, `countryUrlTranslated` TEXT, `zoneName` TEXT, `zoneUrl` TEXT, `zoneUrlTranslated` TEXT, `language` TEXT, PRIMARY KEY(`url`))");
                // The key is urlAbsolute, not id. Two rows may share an id as long as their
                // urlAbsolute differs, and conflicts are decided by urlAbsolute. Coordinates here
                // are nullable while the four sine and cosine columns are NOT NULL. Prices are
                // nullable REAL columns, one per currency code: nine minPrice_ and nine
                // officialPrice_ columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activities` (`id` INTEGER NOT NULL, `urlAbsolute` TEXT NOT NULL, `urlRelative` TEXT NOT NULL, `name` TEXT, `searchKeywords` TEXT, `urlTranslated` TEXT, `cityUrlTranslated` TEXT NOT NULL, `countryUrlTranslated` TEXT NOT NULL, `imageSlugCity` TEXT, `imageSlugCountry` TEXT, `description` TEXT, `popularity` INTEGER NOT NULL, `longitude` REAL, `latitude` REAL, `numReviews` INTEGER NOT NULL, `rating` REAL NOT NULL, `numPeople` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `langId` INTEGER NOT NULL, `promoText` TEXT, `meetingPoint` TEXT, `secondaryImages` TEXT, `firstDescription` TEXT, `htmlFullDescription` TEXT, `htmlDetails` TEXT, `htmlCancellations` TEXT, `htmlPrices` TEXT, `htmlComments` TEXT, `htmlProviderInfo` TEXT, `language` TEXT, `latitudeSinRad` REAL NOT NULL, `latitudeCosRad` REAL NOT NULL, `longitudeSinRad` REAL NOT NULL, `longitudeCosRad` REAL NOT NULL, `updatedAt` INTEGER, `freeCancelHours` INTEGER NOT NULL, `currency` TEXT NOT NULL, `minPrice_eur` REAL, `minPrice_usd` REAL, `minPrice_gbp` REAL, `minPrice_brl` REAL, `minPrice_mxn` REAL, `minPrice_ars` REAL, `minPrice_cop` REAL, `minPrice_clp` REAL, `minPrice_pen` REAL, `officialPrice_eur` REAL, `officialPrice_usd` REAL, `officialPrice_gbp` REAL, `officialPrice_brl` REAL, `officialPrice_mxn` REAL, `officialPrice_ars` REAL, `officialPrice_cop` REAL, `officialPrice_clp` REAL, `officialPrice_pen` REAL, PRIMARY KEY(`urlAbsolute`))");
                // url alone is the key. urlTranslated is required while name may be NULL, and the
                // four count and rating columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`url` TEXT NOT NULL, `name` TEXT, `urlTranslated` TEXT NOT NULL, `imageSlugCity` TEXT, `imageSlugCountry` TEXT, `transfers` INTEGER NOT NULL, `numActivities` INTEGER NOT NULL, `numPeople` INTEGER NOT NULL, `numReviews` INTEGER NOT NULL, `rating` REAL NOT NULL, `guide` TEXT, `language` TEXT, PRIMARY KEY(`url`))");
                // Keyed on slug only, so each slug is stored once no matter which email or
                // language it was saved with. Saving the same slug for a second email hits the
                // primary key instead of adding a second row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_activities` (`slug` TEXT NOT NULL, `updatedAt` INTEGER, `language` TEXT NOT NULL, `activityId` INTEGER NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`slug`))");
                // All nine user columns are NOT NULL, so an insert that leaves any of them NULL
                // fails the constraint. id alone is the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `email` TEXT NOT NULL, `prefix` TEXT NOT NULL, `phone` TEXT NOT NULL, `country` TEXT NOT NULL, `city` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // This is the only table with column defaults. An insert that omits pageId stores
                // 0, and one that omits email stores the text anonymous. The same defaults appear
                // in onValidateSchema, and the two places must stay identical. Like
                // favourite_activities, this table is keyed on slug alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_pages` (`slug` TEXT NOT NULL, `updatedAt` INTEGER, `language` TEXT NOT NULL, `pageId` INTEGER NOT NULL DEFAULT 0, `email` TEXT NOT NULL DEFAULT 'anonymous', PRIMARY KEY(`slug`))");
                // Keyed on slug. id is a NOT NULL INTEGER but is not unique at the table level.
                // The collection_ columns and categoryNumber are nullable, while positionInRoute
                // and zoom are required integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `guide_pages` (`hasPicture` INTEGER NOT NULL, `title` TEXT, `shortTitle` TEXT, `description` TEXT, `introduction` TEXT, `slug` TEXT NOT NULL, `keywords` TEXT, `locationDescription` TEXT, `transportDescription` TEXT, `scheduleDescription` TEXT, `priceDescription` TEXT, `nearbyPlaces` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `latitudeSinRad` REAL NOT NULL, `latitudeCosRad` REAL NOT NULL, `longitudeSinRad` REAL NOT NULL, `longitudeCosRad` REAL NOT NULL, `zoom` INTEGER NOT NULL, `imageUrl` TEXT, `language` TEXT, `activitiesRelated` TEXT, `positionInRoute` INTEGER NOT NULL, `updatedAt` INTEGER, `urlRelative` TEXT NOT NULL, `id` INTEGER NOT NULL, `collection_comfortList` TEXT, `collection_textPageList` TEXT, `collection_galleryList` TEXT, `collection_cosyList` TEXT, `collection_cosyImageList` TEXT, `collection_compactList` TEXT, `collection_photosList` TEXT, `collection_highlightList` TEXT, `categoryNumber` INTEGER, PRIMARY KEY(`slug`))");
                // A plain, non-unique index on keywords. onValidateSchema expects it under this
                // exact name, so renaming it here without renaming it there makes validation fail.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_guide_pages_keywords` ON `guide_pages` (`keywords`)");
                // The key is (id, parentId), so one id can appear under several parents, once per
                // parent. slug is required and indexed just below, but it is not unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_page` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `itemOrder` INTEGER NOT NULL, `iconName` TEXT, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, `imageUrl` TEXT, `shortTitle` TEXT, `options` TEXT, `language` TEXT, `updatedAt` INTEGER, `parentSlug` TEXT, `urlRelative` TEXT NOT NULL, PRIMARY KEY(`id`, `parentId`))");
                // A non-unique index on slug. Lookups by slug can use it, and several rows may
                // still share a slug.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_menu_page_slug` ON `menu_page` (`slug`)");
                // Keyed on url, and every other column may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `zones` (`url` TEXT NOT NULL, `name` TEXT, `urlTranslated` TEXT, `imageSlugCity` TEXT, `imageSlugCountry` TEXT, `language` TEXT, PRIMARY KEY(`url`))");
                // Room's bookkeeping table. It holds the identity hash that RoomOpenHelper reads
                // back to confirm the file matches this schema. It is not in the drop, clear or
                // tracker lists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single row instead of adding one each
                // time. The hash written here is the same string passed as the first hash argument
                // to RoomOpenHelper at the end of the delegate. If the two differed, the stored
                // identity would not match what the helper expects.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34e19aa20eab5d568b016f4f8b5ccbdd')");
            }

            // Runs when Room falls back to a destructive migration: every table made by
            // createAllTables is dropped, then each registered callback's onDestructiveMigration
            // runs. The drop list must name the same seventeen tables as createAllTables.
            // Otherwise a leftover table survives and the IF NOT EXISTS create then reuses it, old
            // columns and rows included.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets this run on a partly built file without error. No table here
                // declares foreign keys, so the drop order does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `bookings_transfer_details`");
                _db.execSQL("DROP TABLE IF EXISTS `activities_categories`");
                _db.execSQL("DROP TABLE IF EXISTS `auth_tokens`");
                _db.execSQL("DROP TABLE IF EXISTS `bookings_activities_details`");
                _db.execSQL("DROP TABLE IF EXISTS `bookings_grouped_past`");
                _db.execSQL("DROP TABLE IF EXISTS `bookings_grouped_pending`");
                _db.execSQL("DROP TABLE IF EXISTS `bookings`");
                _db.execSQL("DROP TABLE IF EXISTS `categories`");
                _db.execSQL("DROP TABLE IF EXISTS `cities`");
                _db.execSQL("DROP TABLE IF EXISTS `activities`");
                _db.execSQL("DROP TABLE IF EXISTS `countries`");
                _db.execSQL("DROP TABLE IF EXISTS `favourite_activities`");
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                _db.execSQL("DROP TABLE IF EXISTS `favourite_pages`");
                _db.execSQL("DROP TABLE IF EXISTS `guide_pages`");
                _db.execSQL("DROP TABLE IF EXISTS `menu_page`");
                _db.execSQL("DROP TABLE IF EXISTS `zones`");
                // mCallbacks is null when no callbacks were registered, so each loop is guarded.
                // Callbacks run in list order, one index at a time.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // This runs only after all drops, so a callback already sees an empty
                        // schema.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after the tables exist on a new file and only forwards to the registered
            // callbacks. Work a callback does here, such as inserting rows, lands in freshly
            // created tables.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time a connection opens, and the order matters. mDatabase is published
            // first so DAO calls have a database. The invalidation tracker is then set up on this
            // same connection. Callbacks run last, so a callback that queries or observes tables
            // finds both already in place.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops FTS sync triggers from the connection before migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's expected definition with what the open file holds, one table
            // at a time in a fixed order, and stops at the first mismatch. A failing report
            // therefore names only that table, even if later tables also differ. The failed result
            // carries the table name, the class named in the message, and both definitions printed
            // as Expected and Found.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each column map is sized to that table's column count. Here it is forty-two,
                // matching the forty-two columns in the CREATE statement for
                // bookings_transfer_details. A column added in one place and not the other makes
                // the comparison fail.
                final HashMap<String, TableInfo.Column> _columnsBookingsTransferDetails = new HashMap<String, TableInfo.Column>(42);
                // The Column arguments are the name, the declared type, whether it is NOT NULL,
                // its position in the primary key (0 when outside it), its default expression
                // (null when none), and a flag marking the entry as built from the entity
                // definition rather than read from the file. pin is NOT NULL and outside the key,
                // hence true and 0.
                _columnsBookingsTransferDetails.put("pin", new TableInfo.Column("pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("randomPin", new TableInfo.Column("randomPin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("additionalInformation", new TableInfo.Column("additionalInformation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("cancellation", new TableInfo.Column("cancellation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("deposit", new TableInfo.Column("deposit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("depositCurrency", new TableInfo.Column("depositCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("dropOffDataA", new TableInfo.Column("dropOffDataA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("dropOffDataB", new TableInfo.Column("dropOffDataB", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("dropOffZoneType", new TableInfo.Column("dropOffZoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("checkedLuggage", new TableInfo.Column("checkedLuggage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // id is the only key column, hence position 1. Every other column of this table
                // carries 0.
                _columnsBookingsTransferDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("paidAmount", new TableInfo.Column("paidAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("paidCurrency", new TableInfo.Column("paidCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("phonePrefix", new TableInfo.Column("phonePrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("pickUpDataA", new TableInfo.Column("pickUpDataA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("pickUpDataB", new TableInfo.Column("pickUpDataB", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("pickUpZoneType", new TableInfo.Column("pickUpZoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("providerEmail", new TableInfo.Column("providerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("providerName", new TableInfo.Column("providerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("providerPhone", new TableInfo.Column("providerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("people", new TableInfo.Column("people", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("totalPriceInDisplayCurrency", new TableInfo.Column("totalPriceInDisplayCurrency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("textRoute", new TableInfo.Column("textRoute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("vehicle", new TableInfo.Column("vehicle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Map keys and names here are unquoted. The backquotes in the CREATE statement are
                // only SQL quoting and are not part of the column name read back from the file.
                _columnsBookingsTransferDetails.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("paymentAccepted_acceptsEUR", new TableInfo.Column("paymentAccepted_acceptsEUR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("paymentAccepted_acceptsUSD", new TableInfo.Column("paymentAccepted_acceptsUSD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("paymentAccepted_acceptsLocal", new TableInfo.Column("paymentAccepted_acceptsLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("vehicle_imageUrl", new TableInfo.Column("vehicle_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("vehicle_description", new TableInfo.Column("vehicle_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // vehicle_bagsCapacity is NOT NULL in this table but nullable in bookings. Flags
                // belong to each table, so a change to one does not carry over to the other.
                _columnsBookingsTransferDetails.put("vehicle_bagsCapacity", new TableInfo.Column("vehicle_bagsCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsTransferDetails.put("vehicle_handbagsCapacity", new TableInfo.Column("vehicle_handbagsCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys are expected. An existing table that had one would not compare
                // equal.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingsTransferDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingsTransferDetails = new HashSet<TableInfo.Index>(0);
                // Bundles the expected name, columns, foreign keys and indices into one TableInfo
                // for the comparison below.
                final TableInfo _infoBookingsTransferDetails = new TableInfo("bookings_transfer_details", _columnsBookingsTransferDetails, _foreignKeysBookingsTransferDetails, _indicesBookingsTransferDetails);
                // Reads the table as it currently exists in the open file: its columns, foreign
                // keys and indices. A missing table comes back with no columns and so cannot equal
                // the expected info.
                final TableInfo _existingBookingsTransferDetails = TableInfo.read(_db, "bookings_transfer_details");
                // Any difference in column set, column flags, foreign keys or indices makes this
                // false and ends validation at this table.
                if (! _infoBookingsTransferDetails.equals(_existingBookingsTransferDetails)) {
                    // The message starts with the table name followed, in parentheses, by a class
                    // name. That text is only shown to the reader and is not checked against
                    // anything.
                    return new RoomOpenHelper.ValidationResult(false, "bookings_transfer_details(com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailModel).\n"
                            + " Expected:\n" + _infoBookingsTransferDetails + "\n"
                            + " Found:\n" + _existingBookingsTransferDetails);
                }
                // The key here has two columns, so activityUrl and categoryIdLanguage carry
                // positions 1 and 2, in the order of their PRIMARY KEY clause. Swapping those
                // numbers would not match the created table.
                final HashMap<String, TableInfo.Column> _columnsActivitiesCategories = new HashMap<String, TableInfo.Column>(3);
                _columnsActivitiesCategories.put("activityUrl", new TableInfo.Column("activityUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivitiesCategories.put("categoryIdLanguage", new TableInfo.Column("categoryIdLanguage", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivitiesCategories.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActivitiesCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActivitiesCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActivitiesCategories = new TableInfo("activities_categories", _columnsActivitiesCategories, _foreignKeysActivitiesCategories, _indicesActivitiesCategories);
                final TableInfo _existingActivitiesCategories = TableInfo.read(_db, "activities_categories");
                if (! _infoActivitiesCategories.equals(_existingActivitiesCategories)) {
                    return new RoomOpenHelper.ValidationResult(false, "activities_categories(com.braririo.core.modules.braririo_activities_categories.data.models.CoreActivityCategoryModel).\n"
                            + " Expected:\n" + _infoActivitiesCategories + "\n"
                            + " Found:\n" + _existingActivitiesCategories);
                }
                // token is key position 1, and expiresIn is NOT NULL outside the key.
                final HashMap<String, TableInfo.Column> _columnsAuthTokens = new HashMap<String, TableInfo.Column>(2);
                _columnsAuthTokens.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthTokens.put("expiresIn", new TableInfo.Column("expiresIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAuthTokens = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAuthTokens = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAuthTokens = new TableInfo("auth_tokens", _columnsAuthTokens, _foreignKeysAuthTokens, _indicesAuthTokens);
                final TableInfo _existingAuthTokens = TableInfo.read(_db, "auth_tokens");
                if (! _infoAuthTokens.equals(_existingAuthTokens)) {
                    return new RoomOpenHelper.ValidationResult(false, "auth_tokens(com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel).\n"
                            + " Expected:\n" + _infoAuthTokens + "\n"
                            + " Found:\n" + _existingAuthTokens);
                }
                // Forty-five columns, matching the CREATE statement including the four
                // meetingPointBooking_ columns.
                final HashMap<String, TableInfo.Column> _columnsBookingsActivitiesDetails = new HashMap<String, TableInfo.Column>(45);
                _columnsBookingsActivitiesDetails.put("pin", new TableInfo.Column("pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("accommodations", new TableInfo.Column("accommodations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // additionalInformation is NOT NULL here but nullable in
                // bookings_transfer_details. Columns that share a name across tables do not share
                // constraints.
                _columnsBookingsActivitiesDetails.put("additionalInformation", new TableInfo.Column("additionalInformation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("cancelPolicyText", new TableInfo.Column("cancelPolicyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("cancelPrice", new TableInfo.Column("cancelPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("cityUrl", new TableInfo.Column("cityUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("deposit", new TableInfo.Column("deposit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("depositCurrency", new TableInfo.Column("depositCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("bookingDate", new TableInfo.Column("bookingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("headerImageUrl", new TableInfo.Column("headerImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("notModifiableText", new TableInfo.Column("notModifiableText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("peopleAsText", new TableInfo.Column("peopleAsText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("peopleTypes", new TableInfo.Column("peopleTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("phonePrefix", new TableInfo.Column("phonePrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("providerCode", new TableInfo.Column("providerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("providerEmail", new TableInfo.Column("providerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("providerName", new TableInfo.Column("providerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("providerPhone", new TableInfo.Column("providerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // time is nullable in this table, while the transfer detail table declares its
                // time NOT NULL.
                _columnsBookingsActivitiesDetails.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("people", new TableInfo.Column("people", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("totalPriceInDisplayCurrency", new TableInfo.Column("totalPriceInDisplayCurrency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("tourGrade", new TableInfo.Column("tourGrade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("voucher", new TableInfo.Column("voucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("voucherData", new TableInfo.Column("voucherData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("warnings", new TableInfo.Column("warnings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("meetingPointBooking_address", new TableInfo.Column("meetingPointBooking_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("meetingPointBooking_fullAddress", new TableInfo.Column("meetingPointBooking_fullAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("meetingPointBooking_longitude", new TableInfo.Column("meetingPointBooking_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsActivitiesDetails.put("meetingPointBooking_latitude", new TableInfo.Column("meetingPointBooking_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingsActivitiesDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingsActivitiesDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingsActivitiesDetails = new TableInfo("bookings_activities_details", _columnsBookingsActivitiesDetails, _foreignKeysBookingsActivitiesDetails, _indicesBookingsActivitiesDetails);
                final TableInfo _existingBookingsActivitiesDetails = TableInfo.read(_db, "bookings_activities_details");
                if (! _infoBookingsActivitiesDetails.equals(_existingBookingsActivitiesDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookings_activities_details(com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel).\n"
                            + " Expected:\n" + _infoBookingsActivitiesDetails + "\n"
                            + " Found:\n" + _existingBookingsActivitiesDetails);
                }
                // The past and pending tables are checked against separate but identical
                // expectations, and each must pass on its own.
                final HashMap<String, TableInfo.Column> _columnsBookingsGroupedPast = new HashMap<String, TableInfo.Column>(2);
                _columnsBookingsGroupedPast.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsGroupedPast.put("cities", new TableInfo.Column("cities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingsGroupedPast = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingsGroupedPast = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingsGroupedPast = new TableInfo("bookings_grouped_past", _columnsBookingsGroupedPast, _foreignKeysBookingsGroupedPast, _indicesBookingsGroupedPast);
                final TableInfo _existingBookingsGroupedPast = TableInfo.read(_db, "bookings_grouped_past");
                if (! _infoBookingsGroupedPast.equals(_existingBookingsGroupedPast)) {
                    // The grouped tables name different classes in their messages, so a failure
                    // report shows which of the two tables did not match.
                    return new RoomOpenHelper.ValidationResult(false, "bookings_grouped_past(com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPastModel).\n"
                            + " Expected:\n" + _infoBookingsGroupedPast + "\n"
                            + " Found:\n" + _existingBookingsGroupedPast);
                }
                final HashMap<String, TableInfo.Column> _columnsBookingsGroupedPending = new HashMap<String, TableInfo.Column>(2);
                _columnsBookingsGroupedPending.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingsGroupedPending.put("cities", new TableInfo.Column("cities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingsGroupedPending = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingsGroupedPending = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingsGroupedPending = new TableInfo("bookings_grouped_pending", _columnsBookingsGroupedPending, _foreignKeysBookingsGroupedPending, _indicesBookingsGroupedPending);
                final TableInfo _existingBookingsGroupedPending = TableInfo.read(_db, "bookings_grouped_pending");
                if (! _infoBookingsGroupedPending.equals(_existingBookingsGroupedPending)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookings_grouped_pending(com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPendingModel).\n"
                            + " Expected:\n" + _infoBookingsGroupedPending + "\n"
                            + " Found:\n" + _existingBookingsGroupedPending);
                }
                // Thirty-six columns, most with notNull false, mirroring the mostly nullable
                // CREATE statement for bookings.
                final HashMap<String, TableInfo.Column> _columnsBookings = new HashMap<String, TableInfo.Column>(36);
                _columnsBookings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("cityUrl", new TableInfo.Column("cityUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("bookingType", new TableInfo.Column("bookingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("totalPaxes", new TableInfo.Column("totalPaxes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // activityPin, like transferPin below, is expected as a nullable INTEGER. A
                // difference in this flag alone is enough to fail validation.
                _columnsBookings.put("activityPin", new TableInfo.Column("activityPin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("activityTitle", new TableInfo.Column("activityTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("activityImageUrl", new TableInfo.Column("activityImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("activityLanguage", new TableInfo.Column("activityLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("activityDeposit", new TableInfo.Column("activityDeposit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("activityUrl", new TableInfo.Column("activityUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("transferDeposit", new TableInfo.Column("transferDeposit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("transferRoute", new TableInfo.Column("transferRoute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("transferPin", new TableInfo.Column("transferPin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("transferFrom", new TableInfo.Column("transferFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("transferTo", new TableInfo.Column("transferTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("vehicle_imageUrl", new TableInfo.Column("vehicle_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("vehicle_description", new TableInfo.Column("vehicle_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike the transfer detail table, both vehicle capacity columns here are
                // expected nullable.
                _columnsBookings.put("vehicle_bagsCapacity", new TableInfo.Column("vehicle_bagsCapacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("vehicle_handbagsCapacity", new TableInfo.Column("vehicle_handbagsCapacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("rating_status", new TableInfo.Column("rating_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("rating_comment", new TableInfo.Column("rating_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("rating_answer", new TableInfo.Column("rating_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("rating_activityRating", new TableInfo.Column("rating_activityRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("rating_transferPunctuality", new TableInfo.Column("rating_transferPunctuality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("rating_transferVehicle", new TableInfo.Column("rating_transferVehicle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("rating_transferDriver", new TableInfo.Column("rating_transferDriver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookings.put("rating_transferRecommended", new TableInfo.Column("rating_transferRecommended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookings = new TableInfo("bookings", _columnsBookings, _foreignKeysBookings, _indicesBookings);
                final TableInfo _existingBookings = TableInfo.read(_db, "bookings");
                if (! _infoBookings.equals(_existingBookings)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookings(com.braririo.core.modules.bookings.old_data.models.CoreBookingModel).\n"
                            + " Expected:\n" + _infoBookings + "\n"
                            + " Found:\n" + _existingBookings);
                }
                // id, categoryId and language take key positions 1, 2 and 3, in that order,
                // matching the three-column PRIMARY KEY. slug and name are required but sit
                // outside the key at 0.
                final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(6);
                _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategories.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategories.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategories.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // language is both NOT NULL and the third key column. Only in this table does
                // language take part in a key.
                _columnsCategories.put("language", new TableInfo.Column("language", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                final TableInfo _existingCategories = TableInfo.read(_db, "categories");
                if (! _infoCategories.equals(_existingCategories)) {
                    return new RoomOpenHelper.ValidationResult(false, "categories(com.braririo.core.modules.categories.data.CoreCategoryModel).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                // Twenty-eight columns, with url as the only key column.
                final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(28);
                _columnsCities.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("urlPartial", new TableInfo.Column("urlPartial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("urlTranslated", new TableInfo.Column("urlTranslated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("imageSlugCity", new TableInfo.Column("imageSlugCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("imageSlugCountry", new TableInfo.Column("imageSlugCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("synonyms", new TableInfo.Column("synonyms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("guideId", new TableInfo.Column("guideId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("guideUrl", new TableInfo.Column("guideUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("transfers", new TableInfo.Column("transfers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("numActivities", new TableInfo.Column("numActivities", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("numPeople", new TableInfo.Column("numPeople", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("numReviews", new TableInfo.Column("numReviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("latitudeSinRad", new TableInfo.Column("latitudeSinRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("latitudeCosRad", new TableInfo.Column("latitudeCosRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("longitudeSinRad", new TableInfo.Column("longitudeSinRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("longitudeCosRad", new TableInfo.Column("longitudeCosRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("countryUrl", new TableInfo.Column("countryUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("countryUrlTranslated", new TableInfo.Column("countryUrlTranslated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("zoneName", new TableInfo.Column("zoneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("zoneUrl", new TableInfo.Column("zoneUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("zoneUrlTranslated", new TableInfo.Column("zoneUrlTranslated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
                final TableInfo _existingCities = TableInfo.read(_db, "cities");
                if (! _infoCities.equals(_existingCities)) {
                    return new RoomOpenHelper.ValidationResult(false, "cities(com.braririo.core.modules.cities.data.models.CoreCityModel).\n"
                            + " Expected:\n" + _infoCities + "\n"
                            + " Found:\n" + _existingCities);
                }
                // Fifty-five columns. The eighteen per-currency price columns are all nullable
                // REAL.
                final HashMap<String, TableInfo.Column> _columnsActivities = new HashMap<String, TableInfo.Column>(55);
                // id is NOT NULL but outside the key at position 0. urlAbsolute, on the next line,
                // is key position 1.
                _columnsActivities.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("urlAbsolute", new TableInfo.Column("urlAbsolute", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("urlRelative", new TableInfo.Column("urlRelative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("searchKeywords", new TableInfo.Column("searchKeywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("urlTranslated", new TableInfo.Column("urlTranslated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("cityUrlTranslated", new TableInfo.Column("cityUrlTranslated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("countryUrlTranslated", new TableInfo.Column("countryUrlTranslated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("imageSlugCity", new TableInfo.Column("imageSlugCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("imageSlugCountry", new TableInfo.Column("imageSlugCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("popularity", new TableInfo.Column("popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("numReviews", new TableInfo.Column("numReviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("numPeople", new TableInfo.Column("numPeople", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("langId", new TableInfo.Column("langId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("promoText", new TableInfo.Column("promoText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("meetingPoint", new TableInfo.Column("meetingPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("secondaryImages", new TableInfo.Column("secondaryImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("firstDescription", new TableInfo.Column("firstDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("htmlFullDescription", new TableInfo.Column("htmlFullDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("htmlDetails", new TableInfo.Column("htmlDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("htmlCancellations", new TableInfo.Column("htmlCancellations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("htmlPrices", new TableInfo.Column("htmlPrices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("htmlComments", new TableInfo.Column("htmlComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("htmlProviderInfo", new TableInfo.Column("htmlProviderInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("latitudeSinRad", new TableInfo.Column("latitudeSinRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("latitudeCosRad", new TableInfo.Column("latitudeCosRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("longitudeSinRad", new TableInfo.Column("longitudeSinRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("longitudeCosRad", new TableInfo.Column("longitudeCosRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("freeCancelHours", new TableInfo.Column("freeCancelHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_eur", new TableInfo.Column("minPrice_eur", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_usd", new TableInfo.Column("minPrice_usd", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_gbp", new TableInfo.Column("minPrice_gbp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_brl", new TableInfo.Column("minPrice_brl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_mxn", new TableInfo.Column("minPrice_mxn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_ars", new TableInfo.Column("minPrice_ars", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_cop", new TableInfo.Column("minPrice_cop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_clp", new TableInfo.Column("minPrice_clp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("minPrice_pen", new TableInfo.Column("minPrice_pen", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_eur", new TableInfo.Column("officialPrice_eur", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_usd", new TableInfo.Column("officialPrice_usd", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_gbp", new TableInfo.Column("officialPrice_gbp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_brl", new TableInfo.Column("officialPrice_brl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_mxn", new TableInfo.Column("officialPrice_mxn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_ars", new TableInfo.Column("officialPrice_ars", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_cop", new TableInfo.Column("officialPrice_cop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_clp", new TableInfo.Column("officialPrice_clp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivities.put("officialPrice_pen", new TableInfo.Column("officialPrice_pen", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActivities = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActivities = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActivities = new TableInfo("activities", _columnsActivities, _foreignKeysActivities, _indicesActivities);
                final TableInfo _existingActivities = TableInfo.read(_db, "activities");
                if (! _infoActivities.equals(_existingActivities)) {
                    return new RoomOpenHelper.ValidationResult(false, "activities(com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel).\n"
                            + " Expected:\n" + _infoActivities + "\n"
                            + " Found:\n" + _existingActivities);
                }
                // url is key position 1, and urlTranslated is the only other NOT NULL TEXT column.
                final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(12);
                _columnsCountries.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("urlTranslated", new TableInfo.Column("urlTranslated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("imageSlugCity", new TableInfo.Column("imageSlugCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("imageSlugCountry", new TableInfo.Column("imageSlugCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("transfers", new TableInfo.Column("transfers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("numActivities", new TableInfo.Column("numActivities", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("numPeople", new TableInfo.Column("numPeople", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("numReviews", new TableInfo.Column("numReviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("guide", new TableInfo.Column("guide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
                final TableInfo _existingCountries = TableInfo.read(_db, "countries");
                if (! _infoCountries.equals(_existingCountries)) {
                    return new RoomOpenHelper.ValidationResult(false, "countries(com.braririo.core.modules.countries.data.models.CoreCountryModel).\n"
                            + " Expected:\n" + _infoCountries + "\n"
                            + " Found:\n" + _existingCountries);
                }
                // slug is the only key column, and language, activityId and email are required.
                final HashMap<String, TableInfo.Column> _columnsFavouriteActivities = new HashMap<String, TableInfo.Column>(5);
                _columnsFavouriteActivities.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavouriteActivities.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavouriteActivities.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavouriteActivities.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavouriteActivities.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteActivities = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavouriteActivities = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavouriteActivities = new TableInfo("favourite_activities", _columnsFavouriteActivities, _foreignKeysFavouriteActivities, _indicesFavouriteActivities);
                final TableInfo _existingFavouriteActivities = TableInfo.read(_db, "favourite_activities");
                if (! _infoFavouriteActivities.equals(_existingFavouriteActivities)) {
                    return new RoomOpenHelper.ValidationResult(false, "favourite_activities(com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel).\n"
                            + " Expected:\n" + _infoFavouriteActivities + "\n"
                            + " Found:\n" + _existingFavouriteActivities);
                }
                // All nine columns are expected NOT NULL, with id alone as key position 1.
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(9);
                _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(_db, "users");
                if (! _infoUsers.equals(_existingUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "users(com.braririo.core.modules.user.data.models.CoreUserModel).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                // This is the only table whose expectation carries default values.
                final HashMap<String, TableInfo.Column> _columnsFavouritePages = new HashMap<String, TableInfo.Column>(5);
                _columnsFavouritePages.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavouritePages.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavouritePages.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is the SQL text from the CREATE statement, the string "0", not a
                // Java number.
                _columnsFavouritePages.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // The single quotes are part of the expected default text, exactly as written
                // after DEFAULT in the CREATE statement, so the expectation matches what the table
                // declares.
                _columnsFavouritePages.put("email", new TableInfo.Column("email", "TEXT", true, 0, "'anonymous'", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavouritePages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavouritePages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavouritePages = new TableInfo("favourite_pages", _columnsFavouritePages, _foreignKeysFavouritePages, _indicesFavouritePages);
                final TableInfo _existingFavouritePages = TableInfo.read(_db, "favourite_pages");
                if (! _infoFavouritePages.equals(_existingFavouritePages)) {
                    return new RoomOpenHelper.ValidationResult(false, "favourite_pages(com.braririo.modules.what_to_see.data.db.FavouritePageDbModel).\n"
                            + " Expected:\n" + _infoFavouritePages + "\n"
                            + " Found:\n" + _existingFavouritePages);
                }
                // Thirty-five columns plus one expected index.
                final HashMap<String, TableInfo.Column> _columnsGuidePages = new HashMap<String, TableInfo.Column>(35);
                _columnsGuidePages.put("hasPicture", new TableInfo.Column("hasPicture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("shortTitle", new TableInfo.Column("shortTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("locationDescription", new TableInfo.Column("locationDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("transportDescription", new TableInfo.Column("transportDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("scheduleDescription", new TableInfo.Column("scheduleDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("priceDescription", new TableInfo.Column("priceDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("nearbyPlaces", new TableInfo.Column("nearbyPlaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("latitudeSinRad", new TableInfo.Column("latitudeSinRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("latitudeCosRad", new TableInfo.Column("latitudeCosRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("longitudeSinRad", new TableInfo.Column("longitudeSinRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("longitudeCosRad", new TableInfo.Column("longitudeCosRad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("zoom", new TableInfo.Column("zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("activitiesRelated", new TableInfo.Column("activitiesRelated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("positionInRoute", new TableInfo.Column("positionInRoute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("urlRelative", new TableInfo.Column("urlRelative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("collection_comfortList", new TableInfo.Column("collection_comfortList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("collection_textPageList", new TableInfo.Column("collection_textPageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("collection_galleryList", new TableInfo.Column("collection_galleryList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("collection_cosyList", new TableInfo.Column("collection_cosyList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("collection_cosyImageList", new TableInfo.Column("collection_cosyImageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("collection_compactList", new TableInfo.Column("collection_compactList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("collection_photosList", new TableInfo.Column("collection_photosList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("collection_highlightList", new TableInfo.Column("collection_highlightList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuidePages.put("categoryNumber", new TableInfo.Column("categoryNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuidePages = new HashSet<TableInfo.ForeignKey>(0);
                // The index set is sized for one entry because guide_pages has one index in
                // createAllTables.
                final HashSet<TableInfo.Index> _indicesGuidePages = new HashSet<TableInfo.Index>(1);
                // false marks the index as not unique, and the list gives its columns in order.
                // The name, the uniqueness and the columns all have to agree with the CREATE INDEX
                // statement.
                _indicesGuidePages.add(new TableInfo.Index("index_guide_pages_keywords", false, Arrays.asList("keywords")));
                final TableInfo _infoGuidePages = new TableInfo("guide_pages", _columnsGuidePages, _foreignKeysGuidePages, _indicesGuidePages);
                final TableInfo _existingGuidePages = TableInfo.read(_db, "guide_pages");
                if (! _infoGuidePages.equals(_existingGuidePages)) {
                    return new RoomOpenHelper.ValidationResult(false, "guide_pages(com.braririo.modules.guide_pages.domain.models.GuidePageModel).\n"
                            + " Expected:\n" + _infoGuidePages + "\n"
                            + " Found:\n" + _existingGuidePages);
                }
                // Thirteen columns, a composite key (id, parentId) and one index.
                final HashMap<String, TableInfo.Column> _columnsMenuPage = new HashMap<String, TableInfo.Column>(13);
                _columnsMenuPage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // parentId is the second key column, matching PRIMARY KEY(`id`, `parentId`).
                _columnsMenuPage.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("itemOrder", new TableInfo.Column("itemOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("shortTitle", new TableInfo.Column("shortTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("parentSlug", new TableInfo.Column("parentSlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuPage.put("urlRelative", new TableInfo.Column("urlRelative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMenuPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMenuPage = new HashSet<TableInfo.Index>(1);
                // The expected index is non-unique on slug, matching the CREATE INDEX in
                // createAllTables.
                _indicesMenuPage.add(new TableInfo.Index("index_menu_page_slug", false, Arrays.asList("slug")));
                final TableInfo _infoMenuPage = new TableInfo("menu_page", _columnsMenuPage, _foreignKeysMenuPage, _indicesMenuPage);
                final TableInfo _existingMenuPage = TableInfo.read(_db, "menu_page");
                if (! _infoMenuPage.equals(_existingMenuPage)) {
                    return new RoomOpenHelper.ValidationResult(false, "menu_page(com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel).\n"
                            + " Expected:\n" + _infoMenuPage + "\n"
                            + " Found:\n" + _existingMenuPage);
                }
                // url is the key and the only NOT NULL column; the five other columns are
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsZones = new HashMap<String, TableInfo.Column>(6);
                _columnsZones.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsZones.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsZones.put("urlTranslated", new TableInfo.Column("urlTranslated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsZones.put("imageSlugCity", new TableInfo.Column("imageSlugCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsZones.put("imageSlugCountry", new TableInfo.Column("imageSlugCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsZones.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysZones = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesZones = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoZones = new TableInfo("zones", _columnsZones, _foreignKeysZones, _indicesZones);
                final TableInfo _existingZones = TableInfo.read(_db, "zones");
                if (! _infoZones.equals(_existingZones)) {
                    return new RoomOpenHelper.ValidationResult(false, "zones(com.braririo.core.modules.zone_data.data.repositories.ZoneModel).\n"
                            + " Expected:\n" + _infoZones + "\n"
                            + " Found:\n" + _existingZones);
                }
                // Reached only when all seventeen tables matched. The message is null because no
                // table failed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No work is done after migrations finish.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "34e19aa20eab5d568b016f4f8b5ccbdd", "40a2a7af4d7987d966961ac3d79ff5e5");
        // The two strings that close the RoomOpenHelper call are its hash arguments. The first
        // must equal the one inserted into room_master_table; the second fills the helper's
        // legacy-hash parameter. The file name passes through unchanged, and a null name is how
        // SupportSQLiteOpenHelper opens an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration picks the concrete helper. The callback built above
        // is the only schema-specific part it receives.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tells Room which tables exist, so it can tell observers when a write touches one of them.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty: no table is mapped to a shadow table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No views are declared, so there are no view-to-table links to record.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names must match the real table names exactly. A table left off this list could
        // still be read and written, but it could not be observed through the tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookings_transfer_details","activities_categories","auth_tokens","bookings_activities_details","bookings_grouped_past","bookings_grouped_pending","bookings","categories","cities","activities","countries","favourite_activities","users","favourite_pages","guide_pages","menu_page","zones");
    }

    /**
     * Empties every table while keeping the schema and room_master_table. It refuses to run on the
     * main thread and does all deletes in one transaction, so either every table is emptied or
     * none is. Afterwards it checkpoints the write-ahead log and vacuums so the freed pages leave
     * the file.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // getWritableDatabase may open the file, running the open callbacks, before any delete
        // runs.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Beginning the transaction through super rather than on _db lets Room's own
            // transaction handling, including its invalidation bookkeeping, see this transaction.
            super.beginTransaction();
            // DELETE without WHERE removes every row but leaves the table, its columns and its
            // indices in place.
            _db.execSQL("DELETE FROM `bookings_transfer_details`");
            _db.execSQL("DELETE FROM `activities_categories`");
            _db.execSQL("DELETE FROM `auth_tokens`");
            _db.execSQL("DELETE FROM `bookings_activities_details`");
            _db.execSQL("DELETE FROM `bookings_grouped_past`");
            _db.execSQL("DELETE FROM `bookings_grouped_pending`");
            _db.execSQL("DELETE FROM `bookings`");
            _db.execSQL("DELETE FROM `categories`");
            _db.execSQL("DELETE FROM `cities`");
            _db.execSQL("DELETE FROM `activities`");
            _db.execSQL("DELETE FROM `countries`");
            _db.execSQL("DELETE FROM `favourite_activities`");
            _db.execSQL("DELETE FROM `users`");
            _db.execSQL("DELETE FROM `favourite_pages`");
            _db.execSQL("DELETE FROM `guide_pages`");
            _db.execSQL("DELETE FROM `menu_page`");
            _db.execSQL("DELETE FROM `zones`");
            // Marks the transaction to commit. If any DELETE above throws, this line is skipped
            // and endTransaction rolls every table back to its earlier rows.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failure, so the connection is not left inside this
            // transaction.
            super.endTransaction();
            // Forces a full checkpoint so the deletions move from the write-ahead log into the
            // main file. The returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the vacuum is skipped while an outer
            // transaction is still open, for example when this method is called from within one.
            // In that case the emptied tables keep their file space.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation, shared by every getter that keeps its own field. The
     * unsynchronized check returns an existing DAO without locking; otherwise the lock on this
     * database is taken and the field is checked again. Each DAO is constructed with this
     * database, so it works through the same connection and transaction handling as everything
     * else here.
     */
    @Override
    public AuthTokenDao getAuthTokenDao() {
        if (_authTokenDao != null) {
            return _authTokenDao;
        } else {
            // The lock is this database object itself, shared by all the getters, so two threads
            // building different DAOs at the same moment take turns. Each field is built only
            // once, so this waiting only happens on first use.
            synchronized(this) {
                // Second check inside the lock: two threads that both saw null above would
                // otherwise each build an instance and end up holding different DAOs.
                if(_authTokenDao == null) {
                    _authTokenDao = new AuthTokenDao_Impl(this);
                }
                // Returning inside the lock hands back whichever instance is stored, whether just
                // built or already set by another thread.
                return _authTokenDao;
            }
        }
    }

    /**
     * The getter name drops the Core prefix of the returned type; the instance is built once and
     * cached in _coreBraririoActivityDetailsDao.
     */
    @Override
    public CoreBraririoActivityDetailsDao getBraririoActivityDetailsDao() {
        // A non-null read here means construction has already finished, which the volatile field
        // guarantees.
        if (_coreBraririoActivityDetailsDao != null) {
            return _coreBraririoActivityDetailsDao;
        } else {
            synchronized(this) {
                if(_coreBraririoActivityDetailsDao == null) {
                    _coreBraririoActivityDetailsDao = new CoreBraririoActivityDetailsDao_Impl(this);
                }
                return _coreBraririoActivityDetailsDao;
            }
        }
    }

    /**
     * Same pattern as getAuthTokenDao, with CategoryDao_Impl cached in _categoryDao. Repeated
     * calls after the first return the same object without locking.
     */
    @Override
    public CategoryDao getCategoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
                return _categoryDao;
            }
        }
    }

    /**
     * Returns the core BraririoActivityCategoryDao, distinct from the modules one returned by
     * getActivityCategoryDao.
     */
    @Override
    public BraririoActivityCategoryDao getBraririoActivityCategoryDao() {
        // Builds the core BraririoActivityCategoryDao_Impl, the one the plain import names. It
        // writes only _braririoActivityCategoryDao.
        if (_braririoActivityCategoryDao != null) {
            return _braririoActivityCategoryDao;
        } else {
            synchronized(this) {
                if(_braririoActivityCategoryDao == null) {
                    _braririoActivityCategoryDao = new BraririoActivityCategoryDao_Impl(this);
                }
                return _braririoActivityCategoryDao;
            }
        }
    }

    /**
     * getUserDao returns the CoreUserDao cached in _coreUserDao. The getter name and the field
     * name differ, but the lazy pattern is the same.
     */
    @Override
    public CoreUserDao getUserDao() {
        if (_coreUserDao != null) {
            return _coreUserDao;
        } else {
            synchronized(this) {
                if(_coreUserDao == null) {
                    _coreUserDao = new CoreUserDao_Impl(this);
                }
                return _coreUserDao;
            }
        }
    }

    /**
     * getBookingDao returns the core booking DAO held in _coreBookingDao. Only this getter writes
     * that field.
     */
    @Override
    public CoreBookingDao getBookingDao() {
        if (_coreBookingDao != null) {
            return _coreBookingDao;
        } else {
            synchronized(this) {
                if(_coreBookingDao == null) {
                    _coreBookingDao = new CoreBookingDao_Impl(this);
                }
                return _coreBookingDao;
            }
        }
    }

    /**
     * Returns the grouped-booking DAO from _coreBookingGroupedDao, created once under the shared
     * lock.
     */
    @Override
    public CoreBookingGroupedDao getBookingGroupedDao() {
        if (_coreBookingGroupedDao != null) {
            return _coreBookingGroupedDao;
        } else {
            synchronized(this) {
                if(_coreBookingGroupedDao == null) {
                    _coreBookingGroupedDao = new CoreBookingGroupedDao_Impl(this);
                }
                return _coreBookingGroupedDao;
            }
        }
    }

    /**
     * Builds BookingActivityDetailDao_Impl on first call. Every later call, from any thread,
     * receives that same instance.
     */
    @Override
    public BookingActivityDetailDao getBookingActivityDetailDao() {
        if (_bookingActivityDetailDao != null) {
            return _bookingActivityDetailDao;
        } else {
            synchronized(this) {
                if(_bookingActivityDetailDao == null) {
                    _bookingActivityDetailDao = new BookingActivityDetailDao_Impl(this);
                }
                return _bookingActivityDetailDao;
            }
        }
    }

    /**
     * CityDao_Impl is created at most once, so any state it keeps is shared by every caller after
     * the first.
     */
    @Override
    public CityDao getCityDao() {
        if (_cityDao != null) {
            return _cityDao;
        } else {
            synchronized(this) {
                if(_cityDao == null) {
                    _cityDao = new CityDao_Impl(this);
                }
                return _cityDao;
            }
        }
    }

    /**
     * The null check outside the lock keeps repeated calls from locking once the ZoneDao exists.
     */
    @Override
    public ZoneDao getZoneDao() {
        if (_zoneDao != null) {
            return _zoneDao;
        } else {
            synchronized(this) {
                if(_zoneDao == null) {
                    _zoneDao = new ZoneDao_Impl(this);
                }
                return _zoneDao;
            }
        }
    }

    /**
     * Returns the transfer-detail DAO. Once set, it is never replaced, because no code in this
     * class resets the field to null.
     */
    @Override
    public BookingTransferDetailDao getBookingTransferDetailDao() {
        if (_bookingTransferDetailDao != null) {
            return _bookingTransferDetailDao;
        } else {
            synchronized(this) {
                if(_bookingTransferDetailDao == null) {
                    _bookingTransferDetailDao = new BookingTransferDetailDao_Impl(this);
                }
                return _bookingTransferDetailDao;
            }
        }
    }

    /**
     * Returns the modules-package interface, not the core one of the same simple name returned by
     * getBraririoActivityCategoryDao; callers must pick the getter for the interface they need.
     */
    @Override
    public com.braririo.modules.braririo_activities.data.db.BraririoActivityCategoryDao getActivityCategoryDao(
        ) {
        // _moduleActivityCategoryDao is never touched by getBraririoActivityCategoryDao, so the
        // two category DAOs are built and cached independently.
        if (_moduleActivityCategoryDao != null) {
            return _moduleActivityCategoryDao;
        } else {
            synchronized(this) {
                if(_moduleActivityCategoryDao == null) {
                    // Qualified for the same reason as the field: the imported
                    // BraririoActivityCategoryDao_Impl is the core implementation.
                    _moduleActivityCategoryDao = new com.braririo.modules.braririo_activities.data.db.BraririoActivityCategoryDao_Impl(this);
                }
                return _moduleActivityCategoryDao;
            }
        }
    }

    /**
     * Same lazy pattern, with CategoryPageDao_Impl cached in _categoryPageDao on first call.
     */
    @Override
    public CategoryPageDao getCategoryPageDao() {
        if (_categoryPageDao != null) {
            return _categoryPageDao;
        } else {
            synchronized(this) {
                if(_categoryPageDao == null) {
                    _categoryPageDao = new CategoryPageDao_Impl(this);
                }
                return _categoryPageDao;
            }
        }
    }

    /**
     * GuidePageDao_Impl is built once and shared. Like every DAO here, it receives this database
     * in its constructor.
     */
    @Override
    public GuidePageDao getGuidePageDao() {
        if (_guidePageDao != null) {
            return _guidePageDao;
        } else {
            synchronized(this) {
                if(_guidePageDao == null) {
                    _guidePageDao = new GuidePageDao_Impl(this);
                }
                return _guidePageDao;
            }
        }
    }

    /**
     * Returns the cached MenuGuidePageDao, built under the shared lock the first time any thread
     * asks for it.
     */
    @Override
    public MenuGuidePageDao getMenuGuidePageDao() {
        if (_menuGuidePageDao != null) {
            return _menuGuidePageDao;
        } else {
            synchronized(this) {
                if(_menuGuidePageDao == null) {
                    _menuGuidePageDao = new MenuGuidePageDao_Impl(this);
                }
                return _menuGuidePageDao;
            }
        }
    }

    /**
     * getFavouriteActivitiesDao and getFavouritesDao cache different types in separate fields, so
     * asking for one never builds the other.
     */
    @Override
    public FavouriteActivitiesDao getFavouriteActivitiesDao() {
        if (_favouriteActivitiesDao != null) {
            return _favouriteActivitiesDao;
        } else {
            synchronized(this) {
                if(_favouriteActivitiesDao == null) {
                    _favouriteActivitiesDao = new FavouriteActivitiesDao_Impl(this);
                }
                return _favouriteActivitiesDao;
            }
        }
    }

    /**
     * FavouritesDao_Impl is created once and kept in _favouritesDao for the life of this database
     * object.
     */
    @Override
    public FavouritesDao getFavouritesDao() {
        if (_favouritesDao != null) {
            return _favouritesDao;
        } else {
            synchronized(this) {
                if(_favouritesDao == null) {
                    _favouritesDao = new FavouritesDao_Impl(this);
                }
                return _favouritesDao;
            }
        }
    }

    /**
     * Returns the cached NearbyActivitiesDao, with the same fast path and locked second check as
     * the other getters.
     */
    @Override
    public NearbyActivitiesDao getNearbyActivitiesDao() {
        if (_nearbyActivitiesDao != null) {
            return _nearbyActivitiesDao;
        } else {
            synchronized(this) {
                if(_nearbyActivitiesDao == null) {
                    _nearbyActivitiesDao = new NearbyActivitiesDao_Impl(this);
                }
                return _nearbyActivitiesDao;
            }
        }
    }

    /**
     * A first call through this getter triggers construction inside getBraririoActivityDao_2,
     * under the same lock the other getters use.
     */
    @Override
    public CoreBraririoActivityDao getBraririoActivityDao() {
        // Delegates instead of keeping its own field, so this getter and getBraririoActivityDao_2
        // always return the same BraririoActivityDao instance. That only compiles while
        // BraririoActivityDao is a subtype of CoreBraririoActivityDao.
        return getBraririoActivityDao_2();
    }

    /**
     * The only getter that builds a BraririoActivityDao_Impl. Both activity-DAO getters share the
     * _braririoActivityDao field.
     */
    @Override
    public BraririoActivityDao getBraririoActivityDao_2() {
        // Whichever of the two activity getters runs first builds the instance. Later calls
        // through either one take the unlocked fast path.
        if (_braririoActivityDao != null) {
            return _braririoActivityDao;
        } else {
            synchronized(this) {
                if(_braririoActivityDao == null) {
                    // Built with this database like every other DAO. Because the field is typed as
                    // BraririoActivityDao, the same object can also be returned as
                    // CoreBraririoActivityDao.
                    _braririoActivityDao = new BraririoActivityDao_Impl(this);
                }
                return _braririoActivityDao;
            }
        }
    }
}
