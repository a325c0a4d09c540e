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
 * @see NearbyActivitiesDao
 */
public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {

    /**
     * The database backs every query and the invalidation tracker that drives the LiveData.
     */
    private final RoomDatabase __db;

    /**
     * One converter instance per DAO is shared by every run of the query.
     */
    private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

    /**
     * @see NearbyActivitiesDao#getNearbyActivities(String, double, double, double, double, double)
     */
    @Override
    public LiveData<List<CoreLocationActivityModel>> getNearbyActivities(String language,
                                                                         double latitudeSinRad,
                                                                         double latitudeCosRad,
                                                                         double longitudeSinRad,
                                                                         double longitudeCosRad,
                                                                         double distanceAcos) {
        // The computed distanceAcos follows the spherical law of cosines. If the columns and the
        // first four arguments hold sines and cosines of coordinates in radians, it equals the
        // cosine of the angle between the two points. For the same point it is sin²φ +
        // cos²φ·(sin²λ + cos²λ) = 1. Larger means nearer, so ">= ?" keeps points inside a radius
        // and DESC lists the nearest first.
        final String _sql = "SELECT *, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite, (activities.latitudeSinRad * ? + activities.latitudeCosRad * ? * (activities.longitudeSinRad * ? + activities.longitudeCosRad * ?)) AS distanceAcos FROM activities WHERE activities.language LIKE ? AND activities.latitude != 0 AND activities.longitude != 0 AND distanceAcos >= ? GROUP BY activities.id ORDER BY distanceAcos DESC, activities.popularity ASC";
        // The slot count must equal the number of "?" in _sql. The same statement is reused on
        // every re-run of the query below and is held until the callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // Bind order must match the order of "?" in _sql: four trig values, then language as the
        // fifth placeholder, then the threshold. Reordering the SQL without rebinding silently
        // swaps values.
        _statement.bindDouble(_argIndex, latitudeSinRad);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, latitudeCosRad);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, longitudeSinRad);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, longitudeCosRad);
        _argIndex = 5;
        // A null language is bound as NULL. "language LIKE NULL" is never true, so the result is
        // an empty list rather than every language.
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        _argIndex = 6;
        _statement.bindDouble(_argIndex, distanceAcos);
        // Both tables are listed because the favourite flag depends on favourite_activities.
        // Without it, marking a favourite would not refresh this LiveData. The query re-runs
        // whenever either table changes.
        return __db.getInvalidationTracker().createLiveData(new String[] { "favourite_activities", "activities" }, false, new Callable<List<CoreLocationActivityModel>>() {
            @Override
            public List<CoreLocationActivityModel> call() throws Exception {
                // Each invalidation runs a fresh query. The cursor is closed in finally, even when
                // mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each lookup throws if the column is absent, so renaming an entity column
                    // fails when the query runs, not when it is built.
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
                    // The index names do not name currencies. Their _N suffix follows the column
                    // strings in order eur, usd, gbp, brl, mxn, ars, cop, clp, pen, and the
                    // setters below rely on that order.
                    final int _cursorIndexOfMinPricePen = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_eur");
                    final int _cursorIndexOfMinPricePen_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_usd");
                    final int _cursorIndexOfMinPricePen_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_gbp");
                    final int _cursorIndexOfMinPricePen_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_brl");
                    final int _cursorIndexOfMinPricePen_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_mxn");
                    final int _cursorIndexOfMinPricePen_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_ars");
                    final int _cursorIndexOfMinPricePen_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_cop");
                    final int _cursorIndexOfMinPricePen_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_clp");
                    final int _cursorIndexOfMinPricePen_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice_pen");
                    final int _cursorIndexOfOfficialPricePen = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_eur");
                    final int _cursorIndexOfOfficialPricePen_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_usd");
                    final int _cursorIndexOfOfficialPricePen_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_gbp");
                    final int _cursorIndexOfOfficialPricePen_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_brl");
                    final int _cursorIndexOfOfficialPricePen_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_mxn");
                    final int _cursorIndexOfOfficialPricePen_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_ars");
                    final int _cursorIndexOfOfficialPricePen_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_cop");
                    final int _cursorIndexOfOfficialPricePen_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_clp");
                    final int _cursorIndexOfOfficialPricePen_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "officialPrice_pen");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    // This reads the alias computed in the SELECT, not a stored column.
                    final int _cursorIndexOfDistanceAcos = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceAcos");
                    // The list is sized from the row count. With no matching rows the method
                    // returns an empty list, never null.
                    final List<CoreLocationActivityModel> _result = new ArrayList<CoreLocationActivityModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LocalActivityModel _item;
                        // The LocalActivityModel is null only when every mapped column, favourite
                        // included, is NULL.
                        if (!(_cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfDescriptionHtml) && _cursor.isNull(_cursorIndexOfDetailsHtml) && _cursor.isNull(_cursorIndexOfCancellationsHtml) && _cursor.isNull(_cursorIndexOfPricesHtml) && _cursor.isNull(_cursorIndexOfCommentsHtml) && _cursor.isNull(_cursorIndexOfProviderInfoHtml) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfMinPricePen_1) && _cursor.isNull(_cursorIndexOfMinPricePen_2) && _cursor.isNull(_cursorIndexOfMinPricePen_3) && _cursor.isNull(_cursorIndexOfMinPricePen_4) && _cursor.isNull(_cursorIndexOfMinPricePen_5) && _cursor.isNull(_cursorIndexOfMinPricePen_6) && _cursor.isNull(_cursorIndexOfMinPricePen_7) && _cursor.isNull(_cursorIndexOfMinPricePen_8) && _cursor.isNull(_cursorIndexOfOfficialPricePen) && _cursor.isNull(_cursorIndexOfOfficialPricePen_1) && _cursor.isNull(_cursorIndexOfOfficialPricePen_2) && _cursor.isNull(_cursorIndexOfOfficialPricePen_3) && _cursor.isNull(_cursorIndexOfOfficialPricePen_4) && _cursor.isNull(_cursorIndexOfOfficialPricePen_5) && _cursor.isNull(_cursorIndexOfOfficialPricePen_6) && _cursor.isNull(_cursorIndexOfOfficialPricePen_7) && _cursor.isNull(_cursorIndexOfOfficialPricePen_8))) {
                            final CoreBraririoActivityModel _tmpActivity;
                            // The activity is null only when every activity column is NULL. A
                            // single non-NULL column is enough to build it.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfDescriptionHtml) && _cursor.isNull(_cursorIndexOfDetailsHtml) && _cursor.isNull(_cursorIndexOfCancellationsHtml) && _cursor.isNull(_cursorIndexOfPricesHtml) && _cursor.isNull(_cursorIndexOfCommentsHtml) && _cursor.isNull(_cursorIndexOfProviderInfoHtml) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfMinPricePen_1) && _cursor.isNull(_cursorIndexOfMinPricePen_2) && _cursor.isNull(_cursorIndexOfMinPricePen_3) && _cursor.isNull(_cursorIndexOfMinPricePen_4) && _cursor.isNull(_cursorIndexOfMinPricePen_5) && _cursor.isNull(_cursorIndexOfMinPricePen_6) && _cursor.isNull(_cursorIndexOfMinPricePen_7) && _cursor.isNull(_cursorIndexOfMinPricePen_8) && _cursor.isNull(_cursorIndexOfOfficialPricePen) && _cursor.isNull(_cursorIndexOfOfficialPricePen_1) && _cursor.isNull(_cursorIndexOfOfficialPricePen_2) && _cursor.isNull(_cursorIndexOfOfficialPricePen_3) && _cursor.isNull(_cursorIndexOfOfficialPricePen_4) && _cursor.isNull(_cursorIndexOfOfficialPricePen_5) && _cursor.isNull(_cursorIndexOfOfficialPricePen_6) && _cursor.isNull(_cursorIndexOfOfficialPricePen_7) && _cursor.isNull(_cursorIndexOfOfficialPricePen_8)) {
                                _tmpActivity = null;
                            } else {
                                _tmpActivity = new CoreBraririoActivityModel();
                                // On a SQLite cursor a NULL read through getInt or getDouble comes
                                // back as 0. Id, counts and rating therefore become 0, not null.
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
                                _tmpActivity.setPopularity(_cursor.getInt(_cursorIndexOfPopularity));
                                // Only longitude and latitude keep NULL as null, because they are
                                // stored in nullable Double fields.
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
                                // The column is secondaryImages, but its decoded list is stored
                                // through setImages.
                                _tmp = _cursor.getString(_cursorIndexOfImages);
                                _tmpActivity.setImages(__coreImageConverter.toList(_tmp));
                                _tmpActivity.setFirstDescription(_cursor.getString(_cursorIndexOfFirstDescription));
                                _tmpActivity.setDescriptionHtml(_cursor.getString(_cursorIndexOfDescriptionHtml));
                                _tmpActivity.setDetailsHtml(_cursor.getString(_cursorIndexOfDetailsHtml));
                                _tmpActivity.setCancellationsHtml(_cursor.getString(_cursorIndexOfCancellationsHtml));
                                _tmpActivity.setPricesHtml(_cursor.getString(_cursorIndexOfPricesHtml));
                                _tmpActivity.setCommentsHtml(_cursor.getString(_cursorIndexOfCommentsHtml));
                                _tmpActivity.setProviderInfoHtml(_cursor.getString(_cursorIndexOfProviderInfoHtml));
                                _tmpActivity.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                                _tmpActivity.setLatitudeSinRad(_cursor.getDouble(_cursorIndexOfLatitudeSinRad));
                                _tmpActivity.setLatitudeCosRad(_cursor.getDouble(_cursorIndexOfLatitudeCosRad));
                                _tmpActivity.setLongitudeSinRad(_cursor.getDouble(_cursorIndexOfLongitudeSinRad));
                                _tmpActivity.setLongitudeCosRad(_cursor.getDouble(_cursorIndexOfLongitudeCosRad));
                                // A NULL updatedAt reaches DateConverter as 0, not as null.
                                _tmpActivity.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
                                _tmpActivity.setFreeCancelHours(_cursor.getInt(_cursorIndexOfFreeCancelHours));
                                _tmpActivity.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
                                final CorePriceModel _tmpMinPrice;
                                // A price object exists unless all nine currency columns are NULL.
                                // Any one NULL currency inside it reads as 0.0.
                                if (_cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfMinPricePen_1) && _cursor.isNull(_cursorIndexOfMinPricePen_2) && _cursor.isNull(_cursorIndexOfMinPricePen_3) && _cursor.isNull(_cursorIndexOfMinPricePen_4) && _cursor.isNull(_cursorIndexOfMinPricePen_5) && _cursor.isNull(_cursorIndexOfMinPricePen_6) && _cursor.isNull(_cursorIndexOfMinPricePen_7) && _cursor.isNull(_cursorIndexOfMinPricePen_8)) {
                                    _tmpMinPrice = null;
                                } else {
                                    _tmpMinPrice = new CorePriceModel();
                                    _tmpMinPrice.setEur(_cursor.getDouble(_cursorIndexOfMinPricePen));
                                    _tmpMinPrice.setUsd(_cursor.getDouble(_cursorIndexOfMinPricePen_1));
                                    _tmpMinPrice.setGbp(_cursor.getDouble(_cursorIndexOfMinPricePen_2));
                                    _tmpMinPrice.setBrl(_cursor.getDouble(_cursorIndexOfMinPricePen_3));
                                    _tmpMinPrice.setMxn(_cursor.getDouble(_cursorIndexOfMinPricePen_4));
                                    _tmpMinPrice.setArs(_cursor.getDouble(_cursorIndexOfMinPricePen_5));
                                    _tmpMinPrice.setCop(_cursor.getDouble(_cursorIndexOfMinPricePen_6));
                                    _tmpMinPrice.setClp(_cursor.getDouble(_cursorIndexOfMinPricePen_7));
                                    _tmpMinPrice.setPen(_cursor.getDouble(_cursorIndexOfMinPricePen_8));
                                }
                                _tmpActivity.setMinPrice(_tmpMinPrice);
                                // The same all-NULL rule applies to the official price, using its
                                // own nine columns.
                                final CorePriceModel _tmpOfficialPrice;
                                if (_cursor.isNull(_cursorIndexOfOfficialPricePen) && _cursor.isNull(_cursorIndexOfOfficialPricePen_1) && _cursor.isNull(_cursorIndexOfOfficialPricePen_2) && _cursor.isNull(_cursorIndexOfOfficialPricePen_3) && _cursor.isNull(_cursorIndexOfOfficialPricePen_4) && _cursor.isNull(_cursorIndexOfOfficialPricePen_5) && _cursor.isNull(_cursorIndexOfOfficialPricePen_6) && _cursor.isNull(_cursorIndexOfOfficialPricePen_7) && _cursor.isNull(_cursorIndexOfOfficialPricePen_8)) {
                                    _tmpOfficialPrice = null;
                                } else {
                                    _tmpOfficialPrice = new CorePriceModel();
                                    _tmpOfficialPrice.setEur(_cursor.getDouble(_cursorIndexOfOfficialPricePen));
                                    _tmpOfficialPrice.setUsd(_cursor.getDouble(_cursorIndexOfOfficialPricePen_1));
                                    _tmpOfficialPrice.setGbp(_cursor.getDouble(_cursorIndexOfOfficialPricePen_2));
                                    _tmpOfficialPrice.setBrl(_cursor.getDouble(_cursorIndexOfOfficialPricePen_3));
                                    _tmpOfficialPrice.setMxn(_cursor.getDouble(_cursorIndexOfOfficialPricePen_4));
                                    _tmpOfficialPrice.setArs(_cursor.getDouble(_cursorIndexOfOfficialPricePen_5));
                                    _tmpOfficialPrice.setCop(_cursor.getDouble(_cursorIndexOfOfficialPricePen_6));
                                    _tmpOfficialPrice.setClp(_cursor.getDouble(_cursorIndexOfOfficialPricePen_7));
                                    _tmpOfficialPrice.setPen(_cursor.getDouble(_cursorIndexOfOfficialPricePen_8));
                                }
                                _tmpActivity.setOfficialPrice(_tmpOfficialPrice);
                            }
                            _item = new LocalActivityModel();
                            final boolean _tmpFavourite;
                            // Any non-zero value counts as a favourite, and the subquery supplies
                            // 0 or 1.
                            _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                            _item.setFavourite(_tmpFavourite);
                            _item.activity = _tmpActivity;
                        } else {
                            _item = null;
                        }
                        final CoreLocationActivityModel _item_1;
                        _item_1 = new CoreLocationActivityModel();
                        final double _tmpDistanceAcos;
                        // This is read outside both null checks, so every row yields a
                        // CoreLocationActivityModel, even when its activity wrapper is null. The
                        // value stays a cosine and is not converted to a distance.
                        _tmpDistanceAcos = _cursor.getDouble(_cursorIndexOfDistanceAcos);
                        _item_1.setDistanceAcos(_tmpDistanceAcos);
                        _item_1.setFavouriteActivity(_item);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement goes back only when the callable is garbage-collected, that is,
            // once nothing holds the LiveData any more.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
