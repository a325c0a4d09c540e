package com.braririo.modules.nearby.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.core.app.data.db.converters.image.CoreImageConverter;
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel;
import com.braririo.core.modules.favourites.data.LocalActivityModel;
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel;
import com.braririo.core.modules.prices.CorePriceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of NearbyActivitiesDao. Each query maps one flat cursor row onto
 * nested activity, price and favourite models.
 */
public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {
  /**
   * One converter instance is shared by every row and every refresh. It turns the stored
   * secondaryImages string into the activity's image list.
   */
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  private final RoomDatabase __db;

  /**
   * Returns every activity in the given language, nearest first, with no distance cut-off. The
   * four doubles are the sine and cosine of the user's latitude and longitude in radians. They
   * feed sinφ1·sinφ2 + cosφ1·cosφ2·cos(Δλ), where cos(Δλ) is expanded as sinλ1·sinλ2 +
   * cosλ1·cosλ2. For the user's own position this gives sin²φ + cos²φ·1 = 1, and for the opposite
   * point on the globe it gives -1.
   */
  @Override
  public LiveData<List<CoreLocationActivityModel>> getNearbyActivitiesWithoutDistanceLimit(
      final String language, final double latitudeSinRad, final double latitudeCosRad,
      final double longitudeSinRad, final double longitudeCosRad) {
    // distanceAcos is the cosine of the angular distance, so a larger value means a closer activity
    final String _sql = "SELECT *, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE urlAbsolute LIKE favourite_activities.slug)) AS favourite, (activities.latitudeSinRad * ? + activities.latitudeCosRad * ? * (activities.longitudeSinRad * ? + activities.longitudeCosRad * ?)) AS distanceAcos FROM activities WHERE activities.language LIKE ? AND activities.latitude != 0 AND activities.longitude != 0 GROUP BY activities.id ORDER BY distanceAcos DESC, activities.popularity ASC";
    // The argument count must equal the number of ? placeholders in the SQL. A row with latitude
    // or longitude exactly 0 is dropped. A NULL coordinate is dropped too, because NULL != 0 is
    // not true. GROUP BY id keeps one row per activity id. LIKE matches case-insensitively for
    // ASCII, and any % or _ in the language acts as a wildcard. For favourites, the stored slug is
    // the pattern and urlAbsolute is the text matched against it. Popularity ascending only breaks
    // exact ties in distanceAcos.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Bind order follows the placeholders left to right: the four trig values come first because
    // they appear in the SELECT list, and the language comes last because it sits in the WHERE
    // clause. Swapping any two of them silently changes the distance ranking.
    _statement.bindDouble(_argIndex, latitudeSinRad);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, latitudeCosRad);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, longitudeSinRad);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, longitudeCosRad);
    _argIndex = 5;
    // A null language binds SQL NULL, and LIKE NULL is never true, so the list comes back empty
    // rather than unfiltered.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The LiveData re-runs the query whenever either listed table changes. Any table the SQL
    // starts reading must be added here, or its changes will not refresh observers. The false flag
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_activities","activities"}, false, new Callable<List<CoreLocationActivityModel>>() {
      @Override
      public List<CoreLocationActivityModel> call() throws Exception {
        // The same bound statement is reused on every refresh, so its arguments stay fixed for the
        // life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent, so renaming an entity column without
          // updating these names fails at runtime on the first emission, not at build time.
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
          // favourite and distanceAcos are computed columns. Their names must match the AS aliases
          // in the SQL.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfDistanceAcos = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceAcos");
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<CoreLocationActivityModel> _result = new ArrayList<CoreLocationActivityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalActivityModel _item;
            // The favourite wrapper is null only when every column, favourite included, is NULL.
            // Because favourite comes from EXISTS, which yields 0 or 1, this test passes for every
            // row.
            if ( !(_cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfSecondaryImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfHtmlFullDescription) && _cursor.isNull(_cursorIndexOfHtmlDetails) && _cursor.isNull(_cursorIndexOfHtmlCancellations) && _cursor.isNull(_cursorIndexOfHtmlPrices) && _cursor.isNull(_cursorIndexOfHtmlComments) && _cursor.isNull(_cursorIndexOfHtmlProviderInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen))) {
              final CoreBraririoActivityModel _tmpCoreBraririoActivityModel;
              // The nested activity is null only when all of its own columns are NULL. The WHERE
              // clause already requires non-null coordinates.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfSecondaryImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfHtmlFullDescription) && _cursor.isNull(_cursorIndexOfHtmlDetails) && _cursor.isNull(_cursorIndexOfHtmlCancellations) && _cursor.isNull(_cursorIndexOfHtmlPrices) && _cursor.isNull(_cursorIndexOfHtmlComments) && _cursor.isNull(_cursorIndexOfHtmlProviderInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen)) {
                _tmpCoreBraririoActivityModel = null;
              } else {
                final CorePriceModel _tmpMinPrice;
                // A price object is built as soon as any one of its nine currency columns is
                // non-null. The per-currency reads below do not keep individual NULLs apart from
                // real values.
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
                _tmpCoreBraririoActivityModel = new CoreBraririoActivityModel();
                _tmpCoreBraririoActivityModel.setId(_cursor.getInt(_cursorIndexOfId));
                _tmpCoreBraririoActivityModel.setUrlAbsolute(_cursor.getString(_cursorIndexOfUrlAbsolute));
                _tmpCoreBraririoActivityModel.setUrlRelative(_cursor.getString(_cursorIndexOfUrlRelative));
                _tmpCoreBraririoActivityModel.setName(_cursor.getString(_cursorIndexOfName));
                _tmpCoreBraririoActivityModel.setSearchKeywords(_cursor.getString(_cursorIndexOfSearchKeywords));
                _tmpCoreBraririoActivityModel.setUrlTranslated(_cursor.getString(_cursorIndexOfUrlTranslated));
                _tmpCoreBraririoActivityModel.setCityUrlTranslated(_cursor.getString(_cursorIndexOfCityUrlTranslated));
                _tmpCoreBraririoActivityModel.setCountryUrlTranslated(_cursor.getString(_cursorIndexOfCountryUrlTranslated));
                _tmpCoreBraririoActivityModel.setImageSlugCity(_cursor.getString(_cursorIndexOfImageSlugCity));
                _tmpCoreBraririoActivityModel.setImageSlugCountry(_cursor.getString(_cursorIndexOfImageSlugCountry));
                _tmpCoreBraririoActivityModel.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _tmpCoreBraririoActivityModel.setPopularity(_cursor.getInt(_cursorIndexOfPopularity));
                // Longitude and latitude are the only fields read as boxed Double, so a NULL
                // column survives as null instead of becoming a number.
                final Double _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                  _tmpLongitude = null;
                } else {
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _tmpCoreBraririoActivityModel.setLongitude(_tmpLongitude);
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                  _tmpLatitude = null;
                } else {
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _tmpCoreBraririoActivityModel.setLatitude(_tmpLatitude);
                _tmpCoreBraririoActivityModel.setNumReviews(_cursor.getInt(_cursorIndexOfNumReviews));
                _tmpCoreBraririoActivityModel.setRating(_cursor.getDouble(_cursorIndexOfRating));
                _tmpCoreBraririoActivityModel.setNumPeople(_cursor.getInt(_cursorIndexOfNumPeople));
                _tmpCoreBraririoActivityModel.setDuration(_cursor.getInt(_cursorIndexOfDuration));
                _tmpCoreBraririoActivityModel.setLangId(_cursor.getInt(_cursorIndexOfLangId));
                _tmpCoreBraririoActivityModel.setPromoText(_cursor.getString(_cursorIndexOfPromoText));
                _tmpCoreBraririoActivityModel.setMeetingPoint(_cursor.getString(_cursorIndexOfMeetingPoint));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSecondaryImages);
                // The image list comes from the converter, not from a direct column read, so the
                // stored format must match what CoreImageConverter.toList expects.
                _tmpCoreBraririoActivityModel.setImages(__coreImageConverter.toList(_tmp));
                _tmpCoreBraririoActivityModel.setFirstDescription(_cursor.getString(_cursorIndexOfFirstDescription));
                _tmpCoreBraririoActivityModel.setDescriptionHtml(_cursor.getString(_cursorIndexOfHtmlFullDescription));
                _tmpCoreBraririoActivityModel.setDetailsHtml(_cursor.getString(_cursorIndexOfHtmlDetails));
                _tmpCoreBraririoActivityModel.setCancellationsHtml(_cursor.getString(_cursorIndexOfHtmlCancellations));
                _tmpCoreBraririoActivityModel.setPricesHtml(_cursor.getString(_cursorIndexOfHtmlPrices));
                _tmpCoreBraririoActivityModel.setCommentsHtml(_cursor.getString(_cursorIndexOfHtmlComments));
                _tmpCoreBraririoActivityModel.setProviderInfoHtml(_cursor.getString(_cursorIndexOfHtmlProviderInfo));
                _tmpCoreBraririoActivityModel.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                _tmpCoreBraririoActivityModel.setLatitudeSinRad(_cursor.getDouble(_cursorIndexOfLatitudeSinRad));
                _tmpCoreBraririoActivityModel.setLatitudeCosRad(_cursor.getDouble(_cursorIndexOfLatitudeCosRad));
                _tmpCoreBraririoActivityModel.setLongitudeSinRad(_cursor.getDouble(_cursorIndexOfLongitudeSinRad));
                _tmpCoreBraririoActivityModel.setLongitudeCosRad(_cursor.getDouble(_cursorIndexOfLongitudeCosRad));
                // updatedAt is read as a long with no NULL check before conversion.
                _tmpCoreBraririoActivityModel.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
                _tmpCoreBraririoActivityModel.setFreeCancelHours(_cursor.getInt(_cursorIndexOfFreeCancelHours));
                _tmpCoreBraririoActivityModel.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
                _tmpCoreBraririoActivityModel.setMinPrice(_tmpMinPrice);
                _tmpCoreBraririoActivityModel.setOfficialPrice(_tmpOfficialPrice);
              }
              _item = new LocalActivityModel();
              final boolean _tmpFavourite;
              final int _tmp_1;
              // Any non-zero integer counts as a favourite. EXISTS only produces 0 or 1.
              _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
              _tmpFavourite = _tmp_1 != 0;
              _item.setFavourite(_tmpFavourite);
              _item.activity = _tmpCoreBraririoActivityModel;
            } else {
              _item = null;
            }
            // A location wrapper is added for every cursor row, even when the favourite wrapper is
            // null.
            final CoreLocationActivityModel _item_1 = new CoreLocationActivityModel();
            final double _tmpDistanceAcos;
            // In theory the value lies in [-1, 1], but rounding can push it slightly past 1 near
            // the user, so Math.acos on it may return NaN unless clamped. For example, 0.999 gives
            // acos ≈ 0.0447 rad, about 285 km on a 6371 km sphere.
            _tmpDistanceAcos = _cursor.getDouble(_cursorIndexOfDistanceAcos);
            _item_1.setDistanceAcos(_tmpDistanceAcos);
            _item_1.setFavouriteActivity(_item);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or conversion throws, so a failed
          // refresh does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is reclaimed. The LiveData re-executes
        // it on every invalidation, so releasing it after a single call would break later
        // refreshes.
        _statement.release();
      }
    });
  }
}
