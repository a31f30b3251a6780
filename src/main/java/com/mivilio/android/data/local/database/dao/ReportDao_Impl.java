/*
 * Stores and reads rows of the SQLite table report through Room. It turns ReportEntity objects
 * into bound statement parameters, and turns cursor rows back into ReportEntity, Report or
 * ReportMinimal objects. Writes (bulk insert and delete-all) run inside an explicit transaction
 * through CoroutinesRoom.execute. Reads come in three forms: a suspending lookup or count, a
 * blocking range query on the caller's thread, and Flows that re-run their query whenever the
 * report table changes. All methods share one RoomDatabase and one TypeConverter for the events
 * column, and deletes share one reusable prepared statement. Range filters compare received
 * against both bounds inclusively, and some also narrow to one asset or to rows with isValid set.
 */
package com.mivilio.android.data.local.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivilio.android.data.local.database.TypeConverter;
import com.mivilio.android.data.local.database.model.ReportEntity;
import com.mivilio.android.domain.model.Report;
import com.mivilio.android.domain.model.ReportMinimal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each instance is tied to the RoomDatabase given to its constructor; every statement, transaction
 * and cursor below is opened on that database, so instances never share state with one another.
 */
public final class ReportDao_Impl implements ReportDao {
  /**
   * Database used by every query, insert and delete here; the write methods begin and end
   * transactions on it explicitly, and the read methods pass it to DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Reuses one compiled INSERT OR REPLACE statement for every entity in a list; its bind method
   * must number parameters in exactly the order the columns are listed in createQuery.
   */
  private final EntityInsertionAdapter<ReportEntity> __insertionAdapterOfReportEntity;

  /**
   * One converter instance turns the events list into text when writing and back into a list when
   * reading, in every method that touches that column.
   */
  private final TypeConverter __typeConverter = new TypeConverter();

