/*
 * Stores and reads menu_page rows for MenuGuidePageModel objects. An insertion adapter maps each
 * model onto thirteen columns, turning the children list into text with ChildMenuPageConverter and
 * the date into a long with DateConverter. The two readers reverse that mapping field by field.
 * Writes run synchronously in their own transaction, while reads return LiveData that re-queries
 * whenever menu_page changes. The delete statement is shared, so each use must acquire it and then
 * release it.
 */
package com.braririo.modules.main.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.app.data.db.converters.ChildMenuPageConverter;
import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MenuGuidePageDao_Impl implements MenuGuidePageDao {
  private final RoomDatabase db;

  /**
   * Both insert overloads use this adapter. INSERT OR REPLACE makes a row that conflicts on a
   * unique or primary key replace the stored row instead of failing.
   */
  private final EntityInsertionAdapter<MenuGuidePageModel> __insertionAdapterOfMenuGuidePageModel;

  /**
   * The binder and both readers share this one converter instance. Its toString output must
   * therefore turn back into the same children list through toList, or the children change on a
   * round trip.
   */
  private final ChildMenuPageConverter childMenuPageConverter = new ChildMenuPageConverter();

  /**
   * The statement is compiled once and reused across calls to deleteAllMenuGuide. That is why each
   * call binds its own language before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuGuide;

  public MenuGuidePageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMenuGuidePageModel = new EntityInsertionAdapter<MenuGuidePageModel>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes 1 to 13 below. Note that the model's order goes
        // to itemOrder and its children go to options.
        return "INSERT OR REPLACE INTO `menu_page` (`id`,`parentId`,`itemOrder`,`iconName`,`title`,`slug`,`imageUrl`,`shortTitle`,`options`,`language`,`updatedAt`,`parentSlug`,`urlRelative`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuGuidePageModel value) {
        // Each nullable string is passed to bindString only when it is non-null. Otherwise the
        // column gets an explicit SQL NULL through bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        // order is a primitive int, so it is bound as a long and has no null case.
        stmt.bindLong(3, value.getOrder());
        if (value.getIconName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconName());
        }
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.slug == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.slug);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortTitle());
        }
        final String _tmp;
        // The children list is stored as one text value. If the converter returns null, the
        // options column is left NULL.
        _tmp = childMenuPageConverter.toString(value.getChildren());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLanguage());
        }
        // There is no null branch here, so whatever long DateConverter.toTimestamp returns is
        // stored, and the readers turn it back with DateConverter.toDate.
        stmt.bindLong(11, DateConverter.toTimestamp(value.getUpdatedAt()));
        if (value.getParentSlug() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getParentSlug());
        }
        if (value.getUrlRelative() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrlRelative());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMenuGuide = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose language matches the bound value are removed. Rows in other languages
        // stay.
        final String _query = "DELETE FROM menu_page WHERE language = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MenuGuidePageModel... value) {
    // Room checks that this call is not made inside a suspending transaction. The rows are then
    // written in one transaction, so if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the whole batch.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMenuGuidePageModel.insert(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MenuGuidePageModel> menuGuideList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The list overload follows the same all-or-nothing rule. An empty list opens and commits a
      // transaction that writes nothing.
      __insertionAdapterOfMenuGuidePageModel.insert(menuGuideList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenuGuide(final String language) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuGuide.acquire();
    int _argIndex = 1;
    // Binding NULL makes the clause `language = ?` match no row, because NULL = NULL is not true
    // in SQL. A null language therefore deletes nothing.
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    db.beginTransaction();
    try {
      // The number of deleted rows is returned by this call but discarded.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The release sits in finally so that the shared statement is handed back even when the
      // delete throws. Otherwise the next caller could not reuse it.
      __preparedStmtOfDeleteAllMenuGuide.release(_stmt);
    }
  }

  @Override
  public LiveData<MenuGuidePageModel> getMenuPageBySlug(final String slug) {
    // Only the first row the cursor yields is mapped. There is no ORDER BY, so if several rows
    // share a slug, which one is returned is not fixed, and with no match the LiveData emits null.
    final String _sql = "SELECT * FROM menu_page WHERE slug = ?";
    // The argument is bound once here, so every later re-run triggered by a table change queries
    // the same slug.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // false means this read runs without a transaction, unlike getMenuPageList.
    return db.getInvalidationTracker().createLiveData(new String[]{"menu_page"}, false, new Callable<MenuGuidePageModel>() {
      @Override
      public MenuGuidePageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. getColumnIndexOrThrow throws if
          // the table lacks a column, which makes a schema mismatch fail loudly instead of reading
          // the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          // The model's children are read from the options column, matching the column the adapter
          // writes them to.
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfParentSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSlug");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final MenuGuidePageModel _result;
          if(_cursor.moveToFirst()) {
            _result = new MenuGuidePageModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result.setParentId(_tmpParentId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmpOrder);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            _result.setIconName(_tmpIconName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            // title and slug are public fields, so they are assigned directly rather than through
            // setters.
            _result.title = _tmpTitle;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            _result.slug = _tmpSlug;
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.setImageUrl(_tmpImageUrl);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            _result.setShortTitle(_tmpShortTitle);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChildren);
            // The stored text is turned back into a list by the same converter instance the
            // adapter used to write it.
            _result.setChildren(childMenuPageConverter.toList(_tmp));
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            // updatedAt is read as a long and converted back, mirroring the
            // DateConverter.toTimestamp call in the adapter.
            _result.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
            final String _tmpParentSlug;
            _tmpParentSlug = _cursor.getString(_cursorIndexOfParentSlug);
            _result.setParentSlug(_tmpParentSlug);
            final String _tmpUrlRelative;
            _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
            _result.setUrlRelative(_tmpUrlRelative);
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
        // The pooled query is released only when this callable is finalized, because the LiveData
        // keeps re-running it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MenuGuidePageModel>> getMenuPageList(final String parentId) {
    // A null parentId is bound as NULL, and `parentId = ?` then matches nothing, so the list comes
    // back empty.
    final String _sql = "SELECT * FROM menu_page WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // true asks for the callable to run in a transaction. The callable opens that transaction
    // itself, so the rows are mapped against one consistent snapshot of menu_page.
    return db.getInvalidationTracker().createLiveData(new String[]{"menu_page"}, true, new Callable<List<MenuGuidePageModel>>() {
      @Override
      public List<MenuGuidePageModel> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder");
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
            final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfParentSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSlug");
            final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
            // The list is sized up front from the row count. moveToNext starts before the first
            // row, so each row is visited exactly once. Rows come back in whatever order SQLite
            // yields, because itemOrder is read but not used for sorting.
            final List<MenuGuidePageModel> _result = new ArrayList<MenuGuidePageModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MenuGuidePageModel _item;
              _item = new MenuGuidePageModel();
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpParentId;
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              _item.setParentId(_tmpParentId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              _item.setOrder(_tmpOrder);
              final String _tmpIconName;
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
              _item.setIconName(_tmpIconName);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.title = _tmpTitle;
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              _item.slug = _tmpSlug;
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _item.setImageUrl(_tmpImageUrl);
              final String _tmpShortTitle;
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
              _item.setShortTitle(_tmpShortTitle);
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfChildren);
              _item.setChildren(childMenuPageConverter.toList(_tmp));
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _item.setLanguage(_tmpLanguage);
              _item.setUpdatedAt(DateConverter.toDate(_cursor.getLong(_cursorIndexOfUpdatedAt)));
              final String _tmpParentSlug;
              _tmpParentSlug = _cursor.getString(_cursorIndexOfParentSlug);
              _item.setParentSlug(_tmpParentSlug);
              final String _tmpUrlRelative;
              _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
              _item.setUrlRelative(_tmpUrlRelative);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped. If
            // mapping throws, endTransaction still runs in the outer finally.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in the inner finally, before the outer finally ends the
            // transaction.
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is returned to Room's pool once the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
