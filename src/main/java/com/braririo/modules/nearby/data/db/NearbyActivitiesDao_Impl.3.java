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

/**
 * Room DAO for nearby activities. It maps joined activity and city rows into LocalActivityModel
 * objects.
 */
public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {
	private final RoomDatabase __db;

	/**
	 * One converter instance is shared by every query run of this DAO.
	 */
	private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

	/**
	 * Returns every activity that has a matching city, each with its favourite flag. The list is
	 * re-emitted on changes to activities, cities or favourite_activities.
	 */
	@Override
	public LiveData<List<LocalActivityModel>> getFavouriteActivities() {
		// Each activity row gets a 0/1 favourite flag and the name of its city in the activity's
		// language. The join needs both the city URL and the language to match, so an activity
		// with no such city row is left out. GROUP BY activities.id keeps one row per activity id
		// if the join matches more than once. In SQLite, LIKE treats % and _ in a slug as
		// wildcards and ignores ASCII case, so the match is not strict equality.
		final String _sql = "SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite, cities.name AS cityName FROM activities INNER JOIN cities ON activities.cityUrlTranslated = cities.urlTranslated AND activities.language = cities.language GROUP BY activities.id" ;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The LiveData runs the query again whenever any of these three tables changes. A table
		// added to the SQL must also be added here, or edits to it will not refresh observers. The
		// false argument means the query does not run inside a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_activities","activities","cities"}, false, new Callable<List<LocalActivityModel>>() {
			@Override
			public List<LocalActivityModel> call() throws Exception {
				// The cursor is read directly rather than copied into memory, and no cancellation
				// signal is passed.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column indexes are looked up once, before the loop. Every name must match a
					// column of activities or an alias in the SELECT, or this throws before any
					// row is read.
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
					final int _cursorIndexOfLatSin = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
					final int _cursorIndexOfLatCos = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
					final int _cursorIndexOfLongSin = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
					final int _cursorIndexOfLongCos = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
					final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
					final int _cursorIndexOfFreeCancelHours = CursorUtil.getColumnIndexOrThrow(_cursor, "freeCancelHours");
					final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
					// minPrice_* and officialPrice_* hold the same nine currencies. The _1 suffix
					// marks the officialPrice set.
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
					final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
					final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
					// The row count only sizes the list up front. An empty result gives an empty
					// list, not null.
					final List<LocalActivityModel> _result = new ArrayList<LocalActivityModel>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final LocalActivityModel _item;
						final CoreBraririoActivityModel _tmpActivity;
						// The activity is null only when every activity and price column is null.
						// If even one is set, the whole model is built, and null int or double
						// columns read as 0 from the cursor.
						if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfSecondaryImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfHtmlFullDescription) && _cursor.isNull(_cursorIndexOfHtmlDetails) && _cursor.isNull(_cursorIndexOfHtmlCancellations) && _cursor.isNull(_cursorIndexOfHtmlPrices) && _cursor.isNull(_cursorIndexOfHtmlComments) && _cursor.isNull(_cursorIndexOfHtmlProviderInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatSin) && _cursor.isNull(_cursorIndexOfLatCos) && _cursor.isNull(_cursorIndexOfLongSin) && _cursor.isNull(_cursorIndexOfLongCos) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreeCancelHours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfEur) && _cursor.isNull(_cursorIndexOfUsd) && _cursor.isNull(_cursorIndexOfGbp) && _cursor.isNull(_cursorIndexOfBrl) && _cursor.isNull(_cursorIndexOfMxn) && _cursor.isNull(_cursorIndexOfArs) && _cursor.isNull(_cursorIndexOfCop) && _cursor.isNull(_cursorIndexOfClp) && _cursor.isNull(_cursorIndexOfPen) && _cursor.isNull(_cursorIndexOfEur_1) && _cursor.isNull(_cursorIndexOfUsd_1) && _cursor.isNull(_cursorIndexOfGbp_1) && _cursor.isNull(_cursorIndexOfBrl_1) && _cursor.isNull(_cursorIndexOfMxn_1) && _cursor.isNull(_cursorIndexOfArs_1) && _cursor.isNull(_cursorIndexOfCop_1) && _cursor.isNull(_cursorIndexOfClp_1) && _cursor.isNull(_cursorIndexOfPen_1))) {
							final CorePriceModel _tmpMinPrice;
							// A price object is built when at least one currency column is set.
							// The others read as 0.0. For example, with only minPrice_eur = 12.5,
							// the result is eur 12.5 and every other currency 0.0.
							if (!(_cursor.isNull(_cursorIndexOfEur) && _cursor.isNull(_cursorIndexOfUsd) && _cursor.isNull(_cursorIndexOfGbp) && _cursor.isNull(_cursorIndexOfBrl) && _cursor.isNull(_cursorIndexOfMxn) && _cursor.isNull(_cursorIndexOfArs) && _cursor.isNull(_cursorIndexOfCop) && _cursor.isNull(_cursorIndexOfClp) && _cursor.isNull(_cursorIndexOfPen))) {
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
							}  else {
								_tmpMinPrice = null;
							}
							final CorePriceModel _tmpOfficialPrice;
							// Same rule as the minimum price, applied to the officialPrice_*
							// columns.
							if (!(_cursor.isNull(_cursorIndexOfEur_1) && _cursor.isNull(_cursorIndexOfUsd_1) && _cursor.isNull(_cursorIndexOfGbp_1) && _cursor.isNull(_cursorIndexOfBrl_1) && _cursor.isNull(_cursorIndexOfMxn_1) && _cursor.isNull(_cursorIndexOfArs_1) && _cursor.isNull(_cursorIndexOfCop_1) && _cursor.isNull(_cursorIndexOfClp_1) && _cursor.isNull(_cursorIndexOfPen_1))) {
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
							}  else {
								_tmpOfficialPrice = null;
							}
							_tmpActivity = new CoreBraririoActivityModel();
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
							// Longitude and latitude stay nullable, unlike the other numeric
							// fields. A missing coordinate therefore stays null instead of turning
							// into 0.0.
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
							// secondaryImages is stored as a single string. CoreImageConverter
							// turns it into the image list.
							final String _tmp;
							_tmp = _cursor.getString(_cursorIndexOfSecondaryImages);
							_tmpActivity.setImages(__coreImageConverter.toList(_tmp));
							_tmpActivity.setFirstDescription(_cursor.getString(_cursorIndexOfFirstDescription));
							_tmpActivity.setDescriptionHtml(_cursor.getString(_cursorIndexOfHtmlFullDescription));
							_tmpActivity.setDetailsHtml(_cursor.getString(_cursorIndexOfHtmlDetails));
							_tmpActivity.setCancellationsHtml(_cursor.getString(_cursorIndexOfHtmlCancellations));
							_tmpActivity.setPricesHtml(_cursor.getString(_cursorIndexOfHtmlPrices));
							_tmpActivity.setCommentsHtml(_cursor.getString(_cursorIndexOfHtmlComments));
							_tmpActivity.setProviderInfoHtml(_cursor.getString(_cursorIndexOfHtmlProviderInfo));
							_tmpActivity.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
							_tmpActivity.setLatitudeSinRad(_cursor.getDouble(_cursorIndexOfLatSin));
							_tmpActivity.setLatitudeCosRad(_cursor.getDouble(_cursorIndexOfLatCos));
							_tmpActivity.setLongitudeSinRad(_cursor.getDouble(_cursorIndexOfLongSin));
							_tmpActivity.setLongitudeCosRad(_cursor.getDouble(_cursorIndexOfLongCos));
							final Date _tmpUpdatedAt;
							// A null updatedAt is read as 0 before conversion, so DateConverter
							// cannot tell it apart from a stored 0.
							_tmpUpdatedAt = DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt));
							_tmpActivity.setUpdatedAt(_tmpUpdatedAt);
							_tmpActivity.setFreeCancelHours(_cursor.getInt(_cursorIndexOfFreeCancelHours));
							_tmpActivity.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
							_tmpActivity.setMinPrice(_tmpMinPrice);
							_tmpActivity.setOfficialPrice(_tmpOfficialPrice);
						}  else  {
							_tmpActivity = null;
						}
						// A LocalActivityModel is added for every row, even when its activity is
						// null. The favourite flag and the city name come from the row itself, not
						// from the activity.
						_item = new LocalActivityModel();
						final boolean _tmpFavourite;
						// EXISTS yields 1 or 0. Any non-zero value counts as a favourite.
						_tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
						_item.setFavourite(_tmpFavourite);
						final String _tmpCityName;
						_tmpCityName = _cursor.getString(_cursorIndexOfCityName);
						_item.setCityName(_tmpCityName);
						_item.activity = _tmpActivity;
						_result.add(_item);
					}
					return _result;
				} finally {
					// The cursor is closed even when mapping a row throws, so the exception
					// reaches the LiveData without leaking the cursor.
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// The statement is released only when this callable is collected, not after each
				// call. The LiveData may re-run call() many times with the same statement.
				_statement.release();
			}
		});
	}
}
