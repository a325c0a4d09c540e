package com.braririo.modules.nearby.data.db;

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
 * This DAO serves the nearby module. It offers blocking deletes, updates and reads, plus one
 * observed query. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {
  private final RoomDatabase __db;

  // One converter instance serves every read in this DAO.
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  // This adapter deletes favourite rows matched by their primary key.
  private final EntityDeletionOrUpdateAdapter<CoreFavouriteActivityDbModel> __deletionAdapterOfCoreFavouriteActivityDbModel;

  // This adapter updates activity rows matched by their primary key.
  private final EntityDeletionOrUpdateAdapter<CoreBraririoActivityModel> __updateAdapterOfCoreBraririoActivityModel;

  @Override
  public void deleteFavouriteActivity(CoreFavouriteActivityDbModel activity) {
    // Room checks that this blocking call is not made from inside a suspending transaction, and
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // The delete runs in its own transaction. endTransaction in the finally block rolls back if
    // handle throws, because setTransactionSuccessful is then never reached.
    __db.beginTransaction();
    try {
      __deletionAdapterOfCoreFavouriteActivityDbModel.handle(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavouriteActivities(List<CoreFavouriteActivityDbModel> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All listed rows are deleted in one transaction, so either all deletions commit or none do.
      // An empty list commits without touching any row.
      __deletionAdapterOfCoreFavouriteActivityDbModel.handleMultiple(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CoreBraririoActivityModel activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter matches rows by primary key and only changes rows that already exist.
      // An activity with no stored row is not inserted.
      __updateAdapterOfCoreBraririoActivityModel.handle(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends CoreBraririoActivityModel> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction, so a failure part-way leaves none of them applied.
      __updateAdapterOfCoreBraririoActivityModel.handleMultiple(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This returns every favourite row, with no filter on email or language. It is a one-time read
  // that is not observed, and an empty table gives an empty list.
  @Override
  public List<CoreFavouriteActivityDbModel> all() {
    final String _sql = "SELECT * FROM favourite_activities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the table lacks a column, so renaming a column in the
      // schema breaks this read at runtime.
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      // Presizing with getCount makes the cursor count all rows before the loop starts.
      final List<CoreFavouriteActivityDbModel> _result = new ArrayList<CoreFavouriteActivityDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreFavouriteActivityDbModel _item;
        _item = new CoreFavouriteActivityDbModel();
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        _item.setSlug(_tmpSlug);
        // As in the activity mapping, a NULL updatedAt is passed to the converter as 0.
        _item.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final int _tmpActivityId;
        // A NULL activityId reads as 0 through getInt.
        _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        _item.setActivityId(_tmpActivityId);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it goes back to the pool as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  // This returns a LiveData of favourite activities, each with its city name. It runs the query
  // again whenever favourites, activities or cities change.
  @Override
  public LiveData<List<LocalActivityModel>> getOnlyFavouriteActivities() {
    // Favourite membership is matched with LIKE, not "=". SQLite's LIKE ignores ASCII case, and it
    // treats "%" and "_" inside a slug as wildcards. EXISTS yields 0 or 1, and "favourite LIKE 1"
    // keeps only the 1 rows. The INNER JOIN drops activities with no city row for the same
    // cityUrlTranslated and language. GROUP BY activities.id returns one row per id. So an id
    // stored in several languages, or joined to several city rows, comes back once, and which of
    // those rows supplies the values is not fixed by the query.
    final String _sql = "SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite, cities.name AS cityName FROM activities INNER JOIN cities ON activities.cityUrlTranslated = cities.urlTranslated AND activities.language = cities.language WHERE favourite LIKE 1 GROUP BY activities.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // These table names decide when the LiveData re-queries. They must name every table the SQL
    // reads, or changes to a missing one will not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_activities","activities","cities"}, false, new Callable<List<LocalActivityModel>>() {
      @Override
      public List<LocalActivityModel> call() throws Exception {
        // Each re-run opens a new cursor on the shared statement, and that cursor is closed before
        // the callable returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column names here must match the entity fields and the SQL aliases "favourite" and
          // "cityName". A missing column throws instead of returning a default.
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
          final int _cursorIndexOfEur = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_eur");
          final int _cursorIndexOfUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_usd");
          final int _cursorIndexOfGbp = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_gbp");
          final int _cursorIndexOfBrl = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_brl");
          final int _cursorIndexOfMxn = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_mxn");
          final int _cursorIndexOfArs = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_ars");
          final int _cursorIndexOfCop = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_cop");
          final int _cursorIndexOfClp = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_clp");
          final int _cursorIndexOfPen = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_pen");
          // The price fields share names such as eur and usd, so the official price indexes carry
          // an _1 suffix to keep them apart from the minPrice_ indexes above.
          final int _cursorIndexOfEur_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_eur");
          final int _cursorIndexOfUsd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_usd");
          final int _cursorIndexOfGbp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_gbp");
          final int _cursorIndexOfBrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_brl");
          final int _cursorIndexOfMxn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_mxn");
          final int _cursorIndexOfArs_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_ars");
          final int _cursorIndexOfCop_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_cop");
          final int _cursorIndexOfClp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_clp");
          final int _cursorIndexOfPen_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_pen");
          // favourite is the alias of the EXISTS subquery, not a stored column.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          // cityName comes from cities.name through the join.
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          // The list is presized from the row count, one item per grouped row.
          final List<LocalActivityModel> _result = new ArrayList<LocalActivityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalActivityModel _item;
            final CoreBraririoActivityModel _tmpActivity;
            // The embedded activity is built unless every one of its columns, price columns
            // included, is NULL. A row with all of them NULL still yields a LocalActivityModel,
            // but its activity is null, so readers of activity must allow for null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfSecondaryImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfHtmlFullDescription) && _cursor.isNull(_cursorIndexOfHtmlDetails) && _cursor.isNull(_cursorIndexOfHtmlCancellations) && _cursor.isNull(_cursorIndexOfHtmlPrices) && _cursor.isNull(_cursorIndexOfHtmlComments) && _cursor.isNull(_cursorIndexOfHtmlProviderInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfEur) && _cursor.isNull(_cursorIndexOfUsd) && _cursor.isNull(_cursorIndexOfGbp) && _cursor.isNull(_cursorIndexOfBrl) && _cursor.isNull(_cursorIndexOfMxn) && _cursor.isNull(_cursorIndexOfArs) && _cursor.isNull(_cursorIndexOfCop) && _cursor.isNull(_cursorIndexOfClp) && _cursor.isNull(_cursorIndexOfPen) && _cursor.isNull(_cursorIndexOfEur_1) && _cursor.isNull(_cursorIndexOfUsd_1) && _cursor.isNull(_cursorIndexOfGbp_1) && _cursor.isNull(_cursorIndexOfBrl_1) && _cursor.isNull(_cursorIndexOfMxn_1) && _cursor.isNull(_cursorIndexOfArs_1) && _cursor.isNull(_cursorIndexOfCop_1) && _cursor.isNull(_cursorIndexOfClp_1) && _cursor.isNull(_cursorIndexOfPen_1))) {
              final CorePriceModel _tmpMinPrice;
              // A price object is created if at least one of the nine minPrice_ columns is
              // non-NULL. The remaining NULL columns then read as 0.0 through getDouble. For
              // example, minPrice_eur = 12.5 with the others NULL gives eur 12.5 and 0.0 for the
              // other eight currencies. minPrice stays null only when all nine are NULL.
              if (! (_cursor.isNull(_cursorIndexOfEur) && _cursor.isNull(_cursorIndexOfUsd) && _cursor.isNull(_cursorIndexOfGbp) && _cursor.isNull(_cursorIndexOfBrl) && _cursor.isNull(_cursorIndexOfMxn) && _cursor.isNull(_cursorIndexOfArs) && _cursor.isNull(_cursorIndexOfCop) && _cursor.isNull(_cursorIndexOfClp) && _cursor.isNull(_cursorIndexOfPen))) {
                _tmpMinPrice = new CorePriceModel();
                final double _tmpEur;
                _tmpEur = _cursor.getDouble(_cursorIndexOfEur);
                _tmpMinPrice.setEur(_tmpEur);
                final double _tmpUsd;
                _tmpUsd = _cursor.getDouble(_cursorIndexOfUsd);
                _tmpMinPrice.setUsd(_tmpUsd);
                final double _tmpGbp;
                _tmpGbp = _cursor.getDouble(_cursorIndexOfGbp);
                _tmpMinPrice.setGbp(_tmpGbp);
                final double _tmpBrl;
                _tmpBrl = _cursor.getDouble(_cursorIndexOfBrl);
                _tmpMinPrice.setBrl(_tmpBrl);
                final double _tmpMxn;
                _tmpMxn = _cursor.getDouble(_cursorIndexOfMxn);
                _tmpMinPrice.setMxn(_tmpMxn);
                final double _tmpArs;
                _tmpArs = _cursor.getDouble(_cursorIndexOfArs);
                _tmpMinPrice.setArs(_tmpArs);
                final double _tmpCop;
                _tmpCop = _cursor.getDouble(_cursorIndexOfCop);
                _tmpMinPrice.setCop(_tmpCop);
                final double _tmpClp;
                _tmpClp = _cursor.getDouble(_cursorIndexOfClp);
                _tmpMinPrice.setClp(_tmpClp);
                final double _tmpPen;
                _tmpPen = _cursor.getDouble(_cursorIndexOfPen);
                _tmpMinPrice.setPen(_tmpPen);
              }  else  {
                _tmpMinPrice = null;
              }
              final CorePriceModel _tmpOfficialPrice;
              // This follows the same rule as minPrice, applied to the officialPrice_ columns. One
              // non-NULL currency creates the object, and NULL currencies become 0.0.
              if (! (_cursor.isNull(_cursorIndexOfEur_1) && _cursor.isNull(_cursorIndexOfUsd_1) && _cursor.isNull(_cursorIndexOfGbp_1) && _cursor.isNull(_cursorIndexOfBrl_1) && _cursor.isNull(_cursorIndexOfMxn_1) && _cursor.isNull(_cursorIndexOfArs_1) && _cursor.isNull(_cursorIndexOfCop_1) && _cursor.isNull(_cursorIndexOfClp_1) && _cursor.isNull(_cursorIndexOfPen_1))) {
                _tmpOfficialPrice = new CorePriceModel();
                final double _tmpEur_1;
                _tmpEur_1 = _cursor.getDouble(_cursorIndexOfEur_1);
                _tmpOfficialPrice.setEur(_tmpEur_1);
                final double _tmpUsd_1;
                _tmpUsd_1 = _cursor.getDouble(_cursorIndexOfUsd_1);
                _tmpOfficialPrice.setUsd(_tmpUsd_1);
                final double _tmpGbp_1;
                _tmpGbp_1 = _cursor.getDouble(_cursorIndexOfGbp_1);
                _tmpOfficialPrice.setGbp(_tmpGbp_1);
                final double _tmpBrl_1;
                _tmpBrl_1 = _cursor.getDouble(_cursorIndexOfBrl_1);
                _tmpOfficialPrice.setBrl(_tmpBrl_1);
                final double _tmpMxn_1;
                _tmpMxn_1 = _cursor.getDouble(_cursorIndexOfMxn_1);
                _tmpOfficialPrice.setMxn(_tmpMxn_1);
                final double _tmpArs_1;
                _tmpArs_1 = _cursor.getDouble(_cursorIndexOfArs_1);
                _tmpOfficialPrice.setArs(_tmpArs_1);
                final double _tmpCop_1;
                _tmpCop_1 = _cursor.getDouble(_cursorIndexOfCop_1);
                _tmpOfficialPrice.setCop(_tmpCop_1);
                final double _tmpClp_1;
                _tmpClp_1 = _cursor.getDouble(_cursorIndexOfClp_1);
                _tmpOfficialPrice.setClp(_tmpClp_1);
                final double _tmpPen_1;
                _tmpPen_1 = _cursor.getDouble(_cursorIndexOfPen_1);
                _tmpOfficialPrice.setPen(_tmpPen_1);
              }  else  {
                _tmpOfficialPrice = null;
              }
              _tmpActivity = new CoreBraririoActivityModel();
              final int _tmpId;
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
              // Longitude and latitude are boxed, so a NULL column stays null. The sine and cosine
              // columns and rating are primitive and read NULL as 0.0.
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
              final String _tmpSecondaryImages;
              _tmpSecondaryImages = _cursor.getString(_cursorIndexOfSecondaryImages);
              // The stored text is turned into a list by the image converter and set through
              // setImages, so the column name and the setter name differ.
              _tmpActivity.setImages(__coreImageConverter.toList(_tmpSecondaryImages));
              final String _tmpFirstDescription;
              _tmpFirstDescription = _cursor.getString(_cursorIndexOfFirstDescription);
              _tmpActivity.setFirstDescription(_tmpFirstDescription);
              final String _tmpHtmlFullDescription;
              _tmpHtmlFullDescription = _cursor.getString(_cursorIndexOfHtmlFullDescription);
              _tmpActivity.setDescriptionHtml(_tmpHtmlFullDescription);
              final String _tmpHtmlDetails;
              _tmpHtmlDetails = _cursor.getString(_cursorIndexOfHtmlDetails);
              _tmpActivity.setDetailsHtml(_tmpHtmlDetails);
              final String _tmpHtmlCancellations;
              _tmpHtmlCancellations = _cursor.getString(_cursorIndexOfHtmlCancellations);
              _tmpActivity.setCancellationsHtml(_tmpHtmlCancellations);
              final String _tmpHtmlPrices;
              _tmpHtmlPrices = _cursor.getString(_cursorIndexOfHtmlPrices);
              _tmpActivity.setPricesHtml(_tmpHtmlPrices);
              final String _tmpHtmlComments;
              _tmpHtmlComments = _cursor.getString(_cursorIndexOfHtmlComments);
              _tmpActivity.setCommentsHtml(_tmpHtmlComments);
              final String _tmpHtmlProviderInfo;
              _tmpHtmlProviderInfo = _cursor.getString(_cursorIndexOfHtmlProviderInfo);
              _tmpActivity.setProviderInfoHtml(_tmpHtmlProviderInfo);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpActivity.setLanguage(_tmpLanguage);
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
              // There is no isNull check here, so a NULL updatedAt reaches DateConverter.toDate as
              // 0, not null.
              _tmpActivity.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
              final int _tmpFreeCancelHours;
              _tmpFreeCancelHours = _cursor.getInt(_cursorIndexOfFreeCancelHours);
              _tmpActivity.setFreeCancelHours(_tmpFreeCancelHours);
              final String _tmpCurrency;
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              _tmpActivity.setCurrency(_tmpCurrency);
              _tmpActivity.setMinPrice(_tmpMinPrice);
              _tmpActivity.setOfficialPrice(_tmpOfficialPrice);
            }  else  {
              _tmpActivity = null;
            }
            _item = new LocalActivityModel();
            final boolean _tmpFavourite;
            final int _tmp_1;
            // Any non-zero value counts as true. Because the WHERE clause keeps only rows where
            // favourite is 1, every item from this query is marked favourite.
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_1 != 0;
            _item.setFavourite(_tmpFavourite);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            _item.setCityName(_tmpCityName);
            // This may be null, as described where the activity is built.
            _item.activity = _tmpActivity;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here, not in the finally block. The LiveData re-runs this
      // callable every time one of the watched tables changes, so the same statement must stay
      // usable until the callable itself is discarded.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
