/*
 * Stores CoreCityModel rows in the SQLite table cities through Room and reads them back, filtered
 * by language. All three write paths use one shared insertion adapter, whose INSERT OR REPLACE
 * statement binds 28 model properties by position. Each write method wraps its work in a database
 * transaction. Four of the five reads return LiveData tied to the invalidation tracker, so their
 * query runs again whenever the cities table changes; getCities runs once on the calling thread.
 * Every read maps cursor columns back into fresh CoreCityModel objects by column name, so bind
 * positions, column names and the table schema must stay in step.
 */
package com.braririo.core.modules.cities.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.modules.cities.data.models.CoreCityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CityDao over a single RoomDatabase. The class holds no per-call state beyond the
 * database handle and the insertion adapter, so all query parameters live in the statements each
 * method acquires for itself. The suppressed warnings cover the raw and deprecated Room APIs used
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  // Database handle shared by every method. It is used to open and close transactions, to run
  // cursors through DBUtil.query, and to reach the invalidation tracker that drives the LiveData
  // results.
  private final RoomDatabase __db;

  // Reusable insert helper created once per DAO instance. It compiles the INSERT statement from
  // createQuery and runs bind for each entity, so the single and list insert methods share
  // identical column handling.
  private final EntityInsertionAdapter<CoreCityModel> __insertionAdapterOfCoreCityModel;

  // Takes the database that owns the cities table. The adapter is built here, tied to the same
  // database, so inserts and queries run against one connection pool and one transaction state.
  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose two overrides together define the write format. createQuery fixes
    // the column order, and bind must fill placeholders 1 to 28 in exactly that order.
    this.__insertionAdapterOfCoreCityModel = new EntityInsertionAdapter<CoreCityModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that would break a unique or
        // primary-key constraint before inserting the new one. Writing a model whose key is
        // already stored therefore overwrites it instead of failing. The 28 backticked columns
        // match the 28 question marks one for one.
        return "INSERT OR REPLACE INTO `cities` (`url`,`urlPartial`,`urlTranslated`,`imageSlugCity`,`imageSlugCountry`,`name`,`priority`,`synonyms`,`guideId`,`guideUrl`,`transfers`,`numActivities`,`numPeople`,`numReviews`,`rating`,`latitude`,`longitude`,`latitudeSinRad`,`latitudeCosRad`,`longitudeSinRad`,`longitudeCosRad`,`countryName`,`countryUrl`,`countryUrlTranslated`,`zoneName`,`zoneUrl`,`zoneUrlTranslated`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one model into the compiled statement, with index N filling the Nth column named in
      // createQuery. For example, index 7 is priority and index 28 is language. Reordering either
      // side alone would silently store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CoreCityModel value) {
        // Column url is filled from the urlAbsolute property. The reads below reverse this
        // mapping, so renaming either the column or the property means changing both directions.
        // Every string property takes the same branch: a Java null is written as SQL NULL, and any
        // other value as text.
        if (value.getUrlAbsolute() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrlAbsolute());
        }
        if (value.getUrlPartial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrlPartial());
        }
        if (value.getUrlTranslated() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrlTranslated());
        }
        if (value.getImageSlugCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageSlugCity());
        }
        if (value.getImageSlugCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageSlugCountry());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // Priority is bound as a 64-bit integer with no null branch, and it is read back with
        // getLong, so its full long range round-trips.
        stmt.bindLong(7, value.getPriority());
        if (value.getSynonyms() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSynonyms());
        }
        if (value.getGuideId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGuideId());
        }
        if (value.getGuideUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGuideUrl());
        }
        // The four count fields go in as integers at indexes 11 to 14. The reads fetch them with
        // getInt, so only values that fit in 32 bits come back unchanged.
        stmt.bindLong(11, value.getTransfers());
        stmt.bindLong(12, value.getNumActivities());
        stmt.bindLong(13, value.getNumPeople());
        stmt.bindLong(14, value.getNumReviews());
        // Rating, the raw coordinates and the four precomputed sine and cosine values occupy
        // indexes 15 to 21. All are bound as doubles without a null branch.
        stmt.bindDouble(15, value.getRating());
        stmt.bindDouble(16, value.getLatitude());
        stmt.bindDouble(17, value.getLongitude());
        stmt.bindDouble(18, value.getLatitudeSinRad());
        stmt.bindDouble(19, value.getLatitudeCosRad());
        stmt.bindDouble(20, value.getLongitudeSinRad());
        stmt.bindDouble(21, value.getLongitudeCosRad());
        // Country and zone name and URL fields take indexes 22 to 27. They are nullable text, like
        // the URL fields at the start.
        if (value.getCountryName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCountryName());
        }
        if (value.getCountryUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCountryUrl());
        }
        if (value.getCountryUrlTranslated() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCountryUrlTranslated());
        }
        if (value.getZoneName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getZoneName());
        }
        if (value.getZoneUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getZoneUrl());
        }
        if (value.getZoneUrlTranslated() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getZoneUrlTranslated());
        }
        // Language is the last placeholder, at index 28. Every read method filters on this column,
        // so a row stored with a NULL language never matches any of them.
        if (value.getLanguage() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLanguage());
        }
      }
    };
  }

  // Writes one city inside its own transaction. Because of INSERT OR REPLACE, calling it twice
  // with the same key leaves one row holding the second call's values.
  @Override
  public void insert(CoreCityModel item) {
    // Refuses to run this blocking write from inside a coroutine-based Room transaction on this
    // thread, where it could deadlock or escape that transaction.
    __db.assertNotSuspendingTransaction();
    // The begin, mark-successful, end sequence commits only if the adapter returns normally. If
    // insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally block
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreCityModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either all rows are stored or, if any insert
  // throws, none are. An empty list begins and commits a transaction that changes nothing.
  @Override
  public void insert(List<CoreCityModel> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses its compiled statement for each element in list order. When two
      // elements share a key, the later one is the row that remains.
      __insertionAdapterOfCoreCityModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs CityDao's default replaceCities body inside a transaction opened here. Every read and
  // write that body makes through this DAO therefore commits or rolls back as one unit, and
  // LiveData observers see only the finished result.
  @Override
  public void replaceCities(List<CoreCityModel> cities) {
    // Unlike the insert methods, this one begins the transaction without first checking for a
    // suspending transaction.
    __db.beginTransaction();
    try {
      // The default body receives this instance as the DAO. Its calls back into insert open nested
      // transactions, which join this outer one, so a failure inside any of them makes the outer
      // transaction roll back too.
      CityDao.DefaultImpls.replaceCities(CityDao_Impl.this, cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a live list of cities whose urlTranslated equals any entry in urls and whose language
  // equals the given one. Because the IN list length depends on the input, the SQL text is
  // assembled at call time rather than held as a constant.
  @Override
  public LiveData<List<CoreCityModel>> getCitiesByNameTranslated(List<String> urls,
      String language) {
    // The text is built in three pieces: a fixed head, one placeholder per URL, and a fixed tail
    // that adds the language filter.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM cities WHERE urlTranslated IN (");
    final int _inputSize = urls.size();
    // Writes as many comma-separated question marks as there are URLs. For three URLs the finished
    // SQL reads SELECT * FROM cities WHERE urlTranslated IN (?,?,?) AND language=?. An empty list
    // gives IN (), which SQLite treats as matching nothing, so the LiveData emits an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND language=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per URL plus one for language. With three URLs that is four, and the pooled
    // statement acquired next must have exactly this many bind slots.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the URLs to slots 1 through inputSize in the list's iteration order. A null entry
    // binds SQL NULL, which the IN test never matches, so that entry adds no rows.
    for (String _item : urls) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Language goes in the slot after the last URL. With three URLs that is slot 4, matching the
    // final question mark. A null language binds NULL, and language=NULL is never true, so the
    // result is then always empty.
    _argIndex = 1 + _inputSize;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Wraps the query in LiveData that recomputes whenever Room reports a write to the cities
    // table. The false flag runs the callable outside a transaction. The callable runs on Room's
    // query executor only while the LiveData is active, so the statement bound above is reused for
    // every recomputation.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cities"}, false, new Callable<List<CoreCityModel>>() {
      @Override
      public List<CoreCityModel> call() throws Exception {
        // Opens a cursor for the bound statement. The false argument skips copying the cursor into
        // memory, and the null argument means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the row loop. If the table lacks
          // any of these 28 columns, getColumnIndexOrThrow throws and the LiveData computation
          // fails instead of returning partial objects.
          final int _cursorIndexOfUrlAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPartial");
          final int _cursorIndexOfUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTranslated");
          final int _cursorIndexOfImageSlugCity = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCity");
          final int _cursorIndexOfImageSlugCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCountry");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "synonyms");
          final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guideUrl");
          final int _cursorIndexOfTransfers = CursorUtil.getColumnIndexOrThrow(_cursor, "transfers");
          final int _cursorIndexOfNumActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "numActivities");
          final int _cursorIndexOfNumPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "numPeople");
          final int _cursorIndexOfNumReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numReviews");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrl");
          final int _cursorIndexOfCountryUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrlTranslated");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final int _cursorIndexOfZoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrl");
          final int _cursorIndexOfZoneUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrlTranslated");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // The list is sized from the cursor's row count so that adding rows does not trigger a
          // resize. The rows keep the order in which SQLite returns them, as this query has no
          // ORDER BY.
          final List<CoreCityModel> _result = new ArrayList<CoreCityModel>(_cursor.getCount());
          // Builds a new model per row, so no two list entries share an instance, and setting
          // every property explicitly overwrites whatever the model's constructor put there.
          while(_cursor.moveToNext()) {
            final CoreCityModel _item;
            _item = new CoreCityModel();
            final String _tmpUrlAbsolute;
            // The url column is read back into urlAbsolute, the reverse of bind index 1.
            _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
            _item.setUrlAbsolute(_tmpUrlAbsolute);
            final String _tmpUrlPartial;
            _tmpUrlPartial = _cursor.getString(_cursorIndexOfUrlPartial);
            _item.setUrlPartial(_tmpUrlPartial);
            final String _tmpUrlTranslated;
            _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
            _item.setUrlTranslated(_tmpUrlTranslated);
            final String _tmpImageSlugCity;
            _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
            _item.setImageSlugCity(_tmpImageSlugCity);
            final String _tmpImageSlugCountry;
            _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
            _item.setImageSlugCountry(_tmpImageSlugCountry);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpPriority;
            // Priority is read as a long, matching bindLong on the write side.
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpSynonyms;
            _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
            _item.setSynonyms(_tmpSynonyms);
            final String _tmpGuideId;
            _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
            _item.setGuideId(_tmpGuideId);
            final String _tmpGuideUrl;
            _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            _item.setGuideUrl(_tmpGuideUrl);
            final int _tmpTransfers;
            // The four count columns are read as ints. A stored value beyond the 32-bit range
            // would not come back unchanged.
            _tmpTransfers = _cursor.getInt(_cursorIndexOfTransfers);
            _item.setTransfers(_tmpTransfers);
            final int _tmpNumActivities;
            _tmpNumActivities = _cursor.getInt(_cursorIndexOfNumActivities);
            _item.setNumActivities(_tmpNumActivities);
            final int _tmpNumPeople;
            _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
            _item.setNumPeople(_tmpNumPeople);
            final int _tmpNumReviews;
            _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
            _item.setNumReviews(_tmpNumReviews);
            final double _tmpRating;
            // The coordinate and trigonometric columns are read as doubles, mirroring bindDouble
            // at indexes 15 to 21.
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            _item.setRating(_tmpRating);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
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
            final String _tmpCountryName;
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            _item.setCountryName(_tmpCountryName);
            final String _tmpCountryUrl;
            _tmpCountryUrl = _cursor.getString(_cursorIndexOfCountryUrl);
            _item.setCountryUrl(_tmpCountryUrl);
            final String _tmpCountryUrlTranslated;
            _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
            _item.setCountryUrlTranslated(_tmpCountryUrlTranslated);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpZoneUrl;
            _tmpZoneUrl = _cursor.getString(_cursorIndexOfZoneUrl);
            _item.setZoneUrl(_tmpZoneUrl);
            final String _tmpZoneUrlTranslated;
            _tmpZoneUrlTranslated = _cursor.getString(_cursorIndexOfZoneUrlTranslated);
            _item.setZoneUrlTranslated(_tmpZoneUrlTranslated);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            _result.add(_item);
          }
          // Returns the filled list, which is empty rather than null when nothing matches.
          return _result;
        } finally {
          // Closes the cursor on every run, including when a column lookup throws, so repeated
          // invalidations do not leak cursors. The statement stays open because later runs reuse
          // it.
          _cursor.close();
        }
      }

      // Returns the pooled statement to Room's shared pool once the callable becomes garbage,
      // because the LiveData may rerun the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up the sibling row for another language. It takes the urlTranslated value of the row
  // whose url equals the given url, then returns a row in the requested language that has a
  // matching urlTranslated.
  @Override
  public LiveData<CoreCityModel> getTranslatedCity(String url, String language) {
    // The subquery yields the urlTranslated of the url row. If no row has that url, the subquery
    // yields NULL, LIKE against NULL matches nothing, and the result is null. Because LIKE is used
    // instead of =, a stored value containing % or _ acts as a wildcard: p_q would also match pxq.
    // For ASCII letters the comparison ignores case.
    final String _sql = "SELECT * FROM cities WHERE language =? AND urlTranslated LIKE (SELECT urlTranslated FROM cities WHERE url =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slots follow the order of the question marks in the SQL: language fills slot 1, and url
    // fills slot 2 inside the subquery.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The LiveData emits a single model, or null when no row matches, and recomputes after any
    // write to cities.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cities"}, false, new Callable<CoreCityModel>() {
      @Override
      public CoreCityModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrlAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPartial");
          final int _cursorIndexOfUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTranslated");
          final int _cursorIndexOfImageSlugCity = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCity");
          final int _cursorIndexOfImageSlugCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCountry");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "synonyms");
          final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guideUrl");
          final int _cursorIndexOfTransfers = CursorUtil.getColumnIndexOrThrow(_cursor, "transfers");
          final int _cursorIndexOfNumActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "numActivities");
          final int _cursorIndexOfNumPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "numPeople");
          final int _cursorIndexOfNumReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numReviews");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrl");
          final int _cursorIndexOfCountryUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrlTranslated");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final int _cursorIndexOfZoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrl");
          final int _cursorIndexOfZoneUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrlTranslated");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final CoreCityModel _result;
          // Only the first result row is mapped; further matching rows are ignored. Because the
          // SQL has no ORDER BY, which row comes first when several match is up to SQLite.
          if(_cursor.moveToFirst()) {
            _result = new CoreCityModel();
            final String _tmpUrlAbsolute;
            _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
            _result.setUrlAbsolute(_tmpUrlAbsolute);
            final String _tmpUrlPartial;
            _tmpUrlPartial = _cursor.getString(_cursorIndexOfUrlPartial);
            _result.setUrlPartial(_tmpUrlPartial);
            final String _tmpUrlTranslated;
            _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
            _result.setUrlTranslated(_tmpUrlTranslated);
            final String _tmpImageSlugCity;
            _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
            _result.setImageSlugCity(_tmpImageSlugCity);
            final String _tmpImageSlugCountry;
            _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
            _result.setImageSlugCountry(_tmpImageSlugCountry);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final String _tmpSynonyms;
            _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
            _result.setSynonyms(_tmpSynonyms);
            final String _tmpGuideId;
            _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
            _result.setGuideId(_tmpGuideId);
            final String _tmpGuideUrl;
            _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            _result.setGuideUrl(_tmpGuideUrl);
            final int _tmpTransfers;
            _tmpTransfers = _cursor.getInt(_cursorIndexOfTransfers);
            _result.setTransfers(_tmpTransfers);
            final int _tmpNumActivities;
            _tmpNumActivities = _cursor.getInt(_cursorIndexOfNumActivities);
            _result.setNumActivities(_tmpNumActivities);
            final int _tmpNumPeople;
            _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
            _result.setNumPeople(_tmpNumPeople);
            final int _tmpNumReviews;
            _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
            _result.setNumReviews(_tmpNumReviews);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            _result.setRating(_tmpRating);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final double _tmpLatitudeSinRad;
            _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
            _result.setLatitudeSinRad(_tmpLatitudeSinRad);
            final double _tmpLatitudeCosRad;
            _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
            _result.setLatitudeCosRad(_tmpLatitudeCosRad);
            final double _tmpLongitudeSinRad;
            _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
            _result.setLongitudeSinRad(_tmpLongitudeSinRad);
            final double _tmpLongitudeCosRad;
            _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
            _result.setLongitudeCosRad(_tmpLongitudeCosRad);
            final String _tmpCountryName;
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            _result.setCountryName(_tmpCountryName);
            final String _tmpCountryUrl;
            _tmpCountryUrl = _cursor.getString(_cursorIndexOfCountryUrl);
            _result.setCountryUrl(_tmpCountryUrl);
            final String _tmpCountryUrlTranslated;
            _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
            _result.setCountryUrlTranslated(_tmpCountryUrlTranslated);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _result.setZoneName(_tmpZoneName);
            final String _tmpZoneUrl;
            _tmpZoneUrl = _cursor.getString(_cursorIndexOfZoneUrl);
            _result.setZoneUrl(_tmpZoneUrl);
            final String _tmpZoneUrlTranslated;
            _tmpZoneUrlTranslated = _cursor.getString(_cursorIndexOfZoneUrlTranslated);
            _result.setZoneUrlTranslated(_tmpZoneUrlTranslated);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
          } else {
            // With no rows the LiveData emits null, so observers must handle a missing
            // translation.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live, name-sorted list of cities in one language whose countryUrl equals either of
  // two given country URLs. This lets callers match rows stored with either form of the country
  // URL.
  @Override
  public LiveData<List<CoreCityModel>> getCitiesByLanguageAndCountryFix(String language,
      String englishCountryUrl, String translatedCountryUrl) {
    // The parentheses make the OR bind before the language test. Without them, rows in any
    // language with countryUrl equal to the third argument would also match.
    final String _sql = "SELECT * FROM cities WHERE language=? AND (countryUrl=? OR countryUrl=?) ORDER BY cities.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The English URL fills slot 2 and the translated URL fills slot 3. Passing null for one of
    // them binds NULL, which never equals anything, so only the other URL can match.
    _argIndex = 2;
    if (englishCountryUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, englishCountryUrl);
    }
    // With the third slot bound, all three placeholders are filled, matching the count of 3 given
    // to acquire.
    _argIndex = 3;
    if (translatedCountryUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, translatedCountryUrl);
    }
    // Recomputes on any change to cities, even one that touches no row in this result, and emits
    // the whole list again each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cities"}, false, new Callable<List<CoreCityModel>>() {
      @Override
      public List<CoreCityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrlAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPartial");
          final int _cursorIndexOfUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTranslated");
          final int _cursorIndexOfImageSlugCity = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCity");
          final int _cursorIndexOfImageSlugCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCountry");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "synonyms");
          final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guideUrl");
          final int _cursorIndexOfTransfers = CursorUtil.getColumnIndexOrThrow(_cursor, "transfers");
          final int _cursorIndexOfNumActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "numActivities");
          final int _cursorIndexOfNumPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "numPeople");
          final int _cursorIndexOfNumReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numReviews");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrl");
          final int _cursorIndexOfCountryUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrlTranslated");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final int _cursorIndexOfZoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrl");
          final int _cursorIndexOfZoneUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrlTranslated");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Rows arrive sorted by name because of ORDER BY cities.name, and the list keeps that
          // order.
          final List<CoreCityModel> _result = new ArrayList<CoreCityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoreCityModel _item;
            _item = new CoreCityModel();
            final String _tmpUrlAbsolute;
            _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
            _item.setUrlAbsolute(_tmpUrlAbsolute);
            final String _tmpUrlPartial;
            _tmpUrlPartial = _cursor.getString(_cursorIndexOfUrlPartial);
            _item.setUrlPartial(_tmpUrlPartial);
            final String _tmpUrlTranslated;
            _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
            _item.setUrlTranslated(_tmpUrlTranslated);
            final String _tmpImageSlugCity;
            _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
            _item.setImageSlugCity(_tmpImageSlugCity);
            final String _tmpImageSlugCountry;
            _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
            _item.setImageSlugCountry(_tmpImageSlugCountry);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpSynonyms;
            _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
            _item.setSynonyms(_tmpSynonyms);
            final String _tmpGuideId;
            _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
            _item.setGuideId(_tmpGuideId);
            final String _tmpGuideUrl;
            _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            _item.setGuideUrl(_tmpGuideUrl);
            final int _tmpTransfers;
            _tmpTransfers = _cursor.getInt(_cursorIndexOfTransfers);
            _item.setTransfers(_tmpTransfers);
            final int _tmpNumActivities;
            _tmpNumActivities = _cursor.getInt(_cursorIndexOfNumActivities);
            _item.setNumActivities(_tmpNumActivities);
            final int _tmpNumPeople;
            _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
            _item.setNumPeople(_tmpNumPeople);
            final int _tmpNumReviews;
            _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
            _item.setNumReviews(_tmpNumReviews);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            _item.setRating(_tmpRating);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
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
            final String _tmpCountryName;
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            _item.setCountryName(_tmpCountryName);
            final String _tmpCountryUrl;
            _tmpCountryUrl = _cursor.getString(_cursorIndexOfCountryUrl);
            _item.setCountryUrl(_tmpCountryUrl);
            final String _tmpCountryUrlTranslated;
            _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
            _item.setCountryUrlTranslated(_tmpCountryUrlTranslated);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpZoneUrl;
            _tmpZoneUrl = _cursor.getString(_cursorIndexOfZoneUrl);
            _item.setZoneUrl(_tmpZoneUrl);
            final String _tmpZoneUrlTranslated;
            _tmpZoneUrlTranslated = _cursor.getString(_cursorIndexOfZoneUrlTranslated);
            _item.setZoneUrlTranslated(_tmpZoneUrlTranslated);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            _result.add(_item);
          }
          // An empty list is emitted when no city matches the language and either country URL.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is collected, as in the other
      // LiveData queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter and sort as getCitiesLiveData, but it runs immediately on the calling thread and
  // returns a plain snapshot list that does not update when the table changes.
  @Override
  public List<CoreCityModel> getCities(String language) {
    final String _sql = "SELECT * FROM cities WHERE language=? ORDER BY cities.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The check comes after binding and before the query, so this blocking read is rejected inside
    // a coroutine-based transaction before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously, so the caller's thread waits for the whole result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUrlAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPartial");
      final int _cursorIndexOfUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTranslated");
      final int _cursorIndexOfImageSlugCity = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCity");
      final int _cursorIndexOfImageSlugCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCountry");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "synonyms");
      final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
      final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guideUrl");
      final int _cursorIndexOfTransfers = CursorUtil.getColumnIndexOrThrow(_cursor, "transfers");
      final int _cursorIndexOfNumActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "numActivities");
      final int _cursorIndexOfNumPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "numPeople");
      final int _cursorIndexOfNumReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numReviews");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
      final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
      final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
      final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCountryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrl");
      final int _cursorIndexOfCountryUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrlTranslated");
      final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
      final int _cursorIndexOfZoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrl");
      final int _cursorIndexOfZoneUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrlTranslated");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // Rows are collected in name order from the ORDER BY clause.
      final List<CoreCityModel> _result = new ArrayList<CoreCityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreCityModel _item;
        _item = new CoreCityModel();
        final String _tmpUrlAbsolute;
        _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
        _item.setUrlAbsolute(_tmpUrlAbsolute);
        final String _tmpUrlPartial;
        _tmpUrlPartial = _cursor.getString(_cursorIndexOfUrlPartial);
        _item.setUrlPartial(_tmpUrlPartial);
        final String _tmpUrlTranslated;
        _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
        _item.setUrlTranslated(_tmpUrlTranslated);
        final String _tmpImageSlugCity;
        _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
        _item.setImageSlugCity(_tmpImageSlugCity);
        final String _tmpImageSlugCountry;
        _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
        _item.setImageSlugCountry(_tmpImageSlugCountry);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpPriority;
        _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpSynonyms;
        _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
        _item.setSynonyms(_tmpSynonyms);
        final String _tmpGuideId;
        _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
        _item.setGuideId(_tmpGuideId);
        final String _tmpGuideUrl;
        _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
        _item.setGuideUrl(_tmpGuideUrl);
        final int _tmpTransfers;
        _tmpTransfers = _cursor.getInt(_cursorIndexOfTransfers);
        _item.setTransfers(_tmpTransfers);
        final int _tmpNumActivities;
        _tmpNumActivities = _cursor.getInt(_cursorIndexOfNumActivities);
        _item.setNumActivities(_tmpNumActivities);
        final int _tmpNumPeople;
        _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
        _item.setNumPeople(_tmpNumPeople);
        final int _tmpNumReviews;
        _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
        _item.setNumReviews(_tmpNumReviews);
        final double _tmpRating;
        _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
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
        final String _tmpCountryName;
        _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        _item.setCountryName(_tmpCountryName);
        final String _tmpCountryUrl;
        _tmpCountryUrl = _cursor.getString(_cursorIndexOfCountryUrl);
        _item.setCountryUrl(_tmpCountryUrl);
        final String _tmpCountryUrlTranslated;
        _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
        _item.setCountryUrlTranslated(_tmpCountryUrlTranslated);
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        _item.setZoneName(_tmpZoneName);
        final String _tmpZoneUrl;
        _tmpZoneUrl = _cursor.getString(_cursorIndexOfZoneUrl);
        _item.setZoneUrl(_tmpZoneUrl);
        final String _tmpZoneUrlTranslated;
        _tmpZoneUrlTranslated = _cursor.getString(_cursorIndexOfZoneUrlTranslated);
        _item.setZoneUrlTranslated(_tmpZoneUrlTranslated);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        _result.add(_item);
      }
      // Returns a list that is empty, never null, when the language has no cities.
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the result set first. Because
      // nothing else holds this statement, it goes back to the pool as soon as the call ends,
      // unlike the LiveData queries, which keep theirs until the callable is collected.
      _cursor.close();
      _statement.release();
    }
  }

  // Live counterpart of getCities, returning the cities of one language sorted by name and emitted
  // again after every write to the table.
  @Override
  public LiveData<List<CoreCityModel>> getCitiesLiveData(String language) {
    // ASC is SQL's default direction, so this order is the same as in getCities.
    final String _sql = "SELECT * FROM cities WHERE language=? ORDER BY cities.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // As with the other LiveData queries, the query runs on Room's executor and only while
    // observed, so callers receive values asynchronously.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cities"}, false, new Callable<List<CoreCityModel>>() {
      @Override
      public List<CoreCityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrlAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPartial");
          final int _cursorIndexOfUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTranslated");
          final int _cursorIndexOfImageSlugCity = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCity");
          final int _cursorIndexOfImageSlugCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCountry");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "synonyms");
          final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guideUrl");
          final int _cursorIndexOfTransfers = CursorUtil.getColumnIndexOrThrow(_cursor, "transfers");
          final int _cursorIndexOfNumActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "numActivities");
          final int _cursorIndexOfNumPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "numPeople");
          final int _cursorIndexOfNumReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numReviews");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrl");
          final int _cursorIndexOfCountryUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "countryUrlTranslated");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final int _cursorIndexOfZoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrl");
          final int _cursorIndexOfZoneUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneUrlTranslated");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // The list is presized from the row count and keeps the name order set by the SQL.
          final List<CoreCityModel> _result = new ArrayList<CoreCityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoreCityModel _item;
            _item = new CoreCityModel();
            final String _tmpUrlAbsolute;
            _tmpUrlAbsolute = _cursor.getString(_cursorIndexOfUrlAbsolute);
            _item.setUrlAbsolute(_tmpUrlAbsolute);
            final String _tmpUrlPartial;
            _tmpUrlPartial = _cursor.getString(_cursorIndexOfUrlPartial);
            _item.setUrlPartial(_tmpUrlPartial);
            final String _tmpUrlTranslated;
            _tmpUrlTranslated = _cursor.getString(_cursorIndexOfUrlTranslated);
            _item.setUrlTranslated(_tmpUrlTranslated);
            final String _tmpImageSlugCity;
            _tmpImageSlugCity = _cursor.getString(_cursorIndexOfImageSlugCity);
            _item.setImageSlugCity(_tmpImageSlugCity);
            final String _tmpImageSlugCountry;
            _tmpImageSlugCountry = _cursor.getString(_cursorIndexOfImageSlugCountry);
            _item.setImageSlugCountry(_tmpImageSlugCountry);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpSynonyms;
            _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
            _item.setSynonyms(_tmpSynonyms);
            final String _tmpGuideId;
            _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
            _item.setGuideId(_tmpGuideId);
            final String _tmpGuideUrl;
            _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            _item.setGuideUrl(_tmpGuideUrl);
            final int _tmpTransfers;
            _tmpTransfers = _cursor.getInt(_cursorIndexOfTransfers);
            _item.setTransfers(_tmpTransfers);
            final int _tmpNumActivities;
            _tmpNumActivities = _cursor.getInt(_cursorIndexOfNumActivities);
            _item.setNumActivities(_tmpNumActivities);
            final int _tmpNumPeople;
            _tmpNumPeople = _cursor.getInt(_cursorIndexOfNumPeople);
            _item.setNumPeople(_tmpNumPeople);
            final int _tmpNumReviews;
            _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
            _item.setNumReviews(_tmpNumReviews);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            _item.setRating(_tmpRating);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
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
            final String _tmpCountryName;
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            _item.setCountryName(_tmpCountryName);
            final String _tmpCountryUrl;
            _tmpCountryUrl = _cursor.getString(_cursorIndexOfCountryUrl);
            _item.setCountryUrl(_tmpCountryUrl);
            final String _tmpCountryUrlTranslated;
            _tmpCountryUrlTranslated = _cursor.getString(_cursorIndexOfCountryUrlTranslated);
            _item.setCountryUrlTranslated(_tmpCountryUrlTranslated);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpZoneUrl;
            _tmpZoneUrl = _cursor.getString(_cursorIndexOfZoneUrl);
            _item.setZoneUrl(_tmpZoneUrl);
            final String _tmpZoneUrlTranslated;
            _tmpZoneUrlTranslated = _cursor.getString(_cursorIndexOfZoneUrlTranslated);
            _item.setZoneUrlTranslated(_tmpZoneUrlTranslated);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            _result.add(_item);
          }
          // Returns an empty list when nothing matches, so observers get a value even for an
          // unknown language.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool when this LiveData's callable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
