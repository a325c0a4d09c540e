package com.braririo.modules.braririo_activities.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.core.app.data.db.converters.image.CoreImageConverter;
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel;
import com.braririo.core.modules.favourites.data.LocalActivityModel;
import com.braririo.core.modules.prices.CorePriceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Room queries on activities, cities and favourite_activities to model objects, building each
 * row by hand from the cursor.
 */
public final class BraririoActivityDao_Impl implements BraririoActivityDao {

	private final RoomDatabase __db;
	/**
	 * A single converter instance is reused for every row and every refresh.
	 */
	private final CoreImageConverter __coreImageConverter = new CoreImageConverter();

	/**
	 * Returns one LocalActivityModel for each stored activity whose urlAbsolute is in urls, each
	 * with its city name and favourite flag. The order of the results is not tied to the order of
	 * urls.
	 */
	@Override
	public LiveData<List<LocalActivityModel>> getFavouriteActivitiesByUrls(List<String> urls) {
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT ");
		_stringBuilder.append("activities.*");
		// The slug is used as the LIKE pattern, so any % or _ inside a slug acts as a wildcard,
		// and SQLite's LIKE ignores ASCII case. EXISTS gives 1 or 0 per row, which is read back as
		// the favourite flag.
		_stringBuilder.append(", (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite, cities.name AS cityName " + "FROM activities " + "INNER JOIN cities " + "ON activities.cityUrlTranslated = cities.urlTranslated AND activities.language = cities.language " + "WHERE activities.urlAbsolute IN (");
		final int _inputSize = urls.size();
		// Adds one ? per URL, so the SQL and the argument count stay in step. For example, 3 URLs
		// give "IN (?,?,?)". An empty list gives "IN ()", which SQLite accepts and matches
		// nothing, so the result is an empty list.
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		// GROUP BY activities.id keeps one row per activity id, even when the same id exists in
		// several languages or matches several city rows. Removing it can return duplicates of one
		// activity.
		_stringBuilder.append(") GROUP BY activities.id ");
		final String _sql = _stringBuilder.toString();
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		// SQLite bind indexes start at 1, so for 3 URLs they run from 1 to 3.
		int _argIndex = 1;
		for (String _item : urls) {
			// A null entry is bound as SQL NULL. "x IN (NULL)" is never true, so that entry
			// matches no row but still uses up one placeholder.
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindString(_argIndex, _item);
			}
			_argIndex++;
		}
		// The LiveData runs call() again whenever any of these three tables changes. A table read
		// by the SQL but missing from this array would leave observers with stale results. false
		// means the query is not wrapped in a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_activities","activities","cities"}, false, new Callable<List<LocalActivityModel>>() {
			@Override
			public List<LocalActivityModel> call() throws Exception {
				// Each refresh runs this same statement with the arguments bound above. A later
				// change to the caller's list does not change the query that is already built.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Each lookup throws if the column is absent from the result, so every name
					// here must match a column produced by the SELECT.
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
					// The images field is stored in the column named secondaryImages.
					final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryImages");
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
					final int _cursorIndexOfFreecancelhours = CursorUtil.getColumnIndexOrThrow(_cursor, "freeCancelHours");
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
					// Sized to the row count, so adding rows never needs to grow the list.
					final List<LocalActivityModel> _result = new ArrayList<LocalActivityModel>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final CoreBraririoActivityModel _tmpActivity;
						// The activity is left null only when every one of its columns, including
						// all price columns, is null. A single non-null column is enough to build
						// the model.
						if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrlAbsolute) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSearchKeywords) && _cursor.isNull(_cursorIndexOfUrlTranslated) && _cursor.isNull(_cursorIndexOfCityUrlTranslated) && _cursor.isNull(_cursorIndexOfCountryUrlTranslated) && _cursor.isNull(_cursorIndexOfImageSlugCity) && _cursor.isNull(_cursorIndexOfImageSlugCountry) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfNumReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumPeople) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLangId) && _cursor.isNull(_cursorIndexOfPromoText) && _cursor.isNull(_cursorIndexOfMeetingPoint) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfFirstDescription) && _cursor.isNull(_cursorIndexOfHtmlFullDescription) && _cursor.isNull(_cursorIndexOfHtmlDetails) && _cursor.isNull(_cursorIndexOfHtmlCancellations) && _cursor.isNull(_cursorIndexOfHtmlPrices) && _cursor.isNull(_cursorIndexOfHtmlComments) && _cursor.isNull(_cursorIndexOfHtmlProviderInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFreecancelhours) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfMinPriceEur) && _cursor.isNull(_cursorIndexOfMinPriceUsd) && _cursor.isNull(_cursorIndexOfMinPriceGbp) && _cursor.isNull(_cursorIndexOfMinPriceBrl) && _cursor.isNull(_cursorIndexOfMinPriceMxn) && _cursor.isNull(_cursorIndexOfMinPriceArs) && _cursor.isNull(_cursorIndexOfMinPriceCop) && _cursor.isNull(_cursorIndexOfMinPriceClp) && _cursor.isNull(_cursorIndexOfMinPricePen) && _cursor.isNull(_cursorIndexOfOfficialPriceEur) && _cursor.isNull(_cursorIndexOfOfficialPriceUsd) && _cursor.isNull(_cursorIndexOfOfficialPriceGbp) && _cursor.isNull(_cursorIndexOfOfficialPriceBrl) && _cursor.isNull(_cursorIndexOfOfficialPriceMxn) && _cursor.isNull(_cursorIndexOfOfficialPriceArs) && _cursor.isNull(_cursorIndexOfOfficialPriceCop) && _cursor.isNull(_cursorIndexOfOfficialPriceClp) && _cursor.isNull(_cursorIndexOfOfficialPricePen)) {
							_tmpActivity = null;
						} else {
							final CorePriceModel _tmpMinPrice;
							// The price model is null only when all nine currencies are null.
							// Otherwise any null currency is read as 0.0. For example, if only
							// minPrice_eur is 12.5, eur becomes 12.5 and the other eight become
							// 0.0.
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
							_tmpActivity = new CoreBraririoActivityModel();
							// getInt and getDouble give 0 for a null column, so a null id,
							// popularity, rating and the like become 0 here.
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
							// Longitude and latitude are checked for null first, so that a missing
							// coordinate stays null instead of becoming 0.0.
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
							final String _tmpImages;
							_tmpImages = _cursor.getString(_cursorIndexOfImages);
							// The stored string is turned into the image list by the shared
							// converter instance.
							_tmpActivity.setImages(__coreImageConverter.toList(_tmpImages));
							_tmpActivity.setFirstDescription(_cursor.getString(_cursorIndexOfFirstDescription));
							_tmpActivity.setDescriptionHtml(_cursor.getString(_cursorIndexOfHtmlFullDescription));
							_tmpActivity.setDetailsHtml(_cursor.getString(_cursorIndexOfHtmlDetails));
							_tmpActivity.setCancellationsHtml(_cursor.getString(_cursorIndexOfHtmlCancellations));
							_tmpActivity.setPricesHtml(_cursor.getString(_cursorIndexOfHtmlPrices));
							_tmpActivity.setCommentsHtml(_cursor.getString(_cursorIndexOfHtmlComments));
							_tmpActivity.setProviderInfoHtml(_cursor.getString(_cursorIndexOfHtmlProviderInfo));
							_tmpActivity.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
							_tmpActivity.setLatitudeSinRad(_cursor.getDouble(_cursorIndexOfLatitudeSinRad));
							_tmpActivity.setLatitudeCosRad(_cursor.getDouble(_cursorIndexOfLatitudeCosRad));
							_tmpActivity.setLongitudeSinRad(_cursor.getDouble(_cursorIndexOfLongitudeSinRad));
							_tmpActivity.setLongitudeCosRad(_cursor.getDouble(_cursorIndexOfLongitudeCosRad));
							// A null updatedAt reaches the converter as 0L.
							_tmpActivity.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
							_tmpActivity.setFreeCancelHours(_cursor.getInt(_cursorIndexOfFreecancelhours));
							_tmpActivity.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
							_tmpActivity.setMinPrice(_tmpMinPrice);
							_tmpActivity.setOfficialPrice(_tmpOfficialPrice);
						}
						final LocalActivityModel _item_1;
						_item_1 = new LocalActivityModel();
						final boolean _tmpFavourite;
						// Any non-zero value counts as a favourite. The EXISTS subquery only ever
						// yields 0 or 1.
						_tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
						_item_1.setFavourite(_tmpFavourite);
						final String _tmpCityName;
						_tmpCityName = _cursor.getString(_cursorIndexOfCityName);
						_item_1.setCityName(_tmpCityName);
						_item_1.activity = _tmpActivity;
						_result.add(_item_1);
					}
					return _result;
				} finally {
					// The cursor is closed even when reading a column or converting a value
					// throws.
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// The statement outlives every call() run, so it goes back to the RoomSQLiteQuery
				// pool only when this callable is finalized, not after each query.
				_statement.release();
			}
		});
	}
}
