/*
 * Room implementation of CategoryPageDao. The query is wrapped in a LiveData that runs the
 * callable again whenever guide_pages changes. Each distinct categoryNumber row becomes a
 * CategoryPageModel holding only that number.
 */
package com.braririo.modules.map_activities.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.braririo.modules.map_activities.domain.models.CategoryPageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the map's categories from the guide pages: one for each category number that has pages
 * with a place on the map.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryPageDao_Impl implements CategoryPageDao {
  private final RoomDatabase __db;

  public CategoryPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<CategoryPageModel>> getCategoriesPagesWithLocation() {
    final String _sql = "SELECT DISTINCT categoryNumber FROM guide_pages WHERE categoryNumber IS NOT NULL AND latitude != 0 AND longitude != 0 ORDER BY categoryNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any insert, update or delete in guide_pages re-runs the query. The false flag means the
    // callable doesn't run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guide_pages"}, false, new Callable<List<CategoryPageModel>>() {
      @Override
      public List<CategoryPageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          // The list is sized by the row count. A table with no located pages gives an empty list,
          // not null.
          final List<CategoryPageModel> _result = new ArrayList<CategoryPageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryPageModel _item = new CategoryPageModel();
            // The column is read as an int. The query's IS NOT NULL filter keeps SQL nulls out.
            _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement is reused on every re-run. It goes back to Room's pool only when the
        // callable itself is collected.
        _statement.release();
      }
    });
  }
}