  /**
   * Reusable DELETE statement; each acquire must be paired with a release so later calls to
   * clearReports can get the statement again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearReports;

  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter that writes each ReportEntity as one row; the 21 placeholders map one-to-one onto
    // the 21 listed columns, numbered from 1.
    this.__insertionAdapterOfReportEntity = new EntityInsertionAdapter<ReportEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a unique or primary key
        // and then insert the new one. Inserting a report that is already stored therefore
        // overwrites it instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `report` (`reportId`,`assetId`,`deviceId`,`altitude`,`course`,`dop`,`gateway`,`latitude`,`logged`,`longitude`,`reportPackage`,`received`,`sarState`,`speed`,`text`,`transmitted`,`events`,`battery`,`fixQuality`,`isDerived`,`isValid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReportEntity value) {
        stmt.bindLong(1, value.getReportId());
        stmt.bindLong(2, value.getAssetId());
        stmt.bindLong(3, value.getDeviceId());
        if (value.getAltitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAltitude());
        }
        if (value.getCourse() == null) {
          stmt.bindNull(5);
        } else {
          // Course and dop are bound with bindLong, so they are stored as SQLite integers; the
          // readers fetch them back with getInt.
          stmt.bindLong(5, value.getCourse());
        }
        if (value.getDop() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDop());
        }
        if (value.getGateway() == null) {
          stmt.bindNull(7);
        } else {
          // Text fields such as gateway, reportPackage, text and fixQuality follow the same null
          // test, so an absent string is stored as NULL rather than as empty text.
          stmt.bindString(7, value.getGateway());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLatitude());
        }
        stmt.bindLong(9, value.getLogged());
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getLongitude());
        }
        if (value.getReportPackage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReportPackage());
        }
        stmt.bindLong(12, value.getReceived());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. Every reader in this
        // class treats any nonzero value as true.
        final int _tmp = value.getSarState() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getSpeed() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getSpeed());
        }
        if (value.getText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getText());
        }
        stmt.bindLong(16, value.getTransmitted());
        // The whole events list is flattened to one string by the converter. It is bound with
        // bindString and has no null branch, unlike the other text columns.
        final String _tmp_1 = __typeConverter.fromList(value.getEvents());
        stmt.bindString(17, _tmp_1);
        stmt.bindLong(18, value.getBattery());
        if (value.getFixQuality() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFixQuality());
        }
        // isDerived and isValid use the same 1/0 encoding. A stored 1 in isValid is exactly what
        // the valid-only queries filter on.
        final int _tmp_2 = value.isDerived() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3 = value.isValid() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
      }
    };
    // A single DELETE statement that Room compiles on demand and hands out to each call of
    // clearReports.
    this.__preparedStmtOfClearReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in report is removed, whatever its asset or validity.
        final String _query = "DELETE FROM report";
        return _query;
      }
    };
  }

  /**
   * Suspends until the whole list is written. The true flag runs the work as a write, and the
   * explicit transaction inside makes the batch all-or-nothing. An empty list inserts nothing and
   * commits an empty transaction.
   */
  @Override
  public Object insertReports(final List<ReportEntity> reports,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction must pair with the endTransaction in finally. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row inserted so
        // far in this batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReportEntity.insert(reports);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin value the suspending caller receives once the commit
          // completes.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspends while every row is deleted inside a transaction. The shared statement is acquired
   * before the transaction begins and released only after it ends.
   */
  @Override
  public Object clearReports(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearReports.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows that executeUpdateDelete reports is discarded; callers
            // learn only that the delete finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally, so the shared statement is handed back even when
          // the delete or the commit throws.
          __preparedStmtOfClearReports.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspends until the report with the given reportId is read, and returns null when no row has
   * that id.
   */
  @Override
  public Object getReportById(final long reportId,
      final Continuation<? super ReportEntity> continuation) {
    final String _sql = "SELECT * FROM report where reportId = ?";
    // The second argument is the number of placeholders. reportId binds at index 1 because SQLite
    // parameter indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    // The signal lets cancelling the calling coroutine also stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReportEntity>() {
      @Override
      public ReportEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so SELECT * keeps working whatever
          // order the table's columns have. A missing column makes getColumnIndexOrThrow throw
          // before any row is read.
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfDop = CursorUtil.getColumnIndexOrThrow(_cursor, "dop");
          final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfReportPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportPackage");
          final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
          final int _cursorIndexOfSarState = CursorUtil.getColumnIndexOrThrow(_cursor, "sarState");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTransmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "transmitted");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfFixQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fixQuality");
          final int _cursorIndexOfIsDerived = CursorUtil.getColumnIndexOrThrow(_cursor, "isDerived");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final ReportEntity _result;
          // Only the first row is mapped. If no row matches, the result is null; any further rows
          // would be ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            final Double _tmpAltitude;
            // Each nullable column is tested with isNull before reading, because getDouble and
            // getInt return primitives that cannot express NULL.
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _tmpAltitude = null;
            } else {
              _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            }
            final Integer _tmpCourse;
            if (_cursor.isNull(_cursorIndexOfCourse)) {
              _tmpCourse = null;
            } else {
              _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
            }
            final Integer _tmpDop;
            if (_cursor.isNull(_cursorIndexOfDop)) {
              _tmpDop = null;
            } else {
              _tmpDop = _cursor.getInt(_cursorIndexOfDop);
            }
            final String _tmpGateway;
            if (_cursor.isNull(_cursorIndexOfGateway)) {
              _tmpGateway = null;
            } else {
              _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final long _tmpLogged;
            _tmpLogged = _cursor.getLong(_cursorIndexOfLogged);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpReportPackage;
            if (_cursor.isNull(_cursorIndexOfReportPackage)) {
              _tmpReportPackage = null;
            } else {
              _tmpReportPackage = _cursor.getString(_cursorIndexOfReportPackage);
            }
            final long _tmpReceived;
            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            final boolean _tmpSarState;
            // The int read back is compared with 0, so a stored 1 or 2 both give sarState true and
            // only 0 gives false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSarState);
            _tmpSarState = _tmp != 0;
            final Double _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final long _tmpTransmitted;
            _tmpTransmitted = _cursor.getLong(_cursorIndexOfTransmitted);
            final List<String> _tmpEvents;
            final String _tmp_1;
            // Events is read without a null test and handed to the converter, which alone decides
            // how the stored text becomes a list.
            _tmp_1 = _cursor.getString(_cursorIndexOfEvents);
            _tmpEvents = __typeConverter.toList(_tmp_1);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final String _tmpFixQuality;
            if (_cursor.isNull(_cursorIndexOfFixQuality)) {
              _tmpFixQuality = null;
            } else {
              _tmpFixQuality = _cursor.getString(_cursorIndexOfFixQuality);
            }
            final boolean _tmpIsDerived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDerived);
            _tmpIsDerived = _tmp_2 != 0;
            final boolean _tmpIsValid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp_3 != 0;
            // Arguments follow the ReportEntity constructor, which here lists fields in the same
            // order as the insert columns.
            _result = new ReportEntity(_tmpReportId,_tmpAssetId,_tmpDeviceId,_tmpAltitude,_tmpCourse,_tmpDop,_tmpGateway,_tmpLatitude,_tmpLogged,_tmpLongitude,_tmpReportPackage,_tmpReceived,_tmpSarState,_tmpSpeed,_tmpText,_tmpTransmitted,_tmpEvents,_tmpBattery,_tmpFixQuality,_tmpIsDerived,_tmpIsValid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released on every path, including a throw
          // while mapping a row.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking query that runs on the caller's thread and returns valid reports whose received lies
   * in the inclusive range. For example, startTs 100 and endTs 200 include rows received at
   * exactly 100 and 200. If startTs exceeds endTs, no row can match and the list is empty.
   */
  @Override
  public List<ReportMinimal> getAllValidReportsForRange(final long startTs, final long endTs) {
    // received is compared against both bounds, and isValid = 1 drops every row stored with
    // isValid false.
    final String _sql = "SELECT * FROM report WHERE received >= ? AND received <= ? and isValid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTs);
    // Room throws here if the current thread is inside a suspending transaction, so this blocking
    // read has to be called outside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
      final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      // The cursor's row count sets the list's initial capacity, so adding every row needs no
      // regrowth.
      final List<ReportMinimal> _result = new ArrayList<ReportMinimal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportMinimal _item;
        final long _tmpReportId;
        _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        final long _tmpAssetId;
        _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        // Altitude, course, gateway, latitude, longitude and speed are read with no isNull test
        // into the non-nullable types ReportMinimal takes. Only text gets a null branch.
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final int _tmpCourse;
        _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
        final String _tmpGateway;
        _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final long _tmpLogged;
        _tmpLogged = _cursor.getLong(_cursorIndexOfLogged);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final long _tmpReceived;
        _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
        final double _tmpSpeed;
        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final List<String> _tmpEvents;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEvents);
        _tmpEvents = __typeConverter.toList(_tmp);
        // ReportMinimal takes events fourth, right after the three ids, so its argument order
        // differs from the column order. Any reordering of that constructor must be mirrored in
        // every call like this one.
        _item = new ReportMinimal(_tmpReportId,_tmpAssetId,_tmpDeviceId,_tmpEvents,_tmpCourse,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpAltitude,_tmpGateway,_tmpReceived,_tmpLogged,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending form of the range query, further limited to one asset. startTs, endTs and
   * forAssetId bind to placeholders 1, 2 and 3, matching their left-to-right order in the SQL.
   */
  @Override
  public Object getValidReportsForRangeForAsset(final long forAssetId, final long startTs,
      final long endTs, final Continuation<? super List<ReportMinimal>> continuation) {
    final String _sql = "SELECT * FROM report WHERE received >= ? AND received <= ? and isValid = 1 and assetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, forAssetId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs without a transaction and off the caller's thread, and can be cancelled together with
    // the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReportMinimal>>() {
      @Override
      public List<ReportMinimal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          // An empty result still returns an empty list, never null, so callers can iterate it
          // directly.
          final List<ReportMinimal> _result = new ArrayList<ReportMinimal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportMinimal _item;
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            final int _tmpCourse;
            _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
            final String _tmpGateway;
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final long _tmpLogged;
            _tmpLogged = _cursor.getLong(_cursorIndexOfLogged);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpReceived;
            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            final double _tmpSpeed;
            _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEvents);
            _tmpEvents = __typeConverter.toList(_tmp);
            // Same mapping as the blocking range query, so both produce identical ReportMinimal
            // objects from identical rows.
            _item = new ReportMinimal(_tmpReportId,_tmpAssetId,_tmpDeviceId,_tmpEvents,_tmpCourse,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpAltitude,_tmpGateway,_tmpReceived,_tmpLogged,_tmpText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, unlike the Flow methods below, which keep their
          // statement for repeated runs.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow of full Report objects for one asset within the inclusive received range,
   * keeping valid and invalid rows alike. The query runs again and emits a new list each time the
   * report table changes.
   */
  @Override
  public Flow flowAllReportsForRangeForAsset(final long forAssetId, final long startTs,
      final long endTs) {
    final String _sql = "SELECT * FROM report WHERE received >= ? AND received <= ? and assetId = ?";
    // The statement is acquired and bound once here and reused for every re-run of the Flow's
    // query. That is why it is released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, forAssetId);
    // Listing report tells Room which table's changes trigger a new emission; writes through
    // insertReports and clearReports both do. The false flag keeps each run outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"report"}, new Callable<List<Report>>() {
      @Override
      public List<Report> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfReportPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportPackage");
          final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTransmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "transmitted");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Report _item;
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            final Double _tmpAltitude;
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _tmpAltitude = null;
            } else {
              _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            }
            final Integer _tmpCourse;
            if (_cursor.isNull(_cursorIndexOfCourse)) {
              _tmpCourse = null;
            } else {
              _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
            }
            final String _tmpGateway;
            // Gateway is read with getString directly, without the isNull branch the other
            // nullable text columns here get.
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final long _tmpLogged;
            _tmpLogged = _cursor.getLong(_cursorIndexOfLogged);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpReportPackage;
            if (_cursor.isNull(_cursorIndexOfReportPackage)) {
              _tmpReportPackage = null;
            } else {
              _tmpReportPackage = _cursor.getString(_cursorIndexOfReportPackage);
            }
            final long _tmpReceived;
            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            final Double _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final long _tmpTransmitted;
            _tmpTransmitted = _cursor.getLong(_cursorIndexOfTransmitted);
            final List<String> _tmpEvents;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEvents);
            _tmpEvents = __typeConverter.toList(_tmp);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            // isValid is carried on each Report because this query does not filter on it, letting
            // callers tell valid rows from invalid ones.
            final boolean _tmpIsValid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp_1 != 0;
            // Report takes battery and isValid right after the three ids, and ends with
            // transmitted, reportPackage and text; each position must match its constructor.
            _item = new Report(_tmpReportId,_tmpAssetId,_tmpDeviceId,_tmpBattery,_tmpIsValid,_tmpEvents,_tmpCourse,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpAltitude,_tmpGateway,_tmpReceived,_tmpLogged,_tmpTransmitted,_tmpReportPackage,_tmpText);
            _result.add(_item);
          }
          return _result;
        }
        finally {
          // Only the cursor is closed per run; the shared statement stays bound for later
          // emissions.
          _cursor.close();
        }
      }

      // Releases the bound statement when this Callable is finalized by the garbage collector.
      // This is the only place the Flow's statement is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like the full-report Flow, but keeps only rows with isValid = 1 and maps them to the smaller
   * ReportMinimal, dropping battery, transmitted and reportPackage. It also re-emits on any change
   * to the report table.
   */
  @Override
  public Flow flowValidReportsForRangeForAsset(final long forAssetId, final long startTs,
      final long endTs) {
    // Uses the same filter as the suspending per-asset query, so a snapshot from that method
    // matches one emission from this Flow.
    final String _sql = "SELECT * FROM report WHERE received >= ? AND received <= ? and isValid = 1 and assetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, forAssetId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"report"}, new Callable<List<ReportMinimal>>() {
      @Override
      public List<ReportMinimal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final List<ReportMinimal> _result = new ArrayList<ReportMinimal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportMinimal _item;
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            final int _tmpCourse;
            _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
            final String _tmpGateway;
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final long _tmpLogged;
            _tmpLogged = _cursor.getLong(_cursorIndexOfLogged);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpReceived;
            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            final double _tmpSpeed;
            _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEvents);
            _tmpEvents = __typeConverter.toList(_tmp);
            _item = new ReportMinimal(_tmpReportId,_tmpAssetId,_tmpDeviceId,_tmpEvents,_tmpCourse,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpAltitude,_tmpGateway,_tmpReceived,_tmpLogged,_tmpText);
            _result.add(_item);
          }
          return _result;
        }
        finally {
          // Closes only the cursor; the statement must survive for the next re-run that a table
          // change triggers.
          _cursor.close();
        }
      }

      // Same finalize release as the other Flow; the bound statement lives as long as this
      // Callable does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns how many reports of one asset were received in the inclusive range,
   * counting valid and invalid rows alike.
   */
  @Override
  public Object getReportCountForAssetForRange(final long forAssetId, final long startTs,
      final long endTs, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM report WHERE received >= ? AND received <= ? and assetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, forAssetId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even when nothing matches, holding 0 in column 0. The else
          // branch also yields 0 if no row comes back at all.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            // Index 0 is used because the query selects a single unnamed aggregate column.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No converter has to be supplied from outside, because the TypeConverter used here is created
   * by this class's own field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
