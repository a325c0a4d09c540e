/*
 * Maps BookingTransferDetailModel to and from rows of bookings_transfer_details with hand-bound
 * SQLite statements. The constructor prepares two reusable statements: an INSERT OR REPLACE, whose
 * bind step writes the model into 42 positional parameters, and a DELETE of every row. The lookup
 * builds a pooled two-argument query on each call. insert and deleteAll run synchronously on the
 * calling thread, each inside its own transaction. getBookingTransferDetail returns at once, and
 * its cursor-to-model step reruns whenever the table changes. The two converters serve both the
 * write path and the read path, so a date or list written here is parsed back by the matching
 * converter method.
 */
package com.braririo.core.modules.booking_transfer_detail.data;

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
import com.braririo.core.app.data.db.converters.lists.ListStringConverter;
import com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel;

import java.util.concurrent.Callable;

/**
 * Room DAO for the bookings_transfer_details table. The vehicle is kept in the vehicle_* columns
 * and the supplier's phones and e-mails as JSON lists; meetingPoint is not stored and reads back
 * empty.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingTransferDetailDao_Impl implements BookingTransferDetailDao {
  // The database every statement runs against; its invalidation tracker is what makes the lookup's
  // LiveData recompute after an insert or delete.
  private final RoomDatabase __db;

  // Holds the INSERT statement and fills it through bind for each model passed to insert.
  private final EntityInsertionAdapter<BookingTransferDetailModel> __insertionAdapterOfBookingTransferDetailModel;

  // One compiled DELETE statement, reused by every deleteAll call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns the model's LocalDate into the text kept in the date column and back again on read.
  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  // Turns the provider e-mail and phone lists into single text columns and back into lists on
  // read.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Only builds the statement holders; their SQL comes from createQuery when a statement is first
  // needed.
  public BookingTransferDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookingTransferDetailModel = new EntityInsertionAdapter<BookingTransferDetailModel>(__db) {
      @Override
      public String createQuery() {
        // The 42 backticked columns match the 42 placeholders one for one, and bind fills them in
        // this order, so a column added, removed or moved here must change bind as well. OR
        // REPLACE makes SQLite delete any row that clashes with the new one on a uniqueness
        // constraint before inserting it. The backticks let the column named from be used,
        // although FROM is an SQL keyword.
        return "INSERT OR REPLACE INTO `bookings_transfer_details` (`pin`,`randomPin`,`additionalInformation`,`cancellation`,`currency`,`date`,`deposit`,`depositCurrency`,`dropOffDataA`,`dropOffDataB`,`dropOffZoneType`,`email`,`checkedLuggage`,`id`,`language`,`name`,`paidAmount`,`paidCurrency`,`phone`,`phonePrefix`,`pickUpDataA`,`pickUpDataB`,`pickUpZoneType`,`providerEmail`,`providerName`,`providerPhone`,`surname`,`time`,`people`,`totalPrice`,`totalPriceInDisplayCurrency`,`textRoute`,`vehicle`,`from`,`to`,`paymentAccepted_acceptsEUR`,`paymentAccepted_acceptsUSD`,`paymentAccepted_acceptsLocal`,`vehicle_imageUrl`,`vehicle_description`,`vehicle_bagsCapacity`,`vehicle_handbagsCapacity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookingTransferDetailModel value) {
        // Position 1 is pin and position 2 is randomPin, whose value comes from the model's tPin.
        stmt.bindLong(1, value.getPin());
        stmt.bindLong(2, value.getTPin());
        // Only the model's nullable fields get a null check and bindNull; the other text fields
        // are bound directly.
        if (value.getAdditionalInformation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdditionalInformation());
        }
        stmt.bindString(4, value.getCancellation());
        stmt.bindString(5, value.getCurrency());
        // The date is stored as the text the converter produces, and the read path turns it back
        // with toLocalDate.
        stmt.bindString(6, __localDateConverter.toDateString(value.getDate()));
        stmt.bindDouble(7, value.getDeposit());
        if (value.getDepositCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDepositCurrency());
        }
        stmt.bindString(9, value.getDropOffDataA());
        stmt.bindString(10, value.getDropOffDataB());
        stmt.bindLong(11, value.getDropOffZoneType());
        stmt.bindString(12, value.getEmail());
        stmt.bindLong(13, value.getCheckedLuggage());
        stmt.bindLong(14, value.getId());
        stmt.bindString(15, value.getLanguage());
        stmt.bindString(16, value.getName());
        stmt.bindDouble(17, value.getPaidAmount());
        stmt.bindString(18, value.getPaidCurrency());
        stmt.bindString(19, value.getPhone());
        stmt.bindString(20, value.getPhonePrefix());
        stmt.bindString(21, value.getPickUpDataA());
        stmt.bindString(22, value.getPickUpDataB());
        stmt.bindLong(23, value.getPickUpZoneType());
        // The providerEmails list is stored in the singular providerEmail column as one converted
        // string; providerPhones goes the same way into providerPhone at position 26.
        stmt.bindString(24, __listStringConverter.toString(value.getProviderEmails()));
        stmt.bindString(25, value.getProviderName());
        stmt.bindString(26, __listStringConverter.toString(value.getProviderPhones()));
        stmt.bindString(27, value.getSurname());
        stmt.bindString(28, value.getTime());
        stmt.bindLong(29, value.getPeople());
        stmt.bindDouble(30, value.getTotalPrice());
        stmt.bindDouble(31, value.getTotalPriceInDisplayCurrency());
        stmt.bindString(32, value.getTextRoute());
        // The vehicle column holds the model's plain vehicle text. The fullVehicle object is
        // spread over positions 39 to 42 instead.
        stmt.bindString(33, value.getVehicle());
        stmt.bindString(34, value.getFrom());
        stmt.bindString(35, value.getTo());
        // Booleans are stored as 1 or 0, and the read path turns any non-zero back into true, so
        // acceptsUSD true is written as 1 and read as true.
        stmt.bindLong(36, value.getAcceptsEUR() ? 1 : 0);
        stmt.bindLong(37, value.getAcceptsUSD() ? 1 : 0);
        stmt.bindLong(38, value.getAcceptsLocal() ? 1 : 0);
        // fullVehicle itself is always present in the model, so only its image URL and description
        // need null checks here.
        if (value.getFullVehicle().getImageUrl() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFullVehicle().getImageUrl());
        }
        if (value.getFullVehicle().getDescription() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFullVehicle().getDescription());
        }
        // The two capacities are plain integers, so they are bound without a null check.
        stmt.bindLong(41, value.getFullVehicle().getBagsCapacity());
        stmt.bindLong(42, value.getFullVehicle().getHandbagsCapacity());
      }
    };
    // Returns the fixed SQL the shared DELETE statement is compiled from.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookings_transfer_details";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookingTransferDetailModel bookingTransferDetail) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only when the insert returns normally. If the insert throws,
    // endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookingTransferDetailModel.insert(bookingTransferDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released in the finally block, so
    // it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this returns is dropped, because the interface method
      // returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<BookingTransferDetailModel> getBookingTransferDetail(final long id,
      final long randomPin) {
    final String _sql = "SELECT * FROM bookings_transfer_details WHERE id = ? AND randomPin = ?";
    // A pooled query with room for two arguments. It is bound once here and reused every time the
    // LiveData recomputes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    _statement.bindLong(2, randomPin);
    // The callable runs again whenever bookings_transfer_details is changed through this database;
    // false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookings_transfer_details"}, false, new Callable<BookingTransferDetailModel>() {
      @Override
      public BookingTransferDetailModel call() throws Exception {
        // The query runs without a cancellation signal, and the cursor is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order that SELECT * returns does not
          // matter; a missing column makes this throw.
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfRandomPin = CursorUtil.getColumnIndexOrThrow(_cursor, "randomPin");
          final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
          final int _cursorIndexOfCancellation = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
          final int _cursorIndexOfDepositCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "depositCurrency");
          final int _cursorIndexOfDropOffDataA = CursorUtil.getColumnIndexOrThrow(_cursor, "dropOffDataA");
          final int _cursorIndexOfDropOffDataB = CursorUtil.getColumnIndexOrThrow(_cursor, "dropOffDataB");
          final int _cursorIndexOfDropOffZoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "dropOffZoneType");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCheckedLuggage = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedLuggage");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfPaidCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "paidCurrency");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPhonePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "phonePrefix");
          final int _cursorIndexOfPickUpDataA = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpDataA");
          final int _cursorIndexOfPickUpDataB = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpDataB");
          final int _cursorIndexOfPickUpZoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpZoneType");
          final int _cursorIndexOfProviderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "providerEmail");
          final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "providerName");
          final int _cursorIndexOfProviderPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "providerPhone");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "people");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfTotalPriceInDisplayCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPriceInDisplayCurrency");
          final int _cursorIndexOfTextRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "textRoute");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfPaymentAcceptedacceptsEUR = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAccepted_acceptsEUR");
          final int _cursorIndexOfPaymentAcceptedacceptsUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAccepted_acceptsUSD");
          final int _cursorIndexOfPaymentAcceptedacceptsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAccepted_acceptsLocal");
          final int _cursorIndexOfVehicleimageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_imageUrl");
          final int _cursorIndexOfVehicledescription = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_description");
          final int _cursorIndexOfVehiclebagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_bagsCapacity");
          final int _cursorIndexOfVehiclehandbagsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_handbagsCapacity");
          final BookingTransferDetailModel _result;
          // Only the first matching row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            // Rebuilds fullVehicle from the four vehicle_* columns written at positions 39 to 42.
            final TransferVehicleModel _tmpFullVehicle = new TransferVehicleModel();
            _tmpFullVehicle.setImageUrl(_cursor.getString(_cursorIndexOfVehicleimageUrl));
            _tmpFullVehicle.setDescription(_cursor.getString(_cursorIndexOfVehicledescription));
            _tmpFullVehicle.setBagsCapacity(_cursor.getInt(_cursorIndexOfVehiclebagsCapacity));
            _tmpFullVehicle.setHandbagsCapacity(_cursor.getInt(_cursorIndexOfVehiclehandbagsCapacity));
            // The arguments follow the order of the model's primary constructor, so a reordered or
            // added constructor parameter must be mirrored here.
            _result = new BookingTransferDetailModel(_cursor.getLong(_cursorIndexOfPin), 
                _cursor.getLong(_cursorIndexOfRandomPin), 
                _cursor.getString(_cursorIndexOfAdditionalInformation), 
                _cursor.getString(_cursorIndexOfCancellation), 
                _cursor.getString(_cursorIndexOfCurrency), 
                __localDateConverter.toLocalDate(_cursor.getString(_cursorIndexOfDate)), 
                _cursor.getDouble(_cursorIndexOfDeposit), 
                _cursor.getString(_cursorIndexOfDepositCurrency), 
                _cursor.getString(_cursorIndexOfDropOffDataA), 
                _cursor.getString(_cursorIndexOfDropOffDataB), 
                _cursor.getInt(_cursorIndexOfDropOffZoneType), 
                _cursor.getString(_cursorIndexOfEmail), 
                _cursor.getInt(_cursorIndexOfCheckedLuggage), 
                _cursor.getLong(_cursorIndexOfId), 
                _cursor.getString(_cursorIndexOfLanguage), 
                _cursor.getString(_cursorIndexOfName), 
                _cursor.getDouble(_cursorIndexOfPaidAmount), 
                _cursor.getString(_cursorIndexOfPaidCurrency), 
                _cursor.getString(_cursorIndexOfPhone), 
                _cursor.getString(_cursorIndexOfPhonePrefix), 
                _cursor.getString(_cursorIndexOfPickUpDataA), 
                _cursor.getString(_cursorIndexOfPickUpDataB), 
                _cursor.getInt(_cursorIndexOfPickUpZoneType), 
                __listStringConverter.toList(_cursor.getString(_cursorIndexOfProviderEmail)), 
                _cursor.getString(_cursorIndexOfProviderName), 
                __listStringConverter.toList(_cursor.getString(_cursorIndexOfProviderPhone)), 
                _cursor.getString(_cursorIndexOfSurname), 
                _cursor.getString(_cursorIndexOfTime), 
                _cursor.getInt(_cursorIndexOfPeople), 
                _cursor.getDouble(_cursorIndexOfTotalPrice), 
                _cursor.getDouble(_cursorIndexOfTotalPriceInDisplayCurrency), 
                _cursor.getString(_cursorIndexOfTextRoute), 
                _cursor.getString(_cursorIndexOfVehicle), 
                _cursor.getString(_cursorIndexOfFrom), 
                _cursor.getString(_cursorIndexOfTo), 
                _cursor.getInt(_cursorIndexOfPaymentAcceptedacceptsEUR) != 0, 
                _cursor.getInt(_cursorIndexOfPaymentAcceptedacceptsUSD) != 0, 
                _cursor.getInt(_cursorIndexOfPaymentAcceptedacceptsLocal) != 0,
                _tmpFullVehicle, "");
          } else {
            // When no row has this id and random pin, for example after deleteAll, observers
            // receive null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including one that throws while reading.
          _cursor.close();
        }
      }

      // The callable may run many times, so the pooled query goes back to the pool only when the
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
