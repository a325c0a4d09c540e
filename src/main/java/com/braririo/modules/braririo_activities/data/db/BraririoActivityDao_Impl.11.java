package com.braririo.modules.braririo_activities.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.core.app.data.db.converters.image.CoreImageConverter;
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel;
import com.braririo.core.modules.favourites.data.LocalActivityModel;
import com.braririo.core.modules.prices.CorePriceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BraririoActivityDao_Impl implements BraririoActivityDao {
  // The invalidation tracker of this database decides when the LiveData reloads.
  private final RoomDatabase __db;

  // One converter instance is shared by every row and every reload of this DAO.
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  // This returns a LiveData that runs the caller-supplied query and maps each row to a
  // LocalActivityModel. It runs when the LiveData becomes active and again after each invalidation
  // of the activities table.
  @Override
  public LiveData<List<LocalActivityModel>> getListFavouriteActivitiesRelated(
      SimpleSQLiteQuery query) {
    // The same query object, with its bound arguments, is reused on every reload. To change the
    // arguments, call this method again.
    final SupportSQLiteQuery _internalQuery = query;
    // Only writes to the "activities" table re-run this query. If the raw query also reads other
    // tables, changes to those alone will not push a new list. The false argument runs each reload
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activities"}, false, new Callable<List<LocalActivityModel>>() {
      @Override
      public List<LocalActivityModel> call() throws Exception {
        // The query runs without a cancellation signal. Once started, a reload reads the whole
        // result.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The query is raw, so its columns are whatever the caller selected. getColumnIndex
          // returns -1 for a column that is not in the result instead of throwing. Every read
          // below is guarded by that -1, so an unselected field keeps the model's own default.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndex(_cursor, "cityName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfUrlAbsolute = CursorUtil.getColumnIndex(_cursor, "urlAbsolute");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndex(_cursor, "urlRelative");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfSearchKeywords = CursorUtil.getColumnIndex(_cursor, "searchKeywords");
          final int _cursorIndexOfUrlTranslated = CursorUtil.getColumnIndex(_cursor, "urlTranslated");
          final int _cursorIndexOfCityUrlTranslated = CursorUtil.getColumnIndex(_cursor, "cityUrlTranslated");
          final int _cursorIndexOfCountryUrlTranslated = CursorUtil.getColumnIndex(_cursor, "countryUrlTranslated");
          final int _cursorIndexOfImageSlugCity = CursorUtil.getColumnIndex(_cursor, "imageSlugCity");
          final int _cursorIndexOfImageSlugCountry = CursorUtil.getColumnIndex(_cursor, "imageSlugCountry");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfPopularity = CursorUtil.getColumnIndex(_cursor, "popularity");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
          final int _cursorIndexOfNumReviews = CursorUtil.getColumnIndex(_cursor, "numReviews");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
          final int _cursorIndexOfNumPeople = CursorUtil.getColumnIndex(_cursor, "numPeople");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfLangId = CursorUtil.getColumnIndex(_cursor, "langId");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndex(_cursor, "promoText");
          final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndex(_cursor, "meetingPoint");
          // The stored column name differs from the model property. A query must select
          // "secondaryImages" for setImages to be filled.
          final int _cursorIndexOfImages = CursorUtil.getColumnIndex(_cursor, "secondaryImages");
          final int _cursorIndexOfFirstDescription = CursorUtil.getColumnIndex(_cursor, "firstDescription");
          // The HTML fields are read from columns named html* (htmlFullDescription, htmlDetails
          // and so on), not from their property names. Aliases in the query must use these names.
          final int _cursorIndexOfDescriptionHtml = CursorUtil.getColumnIndex(_cursor, "htmlFullDescription");
          final int _cursorIndexOfDetailsHtml = CursorUtil.getColumnIndex(_cursor, "htmlDetails");
          final int _cursorIndexOfCancellationsHtml = CursorUtil.getColumnIndex(_cursor, "htmlCancellations");
          final int _cursorIndexOfPricesHtml = CursorUtil.getColumnIndex(_cursor, "htmlPrices");
          final int _cursorIndexOfCommentsHtml = CursorUtil.getColumnIndex(_cursor, "htmlComments");
          final int _cursorIndexOfProviderInfoHtml = CursorUtil.getColumnIndex(_cursor, "htmlProviderInfo");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndex(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndex(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndex(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndex(_cursor, "longitudeCosRad");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
          final int _cursorIndexOfFreeCancelHours = CursorUtil.getColumnIndex(_cursor, "freeCancelHours");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "currency");
          final int _cursorIndexOfMinPriceEur = CursorUtil.getColumnIndex(_cursor, "minPrice_eur");
          final int _cursorIndexOfMinPriceUsd = CursorUtil.getColumnIndex(_cursor, "minPrice_usd");
          final int _cursorIndexOfMinPriceGbp = CursorUtil.getColumnIndex(_cursor, "minPrice_gbp");
          final int _cursorIndexOfMinPriceBrl = CursorUtil.getColumnIndex(_cursor, "minPrice_brl");
          final int _cursorIndexOfMinPriceMxn = CursorUtil.getColumnIndex(_cursor, "minPrice_mxn");
          final int _cursorIndexOfMinPriceArs = CursorUtil.getColumnIndex(_cursor, "minPrice_ars");
          final int _cursorIndexOfMinPriceCop = CursorUtil.getColumnIndex(_cursor, "minPrice_cop");
          final int _cursorIndexOfMinPriceClp = CursorUtil.getColumnIndex(_cursor, "minPrice_clp");
          final int _cursorIndexOfMinPricePen = CursorUtil.getColumnIndex(_cursor, "minPrice_pen");
          final int _cursorIndexOfOfficialPriceEur = CursorUtil.getColumnIndex(_cursor, "officialPrice_eur");
          final int _cursorIndexOfOfficialPriceUsd = CursorUtil.getColumnIndex(_cursor, "officialPrice_usd");
          final int _cursorIndexOfOfficialPriceGbp = CursorUtil.getColumnIndex(_cursor, "officialPrice_gbp");
          final int _cursorIndexOfOfficialPriceBrl = CursorUtil.getColumnIndex(_cursor, "officialPrice_brl");
          final int _cursorIndexOfOfficialPriceMxn = CursorUtil.getColumnIndex(_cursor, "officialPrice_mxn");
          final int _cursorIndexOfOfficialPriceArs = CursorUtil.getColumnIndex(_cursor, "officialPrice_ars");
          final int _cursorIndexOfOfficialPriceCop = CursorUtil.getColumnIndex(_cursor, "officialPrice_cop");
          final int _cursorIndexOfOfficialPriceClp = CursorUtil.getColumnIndex(_cursor, "officialPrice_clp");
          final int _cursorIndexOfOfficialPricePen = CursorUtil.getColumnIndex(_cursor, "officialPrice_pen");
          // The list is sized from the row count up front. An empty result returns an empty list,
          // never null.
          final List<LocalActivityModel> _result = new ArrayList<LocalActivityModel>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext both advances and ends the
          // loop after the last row.
          while(_cursor.moveToNext()) {
            final LocalActivityModel _item;
            _item = new LocalActivityModel();
            final boolean _tmpFavourite;
            // When a column is absent, the setter is skipped entirely rather than called with a
            // zero or null.
            if (_cursorIndexOfFavourite != -1) {
              final int __tmp;
              __tmp = _cursor.getInt(_cursorIndexOfFavourite);
              // SQLite has no boolean type, so the flag is stored as an integer and any nonzero
              // value means true. A NULL reads as 0 and therefore as false.
              _tmpFavourite = __tmp != 0;
              _item.setFavourite(_tmpFavourite);
            }
            final String _tmpCityName;
            if (_cursorIndexOfCityName != -1) {
              // getString returns null for a NULL column, so string fields can be null even when
              // the column was selected.
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
              _item.setCityName(_tmpCityName);
            }
            final CoreBraririoActivityModel _tmpActivity;
            // The embedded activity stays null when none of its columns holds a value.
            if (((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfUrlAbsolute == -1 || _cursor.isNull(_cursorIndexOfUrlAbsolute)) && (_cursorIndexOfUrlRelative == -1 || _cursor.isNull(_cursorIndexOfUrlRelative)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfSearchKeywords == -1 || _cursor.isNull(_cursorIndexOfSearchKeywords)) && (_cursorIndexOfUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfUrlTranslated)) && (_cursorIndexOfCityUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfCityUrlTranslated)) && (_cursorIndexOfCountryUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfCountryUrlTranslated)) && (_cursorIndexOfImageSlugCity == -1 || _cursor.isNull(_cursorIndexOfImageSlugCity)) && (_cursorIndexOfImageSlugCountry == -1 || _cursor.isNull(_cursorIndexOfImageSlugCountry)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfPopularity == -1 || _cursor.isNull(_cursorIndexOfPopularity)) && (_cursorIndexOfLongitude == -1 || _cursor.isNull(_cursorIndexOfLongitude)) && (_cursorIndexOfLatitude == -1 || _cursor.isNull(_cursorIndexOfLatitude)) && (_cursorIndexOfNumReviews == -1 || _cursor.isNull(_cursorIndexOfNumReviews)) && (_cursorIndexOfRating == -1 || _cursor.isNull(_cursorIndexOfRating)) && (_cursorIndexOfNumPeople == -1 || _cursor.isNull(_cursorIndexOfNumPeople)) && (_cursorIndexOfDuration == -1 || _cursor.isNull(_cursorIndexOfDuration)) && (_cursorIndexOfLangId == -1 || _cursor.isNull(_cursorIndexOfLangId)) && (_cursorIndexOfPromoText == -1 || _cursor.isNull(_cursorIndexOfPromoText)) && (_cursorIndexOfMeetingPoint == -1 || _cursor.isNull(_cursorIndexOfMeetingPoint)) && (_cursorIndexOfImages == -1 || _cursor.isNull(_cursorIndexOfImages)) && (_cursorIndexOfFirstDescription == -1 || _cursor.isNull(_cursorIndexOfFirstDescription)) && (_cursorIndexOfDescriptionHtml == -1 || _cursor.isNull(_cursorIndexOfDescriptionHtml)) && (_cursorIndexOfDetailsHtml == -1 || _cursor.isNull(_cursorIndexOfDetailsHtml)) && (_cursorIndexOfCancellationsHtml == -1 || _cursor.isNull(_cursorIndexOfCancellationsHtml)) && (_cursorIndexOfPricesHtml == -1 || _cursor.isNull(_cursorIndexOfPricesHtml)) && (_cursorIndexOfCommentsHtml == -1 || _cursor.isNull(_cursorIndexOfCommentsHtml)) && (_cursorIndexOfProviderInfoHtml == -1 || _cursor.isNull(_cursorIndexOfProviderInfoHtml)) && (_cursorIndexOfLanguage == -1 || _cursor.isNull(_cursorIndexOfLanguage)) && (_cursorIndexOfLatitudeSinRad == -1 || _cursor.isNull(_cursorIndexOfLatitudeSinRad)) && (_cursorIndexOfLatitudeCosRad == -1 || _cursor.isNull(_cursorIndexOfLatitudeCosRad)) && (_cursorIndexOfLongitudeSinRad == -1 || _cursor.isNull(_cursorIndexOfLongitudeSinRad)) && (_cursorIndexOfLongitudeCosRad == -1 || _cursor.isNull(_cursorIndexOfLongitudeCosRad)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfFreeCancelHours == -1 || _cursor.isNull(_cursorIndexOfFreeCancelHours)) && (_cursorIndexOfCurrency == -1 || _cursor.isNull(_cursorIndexOfCurrency)) && (_cursorIndexOfMinPriceEur == -1 || _cursor.isNull(_cursorIndexOfMinPriceEur)) && (_cursorIndexOfMinPriceUsd == -1 || _cursor.isNull(_cursorIndexOfMinPriceUsd)) && (_cursorIndexOfMinPriceGbp == -1 || _cursor.isNull(_cursorIndexOfMinPriceGbp)) && (_cursorIndexOfMinPriceBrl == -1 || _cursor.isNull(_cursorIndexOfMinPriceBrl)) && (_cursorIndexOfMinPriceMxn == -1 || _cursor.isNull(_cursorIndexOfMinPriceMxn)) && (_cursorIndexOfMinPriceArs == -1 || _cursor.isNull(_cursorIndexOfMinPriceArs)) && (_cursorIndexOfMinPriceCop == -1 || _cursor.isNull(_cursorIndexOfMinPriceCop)) && (_cursorIndexOfMinPriceClp == -1 || _cursor.isNull(_cursorIndexOfMinPriceClp)) && (_cursorIndexOfMinPricePen == -1 || _cursor.isNull(_cursorIndexOfMinPricePen)) && (_cursorIndexOfOfficialPriceEur == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceEur)) && (_cursorIndexOfOfficialPriceUsd == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceUsd)) && (_cursorIndexOfOfficialPriceGbp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceGbp)) && (_cursorIndexOfOfficialPriceBrl == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceBrl)) && (_cursorIndexOfOfficialPriceMxn == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceMxn)) && (_cursorIndexOfOfficialPriceArs == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceArs)) && (_cursorIndexOfOfficialPriceCop == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceCop)) && (_cursorIndexOfOfficialPriceClp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceClp)) && (_cursorIndexOfOfficialPricePen == -1 || _cursor.isNull(_cursorIndexOfOfficialPricePen)))) {
              // Any single non-null column creates the activity, including a price column. A row
              // carrying only favourite and cityName therefore produces an item whose activity is
              // null. Callers must handle that case.
              _tmpActivity = null;
            } else {
              _tmpActivity = new CoreBraririoActivityModel();
              final int _tmpId;
              if (_cursorIndexOfId != -1) {
                // Primitive fields take no isNull check, so a NULL in the column reads as 0. The
                // activity cannot tell a stored 0 from a missing value for id, popularity,
                // numReviews, numPeople, duration, langId or freeCancelHours.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmpActivity.setId(_tmpId);
              }
              final String _tmpUrlAbsolute;
              if (_cursorIndexOfUrlAbsolute != -1) {
                _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
                _tmpActivity.setUrlAbsolute(_tmpUrlAbsolute);
              }
              final String _tmpUrlRelative;
              if (_cursorIndexOfUrlRelative != -1) {
                _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
                _tmpActivity.setUrlRelative(_tmpUrlRelative);
              }
              final String _tmpName;
              if (_cursorIndexOfName != -1) {
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpActivity.setName(_tmpName);
              }
              final String _tmpSearchKeywords;
              if (_cursorIndexOfSearchKeywords != -1) {
                _tmpSearchKeywords = _cursor.getString(_cursorIndexOfSearchKeywords);
                _tmpActivity.setSearchKeywords(_tmpSearchKeywords);
              }
              final String _tmpUrlTranslated;
              if (_cursorIndexOfUrlTranslated != -1) {
                _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
                _tmpActivity.setUrlTranslated(_tmpUrlTranslated);
              }
              final String _tmpCityUrlTranslated;
              if (_cursorIndexOfCityUrlTranslated != -1) {
                _tmpCityUrlTranslated = _cursor.getString(_cursorIndexOfCityUrlTranslated);
                _tmpActivity.setCityUrlTranslated(_tmpCityUrlTranslated);
              }
              final String _tmpCountryUrlTranslated;
              if (_cursorIndexOfCountryUrlTranslated != -1) {
                _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
                _tmpActivity.setCountryUrlTranslated(_tmpCountryUrlTranslated);
              }
              final String _tmpImageSlugCity;
              if (_cursorIndexOfImageSlugCity != -1) {
                _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
                _tmpActivity.setImageSlugCity(_tmpImageSlugCity);
              }
              final String _tmpImageSlugCountry;
              if (_cursorIndexOfImageSlugCountry != -1) {
                _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
                _tmpActivity.setImageSlugCountry(_tmpImageSlugCountry);
              }
              final String _tmpDescription;
              if (_cursorIndexOfDescription != -1) {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpActivity.setDescription(_tmpDescription);
              }
              final int _tmpPopularity;
              if (_cursorIndexOfPopularity != -1) {
                _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                _tmpActivity.setPopularity(_tmpPopularity);
              }
              final Double _tmpLongitude;
              if (_cursorIndexOfLongitude != -1) {
                // Longitude and latitude are boxed Doubles. The isNull check keeps a NULL as null
                // instead of collapsing it to 0.0, which is a valid coordinate.
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                  _tmpLongitude = null;
                } else {
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _tmpActivity.setLongitude(_tmpLongitude);
              }
              final Double _tmpLatitude;
              if (_cursorIndexOfLatitude != -1) {
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                  _tmpLatitude = null;
                } else {
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _tmpActivity.setLatitude(_tmpLatitude);
              }
              final int _tmpNumReviews;
              if (_cursorIndexOfNumReviews != -1) {
                _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
                _tmpActivity.setNumReviews(_tmpNumReviews);
              }
              final double _tmpRating;
              if (_cursorIndexOfRating != -1) {
                // Rating is a primitive double, so a NULL rating becomes 0.0.
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                _tmpActivity.setRating(_tmpRating);
              }
              final int _tmpNumPeople;
              if (_cursorIndexOfNumPeople != -1) {
                _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
                _tmpActivity.setNumPeople(_tmpNumPeople);
              }
              final int _tmpDuration;
              if (_cursorIndexOfDuration != -1) {
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _tmpActivity.setDuration(_tmpDuration);
              }
              final int _tmpLangId;
              if (_cursorIndexOfLangId != -1) {
                _tmpLangId = _cursor.getInt(_cursorIndexOfLangId);
                _tmpActivity.setLangId(_tmpLangId);
              }
              final String _tmpPromoText;
              if (_cursorIndexOfPromoText != -1) {
                _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
                _tmpActivity.setPromoText(_tmpPromoText);
              }
              final String _tmpMeetingPoint;
              if (_cursorIndexOfMeetingPoint != -1) {
                _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
                _tmpActivity.setMeetingPoint(_tmpMeetingPoint);
              }
              if (_cursorIndexOfImages != -1) {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImages);
                // The column holds a single string that the converter turns into the image list.
                // The raw value, NULL included, is handed over unchecked.
                _tmpActivity.setImages(__coreImageConverter.toList(_tmp));
              }
              final String _tmpFirstDescription;
              if (_cursorIndexOfFirstDescription != -1) {
                _tmpFirstDescription = _cursor.getString(_cursorIndexOfFirstDescription);
                _tmpActivity.setFirstDescription(_tmpFirstDescription);
              }
              final String _tmpDescriptionHtml;
              if (_cursorIndexOfDescriptionHtml != -1) {
                _tmpDescriptionHtml = _cursor.getString(_cursorIndexOfDescriptionHtml);
                _tmpActivity.setDescriptionHtml(_tmpDescriptionHtml);
              }
              final String _tmpDetailsHtml;
              if (_cursorIndexOfDetailsHtml != -1) {
                _tmpDetailsHtml = _cursor.getString(_cursorIndexOfDetailsHtml);
                _tmpActivity.setDetailsHtml(_tmpDetailsHtml);
              }
              final String _tmpCancellationsHtml;
              if (_cursorIndexOfCancellationsHtml != -1) {
                _tmpCancellationsHtml = _cursor.getString(_cursorIndexOfCancellationsHtml);
                _tmpActivity.setCancellationsHtml(_tmpCancellationsHtml);
              }
              final String _tmpPricesHtml;
              if (_cursorIndexOfPricesHtml != -1) {
                _tmpPricesHtml = _cursor.getString(_cursorIndexOfPricesHtml);
                _tmpActivity.setPricesHtml(_tmpPricesHtml);
              }
              final String _tmpCommentsHtml;
              if (_cursorIndexOfCommentsHtml != -1) {
                _tmpCommentsHtml = _cursor.getString(_cursorIndexOfCommentsHtml);
                _tmpActivity.setCommentsHtml(_tmpCommentsHtml);
              }
              final String _tmpProviderInfoHtml;
              if (_cursorIndexOfProviderInfoHtml != -1) {
                _tmpProviderInfoHtml = _cursor.getString(_cursorIndexOfProviderInfoHtml);
                _tmpActivity.setProviderInfoHtml(_tmpProviderInfoHtml);
              }
              final String _tmpLanguage;
              if (_cursorIndexOfLanguage != -1) {
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                _tmpActivity.setLanguage(_tmpLanguage);
              }
              // The four sine and cosine columns are copied as stored. Nothing here recomputes
              // them from latitude or longitude, so they only agree with those columns if they
              // were written together. A NULL in any of them reads as 0.0.
              final double _tmpLatitudeSinRad;
              if (_cursorIndexOfLatitudeSinRad != -1) {
                _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
                _tmpActivity.setLatitudeSinRad(_tmpLatitudeSinRad);
              }
              final double _tmpLatitudeCosRad;
              if (_cursorIndexOfLatitudeCosRad != -1) {
                _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
                _tmpActivity.setLatitudeCosRad(_tmpLatitudeCosRad);
              }
              final double _tmpLongitudeSinRad;
              if (_cursorIndexOfLongitudeSinRad != -1) {
                _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
                _tmpActivity.setLongitudeSinRad(_tmpLongitudeSinRad);
              }
              final double _tmpLongitudeCosRad;
              if (_cursorIndexOfLongitudeCosRad != -1) {
                _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
                _tmpActivity.setLongitudeCosRad(_tmpLongitudeCosRad);
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                // Unlike longitude and latitude, this read has no isNull check. getLong turns a
                // NULL updatedAt into 0, and that 0 is what DateConverter.toDate receives.
                _tmpActivity.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
              }
              final int _tmpFreeCancelHours;
              if (_cursorIndexOfFreeCancelHours != -1) {
                _tmpFreeCancelHours = _cursor.getInt(_cursorIndexOfFreeCancelHours);
                _tmpActivity.setFreeCancelHours(_tmpFreeCancelHours);
              }
              final String _tmpCurrency;
              if (_cursorIndexOfCurrency != -1) {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _tmpActivity.setCurrency(_tmpCurrency);
              }
              final CorePriceModel _tmpMinPrice;
              // The nested minimum price stays null only when all nine minPrice_* columns are NULL
              // or absent. If even one currency has a value, the model is built and every present
              // column is set, with NULL ones read as 0.0. For example, a row where only
              // minPrice_eur is 25.0 yields eur 25.0 and 0.0 for the other eight currencies.
              if (((_cursorIndexOfMinPriceEur == -1 || _cursor.isNull(_cursorIndexOfMinPriceEur)) && (_cursorIndexOfMinPriceUsd == -1 || _cursor.isNull(_cursorIndexOfMinPriceUsd)) && (_cursorIndexOfMinPriceGbp == -1 || _cursor.isNull(_cursorIndexOfMinPriceGbp)) && (_cursorIndexOfMinPriceBrl == -1 || _cursor.isNull(_cursorIndexOfMinPriceBrl)) && (_cursorIndexOfMinPriceMxn == -1 || _cursor.isNull(_cursorIndexOfMinPriceMxn)) && (_cursorIndexOfMinPriceArs == -1 || _cursor.isNull(_cursorIndexOfMinPriceArs)) && (_cursorIndexOfMinPriceCop == -1 || _cursor.isNull(_cursorIndexOfMinPriceCop)) && (_cursorIndexOfMinPriceClp == -1 || _cursor.isNull(_cursorIndexOfMinPriceClp)) && (_cursorIndexOfMinPricePen == -1 || _cursor.isNull(_cursorIndexOfMinPricePen)))) {
                _tmpMinPrice = null;
              } else {
                _tmpMinPrice = new CorePriceModel();
                final double _tmpEur;
                if (_cursorIndexOfMinPriceEur != -1) {
                  _tmpEur = _cursor.getDouble(_cursorIndexOfMinPriceEur);
                  _tmpMinPrice.setEur(_tmpEur);
                }
                final double _tmpUsd;
                if (_cursorIndexOfMinPriceUsd != -1) {
                  _tmpUsd = _cursor.getDouble(_cursorIndexOfMinPriceUsd);
                  _tmpMinPrice.setUsd(_tmpUsd);
                }
                final double _tmpGbp;
                if (_cursorIndexOfMinPriceGbp != -1) {
                  _tmpGbp = _cursor.getDouble(_cursorIndexOfMinPriceGbp);
                  _tmpMinPrice.setGbp(_tmpGbp);
                }
                final double _tmpBrl;
                if (_cursorIndexOfMinPriceBrl != -1) {
                  _tmpBrl = _cursor.getDouble(_cursorIndexOfMinPriceBrl);
                  _tmpMinPrice.setBrl(_tmpBrl);
                }
                final double _tmpMxn;
                if (_cursorIndexOfMinPriceMxn != -1) {
                  _tmpMxn = _cursor.getDouble(_cursorIndexOfMinPriceMxn);
                  _tmpMinPrice.setMxn(_tmpMxn);
                }
                final double _tmpArs;
                if (_cursorIndexOfMinPriceArs != -1) {
                  _tmpArs = _cursor.getDouble(_cursorIndexOfMinPriceArs);
                  _tmpMinPrice.setArs(_tmpArs);
                }
                final double _tmpCop;
                if (_cursorIndexOfMinPriceCop != -1) {
                  _tmpCop = _cursor.getDouble(_cursorIndexOfMinPriceCop);
                  _tmpMinPrice.setCop(_tmpCop);
                }
                final double _tmpClp;
                if (_cursorIndexOfMinPriceClp != -1) {
                  _tmpClp = _cursor.getDouble(_cursorIndexOfMinPriceClp);
                  _tmpMinPrice.setClp(_tmpClp);
                }
                final double _tmpPen;
                if (_cursorIndexOfMinPricePen != -1) {
                  _tmpPen = _cursor.getDouble(_cursorIndexOfMinPricePen);
                  _tmpMinPrice.setPen(_tmpPen);
                }
              }
              // The setter runs even when the price is null. The result is always null or freshly
              // built, never a default left over from the constructor.
              _tmpActivity.setMinPrice(_tmpMinPrice);
              final CorePriceModel _tmpOfficialPrice;
              // The official price follows the same all-or-nothing rule on the nine
              // officialPrice_* columns. A single non-null currency creates the model, and the
              // NULL currencies become 0.0 rather than staying absent.
              if (((_cursorIndexOfOfficialPriceEur == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceEur)) && (_cursorIndexOfOfficialPriceUsd == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceUsd)) && (_cursorIndexOfOfficialPriceGbp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceGbp)) && (_cursorIndexOfOfficialPriceBrl == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceBrl)) && (_cursorIndexOfOfficialPriceMxn == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceMxn)) && (_cursorIndexOfOfficialPriceArs == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceArs)) && (_cursorIndexOfOfficialPriceCop == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceCop)) && (_cursorIndexOfOfficialPriceClp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceClp)) && (_cursorIndexOfOfficialPricePen == -1 || _cursor.isNull(_cursorIndexOfOfficialPricePen)))) {
                _tmpOfficialPrice = null;
              } else {
                _tmpOfficialPrice = new CorePriceModel();
                final double _tmpEur_1;
                if (_cursorIndexOfOfficialPriceEur != -1) {
                  _tmpEur_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceEur);
                  _tmpOfficialPrice.setEur(_tmpEur_1);
                }
                final double _tmpUsd_1;
                if (_cursorIndexOfOfficialPriceUsd != -1) {
                  _tmpUsd_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceUsd);
                  _tmpOfficialPrice.setUsd(_tmpUsd_1);
                }
                final double _tmpGbp_1;
                if (_cursorIndexOfOfficialPriceGbp != -1) {
                  _tmpGbp_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceGbp);
                  _tmpOfficialPrice.setGbp(_tmpGbp_1);
                }
                final double _tmpBrl_1;
                if (_cursorIndexOfOfficialPriceBrl != -1) {
                  _tmpBrl_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceBrl);
                  _tmpOfficialPrice.setBrl(_tmpBrl_1);
                }
                final double _tmpMxn_1;
                if (_cursorIndexOfOfficialPriceMxn != -1) {
                  _tmpMxn_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceMxn);
                  _tmpOfficialPrice.setMxn(_tmpMxn_1);
                }
                final double _tmpArs_1;
                if (_cursorIndexOfOfficialPriceArs != -1) {
                  _tmpArs_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceArs);
                  _tmpOfficialPrice.setArs(_tmpArs_1);
                }
                final double _tmpCop_1;
                if (_cursorIndexOfOfficialPriceCop != -1) {
                  _tmpCop_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceCop);
                  _tmpOfficialPrice.setCop(_tmpCop_1);
                }
                final double _tmpClp_1;
                if (_cursorIndexOfOfficialPriceClp != -1) {
                  _tmpClp_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceClp);
                  _tmpOfficialPrice.setClp(_tmpClp_1);
                }
                final double _tmpPen_1;
                if (_cursorIndexOfOfficialPricePen != -1) {
                  _tmpPen_1 = _cursor.getDouble(_cursorIndexOfOfficialPricePen);
                  _tmpOfficialPrice.setPen(_tmpPen_1);
                }
              }
              _tmpActivity.setOfficialPrice(_tmpOfficialPrice);
            }
            // The activity is assigned directly to the field rather than through a setter. It may
            // be null, as described above.
            _item.activity = _tmpActivity;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a read or a converter
          // throws. Nothing in the returned list keeps a reference to it.
          _cursor.close();
        }
      }
    });
  }

}
