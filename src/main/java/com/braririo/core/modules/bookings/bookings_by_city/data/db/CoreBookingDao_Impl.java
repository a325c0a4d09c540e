/*
 * Keeps a local table of bookings in a Room-backed SQLite database: it writes batches of booking
 * records, deletes them all or on either side of a given day, and exposes upcoming and past
 * bookings, for one city or for all, as LiveData lists. Each booking becomes one flat row in which
 * its nested vehicle and rating objects are spread over prefixed columns. Reading reverses this
 * and rebuilds a nested object only when at least one of its columns is non-null. Dates are stored
 * as text, and every date filter, in deletes and selects alike, compares that stored text with the
 * text of the argument. Each write runs in its own transaction, and a committed change to the
 * table makes the open LiveData queries run again.
 */
package com.braririo.core.modules.bookings.bookings_by_city.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.app.data.db.converters.dates.LocalDateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;

/**
 * Implements CoreBookingDao over one RoomDatabase; an instance holds reusable statements and
 * converters but no booking data of its own.
 */
@SuppressWarnings("unchecked")
public final class CoreBookingDao_Impl implements CoreBookingDao {
  /**
   * Database every method runs against; transactions, the invalidation tracker behind the LiveData
   * results and the query helper are all reached through this field.
   */
  private final RoomDatabase __db;

  /**
   * Binds one booking to the 36 placeholders of the insert statement and executes it once per list
   * element; the bind indexes below must match the column list one for one.
   */
  private final EntityInsertionAdapter<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> __insertionAdapterOfCoreBookingModel;

  /**
   * Reusable statement for clearing the table; acquire and release must pair, because while a
   * statement is held, later acquires compile a fresh one instead of reusing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement that removes rows whose stored date text is at or after a bound day.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromDate;

  /**
   * Counterpart of the field above for rows strictly before a bound day.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUntilDate;

  /**
   * Converter for the stored date column: it turns a booking's LocalDate into text on insert and
   * turns that text back into a LocalDate when rows are read.
   */
  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  /**
   * Second converter, from another package, used only for the day arguments of the delete and
   * select filters; each filter compares its output with text written by the converter above, so
   * the two formats must line up for the split by day to hold.
   */
  private final com.braririo.app.data.db.converters.LocalDateConverter __com_braririo_app_data_db_converters_LocalDateConverter = new com.braririo.app.data.db.converters.LocalDateConverter();

