package app.support;

import androidx.room.RoomDatabase;

import sqlite.SqliteStatement;

import java.util.List;

/**
 * Holds the callback, SQL and arguments that RecyclerRefresher kind 0 replays.
 */
public final class QueryEntry implements SqliteStatement {
    public RoomDatabase.QueryCallback delegate;
    public String query;
    public List<Object> args;
}
