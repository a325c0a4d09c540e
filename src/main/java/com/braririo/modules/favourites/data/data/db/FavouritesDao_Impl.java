/*
 * Exposes the combined row count of favourite_activities and favourite_pages as LiveData,
 * re-running the count whenever either table changes. The query object is acquired once and reused
 * on each re-run until the callable is finalized.
 */
package com.braririo.modules.favourites.data.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FavouritesDao_Impl implements FavouritesDao {
  private final RoomDatabase db;

  public FavouritesDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  @Override
  public LiveData<Integer> getTotalFavourites() {
    // The outer SUM wraps a single computed value, so the query yields one row: for example, 3
    // activities and 4 pages give 7.
    final String _sql = "SELECT SUM((SELECT COUNT(*) FROM favourite_activities) +(SELECT COUNT(*) FROM favourite_pages))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The two table names decide which writes trigger a re-query, and false runs the callable
    // without wrapping it in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"favourite_activities",
        "favourite_pages"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // An empty cursor or a NULL column both produce null rather than 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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
}
