/*
 * Reads and writes the zones table through Room. Inserts of one zone or of a list go through one
 * insert-or-replace adapter whose nullable columns pass through bindNullable, and deleteByLanguage
 * reuses one shared delete statement; each write runs in its own transaction. replaceZones runs
 * ZoneDao's own replaceZones body inside a single transaction. The two LiveData queries re-run
 * whenever zones changes, and both turn their cursor into ZoneModel objects with readZones.
 */
package com.braririo.core.modules.zone_data.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.modules.zone_data.data.repositories.ZoneModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the zones table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZoneDao_Impl implements ZoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZoneModel> __insertionAdapterOfZoneModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLanguage;

  public ZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZoneModel = new EntityInsertionAdapter<ZoneModel>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with a stored one is replaced, so loading the same zones again
        // overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `zones` (`url`,`name`,`urlTranslated`,`imageSlugCity`,`imageSlugCountry`,`language`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneModel value) {
        // url goes through bindString, not bindNullable, so it is the one column a ZoneModel must
        // fill; the others may be null.
        stmt.bindString(1, value.getUrl());
        bindNullable(stmt, 2, value.getName());
        bindNullable(stmt, 3, value.getUrlTranslated());
        bindNullable(stmt, 4, value.getImageSlugCity());
        bindNullable(stmt, 5, value.getImageSlugCountry());
        bindNullable(stmt, 6, value.getLanguage());
      }
    };
    this.__preparedStmtOfDeleteByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zones WHERE language = ?";
        return _query;
      }
    };
  }

  // Picks bindNull for a null value because bindString does not accept null; index is 1-based.
  private static void bindNullable(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final ZoneModel zones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZoneModel.insert(zones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ZoneModel> zones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any zone leaves none of them
      // stored.
      __insertionAdapterOfZoneModel.insert(zones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceZones(List<ZoneModel> zones) {
    __db.beginTransaction();
    try {
      // Whatever writes that body makes commit together, or none do if it throws before
      // setTransactionSuccessful.
      ZoneDao.DefaultImpls.replaceZones(ZoneDao_Impl.this, zones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByLanguage(final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLanguage.acquire();
    // A null language binds NULL, and since language = NULL is never true in SQL no row is
    // deleted.
    bindNullable(_stmt, 1, language);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLanguage.release(_stmt);
    }
  }

  @Override
  public LiveData<ZoneModel> getZoneByUrl(final String urlAbsolute) {
    final String _sql = "SELECT * FROM zones WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindNullable(_statement, 1, urlAbsolute);
    return __db.getInvalidationTracker().createLiveData(new String[]{"zones"}, false, new Callable<ZoneModel>() {
      @Override
      public ZoneModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ZoneModel> _rows = readZones(_cursor);
          // Only the first matching row is returned, null when no zone has this url.
          return _rows.isEmpty() ? null : _rows.get(0);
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

  @Override
  public LiveData<List<ZoneModel>> getZonesLiveData(final String language) {
    // Rows come sorted by name; with a null language nothing matches, so the list is empty.
    final String _sql = "SELECT * FROM zones WHERE language = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindNullable(_statement, 1, language);
    // The callable re-runs whenever zones is invalidated while observed, and the statement it
    // reuses is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zones"}, false, new Callable<List<ZoneModel>>() {
      @Override
      public List<ZoneModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readZones(_cursor);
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

  private static List<ZoneModel> readZones(Cursor _cursor) {
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfUrlTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTranslated");
    final int _cursorIndexOfImageSlugCity = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCity");
    final int _cursorIndexOfImageSlugCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSlugCountry");
    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
    // Sized from getCount so the list does not grow while filling; an empty cursor gives an empty
    // list, never null.
    final List<ZoneModel> _result = new ArrayList<ZoneModel>(_cursor.getCount());
    // moveToNext starts from before the first row, so this relies on the cursor being fresh from
    // DBUtil.query.
    while(_cursor.moveToNext()) {
      _result.add(new ZoneModel(_cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfName),
          _cursor.getString(_cursorIndexOfUrlTranslated), _cursor.getString(_cursorIndexOfImageSlugCity),
          _cursor.getString(_cursorIndexOfImageSlugCountry), _cursor.getString(_cursorIndexOfLanguage)));
    }
    return _result;
  }
}
