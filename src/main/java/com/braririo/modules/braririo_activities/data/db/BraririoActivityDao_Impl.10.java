package com.braririo.modules.braririo_activities.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.core.app.data.db.converters.image.CoreImageConverter;
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel;
import com.braririo.core.modules.prices.CorePriceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation that maps rows of the activities table onto CoreBraririoActivityModel.
 * Column names are written out as strings here, so renaming an entity field or column without
 * updating these strings breaks reads at run time, not at compile time.
 */
public final class BraririoActivityDao_Impl implements BraririoActivityDao {
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();
  private final RoomDatabase __db;

  @Override
  public LiveData<List<CoreBraririoActivityModel>> filterBy(String language, String query) {
    final String _sql = "SELECT * FROM activities WHERE activities.language LIKE ?"
            + " AND (name LIKE ? OR searchKeywords LIKE ?)";
    // The statement holds three arguments: the language pattern, then the same search pattern
    // twice. The order of the placeholders in the SQL above fixes which index each value goes to.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null language binds SQL NULL. In SQLite, LIKE NULL never matches, so the LiveData then
    // emits an empty list rather than all languages.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    // The query is bound exactly as given, with no wildcards added. A caller who wants a substring
    // match must wrap it in %. A null query matches no rows, just as a null language does.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // the same pattern is matched against the search keywords
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The callable is re-run whenever the invalidation tracker reports a change to the activities
    // table. Writes to other tables do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activities"}, false, new Callable<List<CoreBraririoActivityModel>>() {
      @Override
      public List<CoreBraririoActivityModel> call() throws Exception {
        // The cursor is closed in the finally block, so it is released even when a column lookup
        // below throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved once per run rather than once per row. getColumnIndexOrThrow
          // fails the whole run if any listed column is absent from the result.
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
          // Embedded price columns carry a minPrice_ or officialPrice_ prefix. The _1 suffix on
          // the later indexes marks the officialPrice set, so the two sets must not be swapped.
          final int _cursorIndexOfEur = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_eur");
          final int _cursorIndexOfUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_usd");
          final int _cursorIndexOfGbp = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_gbp");
          final int _cursorIndexOfBrl = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_brl");
          final int _cursorIndexOfMxn = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_mxn");
          final int _cursorIndexOfArs = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_ars");
          final int _cursorIndexOfCop = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_cop");
          final int _cursorIndexOfClp = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_clp");
          final int _cursorIndexOfPen = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_pen");
          final int _cursorIndexOfEur_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_eur");
          final int _cursorIndexOfUsd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_usd");
          final int _cursorIndexOfGbp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_gbp");
          final int _cursorIndexOfBrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_brl");
          final int _cursorIndexOfMxn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_mxn");
          final int _cursorIndexOfArs_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_ars");
          final int _cursorIndexOfCop_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_cop");
          final int _cursorIndexOfClp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_clp");
          final int _cursorIndexOfPen_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_pen");
          // The list is sized from the row count up front, so a query with no matches returns an
          // empty list, never null.
          final List<CoreBraririoActivityModel> _result = new ArrayList<CoreBraririoActivityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // an embedded price is null only when all of its currency columns are null
            final CorePriceModel _tmpMinPrice;
            // Once any one currency is non-null, every currency is read through getDouble. A null
            // currency alongside non-null ones therefore does not come back as null on the price
            // object.
            if (! (_cursor.isNull(_cursorIndexOfEur) && _cursor.isNull(_cursorIndexOfUsd) && _cursor.isNull(_cursorIndexOfGbp) && _cursor.isNull(_cursorIndexOfBrl) && _cursor.isNull(_cursorIndexOfMxn) && _cursor.isNull(_cursorIndexOfArs) && _cursor.isNull(_cursorIndexOfCop) && _cursor.isNull(_cursorIndexOfClp) && _cursor.isNull(_cursorIndexOfPen))) {
              _tmpMinPrice = new CorePriceModel();
              _tmpMinPrice.setEur(_cursor.getDouble(_cursorIndexOfEur));
              _tmpMinPrice.setUsd(_cursor.getDouble(_cursorIndexOfUsd));
              _tmpMinPrice.setGbp(_cursor.getDouble(_cursorIndexOfGbp));
              _tmpMinPrice.setBrl(_cursor.getDouble(_cursorIndexOfBrl));
              _tmpMinPrice.setMxn(_cursor.getDouble(_cursorIndexOfMxn));
              _tmpMinPrice.setArs(_cursor.getDouble(_cursorIndexOfArs));
              _tmpMinPrice.setCop(_cursor.getDouble(_cursorIndexOfCop));
              _tmpMinPrice.setClp(_cursor.getDouble(_cursorIndexOfClp));
              _tmpMinPrice.setPen(_cursor.getDouble(_cursorIndexOfPen));
            } else {
              _tmpMinPrice = null;
            }
            final CorePriceModel _tmpOfficialPrice;
            if (! (_cursor.isNull(_cursorIndexOfEur_1) && _cursor.isNull(_cursorIndexOfUsd_1) && _cursor.isNull(_cursorIndexOfGbp_1) && _cursor.isNull(_cursorIndexOfBrl_1) && _cursor.isNull(_cursorIndexOfMxn_1) && _cursor.isNull(_cursorIndexOfArs_1) && _cursor.isNull(_cursorIndexOfCop_1) && _cursor.isNull(_cursorIndexOfClp_1) && _cursor.isNull(_cursorIndexOfPen_1))) {
              _tmpOfficialPrice = new CorePriceModel();
              _tmpOfficialPrice.setEur(_cursor.getDouble(_cursorIndexOfEur_1));
              _tmpOfficialPrice.setUsd(_cursor.getDouble(_cursorIndexOfUsd_1));
              _tmpOfficialPrice.setGbp(_cursor.getDouble(_cursorIndexOfGbp_1));
              _tmpOfficialPrice.setBrl(_cursor.getDouble(_cursorIndexOfBrl_1));
              _tmpOfficialPrice.setMxn(_cursor.getDouble(_cursorIndexOfMxn_1));
              _tmpOfficialPrice.setArs(_cursor.getDouble(_cursorIndexOfArs_1));
              _tmpOfficialPrice.setCop(_cursor.getDouble(_cursorIndexOfCop_1));
              _tmpOfficialPrice.setClp(_cursor.getDouble(_cursorIndexOfClp_1));
              _tmpOfficialPrice.setPen(_cursor.getDouble(_cursorIndexOfPen_1));
            } else {
              _tmpOfficialPrice = null;
            }
            final CoreBraririoActivityModel _item;
            _item = new CoreBraririoActivityModel();
            final int _tmpId;
            // Integer and primitive double columns are read without a null check, unlike longitude
            // and latitude below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUrlAbsolute;
            _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
            _item.setUrlAbsolute(_tmpUrlAbsolute);
            final String _tmpUrlRelative;
            _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
            _item.setUrlRelative(_tmpUrlRelative);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpSearchKeywords;
            _tmpSearchKeywords = _cursor.getString(_cursorIndexOfSearchKeywords);
            _item.setSearchKeywords(_tmpSearchKeywords);
            final String _tmpUrlTranslated;
            _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
            _item.setUrlTranslated(_tmpUrlTranslated);
            final String _tmpCityUrlTranslated;
            _tmpCityUrlTranslated = _cursor.getString(_cursorIndexOfCityUrlTranslated);
            _item.setCityUrlTranslated(_tmpCityUrlTranslated);
            final String _tmpCountryUrlTranslated;
            _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
            _item.setCountryUrlTranslated(_tmpCountryUrlTranslated);
            final String _tmpImageSlugCity;
            _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
            _item.setImageSlugCity(_tmpImageSlugCity);
            final String _tmpImageSlugCountry;
            _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
            _item.setImageSlugCountry(_tmpImageSlugCountry);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpPopularity;
            _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
            _item.setPopularity(_tmpPopularity);
            final Double _tmpLongitude;
            // Coordinates keep SQL NULL as a null Double instead of 0.0, because 0.0 would be a
            // real position.
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final int _tmpNumReviews;
            _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
            _item.setNumReviews(_tmpNumReviews);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            _item.setRating(_tmpRating);
            final int _tmpNumPeople;
            _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
            _item.setNumPeople(_tmpNumPeople);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpLangId;
            _tmpLangId = _cursor.getInt(_cursorIndexOfLangId);
            _item.setLangId(_tmpLangId);
            final String _tmpPromoText;
            _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            _item.setPromoText(_tmpPromoText);
            final String _tmpMeetingPoint;
            _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
            _item.setMeetingPoint(_tmpMeetingPoint);
            final String _tmpSecondaryImages;
            _tmpSecondaryImages = _cursor.getString(_cursorIndexOfSecondaryImages);
            // Secondary images are stored as a single string column and turned into a list by
            // CoreImageConverter. The column name differs from the setter it feeds.
            _item.setImages(__coreImageConverter.toList(_tmpSecondaryImages));
            final String _tmpFirstDescription;
            _tmpFirstDescription = _cursor.getString(_cursorIndexOfFirstDescription);
            _item.setFirstDescription(_tmpFirstDescription);
            final String _tmpHtmlFullDescription;
            _tmpHtmlFullDescription = _cursor.getString(_cursorIndexOfHtmlFullDescription);
            // The html* columns feed setters named *Html, so a rename on either side must also
            // change the column string above.
            _item.setDescriptionHtml(_tmpHtmlFullDescription);
            final String _tmpHtmlDetails;
            _tmpHtmlDetails = _cursor.getString(_cursorIndexOfHtmlDetails);
            _item.setDetailsHtml(_tmpHtmlDetails);
            final String _tmpHtmlCancellations;
            _tmpHtmlCancellations = _cursor.getString(_cursorIndexOfHtmlCancellations);
            _item.setCancellationsHtml(_tmpHtmlCancellations);
            final String _tmpHtmlPrices;
            _tmpHtmlPrices = _cursor.getString(_cursorIndexOfHtmlPrices);
            _item.setPricesHtml(_tmpHtmlPrices);
            final String _tmpHtmlComments;
            _tmpHtmlComments = _cursor.getString(_cursorIndexOfHtmlComments);
            _item.setCommentsHtml(_tmpHtmlComments);
            final String _tmpHtmlProviderInfo;
            _tmpHtmlProviderInfo = _cursor.getString(_cursorIndexOfHtmlProviderInfo);
            _item.setProviderInfoHtml(_tmpHtmlProviderInfo);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            final double _tmpLatitudeSinRad;
            _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
            _item.setLatitudeSinRad(_tmpLatitudeSinRad);
            final double _tmpLatitudeCosRad;
            _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
            _item.setLatitudeCosRad(_tmpLatitudeCosRad);
            final double _tmpLongitudeSinRad;
            _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
            _item.setLongitudeSinRad(_tmpLongitudeSinRad);
            final double _tmpLongitudeCosRad;
            _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
            _item.setLongitudeCosRad(_tmpLongitudeCosRad);
            final long _tmpUpdatedAt;
            // updatedAt is stored as a long and converted with DateConverter. A null column is not
            // checked here and is read through getLong.
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(DateConverter.toDate(_tmpUpdatedAt));
            final int _tmpFreeCancelHours;
            _tmpFreeCancelHours = _cursor.getInt(_cursorIndexOfFreeCancelHours);
            _item.setFreeCancelHours(_tmpFreeCancelHours);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            // Both prices were built before the item, and they are attached last. Either may be
            // null when all of its currency columns are null.
            _item.setMinPrice(_tmpMinPrice);
            _item.setOfficialPrice(_tmpOfficialPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release happens only when the callable is collected, not after each call, because the
        // same bound statement is reused every time the LiveData re-runs the query. Releasing it
        // earlier would leave later re-runs with a recycled statement.
        _statement.release();
      }
    });
  }

}
