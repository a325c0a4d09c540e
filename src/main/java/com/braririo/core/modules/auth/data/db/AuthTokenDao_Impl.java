/*
 * Implements AuthTokenDao over a RoomDatabase. Inserts run a prepared INSERT OR REPLACE statement
 * inside a transaction. Reads are LiveData from the invalidation tracker that reruns the
 * newest-token query whenever auth_tokens changes. expiresIn is written with toString() and read
 * back with LocalDateTime.parse, so both sides rely on the same text form.
 */
package com.braririo.core.modules.auth.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel;

import java.util.concurrent.Callable;

import org.joda.time.LocalDateTime;

/**
 * Room DAO for the auth_tokens table. expiresIn is kept as ISO text
 * (yyyy-MM-ddTHH:mm:ss.SSS), so the text order is the time order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthTokenDao_Impl implements AuthTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreAuthTokenModel> __insertionAdapterOfCoreAuthTokenModel;

  public AuthTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO, so the insert statement is compiled once and reused for each
    // insertToken.
    this.__insertionAdapterOfCoreAuthTokenModel = new EntityInsertionAdapter<CoreAuthTokenModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `auth_tokens` (`token`,`expiresIn`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreAuthTokenModel value) {
        // Bound by position, 1 for token and 2 for expiresIn, matching the column order in
        // createQuery; a null field becomes SQL NULL.
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }
        if (value.getExpiresIn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpiresIn().toString());
        }
      }
    };
  }

  @Override
  public void insertToken(final CoreAuthTokenModel token) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, as when the insert throws, endTransaction in the finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreAuthTokenModel.insert(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<CoreAuthTokenModel> getAuthToken() {
    final String _sql = "SELECT * FROM auth_tokens ORDER BY expiresIn DESC LIMIT 1";
    // Taken from Room's pool with no bind arguments and released only in finalize below, since the
    // LiveData may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the Callable reruns on each change to
    // auth_tokens while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"auth_tokens"}, false, new Callable<CoreAuthTokenModel>() {
      @Override
      public CoreAuthTokenModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fails fast if the result lacks either column.
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
          final CoreAuthTokenModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final LocalDateTime _tmpExpiresIn;
            _tmpExpiresIn = LocalDateTime.parse(_cursor.getString(_cursorIndexOfExpiresIn));
            _result = new CoreAuthTokenModel(_tmpToken,_tmpExpiresIn);
          } else {
            // With no saved token the LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData has no close point, so the pooled statement goes back when this Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