  /**
   * Sets up every statement in advance; none of them touches the database until a method acquires
   * or runs it.
   */
  public CoreBookingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreBookingModel = new EntityInsertionAdapter<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing one on the primary key
        // or a unique constraint deletes that row first, so saving a booking again overwrites the
        // stored row instead of failing and aborting the whole batch.
        return "INSERT OR REPLACE INTO `bookings` (`id`,`cityId`,`cityName`,`cityUrl`,`bookingType`,`activityType`,`target`,`date`,`time`,`status`,`currencySymbol`,`totalPrice`,`totalPaxes`,`activityPin`,`activityTitle`,`activityImageUrl`,`activityLanguage`,`activityDeposit`,`activityUrl`,`transferDeposit`,`transferRoute`,`transferPin`,`transferFrom`,`transferTo`,`vehicle_imageUrl`,`vehicle_description`,`vehicle_bagsCapacity`,`vehicle_handbagsCapacity`,`rating_status`,`rating_comment`,`rating_answer`,`rating_activityRating`,`rating_transferPunctuality`,`rating_transferVehicle`,`rating_transferDriver`,`rating_transferRecommended`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 36 in the order of the column list; every nullable value gets an
      // explicit bindNull, so nothing bound for the previous booking stays on the reused
      // statement.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          com.braririo.core.modules.bookings.old_data.models.CoreBookingModel value) {
        // The id is a primitive, so it is always bound as a number and never stored as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityName());
        }
        if (value.getCityUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityUrl());
        }
        if (value.getBookingType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookingType());
        }
        if (value.getActivityType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivityType());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTarget());
        }
        // The date goes through the core converter; a null result is stored as NULL, and such a
        // row matches no date filter in this class, because comparing NULL with any value is never
        // true in SQL.
        final String _tmp = __localDateConverter.toDateString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTime());
        }
        // status is a primitive int, so column 10 always gets a number here.
        stmt.bindLong(10, value.getStatus());
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrencySymbol());
        }
        // Price, pax count and, further down, both deposits are primitives too, so their columns
        // never receive NULL from this method.
        stmt.bindDouble(12, value.getTotalPrice());
        stmt.bindLong(13, value.getTotalPaxes());
        // activityPin is a boxed Integer, so unlike the primitive columns it keeps a null: written
        // as NULL here and read back as null through the isNull check in the queries.
        if (value.getActivityPin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getActivityPin());
        }
        // The getter is named activityName but the value goes into column 15, activityTitle; the
        // queries read that same column back into setActivityName, so the pair stays consistent.
        if (value.getActivityName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getActivityName());
        }
        if (value.getActivityImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getActivityImageUrl());
        }
        if (value.getActivityLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getActivityLanguage());
        }
        stmt.bindDouble(18, value.getActivityDeposit());
        if (value.getActivityUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getActivityUrl());
        }
        stmt.bindDouble(20, value.getTransferDeposit());
        if (value.getTransferRoute() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTransferRoute());
        }
        // transferPin follows the same nullable Integer rule as activityPin at index 14.
        if (value.getTransferPin() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getTransferPin());
        }
        if (value.getTransferFrom() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTransferFrom());
        }
        if (value.getTransferTo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTransferTo());
        }
        // The vehicle is flattened into the four vehicle_ columns, 25 to 28, of the same row
        // rather than kept in a table of its own.
        final com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel __tmpTransferVehicle = value.getTransferVehicle();
        if (__tmpTransferVehicle != null) {
          if (__tmpTransferVehicle.getImageUrl() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, __tmpTransferVehicle.getImageUrl());
          }
          if (__tmpTransferVehicle.getDescription() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, __tmpTransferVehicle.getDescription());
          }
          // Both capacities are primitives, so a non-null vehicle writes numbers here even when
          // its text fields are null, and on read that keeps it non-null. Example: a vehicle with
          // null image URL and description and capacities 2 and 1 is stored as NULL, NULL, 2, 1
          // and rebuilt with those two numbers.
          stmt.bindLong(27, __tmpTransferVehicle.getBagsCapacity());
          stmt.bindLong(28, __tmpTransferVehicle.getHandbagsCapacity());
        } else {
          // A null vehicle clears all four columns, the exact pattern the read side turns back
          // into a null vehicle.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The rating is flattened the same way into the eight rating_ columns, 29 to 36.
        final com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel __tmpRating = value.getRating();
        if (__tmpRating != null) {
          if (__tmpRating.getStatus() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, __tmpRating.getStatus());
          }
          if (__tmpRating.getComment() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, __tmpRating.getComment());
          }
          if (__tmpRating.getAnswer() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, __tmpRating.getAnswer());
          }
          if (__tmpRating.getActivityRating() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, __tmpRating.getActivityRating());
          }
          if (__tmpRating.getTransferPunctuality() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, __tmpRating.getTransferPunctuality());
          }
          if (__tmpRating.getTransferVehicle() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, __tmpRating.getTransferVehicle());
          }
          if (__tmpRating.getTransferDriver() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, __tmpRating.getTransferDriver());
          }
          // transferRecommended is a primitive int, so a non-null rating always leaves column 36
          // non-null and therefore always reads back as a non-null rating, even when all its text
          // fields are null.
          stmt.bindLong(36, __tmpRating.getTransferRecommended());
        } else {
          // Eight NULLs for a null rating, matching the all-NULL test that yields a null rating on
          // read.
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
      }
    };
    // Removes every row with no condition, so there are no arguments to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows on or after the bound day; rows with a NULL date stay, and if the argument
        // itself binds as NULL nothing is deleted, since neither comparison with NULL is true.
        final String _query = "DELETE FROM bookings WHERE date >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUntilDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirror of the statement above: called with the same day D, the two deletes together
        // remove every row with a non-null date, and a row dated exactly D falls to the from-date
        // statement only.
        final String _query = "DELETE FROM bookings WHERE date < ?";
        return _query;
      }
    };
  }

  /**
   * Saves the whole list as one unit: each booking is inserted in turn inside a single
   * transaction, so either every row lands or, if any insert throws, none is kept. An empty list
   * opens and commits a transaction that changes nothing.
   */
  @Override
  public void insertBookings(List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> bookings) {
    // Room's guard for blocking calls: it throws rather than run this statement inside a
    // coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds and executes once per element in list order, and
      // returns the statement when the loop ends; a later element that replaces an earlier one
      // with the same key wins.
      __insertionAdapterOfCoreBookingModel.insert(bookings);
      // Marks the work for commit; it must stay the last step in the try block, since anything
      // that throws before it leaves endTransaction to roll everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path: it commits if the transaction was marked successful and rolls back
      // otherwise, after which Room's invalidation tracker can pick up the change for the LiveData
      // queries.
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in its own transaction; active LiveData queries from this class then rerun
   * and deliver empty lists.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The cached statement is taken before the transaction begins and handed back in the finally
    // block, so it is returned whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method does not pass the
      // count on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next call reuse the compiled statement instead of
      // compiling a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes bookings dated on or after the given day in one transaction; a day that converts to
   * null binds NULL and the delete then removes nothing.
   */
  @Override
  public void deleteFromDate(LocalDate date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromDate.acquire();
    int _argIndex = 1;
    // The argument uses the app-package converter while stored rows were written by the core one,
    // so the SQL compares text from two converters.
    final String _tmp = __com_braririo_app_data_db_converters_LocalDateConverter.toDateString(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Binding happens before the transaction opens; only the execution itself sits inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromDate.release(_stmt);
    }
  }

  /**
   * Removes bookings dated strictly before the given day; rows on the given day itself are kept by
   * this call.
   */
  @Override
  public void deleteUntilDate(LocalDate date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUntilDate.acquire();
    int _argIndex = 1;
    // Same conversion and NULL rule as in deleteFromDate.
    final String _tmp = __com_braririo_app_data_db_converters_LocalDateConverter.toDateString(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUntilDate.release(_stmt);
    }
  }

  /**
   * Returns one city's bookings from the given day onward, sorted by date then time, as LiveData;
   * the SQL runs on Room's query executor when the LiveData becomes active and again after each
   * committed change to the bookings table.
   */
  @Override
  public LiveData<List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>> getPendingBookings(
      LocalDate todayDate, String cityUrl) {
    // Both conditions must hold, so a null cityUrl binds NULL, cityUrl = NULL is never true, and
    // the list is empty; it does not mean all cities, for which the one-argument overload exists.
    // time is compared as text, so "09:30" sorts before "10:00" but "9:30" would sort after it.
    final String _sql = "SELECT bookings.* FROM bookings WHERE date >= ? AND cityUrl = ? ORDER BY date ASC, time ASC";
    // The query object has two argument slots and comes from Room's shared pool; it is bound once
    // here and reused for every rerun, so reruns keep filtering on the same day and city even
    // after the calendar day changes, and a caller needs a new call for a new day.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A day that converts to null binds NULL, and the list is then empty, since no stored date
    // compares true against NULL.
    final String _tmp = __com_braririo_app_data_db_converters_LocalDateConverter.toDateString(todayDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Argument indexes are 1-based and follow the order of the question marks: 1 is the day, 2 is
    // the city.
    _argIndex = 2;
    if (cityUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityUrl);
    }
    // The table name array tells the tracker which table to watch, so any committed change to
    // bookings reruns the callable and posts a fresh list; false means the callable is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookings"}, false, new Callable<List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>>() {
      @Override
      public List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> call() throws Exception {
        // Runs the bound query; false skips copying the cursor into memory first and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row;
          // getColumnIndexOrThrow fails at once if the result lacks a named column, which
          // bookings.* avoids as long as the table carries these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cityUrl");
          final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfTotalPaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPaxes");
          final int _cursorIndexOfActivityPin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPin");
          // Column activityTitle feeds the activityName property, matching the insert binding at
          // index 15.
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTitle");
          final int _cursorIndexOfActivityImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityImageUrl");
          final int _cursorIndexOfActivityLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLanguage");
          final int _cursorIndexOfActivityDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDeposit");
          final int _cursorIndexOfActivityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUrl");
          final int _cursorIndexOfTransferDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDeposit");
          final int _cursorIndexOfTransferRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "transferRoute");
          final int _cursorIndexOfTransferPin = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPin");
          final int _cursorIndexOfTransferFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "transferFrom");
          final int _cursorIndexOfTransferTo = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTo");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_imageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_description");
          final int _cursorIndexOfBagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_bagsCapacity");
          final int _cursorIndexOfHandbagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_handbagsCapacity");
          // rating_status gets its own index, kept apart by the _1 suffix from the booking's
          // integer status column; swapping the two would put rating text into the integer status
          // or the reverse.
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_status");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_comment");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_answer");
          final int _cursorIndexOfActivityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_activityRating");
          final int _cursorIndexOfTransferPunctuality = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferPunctuality");
          final int _cursorIndexOfTransferVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferVehicle");
          final int _cursorIndexOfTransferDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferDriver");
          final int _cursorIndexOfTransferRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferRecommended");
          // Presized to the row count; an empty result gives an empty list, never null.
          final List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> _result = new ArrayList<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>(_cursor.getCount());
          // Each row becomes one new booking; the nested objects are built first and attached at
          // the end.
          while(_cursor.moveToNext()) {
            final com.braririo.core.modules.bookings.old_data.models.CoreBookingModel _item;
            // Embedded objects stay null when all of their columns are null
            final com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel _tmpTransferVehicle;
            // The vehicle is null only when all four vehicle_ columns are NULL; a single non-null
            // column is enough to build it, and its NULL text columns then come back as null
            // strings.
            if (!(_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBagsCapacity) && _cursor.isNull(_cursorIndexOfHandbagsCapacity))) {
              _tmpTransferVehicle = new com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel();
              _tmpTransferVehicle.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
              _tmpTransferVehicle.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpTransferVehicle.setBagsCapacity(_cursor.getInt(_cursorIndexOfBagsCapacity));
              _tmpTransferVehicle.setHandbagsCapacity(_cursor.getInt(_cursorIndexOfHandbagsCapacity));
            } else {
              _tmpTransferVehicle = null;
            }
            final com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel _tmpRating;
            // Same rule across the eight rating_ columns; since column 36 is written for every
            // non-null rating, a rating saved by insertBookings is always rebuilt.
            if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAnswer) && _cursor.isNull(_cursorIndexOfActivityRating) && _cursor.isNull(_cursorIndexOfTransferPunctuality) && _cursor.isNull(_cursorIndexOfTransferVehicle) && _cursor.isNull(_cursorIndexOfTransferDriver) && _cursor.isNull(_cursorIndexOfTransferRecommended))) {
              _tmpRating = new com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel();
              _tmpRating.setStatus(_cursor.getString(_cursorIndexOfStatus_1));
              _tmpRating.setComment(_cursor.getString(_cursorIndexOfComment));
              _tmpRating.setAnswer(_cursor.getString(_cursorIndexOfAnswer));
              _tmpRating.setActivityRating(_cursor.getString(_cursorIndexOfActivityRating));
              _tmpRating.setTransferPunctuality(_cursor.getString(_cursorIndexOfTransferPunctuality));
              _tmpRating.setTransferVehicle(_cursor.getString(_cursorIndexOfTransferVehicle));
              _tmpRating.setTransferDriver(_cursor.getString(_cursorIndexOfTransferDriver));
              _tmpRating.setTransferRecommended(_cursor.getInt(_cursorIndexOfTransferRecommended));
            } else {
              _tmpRating = null;
            }
            // The plain columns are copied in table order; string columns keep NULL as null, while
            // id, status, price, paxes and deposits are read with primitive getters.
            _item = new com.braririo.core.modules.bookings.old_data.models.CoreBookingModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            _item.setCityId(_tmpCityId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            _item.setCityName(_tmpCityName);
            final String _tmpCityUrl;
            _tmpCityUrl = _cursor.getString(_cursorIndexOfCityUrl);
            _item.setCityUrl(_tmpCityUrl);
            final String _tmpBookingType;
            _tmpBookingType = _cursor.getString(_cursorIndexOfBookingType);
            _item.setBookingType(_tmpBookingType);
            final String _tmpActivityType;
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            _item.setActivityType(_tmpActivityType);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final LocalDate _tmpDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            // The stored text goes back through the core converter, the same one the insert uses,
            // so a date written by insertBookings round-trips through one converter pair.
            _tmpDate = __localDateConverter.toLocalDate(_tmp_1);
            _item.setDate(_tmpDate);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            _item.setCurrencySymbol(_tmpCurrencySymbol);
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final int _tmpTotalPaxes;
            _tmpTotalPaxes = _cursor.getInt(_cursorIndexOfTotalPaxes);
            _item.setTotalPaxes(_tmpTotalPaxes);
            // Checked with isNull first so a stored NULL pin stays null instead of coming back as
            // a number.
            final Integer _tmpActivityPin;
            if (_cursor.isNull(_cursorIndexOfActivityPin)) {
              _tmpActivityPin = null;
            } else {
              _tmpActivityPin = _cursor.getInt(_cursorIndexOfActivityPin);
            }
            _item.setActivityPin(_tmpActivityPin);
            final String _tmpActivityName;
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            _item.setActivityName(_tmpActivityName);
            final String _tmpActivityImageUrl;
            _tmpActivityImageUrl = _cursor.getString(_cursorIndexOfActivityImageUrl);
            _item.setActivityImageUrl(_tmpActivityImageUrl);
            final String _tmpActivityLanguage;
            _tmpActivityLanguage = _cursor.getString(_cursorIndexOfActivityLanguage);
            _item.setActivityLanguage(_tmpActivityLanguage);
            final double _tmpActivityDeposit;
            _tmpActivityDeposit = _cursor.getDouble(_cursorIndexOfActivityDeposit);
            _item.setActivityDeposit(_tmpActivityDeposit);
            final String _tmpActivityUrl;
            _tmpActivityUrl = _cursor.getString(_cursorIndexOfActivityUrl);
            _item.setActivityUrl(_tmpActivityUrl);
            final double _tmpTransferDeposit;
            _tmpTransferDeposit = _cursor.getDouble(_cursorIndexOfTransferDeposit);
            _item.setTransferDeposit(_tmpTransferDeposit);
            final String _tmpTransferRoute;
            _tmpTransferRoute = _cursor.getString(_cursorIndexOfTransferRoute);
            _item.setTransferRoute(_tmpTransferRoute);
            // Same null-preserving read as for activityPin.
            final Integer _tmpTransferPin;
            if (_cursor.isNull(_cursorIndexOfTransferPin)) {
              _tmpTransferPin = null;
            } else {
              _tmpTransferPin = _cursor.getInt(_cursorIndexOfTransferPin);
            }
            _item.setTransferPin(_tmpTransferPin);
            final String _tmpTransferFrom;
            _tmpTransferFrom = _cursor.getString(_cursorIndexOfTransferFrom);
            _item.setTransferFrom(_tmpTransferFrom);
            final String _tmpTransferTo;
            _tmpTransferTo = _cursor.getString(_cursorIndexOfTransferTo);
            _item.setTransferTo(_tmpTransferTo);
            // Both nested objects may be null here, following the all-NULL tests above.
            _item.setTransferVehicle(_tmpTransferVehicle);
            _item.setRating(_tmpRating);
            _result.add(_item);
          }
          // A new ArrayList is built on each run, so each emission is a separate list from the one
          // before it.
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query object is handed back only when the garbage collector finalizes this
      // callable, so it stays reserved for as long as the LiveData holding the callable is
      // reachable.
      @Override
      protected void finalize() {
        // After release the pool may hand the object to another query and rebind it, so nothing
        // may use _statement past this point.
        _statement.release();
      }
    });
  }

  /**
   * Same as the city overload but across all cities: rows dated on or after the given day, ordered
   * by date then time.
   */
  @Override
  public LiveData<List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>> getPendingBookings(
      LocalDate todayDate) {
    // Only one placeholder, so the pooled query is acquired with a single argument slot.
    final String _sql = "SELECT bookings.* FROM bookings WHERE date >= ? ORDER BY date ASC, time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only filter argument; a day that converts to null gives an empty list here too.
    final String _tmp = __com_braririo_app_data_db_converters_LocalDateConverter.toDateString(todayDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Watches the same table, so a change to any city's bookings reruns this list; the row mapping
    // below follows the same rules as the city overload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookings"}, false, new Callable<List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>>() {
      @Override
      public List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cityUrl");
          final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfTotalPaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPaxes");
          final int _cursorIndexOfActivityPin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPin");
          // activityTitle again feeds activityName.
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTitle");
          final int _cursorIndexOfActivityImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityImageUrl");
          final int _cursorIndexOfActivityLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLanguage");
          final int _cursorIndexOfActivityDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDeposit");
          final int _cursorIndexOfActivityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUrl");
          final int _cursorIndexOfTransferDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDeposit");
          final int _cursorIndexOfTransferRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "transferRoute");
          final int _cursorIndexOfTransferPin = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPin");
          final int _cursorIndexOfTransferFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "transferFrom");
          final int _cursorIndexOfTransferTo = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTo");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_imageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_description");
          final int _cursorIndexOfBagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_bagsCapacity");
          final int _cursorIndexOfHandbagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_handbagsCapacity");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_status");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_comment");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_answer");
          final int _cursorIndexOfActivityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_activityRating");
          final int _cursorIndexOfTransferPunctuality = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferPunctuality");
          final int _cursorIndexOfTransferVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferVehicle");
          final int _cursorIndexOfTransferDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferDriver");
          final int _cursorIndexOfTransferRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferRecommended");
          final List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> _result = new ArrayList<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final com.braririo.core.modules.bookings.old_data.models.CoreBookingModel _item;
            // Embedded objects stay null when all of their columns are null
            final com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel _tmpTransferVehicle;
            // Vehicle is rebuilt only when at least one of its four columns is non-null.
            if (!(_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBagsCapacity) && _cursor.isNull(_cursorIndexOfHandbagsCapacity))) {
              _tmpTransferVehicle = new com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel();
              _tmpTransferVehicle.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
              _tmpTransferVehicle.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpTransferVehicle.setBagsCapacity(_cursor.getInt(_cursorIndexOfBagsCapacity));
              _tmpTransferVehicle.setHandbagsCapacity(_cursor.getInt(_cursorIndexOfHandbagsCapacity));
            } else {
              _tmpTransferVehicle = null;
            }
            final com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel _tmpRating;
            // Rating is rebuilt only when at least one of its eight columns is non-null.
            if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAnswer) && _cursor.isNull(_cursorIndexOfActivityRating) && _cursor.isNull(_cursorIndexOfTransferPunctuality) && _cursor.isNull(_cursorIndexOfTransferVehicle) && _cursor.isNull(_cursorIndexOfTransferDriver) && _cursor.isNull(_cursorIndexOfTransferRecommended))) {
              _tmpRating = new com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel();
              _tmpRating.setStatus(_cursor.getString(_cursorIndexOfStatus_1));
              _tmpRating.setComment(_cursor.getString(_cursorIndexOfComment));
              _tmpRating.setAnswer(_cursor.getString(_cursorIndexOfAnswer));
              _tmpRating.setActivityRating(_cursor.getString(_cursorIndexOfActivityRating));
              _tmpRating.setTransferPunctuality(_cursor.getString(_cursorIndexOfTransferPunctuality));
              _tmpRating.setTransferVehicle(_cursor.getString(_cursorIndexOfTransferVehicle));
              _tmpRating.setTransferDriver(_cursor.getString(_cursorIndexOfTransferDriver));
              _tmpRating.setTransferRecommended(_cursor.getInt(_cursorIndexOfTransferRecommended));
            } else {
              _tmpRating = null;
            }
            _item = new com.braririo.core.modules.bookings.old_data.models.CoreBookingModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            _item.setCityId(_tmpCityId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            _item.setCityName(_tmpCityName);
            final String _tmpCityUrl;
            _tmpCityUrl = _cursor.getString(_cursorIndexOfCityUrl);
            _item.setCityUrl(_tmpCityUrl);
            final String _tmpBookingType;
            _tmpBookingType = _cursor.getString(_cursorIndexOfBookingType);
            _item.setBookingType(_tmpBookingType);
            final String _tmpActivityType;
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            _item.setActivityType(_tmpActivityType);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final LocalDate _tmpDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            // Stored dates are decoded by the core converter even though the filter argument came
            // from the app-package one.
            _tmpDate = __localDateConverter.toLocalDate(_tmp_1);
            _item.setDate(_tmpDate);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            _item.setCurrencySymbol(_tmpCurrencySymbol);
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final int _tmpTotalPaxes;
            _tmpTotalPaxes = _cursor.getInt(_cursorIndexOfTotalPaxes);
            _item.setTotalPaxes(_tmpTotalPaxes);
            final Integer _tmpActivityPin;
            // Nullable pin read, as in the city overload.
            if (_cursor.isNull(_cursorIndexOfActivityPin)) {
              _tmpActivityPin = null;
            } else {
              _tmpActivityPin = _cursor.getInt(_cursorIndexOfActivityPin);
            }
            _item.setActivityPin(_tmpActivityPin);
            final String _tmpActivityName;
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            _item.setActivityName(_tmpActivityName);
            final String _tmpActivityImageUrl;
            _tmpActivityImageUrl = _cursor.getString(_cursorIndexOfActivityImageUrl);
            _item.setActivityImageUrl(_tmpActivityImageUrl);
            final String _tmpActivityLanguage;
            _tmpActivityLanguage = _cursor.getString(_cursorIndexOfActivityLanguage);
            _item.setActivityLanguage(_tmpActivityLanguage);
            final double _tmpActivityDeposit;
            _tmpActivityDeposit = _cursor.getDouble(_cursorIndexOfActivityDeposit);
            _item.setActivityDeposit(_tmpActivityDeposit);
            final String _tmpActivityUrl;
            _tmpActivityUrl = _cursor.getString(_cursorIndexOfActivityUrl);
            _item.setActivityUrl(_tmpActivityUrl);
            final double _tmpTransferDeposit;
            _tmpTransferDeposit = _cursor.getDouble(_cursorIndexOfTransferDeposit);
            _item.setTransferDeposit(_tmpTransferDeposit);
            final String _tmpTransferRoute;
            _tmpTransferRoute = _cursor.getString(_cursorIndexOfTransferRoute);
            _item.setTransferRoute(_tmpTransferRoute);
            final Integer _tmpTransferPin;
            if (_cursor.isNull(_cursorIndexOfTransferPin)) {
              _tmpTransferPin = null;
            } else {
              _tmpTransferPin = _cursor.getInt(_cursorIndexOfTransferPin);
            }
            _item.setTransferPin(_tmpTransferPin);
            final String _tmpTransferFrom;
            _tmpTransferFrom = _cursor.getString(_cursorIndexOfTransferFrom);
            _item.setTransferFrom(_tmpTransferFrom);
            final String _tmpTransferTo;
            _tmpTransferTo = _cursor.getString(_cursorIndexOfTransferTo);
            _item.setTransferTo(_tmpTransferTo);
            _item.setTransferVehicle(_tmpTransferVehicle);
            _item.setRating(_tmpRating);
            _result.add(_item);
          }
          // One element per matching row, in the order of the SQL.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once this callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns one city's bookings before the given day; a row dated exactly on todayDate belongs to
   * getPendingBookings instead, so for the same day and city the two lists never share a row.
   */
  @Override
  public LiveData<List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>> getPastBookings(
      LocalDate todayDate, String cityUrl) {
    // Strict less-than; the ordering is ascending here too, so the oldest past booking comes first
    // and the most recent last.
    final String _sql = "SELECT bookings.* FROM bookings WHERE date < ? AND cityUrl = ? ORDER BY date ASC, time ASC";
    // Two argument slots: 1 is the day, 2 is the city.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A day that converts to null binds NULL and the list is empty.
    final String _tmp = __com_braririo_app_data_db_converters_LocalDateConverter.toDateString(todayDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null city binds NULL and yields an empty list rather than every city.
    if (cityUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityUrl);
    }
    // Reruns on every committed change to bookings, with the day and city bound above left
    // unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookings"}, false, new Callable<List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>>() {
      @Override
      public List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> call() throws Exception {
        // Same cursor options as the pending queries: no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cityUrl");
          final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfTotalPaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPaxes");
          final int _cursorIndexOfActivityPin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPin");
          // activityTitle feeds activityName.
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTitle");
          final int _cursorIndexOfActivityImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityImageUrl");
          final int _cursorIndexOfActivityLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLanguage");
          final int _cursorIndexOfActivityDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDeposit");
          final int _cursorIndexOfActivityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUrl");
          final int _cursorIndexOfTransferDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDeposit");
          final int _cursorIndexOfTransferRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "transferRoute");
          final int _cursorIndexOfTransferPin = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPin");
          final int _cursorIndexOfTransferFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "transferFrom");
          final int _cursorIndexOfTransferTo = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTo");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_imageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_description");
          final int _cursorIndexOfBagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_bagsCapacity");
          final int _cursorIndexOfHandbagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_handbagsCapacity");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_status");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_comment");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_answer");
          final int _cursorIndexOfActivityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_activityRating");
          final int _cursorIndexOfTransferPunctuality = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferPunctuality");
          final int _cursorIndexOfTransferVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferVehicle");
          final int _cursorIndexOfTransferDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferDriver");
          final int _cursorIndexOfTransferRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferRecommended");
          final List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> _result = new ArrayList<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final com.braririo.core.modules.bookings.old_data.models.CoreBookingModel _item;
            // Embedded objects stay null when all of their columns are null
            final com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel _tmpTransferVehicle;
            // Null vehicle only when all four vehicle_ columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBagsCapacity) && _cursor.isNull(_cursorIndexOfHandbagsCapacity))) {
              _tmpTransferVehicle = new com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel();
              _tmpTransferVehicle.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
              _tmpTransferVehicle.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpTransferVehicle.setBagsCapacity(_cursor.getInt(_cursorIndexOfBagsCapacity));
              _tmpTransferVehicle.setHandbagsCapacity(_cursor.getInt(_cursorIndexOfHandbagsCapacity));
            } else {
              _tmpTransferVehicle = null;
            }
            final com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel _tmpRating;
            // Null rating only when all eight rating_ columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAnswer) && _cursor.isNull(_cursorIndexOfActivityRating) && _cursor.isNull(_cursorIndexOfTransferPunctuality) && _cursor.isNull(_cursorIndexOfTransferVehicle) && _cursor.isNull(_cursorIndexOfTransferDriver) && _cursor.isNull(_cursorIndexOfTransferRecommended))) {
              _tmpRating = new com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel();
              _tmpRating.setStatus(_cursor.getString(_cursorIndexOfStatus_1));
              _tmpRating.setComment(_cursor.getString(_cursorIndexOfComment));
              _tmpRating.setAnswer(_cursor.getString(_cursorIndexOfAnswer));
              _tmpRating.setActivityRating(_cursor.getString(_cursorIndexOfActivityRating));
              _tmpRating.setTransferPunctuality(_cursor.getString(_cursorIndexOfTransferPunctuality));
              _tmpRating.setTransferVehicle(_cursor.getString(_cursorIndexOfTransferVehicle));
              _tmpRating.setTransferDriver(_cursor.getString(_cursorIndexOfTransferDriver));
              _tmpRating.setTransferRecommended(_cursor.getInt(_cursorIndexOfTransferRecommended));
            } else {
              _tmpRating = null;
            }
            _item = new com.braririo.core.modules.bookings.old_data.models.CoreBookingModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            _item.setCityId(_tmpCityId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            _item.setCityName(_tmpCityName);
            final String _tmpCityUrl;
            _tmpCityUrl = _cursor.getString(_cursorIndexOfCityUrl);
            _item.setCityUrl(_tmpCityUrl);
            final String _tmpBookingType;
            _tmpBookingType = _cursor.getString(_cursorIndexOfBookingType);
            _item.setBookingType(_tmpBookingType);
            final String _tmpActivityType;
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            _item.setActivityType(_tmpActivityType);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final LocalDate _tmpDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            // Same core converter as on insert, so stored dates decode as they were written.
            _tmpDate = __localDateConverter.toLocalDate(_tmp_1);
            _item.setDate(_tmpDate);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            _item.setCurrencySymbol(_tmpCurrencySymbol);
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final int _tmpTotalPaxes;
            _tmpTotalPaxes = _cursor.getInt(_cursorIndexOfTotalPaxes);
            _item.setTotalPaxes(_tmpTotalPaxes);
            final Integer _tmpActivityPin;
            // NULL pin stays null.
            if (_cursor.isNull(_cursorIndexOfActivityPin)) {
              _tmpActivityPin = null;
            } else {
              _tmpActivityPin = _cursor.getInt(_cursorIndexOfActivityPin);
            }
            _item.setActivityPin(_tmpActivityPin);
            final String _tmpActivityName;
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            _item.setActivityName(_tmpActivityName);
            final String _tmpActivityImageUrl;
            _tmpActivityImageUrl = _cursor.getString(_cursorIndexOfActivityImageUrl);
            _item.setActivityImageUrl(_tmpActivityImageUrl);
            final String _tmpActivityLanguage;
            _tmpActivityLanguage = _cursor.getString(_cursorIndexOfActivityLanguage);
            _item.setActivityLanguage(_tmpActivityLanguage);
            final double _tmpActivityDeposit;
            _tmpActivityDeposit = _cursor.getDouble(_cursorIndexOfActivityDeposit);
            _item.setActivityDeposit(_tmpActivityDeposit);
            final String _tmpActivityUrl;
            _tmpActivityUrl = _cursor.getString(_cursorIndexOfActivityUrl);
            _item.setActivityUrl(_tmpActivityUrl);
            final double _tmpTransferDeposit;
            _tmpTransferDeposit = _cursor.getDouble(_cursorIndexOfTransferDeposit);
            _item.setTransferDeposit(_tmpTransferDeposit);
            final String _tmpTransferRoute;
            _tmpTransferRoute = _cursor.getString(_cursorIndexOfTransferRoute);
            _item.setTransferRoute(_tmpTransferRoute);
            final Integer _tmpTransferPin;
            if (_cursor.isNull(_cursorIndexOfTransferPin)) {
              _tmpTransferPin = null;
            } else {
              _tmpTransferPin = _cursor.getInt(_cursorIndexOfTransferPin);
            }
            _item.setTransferPin(_tmpTransferPin);
            final String _tmpTransferFrom;
            _tmpTransferFrom = _cursor.getString(_cursorIndexOfTransferFrom);
            _item.setTransferFrom(_tmpTransferFrom);
            final String _tmpTransferTo;
            _tmpTransferTo = _cursor.getString(_cursorIndexOfTransferTo);
            _item.setTransferTo(_tmpTransferTo);
            _item.setTransferVehicle(_tmpTransferVehicle);
            _item.setRating(_tmpRating);
            _result.add(_item);
          }
          // Empty when no row is dated before the given day for that city.
          return _result;
        } finally {
          // Closed even when a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only on finalization.
        _statement.release();
      }
    });
  }

  /**
   * Past bookings across all cities; with the same todayDate, this list and the one-argument
   * getPendingBookings together cover every row with a non-null date exactly once.
   */
  @Override
  public LiveData<List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>> getPastBookings(
      LocalDate todayDate) {
    // Single placeholder for the day; the sort matches the other three queries.
    final String _sql = "SELECT bookings.* FROM bookings WHERE date < ? ORDER BY date ASC, time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Converted by the app-package converter, with the same NULL rule as the other filters.
    final String _tmp = __com_braririo_app_data_db_converters_LocalDateConverter.toDateString(todayDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Any committed change to bookings, in any city, reruns this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookings"}, false, new Callable<List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>>() {
      @Override
      public List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> call() throws Exception {
        // Same query call and options as the other three methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cityUrl");
          final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfTotalPaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPaxes");
          final int _cursorIndexOfActivityPin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPin");
          // activityTitle feeds activityName.
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTitle");
          final int _cursorIndexOfActivityImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityImageUrl");
          final int _cursorIndexOfActivityLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLanguage");
          final int _cursorIndexOfActivityDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDeposit");
          final int _cursorIndexOfActivityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUrl");
          final int _cursorIndexOfTransferDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDeposit");
          final int _cursorIndexOfTransferRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "transferRoute");
          final int _cursorIndexOfTransferPin = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPin");
          final int _cursorIndexOfTransferFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "transferFrom");
          final int _cursorIndexOfTransferTo = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTo");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_imageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_description");
          final int _cursorIndexOfBagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_bagsCapacity");
          final int _cursorIndexOfHandbagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_handbagsCapacity");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_status");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_comment");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_answer");
          final int _cursorIndexOfActivityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_activityRating");
          final int _cursorIndexOfTransferPunctuality = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferPunctuality");
          final int _cursorIndexOfTransferVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferVehicle");
          final int _cursorIndexOfTransferDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferDriver");
          final int _cursorIndexOfTransferRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transferRecommended");
          final List<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel> _result = new ArrayList<com.braririo.core.modules.bookings.old_data.models.CoreBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final com.braririo.core.modules.bookings.old_data.models.CoreBookingModel _item;
            // Embedded objects stay null when all of their columns are null
            final com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel _tmpTransferVehicle;
            // Vehicle rebuilt only when any of its four columns is non-null.
            if (!(_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBagsCapacity) && _cursor.isNull(_cursorIndexOfHandbagsCapacity))) {
              _tmpTransferVehicle = new com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel();
              _tmpTransferVehicle.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
              _tmpTransferVehicle.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpTransferVehicle.setBagsCapacity(_cursor.getInt(_cursorIndexOfBagsCapacity));
              _tmpTransferVehicle.setHandbagsCapacity(_cursor.getInt(_cursorIndexOfHandbagsCapacity));
            } else {
              _tmpTransferVehicle = null;
            }
            final com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel _tmpRating;
            // Rating rebuilt only when any of its eight columns is non-null.
            if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAnswer) && _cursor.isNull(_cursorIndexOfActivityRating) && _cursor.isNull(_cursorIndexOfTransferPunctuality) && _cursor.isNull(_cursorIndexOfTransferVehicle) && _cursor.isNull(_cursorIndexOfTransferDriver) && _cursor.isNull(_cursorIndexOfTransferRecommended))) {
              _tmpRating = new com.braririo.core.modules.bookings.old_data.models.CoreBookingReviewModel();
              _tmpRating.setStatus(_cursor.getString(_cursorIndexOfStatus_1));
              _tmpRating.setComment(_cursor.getString(_cursorIndexOfComment));
              _tmpRating.setAnswer(_cursor.getString(_cursorIndexOfAnswer));
              _tmpRating.setActivityRating(_cursor.getString(_cursorIndexOfActivityRating));
              _tmpRating.setTransferPunctuality(_cursor.getString(_cursorIndexOfTransferPunctuality));
              _tmpRating.setTransferVehicle(_cursor.getString(_cursorIndexOfTransferVehicle));
              _tmpRating.setTransferDriver(_cursor.getString(_cursorIndexOfTransferDriver));
              _tmpRating.setTransferRecommended(_cursor.getInt(_cursorIndexOfTransferRecommended));
            } else {
              _tmpRating = null;
            }
            _item = new com.braririo.core.modules.bookings.old_data.models.CoreBookingModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            _item.setCityId(_tmpCityId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            _item.setCityName(_tmpCityName);
            final String _tmpCityUrl;
            _tmpCityUrl = _cursor.getString(_cursorIndexOfCityUrl);
            _item.setCityUrl(_tmpCityUrl);
            final String _tmpBookingType;
            _tmpBookingType = _cursor.getString(_cursorIndexOfBookingType);
            _item.setBookingType(_tmpBookingType);
            final String _tmpActivityType;
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            _item.setActivityType(_tmpActivityType);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final LocalDate _tmpDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            // Decoded with the core converter that wrote it.
            _tmpDate = __localDateConverter.toLocalDate(_tmp_1);
            _item.setDate(_tmpDate);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            _item.setCurrencySymbol(_tmpCurrencySymbol);
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final int _tmpTotalPaxes;
            _tmpTotalPaxes = _cursor.getInt(_cursorIndexOfTotalPaxes);
            _item.setTotalPaxes(_tmpTotalPaxes);
            final Integer _tmpActivityPin;
            // NULL pin stays null.
            if (_cursor.isNull(_cursorIndexOfActivityPin)) {
              _tmpActivityPin = null;
            } else {
              _tmpActivityPin = _cursor.getInt(_cursorIndexOfActivityPin);
            }
            _item.setActivityPin(_tmpActivityPin);
            final String _tmpActivityName;
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            _item.setActivityName(_tmpActivityName);
            final String _tmpActivityImageUrl;
            _tmpActivityImageUrl = _cursor.getString(_cursorIndexOfActivityImageUrl);
            _item.setActivityImageUrl(_tmpActivityImageUrl);
            final String _tmpActivityLanguage;
            _tmpActivityLanguage = _cursor.getString(_cursorIndexOfActivityLanguage);
            _item.setActivityLanguage(_tmpActivityLanguage);
            final double _tmpActivityDeposit;
            _tmpActivityDeposit = _cursor.getDouble(_cursorIndexOfActivityDeposit);
            _item.setActivityDeposit(_tmpActivityDeposit);
            final String _tmpActivityUrl;
            _tmpActivityUrl = _cursor.getString(_cursorIndexOfActivityUrl);
            _item.setActivityUrl(_tmpActivityUrl);
            final double _tmpTransferDeposit;
            _tmpTransferDeposit = _cursor.getDouble(_cursorIndexOfTransferDeposit);
            _item.setTransferDeposit(_tmpTransferDeposit);
            final String _tmpTransferRoute;
            _tmpTransferRoute = _cursor.getString(_cursorIndexOfTransferRoute);
            _item.setTransferRoute(_tmpTransferRoute);
            final Integer _tmpTransferPin;
            if (_cursor.isNull(_cursorIndexOfTransferPin)) {
              _tmpTransferPin = null;
            } else {
              _tmpTransferPin = _cursor.getInt(_cursorIndexOfTransferPin);
            }
            _item.setTransferPin(_tmpTransferPin);
            final String _tmpTransferFrom;
            _tmpTransferFrom = _cursor.getString(_cursorIndexOfTransferFrom);
            _item.setTransferFrom(_tmpTransferFrom);
            final String _tmpTransferTo;
            _tmpTransferTo = _cursor.getString(_cursorIndexOfTransferTo);
            _item.setTransferTo(_tmpTransferTo);
            _item.setTransferVehicle(_tmpTransferVehicle);
            _item.setRating(_tmpRating);
            _result.add(_item);
          }
          // A fresh list, empty when no row is dated before the given day.
          return _result;
        } finally {
          // Cursor closed on every path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query returns to Room's pool here and may then be reused by other queries.
        _statement.release();
      }
    });
  }
}
