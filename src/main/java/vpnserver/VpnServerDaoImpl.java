/*
 * Stores and reads VpnServer rows in the VpnServer SQLite table through Room. The constructor
 * builds two reusable pieces: an insertion adapter that binds 22 columns, and a shared DELETE
 * statement. insert and deleteAll wrap these in a transaction and check that they are not on the
 * main thread. getAll and observeAll run the same SELECT and map each row back with one positional
 * VpnServer constructor call. getAll answers once, while observeAll hands a re-runnable query to
 * the invalidation tracker, whose LiveData reloads when the VpnServer table changes.
 */
package vpnserver;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import vpn.servers.VpnServer;

/**
 * One instance holds a single database and reuses the adapter and delete statement it builds; both
 * are tied to that database.
 */
@SuppressWarnings({"all", "unchecked", "cast"})
public final class VpnServerDaoImpl implements VpnServerDao {
  // Every operation goes through this database: thread checks, transactions, statement compilation
  // and invalidation tracking.
  public final RoomDatabase database;

  // Built once in the constructor and reused by every insert call; its createQuery and bind
  // together define how fields map to columns on write.
  public final EntityInsertionAdapter<VpnServer> insertAdapter;

  // Shared so that repeated deleteAll calls reuse one compiled statement; each use must pair
  // acquire with release.
  public final SharedSQLiteStatement deleteAllStatement;

  // Nothing runs against the database here; the adapter and statement compile their queries when
  // first used.
  public VpnServerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<VpnServer>(database) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation throw and undo this statement, which then
        // aborts the whole insert call below. nullif(?, 0) stores an id of 0 as NULL, so the table
        // can assign an id when that column is an integer primary key; any other id is kept.
        // Placeholders follow this column order, and every bind index below must match it:
        // latitude, longitude and regionName go to lat, lon and region.
        return "INSERT OR ABORT INTO `VpnServer` (`id`,`host`,`ip`,`score`,`ping`,`speed`,`countryLong`,`countryShort`,`numVpnSessions`,`uptime`,`totalUsers`,`totalTraffic`,`logType`,`operator`,`message`,`config`,`type`,`quality`,`lat`,`lon`,`city`,`region`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VpnServer value) {
        // Position 1 feeds nullif, so id 0 becomes NULL while, for example, id 7 is stored as 7.
        stmt.bindLong(1, value.id);

