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

/**
 * Maps raw cursor rows onto favourite models, each with an optional embedded activity and two
 * optional price groups. Column presence is checked per column, so the same mapping accepts any
 * projection.
 */
@SuppressWarnings("all")
public final class BraririoActivityDao_Impl implements BraririoActivityDao {
  private final RoomDatabase __db;

  /**
   * One image converter instance is shared by every query this DAO runs.
   */
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

  /**
   * Returns favourite rows chosen by a caller-built query, each with its joined activity. The list
   * is re-emitted while observed whenever the activities table changes.
   */
  @Override
  public LiveData<List<LocalActivityModel>> getFavouriteActivitiesFiltered(
      SimpleSQLiteQuery query) {
    // The query is used exactly as given. The caller owns its SQL text and any bound arguments,
    // including the filter itself.
    final SupportSQLiteQuery _internalQuery = query;
    // Only writes to the activities table re-run this query and push a new list. Writes to any
    // other table the caller's SQL reads from do not trigger a refresh. The false flag means the
    // query is not wrapped in a transaction. Each re-run builds a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activities"}, false, new Callable<List<LocalActivityModel>>() {
      @Override
      public List<LocalActivityModel> call() throws Exception {
        // The cursor is opened on the LiveData's background computation, not on the caller's
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The caller supplies the SQL, so any of these columns may be missing from the
          // projection. CursorUtil.getColumnIndex returns -1 for a missing column. Every read
          // below is guarded on that, and a missing column leaves the model's default value
          // untouched.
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
          // Several column names differ from the model property they fill. For example,
          // secondaryImages fills images and htmlFullDescription fills descriptionHtml. Renaming a
          // column must keep these pairs in step.
          final int _cursorIndexOfImages = CursorUtil.getColumnIndex(_cursor, "secondaryImages");
          final int _cursorIndexOfFirstDescription = CursorUtil.getColumnIndex(_cursor, "firstDescription");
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
          // The list is sized from the row count. A query with no rows gives an empty list, never
          // null.
          final List<LocalActivityModel> _result = new ArrayList<LocalActivityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoreBraririoActivityModel _tmpActivity;
            // The embedded activity is null only when every one of its columns is either absent
            // from the projection or NULL in this row. A single non-null activity column, even one
            // price, is enough to build the model. A favourite row whose activity columns all come
            // back NULL (for example from an outer join with no match) therefore yields an item
            // with a null activity.
            if (! ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfUrlAbsolute == -1 || _cursor.isNull(_cursorIndexOfUrlAbsolute)) && (_cursorIndexOfUrlRelative == -1 || _cursor.isNull(_cursorIndexOfUrlRelative)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfSearchKeywords == -1 || _cursor.isNull(_cursorIndexOfSearchKeywords)) && (_cursorIndexOfUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfUrlTranslated)) && (_cursorIndexOfCityUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfCityUrlTranslated)) && (_cursorIndexOfCountryUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfCountryUrlTranslated)) && (_cursorIndexOfImageSlugCity == -1 || _cursor.isNull(_cursorIndexOfImageSlugCity)) && (_cursorIndexOfImageSlugCountry == -1 || _cursor.isNull(_cursorIndexOfImageSlugCountry)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfPopularity == -1 || _cursor.isNull(_cursorIndexOfPopularity)) && (_cursorIndexOfLongitude == -1 || _cursor.isNull(_cursorIndexOfLongitude)) && (_cursorIndexOfLatitude == -1 || _cursor.isNull(_cursorIndexOfLatitude)) && (_cursorIndexOfNumReviews == -1 || _cursor.isNull(_cursorIndexOfNumReviews)) && (_cursorIndexOfRating == -1 || _cursor.isNull(_cursorIndexOfRating)) && (_cursorIndexOfNumPeople == -1 || _cursor.isNull(_cursorIndexOfNumPeople)) && (_cursorIndexOfDuration == -1 || _cursor.isNull(_cursorIndexOfDuration)) && (_cursorIndexOfLangId == -1 || _cursor.isNull(_cursorIndexOfLangId)) && (_cursorIndexOfPromoText == -1 || _cursor.isNull(_cursorIndexOfPromoText)) && (_cursorIndexOfMeetingPoint == -1 || _cursor.isNull(_cursorIndexOfMeetingPoint)) && (_cursorIndexOfImages == -1 || _cursor.isNull(_cursorIndexOfImages)) && (_cursorIndexOfFirstDescription == -1 || _cursor.isNull(_cursorIndexOfFirstDescription)) && (_cursorIndexOfDescriptionHtml == -1 || _cursor.isNull(_cursorIndexOfDescriptionHtml)) && (_cursorIndexOfDetailsHtml == -1 || _cursor.isNull(_cursorIndexOfDetailsHtml)) && (_cursorIndexOfCancellationsHtml == -1 || _cursor.isNull(_cursorIndexOfCancellationsHtml)) && (_cursorIndexOfPricesHtml == -1 || _cursor.isNull(_cursorIndexOfPricesHtml)) && (_cursorIndexOfCommentsHtml == -1 || _cursor.isNull(_cursorIndexOfCommentsHtml)) && (_cursorIndexOfProviderInfoHtml == -1 || _cursor.isNull(_cursorIndexOfProviderInfoHtml)) && (_cursorIndexOfLanguage == -1 || _cursor.isNull(_cursorIndexOfLanguage)) && (_cursorIndexOfLatitudeSinRad == -1 || _cursor.isNull(_cursorIndexOfLatitudeSinRad)) && (_cursorIndexOfLatitudeCosRad == -1 || _cursor.isNull(_cursorIndexOfLatitudeCosRad)) && (_cursorIndexOfLongitudeSinRad == -1 || _cursor.isNull(_cursorIndexOfLongitudeSinRad)) && (_cursorIndexOfLongitudeCosRad == -1 || _cursor.isNull(_cursorIndexOfLongitudeCosRad)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfFreeCancelHours == -1 || _cursor.isNull(_cursorIndexOfFreeCancelHours)) && (_cursorIndexOfCurrency == -1 || _cursor.isNull(_cursorIndexOfCurrency)) && (_cursorIndexOfMinPriceEur == -1 || _cursor.isNull(_cursorIndexOfMinPriceEur)) && (_cursorIndexOfMinPriceUsd == -1 || _cursor.isNull(_cursorIndexOfMinPriceUsd)) && (_cursorIndexOfMinPriceGbp == -1 || _cursor.isNull(_cursorIndexOfMinPriceGbp)) && (_cursorIndexOfMinPriceBrl == -1 || _cursor.isNull(_cursorIndexOfMinPriceBrl)) && (_cursorIndexOfMinPriceMxn == -1 || _cursor.isNull(_cursorIndexOfMinPriceMxn)) && (_cursorIndexOfMinPriceArs == -1 || _cursor.isNull(_cursorIndexOfMinPriceArs)) && (_cursorIndexOfMinPriceCop == -1 || _cursor.isNull(_cursorIndexOfMinPriceCop)) && (_cursorIndexOfMinPriceClp == -1 || _cursor.isNull(_cursorIndexOfMinPriceClp)) && (_cursorIndexOfMinPricePen == -1 || _cursor.isNull(_cursorIndexOfMinPricePen)) && (_cursorIndexOfOfficialPriceEur == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceEur)) && (_cursorIndexOfOfficialPriceUsd == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceUsd)) && (_cursorIndexOfOfficialPriceGbp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceGbp)) && (_cursorIndexOfOfficialPriceBrl == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceBrl)) && (_cursorIndexOfOfficialPriceMxn == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceMxn)) && (_cursorIndexOfOfficialPriceArs == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceArs)) && (_cursorIndexOfOfficialPriceCop == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceCop)) && (_cursorIndexOfOfficialPriceClp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceClp)) && (_cursorIndexOfOfficialPricePen == -1 || _cursor.isNull(_cursorIndexOfOfficialPricePen)))) {
              final CorePriceModel _tmpMinPrice;
              // The min price object exists only if at least one of its nine currency columns is
              // present and non-null. If none is, the activity's min price stays null rather than
              // an empty price.
              if ((_cursorIndexOfMinPriceEur != -1 && !_cursor.isNull(_cursorIndexOfMinPriceEur)) || (_cursorIndexOfMinPriceUsd != -1 && !_cursor.isNull(_cursorIndexOfMinPriceUsd)) || (_cursorIndexOfMinPriceGbp != -1 && !_cursor.isNull(_cursorIndexOfMinPriceGbp)) || (_cursorIndexOfMinPriceBrl != -1 && !_cursor.isNull(_cursorIndexOfMinPriceBrl)) || (_cursorIndexOfMinPriceMxn != -1 && !_cursor.isNull(_cursorIndexOfMinPriceMxn)) || (_cursorIndexOfMinPriceArs != -1 && !_cursor.isNull(_cursorIndexOfMinPriceArs)) || (_cursorIndexOfMinPriceCop != -1 && !_cursor.isNull(_cursorIndexOfMinPriceCop)) || (_cursorIndexOfMinPriceClp != -1 && !_cursor.isNull(_cursorIndexOfMinPriceClp)) || (_cursorIndexOfMinPricePen != -1 && !_cursor.isNull(_cursorIndexOfMinPricePen))) {
                _tmpMinPrice = new CorePriceModel();
                if (_cursorIndexOfMinPriceEur != -1) {
                  // Inside this block a currency column that is present but NULL is still read
                  // with getDouble. The null test above only decides whether the object is
                  // created, not how each currency is read.
                  _tmpMinPrice.setEur(_cursor.getDouble(_cursorIndexOfMinPriceEur));
                }
                if (_cursorIndexOfMinPriceUsd != -1) {
                  _tmpMinPrice.setUsd(_cursor.getDouble(_cursorIndexOfMinPriceUsd));
                }
                if (_cursorIndexOfMinPriceGbp != -1) {
                  _tmpMinPrice.setGbp(_cursor.getDouble(_cursorIndexOfMinPriceGbp));
                }
                if (_cursorIndexOfMinPriceBrl != -1) {
                  _tmpMinPrice.setBrl(_cursor.getDouble(_cursorIndexOfMinPriceBrl));
                }
                if (_cursorIndexOfMinPriceMxn != -1) {
                  _tmpMinPrice.setMxn(_cursor.getDouble(_cursorIndexOfMinPriceMxn));
                }
                if (_cursorIndexOfMinPriceArs != -1) {
                  _tmpMinPrice.setArs(_cursor.getDouble(_cursorIndexOfMinPriceArs));
                }
                if (_cursorIndexOfMinPriceCop != -1) {
                  _tmpMinPrice.setCop(_cursor.getDouble(_cursorIndexOfMinPriceCop));
                }
                if (_cursorIndexOfMinPriceClp != -1) {
                  _tmpMinPrice.setClp(_cursor.getDouble(_cursorIndexOfMinPriceClp));
                }
                if (_cursorIndexOfMinPricePen != -1) {
                  _tmpMinPrice.setPen(_cursor.getDouble(_cursorIndexOfMinPricePen));
                }
              }  else  {
                _tmpMinPrice = null;
              }
              final CorePriceModel _tmpOfficialPrice;
              // This follows the same rule as min price, applied to the nine official price
              // columns.
              if ((_cursorIndexOfOfficialPriceEur != -1 && !_cursor.isNull(_cursorIndexOfOfficialPriceEur)) || (_cursorIndexOfOfficialPriceUsd != -1 && !_cursor.isNull(_cursorIndexOfOfficialPriceUsd)) || (_cursorIndexOfOfficialPriceGbp != -1 && !_cursor.isNull(_cursorIndexOfOfficialPriceGbp)) || (_cursorIndexOfOfficialPriceBrl != -1 && !_cursor.isNull(_cursorIndexOfOfficialPriceBrl)) || (_cursorIndexOfOfficialPriceMxn != -1 && !_cursor.isNull(_cursorIndexOfOfficialPriceMxn)) || (_cursorIndexOfOfficialPriceArs != -1 && !_cursor.isNull(_cursorIndexOfOfficialPriceArs)) || (_cursorIndexOfOfficialPriceCop != -1 && !_cursor.isNull(_cursorIndexOfOfficialPriceCop)) || (_cursorIndexOfOfficialPriceClp != -1 && !_cursor.isNull(_cursorIndexOfOfficialPriceClp)) || (_cursorIndexOfOfficialPricePen != -1 && !_cursor.isNull(_cursorIndexOfOfficialPricePen))) {
                _tmpOfficialPrice = new CorePriceModel();
                if (_cursorIndexOfOfficialPriceEur != -1) {
                  _tmpOfficialPrice.setEur(_cursor.getDouble(_cursorIndexOfOfficialPriceEur));
                }
                if (_cursorIndexOfOfficialPriceUsd != -1) {
                  _tmpOfficialPrice.setUsd(_cursor.getDouble(_cursorIndexOfOfficialPriceUsd));
                }
                if (_cursorIndexOfOfficialPriceGbp != -1) {
                  _tmpOfficialPrice.setGbp(_cursor.getDouble(_cursorIndexOfOfficialPriceGbp));
                }
                if (_cursorIndexOfOfficialPriceBrl != -1) {
                  _tmpOfficialPrice.setBrl(_cursor.getDouble(_cursorIndexOfOfficialPriceBrl));
                }
                if (_cursorIndexOfOfficialPriceMxn != -1) {
                  _tmpOfficialPrice.setMxn(_cursor.getDouble(_cursorIndexOfOfficialPriceMxn));
                }
                if (_cursorIndexOfOfficialPriceArs != -1) {
                  _tmpOfficialPrice.setArs(_cursor.getDouble(_cursorIndexOfOfficialPriceArs));
                }
                if (_cursorIndexOfOfficialPriceCop != -1) {
                  _tmpOfficialPrice.setCop(_cursor.getDouble(_cursorIndexOfOfficialPriceCop));
                }
                if (_cursorIndexOfOfficialPriceClp != -1) {
                  _tmpOfficialPrice.setClp(_cursor.getDouble(_cursorIndexOfOfficialPriceClp));
                }
                if (_cursorIndexOfOfficialPricePen != -1) {
                  _tmpOfficialPrice.setPen(_cursor.getDouble(_cursorIndexOfOfficialPricePen));
                }
              }  else  {
                _tmpOfficialPrice = null;
              }
              _tmpActivity = new CoreBraririoActivityModel();
              if (_cursorIndexOfId != -1) {
                // Id, popularity, review count, rating, people, duration, language id, the sine
                // and cosine fields and free cancel hours are read as primitives with no NULL
                // check. Only longitude and latitude below map SQL NULL to null.
                _tmpActivity.setId(_cursor.getInt(_cursorIndexOfId));
              }
              if (_cursorIndexOfUrlAbsolute != -1) {
                _tmpActivity.setUrlAbsolute(_cursor.getString(_cursorIndexOfUrlAbsolute));
              }
              if (_cursorIndexOfUrlRelative != -1) {
                _tmpActivity.setUrlRelative(_cursor.getString(_cursorIndexOfUrlRelative));
              }
              if (_cursorIndexOfName != -1) {
                _tmpActivity.setName(_cursor.getString(_cursorIndexOfName));
              }
              if (_cursorIndexOfSearchKeywords != -1) {
                _tmpActivity.setSearchKeywords(_cursor.getString(_cursorIndexOfSearchKeywords));
              }
              if (_cursorIndexOfUrlTranslated != -1) {
                _tmpActivity.setUrlTranslated(_cursor.getString(_cursorIndexOfUrlTranslated));
              }
              if (_cursorIndexOfCityUrlTranslated != -1) {
                _tmpActivity.setCityUrlTranslated(_cursor.getString(_cursorIndexOfCityUrlTranslated));
              }
              if (_cursorIndexOfCountryUrlTranslated != -1) {
                _tmpActivity.setCountryUrlTranslated(_cursor.getString(_cursorIndexOfCountryUrlTranslated));
              }
              if (_cursorIndexOfImageSlugCity != -1) {
                _tmpActivity.setImageSlugCity(_cursor.getString(_cursorIndexOfImageSlugCity));
              }
              if (_cursorIndexOfImageSlugCountry != -1) {
                _tmpActivity.setImageSlugCountry(_cursor.getString(_cursorIndexOfImageSlugCountry));
              }
              if (_cursorIndexOfDescription != -1) {
                _tmpActivity.setDescription(_cursor.getString(_cursorIndexOfDescription));
              }
              if (_cursorIndexOfPopularity != -1) {
                _tmpActivity.setPopularity(_cursor.getInt(_cursorIndexOfPopularity));
              }
              if (_cursorIndexOfLongitude != -1) {
                // Coordinates keep NULL as null, so a missing location can be told apart from 0,0.
                _tmpActivity.setLongitude(_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude));
              }
              if (_cursorIndexOfLatitude != -1) {
                _tmpActivity.setLatitude(_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude));
              }
              if (_cursorIndexOfNumReviews != -1) {
                _tmpActivity.setNumReviews(_cursor.getInt(_cursorIndexOfNumReviews));
              }
              if (_cursorIndexOfRating != -1) {
                _tmpActivity.setRating(_cursor.getDouble(_cursorIndexOfRating));
              }
              if (_cursorIndexOfNumPeople != -1) {
                _tmpActivity.setNumPeople(_cursor.getInt(_cursorIndexOfNumPeople));
              }
              if (_cursorIndexOfDuration != -1) {
                _tmpActivity.setDuration(_cursor.getInt(_cursorIndexOfDuration));
              }
              if (_cursorIndexOfLangId != -1) {
                _tmpActivity.setLangId(_cursor.getInt(_cursorIndexOfLangId));
              }
              if (_cursorIndexOfPromoText != -1) {
                _tmpActivity.setPromoText(_cursor.getString(_cursorIndexOfPromoText));
              }
              if (_cursorIndexOfMeetingPoint != -1) {
                _tmpActivity.setMeetingPoint(_cursor.getString(_cursorIndexOfMeetingPoint));
              }
              if (_cursorIndexOfImages != -1) {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImages);
                // The stored text is turned into a list by the converter owned by this DAO. A NULL
                // column value is passed to the converter as is.
                _tmpActivity.setImages(__coreImageConverter.toList(_tmp));
              }
              if (_cursorIndexOfFirstDescription != -1) {
                _tmpActivity.setFirstDescription(_cursor.getString(_cursorIndexOfFirstDescription));
              }
              if (_cursorIndexOfDescriptionHtml != -1) {
                _tmpActivity.setDescriptionHtml(_cursor.getString(_cursorIndexOfDescriptionHtml));
              }
              if (_cursorIndexOfDetailsHtml != -1) {
                _tmpActivity.setDetailsHtml(_cursor.getString(_cursorIndexOfDetailsHtml));
              }
              if (_cursorIndexOfCancellationsHtml != -1) {
                _tmpActivity.setCancellationsHtml(_cursor.getString(_cursorIndexOfCancellationsHtml));
              }
              if (_cursorIndexOfPricesHtml != -1) {
                _tmpActivity.setPricesHtml(_cursor.getString(_cursorIndexOfPricesHtml));
              }
              if (_cursorIndexOfCommentsHtml != -1) {
                _tmpActivity.setCommentsHtml(_cursor.getString(_cursorIndexOfCommentsHtml));
              }
              if (_cursorIndexOfProviderInfoHtml != -1) {
                _tmpActivity.setProviderInfoHtml(_cursor.getString(_cursorIndexOfProviderInfoHtml));
              }
              if (_cursorIndexOfLanguage != -1) {
                _tmpActivity.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
              }
              if (_cursorIndexOfLatitudeSinRad != -1) {
                _tmpActivity.setLatitudeSinRad(_cursor.getDouble(_cursorIndexOfLatitudeSinRad));
              }
              if (_cursorIndexOfLatitudeCosRad != -1) {
                _tmpActivity.setLatitudeCosRad(_cursor.getDouble(_cursorIndexOfLatitudeCosRad));
              }
              if (_cursorIndexOfLongitudeSinRad != -1) {
                _tmpActivity.setLongitudeSinRad(_cursor.getDouble(_cursorIndexOfLongitudeSinRad));
              }
              if (_cursorIndexOfLongitudeCosRad != -1) {
                _tmpActivity.setLongitudeCosRad(_cursor.getDouble(_cursorIndexOfLongitudeCosRad));
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                // The timestamp is read as a long and converted by DateConverter. A NULL column
                // goes through getLong rather than a null check.
                _tmpActivity.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
              }
              if (_cursorIndexOfFreeCancelHours != -1) {
                _tmpActivity.setFreeCancelHours(_cursor.getInt(_cursorIndexOfFreeCancelHours));
              }
              if (_cursorIndexOfCurrency != -1) {
                _tmpActivity.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
              }
              // Prices are attached last, after all scalar fields. Either price may be null, as
              // decided above.
              _tmpActivity.setMinPrice(_tmpMinPrice);
              _tmpActivity.setOfficialPrice(_tmpOfficialPrice);
            }  else  {
              _tmpActivity = null;
            }
            final LocalActivityModel _item;
            _item = new LocalActivityModel();
            // Favourite and city name belong to the outer item, not the activity. They are filled
            // even when the activity is null.
            if (_cursorIndexOfFavourite != -1) {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
              // Favourite is stored as an integer, and any non-zero value counts as true. For
              // example, 1 is true and 0 is false.
              _item.setFavourite(_tmp_2 != 0);
            }
            if (_cursorIndexOfCityName != -1) {
              _item.setCityName(_cursor.getString(_cursorIndexOfCityName));
            }
            // Every cursor row produces exactly one item, even when its activity is null. Rows are
            // never skipped, so the list size equals the row count.
            _item.activity = _tmpActivity;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a column or a converter throws. The exception
          // then propagates out of the LiveData computation.
          _cursor.close();
        }
      }
    });
  }
}
