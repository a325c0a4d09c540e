/*
 * Implements CoreBookingGroupedDao on a RoomDatabase. The constructor builds the two insertion
 * adapters and the two delete statements once, and every call reuses them. Each insert and delete
 * runs in its own transaction. Each read returns LiveData whose callable re-runs the query when
 * the named table changes. A row's cities list is stored as a Gson JSON string: bind writes it and
 * the read callables parse it back with CITIES_TYPE, so both sides must keep the same shape.
 */
package com.braririo.core.modules.bookings_grouped.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.CoreManager;
import com.braririo.core.modules.bookings.old_data.models.CoreBookingCityGroupedBookingModel;
import com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPastModel;
import com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPendingModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the bookings_grouped_pending and bookings_grouped_past tables: one row a year, its
 * cities kept as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreBookingGroupedDao_Impl implements CoreBookingGroupedDao {
  // The TypeToken keeps the generic element type, so Gson builds
  // CoreBookingCityGroupedBookingModel objects rather than plain maps.
  private static final Type CITIES_TYPE = new TypeToken<List<CoreBookingCityGroupedBookingModel>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreBookingGroupedPendingModel> __insertionAdapterOfCoreBookingGroupedPendingModel;

  private final EntityInsertionAdapter<CoreBookingGroupedPastModel> __insertionAdapterOfCoreBookingGroupedPastModel;

  // Each shared statement is compiled once and lent out by acquire. It must be handed back with
  // release after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPending;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPast;

  public CoreBookingGroupedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreBookingGroupedPendingModel = new EntityInsertionAdapter<CoreBookingGroupedPendingModel>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with a stored key is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `bookings_grouped_pending` (`year`,`cities`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreBookingGroupedPendingModel value) {
        // Slots are 1-based and follow the column list: year in slot 1, cities JSON in slot 2.
        stmt.bindLong(1, value.getYear());
        // Gson turns null cities into the text "null", so the bound string is never null. That
        // text reads back as null cities.
        stmt.bindString(2, CoreManager.Companion.getGson().toJson(value.getCities()));
      }
    };
    this.__insertionAdapterOfCoreBookingGroupedPastModel = new EntityInsertionAdapter<CoreBookingGroupedPastModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bookings_grouped_past` (`year`,`cities`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreBookingGroupedPastModel value) {
        // Same binding as the pending adapter, for the past table.
        stmt.bindLong(1, value.getYear());
        stmt.bindString(2, CoreManager.Companion.getGson().toJson(value.getCities()));
      }
    };
    this.__preparedStmtOfDeleteAllPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookings_grouped_pending";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookings_grouped_past";
        return _query;
      }
    };
  }

  @Override
  public void insertBookingGroupedPending(final List<? extends CoreBookingGroupedPendingModel> bookings) {
    __db.assertNotSuspendingTransaction();
    // All rows of the list go in under one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole list back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreBookingGroupedPendingModel.insert(bookings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBookingGroupedPast(final List<? extends CoreBookingGroupedPastModel> bookings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreBookingGroupedPastModel.insert(bookings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPending() {
    // Both clears share deleteAll and differ only in the statement they pass.
    deleteAll(__preparedStmtOfDeleteAllPending);
  }

  @Override
  public void deleteAllPast() {
    deleteAll(__preparedStmtOfDeleteAllPast);
  }

  private void deleteAll(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CoreBookingGroupedPendingModel>> getBookingsGroupedPending(final int year) {
    final String _sql = "SELECT * FROM bookings_grouped_pending WHERE year >= ? ORDER BY year ASC";
    // The query comes from Room's pool with one argument slot. It is held for the life of the
    // LiveData, because each refresh runs this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, year);
    // The table name tells the invalidation tracker which changes re-run the callable, and false
    // means the query isn't wrapped in a transaction. The callable runs off the main thread when
    // the LiveData is observed and again after each change to bookings_grouped_pending.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookings_grouped_pending"}, false, new Callable<List<CoreBookingGroupedPendingModel>>() {
      @Override
      public List<CoreBookingGroupedPendingModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This throws if the table has no such column, instead of reading a wrong index.
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
          // The list is sized to the row count up front. An empty result gives an empty list, not
          // null.
          final List<CoreBookingGroupedPendingModel> _result = new ArrayList<CoreBookingGroupedPendingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Each row's JSON is parsed separately. A stored "null" gives null cities for that
            // year.
            final List<CoreBookingCityGroupedBookingModel> _tmpCities = CoreManager.Companion.getGson().fromJson(_cursor.getString(_cursorIndexOfCities), CITIES_TYPE);
            _result.add(new CoreBookingGroupedPendingModel(_cursor.getInt(_cursorIndexOfYear), _tmpCities));
          }
          return _result;
        } finally {
          // The cursor is closed even when parsing throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this callable is garbage collected, which
        // happens at no fixed time.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CoreBookingGroupedPastModel>> getBookingsGroupedPast(final int year) {
    // The same as the pending read, but with years up to the given one and the latest first.
    final String _sql = "SELECT * FROM bookings_grouped_past WHERE year <= ? ORDER BY year DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, year);
    // Only changes to bookings_grouped_past refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookings_grouped_past"}, false, new Callable<List<CoreBookingGroupedPastModel>>() {
      @Override
      public List<CoreBookingGroupedPastModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
          final List<CoreBookingGroupedPastModel> _result = new ArrayList<CoreBookingGroupedPastModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Rows are parsed the same way as in the pending read.
            final List<CoreBookingCityGroupedBookingModel> _tmpCities = CoreManager.Companion.getGson().fromJson(_cursor.getString(_cursorIndexOfCities), CITIES_TYPE);
            _result.add(new CoreBookingGroupedPastModel(_cursor.getInt(_cursorIndexOfYear), _tmpCities));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the pending read, the statement is released only when the callable is collected.
        _statement.release();
      }
    });
  }
}
