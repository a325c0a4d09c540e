package com.braririo.modules.nearby.data.db;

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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for nearby activities. It maps rows of a caller-built SQL query onto
 * LocalActivityModel, with an embedded CoreBraririoActivityModel and its two CorePriceModel
 * prices.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {
  // One converter instance is shared by every row and every re-run of the query. It turns the
  // stored secondaryImages text back into the activity's image list.
  private final CoreImageConverter __coreImageConverter = new CoreImageConverter();
  // Every query and the invalidation tracker behind the returned LiveData go through this
  // database.
  private final RoomDatabase __db;

  // Runs the caller's raw query and exposes the result as LiveData. Nothing is checked against the
  // query at build time, so the mapping below looks columns up by name. It sets only the fields
  // whose column the query actually returns.
  @Override
  public LiveData<List<LocalActivityModel>> getListFavouriteActivitiesRelated(
      SimpleSQLiteQuery query) {
    // Only the reference is widened to SupportSQLiteQuery. The same query object, with its bound
    // arguments, is run again on every refresh.
    final SupportSQLiteQuery _internalQuery = query;
    // The LiveData re-runs the callable only when the "activities" table is invalidated. Changes
    // to other tables the query may join do not refresh it. The false argument means the read does
    // not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activities"}, false, new Callable<List<LocalActivityModel>>() {
      @Override
      public List<LocalActivityModel> call() throws Exception {
        // The cursor is not copied and no cancellation signal is passed. It must be closed by this
        // callable, which the finally block below does.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // getColumnIndex returns -1 for a column the query does not select. Each -1 is checked
          // before every read, so a narrower SELECT leaves those fields at their defaults instead
          // of throwing. Column names must match exactly, including case and aliases.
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
          // The column is named secondaryImages but feeds setImages below. A query must alias it
          // under this name, not "images".
          final int _cursorIndexOfImages = CursorUtil.getColumnIndex(_cursor, "secondaryImages");
          final int _cursorIndexOfFirstDescription = CursorUtil.getColumnIndex(_cursor, "firstDescription");
          final int _cursorIndexOfHtmlFullDescription = CursorUtil.getColumnIndex(_cursor, "htmlFullDescription");
          final int _cursorIndexOfHtmlDetails = CursorUtil.getColumnIndex(_cursor, "htmlDetails");
          final int _cursorIndexOfHtmlCancellations = CursorUtil.getColumnIndex(_cursor, "htmlCancellations");
          final int _cursorIndexOfHtmlPrices = CursorUtil.getColumnIndex(_cursor, "htmlPrices");
          final int _cursorIndexOfHtmlComments = CursorUtil.getColumnIndex(_cursor, "htmlComments");
          final int _cursorIndexOfHtmlProviderInfo = CursorUtil.getColumnIndex(_cursor, "htmlProviderInfo");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndex(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndex(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndex(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndex(_cursor, "longitudeCosRad");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
          final int _cursorIndexOfFreeCancelHours = CursorUtil.getColumnIndex(_cursor, "freeCancelHours");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "currency");
          // Prices are flattened into one column per currency with a minPrice_ or officialPrice_
          // prefix. The nine suffixes must match the ones read here, or that currency is silently
          // left unset.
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
          // The list is presized from the row count. An empty result gives an empty list, never
          // null.
          final List<LocalActivityModel> _result = new ArrayList<LocalActivityModel>(_cursor.getCount());
          // Each row yields exactly one LocalActivityModel, even when the embedded activity turns
          // out null.
          while(_cursor.moveToNext()) {
            final CoreBraririoActivityModel _tmpActivity;
            // The embedded activity is built only if at least one of its columns, including every
            // price column, is present and non-null. If all are missing or NULL, activity stays
            // null. favourite and cityName are not part of this test and are still set on the
            // item.
            if (! (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) || ! (_cursorIndexOfUrlAbsolute == -1 || _cursor.isNull(_cursorIndexOfUrlAbsolute)) || ! (_cursorIndexOfUrlRelative == -1 || _cursor.isNull(_cursorIndexOfUrlRelative)) || ! (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) || ! (_cursorIndexOfSearchKeywords == -1 || _cursor.isNull(_cursorIndexOfSearchKeywords)) || ! (_cursorIndexOfUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfUrlTranslated)) || ! (_cursorIndexOfCityUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfCityUrlTranslated)) || ! (_cursorIndexOfCountryUrlTranslated == -1 || _cursor.isNull(_cursorIndexOfCountryUrlTranslated)) || ! (_cursorIndexOfImageSlugCity == -1 || _cursor.isNull(_cursorIndexOfImageSlugCity)) || ! (_cursorIndexOfImageSlugCountry == -1 || _cursor.isNull(_cursorIndexOfImageSlugCountry)) || ! (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) || ! (_cursorIndexOfPopularity == -1 || _cursor.isNull(_cursorIndexOfPopularity)) || ! (_cursorIndexOfLongitude == -1 || _cursor.isNull(_cursorIndexOfLongitude)) || ! (_cursorIndexOfLatitude == -1 || _cursor.isNull(_cursorIndexOfLatitude)) || ! (_cursorIndexOfNumReviews == -1 || _cursor.isNull(_cursorIndexOfNumReviews)) || ! (_cursorIndexOfRating == -1 || _cursor.isNull(_cursorIndexOfRating)) || ! (_cursorIndexOfNumPeople == -1 || _cursor.isNull(_cursorIndexOfNumPeople)) || ! (_cursorIndexOfDuration == -1 || _cursor.isNull(_cursorIndexOfDuration)) || ! (_cursorIndexOfLangId == -1 || _cursor.isNull(_cursorIndexOfLangId)) || ! (_cursorIndexOfPromoText == -1 || _cursor.isNull(_cursorIndexOfPromoText)) || ! (_cursorIndexOfMeetingPoint == -1 || _cursor.isNull(_cursorIndexOfMeetingPoint)) || ! (_cursorIndexOfImages == -1 || _cursor.isNull(_cursorIndexOfImages)) || ! (_cursorIndexOfFirstDescription == -1 || _cursor.isNull(_cursorIndexOfFirstDescription)) || ! (_cursorIndexOfHtmlFullDescription == -1 || _cursor.isNull(_cursorIndexOfHtmlFullDescription)) || ! (_cursorIndexOfHtmlDetails == -1 || _cursor.isNull(_cursorIndexOfHtmlDetails)) || ! (_cursorIndexOfHtmlCancellations == -1 || _cursor.isNull(_cursorIndexOfHtmlCancellations)) || ! (_cursorIndexOfHtmlPrices == -1 || _cursor.isNull(_cursorIndexOfHtmlPrices)) || ! (_cursorIndexOfHtmlComments == -1 || _cursor.isNull(_cursorIndexOfHtmlComments)) || ! (_cursorIndexOfHtmlProviderInfo == -1 || _cursor.isNull(_cursorIndexOfHtmlProviderInfo)) || ! (_cursorIndexOfLanguage == -1 || _cursor.isNull(_cursorIndexOfLanguage)) || ! (_cursorIndexOfLatitudeSinRad == -1 || _cursor.isNull(_cursorIndexOfLatitudeSinRad)) || ! (_cursorIndexOfLatitudeCosRad == -1 || _cursor.isNull(_cursorIndexOfLatitudeCosRad)) || ! (_cursorIndexOfLongitudeSinRad == -1 || _cursor.isNull(_cursorIndexOfLongitudeSinRad)) || ! (_cursorIndexOfLongitudeCosRad == -1 || _cursor.isNull(_cursorIndexOfLongitudeCosRad)) || ! (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) || ! (_cursorIndexOfFreeCancelHours == -1 || _cursor.isNull(_cursorIndexOfFreeCancelHours)) || ! (_cursorIndexOfCurrency == -1 || _cursor.isNull(_cursorIndexOfCurrency)) || ! (_cursorIndexOfMinPriceEur == -1 || _cursor.isNull(_cursorIndexOfMinPriceEur)) || ! (_cursorIndexOfMinPriceUsd == -1 || _cursor.isNull(_cursorIndexOfMinPriceUsd)) || ! (_cursorIndexOfMinPriceGbp == -1 || _cursor.isNull(_cursorIndexOfMinPriceGbp)) || ! (_cursorIndexOfMinPriceBrl == -1 || _cursor.isNull(_cursorIndexOfMinPriceBrl)) || ! (_cursorIndexOfMinPriceMxn == -1 || _cursor.isNull(_cursorIndexOfMinPriceMxn)) || ! (_cursorIndexOfMinPriceArs == -1 || _cursor.isNull(_cursorIndexOfMinPriceArs)) || ! (_cursorIndexOfMinPriceCop == -1 || _cursor.isNull(_cursorIndexOfMinPriceCop)) || ! (_cursorIndexOfMinPriceClp == -1 || _cursor.isNull(_cursorIndexOfMinPriceClp)) || ! (_cursorIndexOfMinPricePen == -1 || _cursor.isNull(_cursorIndexOfMinPricePen)) || ! (_cursorIndexOfOfficialPriceEur == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceEur)) || ! (_cursorIndexOfOfficialPriceUsd == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceUsd)) || ! (_cursorIndexOfOfficialPriceGbp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceGbp)) || ! (_cursorIndexOfOfficialPriceBrl == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceBrl)) || ! (_cursorIndexOfOfficialPriceMxn == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceMxn)) || ! (_cursorIndexOfOfficialPriceArs == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceArs)) || ! (_cursorIndexOfOfficialPriceCop == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceCop)) || ! (_cursorIndexOfOfficialPriceClp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceClp)) || ! (_cursorIndexOfOfficialPricePen == -1 || _cursor.isNull(_cursorIndexOfOfficialPricePen))) {
              final CorePriceModel _tmpMinPrice;
              // Same rule one level down. minPrice is created only if at least one minPrice_
              // column holds a value. Otherwise it stays null, even when the activity itself is
              // built.
              if (!(_cursorIndexOfMinPriceEur == -1 || _cursor.isNull(_cursorIndexOfMinPriceEur)) || !(_cursorIndexOfMinPriceUsd == -1 || _cursor.isNull(_cursorIndexOfMinPriceUsd)) || !(_cursorIndexOfMinPriceGbp == -1 || _cursor.isNull(_cursorIndexOfMinPriceGbp)) || !(_cursorIndexOfMinPriceBrl == -1 || _cursor.isNull(_cursorIndexOfMinPriceBrl)) || !(_cursorIndexOfMinPriceMxn == -1 || _cursor.isNull(_cursorIndexOfMinPriceMxn)) || !(_cursorIndexOfMinPriceArs == -1 || _cursor.isNull(_cursorIndexOfMinPriceArs)) || !(_cursorIndexOfMinPriceCop == -1 || _cursor.isNull(_cursorIndexOfMinPriceCop)) || !(_cursorIndexOfMinPriceClp == -1 || _cursor.isNull(_cursorIndexOfMinPriceClp)) || !(_cursorIndexOfMinPricePen == -1 || _cursor.isNull(_cursorIndexOfMinPricePen))) {
                _tmpMinPrice = new CorePriceModel();
                // Once the price object exists, each present currency column is read without an
                // isNull check. A NULL cell in one currency gives whatever getDouble returns for
                // NULL, not a null Double. For example, eur = 10.5 with usd NULL sets usd from the
                // NULL cell.
                if (_cursorIndexOfMinPriceEur != -1) {
                  final Double _tmpEur;
                  _tmpEur = _cursor.getDouble(_cursorIndexOfMinPriceEur);
                  _tmpMinPrice.setEur(_tmpEur);
                }
                if (_cursorIndexOfMinPriceUsd != -1) {
                  final Double _tmpUsd;
                  _tmpUsd = _cursor.getDouble(_cursorIndexOfMinPriceUsd);
                  _tmpMinPrice.setUsd(_tmpUsd);
                }
                if (_cursorIndexOfMinPriceGbp != -1) {
                  final Double _tmpGbp;
                  _tmpGbp = _cursor.getDouble(_cursorIndexOfMinPriceGbp);
                  _tmpMinPrice.setGbp(_tmpGbp);
                }
                if (_cursorIndexOfMinPriceBrl != -1) {
                  final Double _tmpBrl;
                  _tmpBrl = _cursor.getDouble(_cursorIndexOfMinPriceBrl);
                  _tmpMinPrice.setBrl(_tmpBrl);
                }
                if (_cursorIndexOfMinPriceMxn != -1) {
                  final Double _tmpMxn;
                  _tmpMxn = _cursor.getDouble(_cursorIndexOfMinPriceMxn);
                  _tmpMinPrice.setMxn(_tmpMxn);
                }
                if (_cursorIndexOfMinPriceArs != -1) {
                  final Double _tmpArs;
                  _tmpArs = _cursor.getDouble(_cursorIndexOfMinPriceArs);
                  _tmpMinPrice.setArs(_tmpArs);
                }
                if (_cursorIndexOfMinPriceCop != -1) {
                  final Double _tmpCop;
                  _tmpCop = _cursor.getDouble(_cursorIndexOfMinPriceCop);
                  _tmpMinPrice.setCop(_tmpCop);
                }
                if (_cursorIndexOfMinPriceClp != -1) {
                  final Double _tmpClp;
                  _tmpClp = _cursor.getDouble(_cursorIndexOfMinPriceClp);
                  _tmpMinPrice.setClp(_tmpClp);
                }
                if (_cursorIndexOfMinPricePen != -1) {
                  final Double _tmpPen;
                  _tmpPen = _cursor.getDouble(_cursorIndexOfMinPricePen);
                  _tmpMinPrice.setPen(_tmpPen);
                }
              }  else  {
                // A null minPrice means no minPrice_ column had a value. It is distinct from a
                // price object whose currencies are all unset.
                _tmpMinPrice = null;
              }
              final CorePriceModel _tmpOfficialPrice;
              // The officialPrice_ columns follow the same all-or-nothing rule as minPrice,
              // independently of it. One price can be null while the other is populated.
              if (!(_cursorIndexOfOfficialPriceEur == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceEur)) || !(_cursorIndexOfOfficialPriceUsd == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceUsd)) || !(_cursorIndexOfOfficialPriceGbp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceGbp)) || !(_cursorIndexOfOfficialPriceBrl == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceBrl)) || !(_cursorIndexOfOfficialPriceMxn == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceMxn)) || !(_cursorIndexOfOfficialPriceArs == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceArs)) || !(_cursorIndexOfOfficialPriceCop == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceCop)) || !(_cursorIndexOfOfficialPriceClp == -1 || _cursor.isNull(_cursorIndexOfOfficialPriceClp)) || !(_cursorIndexOfOfficialPricePen == -1 || _cursor.isNull(_cursorIndexOfOfficialPricePen))) {
                _tmpOfficialPrice = new CorePriceModel();
                if (_cursorIndexOfOfficialPriceEur != -1) {
                  final Double _tmpEur_1;
                  _tmpEur_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceEur);
                  _tmpOfficialPrice.setEur(_tmpEur_1);
                }
                if (_cursorIndexOfOfficialPriceUsd != -1) {
                  final Double _tmpUsd_1;
                  _tmpUsd_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceUsd);
                  _tmpOfficialPrice.setUsd(_tmpUsd_1);
                }
                if (_cursorIndexOfOfficialPriceGbp != -1) {
                  final Double _tmpGbp_1;
                  _tmpGbp_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceGbp);
                  _tmpOfficialPrice.setGbp(_tmpGbp_1);
                }
                if (_cursorIndexOfOfficialPriceBrl != -1) {
                  final Double _tmpBrl_1;
                  _tmpBrl_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceBrl);
                  _tmpOfficialPrice.setBrl(_tmpBrl_1);
                }
                if (_cursorIndexOfOfficialPriceMxn != -1) {
                  final Double _tmpMxn_1;
                  _tmpMxn_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceMxn);
                  _tmpOfficialPrice.setMxn(_tmpMxn_1);
                }
                if (_cursorIndexOfOfficialPriceArs != -1) {
                  final Double _tmpArs_1;
                  _tmpArs_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceArs);
                  _tmpOfficialPrice.setArs(_tmpArs_1);
                }
                if (_cursorIndexOfOfficialPriceCop != -1) {
                  final Double _tmpCop_1;
                  _tmpCop_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceCop);
                  _tmpOfficialPrice.setCop(_tmpCop_1);
                }
                if (_cursorIndexOfOfficialPriceClp != -1) {
                  final Double _tmpClp_1;
                  _tmpClp_1 = _cursor.getDouble(_cursorIndexOfOfficialPriceClp);
                  _tmpOfficialPrice.setClp(_tmpClp_1);
                }
                if (_cursorIndexOfOfficialPricePen != -1) {
                  final Double _tmpPen_1;
                  _tmpPen_1 = _cursor.getDouble(_cursorIndexOfOfficialPricePen);
                  _tmpOfficialPrice.setPen(_tmpPen_1);
                }
              }  else  {
                _tmpOfficialPrice = null;
              }
              // From here the integer, string and double fields are read without isNull checks.
              // Only longitude and latitude below turn NULL into null. A NULL in an Integer
              // column, such as numReviews, goes through getInt rather than becoming null.
              _tmpActivity = new CoreBraririoActivityModel();
              if (_cursorIndexOfId != -1) {
                final Integer _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmpActivity.setId(_tmpId);
              }
              if (_cursorIndexOfUrlAbsolute != -1) {
                final String _tmpUrlAbsolute;
                _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
                _tmpActivity.setUrlAbsolute(_tmpUrlAbsolute);
              }
              if (_cursorIndexOfUrlRelative != -1) {
                final String _tmpUrlRelative;
                _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
                _tmpActivity.setUrlRelative(_tmpUrlRelative);
              }
              if (_cursorIndexOfName != -1) {
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpActivity.setName(_tmpName);
              }
              if (_cursorIndexOfSearchKeywords != -1) {
                final String _tmpSearchKeywords;
                _tmpSearchKeywords = _cursor.getString(_cursorIndexOfSearchKeywords);
                _tmpActivity.setSearchKeywords(_tmpSearchKeywords);
              }
              if (_cursorIndexOfUrlTranslated != -1) {
                final String _tmpUrlTranslated;
                _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
                _tmpActivity.setUrlTranslated(_tmpUrlTranslated);
              }
              if (_cursorIndexOfCityUrlTranslated != -1) {
                final String _tmpCityUrlTranslated;
                _tmpCityUrlTranslated = _cursor.getString(_cursorIndexOfCityUrlTranslated);
                _tmpActivity.setCityUrlTranslated(_tmpCityUrlTranslated);
              }
              if (_cursorIndexOfCountryUrlTranslated != -1) {
                final String _tmpCountryUrlTranslated;
                _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
                _tmpActivity.setCountryUrlTranslated(_tmpCountryUrlTranslated);
              }
              if (_cursorIndexOfImageSlugCity != -1) {
                final String _tmpImageSlugCity;
                _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
                _tmpActivity.setImageSlugCity(_tmpImageSlugCity);
              }
              if (_cursorIndexOfImageSlugCountry != -1) {
                final String _tmpImageSlugCountry;
                _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
                _tmpActivity.setImageSlugCountry(_tmpImageSlugCountry);
              }
              if (_cursorIndexOfDescription != -1) {
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpActivity.setDescription(_tmpDescription);
              }
              if (_cursorIndexOfPopularity != -1) {
                final Integer _tmpPopularity;
                _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                _tmpActivity.setPopularity(_tmpPopularity);
              }
              if (_cursorIndexOfLongitude != -1) {
                final Double _tmpLongitude;
                // Longitude and latitude are the only fields that keep SQL NULL as a null Double.
                // Callers can tell a missing coordinate from a 0.0 coordinate only for these two.
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                  _tmpLongitude = null;
                } else {
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _tmpActivity.setLongitude(_tmpLongitude);
              }
              if (_cursorIndexOfLatitude != -1) {
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                  _tmpLatitude = null;
                } else {
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _tmpActivity.setLatitude(_tmpLatitude);
              }
              if (_cursorIndexOfNumReviews != -1) {
                final Integer _tmpNumReviews;
                _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
                _tmpActivity.setNumReviews(_tmpNumReviews);
              }
              if (_cursorIndexOfRating != -1) {
                final Double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                _tmpActivity.setRating(_tmpRating);
              }
              if (_cursorIndexOfNumPeople != -1) {
                final Integer _tmpNumPeople;
                _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
                _tmpActivity.setNumPeople(_tmpNumPeople);
              }
              if (_cursorIndexOfDuration != -1) {
                final Integer _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _tmpActivity.setDuration(_tmpDuration);
              }
              if (_cursorIndexOfLangId != -1) {
                final Integer _tmpLangId;
                _tmpLangId = _cursor.getInt(_cursorIndexOfLangId);
                _tmpActivity.setLangId(_tmpLangId);
              }
              if (_cursorIndexOfPromoText != -1) {
                final String _tmpPromoText;
                _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
                _tmpActivity.setPromoText(_tmpPromoText);
              }
              if (_cursorIndexOfMeetingPoint != -1) {
                final String _tmpMeetingPoint;
                _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
                _tmpActivity.setMeetingPoint(_tmpMeetingPoint);
              }
              // The raw text goes through CoreImageConverter.toList. Its handling of NULL or
              // malformed text decides what setImages receives.
              if (_cursorIndexOfImages != -1) {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImages);
                _tmpActivity.setImages(__coreImageConverter.toList(_tmp));
              }
              if (_cursorIndexOfFirstDescription != -1) {
                final String _tmpFirstDescription;
                _tmpFirstDescription = _cursor.getString(_cursorIndexOfFirstDescription);
                _tmpActivity.setFirstDescription(_tmpFirstDescription);
              }
              if (_cursorIndexOfHtmlFullDescription != -1) {
                // Column names and setter names differ here: htmlFullDescription maps to
                // setDescriptionHtml, and likewise for the other html* columns. Queries must use
                // the column names, not the property names.
                final String _tmpDescriptionHtml;
                _tmpDescriptionHtml = _cursor.getString(_cursorIndexOfHtmlFullDescription);
                _tmpActivity.setDescriptionHtml(_tmpDescriptionHtml);
              }
              if (_cursorIndexOfHtmlDetails != -1) {
                final String _tmpDetailsHtml;
                _tmpDetailsHtml = _cursor.getString(_cursorIndexOfHtmlDetails);
                _tmpActivity.setDetailsHtml(_tmpDetailsHtml);
              }
              if (_cursorIndexOfHtmlCancellations != -1) {
                final String _tmpCancellationsHtml;
                _tmpCancellationsHtml = _cursor.getString(_cursorIndexOfHtmlCancellations);
                _tmpActivity.setCancellationsHtml(_tmpCancellationsHtml);
              }
              if (_cursorIndexOfHtmlPrices != -1) {
                final String _tmpPricesHtml;
                _tmpPricesHtml = _cursor.getString(_cursorIndexOfHtmlPrices);
                _tmpActivity.setPricesHtml(_tmpPricesHtml);
              }
              if (_cursorIndexOfHtmlComments != -1) {
                final String _tmpCommentsHtml;
                _tmpCommentsHtml = _cursor.getString(_cursorIndexOfHtmlComments);
                _tmpActivity.setCommentsHtml(_tmpCommentsHtml);
              }
              if (_cursorIndexOfHtmlProviderInfo != -1) {
                final String _tmpProviderInfoHtml;
                _tmpProviderInfoHtml = _cursor.getString(_cursorIndexOfHtmlProviderInfo);
                _tmpActivity.setProviderInfoHtml(_tmpProviderInfoHtml);
              }
              if (_cursorIndexOfLanguage != -1) {
                final String _tmpLanguage;
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                _tmpActivity.setLanguage(_tmpLanguage);
              }
              // The four sine/cosine-of-radians fields are primitive doubles. They cannot hold
              // null, so a NULL cell is stored as whatever getDouble returns for it.
              if (_cursorIndexOfLatitudeSinRad != -1) {
                final double _tmpLatitudeSinRad;
                _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
                _tmpActivity.setLatitudeSinRad(_tmpLatitudeSinRad);
              }
              if (_cursorIndexOfLatitudeCosRad != -1) {
                final double _tmpLatitudeCosRad;
                _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
                _tmpActivity.setLatitudeCosRad(_tmpLatitudeCosRad);
              }
              if (_cursorIndexOfLongitudeSinRad != -1) {
                final double _tmpLongitudeSinRad;
                _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
                _tmpActivity.setLongitudeSinRad(_tmpLongitudeSinRad);
              }
              if (_cursorIndexOfLongitudeCosRad != -1) {
                final double _tmpLongitudeCosRad;
                _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
                _tmpActivity.setLongitudeCosRad(_tmpLongitudeCosRad);
              }
              // updatedAt is stored as a long and rebuilt by DateConverter.toDate. A NULL cell is
              // read through getLong first, so toDate receives a number, never null.
              if (_cursorIndexOfUpdatedAt != -1) {
                final Date _tmpUpdatedAt;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
                _tmpActivity.setUpdatedAt(_tmpUpdatedAt);
              }
              if (_cursorIndexOfFreeCancelHours != -1) {
                final Integer _tmpFreeCancelHours;
                _tmpFreeCancelHours = _cursor.getInt(_cursorIndexOfFreeCancelHours);
                _tmpActivity.setFreeCancelHours(_tmpFreeCancelHours);
              }
              if (_cursorIndexOfCurrency != -1) {
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _tmpActivity.setCurrency(_tmpCurrency);
              }
              // Prices are attached last, after all scalar fields. They were built before the
              // activity so that the price checks above could feed the outer null test.
              _tmpActivity.setMinPrice(_tmpMinPrice);
              _tmpActivity.setOfficialPrice(_tmpOfficialPrice);
            } else {
              // No activity column had a value, for example when the query selects only favourite
              // and cityName. The item still carries those two fields with a null activity.
              _tmpActivity = null;
            }
            final LocalActivityModel _item;
            // A fresh item per row, so the returned list shares no objects with earlier emissions
            // of the LiveData.
            _item = new LocalActivityModel();
            if (_cursorIndexOfFavourite != -1) {
              final boolean _tmpFavourite;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
              // SQLite has no boolean type. Any non-zero integer counts as a favourite, so 1 and 2
              // both give true, and 0 or NULL gives false.
              _tmpFavourite = _tmp_2 != 0;
              _item.setFavourite(_tmpFavourite);
            }
            if (_cursorIndexOfCityName != -1) {
              final String _tmpCityName;
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
              _item.setCityName(_tmpCityName);
            }
            // The activity is assigned to the public field directly, with no setter. It may be
            // null as described above.
            _item.activity = _tmpActivity;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter or setter throws while
          // a row is being mapped.
          _cursor.close();
        }
      }
    });
  }
}
