package com.braririo.modules.nearby.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest;
import java.util.concurrent.Callable;

public final class NearbyActivitiesDao_Impl implements NearbyActivitiesDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest> getMinMaxPriceAndDurationActivity(
      SimpleSQLiteQuery query) {
    final SupportSQLiteQuery internalQuery = query;
    // The caller supplies the SQL, so "activities" is named here to rerun the query and emit again
    // whenever that table changes. False means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activities"}, false, new Callable<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest>() {
      @Override
      public CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          // A raw query may leave out any of these aliases. A missing column gives -1 and its
          // setter is skipped, so that field keeps its default.
          final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndex(_cursor, "minPrice");
          final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndex(_cursor, "maxPrice");
          final int _cursorIndexOfMinDuration = CursorUtil.getColumnIndex(_cursor, "minDuration");
          final int _cursorIndexOfMaxDuration = CursorUtil.getColumnIndex(_cursor, "maxDuration");
          final CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest _result;
          // Only the first row is read, and an empty result emits null.
          if(_cursor.moveToFirst()) {
            _result = new CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest();
            if (_cursorIndexOfMinPrice != -1) {
              _result.setMinPrice(_cursor.getDouble(_cursorIndexOfMinPrice));
            }
            if (_cursorIndexOfMaxPrice != -1) {
              _result.setMaxPrice(_cursor.getDouble(_cursorIndexOfMaxPrice));
            }
            if (_cursorIndexOfMinDuration != -1) {
              _result.setMinDuration(_cursor.getInt(_cursorIndexOfMinDuration));
            }
            if (_cursorIndexOfMaxDuration != -1) {
              _result.setMaxDuration(_cursor.getInt(_cursorIndexOfMaxDuration));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when reading fails.
          _cursor.close();
        }
      }
    });
  }
}
