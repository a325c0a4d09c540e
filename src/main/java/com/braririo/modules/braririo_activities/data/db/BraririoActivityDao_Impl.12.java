package com.braririo.modules.braririo_activities.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BraririoActivityDao_Impl implements BraririoActivityDao {
  private final RoomDatabase __db;

  // Observable query that reads the minimum and maximum price and duration of activities and
  // maps the first row onto a request object, or null when there is no row.
  @Override
  public LiveData<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest> getMinMaxPriceAndDurationActivity(
      SimpleSQLiteQuery internalQuery) {
    // Room cannot infer tables from a raw query, so this list decides which table changes re-run
    // it; a query reading other tables will not refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activities"}, false, new Callable<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest>() {
      @Override
      public CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          // A column missing from the query's result gives -1, and its setter is skipped, leaving
          // the field at its default.
          final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndex(_cursor, "minPrice");
          final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndex(_cursor, "maxPrice");
          final int _cursorIndexOfMinDuration = CursorUtil.getColumnIndex(_cursor, "minDuration");
          final int _cursorIndexOfMaxDuration = CursorUtil.getColumnIndex(_cursor, "maxDuration");
          final CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest();
            if (_cursorIndexOfMinPrice != -1) {
              // A SQL NULL here is read as 0 by getDouble/getInt rather than being skipped.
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
          // Runs on every re-evaluation, even when reading throws.
          _cursor.close();
        }
      }
    });
  }
}
