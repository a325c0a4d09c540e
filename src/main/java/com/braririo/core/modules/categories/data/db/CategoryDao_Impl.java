/*
 * Implements CategoryDao on a RoomDatabase. The constructor builds one insertion adapter that
 * binds a category's six columns to an INSERT OR REPLACE statement, and insertCategories runs that
 * adapter for the whole list inside a single transaction. getCategoriesOfActivities builds the
 * city IN list with one placeholder per city and binds the cities, then the language. It hands the
 * query to the invalidation tracker, whose LiveData re-runs it and maps each cursor row back to a
 * CoreCategoryModel.
 */
package com.braririo.core.modules.categories.data.db;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.modules.categories.data.CoreCategoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreCategoryModel> __insertionAdapterOfCoreCategoryModel;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreCategoryModel = new EntityInsertionAdapter<CoreCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`id`,`categoryId`,`slug`,`name`,`priority`,`language`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreCategoryModel value) {
        // Parameter positions follow the column order in createQuery: 1 for id through 6 for
        // language.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getCategoryId());
        stmt.bindString(3, value.getSlug());
        stmt.bindString(4, value.getName());
        // Priority is the only column bound as NULL when absent; the other five go through
        // bindString as they are.
        if (value.getPriority() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPriority());
        }
        stmt.bindString(6, value.getLanguage());
      }
    };
  }

  @Override
  public void insertCategories(final List<? extends CoreCategoryModel> categories) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing. If any row throws, endTransaction runs
    // without setTransactionSuccessful, and every row of the list is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreCategoryModel.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CoreCategoryModel>> getCategoriesOfActivities(final String language,
      final List<String> cities) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT categories.* FROM categories INNER JOIN activities_categories ON categories.id = activities_categories.categoryIdLanguage INNER JOIN activities ON activities.urlAbsolute = activities_categories.activityUrl WHERE activities.imageSlugCity IN (");
    final int _inputSize = cities.size();
    // Appends one ? per city. With two cities the clause reads IN (?,?), language becomes
    // parameter 3, and the statement is acquired for size + 1 arguments to match.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND categories.language LIKE ? GROUP BY categories.id ORDER BY categories.priority, categories.name");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    for (String _item : cities) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Language is bound last because its ? follows the IN list in the SQL. Since it is matched
    // with LIKE, a pattern can match more than one language.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Watches all three joined tables, so a change to any of them re-runs call and pushes a new
    // list to active observers. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"categories","activities_categories","activities"}, false, new Callable<List<CoreCategoryModel>>() {
      @Override
      public List<CoreCategoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Column indexes are resolved by name once per run; a missing column throws instead of
          // the code reading the wrong field.
          final List<CoreCategoryModel> _result = new ArrayList<CoreCategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoreCategoryModel _item = new CoreCategoryModel();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setSlug(_cursor.getString(_cursorIndexOfSlug));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setPriority(_cursor.getString(_cursorIndexOfPriority));
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run reuses the acquired statement, so it goes back to Room's pool only when
        // this callable is garbage collected.
        _statement.release();
      }
    });
  }
}
