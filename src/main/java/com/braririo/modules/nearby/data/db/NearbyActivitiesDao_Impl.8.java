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
import com.braririo.core.modules.prices.CorePriceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses warnings from the raw Callable handling and from deprecated Room calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {
  // The database whose invalidation tracker drives the LiveData returned by filterBy.
  private final RoomDatabase __db;

  // A single converter is shared by all rows of all queries from this DAO.
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  // Returns activities whose language matches lang and whose name or searchKeywords match query,
  // both with LIKE semantics.
  @Override
  public LiveData<List<CoreBraririoActivityModel>> filterBy(String lang, String query) {
    // No wildcards are added here, so the caller must put any % or _ into lang and query for a
    // partial match. SQLite LIKE ignores case only for ASCII letters. A null argument binds SQL
    // NULL, and LIKE NULL is never true, so a null lang or query yields an empty list.
    final String _sql = "SELECT * FROM activities WHERE activities.language LIKE ? AND (name LIKE ? OR searchKeywords LIKE ?)";
    // The argument count of 3 must equal the number of ? placeholders in _sql. Bind indices start
    // at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if(lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    if(query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The same query value is bound a second time because SQLite placeholders are positional. The
    // name test and the searchKeywords test each need their own copy.
    _argIndex = 3;
    if(query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The result re-runs the query on a background thread whenever the "activities" table is
    // invalidated, and only while the LiveData has active observers. The same bound statement is
    // reused on every re-run, so it must stay alive as long as this callable does. The false flag
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activities"}, false, new Callable<List<CoreBraririoActivityModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CoreBraririoActivityModel> call() throws Exception {
        // The cursor is not copied, and no cancellation signal is passed, so it reads straight
        // from the database while open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is looked up by name and throws if absent. Renaming an entity field or
          // column breaks this read until the names match again.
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
          // The list is presized to the row count; an empty result returns an empty list, not
          // null.
          final List<CoreBraririoActivityModel> _result = new ArrayList<CoreBraririoActivityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoreBraririoActivityModel _item;
            final CorePriceModel minPrice;
            // A price object is built only if at least one of its nine currency columns is
            // non-null; if all nine are NULL, minPrice stays null. When only some are set, the
            // NULL ones read as 0.0. For example, a stored minPrice_eur of 25.0 with the other
            // eight NULL gives eur 25.0 and 0.0 for usd, gbp and the rest.
            if (! (_cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen))) {
              minPrice = new CorePriceModel();
              minPrice.setEur(_cursor.getDouble(_cursorIndexOfMinPriceEur));
              minPrice.setUsd(_cursor.getDouble(_cursorIndexOfMinPriceUsd));
              minPrice.setGbp(_cursor.getDouble(_cursorIndexOfMinPriceGbp));
              minPrice.setBrl(_cursor.getDouble(_cursorIndexOfMinPriceBrl));
              minPrice.setMxn(_cursor.getDouble(_cursorIndexOfMinPriceMxn));
              minPrice.setArs(_cursor.getDouble(_cursorIndexOfMinPriceArs));
              minPrice.setCop(_cursor.getDouble(_cursorIndexOfMinPriceCop));
              minPrice.setClp(_cursor.getDouble(_cursorIndexOfMinPriceClp));
              minPrice.setPen(_cursor.getDouble(_cursorIndexOfMinPricePen));
            }  else  {
              minPrice = null;
            }
            final CorePriceModel officialPrice;
            // Same rule as minPrice: officialPrice is null only when all nine officialPrice_*
            // columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen))) {
              officialPrice = new CorePriceModel();
              officialPrice.setEur(_cursor.getDouble(_cursorIndexOfOfficialPriceEur));
              officialPrice.setUsd(_cursor.getDouble(_cursorIndexOfOfficialPriceUsd));
              officialPrice.setGbp(_cursor.getDouble(_cursorIndexOfOfficialPriceGbp));
              officialPrice.setBrl(_cursor.getDouble(_cursorIndexOfOfficialPriceBrl));
              officialPrice.setMxn(_cursor.getDouble(_cursorIndexOfOfficialPriceMxn));
              officialPrice.setArs(_cursor.getDouble(_cursorIndexOfOfficialPriceArs));
              officialPrice.setCop(_cursor.getDouble(_cursorIndexOfOfficialPriceCop));
              officialPrice.setClp(_cursor.getDouble(_cursorIndexOfOfficialPriceClp));
              officialPrice.setPen(_cursor.getDouble(_cursorIndexOfOfficialPricePen));
            }  else  {
              officialPrice = null;
            }
            _item = new CoreBraririoActivityModel();
            final int _tmpId;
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
            // Longitude and latitude are nullable and checked with isNull, so a missing coordinate
            // stays null here. The int and double columns read without that check give 0 for NULL.
            final Double _tmpLongitude;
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
            // secondaryImages is stored as a single string column. It is turned back into the
            // images list by the same CoreImageConverter instance used for every row.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            _item.setImages(__coreImageConverter.toList(_tmp));
            final String _tmpFirstDescription;
            _tmpFirstDescription = _cursor.getString(_cursorIndexOfFirstDescription);
            _item.setFirstDescription(_tmpFirstDescription);
            final String _tmpDescriptionHtml;
            _tmpDescriptionHtml = _cursor.getString(_cursorIndexOfDescriptionHtml);
            _item.setDescriptionHtml(_tmpDescriptionHtml);
            final String _tmpDetailsHtml;
            _tmpDetailsHtml = _cursor.getString(_cursorIndexOfDetailsHtml);
            _item.setDetailsHtml(_tmpDetailsHtml);
            final String _tmpCancellationsHtml;
            _tmpCancellationsHtml = _cursor.getString(_cursorIndexOfCancellationsHtml);
            _item.setCancellationsHtml(_tmpCancellationsHtml);
            final String _tmpPricesHtml;
            _tmpPricesHtml = _cursor.getString(_cursorIndexOfPricesHtml);
            _item.setPricesHtml(_tmpPricesHtml);
            final String _tmpCommentsHtml;
            _tmpCommentsHtml = _cursor.getString(_cursorIndexOfCommentsHtml);
            _item.setCommentsHtml(_tmpCommentsHtml);
            final String _tmpProviderInfoHtml;
            _tmpProviderInfoHtml = _cursor.getString(_cursorIndexOfProviderInfoHtml);
            _item.setProviderInfoHtml(_tmpProviderInfoHtml);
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
            // updatedAt is read with getLong and no null check, so a NULL column reaches
            // DateConverter.toDate as 0.
            _item.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
            final int _tmpFreeCancelHours;
            _tmpFreeCancelHours = _cursor.getInt(_cursorIndexOfFreeCancelHours);
            _item.setFreeCancelHours(_tmpFreeCancelHours);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            // Both price objects were resolved before the item was created, and either may be null
            // here.
            _item.setMinPrice(minPrice);
            _item.setOfficialPrice(officialPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
