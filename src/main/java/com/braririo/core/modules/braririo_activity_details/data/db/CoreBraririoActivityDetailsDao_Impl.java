/*
 * Writes a fetched activity over its stored row, matched by urlAbsolute, either one at a time or
 * as a list. It also reads one activity by language and relative URL as a LiveData that re-runs
 * whenever activities or favourite_activities change. The update and the read share the activities
 * column set: each price is flattened into nine per-currency columns, and the image list is kept
 * as one converted string. Writes are blocking and run in their own transaction. The read emits a
 * LocalActivityModel, or null when no row matches.
 */
package com.braririo.core.modules.braririo_activity_details.data.db;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.core.app.data.db.converters.image.CoreImageConverter;
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel;
import com.braririo.core.modules.favourites.data.LocalActivityModel;
import com.braririo.core.modules.prices.CorePriceModel;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO of one activity's details: the update of stored activities (details and prices come
 * from the details call) and the details read back with the favourite flag.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreBraririoActivityDetailsDao_Impl implements CoreBraririoActivityDetailsDao {
  // All statements and transactions here run against this database, which also supplies the
  // invalidation tracker that the read observes.
  private final RoomDatabase __db;

  // Turns the image list into the single string stored in secondaryImages and back again. The same
  // instance serves both the update and the read.
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  // Holds the prepared UPDATE; handle and handleMultiple bind one activity into it per run.
  private final EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel> __updateAdapterOfCoreBraririoActivityModel;

  // The constructor prepares only the update adapter; the read builds its own statement on each
  // call.
  public CoreBraririoActivityDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfCoreBraririoActivityModel = new EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel>(__db) {
      @Override
      public String createQuery() {
        // Sets all 55 columns, id included, on the row whose urlAbsolute equals the 56th argument.
        // With UPDATE OR REPLACE, a clash with another row's unique or primary key deletes that
        // other row. When no row matches, nothing is inserted.
        return "UPDATE OR REPLACE `activities` SET `id` = ?,`urlAbsolute` = ?,`urlRelative` = ?,`name` = ?,`searchKeywords` = ?,`urlTranslated` = ?,`cityUrlTranslated` = ?,`countryUrlTranslated` = ?,`imageSlugCity` = ?,`imageSlugCountry` = ?,`description` = ?,`popularity` = ?,`longitude` = ?,`latitude` = ?,`numReviews` = ?,`rating` = ?,`numPeople` = ?,`duration` = ?,`langId` = ?,`promoText` = ?,`meetingPoint` = ?,`secondaryImages` = ?,`firstDescription` = ?,`htmlFullDescription` = ?,`htmlDetails` = ?,`htmlCancellations` = ?,`htmlPrices` = ?,`htmlComments` = ?,`htmlProviderInfo` = ?,`language` = ?,`latitudeSinRad` = ?,`latitudeCosRad` = ?,`longitudeSinRad` = ?,`longitudeCosRad` = ?,`updatedAt` = ?,`freeCancelHours` = ?,`currency` = ?,`minPrice_eur` = ?,`minPrice_usd` = ?,`minPrice_gbp` = ?,`minPrice_brl` = ?,`minPrice_mxn` = ?,`minPrice_ars` = ?,`minPrice_cop` = ?,`minPrice_clp` = ?,`minPrice_pen` = ?,`officialPrice_eur` = ?,`officialPrice_usd` = ?,`officialPrice_gbp` = ?,`officialPrice_brl` = ?,`officialPrice_mxn` = ?,`officialPrice_ars` = ?,`officialPrice_cop` = ?,`officialPrice_clp` = ?,`officialPrice_pen` = ? WHERE `urlAbsolute` = ?";
      }

      // Arguments are bound in the order of the SET list, and the WHERE key comes last. The
      // numbering must stay in step with createQuery, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CoreBraririoActivityModel value) {
        // id is a primitive, so it is always bound, and the stored id is overwritten with the
        // model's id.
        stmt.bindLong(1, value.getId());
        // Nullable strings bind SQL NULL when the model has none. An update therefore clears a
        // column the model left null rather than keeping the stored value.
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
        // popularity, numReviews, numPeople, duration and langId are bound as longs and rating as
        // a double, all with no null case. The model's current values always overwrite the stored
        // ones.
        stmt.bindLong(12, value.getPopularity());
        // Longitude and latitude are boxed values: null binds NULL, and any other value binds the
        // unboxed double.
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
        // duration is one of the columns the filter-bounds query takes MIN and MAX over.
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
        // The image list is written to the secondaryImages column as the converter's string; a
        // null string from the converter binds NULL.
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
        // Getter and column names differ here: descriptionHtml goes to htmlFullDescription,
        // detailsHtml to htmlDetails, and so on through providerInfoHtml to htmlProviderInfo.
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
        // The read below filters on language = ?, so writing a null language puts the row beyond
        // that query's reach, because = never matches NULL.
        if (value.getLanguage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLanguage());
        }
        // The four sine and cosine values are plain doubles and are bound with no null check.
        stmt.bindDouble(31, value.getLatitudeSinRad());
        stmt.bindDouble(32, value.getLatitudeCosRad());
        stmt.bindDouble(33, value.getLongitudeSinRad());
        stmt.bindDouble(34, value.getLongitudeCosRad());
        // updatedAt is turned into a long by DateConverter and bound with no null case.
        stmt.bindLong(35, DateConverter.toTimestamp(value.getUpdatedAt()));
        stmt.bindLong(36, value.getFreeCancelHours());
        if (value.getCurrency() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCurrency());
        }
        // The minimum price spreads over nine columns in the order eur, usd, gbp, brl, mxn, ars,
        // cop, clp, pen. The filter-bounds query picks one of these columns by appending
        // request.currency.lowerCase() to "minPrice_".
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
          // A null price model sets all nine columns to NULL. The read maps them back to a null
          // price only when all nine are NULL, so a null price survives the round trip.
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
        // The official price fills arguments 47 to 55 in the same currency order, with the same
        // rule for a null model.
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
        // The 56th argument is the WHERE key, and it is taken from the same model that supplies
        // the new urlAbsolute, so this path never changes an activity's URL. A null urlAbsolute
        // binds NULL and matches no row.
        if (value.getUrlAbsolute() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getUrlAbsolute());
        }
      }
    };
  }

  // Updates one activity in its own transaction. A missing row is not treated as an error.
  public void update(final CoreBraririoActivityModel braririoActivityModel) {
    // Fails at once if the call is made while a suspending transaction is tied to this thread,
    // because this blocking path cannot join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the UPDATE; the count of changed rows that it returns is
      // dropped.
      __updateAdapterOfCoreBraririoActivityModel.handle(braririoActivityModel);
      __db.setTransactionSuccessful();
    } finally {
      // Always reached, so the transaction is ended even when handle throws; without the success
      // mark, the change is rolled back.
      __db.endTransaction();
    }
  }

  // Updates every activity of the list in a single transaction, so a failure on any element undoes
  // the elements before it.
  public void update(final List<? extends CoreBraririoActivityModel> braririoActivityModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the shared statement once per element in list order; an empty list
      // changes nothing and still commits.
      __updateAdapterOfCoreBraririoActivityModel.handleMultiple(braririoActivityModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one activity by exact language and relative URL and returns it as observable details
  // together with a favourite flag.
  public LiveData<LocalActivityModel> getActivityDetails(final String language,
      final String urlRelativeActivity) {
    // favourite is 1 when any favourite_activities.slug LIKE-matches this activity's urlAbsolute.
    // Here the slug is the pattern, so % and _ inside a slug act as wildcards, and ASCII letters
    // compare case-insensitively.
    final String _sql = "SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite FROM activities WHERE activities.language = ? AND activities.urlRelative = ?";
    // Takes a pooled statement with two arguments. It is released only in the callable's finalize,
    // so it stays bound for as long as the LiveData's callable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null language binds NULL; since = NULL is never true, the LiveData then yields null.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (urlRelativeActivity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlRelativeActivity);
    }
    // The callable re-runs whenever either table is invalidated, so changing a favourite or
    // updating the activity refreshes observers. The false argument means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_activities","activities"}, false, new Callable<LocalActivityModel>() {
      @Override
      public LocalActivityModel call() throws Exception {
        // The cursor is neither copied nor cancellable; it is read directly and closed in finally
        // once mapping ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by name and throws if the column is missing, so activities.*
          // must still contain every column named below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrlAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "urlAbsolute");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSearchKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKeywords");
          final int _cursorIndexOfUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTranslated");
          final int _cursorIndexOfCityUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "cityUrlTranslated");
          final int _cursorIndexOfCountryUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrlTranslated");
          final int _cursorIndexOfImageSlugCity = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCity");
          final int _cursorIndexOfImageSlugCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCountry");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfNumReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numReviews");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfNumPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "numPeople");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "langId");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
          final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPoint");
          // secondaryImages holds the converted image list, which is read below into setImages.
          final int _cursorIndexOfSecondaryImages = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryImages");
          final int _cursorIndexOfFirstDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDescription");
          final int _cursorIndexOfHtmlFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlFullDescription");
          final int _cursorIndexOfHtmlDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDetails");
          final int _cursorIndexOfHtmlCancellations = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlCancellations");
          final int _cursorIndexOfHtmlPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlPrices");
          final int _cursorIndexOfHtmlComments = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlComments");
          final int _cursorIndexOfHtmlProviderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlProviderInfo");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFreeCancelHours = CursorUtil.getColumnIndexOrThrow(_cursor, "freeCancelHours");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfMinPriceEur = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_eur");
          final int _cursorIndexOfMinPriceUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_usd");
          final int _cursorIndexOfMinPriceGbp = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_gbp");
          final int _cursorIndexOfMinPriceBrl = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_brl");
          final int _cursorIndexOfMinPriceMxn = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_mxn");
          final int _cursorIndexOfMinPriceArs = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_ars");
          final int _cursorIndexOfMinPriceCop = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_cop");
          final int _cursorIndexOfMinPriceClp = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_clp");
          final int _cursorIndexOfMinPricePen = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_pen");
          final int _cursorIndexOfOfficialPriceEur = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_eur");
          final int _cursorIndexOfOfficialPriceUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_usd");
          final int _cursorIndexOfOfficialPriceGbp = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_gbp");
          final int _cursorIndexOfOfficialPriceBrl = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_brl");
          final int _cursorIndexOfOfficialPriceMxn = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_mxn");
          final int _cursorIndexOfOfficialPriceArs = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_ars");
          final int _cursorIndexOfOfficialPriceCop = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_cop");
          final int _cursorIndexOfOfficialPriceClp = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_clp");
          final int _cursorIndexOfOfficialPricePen = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_pen");
          // favourite is the alias of the EXISTS subquery, not a column of activities.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final LocalActivityModel _result;
          // Only the first matching row is mapped; any further rows with the same language and URL
          // are ignored.
          if(_cursor.moveToFirst()) {
            final CoreBraririoActivityModel _tmpActivity;
            // The activity is set to null only if all 55 of its columns are NULL; a single
            // non-null column is enough to build it.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfSecondaryImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfHtmlFullDescription) && _cursor.isNull(_cursorIndexOfHtmlDetails) && _cursor.isNull(_cursorIndexOfHtmlCancellations) && _cursor.isNull(_cursorIndexOfHtmlPrices) && _cursor.isNull(_cursorIndexOfHtmlComments) && _cursor.isNull(_cursorIndexOfHtmlProviderInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen)) {
              _tmpActivity = null;
            } else {
              final CorePriceModel _tmpMinPrice;
              // A price model is built only when at least one of its nine currency columns is
              // non-null, which mirrors the update's all-NULL encoding of a null price.
              if (_cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen)) {
                _tmpMinPrice = null;
              } else {
                _tmpMinPrice = new CorePriceModel();
                _tmpMinPrice.setEur(_cursor.getDouble(_cursorIndexOfMinPriceEur));
                _tmpMinPrice.setUsd(_cursor.getDouble(_cursorIndexOfMinPriceUsd));
                _tmpMinPrice.setGbp(_cursor.getDouble(_cursorIndexOfMinPriceGbp));
                _tmpMinPrice.setBrl(_cursor.getDouble(_cursorIndexOfMinPriceBrl));
                _tmpMinPrice.setMxn(_cursor.getDouble(_cursorIndexOfMinPriceMxn));
                _tmpMinPrice.setArs(_cursor.getDouble(_cursorIndexOfMinPriceArs));
                _tmpMinPrice.setCop(_cursor.getDouble(_cursorIndexOfMinPriceCop));
                _tmpMinPrice.setClp(_cursor.getDouble(_cursorIndexOfMinPriceClp));
                _tmpMinPrice.setPen(_cursor.getDouble(_cursorIndexOfMinPricePen));
              }
              // The official price follows the same rule over its own nine columns.
              final CorePriceModel _tmpOfficialPrice;
              if (_cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen)) {
                _tmpOfficialPrice = null;
              } else {
                _tmpOfficialPrice = new CorePriceModel();
                _tmpOfficialPrice.setEur(_cursor.getDouble(_cursorIndexOfOfficialPriceEur));
                _tmpOfficialPrice.setUsd(_cursor.getDouble(_cursorIndexOfOfficialPriceUsd));
                _tmpOfficialPrice.setGbp(_cursor.getDouble(_cursorIndexOfOfficialPriceGbp));
                _tmpOfficialPrice.setBrl(_cursor.getDouble(_cursorIndexOfOfficialPriceBrl));
                _tmpOfficialPrice.setMxn(_cursor.getDouble(_cursorIndexOfOfficialPriceMxn));
                _tmpOfficialPrice.setArs(_cursor.getDouble(_cursorIndexOfOfficialPriceArs));
                _tmpOfficialPrice.setCop(_cursor.getDouble(_cursorIndexOfOfficialPriceCop));
                _tmpOfficialPrice.setClp(_cursor.getDouble(_cursorIndexOfOfficialPriceClp));
                _tmpOfficialPrice.setPen(_cursor.getDouble(_cursorIndexOfOfficialPricePen));
              }
              // Fields are filled through setters after construction, so the model needs a
              // no-argument constructor.
              _tmpActivity = new CoreBraririoActivityModel();
              _tmpActivity.setId(_cursor.getInt(_cursorIndexOfId));
              _tmpActivity.setUrlAbsolute(_cursor.getString(_cursorIndexOfUrlAbsolute));
              _tmpActivity.setUrlRelative(_cursor.getString(_cursorIndexOfUrlRelative));
              _tmpActivity.setName(_cursor.getString(_cursorIndexOfName));
              _tmpActivity.setSearchKeywords(_cursor.getString(_cursorIndexOfSearchKeywords));
              _tmpActivity.setUrlTranslated(_cursor.getString(_cursorIndexOfUrlTranslated));
              _tmpActivity.setCityUrlTranslated(_cursor.getString(_cursorIndexOfCityUrlTranslated));
              _tmpActivity.setCountryUrlTranslated(_cursor.getString(_cursorIndexOfCountryUrlTranslated));
              _tmpActivity.setImageSlugCity(_cursor.getString(_cursorIndexOfImageSlugCity));
              _tmpActivity.setImageSlugCountry(_cursor.getString(_cursorIndexOfImageSlugCountry));
              _tmpActivity.setDescription(_cursor.getString(_cursorIndexOfDescription));
              // popularity, numReviews, numPeople, duration and langId are read with getInt and no
              // null check, unlike longitude and latitude below.
              _tmpActivity.setPopularity(_cursor.getInt(_cursorIndexOfPopularity));
              // Longitude and latitude keep NULL as a null Double, so a missing coordinate stays
              // distinct from 0.0.
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpActivity.setLongitude(_tmpLongitude);
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpActivity.setLatitude(_tmpLatitude);
              _tmpActivity.setNumReviews(_cursor.getInt(_cursorIndexOfNumReviews));
              _tmpActivity.setRating(_cursor.getDouble(_cursorIndexOfRating));
              _tmpActivity.setNumPeople(_cursor.getInt(_cursorIndexOfNumPeople));
              _tmpActivity.setDuration(_cursor.getInt(_cursorIndexOfDuration));
              _tmpActivity.setLangId(_cursor.getInt(_cursorIndexOfLangId));
              _tmpActivity.setPromoText(_cursor.getString(_cursorIndexOfPromoText));
              _tmpActivity.setMeetingPoint(_cursor.getString(_cursorIndexOfMeetingPoint));
              final String _tmp;
              // The stored string is turned back into the image list by the same converter the
              // update used.
              _tmp = _cursor.getString(_cursorIndexOfSecondaryImages);
              _tmpActivity.setImages(__coreImageConverter.toList(_tmp));
              _tmpActivity.setFirstDescription(_cursor.getString(_cursorIndexOfFirstDescription));
              // This mirrors the update's mapping: htmlFullDescription feeds descriptionHtml,
              // htmlDetails feeds detailsHtml, and so on through htmlProviderInfo to
              // providerInfoHtml.
              _tmpActivity.setDescriptionHtml(_cursor.getString(_cursorIndexOfHtmlFullDescription));
              _tmpActivity.setDetailsHtml(_cursor.getString(_cursorIndexOfHtmlDetails));
              _tmpActivity.setCancellationsHtml(_cursor.getString(_cursorIndexOfHtmlCancellations));
              _tmpActivity.setPricesHtml(_cursor.getString(_cursorIndexOfHtmlPrices));
              _tmpActivity.setCommentsHtml(_cursor.getString(_cursorIndexOfHtmlComments));
              _tmpActivity.setProviderInfoHtml(_cursor.getString(_cursorIndexOfHtmlProviderInfo));
              _tmpActivity.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
              _tmpActivity.setLatitudeSinRad(_cursor.getDouble(_cursorIndexOfLatitudeSinRad));
              _tmpActivity.setLatitudeCosRad(_cursor.getDouble(_cursorIndexOfLatitudeCosRad));
              _tmpActivity.setLongitudeSinRad(_cursor.getDouble(_cursorIndexOfLongitudeSinRad));
              _tmpActivity.setLongitudeCosRad(_cursor.getDouble(_cursorIndexOfLongitudeCosRad));
              // updatedAt is read as a long and turned back into a Date by DateConverter, with no
              // null check here.
              _tmpActivity.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
              _tmpActivity.setFreeCancelHours(_cursor.getInt(_cursorIndexOfFreeCancelHours));
              _tmpActivity.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
              // The price models built above are attached last, and either one may be null.
              _tmpActivity.setMinPrice(_tmpMinPrice);
              _tmpActivity.setOfficialPrice(_tmpOfficialPrice);
            }
            // A wrapper is created for every matched row, even if the activity inside it came out
            // null.
            _result = new LocalActivityModel();
            final boolean _tmpFavourite;
            // Any nonzero value counts as true, so EXISTS yielding 1 gives true and 0 gives false.
            _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
            _result.setFavourite(_tmpFavourite);
            // activity is assigned as a field directly, while favourite goes through its setter.
            _result.activity = _tmpActivity;
          } else {
            // When no row matches, the LiveData emits null rather than an empty wrapper.
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when a column lookup throws, so a failed mapping does not leave the cursor
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