        // A nullable string takes bindNull when absent because bindString does not accept null;
        // the same pattern repeats for every String field.
        if (value.host == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.host);
        }

        if (value.ip == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ip);
        }

        if (value.score == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.score);
        }

        if (value.ping == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ping);
        }

        if (value.speed == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.speed);
        }

        if (value.countryLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.countryLong);
        }

        if (value.countryShort == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.countryShort);
        }

        if (value.numVpnSessions == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.numVpnSessions);
        }

        if (value.uptime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uptime);
        }

        if (value.totalUsers == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.totalUsers);
        }

        if (value.totalTraffic == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.totalTraffic);
        }

        if (value.logType == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.logType);
        }

        if (value.operator == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.operator);
        }

        if (value.message == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.message);
        }

        if (value.config == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.config);
        }

        // type and quality are primitives, bound without a null check because they cannot be
        // absent.
        stmt.bindLong(17, value.type);

        stmt.bindLong(18, value.quality);

        // Latitude and longitude go to positions 19 and 20, the lat and lon columns.
        stmt.bindDouble(19, value.latitude);

        stmt.bindDouble(20, value.longitude);

        if (value.city == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.city);
        }

        // regionName fills position 22, the region column and the last placeholder.
        if (value.regionName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.regionName);
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No placeholders and no WHERE clause, so each execution removes every row in the table.
        final String _query = "DELETE FROM VpnServer";
        return _query;
      }
    };
  }

  @Override
  public void insert(VpnServer... server) {
    // Room throws here when called on the main thread unless the database allows main-thread
    // queries, so callers must use a background thread.
    database.assertNotMainThread();
    // Room's check that this blocking call is not made from within a suspending transaction.
    database.assertNotSuspendingTransaction();
    // All rows in one call share this transaction, so they are stored together or not at all.
    // Example: insert(a, b, c) where b breaks a constraint throws at b, setTransactionSuccessful
    // is skipped, and a is rolled back too; zero arguments commit an empty transaction.
    database.beginTransaction();
    try {
      // The adapter re-binds one compiled statement for each item. Releasing it in finally returns
      // it even when an insert throws.
      insertAdapter.insert(server);
      // Reached only when every row was inserted; without it endTransaction rolls everything back.
      database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
    } finally {
      // Runs on success and on exception, committing or rolling back accordingly.
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotMainThread();
    // The shared statement is taken before the transaction and given back only after it ends, in
    // finally, so a throwing delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, which is not used; an empty table
      // simply deletes zero rows.
      _stmt.executeUpdateDelete();
      database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VpnServer>> observeAll() {
    // Same query as getAll, but here it is kept in the callable and run again on each reload
    // rather than once.
    final String _sql = "SELECT * FROM VpnServer";
    // The 0 is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final InvalidationTracker _invalidationTracker = database.getInvalidationTracker();
    // Only changes to the VpnServer table trigger a reload of the LiveData.
    final String[] _tableNames = new String[]{"VpnServer"};
    final Callable<List<VpnServer>> _callable = new Callable<List<VpnServer>>() {
      // Each run opens a new cursor and closes it in finally. The RoomSQLiteQuery is not released
      // here, so later runs can reuse it.
      @Override
      public List<VpnServer> call() {
        // false asks for no cursor copy, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up once per run, not per row. A missing column throws
          // IllegalArgumentException, so a schema that drops or renames a column fails here rather
          // than reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfCountryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLong");
          final int _cursorIndexOfCountryShort = CursorUtil.getColumnIndexOrThrow(_cursor, "countryShort");
          final int _cursorIndexOfNumVpnSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "numVpnSessions");
          final int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "uptime");
          final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
          final int _cursorIndexOfTotalTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraffic");
          final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          // The lat and lon columns map to the latitude and longitude fields.
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          // Capacity is set to the row count so the list does not grow while it fills.
          final List<VpnServer> _result = new ArrayList<VpnServer>(_cursor.getCount());
          // moveToNext starts before the first row and returns false past the last, so an empty
          // table yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final VpnServer _item;
            final long _tmpId;
            // id has no null check; it is read as a plain long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHost;
            // Each nullable text column is tested with isNull so that a SQL NULL becomes a null
            // field; the pattern repeats for every String column.
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getString(_cursorIndexOfScore);
            }
            final String _tmpPing;
            if (_cursor.isNull(_cursorIndexOfPing)) {
              _tmpPing = null;
            } else {
              _tmpPing = _cursor.getString(_cursorIndexOfPing);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpCountryLong;
            if (_cursor.isNull(_cursorIndexOfCountryLong)) {
              _tmpCountryLong = null;
            } else {
              _tmpCountryLong = _cursor.getString(_cursorIndexOfCountryLong);
            }
            final String _tmpCountryShort;
            if (_cursor.isNull(_cursorIndexOfCountryShort)) {
              _tmpCountryShort = null;
            } else {
              _tmpCountryShort = _cursor.getString(_cursorIndexOfCountryShort);
            }
            final String _tmpNumVpnSessions;
            if (_cursor.isNull(_cursorIndexOfNumVpnSessions)) {
              _tmpNumVpnSessions = null;
            } else {
              _tmpNumVpnSessions = _cursor.getString(_cursorIndexOfNumVpnSessions);
            }
            final String _tmpUptime;
            if (_cursor.isNull(_cursorIndexOfUptime)) {
              _tmpUptime = null;
            } else {
              _tmpUptime = _cursor.getString(_cursorIndexOfUptime);
            }
            final String _tmpTotalUsers;
            if (_cursor.isNull(_cursorIndexOfTotalUsers)) {
              _tmpTotalUsers = null;
            } else {
              _tmpTotalUsers = _cursor.getString(_cursorIndexOfTotalUsers);
            }
            final String _tmpTotalTraffic;
            if (_cursor.isNull(_cursorIndexOfTotalTraffic)) {
              _tmpTotalTraffic = null;
            } else {
              _tmpTotalTraffic = _cursor.getString(_cursorIndexOfTotalTraffic);
            }
            final String _tmpLogType;
            if (_cursor.isNull(_cursorIndexOfLogType)) {
              _tmpLogType = null;
            } else {
              _tmpLogType = _cursor.getString(_cursorIndexOfLogType);
            }
            final String _tmpOperator;
            if (_cursor.isNull(_cursorIndexOfOperator)) {
              _tmpOperator = null;
            } else {
              _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            // type, quality, lat and lon are read as primitives without isNull checks.
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpRegionName;
            if (_cursor.isNull(_cursorIndexOfRegionName)) {
              _tmpRegionName = null;
            } else {
              _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
            }
            // Arguments are positional and must match the VpnServer constructor's order, which is
            // also the column order of the insert.
            _item = new VpnServer(_tmpId,_tmpHost,_tmpIp,_tmpScore,_tmpPing,_tmpSpeed,_tmpCountryLong,_tmpCountryShort,_tmpNumVpnSessions,_tmpUptime,_tmpTotalUsers,_tmpTotalTraffic,_tmpLogType,_tmpOperator,_tmpMessage,_tmpConfig,_tmpType,_tmpQuality,_tmpLatitude,_tmpLongitude,_tmpCity,_tmpRegionName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws, for example on a
          // missing column.
          _cursor.close();
        }
      }

      // The shared RoomSQLiteQuery lives as long as this callable and is released only when the
      // callable is finalized by the garbage collector.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // createLiveData resolves views to the tables they read.
    // Every observed table must be known to the invalidation tracker
    // Names are lowercased with Locale.US so the lookup does not depend on the device locale,
    // such as Turkish dotted and dotless i. Any unknown table throws IllegalArgumentException
    // naming that table.
    return _invalidationTracker.createLiveData(_tableNames, false, _callable);
  }

  // Blocking one-shot read of every row, with the same column mapping as observeAll's callable.
  @Override
  public List<VpnServer> getAll() {
    final String _sql = "SELECT * FROM VpnServer";
    // Acquired for each call and released in finally below, since this query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same main-thread check as the write methods; it runs before any cursor is opened.
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // A missing column throws here, before any row is read, and finally still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCountryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLong");
      final int _cursorIndexOfCountryShort = CursorUtil.getColumnIndexOrThrow(_cursor, "countryShort");
      final int _cursorIndexOfNumVpnSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "numVpnSessions");
      final int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "uptime");
      final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
      final int _cursorIndexOfTotalTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraffic");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "region");

      // Sized to the row count; an empty table returns an empty list.
      final List<VpnServer> _result = new ArrayList<VpnServer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VpnServer _item;
        final long _tmpId;
        // id is read without a null check, as in observeAll.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        final String _tmpPing;
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _tmpPing = null;
        } else {
          _tmpPing = _cursor.getString(_cursorIndexOfPing);
        }
        final String _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        }
        final String _tmpCountryLong;
        if (_cursor.isNull(_cursorIndexOfCountryLong)) {
          _tmpCountryLong = null;
        } else {
          _tmpCountryLong = _cursor.getString(_cursorIndexOfCountryLong);
        }
        final String _tmpCountryShort;
        if (_cursor.isNull(_cursorIndexOfCountryShort)) {
          _tmpCountryShort = null;
        } else {
          _tmpCountryShort = _cursor.getString(_cursorIndexOfCountryShort);
        }
        final String _tmpNumVpnSessions;
        if (_cursor.isNull(_cursorIndexOfNumVpnSessions)) {
          _tmpNumVpnSessions = null;
        } else {
          _tmpNumVpnSessions = _cursor.getString(_cursorIndexOfNumVpnSessions);
        }
        final String _tmpUptime;
        if (_cursor.isNull(_cursorIndexOfUptime)) {
          _tmpUptime = null;
        } else {
          _tmpUptime = _cursor.getString(_cursorIndexOfUptime);
        }
        final String _tmpTotalUsers;
        if (_cursor.isNull(_cursorIndexOfTotalUsers)) {
          _tmpTotalUsers = null;
        } else {
          _tmpTotalUsers = _cursor.getString(_cursorIndexOfTotalUsers);
        }
        final String _tmpTotalTraffic;
        if (_cursor.isNull(_cursorIndexOfTotalTraffic)) {
          _tmpTotalTraffic = null;
        } else {
          _tmpTotalTraffic = _cursor.getString(_cursorIndexOfTotalTraffic);
        }
        final String _tmpLogType;
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _tmpLogType = null;
        } else {
          _tmpLogType = _cursor.getString(_cursorIndexOfLogType);
        }
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        // Primitive columns are read directly; only String columns are tested with isNull.
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);

        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpRegionName;
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _tmpRegionName = null;
        } else {
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        // Positional call: adding or reordering a VpnServer field means updating this argument
        // list, the observeAll mapping and the insert bindings together.
        _item = new VpnServer(_tmpId,_tmpHost,_tmpIp,_tmpScore,_tmpPing,_tmpSpeed,_tmpCountryLong,_tmpCountryShort,_tmpNumVpnSessions,_tmpUptime,_tmpTotalUsers,_tmpTotalTraffic,_tmpLogType,_tmpOperator,_tmpMessage,_tmpConfig,_tmpType,_tmpQuality,_tmpLatitude,_tmpLongitude,_tmpCity,_tmpRegionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if a read
      // throws.
      _cursor.close();
      // Unlike in observeAll, the query is released right away because nothing reuses it.
      _statement.release();
    }
  }
}
