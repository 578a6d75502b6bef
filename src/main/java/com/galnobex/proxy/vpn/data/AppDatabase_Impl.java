/*
 * Room database implementation for a single VpnServer table at schema version 1. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates that table, then wraps it in
 * a framework SQLite helper. onOpen stores the opened database and starts the invalidation
 * tracker, which watches VpnServer so observers of DAO queries learn of writes. getVpnServerDao
 * creates one DAO per database instance on first call, and clearAllTables empties the table and
 * compacts the file.
 */
package com.galnobex.proxy.vpn.data;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import androidx.room.util.TableInfo;

import vpnserver.VpnServerDao;
import vpnserver.VpnServerDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl  extends AppDatabase {
    /**
     * Volatile so the unlocked read in getVpnServerDao sees a DAO that another thread has fully
     * constructed.
     */
    public volatile VpnServerDao vpnServerDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version. The two hash strings are what
        // RoomOpenHelper checks against the hash stored in an existing database when it opens.
        final RoomOpenHelper _schemaValidator = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The table exactly as the schema check below expects it; RoomOpenHelper writes the identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VpnServer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `ip` TEXT NOT NULL, `score` TEXT NOT NULL, `ping` TEXT NOT NULL, `speed` TEXT NOT NULL, `countryLong` TEXT NOT NULL, `countryShort` TEXT NOT NULL, `numVpnSessions` TEXT NOT NULL, `uptime` TEXT NOT NULL, `totalUsers` TEXT NOT NULL, `totalTraffic` TEXT NOT NULL, `logType` TEXT NOT NULL, `operator` TEXT NOT NULL, `message` TEXT NOT NULL, `config` TEXT NOT NULL, `type` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `city` TEXT NOT NULL, `region` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when Room migrates destructively. Callbacks are told only after the table
                // is gone.
                _db.execSQL("DROP TABLE IF EXISTS `VpnServer`");
                // mCallbacks is null when the builder registered no callbacks, so each loop here
                // is guarded.
                if (mCallbacks != null) {
                    for (Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (Callback _callback : mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Set before the tracker and callbacks run, so both see an open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (Callback _callback : mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 22 matches the column count, so the map never resizes.
                final HashMap<String, TableInfo.Column> _columnsVpnServer = new HashMap<String, TableInfo.Column>(22);
                // The arguments are name, type, not-null, primary-key position, default and
                // origin. id is the only column with a nonzero key position (1); all others pass 0
                // and no default.
                _columnsVpnServer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVpnServer.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("score", new TableInfo.Column("score", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("ping", new TableInfo.Column("ping", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("speed", new TableInfo.Column("speed", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("countryLong", new TableInfo.Column("countryLong", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("countryShort", new TableInfo.Column("countryShort", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("numVpnSessions", new TableInfo.Column("numVpnSessions", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("uptime", new TableInfo.Column("uptime", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("totalUsers", new TableInfo.Column("totalUsers", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("totalTraffic", new TableInfo.Column("totalTraffic", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("logType", new TableInfo.Column("logType", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsVpnServer.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, 1));
                _columnsVpnServer.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsVpnServer.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
                _columnsVpnServer.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                // Empty sets: the expected schema has no foreign keys and no indices, so any extra
                // index on disk makes validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysVpnServer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVpnServer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVpnServer = new TableInfo("VpnServer", _columnsVpnServer, _foreignKeysVpnServer, _indicesVpnServer);

                // The table as it exists on disk. A missing table yields no columns, so the check
                // fails rather than passes. Only indices created by CREATE INDEX (origin "c") are
                // compared; those SQLite makes for UNIQUE or PRIMARY KEY constraints are skipped.
                // The indices are null when one cannot be read, so a partial set is never compared.
                final TableInfo _existingVpnServer = TableInfo.read(_db, "VpnServer");
                // On a mismatch the message lists both layouts, and RoomOpenHelper aborts the open
                // with it instead of using a table whose layout differs.
                if (!_infoVpnServer.equals(_existingVpnServer)) {
                    return new RoomOpenHelper.ValidationResult(false, "VpnServer(com.galnobex.proxy.vpn.domain.model.vpnServer.VpnServer).\n"
                            + " Expected:\n" + _infoVpnServer + "\n"
                            + " Found:\n" + _existingVpnServer);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e99db0f5c53b33bd74084e66ddb3ced4", "384cd1726fab48701f9472cb86279d1a");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Checked before the helper is built, so a missing context fails here and not on first
        // query.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // false keeps the database file in the normal databases directory rather than the
        // no-backup one.
        return new FrameworkSQLiteOpenHelper(_context, _name, _schemaValidator, false);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO declares no type converters; every column maps to TEXT, INTEGER or REAL
        // directly.
        _typeConvertersMap.put(VpnServerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only VpnServer is tracked. There are no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VpnServer");
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty because no auto-migrations are declared; getRequiredAutoMigrationSpecs returns an
        // empty set to match.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so it commits as one step.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `VpnServer`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint writes the WAL back into the main file first, so the following
            // VACUUM can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction. If the caller had an outer transaction open, this
            // check skips compaction and leaves the delete to commit with it.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VpnServerDao getVpnServerDao() {
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // stops two racing threads from each creating one.
        if (vpnServerDao != null) {
            return vpnServerDao;
        } else {
            synchronized(this) {
                if(vpnServerDao == null) {
                    vpnServerDao = new VpnServerDaoImpl(this);
                }
                return vpnServerDao;
            }
        }
    }
}
