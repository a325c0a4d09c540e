package com.braririo.modules.braririo_activities.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.core.app.data.db.converters.image.CoreImageConverter;
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel;
import com.braririo.core.modules.favourites.data.LocalActivityModel;
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel;
import com.braririo.core.modules.prices.CorePriceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BraririoActivityDao on a Room database. Every blocking write runs in its own
 * transaction, so a failure inside the adapter leaves the tables as they were. The
 * unchecked-warning suppression covers the raw generic calls in the query code.
 */
@SuppressWarnings("unchecked")
public final class BraririoActivityDao_Impl implements BraririoActivityDao {
  /**
   * One converter instance is shared by every row this DAO reads. It turns the stored
   * secondaryImages text back into the activity's image list.
   */
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  private final RoomDatabase __db;

  /**
   * This adapter locates favourite rows by their primary key. Only the key values of the item
   * passed in decide which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<CoreFavouriteActivityDbModel> __deletionAdapterOfCoreFavouriteActivityDbModel;

  /**
   * This adapter updates activity rows matched by primary key. An activity with no stored row
   * changes nothing and is not inserted.
   */
  private final EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel> __updateAdapterOfCoreBraririoActivityModel;

  @Override
  public void deleteFavouriteActivity(final CoreFavouriteActivityDbModel item) {
    // Room throws here if a blocking call is made inside a suspending transaction, which would
    // otherwise deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCoreFavouriteActivityDbModel.handle(item);
      // If handle throws, this line is skipped. The endTransaction in finally then rolls the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavouriteActivities(final List<CoreFavouriteActivityDbModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted in a single transaction, so either every item is removed or none
      // is. An empty list commits with no change.
      __deletionAdapterOfCoreFavouriteActivityDbModel.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CoreBraririoActivityModel activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row is changed only when setTransactionSuccessful is reached. An exception from the
      // adapter is rethrown after the rollback in finally.
      __updateAdapterOfCoreBraririoActivityModel.handle(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends CoreBraririoActivityModel> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All activities are updated together, so a failure part way leaves no row half-updated.
      __updateAdapterOfCoreBraririoActivityModel.handleMultiple(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CoreFavouriteActivityDbModel> all() {
    // Returns every stored favourite in table order with no filtering. An empty table yields an
    // empty list, not null.
    final String _sql = "SELECT * FROM favourite_activities";
    // The statement is borrowed from Room's shared pool with zero bind arguments. It must be
    // handed back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the table lacks the column. A renamed
      // column therefore fails here, before any row is read.
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      // The list is pre-sized to the row count, so it is not regrown while rows are copied.
      final List<CoreFavouriteActivityDbModel> _result = new ArrayList<CoreFavouriteActivityDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CoreFavouriteActivityDbModel _item;
        _item = new CoreFavouriteActivityDbModel();
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        _item.setSlug(_tmpSlug);
        // A null updatedAt reaches the converter as 0, because getLong returns 0 for a null
        // column.
        _item.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final int _tmpActivityId;
        // A null activityId column is read as 0, because the setter takes a primitive int.
        _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        _item.setActivityId(_tmpActivityId);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to the pool even when a column lookup
      // throws. Without this, the pooled statement would stay checked out.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LocalActivityModel>> getOnlyFavouriteActivities() {
    // Lists only activities marked as favourite, each with its city's name. favourite is EXISTS
    // over favourite_activities, so it is always 0 or 1. The WHERE keeps rows where it is 1. The
    // join on both cityUrlTranslated and language picks the city row in the activity's language.
    // GROUP BY activities.id folds duplicate join matches into one row per activity. The city name
    // is aliased to cityName so it does not collide with activities.name.
    final String _sql = "SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite, cities.name AS cityName FROM activities INNER JOIN cities ON activities.cityUrlTranslated = cities.urlTranslated AND activities.language = cities.language WHERE favourite LIKE 1 GROUP BY activities.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the query whenever any of the three named tables changes. A query that
    // adds a table must list it here, or its writes will not refresh observers. The false argument
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"favourite_activities",
        "activities",
        "cities"}, false, new Callable<List<LocalActivityModel>>() {
      @Override
      public List<LocalActivityModel> call() throws Exception {
        // The same statement is reused on every rerun. Only the cursor is per run and closed each
        // time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrlAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "urlAbsolute");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          // This finds the activities.name column. The city's name is read separately through the
          // cityName alias.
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
          // The database column secondaryImages maps onto the model's images field through the
          // image converter.
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryImages");
          final int _cursorIndexOfFirstDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDescription");
          final int _cursorIndexOfDescriptionHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlFullDescription");
          final int _cursorIndexOfDetailsHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDetails");
          final int _cursorIndexOfCancellationsHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlCancellations");
          final int _cursorIndexOfPricesHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlPrices");
          final int _cursorIndexOfCommentsHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlComments");
          final int _cursorIndexOfProviderInfoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlProviderInfo");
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
          // favourite and cityName come from the SELECT aliases, not from the activities table.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final List<LocalActivityModel> _result = new ArrayList<LocalActivityModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalActivityModel _item;
            final CoreBraririoActivityModel _tmpActivity;
            // The activity is left null only if every one of its columns is null. A single
            // non-null column is enough for it to be built, with the remaining null numeric
            // columns read as 0.
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfDescriptionHtml) && _cursor.isNull(_cursorIndexOfDetailsHtml) && _cursor.isNull(_cursorIndexOfCancellationsHtml) && _cursor.isNull(_cursorIndexOfPricesHtml) && _cursor.isNull(_cursorIndexOfCommentsHtml) && _cursor.isNull(_cursorIndexOfProviderInfoHtml) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen);
            if (_tmpIsNull) {
              _tmpActivity = null;
            } else {
              final CorePriceModel _tmpMinPrice;
              // The minimum price object is null only when all nine currency columns are null. For
              // example, if minPrice_eur is 25.0 and the other eight are null, a CorePriceModel is
              // built with eur 25.0 and 0.0 for each other currency.
              final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen);
              if (_tmpIsNull_1) {
                _tmpMinPrice = null;
              } else {
                _tmpMinPrice = new CorePriceModel();
                final double _tmpEur;
                _tmpEur = _cursor.getDouble(_cursorIndexOfMinPriceEur);
                _tmpMinPrice.setEur(_tmpEur);
                final double _tmpUsd;
                _tmpUsd = _cursor.getDouble(_cursorIndexOfMinPriceUsd);
                _tmpMinPrice.setUsd(_tmpUsd);
                final double _tmpGbp;
                _tmpGbp = _cursor.getDouble(_cursorIndexOfMinPriceGbp);
                _tmpMinPrice.setGbp(_tmpGbp);
                final double _tmpBrl;
                _tmpBrl = _cursor.getDouble(_cursorIndexOfMinPriceBrl);
                _tmpMinPrice.setBrl(_tmpBrl);
                final double _tmpMxn;
                _tmpMxn = _cursor.getDouble(_cursorIndexOfMinPriceMxn);
                _tmpMinPrice.setMxn(_tmpMxn);
                final double _tmpArs;
                _tmpArs = _cursor.getDouble(_cursorIndexOfMinPriceArs);
                _tmpMinPrice.setArs(_tmpArs);
                final double _tmpCop;
                _tmpCop = _cursor.getDouble(_cursorIndexOfMinPriceCop);
                _tmpMinPrice.setCop(_tmpCop);
                final double _tmpClp;
                _tmpClp = _cursor.getDouble(_cursorIndexOfMinPriceClp);
                _tmpMinPrice.setClp(_tmpClp);
                final double _tmpPen;
                _tmpPen = _cursor.getDouble(_cursorIndexOfMinPricePen);
                _tmpMinPrice.setPen(_tmpPen);
              }
              final CorePriceModel _tmpOfficialPrice;
              // The same all-null rule as the minimum price applies to the nine officialPrice
              // columns, independently of minPrice.
              final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen);
              if (_tmpIsNull_2) {
                _tmpOfficialPrice = null;
              } else {
                _tmpOfficialPrice = new CorePriceModel();
                final double _tmpEur_1;
                _tmpEur_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceEur);
                _tmpOfficialPrice.setEur(_tmpEur_1);
                final double _tmpUsd_1;
                _tmpUsd_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceUsd);
                _tmpOfficialPrice.setUsd(_tmpUsd_1);
                final double _tmpGbp_1;
                _tmpGbp_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceGbp);
                _tmpOfficialPrice.setGbp(_tmpGbp_1);
                final double _tmpBrl_1;
                _tmpBrl_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceBrl);
                _tmpOfficialPrice.setBrl(_tmpBrl_1);
                final double _tmpMxn_1;
                _tmpMxn_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceMxn);
                _tmpOfficialPrice.setMxn(_tmpMxn_1);
                final double _tmpArs_1;
                _tmpArs_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceArs);
                _tmpOfficialPrice.setArs(_tmpArs_1);
                final double _tmpCop_1;
                _tmpCop_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceCop);
                _tmpOfficialPrice.setCop(_tmpCop_1);
                final double _tmpClp_1;
                _tmpClp_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceClp);
                _tmpOfficialPrice.setClp(_tmpClp_1);
                final double _tmpPen_1;
                _tmpPen_1 = _cursor.getDouble(_cursorIndexOfOfficialPricePen);
                _tmpOfficialPrice.setPen(_tmpPen_1);
              }
              _tmpActivity = new CoreBraririoActivityModel();
              final int _tmpId;
              // A null id or other int column becomes 0, because the setters take primitives.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpActivity.setId(_tmpId);
              final String _tmpUrlAbsolute;
              _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
              _tmpActivity.setUrlAbsolute(_tmpUrlAbsolute);
              final String _tmpUrlRelative;
              _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
              _tmpActivity.setUrlRelative(_tmpUrlRelative);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpActivity.setName(_tmpName);
              final String _tmpSearchKeywords;
              _tmpSearchKeywords = _cursor.getString(_cursorIndexOfSearchKeywords);
              _tmpActivity.setSearchKeywords(_tmpSearchKeywords);
              final String _tmpUrlTranslated;
              _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
              _tmpActivity.setUrlTranslated(_tmpUrlTranslated);
              final String _tmpCityUrlTranslated;
              _tmpCityUrlTranslated = _cursor.getString(_cursorIndexOfCityUrlTranslated);
              _tmpActivity.setCityUrlTranslated(_tmpCityUrlTranslated);
              final String _tmpCountryUrlTranslated;
              _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
              _tmpActivity.setCountryUrlTranslated(_tmpCountryUrlTranslated);
              final String _tmpImageSlugCity;
              _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
              _tmpActivity.setImageSlugCity(_tmpImageSlugCity);
              final String _tmpImageSlugCountry;
              _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
              _tmpActivity.setImageSlugCountry(_tmpImageSlugCountry);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpActivity.setDescription(_tmpDescription);
              final int _tmpPopularity;
              _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
              _tmpActivity.setPopularity(_tmpPopularity);
              // Longitude and latitude are boxed and null-checked, so a missing coordinate stays
              // null instead of turning into 0.0.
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
              final int _tmpNumReviews;
              _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
              _tmpActivity.setNumReviews(_tmpNumReviews);
              final double _tmpRating;
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
              _tmpActivity.setRating(_tmpRating);
              final int _tmpNumPeople;
              _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
              _tmpActivity.setNumPeople(_tmpNumPeople);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              _tmpActivity.setDuration(_tmpDuration);
              final int _tmpLangId;
              _tmpLangId = _cursor.getInt(_cursorIndexOfLangId);
              _tmpActivity.setLangId(_tmpLangId);
              final String _tmpPromoText;
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
              _tmpActivity.setPromoText(_tmpPromoText);
              final String _tmpMeetingPoint;
              _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
              _tmpActivity.setMeetingPoint(_tmpMeetingPoint);
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfImages);
              // Whatever the stored text is, including null, it is passed straight to the
              // converter.
              _tmpActivity.setImages(__coreImageConverter.toList(_tmp));
              final String _tmpFirstDescription;
              _tmpFirstDescription = _cursor.getString(_cursorIndexOfFirstDescription);
              _tmpActivity.setFirstDescription(_tmpFirstDescription);
              final String _tmpHtmlDescription;
              _tmpHtmlDescription = _cursor.getString(_cursorIndexOfDescriptionHtml);
              _tmpActivity.setDescriptionHtml(_tmpHtmlDescription);
              final String _tmpHtmlDetails;
              _tmpHtmlDetails = _cursor.getString(_cursorIndexOfDetailsHtml);
              _tmpActivity.setDetailsHtml(_tmpHtmlDetails);
              final String _tmpHtmlCancellations;
              _tmpHtmlCancellations = _cursor.getString(_cursorIndexOfCancellationsHtml);
              _tmpActivity.setCancellationsHtml(_tmpHtmlCancellations);
              final String _tmpHtmlPrices;
              _tmpHtmlPrices = _cursor.getString(_cursorIndexOfPricesHtml);
              _tmpActivity.setPricesHtml(_tmpHtmlPrices);
              final String _tmpHtmlComments;
              _tmpHtmlComments = _cursor.getString(_cursorIndexOfCommentsHtml);
              _tmpActivity.setCommentsHtml(_tmpHtmlComments);
              final String _tmpHtmlProviderInfo;
              _tmpHtmlProviderInfo = _cursor.getString(_cursorIndexOfProviderInfoHtml);
              _tmpActivity.setProviderInfoHtml(_tmpHtmlProviderInfo);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpActivity.setLanguage(_tmpLanguage);
              // The sine and cosine columns are read as stored. A null value becomes 0.0,
              // independent of whether latitude or longitude is null.
              final double _tmpLatitudeSinRad;
              _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
              _tmpActivity.setLatitudeSinRad(_tmpLatitudeSinRad);
              final double _tmpLatitudeCosRad;
              _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
              _tmpActivity.setLatitudeCosRad(_tmpLatitudeCosRad);
              final double _tmpLongitudeSinRad;
              _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
              _tmpActivity.setLongitudeSinRad(_tmpLongitudeSinRad);
              final double _tmpLongitudeCosRad;
              _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
              _tmpActivity.setLongitudeCosRad(_tmpLongitudeCosRad);
              // A null updatedAt is passed to the converter as 0.
              _tmpActivity.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
              final int _tmpFreeCancelHours;
              _tmpFreeCancelHours = _cursor.getInt(_cursorIndexOfFreeCancelHours);
              _tmpActivity.setFreeCancelHours(_tmpFreeCancelHours);
              final String _tmpCurrency;
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              _tmpActivity.setCurrency(_tmpCurrency);
              // The price objects are attached last. Each may be null under the all-null rules
              // above.
              _tmpActivity.setMinPrice(_tmpMinPrice);
              _tmpActivity.setOfficialPrice(_tmpOfficialPrice);
            }
            // A LocalActivityModel is produced for every row, even when its activity is null. The
            // favourite flag and city name are always filled.
            _item = new LocalActivityModel();
            final boolean _tmpIsFavourite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
            // Any non-zero value counts as favourite. The EXISTS expression only yields 0 or 1.
            _tmpIsFavourite = _tmp_2 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            _item.setCityName(_tmpCityName);
            // This assigns the field directly, with no setter. It may be null when every activity
            // column was null.
            _item.activity = _tmpActivity;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, even if mapping a row throws. This keeps the
          // statement free for the next invalidation.
          _cursor.close();
        }
      }

      // The pooled statement is kept for as long as the callable can still rerun. It is handed
      // back only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
