/*
 * Stores booking activity detail records in the bookings_activities_details table through Room and
 * reads one back as observable data. The insertion adapter flattens each model into 45 positional
 * parameters. Converter fields turn its list and object fields into strings, and its nested
 * meeting point is spread over four prefixed columns. insert and deleteAll each run their
 * statement inside a transaction on the shared database. getBookingActivityDetail binds id and pin
 * to a query and gives the invalidation tracker a Callable that rebuilds the model, or null, from
 * the first matching row whenever the table changes. The same converter instances serve writing
 * and reading, so each converted column's text must read back through the matching method of the
 * same converter.
 */
package com.braririo.core.modules.booking_activity_detail.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.app.data.db.converters.LocalDateConverter;
import com.braririo.core.app.data.db.converters.lists.ListIntConverter;
import com.braririo.core.app.data.db.converters.lists.ListStringConverter;
import com.braririo.core.modules.booking_activity_detail.data.model.AccommodationModel;
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel;
import com.braririo.core.modules.booking_activity_detail.data.model.CorePeopleTypeConverter;
import com.braririo.core.modules.booking_activity_detail.data.model.CoreProviderEmailConverter;
import com.braririo.core.modules.booking_activity_detail.data.model.CoreVoucherDataConverter;
import com.braririo.core.modules.booking_activity_detail.data.model.MeetingPointBookingModel;
import com.braririo.core.modules.booking_activity_detail.data.model.PeopleTypeModel;
import com.braririo.core.modules.booking_activity_detail.data.model.ProviderEmailsModel;
import com.braririo.core.modules.booking_activity_detail.data.model.VoucherDataModel;

