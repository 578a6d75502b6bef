package com.galnobex.proxy.vpn.data;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import j1.d;

import vpnserver.VpnServerDao;
import vpnserver.VpnServerDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding only the VpnServer table; schema check, table list and DAO all cover just that
 * table.
 */
public final class AppDatabase_Impl  extends AppDatabase {
    /**
     * Volatile so the unlocked fast path in getVpnServerDao never sees a half-published DAO.
     */
    public volatile VpnServerDao vpnServerDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final RoomOpenHelper _schemaValidator = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The table exactly as the schema check below expects it; RoomOpenHelper writes the identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VpnServer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `ip` TEXT NOT NULL, `score` TEXT NOT NULL, `ping` TEXT NOT NULL, `speed` TEXT NOT NULL, `countryLong` TEXT NOT NULL, `countryShort` TEXT NOT NULL, `numVpnSessions` TEXT NOT NULL, `uptime` TEXT NOT NULL, `totalUsers` TEXT NOT NULL, `totalTraffic` TEXT NOT NULL, `logType` TEXT NOT NULL, `operator` TEXT NOT NULL, `message` TEXT NOT NULL, `config` TEXT NOT NULL, `type` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `city` TEXT NOT NULL, `region` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `VpnServer`");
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
                // Expected shape: 22 columns, all NOT NULL with no default, and only id in the
                // primary key at position 1. Keep the capacity in step when adding columns.
                final HashMap<String, d.a_2> _columnsVpnServer = new HashMap<String, d.a_2>(22);
                _columnsVpnServer.put("id", new d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsVpnServer.put("host", new d.a_2("host", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("ip", new d.a_2("ip", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("score", new d.a_2("score", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("ping", new d.a_2("ping", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("speed", new d.a_2("speed", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("countryLong", new d.a_2("countryLong", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("countryShort", new d.a_2("countryShort", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("numVpnSessions", new d.a_2("numVpnSessions", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("uptime", new d.a_2("uptime", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("totalUsers", new d.a_2("totalUsers", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("totalTraffic", new d.a_2("totalTraffic", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("logType", new d.a_2("logType", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("operator", new d.a_2("operator", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("message", new d.a_2("message", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("config", new d.a_2("config", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("type", new d.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsVpnServer.put("quality", new d.a_2("quality", "INTEGER", true, 0, null, 1));
                _columnsVpnServer.put("lat", new d.a_2("lat", "REAL", true, 0, null, 1));
                _columnsVpnServer.put("lon", new d.a_2("lon", "REAL", true, 0, null, 1));
                _columnsVpnServer.put("city", new d.a_2("city", "TEXT", true, 0, null, 1));
                _columnsVpnServer.put("region", new d.a_2("region", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected, so any found on disk makes the
                // comparison fail.
                final HashSet<d.b_2> _foreignKeysVpnServer = new HashSet<d.b_2>(0);
                final HashSet<d.d_2> _indicesVpnServer = new HashSet<d.d_2>(0);
                final d _infoVpnServer = new d("VpnServer", _columnsVpnServer, _foreignKeysVpnServer, _indicesVpnServer);

                // Columns of the table as it exists on disk
                final Cursor _columnCursor = _db.query("PRAGMA table_info(`VpnServer`)");
                final HashMap<String, d.a_2> _existingColumns = new HashMap<String, d.a_2>();
                try {
                    // A missing table yields no rows, leaving the map empty so the check fails
                    // rather than passes.
                    if (_columnCursor.getColumnCount() > 0) {
                        final int _nameIndex = _columnCursor.getColumnIndex("name");
                        final int _typeIndex = _columnCursor.getColumnIndex("type");
                        final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
                        final int _primaryKeyIndex = _columnCursor.getColumnIndex("pk");
                        final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
                        while (_columnCursor.moveToNext()) {
                            final String _name = _columnCursor.getString(_nameIndex);
                            final String _type = _columnCursor.getString(_typeIndex);
                            final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
                            // pk is 0 for non-key columns, otherwise the 1-based position within
                            // the key.
                            final int _primaryKeyPosition = _columnCursor.getInt(_primaryKeyIndex);
                            final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_name, new d.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnCursor.close();
                }

                // Foreign keys of the table as it exists on disk
                final HashSet<d.b_2> _existingForeignKeys = new HashSet<d.b_2>();
                final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`VpnServer`)");
                try {
                    final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
                    final int _sequenceIndex = _foreignKeyCursor.getColumnIndex("seq");
                    final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
                    final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
                    final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
                    final List<d.c_2> _orderedEntries = d.a(_foreignKeyCursor);
                    final int _count = _foreignKeyCursor.getCount();
                    // Iterates by position with moveToPosition, so it does not depend on where the
                    // cursor was left by the entry read above.
                    for (int _position = 0; _position < _count; _position++) {
                        _foreignKeyCursor.moveToPosition(_position);
                        // Each foreign key is collected once, from its first row
                        if (_foreignKeyCursor.getInt(_sequenceIndex) == 0) {
                            final int _id = _foreignKeyCursor.getInt(_idIndex);
                            final ArrayList<String> _fromColumns = new ArrayList<String>();
                            final ArrayList<String> _toColumns = new ArrayList<String>();
                            // A composite key gathers every entry with the same id, keeping the
                            // column order of the ordered entries.
                            for (d.c_2 _entry : _orderedEntries) {
                                if (_entry.p == _id) {
                                    _fromColumns.add(_entry.r);
                                    _toColumns.add(_entry.s);
                                }
                            }
                            _existingForeignKeys.add(new d.b_2(_foreignKeyCursor.getString(_tableIndex),
                                    _foreignKeyCursor.getString(_onDeleteIndex),
                                    _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeyCursor.close();
                }

                // Indices of the table as they exist on disk; null when they cannot all be read
                final Cursor _indexCursor = _db.query("PRAGMA index_list(`VpnServer`)");
                HashSet<d.d_2> _existingIndices = null;
                try {
                    final int _nameIndex = _indexCursor.getColumnIndex("name");
                    final int _originIndex = _indexCursor.getColumnIndex("origin");
                    final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
                    if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                        final HashSet<d.d_2> _indices = new HashSet<d.d_2>();
                        boolean _complete = true;
                        while (_indexCursor.moveToNext()) {
                            // Only indices created by CREATE INDEX (origin "c") are compared;
                            // those SQLite makes for UNIQUE or PRIMARY KEY constraints are
                            // skipped.
                            if (!"c".equals(_indexCursor.getString(_originIndex))) {
                                continue;
                            }
                            final d.d_2 _index = d.b(_db, _indexCursor.getString(_nameIndex),
                                    _indexCursor.getInt(_uniqueIndex) == 1);
                            // One unreadable index voids the whole set, so a partial set is never
                            // compared.
                            if (_index == null) {
                                _complete = false;
                                break;
                            }
                            _indices.add(_index);
                        }
                        if (_complete) {
                            _existingIndices = _indices;
                        }
                    }
                } finally {
                    _indexCursor.close();
                }

                final d _existingVpnServer = new d("VpnServer", _existingColumns, _existingForeignKeys, _existingIndices);
                if (!_infoVpnServer.equals(_existingVpnServer)) {
                    return new RoomOpenHelper.ValidationResult(false, "VpnServer(com.galnobex.proxy.vpn.domain.model.vpnServer.VpnServer).\n"
                            + " Expected:\n" + _infoVpnServer + "\n"
                            + " Found:\n" + _existingVpnServer);
                }
                // A match carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e99db0f5c53b33bd74084e66ddb3ced4", "384cd1726fab48701f9472cb86279d1a");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Only the context is required here; the name is passed on unchecked.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new FrameworkSQLiteOpenHelper(_context, _name, _schemaValidator, false);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO uses no type converters.
        _typeConvertersMap.put(VpnServerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views; VpnServer is the only table tracked.
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "VpnServer");
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, matching the empty spec set below.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `VpnServer`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VpnServerDao getVpnServerDao() {
        // Double-checked locking: at most one DAO is created even when several threads ask at
        // once.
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
