/*
 * Reads and writes the users table through Room. The constructor prepares three reusable
 * statements: an insert-or-replace, an update keyed by id and a delete-all. The first two are
 * bound from a CoreUserModel's nine columns, and the delete takes no arguments. Each write method
 * runs one statement inside its own transaction and ends it in finally, so a throwing statement
 * rolls back. getUser returns LiveData that re-runs its query whenever the users table changes,
 * while getUserWithoutLiveData runs the same query once on the calling thread; both map only the
 * first row and yield null when the table is empty.
 */
package com.braririo.core.modules.user.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.modules.user.data.models.CoreUserModel;

import java.util.concurrent.Callable;

/**
 * Room DAO for the users table, which holds the one signed-in user.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreUserDao_Impl implements CoreUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreUserModel> __insertionAdapterOfCoreUserModel;

  private final EntityDeletionOrUpdateAdapter<CoreUserModel> __updateAdapterOfCoreUserModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CoreUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreUserModel = new EntityInsertionAdapter<CoreUserModel>(__db) {
      @Override
      public String createQuery() {
        // On a conflict the stored row is replaced instead of the insert failing, so inserting a
        // row that clashes with a stored one overwrites it rather than throwing.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`surname`,`email`,`prefix`,`phone`,`country`,`city`,`token`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreUserModel value) {
        // Placeholders are 1-based and follow the column list above, id first, token ninth.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getSurname());
        stmt.bindString(4, value.getEmail());
        stmt.bindString(5, value.getPrefix());
        stmt.bindString(6, value.getPhone());
        stmt.bindString(7, value.getCountry());
        stmt.bindString(8, value.getCity());
        stmt.bindString(9, value.getToken());
      }
    };
    this.__updateAdapterOfCoreUserModel = new EntityDeletionOrUpdateAdapter<CoreUserModel>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, id included, and the tenth placeholder picks the row
        // by the model's current id; OR ABORT makes a constraint clash fail this statement.
        return "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`surname` = ?,`email` = ?,`prefix` = ?,`phone` = ?,`country` = ?,`city` = ?,`token` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreUserModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getSurname());
        stmt.bindString(4, value.getEmail());
        stmt.bindString(5, value.getPrefix());
        stmt.bindString(6, value.getPhone());
        stmt.bindString(7, value.getCountry());
        stmt.bindString(8, value.getCity());
        stmt.bindString(9, value.getToken());
        // The same id is bound twice, once as the new value and once for the WHERE clause, so the
        // id itself is left as it was by this update.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final CoreUserModel userModel) {
    // Room throws here when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreUserModel.insert(userModel);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; an exception in
      // insert skips that call and the insert is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CoreUserModel userModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows whose id matched, 0 when none did, and that count
      // becomes the method's result.
      _total +=__updateAdapterOfCoreUserModel.handle(userModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally, after the
    // transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<CoreUserModel> getUser() {
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query runs outside a transaction; the callable re-runs whenever
    // users is invalidated while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<CoreUserModel>() {
      @Override
      public CoreUserModel call() throws Exception {
        // The same acquired statement serves every re-run, which is why it is released only in
        // finalize rather than after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final CoreUserModel _result;
          // LIMIT 1 leaves at most one row; an empty table makes moveToFirst false and the result
          // null.
          if(_cursor.moveToFirst()) {
            _result = new CoreUserModel();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setSurname(_cursor.getString(_cursorIndexOfSurname));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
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

  @Override
  public CoreUserModel getUserWithoutLiveData() {
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getUser, this reads once and returns; later writes are not seen by its result.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final CoreUserModel _result;
      if(_cursor.moveToFirst()) {
        _result = new CoreUserModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setSurname(_cursor.getString(_cursorIndexOfSurname));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, unlike getUser's, because nothing reuses it after this
      // single read.
      _statement.release();
    }
  }
}
