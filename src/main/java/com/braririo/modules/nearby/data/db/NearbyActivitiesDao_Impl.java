package com.braririo.modules.nearby.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.core.app.data.db.converters.image.CoreImageConverter;
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel;
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel;
import com.braririo.core.modules.prices.CorePriceModel;
import java.util.List;

/**
 * Room implementation of the nearby activities data access object. Sets up the
 * insertion, deletion and update adapters for activities and favourite activities,
 * and runs the insert and delete operations inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreBraririoActivityModel> __insertionAdapterOfCoreBraririoActivityModel;

  private final EntityInsertionAdapter<CoreFavouriteActivityDbModel> __insertionAdapterOfCoreFavouriteActivityDbModel;

  // A single converter instance is shared by the insert and update adapters.
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  private final EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel> __deletionAdapterOfCoreBraririoActivityModel;

  private final EntityDeletionOrUpdateAdapter<CoreFavouriteActivityDbModel> __deletionAdapterOfCoreFavouriteActivityDbModel;

  private final EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel> __updateAdapterOfCoreBraririoActivityModel;

  // All adapters are bound to this same database. Every public method below takes its statements
  // from these fields.
  public NearbyActivitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreBraririoActivityModel = new EntityInsertionAdapter<CoreBraririoActivityModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices 1 to 55 used in bind below, so adding, removing
        // or moving a column means renumbering every later bind call. OR REPLACE means a row that
        // conflicts on a unique or primary key is deleted and the new row takes its place, so
        // re-inserting a fetched activity refreshes it rather than failing.
        return "INSERT OR REPLACE INTO `activities` (`id`,`urlAbsolute`,`urlRelative`,`name`,`searchKeywords`,`urlTranslated`,`cityUrlTranslated`,`countryUrlTranslated`,`imageSlugCity`,`imageSlugCountry`,`description`,`popularity`,`longitude`,`latitude`,`numReviews`,`rating`,`numPeople`,`duration`,`langId`,`promoText`,`meetingPoint`,`secondaryImages`,`firstDescription`,`htmlFullDescription`,`htmlDetails`,`htmlCancellations`,`htmlPrices`,`htmlComments`,`htmlProviderInfo`,`language`,`latitudeSinRad`,`latitudeCosRad`,`longitudeSinRad`,`longitudeCosRad`,`updatedAt`,`freeCancelHours`,`currency`,`minPrice_eur`,`minPrice_usd`,`minPrice_gbp`,`minPrice_brl`,`minPrice_mxn`,`minPrice_ars`,`minPrice_cop`,`minPrice_clp`,`minPrice_pen`,`officialPrice_eur`,`officialPrice_usd`,`officialPrice_gbp`,`officialPrice_brl`,`officialPrice_mxn`,`officialPrice_ars`,`officialPrice_cop`,`officialPrice_clp`,`officialPrice_pen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreBraririoActivityModel value) {
        // Primitive fields are bound directly with no null branch, so these columns always receive
        // a value.
        stmt.bindLong(1, value.getId());
        if (value.getUrlAbsolute() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrlAbsolute());
        }
        if (value.getUrlRelative() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrlRelative());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSearchKeywords() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSearchKeywords());
        }
        if (value.getUrlTranslated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrlTranslated());
        }
        if (value.getCityUrlTranslated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityUrlTranslated());
        }
        if (value.getCountryUrlTranslated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryUrlTranslated());
        }
        if (value.getImageSlugCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageSlugCity());
        }
        if (value.getImageSlugCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageSlugCountry());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        stmt.bindLong(12, value.getPopularity());
        // Longitude and latitude are nullable, so an activity without coordinates keeps NULL in
        // both columns.
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLatitude());
        }
        stmt.bindLong(15, value.getNumReviews());
        stmt.bindDouble(16, value.getRating());
        stmt.bindLong(17, value.getNumPeople());
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getLangId());
        if (value.getPromoText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromoText());
        }
        if (value.getMeetingPoint() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMeetingPoint());
        }
        // The image list is stored as one string in the `secondaryImages` column through the
        // converter. If the converter returns null, the column is NULL.
        final String _tmp = __coreImageConverter.toString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp);
        }
        if (value.getFirstDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFirstDescription());
        }
        if (value.getDescriptionHtml() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDescriptionHtml());
        }
        if (value.getDetailsHtml() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDetailsHtml());
        }
        if (value.getCancellationsHtml() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCancellationsHtml());
        }
        if (value.getPricesHtml() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPricesHtml());
        }
        if (value.getCommentsHtml() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCommentsHtml());
        }
        if (value.getProviderInfoHtml() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getProviderInfoHtml());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLanguage());
        }
        // The four trigonometric values are taken from the model as they are. Nothing is derived
        // here, and they are bound without a null check, unlike latitude and longitude above.
        stmt.bindDouble(31, value.getLatitudeSinRad());
        stmt.bindDouble(32, value.getLatitudeCosRad());
        stmt.bindDouble(33, value.getLongitudeSinRad());
        stmt.bindDouble(34, value.getLongitudeCosRad());
        // The date is stored as a long timestamp through DateConverter, and there is no null
        // branch on this column.
        stmt.bindLong(35, DateConverter.toTimestamp(value.getUpdatedAt()));
        stmt.bindLong(36, value.getFreeCancelHours());
        if (value.getCurrency() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCurrency());
        }
        // The nullable price object is spread over nine currency columns. A missing price stores
        // NULL in all nine, which keeps it apart from a price whose amounts are all 0.0.
        final CorePriceModel _tmpMinPrice = value.getMinPrice();
        if (_tmpMinPrice != null) {
          stmt.bindDouble(38, _tmpMinPrice.getEur());
          stmt.bindDouble(39, _tmpMinPrice.getUsd());
          stmt.bindDouble(40, _tmpMinPrice.getGbp());
          stmt.bindDouble(41, _tmpMinPrice.getBrl());
          stmt.bindDouble(42, _tmpMinPrice.getMxn());
          stmt.bindDouble(43, _tmpMinPrice.getArs());
          stmt.bindDouble(44, _tmpMinPrice.getCop());
          stmt.bindDouble(45, _tmpMinPrice.getClp());
          stmt.bindDouble(46, _tmpMinPrice.getPen());
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        // Same layout for the official price, in columns 47 to 55 and in the same currency order
        // as the minimum price.
        final CorePriceModel _tmpOfficialPrice = value.getOfficialPrice();
        if (_tmpOfficialPrice != null) {
          stmt.bindDouble(47, _tmpOfficialPrice.getEur());
          stmt.bindDouble(48, _tmpOfficialPrice.getUsd());
          stmt.bindDouble(49, _tmpOfficialPrice.getGbp());
          stmt.bindDouble(50, _tmpOfficialPrice.getBrl());
          stmt.bindDouble(51, _tmpOfficialPrice.getMxn());
          stmt.bindDouble(52, _tmpOfficialPrice.getArs());
          stmt.bindDouble(53, _tmpOfficialPrice.getCop());
          stmt.bindDouble(54, _tmpOfficialPrice.getClp());
          stmt.bindDouble(55, _tmpOfficialPrice.getPen());
        } else {
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
      }
    };
    this.__insertionAdapterOfCoreFavouriteActivityDbModel = new EntityInsertionAdapter<CoreFavouriteActivityDbModel>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders map, in this order, to the bind indices 1 to 5 below.
        return "INSERT OR REPLACE INTO `favourite_activities` (`slug`,`updatedAt`,`language`,`activityId`,`email`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreFavouriteActivityDbModel value) {
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
        // The date is stored as a long timestamp through DateConverter, the same as in the
        // activities table.
        stmt.bindLong(2, DateConverter.toTimestamp(value.getUpdatedAt()));
        if (value.getLanguage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguage());
        }
        stmt.bindLong(4, value.getActivityId());
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
      }
    };
    this.__deletionAdapterOfCoreBraririoActivityModel = new EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by urlAbsolute. An item whose urlAbsolute is null binds NULL, which
        // matches no row, so it is skipped without an error.
        return "DELETE FROM `activities` WHERE `urlAbsolute` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreBraririoActivityModel value) {
        if (value.getUrlAbsolute() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrlAbsolute());
        }
      }
    };
    this.__deletionAdapterOfCoreFavouriteActivityDbModel = new EntityDeletionOrUpdateAdapter<CoreFavouriteActivityDbModel>(__db) {
      @Override
      public String createQuery() {
        // Favourites are matched by slug alone, so every row sharing that slug is removed. A null
        // slug matches nothing.
        return "DELETE FROM `favourite_activities` WHERE `slug` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreFavouriteActivityDbModel value) {
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
      }
    };
    this.__updateAdapterOfCoreBraririoActivityModel = new EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel>(__db) {
      @Override
      public String createQuery() {
        // Same 55 columns and order as the insert, plus a 56th placeholder for the WHERE clause.
        // The row is found by urlAbsolute, not by id, and id is overwritten too. If the new values
        // break a uniqueness constraint, SQLite's OR REPLACE deletes the other conflicting row
        // instead of aborting.
        return "UPDATE OR REPLACE `activities` SET `id` = ?,`urlAbsolute` = ?,`urlRelative` = ?,`name` = ?,`searchKeywords` = ?,`urlTranslated` = ?,`cityUrlTranslated` = ?,`countryUrlTranslated` = ?,`imageSlugCity` = ?,`imageSlugCountry` = ?,`description` = ?,`popularity` = ?,`longitude` = ?,`latitude` = ?,`numReviews` = ?,`rating` = ?,`numPeople` = ?,`duration` = ?,`langId` = ?,`promoText` = ?,`meetingPoint` = ?,`secondaryImages` = ?,`firstDescription` = ?,`htmlFullDescription` = ?,`htmlDetails` = ?,`htmlCancellations` = ?,`htmlPrices` = ?,`htmlComments` = ?,`htmlProviderInfo` = ?,`language` = ?,`latitudeSinRad` = ?,`latitudeCosRad` = ?,`longitudeSinRad` = ?,`longitudeCosRad` = ?,`updatedAt` = ?,`freeCancelHours` = ?,`currency` = ?,`minPrice_eur` = ?,`minPrice_usd` = ?,`minPrice_gbp` = ?,`minPrice_brl` = ?,`minPrice_mxn` = ?,`minPrice_ars` = ?,`minPrice_cop` = ?,`minPrice_clp` = ?,`minPrice_pen` = ?,`officialPrice_eur` = ?,`officialPrice_usd` = ?,`officialPrice_gbp` = ?,`officialPrice_brl` = ?,`officialPrice_mxn` = ?,`officialPrice_ars` = ?,`officialPrice_cop` = ?,`officialPrice_clp` = ?,`officialPrice_pen` = ? WHERE `urlAbsolute` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreBraririoActivityModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getUrlAbsolute() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrlAbsolute());
        }
        if (value.getUrlRelative() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrlRelative());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSearchKeywords() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSearchKeywords());
        }
        if (value.getUrlTranslated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrlTranslated());
        }
        if (value.getCityUrlTranslated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityUrlTranslated());
        }
        if (value.getCountryUrlTranslated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryUrlTranslated());
        }
        if (value.getImageSlugCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageSlugCity());
        }
        if (value.getImageSlugCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageSlugCountry());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        stmt.bindLong(12, value.getPopularity());
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLatitude());
        }
        stmt.bindLong(15, value.getNumReviews());
        stmt.bindDouble(16, value.getRating());
        stmt.bindLong(17, value.getNumPeople());
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getLangId());
        if (value.getPromoText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromoText());
        }
        if (value.getMeetingPoint() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMeetingPoint());
        }
        final String _tmp = __coreImageConverter.toString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp);
        }
        if (value.getFirstDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFirstDescription());
        }
        if (value.getDescriptionHtml() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDescriptionHtml());
        }
        if (value.getDetailsHtml() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDetailsHtml());
        }
        if (value.getCancellationsHtml() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCancellationsHtml());
        }
        if (value.getPricesHtml() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPricesHtml());
        }
        if (value.getCommentsHtml() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCommentsHtml());
        }
        if (value.getProviderInfoHtml() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getProviderInfoHtml());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLanguage());
        }
        stmt.bindDouble(31, value.getLatitudeSinRad());
        stmt.bindDouble(32, value.getLatitudeCosRad());
        stmt.bindDouble(33, value.getLongitudeSinRad());
        stmt.bindDouble(34, value.getLongitudeCosRad());
        stmt.bindLong(35, DateConverter.toTimestamp(value.getUpdatedAt()));
        stmt.bindLong(36, value.getFreeCancelHours());
        if (value.getCurrency() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCurrency());
        }
        final CorePriceModel _tmpMinPrice = value.getMinPrice();
        if (_tmpMinPrice != null) {
          stmt.bindDouble(38, _tmpMinPrice.getEur());
          stmt.bindDouble(39, _tmpMinPrice.getUsd());
          stmt.bindDouble(40, _tmpMinPrice.getGbp());
          stmt.bindDouble(41, _tmpMinPrice.getBrl());
          stmt.bindDouble(42, _tmpMinPrice.getMxn());
          stmt.bindDouble(43, _tmpMinPrice.getArs());
          stmt.bindDouble(44, _tmpMinPrice.getCop());
          stmt.bindDouble(45, _tmpMinPrice.getClp());
          stmt.bindDouble(46, _tmpMinPrice.getPen());
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        final CorePriceModel _tmpOfficialPrice = value.getOfficialPrice();
        if (_tmpOfficialPrice != null) {
          stmt.bindDouble(47, _tmpOfficialPrice.getEur());
          stmt.bindDouble(48, _tmpOfficialPrice.getUsd());
          stmt.bindDouble(49, _tmpOfficialPrice.getGbp());
          stmt.bindDouble(50, _tmpOfficialPrice.getBrl());
          stmt.bindDouble(51, _tmpOfficialPrice.getMxn());
          stmt.bindDouble(52, _tmpOfficialPrice.getArs());
          stmt.bindDouble(53, _tmpOfficialPrice.getCop());
          stmt.bindDouble(54, _tmpOfficialPrice.getClp());
          stmt.bindDouble(55, _tmpOfficialPrice.getPen());
        } else {
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        // The WHERE value is bound last because it is the last placeholder in the statement. A
        // null urlAbsolute binds NULL, and `= NULL` never matches in SQL, so no row is updated.
        if (value.getUrlAbsolute() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getUrlAbsolute());
        }
      }
    };
  }

  @Override
  public void insert(final CoreBraririoActivityModel activity) {
    // Fails fast if this blocking call is made while a coroutine-based transaction is active.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is never reached, so endTransaction in the
    // finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreBraririoActivityModel.insert(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends CoreBraririoActivityModel> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction, so either the whole list is stored or none of it
      // is. An empty list writes nothing.
      __insertionAdapterOfCoreBraririoActivityModel.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavouriteActivity(final CoreFavouriteActivityDbModel favouriteActivity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE in the favourites statement means saving a favourite whose key is already
      // present overwrites that row.
      __insertionAdapterOfCoreFavouriteActivityDbModel.insert(favouriteActivity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActivities(final List<? extends CoreBraririoActivityModel> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once for each item inside one transaction, so a failure on any item rolls
      // back all of them. The count of deleted rows is not returned.
      __deletionAdapterOfCoreBraririoActivityModel.handleMultiple(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
