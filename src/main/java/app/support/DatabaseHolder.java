package app.support;

import androidx.room.RoomDatabase;

import sqlite.SqliteDatabase;

/**
 * Carries the query callback that kind 0 runnables forward SQL to.
 */
public final class DatabaseHolder implements SqliteDatabase {
    public RoomDatabase.QueryCallback database;
}
