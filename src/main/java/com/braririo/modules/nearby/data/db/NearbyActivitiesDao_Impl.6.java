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
import com.braririo.core.modules.prices.CorePriceModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {
    private final CoreImageConverter __coreImageConverter = new CoreImageConverter();
    private final RoomDatabase __db;

    /**
     * Observes the translations, in the given language, of the activity with the given absolute URL,
     * together with its favourite flag and the name of its city.
     *
     * @param language - The language by which to filter
     * @param urlAbsolute - The absolute URL of the activity
     * @return - A live list of LocalActivityModel's
     */
    @Override
    public LiveData<List<LocalActivityModel>> getTranslatedFavouriteActivityByUrlAbsolute(final String language, final String urlAbsolute){
        // The first bound value feeds the favourite subquery and the second feeds the
        // urlTranslated subquery. Both scalar subqueries keep only the first activity whose
        // urlAbsolute matches. If none matches, they yield NULL: the WHERE clause then rejects
        // every row, giving an empty list, and favourite becomes 0. Example: if urlAbsolute
        // matches an activity whose urlTranslated is "t", every row sharing "t" in the requested
        // language is returned. So one activity can come back once per language it is stored in.
        // Favourite is computed once from the bound URL, so it has the same value on every
        // returned row. Each favourite slug is used as the LIKE pattern against that URL. LIKE
        // ignores ASCII case and treats % and _ in the bound values as wildcards. The inner join
        // drops activities with no city row of the same urlTranslated and language. GROUP BY
        // activities.id keeps one row per activity when several city rows match.
        final String _sql = "SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE (SELECT activities.urlAbsolute FROM activities WHERE activities.urlAbsolute LIKE ?) LIKE favourite_activities.slug)) AS favourite, cities.name AS cityName FROM activities INNER JOIN cities ON activities.cityUrlTranslated = cities.urlTranslated AND activities.language = cities.language WHERE activities.urlTranslated LIKE (SELECT activities.urlTranslated FROM activities WHERE activities.urlAbsolute LIKE ?) AND activities.language LIKE ? GROUP BY activities.id ";
        // The count of 3 must equal the number of ? placeholders in the SQL above. The statement
        // is taken from Room's shared pool and must be returned through release().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Bind indexes follow the order of the ? placeholders. urlAbsolute is bound twice because
        // it appears in both subqueries. A null argument binds SQL NULL, and LIKE against NULL
        // matches nothing, so the result is empty.
        if (urlAbsolute == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, urlAbsolute);
        }
        if (urlAbsolute == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, urlAbsolute);
        }
        // A null language binds NULL, which also matches no row.
        if (language == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, language);
        }
        // The callable is run again each time an observed table changes. It reuses the same bound
        // statement, which is why the statement is released only in finalize.
        final Callable<List<LocalActivityModel>> _callable = new Callable<List<LocalActivityModel>>() {
            @Override
            public List<LocalActivityModel> call() throws Exception {
                // Every run opens a fresh cursor over the current table contents. The cursor is
                // closed in the finally block below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the column is absent from the
                    // result. Renaming or dropping a column in activities, or changing the
                    // cityName and favourite aliases in the SQL, fails here at run time rather
                    // than at compile time.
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
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    // The list is presized to the row count, so it holds exactly one item per
                    // grouped row.
                    final List<LocalActivityModel> _result = new ArrayList<LocalActivityModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LocalActivityModel _item;
                        _item = new LocalActivityModel();
                        final boolean _tmpFavourite;
                        final int _tmp;
                        // Favourite arrives as the integer result of EXISTS, and any nonzero value
                        // counts as true.
                        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpFavourite = _tmp != 0;
                        _item.setFavourite(_tmpFavourite);
                        final String _tmpCityName;
                        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        _item.setCityName(_tmpCityName);
                        final CoreBraririoActivityModel _tmpActivity;
                        // The activity is left null only when every one of its columns is NULL.
                        // Favourite and cityName are set on the item either way. A new activity
                        // column must be added to this check as well as to the reads below.
                        if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfSecondaryImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfHtmlFullDescription) && _cursor.isNull(_cursorIndexOfHtmlDetails) && _cursor.isNull(_cursorIndexOfHtmlCancellations) && _cursor.isNull(_cursorIndexOfHtmlPrices) && _cursor.isNull(_cursorIndexOfHtmlComments) && _cursor.isNull(_cursorIndexOfHtmlProviderInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen))) {
                            _tmpActivity = null;
                        } else {
                            final CorePriceModel _tmpMinPrice;
                            // A price object is built when at least one currency column is
                            // non-null. Currencies that are NULL within it are still read through
                            // getDouble rather than skipped. If all nine are NULL, minPrice stays
                            // null.
                            if (!( _cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen))) {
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
                            } else {
                                _tmpMinPrice = null;
                            }
                            final CorePriceModel _tmpOfficialPrice;
                            // Same rule as for minPrice: officialPrice is null only when all nine
                            // of its currency columns are NULL.
                            if (!( _cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen))) {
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
                            } else {
                                _tmpOfficialPrice = null;
                            }
                            // The activity object is created only after both price objects,
                            // because the prices are attached to it last.
                            _tmpActivity = new CoreBraririoActivityModel();
                            final int _tmpId;
                            // The id is read as a primitive int, so a NULL id is not represented
                            // as null.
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
                            // Popularity, numReviews, rating, numPeople, duration, langId and
                            // freeCancelHours are primitives. Unlike longitude and latitude, they
                            // cannot carry a NULL through to the model.
                            _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                            _tmpActivity.setPopularity(_tmpPopularity);
                            final Double _tmpLongitude;
                            // Longitude and latitude are boxed Doubles, so a NULL column reaches
                            // the model as null rather than as a number.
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
                            final String _tmp_1;
                            // The secondaryImages column holds a single string. The shared
                            // converter turns it into the list stored by setImages, so the column
                            // and property names differ.
                            _tmp_1 = _cursor.getString(_cursorIndexOfSecondaryImages);
                            _tmpActivity.setImages(__coreImageConverter.toList(_tmp_1));
                            final String _tmpFirstDescription;
                            _tmpFirstDescription = _cursor.getString(_cursorIndexOfFirstDescription);
                            _tmpActivity.setFirstDescription(_tmpFirstDescription);
                            final String _tmpDescriptionHtml;
                            // The htmlFullDescription column maps to the descriptionHtml property.
                            // The other html* columns follow the same renamed pattern.
                            _tmpDescriptionHtml = _cursor.getString(_cursorIndexOfHtmlFullDescription);
                            _tmpActivity.setDescriptionHtml(_tmpDescriptionHtml);
                            final String _tmpDetailsHtml;
                            _tmpDetailsHtml = _cursor.getString(_cursorIndexOfHtmlDetails);
                            _tmpActivity.setDetailsHtml(_tmpDetailsHtml);
                            final String _tmpCancellationsHtml;
                            _tmpCancellationsHtml = _cursor.getString(_cursorIndexOfHtmlCancellations);
                            _tmpActivity.setCancellationsHtml(_tmpCancellationsHtml);
                            final String _tmpPricesHtml;
                            _tmpPricesHtml = _cursor.getString(_cursorIndexOfHtmlPrices);
                            _tmpActivity.setPricesHtml(_tmpPricesHtml);
                            final String _tmpCommentsHtml;
                            _tmpCommentsHtml = _cursor.getString(_cursorIndexOfHtmlComments);
                            _tmpActivity.setCommentsHtml(_tmpCommentsHtml);
                            final String _tmpProviderInfoHtml;
                            _tmpProviderInfoHtml = _cursor.getString(_cursorIndexOfHtmlProviderInfo);
                            _tmpActivity.setProviderInfoHtml(_tmpProviderInfoHtml);
                            final String _tmpLanguage;
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                            _tmpActivity.setLanguage(_tmpLanguage);
                            final double _tmpLatitudeSinRad;
                            // The sine and cosine columns are copied as stored; nothing here
                            // derives them from latitude or longitude.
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
                            final Date _tmpUpdatedAt;
                            // updatedAt is stored as a long and turned into a Date by
                            // DateConverter.toDate.
                            _tmpUpdatedAt = DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            _tmpActivity.setUpdatedAt(_tmpUpdatedAt);
                            final int _tmpFreeCancelHours;
                            _tmpFreeCancelHours = _cursor.getInt(_cursorIndexOfFreeCancelHours);
                            _tmpActivity.setFreeCancelHours(_tmpFreeCancelHours);
                            final String _tmpCurrency;
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            _tmpActivity.setCurrency(_tmpCurrency);
                            // Both prices may be null here, following the all-NULL rule above.
                            _tmpActivity.setMinPrice(_tmpMinPrice);
                            _tmpActivity.setOfficialPrice(_tmpOfficialPrice);
                        }
                        // The activity is assigned to the public field directly, with no setter.
                        _item.activity = _tmpActivity;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup throws, so a failed run does
                    // not leave it open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back only when the callable itself is finalized. That
                // happens after the LiveData and its callable are no longer referenced, because
                // each re-run still needs the bound arguments.
                _statement.release();
            }
        };
        // Any write to favourite_activities, activities or cities re-runs the query while the
        // LiveData is observed. A table added to the SQL must also be added to this array, or
        // changes to it will not refresh observers. The false argument means the callable is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"favourite_activities","activities","cities"}, false, _callable);
    }
}
