package com.braririo.modules.braririo_activities.data.db;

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
 * Room DAO for the `activities` and `favourite_activities` tables. Each public method runs its
 * statement in its own transaction on the caller's thread, so it must be called off the main
 * thread.
 */
public final class BraririoActivityDao_Impl implements BraririoActivityDao {
  /**
   * One converter instance is shared by the insert and update binders. It turns the image list
   * into the single text column `secondaryImages`.
   */
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreBraririoActivityModel> __insertionAdapterOfCoreBraririoActivityModel;

  private final EntityInsertionAdapter<CoreFavouriteActivityDbModel> __insertionAdapterOfCoreFavouriteActivityDbModel;

  private final EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel> __deletionAdapterOfCoreBraririoActivityModel;

  private final EntityDeletionOrUpdateAdapter<CoreFavouriteActivityDbModel> __deletionAdapterOfCoreFavouriteActivityDbModel;

  private final EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel> __updateAdapterOfCoreBraririoActivityModel;

  public BraririoActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Inserts a full activity row. On a key conflict, INSERT OR REPLACE deletes the existing row
    // and writes this one, so every column is overwritten, not merged.
    this.__insertionAdapterOfCoreBraririoActivityModel = new EntityInsertionAdapter<CoreBraririoActivityModel>(__db) {
      @Override
      public String createQuery() {
        // Each column's position in this list is the index passed to bind below, and there must be
        // exactly as many `?` as columns (55). Adding, removing or reordering a column means
        // changing the list, the placeholders and every bind index together.
        return "INSERT OR REPLACE INTO `activities` (`id`,`urlAbsolute`,`urlRelative`,`name`,`searchKeywords`,`urlTranslated`,`cityUrlTranslated`,`countryUrlTranslated`,`imageSlugCity`,`imageSlugCountry`,`description`,`popularity`,`longitude`,`latitude`,`numReviews`,`rating`,`numPeople`,`duration`,`langId`,`promoText`,`meetingPoint`,`secondaryImages`,`firstDescription`,`htmlFullDescription`,`htmlDetails`,`htmlCancellations`,`htmlPrices`,`htmlComments`,`htmlProviderInfo`,`language`,`latitudeSinRad`,`latitudeCosRad`,`longitudeSinRad`,`longitudeCosRad`,`updatedAt`,`freeCancelHours`,`currency`,`minPrice_eur`,`minPrice_usd`,`minPrice_gbp`,`minPrice_brl`,`minPrice_mxn`,`minPrice_ars`,`minPrice_cop`,`minPrice_clp`,`minPrice_pen`,`officialPrice_eur`,`officialPrice_usd`,`officialPrice_gbp`,`officialPrice_brl`,`officialPrice_mxn`,`officialPrice_ars`,`officialPrice_cop`,`officialPrice_clp`,`officialPrice_pen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // The getter is getImages, but the value goes into `secondaryImages`. A null from the
        // converter is stored as NULL, not as an empty string.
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
        // Getter names and column names differ from here to index 29: getDescriptionHtml goes to
        // `htmlFullDescription`, getDetailsHtml to `htmlDetails`, and so on. Match by index, not
        // by name.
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
        // These four values are stored as the model holds them. Nothing here derives them from
        // latitude or longitude, so callers must keep them consistent.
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
        // An embedded price spans nine columns, indexes 38 to 46. A null price writes NULL to all
        // nine. A non-null price writes all nine, so a row never mixes NULL and real amounts
        // within one price.
        final CorePriceModel _tmpCorePriceModel = value.getMinPrice();
        if (_tmpCorePriceModel != null) {
          stmt.bindDouble(38, _tmpCorePriceModel.getEur());
          stmt.bindDouble(39, _tmpCorePriceModel.getUsd());
          stmt.bindDouble(40, _tmpCorePriceModel.getGbp());
          stmt.bindDouble(41, _tmpCorePriceModel.getBrl());
          stmt.bindDouble(42, _tmpCorePriceModel.getMxn());
          stmt.bindDouble(43, _tmpCorePriceModel.getArs());
          stmt.bindDouble(44, _tmpCorePriceModel.getCop());
          stmt.bindDouble(45, _tmpCorePriceModel.getClp());
          stmt.bindDouble(46, _tmpCorePriceModel.getPen());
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
        // Same layout as the minimum price, shifted to indexes 47 to 55.
        final CorePriceModel _tmpCorePriceModel_1 = value.getOfficialPrice();
        if (_tmpCorePriceModel_1 != null) {
          stmt.bindDouble(47, _tmpCorePriceModel_1.getEur());
          stmt.bindDouble(48, _tmpCorePriceModel_1.getUsd());
          stmt.bindDouble(49, _tmpCorePriceModel_1.getGbp());
          stmt.bindDouble(50, _tmpCorePriceModel_1.getBrl());
          stmt.bindDouble(51, _tmpCorePriceModel_1.getMxn());
          stmt.bindDouble(52, _tmpCorePriceModel_1.getArs());
          stmt.bindDouble(53, _tmpCorePriceModel_1.getCop());
          stmt.bindDouble(54, _tmpCorePriceModel_1.getClp());
          stmt.bindDouble(55, _tmpCorePriceModel_1.getPen());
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
    // Inserts or replaces one favourite row. The replaced row is whichever one conflicts on the
    // table's key.
    this.__insertionAdapterOfCoreFavouriteActivityDbModel = new EntityInsertionAdapter<CoreFavouriteActivityDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favourite_activities` (`slug`,`updatedAt`,`language`,`activityId`,`email`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreFavouriteActivityDbModel value) {
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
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
    // Deletes by `urlAbsolute` only; no other field of the model is used. A null `urlAbsolute`
    // binds NULL, and `= NULL` never matches in SQL, so such a model deletes nothing.
    this.__deletionAdapterOfCoreBraririoActivityModel = new EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel>(__db) {
      @Override
      public String createQuery() {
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
    // Deletes every favourite row with this slug, whatever its email or language. A null slug
    // matches nothing.
    this.__deletionAdapterOfCoreFavouriteActivityDbModel = new EntityDeletionOrUpdateAdapter<CoreFavouriteActivityDbModel>(__db) {
      @Override
      public String createQuery() {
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
    // Updates the row whose `urlAbsolute` equals the model's. Bind indexes 1 to 55 are the SET
    // values in the same order as the insert binder; index 56 is the WHERE key.
    this.__updateAdapterOfCoreBraririoActivityModel = new EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values collide with another row's unique key, SQLite deletes
        // that other row instead of failing the update.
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
        final CorePriceModel _tmpCorePriceModel = value.getMinPrice();
        if (_tmpCorePriceModel != null) {
          stmt.bindDouble(38, _tmpCorePriceModel.getEur());
          stmt.bindDouble(39, _tmpCorePriceModel.getUsd());
          stmt.bindDouble(40, _tmpCorePriceModel.getGbp());
          stmt.bindDouble(41, _tmpCorePriceModel.getBrl());
          stmt.bindDouble(42, _tmpCorePriceModel.getMxn());
          stmt.bindDouble(43, _tmpCorePriceModel.getArs());
          stmt.bindDouble(44, _tmpCorePriceModel.getCop());
          stmt.bindDouble(45, _tmpCorePriceModel.getClp());
          stmt.bindDouble(46, _tmpCorePriceModel.getPen());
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
        final CorePriceModel _tmpCorePriceModel_1 = value.getOfficialPrice();
        if (_tmpCorePriceModel_1 != null) {
          stmt.bindDouble(47, _tmpCorePriceModel_1.getEur());
          stmt.bindDouble(48, _tmpCorePriceModel_1.getUsd());
          stmt.bindDouble(49, _tmpCorePriceModel_1.getGbp());
          stmt.bindDouble(50, _tmpCorePriceModel_1.getBrl());
          stmt.bindDouble(51, _tmpCorePriceModel_1.getMxn());
          stmt.bindDouble(52, _tmpCorePriceModel_1.getArs());
          stmt.bindDouble(53, _tmpCorePriceModel_1.getCop());
          stmt.bindDouble(54, _tmpCorePriceModel_1.getClp());
          stmt.bindDouble(55, _tmpCorePriceModel_1.getPen());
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
        // The key is the same `urlAbsolute` that SET writes at index 2, so this statement can
        // never move a row to a new `urlAbsolute`. A model with a null `urlAbsolute` updates
        // nothing.
        if (value.getUrlAbsolute() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getUrlAbsolute());
        }
      }
    };
  }

  /**
   * All rows of the list go into one transaction. If any row throws, endTransaction runs without
   * the success mark and none of the list is kept. An empty list commits an empty transaction.
   */
  @Override
  public void insert(final List<? extends CoreBraririoActivityModel> list) {
    // Fails fast if called from inside a suspending (coroutine) transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreBraririoActivityModel.insert(list);
      // Must be the last step inside try. Anything that throws after it would still commit, and
      // skipping it makes endTransaction roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even when the insert throws. The exception still
      // reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Single-row version of the list insert, with the same replace-on-conflict behaviour.
   */
  @Override
  public void insert(final CoreBraririoActivityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreBraririoActivityModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores one favourite. An existing row with the same key is replaced, including its
   * `updatedAt`.
   */
  @Override
  public void insertFavouriteActivity(final CoreFavouriteActivityDbModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreFavouriteActivityDbModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete once per model inside one transaction, so either all matching rows go or none
   * do. Models with no matching row are skipped silently, and the affected-row count is discarded.
   */
  @Override
  public void deleteActivities(final List<? extends CoreBraririoActivityModel> activityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCoreBraririoActivityModel.handleMultiple(activityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