import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingActivityDetailDao_Impl implements BookingActivityDetailDao {
  // Database that supplies the transactions, the statement pools and the invalidation tracker for
  // every method here.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. Its createQuery column list and its
  // bind indexes must stay in step.
  private final EntityInsertionAdapter<CoreBookingActivityDetailModel> __insertionAdapterOfCoreBookingActivityDetailModel;

  // DELETE statement held for reuse. deleteAll acquires it before each run and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converter instances live as long as this DAO and are shared by the write path in bind and the
  // read path in the query Callable. A field written with one converter must be read back through
  // the same one.
  private final CoreAccommodationsConverter coreAccommodationsConverter = new CoreAccommodationsConverter();

  // The date column is written with toDateString and read with toLocalDate, so both methods must
  // agree on the text format.
  private final LocalDateConverter localDateConverter = new LocalDateConverter();

  private final CorePeopleTypeConverter corePeopleTypeConverter = new CorePeopleTypeConverter();

  private final CoreProviderEmailConverter coreProviderEmailConverter = new CoreProviderEmailConverter();

  private final ListStringConverter listStringConverter = new ListStringConverter();

  private final CoreVoucherDataConverter coreVoucherDataConverter = new CoreVoucherDataConverter();

  // Converts the warnings list to and from the text stored in the warnings column.
  private final ListIntConverter listIntConverter = new ListIntConverter();

  public BookingActivityDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose SQL text and binding logic together define how one model maps onto
    // one table row.
    this.__insertionAdapterOfCoreBookingActivityDetailModel = new EntityInsertionAdapter<CoreBookingActivityDetailModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a uniqueness constraint delete the old row before
        // inserting, so saving the same record again overwrites it instead of failing. The
        // position of each column in this list is the 1-based index used in bind. For example,
        // `date` is 11th and is bound at 11, and `voucher` is 39th.
        return "INSERT OR REPLACE INTO `bookings_activities_details` (`pin`,`accommodations`,`activityId`,`additionalInformation`,`cancelPolicyText`,`cancelPrice`,`cityName`,`cityUrl`,`comments`,`currency`,`date`,`deposit`,`depositCurrency`,`email`,`bookingDate`,`headerImageUrl`,`id`,`latitude`,`longitude`,`name`,`notModifiableText`,`peopleAsText`,`peopleTypes`,`phone`,`phonePrefix`,`providerCode`,`providerEmail`,`providerName`,`providerPhone`,`surname`,`time`,`title`,`originalTitle`,`people`,`totalPrice`,`totalPriceInDisplayCurrency`,`tourGrade`,`url`,`voucher`,`voucherData`,`warnings`,`meetingPointBooking_address`,`meetingPointBooking_fullAddress`,`meetingPointBooking_longitude`,`meetingPointBooking_latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreBookingActivityDetailModel value) {
        // pin, activityId, deposit, id, latitude, longitude, people, the two prices and
        // voucherType are bound with no null branch. Each of them always gets a numeric value in
        // the row.
        stmt.bindLong(1, value.getPin());
        // Accommodations are stored as the converter's string. If the converter yields null, the
        // column gets SQL NULL instead of a string.
        final String _tmp = coreAccommodationsConverter.toString(value.getAccommodations());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getActivityId());
        // Plain string fields follow one pattern: a null value binds SQL NULL, because bindString
        // does not accept null.
        if (value.getAdditionalInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdditionalInformation());
        }
        if (value.getCancelPolicyText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCancelPolicyText());
        }
        if (value.getCancelPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCancelPrice());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityName());
        }
        if (value.getCityUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCityUrl());
        }
        if (value.getComments() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComments());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }
        // The LocalDate becomes text before binding. A null conversion result leaves column 11
        // NULL.
        final String _tmp_1 = localDateConverter.toDateString(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // Both the deposit amount and its currency are stored, in columns 12 and 13.
        stmt.bindDouble(12, value.getDeposit());
        if (value.getDepositCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDepositCurrency());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getBookingDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookingDate());
        }
        if (value.getHeaderImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHeaderImageUrl());
        }
        stmt.bindLong(17, value.getId());
        stmt.bindDouble(18, value.getLatitude());
        stmt.bindDouble(19, value.getLongitude());
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        if (value.getNotModifiableText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNotModifiableText());
        }
        if (value.getPeopleAsText() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPeopleAsText());
        }
        // The list of people types is stored as a single string in the peopleTypes column.
        final String _tmp_2 = corePeopleTypeConverter.toString(value.getPeopleTypes());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhone());
        }
        if (value.getPhonePrefix() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhonePrefix());
        }
        if (value.getProviderCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getProviderCode());
        }
        // The provider emails model goes into the column named providerEmail, singular. The read
        // path looks up that same name.
        final String _tmp_3 = coreProviderEmailConverter.toString(value.getProviderEmails());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        if (value.getProviderName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProviderName());
        }
        // The provider phones list goes into the providerPhone column as one string.
        final String _tmp_4 = listStringConverter.toString(value.getProviderPhones());
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_4);
        }
        if (value.getSurname() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSurname());
        }
        if (value.getTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTitle());
        }
        if (value.getOriginalTitle() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOriginalTitle());
        }
        stmt.bindLong(34, value.getPeople());
        stmt.bindDouble(35, value.getTotalPrice());
        stmt.bindDouble(36, value.getTotalPriceInDisplayCurrency());
        if (value.getTourGrade() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTourGrade());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUrl());
        }
        // The voucher type is stored in the column named `voucher`, at index 39.
        stmt.bindLong(39, value.getVoucherType());
        final String _tmp_5 = coreVoucherDataConverter.toString(value.getVoucherData());
        if (_tmp_5 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_5);
        }
        // The warnings integer list is stored as converted text at index 41.
        final String _tmp_6 = listIntConverter.toString(value.getWarnings());
        if (_tmp_6 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_6);
        }
        // The meeting point occupies the last four columns. Its longitude is bound at 44 before
        // latitude at 45, matching the column list order.
        final MeetingPointBookingModel _tmpMeetingPoint = value.getMeetingPoint();
        // A non-null meeting point always writes numbers into 44 and 45, even when both address
        // fields are null. Such a row therefore reads back as a non-null meeting point.
        if (_tmpMeetingPoint != null) {
          if (_tmpMeetingPoint.getAddress() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpMeetingPoint.getAddress());
          }
          if (_tmpMeetingPoint.getFullAddress() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpMeetingPoint.getFullAddress());
          }
          stmt.bindDouble(44, _tmpMeetingPoint.getLongitude());
          stmt.bindDouble(45, _tmpMeetingPoint.getLatitude());
        } else {
          // A null meeting point sets all four columns to NULL. That all-NULL pattern is exactly
          // what the read path turns back into a null meeting point.
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
      }
    };
    // The statement has no parameters and removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookings_activities_details";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CoreBookingActivityDetailModel bookingActivityDetailModel) {
    // Room's guard against running this blocking call from inside a coroutine-based transaction on
    // another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row. Android's executeInsert reports -1 when the
      // insert fails without throwing.
      long _result = __insertionAdapterOfCoreBookingActivityDetailModel.insertAndReturnId(bookingActivityDetailModel);
      // Marked successful only after the insert returns. If the insert throws, endTransaction in
      // the finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins, so the finally block can
    // release it whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. An empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement only goes back
      // to the pool once the transaction is done.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<CoreBookingActivityDetailModel> getBookingActivityDetail(final long bookingId,
      final long pin) {
    // Both id and pin must match. When several rows match, only the first one the cursor returns
    // is used.
    final String _sql = "SELECT * FROM bookings_activities_details WHERE id=? AND pin=?";
    // A pooled query sized for two arguments. It is released in finalize, not in this method,
    // because the LiveData reruns it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument indexes follow the order of the placeholders: bookingId fills id at 1 and pin fills
    // pin at 2.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pin);
    // Observers are notified when this table is invalidated, for example after insert or
    // deleteAll. The false flag means the query runs outside a transaction, and the Callable
    // recomputes the value on each run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bookings_activities_details"}, false, new Callable<CoreBookingActivityDetailModel>() {
      @Override
      public CoreBookingActivityDetailModel call() throws Exception {
        // Runs the bound query again on each call. No cancellation signal is passed, and the
        // cursor is not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order of SELECT * does not matter. A missing
          // column, such as one renamed in the table, throws when the query runs.
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfAccommodations = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodations");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
          final int _cursorIndexOfCancelPolicyText = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelPolicyText");
          final int _cursorIndexOfCancelPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelPrice");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cityUrl");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
          final int _cursorIndexOfDepositCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "depositCurrency");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
          final int _cursorIndexOfHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerImageUrl");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNotModifiableText = CursorUtil.getColumnIndexOrThrow(_cursor, "notModifiableText");
          final int _cursorIndexOfPeopleAsText = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleAsText");
          final int _cursorIndexOfPeopleTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleTypes");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPhonePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "phonePrefix");
          final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
          // The provider emails field is read from the providerEmail column, the same name used by
          // the write path.
          final int _cursorIndexOfProviderEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "providerEmail");
          final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "providerName");
          // The provider phones field is read from the providerPhone column.
          final int _cursorIndexOfProviderPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "providerPhone");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
          final int _cursorIndexOfPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "people");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfTotalPriceInDisplayCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPriceInDisplayCurrency");
          final int _cursorIndexOfTourGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "tourGrade");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // The voucher type comes from the `voucher` column.
          final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher");
          final int _cursorIndexOfVoucherData = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherData");
          final int _cursorIndexOfWarnings = CursorUtil.getColumnIndexOrThrow(_cursor, "warnings");
          final int _cursorIndexOfMeetingPointAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPointBooking_address");
          final int _cursorIndexOfMeetingPointFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPointBooking_fullAddress");
          final int _cursorIndexOfMeetingPointLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPointBooking_longitude");
          final int _cursorIndexOfMeetingPointLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPointBooking_latitude");
          final CoreBookingActivityDetailModel _result;
          // An empty result leaves the cursor unmoved and the method emits null. Observers
          // therefore receive null when no row has this id and pin, including right after
          // deleteAll.
          if(_cursor.moveToFirst()) {
            final long _tmpPin;
            _tmpPin = _cursor.getLong(_cursorIndexOfPin);
            final List<AccommodationModel> _tmpAccommodations;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAccommodations);
            // The raw column text goes straight to the converter. Any handling of a NULL column is
            // up to the converter.
            _tmpAccommodations = coreAccommodationsConverter.toModel(_tmp);
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final String _tmpAdditionalInformation;
            _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
            final String _tmpCancelPolicyText;
            _tmpCancelPolicyText = _cursor.getString(_cursorIndexOfCancelPolicyText);
            final String _tmpCancelPrice;
            _tmpCancelPrice = _cursor.getString(_cursorIndexOfCancelPrice);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpCityUrl;
            _tmpCityUrl = _cursor.getString(_cursorIndexOfCityUrl);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final LocalDate _tmpDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            // Reverses toDateString from the write path. The date column's text is parsed back
            // into a LocalDate.
            _tmpDate = localDateConverter.toLocalDate(_tmp_1);
            final double _tmpDeposit;
            // Numeric columns are read with getDouble, getLong or getInt to match how they were
            // bound.
            _tmpDeposit = _cursor.getDouble(_cursorIndexOfDeposit);
            final String _tmpDepositCurrency;
            _tmpDepositCurrency = _cursor.getString(_cursorIndexOfDepositCurrency);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpBookingDate;
            _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
            final String _tmpHeaderImageUrl;
            _tmpHeaderImageUrl = _cursor.getString(_cursorIndexOfHeaderImageUrl);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNotModifiableText;
            _tmpNotModifiableText = _cursor.getString(_cursorIndexOfNotModifiableText);
            final String _tmpPeopleAsText;
            _tmpPeopleAsText = _cursor.getString(_cursorIndexOfPeopleAsText);
            final List<PeopleTypeModel> _tmpPeopleTypes;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeopleTypes);
            // The peopleTypes text is turned back into a list by the same converter instance that
            // produced it.
            _tmpPeopleTypes = corePeopleTypeConverter.toModel(_tmp_2);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpPhonePrefix;
            _tmpPhonePrefix = _cursor.getString(_cursorIndexOfPhonePrefix);
            final String _tmpProviderCode;
            _tmpProviderCode = _cursor.getString(_cursorIndexOfProviderCode);
            final ProviderEmailsModel _tmpProviderEmails;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfProviderEmails);
            // Reverses the write path, turning the providerEmail column text back into a model.
            _tmpProviderEmails = coreProviderEmailConverter.toModel(_tmp_3);
            final String _tmpProviderName;
            _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
            final List<String> _tmpProviderPhones;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfProviderPhones);
            // The provider phones text is read back as a list of strings.
            _tmpProviderPhones = listStringConverter.toList(_tmp_4);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpOriginalTitle;
            _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
            final int _tmpPeople;
            // The people count is read as an int, although it was bound with bindLong.
            _tmpPeople = _cursor.getInt(_cursorIndexOfPeople);
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            final double _tmpTotalPriceInDisplayCurrency;
            _tmpTotalPriceInDisplayCurrency = _cursor.getDouble(_cursorIndexOfTotalPriceInDisplayCurrency);
            final String _tmpTourGrade;
            _tmpTourGrade = _cursor.getString(_cursorIndexOfTourGrade);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final long _tmpVoucherType;
            _tmpVoucherType = _cursor.getLong(_cursorIndexOfVoucherType);
            final List<VoucherDataModel> _tmpVoucherData;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfVoucherData);
            // Voucher data is read back as a list of models through the converter.
            _tmpVoucherData = coreVoucherDataConverter.toModel(_tmp_5);
            final List<Integer> _tmpWarnings;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfWarnings);
            // The warnings text is read back as a list of integers.
            _tmpWarnings = listIntConverter.toList(_tmp_6);
            final MeetingPointBookingModel _tmpMeetingPoint;
            // The embedded meeting point is null only when all of its columns are null
            if (!(_cursor.isNull(_cursorIndexOfMeetingPointAddress) && _cursor.isNull(_cursorIndexOfMeetingPointFullAddress) && _cursor.isNull(_cursorIndexOfMeetingPointLongitude) && _cursor.isNull(_cursorIndexOfMeetingPointLatitude))) {
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfMeetingPointAddress);
              final String _tmpFullAddress;
              _tmpFullAddress = _cursor.getString(_cursorIndexOfMeetingPointFullAddress);
              final double _tmpLongitude_1;
              // If a coordinate column is NULL while another meeting point column is not, SQLite's
              // getDouble yields 0.0. For example, an address with NULL coordinates gives a
              // meeting point at longitude 0.0 and latitude 0.0.
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfMeetingPointLongitude);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfMeetingPointLatitude);
              // The constructor takes address, fullAddress, longitude and latitude in that order,
              // the same order as the columns.
              _tmpMeetingPoint = new MeetingPointBookingModel(_tmpAddress,_tmpFullAddress,_tmpLongitude_1,_tmpLatitude_1);
            }  else  {
              _tmpMeetingPoint = null;
            }
            // The constructor order differs from the column order. The meeting point is the 20th
            // argument, after longitude, not the last. Any change to the model's constructor must
            // be mirrored here.
            _result = new CoreBookingActivityDetailModel(_tmpPin,_tmpAccommodations,_tmpActivityId,_tmpAdditionalInformation,_tmpCancelPolicyText,_tmpCancelPrice,_tmpCityName,_tmpCityUrl,_tmpComments,_tmpCurrency,_tmpDate,_tmpDeposit,_tmpDepositCurrency,_tmpEmail,_tmpBookingDate,_tmpHeaderImageUrl,_tmpId,_tmpLatitude,_tmpLongitude,_tmpMeetingPoint,_tmpName,_tmpNotModifiableText,_tmpPeopleAsText,_tmpPeopleTypes,_tmpPhone,_tmpPhonePrefix,_tmpProviderCode,_tmpProviderEmails,_tmpProviderName,_tmpProviderPhones,_tmpSurname,_tmpTime,_tmpTitle,_tmpOriginalTitle,_tmpPeople,_tmpTotalPrice,_tmpTotalPriceInDisplayCurrency,_tmpTourGrade,_tmpUrl,_tmpVoucherType,_tmpVoucherData,_tmpWarnings);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when a converter or a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is finalized. This keeps the
      // bound arguments usable for every rerun that table invalidations trigger.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
